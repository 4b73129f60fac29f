/*
 * Binds an IncidentTask to the main info layout. Category and work type go to binding adapters
 * with the whole task, and service type is shown as text, with a placeholder when null. The
 * included expandable section runs as a child binding. Bit 0x2 marks a new task, 0x4 a full
 * invalidation and 0x1 a change reported by the child; executeBindings redraws this layout's views
 * only for 0x2 or 0x4, then always runs the child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the child, so parent and child behave as one unit.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class InfoTaskMainBindingImpl extends InfoTaskMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all; the root at slot 0 includes info_task_expandable, and its binding goes
        // to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"info_task_expandable"},
            new int[] {4},
            new int[] {mk.mcc.android.R.layout.info_task_expandable});
        sViewsWithIds = new android.util.SparseIntArray();
        // The time field has no binding tag and is found by id into slot 5.
        sViewsWithIds.put(R.id.field_incident_time_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InfoTaskMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InfoTaskMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered: slot 0 stands for the included binding and is watched
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (mk.mcc.android.databinding.InfoTaskExpandableBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so its change notices come back through onFieldChange.
        setContainedBinding(this.rInfoTaskExpandable);
        this.taskCategoryValue.setTag(null);
        this.taskServiceType.setTag(null);
        this.taskWorkType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 and also invalidates the child, so one call refreshes both layouts.
                mDirtyFlags = 0x4L;
        }
        rInfoTaskExpandable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child is executed from
        // this binding.
        if (rInfoTaskExpandable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // As in the other bindings, only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setIncidentTask((mk.mcc.libmcc.response.IncidentTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask IncidentTask) {
        this.mIncidentTask = IncidentTask;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rInfoTaskExpandable.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRInfoTaskExpandable((mk.mcc.android.databinding.InfoTaskExpandableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is treated as a change to the whole child. The bit 0x1 it sets is outside the 0x6
     * mask, so it does not redraw this layout's own views.
     */
    private boolean onChangeRInfoTaskExpandable(mk.mcc.android.databinding.InfoTaskExpandableBinding RInfoTaskExpandable, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mk.mcc.libmcc.response.IncidentTask incidentTask = mIncidentTask;
        java.lang.String incidentTaskServiceType = null;
        java.lang.String taskServiceTypeAndroidStringPlaceholderTaskServiceTypeAndroidStringPlaceholder = null;
        boolean incidentTaskServiceTypeNull = false;

        // 0x6 covers a new task (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (incidentTask != null) {
                    // read incidentTask.serviceType
                    incidentTaskServiceType = incidentTask.getServiceType();
                }


                // read incidentTask.serviceType == null
                incidentTaskServiceTypeNull = (incidentTaskServiceType) == (null);
            // Records the branch in the local copy: 0x10 for a null service type, 0x8 otherwise.
            if((dirtyFlags & 0x6L) != 0) {
                if(incidentTaskServiceTypeNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read incidentTask.serviceType == null ? @string/placeholder : incidentTask.serviceType
                taskServiceTypeAndroidStringPlaceholderTaskServiceTypeAndroidStringPlaceholder = ((incidentTaskServiceTypeNull) ? (taskServiceType.getResources().getString(R.string.placeholder)) : (incidentTaskServiceType));
        }
        // Example: a task whose serviceType is null shows the placeholder string resource in
        // taskServiceType. A null task does the same, and the category and work type adapters then
        // receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            mk.mcc.android.view.binding.TaskDetailBindingKt.setCategory(this.taskCategoryValue, incidentTask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskServiceType, taskServiceTypeAndroidStringPlaceholderTaskServiceTypeAndroidStringPlaceholder);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setWorkType(this.taskWorkType, incidentTask);
        }
        // Runs the child's pending bindings on every pass, even when this layout's own bits were
        // clear.
        executeBindingsOn(rInfoTaskExpandable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
