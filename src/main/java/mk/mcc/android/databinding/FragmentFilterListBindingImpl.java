/*
 * Concrete binding for the filter list layout. It maps three slots: the root CoordinatorLayout at
 * 0, the included toolbar at 1, and the ViewPager2 at 2, found by id. It passes invalidation,
 * pending checks, lifecycle owner and binding execution on to the toolbar. setFilterViewModel only
 * stores the model, so a pass here just clears the flags and runs the toolbar's bindings.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class FragmentFilterListBindingImpl extends FragmentFilterListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits in the root (slot 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager2 is found by its resource id rather than a binding tag, and is placed in
        // slot 2.
        sViewsWithIds.put(R.id.rFiltersViewPager, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFilterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The root layout is kept privately because the base class exposes only the toolbar and
        // the pager.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rFiltersToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x4 and also marks the toolbar dirty, so
                // both bind on the next pass.
                mDirtyFlags = 0x4L;
        }
        rFiltersToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rFiltersToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: binding id of the "filterViewModel" variable
        if (7 == variableId) {
            setFilterViewModel((mk.mcc.android.viewmodel.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable mk.mcc.android.viewmodel.FilterViewModel FilterViewModel) {
        // Only stores the model: it sets no dirty bit, requests no rebind and fires no property
        // change, so no view updates from this call.
        this.mFilterViewModel = FilterViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the toolbar, so its observed data follows the
        // fragment's lifecycle.
        rFiltersToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRFiltersToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRFiltersToolbar(mk.mcc.android.databinding.ToolbarBinding RFiltersToolbar, int fieldId) {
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
            // All bits are cleared without being read, since this binding writes no views of its
            // own. The toolbar then applies its own changes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rFiltersToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rFiltersToolbar
        flag 1 (0x2L): filterViewModel
        flag 2 (0x4L): null
    flag mapping end
    */
}
