/*
 * Builds the toolbar binding from an inflated tree and then runs an empty binding pass over it.
 * The public constructor has mapBindings gather the views into a ten-slot array, and the private
 * one casts each slot into the matching base-class field. The only mutable state is mDirtyFlags,
 * guarded by this object's lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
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
 * The layout has no expressions; the screens that include it set its views themselves.
 */
public class ToolbarBindingImpl extends ToolbarBinding  {

    /**
     * No included binding layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index the private constructor reads for that field;
        // for example, rToolbarTabs is put at 9 and read from bindings[9].
        sViewsWithIds.put(R.id.rToolbar, 1);
        sViewsWithIds.put(R.id.rToolbarMessage, 2);
        sViewsWithIds.put(R.id.rToolbarWelcome, 3);
        sViewsWithIds.put(R.id.rToolbarTasksCount, 4);
        sViewsWithIds.put(R.id.rToolbarAttachments, 5);
        sViewsWithIds.put(R.id.rFileUploadButton, 6);
        sViewsWithIds.put(R.id.rUploadButton, 7);
        sViewsWithIds.put(R.id.rTakePhotoButton, 8);
        sViewsWithIds.put(R.id.rToolbarTabs, 9);
    }

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        // This is slot 0, the root AppBarLayout; its tag is cleared once mapping has used it.
        this.rToolbarLayout.setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll narrows them to the single flag and
        // schedules the first pass.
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
        // Every id is refused with false, since the layout declares no variable.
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
