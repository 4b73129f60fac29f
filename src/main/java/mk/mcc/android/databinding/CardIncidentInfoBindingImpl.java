/*
 * Fills the incident card's parent incident, case id and incident open time from an IncidentTask,
 * substituting string resources when the parent incident or case id is null. setIncidentTask and
 * invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings snapshots and clears those bits, reads the three values from the task and writes
 * them to the text views. The description row and the info button are located by id but receive no
 * bound values here.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class CardIncidentInfoBindingImpl extends CardIncidentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views take slots 4 to 7 of the 8-slot bindings array by id; slots 0 to 3 hold
        // the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.field_incident_time_time, 4);
        sViewsWithIds.put(R.id.rIncidentDescription, 5);
        sViewsWithIds.put(R.id.rIncidentDescriptionValue, 6);
        sViewsWithIds.put(R.id.rButtonIncidentInfo, 7);
    }

    public CardIncidentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 is the highest index, 7, plus one; adding an id-mapped view needs this
        // count and the constructor casts updated together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardIncidentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: fieldIncidentTimeTime
        // is slot 4 but comes first, and the root rIncidentInfo is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.fieldParentIncidentTimeValue.setTag(null);
        this.fieldParentIncidentValue.setTag(null);
        this.rIncidentInfo.setTag(null);
        this.tasknumValue.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the 0x2 written by invalidateAll is what the first
        // executeBindings sees.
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
        // Only id 11 sets the task; other ids return false, and a wrong object type for id 11
        // throws ClassCastException.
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
        // Marks bit 0x1 and notifies property id 11, so replacing the task redraws the card on the
        // next pass.
        this.mIncidentTask = IncidentTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setIncidentTask racing with this pass leave its own
            // bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfIncidentTaskCaseIDFieldTasknumValueAndroidStringTaskIdName = null;
        java.lang.String incidentTaskParentIncident = null;
        java.lang.String stringValueOfIncidentTaskParentIncidentFieldParentIncidentValueAndroidStringPlaceholder = null;
        java.lang.String incidentTaskIncidentOpenTime = null;
        boolean incidentTaskParentIncidentJavaLangObjectNull = false;
        mk.mcc.libmcc.response.IncidentTask incidentTask = mIncidentTask;
        java.lang.String incidentTaskCaseID = null;
        boolean incidentTaskCaseIDJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null task leaves all three values null, so the card shows the placeholder and
                // task_id_name strings and passes a null open time to setDateText.
                if (incidentTask != null) {
                    // read incidentTask.parentIncident
                    incidentTaskParentIncident = incidentTask.getParentIncident();
                    // read incidentTask.caseID
                    incidentTaskCaseID = incidentTask.getCaseID();
                    // read incidentTask.incidentOpenTime
                    incidentTaskIncidentOpenTime = incidentTask.getIncidentOpenTime();
                }


                // read incidentTask.parentIncident == null
                incidentTaskParentIncidentJavaLangObjectNull = (incidentTaskParentIncident) == (null);
                // read incidentTask.caseID == null
                incidentTaskCaseIDJavaLangObjectNull = (incidentTaskCaseID) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskParentIncidentJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskCaseIDJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Fallbacks are read through each view's own resources; a task with caseID null and a
        // non-null parentIncident shows the task_id_name string in tasknumValue and the parent
        // incident text as is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read incidentTask.parentIncident == null ? @string/placeholder : incidentTask.parentIncident
                stringValueOfIncidentTaskParentIncidentFieldParentIncidentValueAndroidStringPlaceholder = ((incidentTaskParentIncidentJavaLangObjectNull) ? (fieldParentIncidentValue.getResources().getString(R.string.placeholder)) : (incidentTaskParentIncident));
                // read incidentTask.caseID == null ? @string/task_id_name : incidentTask.caseID
                stringValueOfIncidentTaskCaseIDFieldTasknumValueAndroidStringTaskIdName = ((incidentTaskCaseIDJavaLangObjectNull) ? (tasknumValue.getResources().getString(R.string.task_id_name)) : (incidentTaskCaseID));

            // The open time goes through setDateText with no string fallback, unlike the two plain
            // text fields written through TextViewBindingAdapter.
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldParentIncidentTimeValue, incidentTaskIncidentOpenTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fieldParentIncidentValue, stringValueOfIncidentTaskParentIncidentFieldParentIncidentValueAndroidStringPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tasknumValue, stringValueOfIncidentTaskCaseIDFieldTasknumValueAndroidStringTaskIdName);
        }
    }
    /**
     * All ones keeps hasPendingBindings true until the constructor's invalidateAll replaces the
     * value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
