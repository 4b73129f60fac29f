/*
 * Concrete binding for the history layout. It maps four slots: the root CoordinatorLayout at 0, an
 * inner LinearLayout at 1 that holds the toolbar include, the toolbar binding at 2, and the
 * ViewPager2 at 3, found by id. It stores the history view model without triggering a rebind.
 * Invalidation, pending checks, lifecycle owner and binding execution are passed on to the
 * toolbar, whose changes arrive through local field 0.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits inside slot 1, the inner LinearLayout, not in the root. Its
        // binding fills slot 2 of the four-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager2 is found by its resource id rather than a binding tag, and goes into slot
        // 3.
        sViewsWithIds.put(R.id.rHistoryViewPager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The local field
        // count of 1 reserves slot 0 for the toolbar.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the binding tags on both layouts after mapBindings has used them to find the
        // views.
        this.layoutDetails.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rHistoryToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4, and also invalidates the toolbar so
                // both bind on the next pass.
                mDirtyFlags = 0x4L;
        }
        rHistoryToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rHistoryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8: binding id of the "historyViewModel" variable
        if (8 == variableId) {
            setHistoryViewModel((mk.mcc.android.viewmodel.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryViewModel(@Nullable mk.mcc.android.viewmodel.HistoryViewModel HistoryViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so the views are
        // not touched by this call.
        this.mHistoryViewModel = HistoryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its observed data follows the fragment's
        // lifecycle.
        rHistoryToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRHistoryToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRHistoryToolbar(mk.mcc.android.databinding.ToolbarBinding RHistoryToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit 0x1. Other property ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, since nothing of this binding's own needs
            // writing before the toolbar's pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rHistoryToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rHistoryToolbar
        flag 1 (0x2L): historyViewModel
        flag 2 (0x4L): null
    flag mapping end
    */
}
