/*
 * Builds the code-card binding from an inflated tree. The public constructor asks mapBindings for
 * a 17-slot array built from the id table. The private constructor then casts slots 1 to 16 into
 * the base class's sixteen fields and keeps slot 0, the root LinearLayout, in mboundView0. After
 * construction the binding carries only the dirty-flag state, guarded by this object's lock, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * TaskCloseFragment and CodeClickHandler show, fill and clear the fields; nothing is bound here.
 */
public class ViewCodeSelectionBindingImpl extends ViewCodeSelectionBinding  {

    /**
     * No included binding layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id take slots 1 to 16, so mapBindings needs an
        // array of 17.
        sViewsWithIds = new SparseIntArray();
        // Each pair sits in consecutive slots, the layout in an odd slot and its edit text in the
        // next even one: rResultCode 1 and rResultCodeValue 2, and likewise rTransactionCode 15
        // and rTransactionCodeValue 16.
        sViewsWithIds.put(R.id.rResultCode, 1);
        sViewsWithIds.put(R.id.rResultCodeValue, 2);
        sViewsWithIds.put(R.id.rFinishCode, 3);
        sViewsWithIds.put(R.id.rFinishCodeValue, 4);
        sViewsWithIds.put(R.id.rFinishCodeUT, 5);
        sViewsWithIds.put(R.id.rFinishCodeValueUT, 6);
        sViewsWithIds.put(R.id.rErrorCode, 7);
        sViewsWithIds.put(R.id.rErrorCodeValue, 8);
        sViewsWithIds.put(R.id.rSectionCode, 9);
        sViewsWithIds.put(R.id.rSectionCodeValue, 10);
        sViewsWithIds.put(R.id.rReasonCode, 11);
        sViewsWithIds.put(R.id.rReasonCodeValue, 12);
        sViewsWithIds.put(R.id.rLocationCode, 13);
        sViewsWithIds.put(R.id.rLocationCodeValue, 14);
        sViewsWithIds.put(R.id.rTransactionCode, 15);
        sViewsWithIds.put(R.id.rTransactionCodeValue, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCodeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewCodeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base arguments are in alphabetical order, so the slots are read out of order:
        // rErrorCode, the first argument, comes from slot 7, and rResultCode from slot 1. A wrong
        // index would either fail the cast, when a TextInputLayout slot meets a TextInputEditText
        // one, or silently swap two fields of the same type.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            );
        // The base class has no field for the root, so slot 0 is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Narrows the all-ones starting flags to the one flag and schedules the first, empty pass.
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
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variable; as in every generated binding without one, the call is
        // accepted and ignored.
        boolean variableSet = true;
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
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is written and
        // read consistently across threads.
        synchronized(this) {
            // No expression in this layout: the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
