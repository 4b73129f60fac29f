/*
 * Binds an IncidentTask's date values to the date card's text views and hides the repair start,
 * move-out and close rows when those values are null. Setting the task or calling invalidateAll
 * sets bits in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, reads the task once and passes each date string through
 * TaskDetailBindingKt.setDateText. A null task leaves every string null, so all three optional
 * rows become GONE.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class CardDatesInfoBindingImpl extends CardDatesInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id field_pft_time into slot 10 of the bindings array that mapBindings
        // fills; it is the LinearLayout passed fifth to the superclass constructor.
        sViewsWithIds.put(R.id.field_pft_time, 10);
    }

    public CardDatesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 11-slot array whose indices must match the casts
        // in the private constructor, so a slot change in sViewsWithIds has to be mirrored there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardDatesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, matching onFieldChange always returning
        // false; arguments follow the superclass parameter order, so slot 0, the root
        // LinearLayout, arrives last as rTaskInfo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view except the id-mapped slot-10 row has its tag reset to null once mapBindings
        // has used it to locate the view.
        this.fieldEtaValue.setTag(null);
        this.fieldMoveoutTime.setTag(null);
        this.fieldMoveoutTimeValue.setTag(null);
        this.fieldOpenTimeValue.setTag(null);
        this.fieldPftTimeValue.setTag(null);
        this.fieldStartTime.setTag(null);
        this.fieldStartTimeValue.setTag(null);
        this.rCloseTime.setTag(null);
        this.rCloseTimeValue.setTag(null);
        this.rTaskInfo.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags are replaced by 0x2 and
        // the first executeBindings does a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; assigning rather than OR-ing drops any bits
                // still pending, which is harmless because 0x2 alone recomputes every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from a new task or 0x2 from invalidateAll, counts as
            // pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and changes nothing, while a
        // non-IncidentTask object for id 11 throws ClassCastException at the cast.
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
        // The field write happens outside the lock and only the flag update is synchronized;
        // notifyPropertyChanged then informs observers of id 11 before requestRebind schedules
        // executeBindings.
        this.mIncidentTask = IncidentTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setIncidentTask that arrives during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eta = null;
        java.lang.String closedTime = null;
        java.lang.String pft = null;
        java.lang.String openTime = null;
        mk.mcc.libmcc.response.IncidentTask incidentTask = mIncidentTask;
        java.lang.String engineerMoveOutTime = null;
        java.lang.String repairTimeBegin = null;
        int rCloseTimeVisibility = 0;
        int startTimeVisibility = 0;
        int moveoutTimeVisibility = 0;

        // Mask 0x3 covers both the task-changed bit and the invalidate-all bit, so either cause
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null task all six strings stay null and each null check below yields
                // true.
                if (incidentTask != null) {
                    // read incidentTask.eta
                    eta = incidentTask.getEta();
                    // read incidentTask.repairTimeBegin
                    repairTimeBegin = incidentTask.getRepairTimeBegin();
                    // read incidentTask.closedTime
                    closedTime = incidentTask.getClosedTime();
                    // read incidentTask.pft
                    pft = incidentTask.getPft();
                    // read incidentTask.openTime
                    openTime = incidentTask.getOpenTime();
                    // read incidentTask.engineerMoveOutTime
                    engineerMoveOutTime = incidentTask.getEngineerMoveOutTime();
                }


                // read incidentTask.repairTimeBegin == null
                boolean repairTimeBeginJavaLangObjectNull = (repairTimeBegin) == (null);
                // read incidentTask.closedTime == null
                boolean closedTimeJavaLangObjectNull = (closedTime) == (null);
                // read incidentTask.engineerMoveOutTime == null
                boolean engineerMoveOutTimeJavaLangObjectNull = (engineerMoveOutTime) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(repairTimeBeginJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(closedTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(engineerMoveOutTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (incidentTask.repairTimeBegin == null) ? 8 : 0
                startTimeVisibility = ((repairTimeBeginJavaLangObjectNull) ? (8) : (0));
                // read (incidentTask.closedTime == null) ? 8 : 0
                rCloseTimeVisibility = ((closedTimeJavaLangObjectNull) ? (8) : (0));
                // read (incidentTask.engineerMoveOutTime == null) ? 8 : 0
                moveoutTimeVisibility = ((engineerMoveOutTimeJavaLangObjectNull) ? (8) : (0));
        }
        // 8 is View.GONE and 0 is View.VISIBLE, and only the three label rows toggle; for example
        // closedTime null hides rCloseTime while rCloseTimeValue still receives null through
        // setDateText, and the eta, open and pft values are written without any visibility change.
        if ((dirtyFlags & 0x3L) != 0) {

            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldEtaValue, eta);
            this.fieldMoveoutTime.setVisibility(moveoutTimeVisibility);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldMoveoutTimeValue, engineerMoveOutTime);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldOpenTimeValue, openTime);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldPftTimeValue, pft);
            this.fieldStartTime.setVisibility(startTimeVisibility);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.fieldStartTimeValue, repairTimeBegin);
            this.rCloseTime.setVisibility(rCloseTimeVisibility);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setDateText(this.rCloseTimeValue, closedTime);
        }
    }
    /**
     * All ones makes the binding report pending bindings from the moment the field is initialised
     * until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
