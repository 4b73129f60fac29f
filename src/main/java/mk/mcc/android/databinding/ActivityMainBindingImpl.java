/*
 * Concrete binding of activity_main that maps the inflated view tree into its fields and keeps the
 * included bottom_navigation binding in step with it. The constructor walks the tree once with
 * mapBindings, registers the included binding as a contained binding and requests a first rebind.
 * Dirty bits in mDirtyFlags record pending work: invalidateAll sets 0x4, and a change of the
 * included binding sets 0x1. executeBindings clears the bits and then runs the included binding's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to
 * the included binding as well.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mk.mcc.android.R;

/**
 * No expression of activity_main reads mainActivityViewModel; the included bottom navigation is refreshed with this binding.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array: slot 0 is the root, slot 1 the included
        // bottom_navigation, and slots 2 and 3 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"bottom_navigation"},
            new int[] {1},
            new int[] {R.layout.bottom_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.rUpdateProgressBar, 3);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which setContainedBinding fills with the included binding so
        // its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (mk.mcc.android.databinding.BottomNavigationBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rActivityMainLayout.setTag(null);
        // Registers the included binding in local field slot 0; without this, a change there would
        // not mark this binding dirty.
        setContainedBinding(this.rMainNavigation);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a 0x1 bit left by an earlier change of the included
                // binding is dropped; any non-zero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        rMainNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rMainNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. The value is cast, so an object of another type throws
        // ClassCastException, while null is stored as is. Any other id returns false.
        if (16 == variableId) {
            setMainActivityViewModel((mk.mcc.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable mk.mcc.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // No expression of this layout reads mainActivityViewModel, so the value is only stored.
        this.mMainActivityViewModel = MainActivityViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle as this one.
        rMainNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRMainNavigation((mk.mcc.android.databinding.BottomNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRMainNavigation(mk.mcc.android.databinding.BottomNavigationBinding RMainNavigation, int fieldId) {
        // Any other field id returns false and leaves the flags unchanged.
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
            // Flags are cleared under the lock before the included binding runs, so a change
            // arriving during that run sets a fresh bit that is handled on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rMainNavigation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
