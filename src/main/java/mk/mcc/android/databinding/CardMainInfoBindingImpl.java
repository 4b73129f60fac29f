/*
 * Wires the main info card's views into a binding that holds an IncidentTask but writes none of
 * its values to the views. mapBindings fills a 4-slot array: the root at slot 0 and the task id,
 * button and category views at slots 1 to 3 by id, and only the root's tag is cleared.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class CardMainInfoBindingImpl extends CardMainInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_id_value, 1);
        sViewsWithIds.put(R.id.btn_main_info, 2);
        sViewsWithIds.put(R.id.task_category_value, 3);
    }

    public CardMainInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one past the highest id-mapped slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardMainInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: button (slot 2), root layout (slot 0), category
        // (slot 3), task id (slot 1).
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rTaskInfo.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 11 is accepted even though setting it has no visible effect on this card.
        if (11 == variableId) {
            setIncidentTask((mk.mcc.libmcc.response.IncidentTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask IncidentTask) {
        // Stores the task only, with no dirty bit, notification or rebind, because executeBindings
        // reads nothing from it; getIncidentTask still returns the stored value.
        this.mIncidentTask = IncidentTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the pending flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones marks the binding as pending until invalidateAll or executeBindings overwrites the
     * value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
