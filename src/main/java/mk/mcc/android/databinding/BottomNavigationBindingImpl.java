/*
 * Concrete binding of bottom_navigation that maps the layout's five views, root included, into the
 * base class fields. There are no variables or observed fields, so setVariable and onFieldChange
 * return false and executeBindings only resets the dirty flag. invalidateAll sets bit 0x1 and
 * requests a rebind, and hasPendingBindings reports true until that rebind clears it. When the
 * layout is included from activity_main, that binding's invalidateAll and executeBindings reach
 * this one.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * The layout has no expressions; the fragments show and hide its views themselves.
 */
public class BottomNavigationBindingImpl extends BottomNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root ConstraintLayout takes slot 0 of the five; these entries place the other views
        // in slots 1 to 4 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rBottomButtonsBackground, 1);
        sViewsWithIds.put(R.id.rCloseTask, 2);
        sViewsWithIds.put(R.id.rNextState, 3);
        sViewsWithIds.put(R.id.rBottomNavigation, 4);
    }

    public BottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers above, not the argument order: slot 4 is the navigation
        // view and slot 0 the root layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (mk.mcc.android.model.layout.NextStateButtonLayout) bindings[3]
            );
        // Clears the mapping tag before setRootTag places this binding on the root.
        this.rBottomNavigationLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false, since the layout has no variables.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
