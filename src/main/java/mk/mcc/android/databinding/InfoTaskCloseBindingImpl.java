/*
 * Fills a closed-task info panel from one IncidentTask. Each of eight label rows is shown or
 * hidden by whether its field is null, and the matching value view is passed to a binding adapter.
 * setIncidentTask stores the task and sets bit 0x1, and invalidateAll sets bit 0x2; both then ask
 * the framework for a rebind. executeBindings later takes those bits under the object's lock,
 * reads the task once and writes all views. Views are found once in the constructor through
 * mapBindings and passed to the superclass, which owns the public view fields, and no observable
 * fields are watched.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class InfoTaskCloseBindingImpl extends InfoTaskCloseBinding {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The comment author view is reachable only by id and goes to slot 17, the last of the 18
        // slots requested below.
        sViewsWithIds.put(R.id.close_task_comment_author, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: walks the root once to collect 18 views, then hands that array to the
     * private constructor.
     */
    public InfoTaskCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private InfoTaskCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the exact order the superclass
        // constructor expects; slot 0 is kept here and slot 17 is the id-mapped author view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) removes the marker mapBindings used to locate the view, leaving the
        // tag free for other code.
        this.closeErrorCode.setTag(null);
        this.closeErrorCodeValue.setTag(null);
        this.closeFinishCode.setTag(null);
        this.closeFinishCodeValue.setTag(null);
        this.closeReasonCode.setTag(null);
        this.closeReasonCodeValue.setTag(null);
        this.closeResultCode.setTag(null);
        this.closeResultCodeValue.setTag(null);
        this.closeSectionCode.setTag(null);
        this.closeSectionCodeValue.setTag(null);
        this.closeTaskComment.setTag(null);
        this.closeTaskCommentValue.setTag(null);
        this.closeTransactionCode.setTag(null);
        this.closeTransactionCodeValue.setTag(null);
        this.closeWorkStart.setTag(null);
        this.closeWorkStartValue.setTag(null);
        // Slot 0 is the root LinearLayout, held privately because the superclass has no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Forces a first full bind; with no task set yet, every label row ends up GONE.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 instead of OR-ing, and 0x2 still falls inside the 0x3
     * mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set; there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 11 and casts the value to IncidentTask; any other id returns false
     * so a caller can tell the variable is not in this layout, and a wrong type with id 11 fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setIncidentTask((mk.mcc.libmcc.response.IncidentTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the task before setting the bit, so executeBindings, which reads mIncidentTask after
     * taking the bits, sees the new value; null is allowed and hides every row.
     */
    public void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask IncidentTask) {
        this.mIncidentTask = IncidentTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of variable 11, then only schedules a rebind rather than
        // binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * With zero local fields registered, nothing is observed, so every call reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a setter call made during this pass sets fresh
     * bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so every view in this pass comes from the same task.
        mk.mcc.libmcc.response.IncidentTask incidentTask = mIncidentTask;
        java.lang.String incidentTaskRepairTimeBegin = null;
        java.lang.String incidentTaskReasonCode = null;
        java.lang.String incidentTaskFinishCode = null;
        java.lang.String incidentTaskResultCode = null;
        java.util.List<java.lang.String> incidentTaskTaskOutcome = null;
        boolean incidentTaskTaskOutcomeNull = false;
        java.lang.String incidentTaskSectionCode = null;
        boolean incidentTaskSectionCodeNull = false;
        java.lang.String incidentTaskTransactionCode = null;
        java.lang.String incidentTaskLocationCode = null;
        boolean incidentTaskRepairTimeBeginNull = false;
        boolean incidentTaskReasonCodeNull = false;
        boolean incidentTaskFinishCodeNull = false;
        boolean incidentTaskResultCodeNull = false;
        boolean incidentTaskTransactionCodeNull = false;
        boolean incidentTaskLocationCodeNull = false;
        int incidentTaskRepairTimeBeginShowViewCloseWorkStartAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskFinishCodeShowViewCloseFinishCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskReasonCodeShowViewCloseReasonCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskLocationCodeNullShowViewCloseErrorCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskResultCodeNullShowViewCloseResultCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskTaskOutcomeNullShowViewCloseTaskCommentAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskSectionCodeNullShowViewCloseSectionCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;
        int incidentTaskTransactionCodeNullShowViewCloseTransactionCodeAndroidStringPlaceholderViewVISIBLEGONE = 0;

        // Bit 0x1 (new task) or 0x2 (full invalidation) means every view needs refreshing; if
        // neither is set, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the task is null every getter is skipped, all values stay null and every
                // null flag becomes true.
                if (incidentTask != null) {
                    // read incidentTask.repairTimeBegin
                    incidentTaskRepairTimeBegin = incidentTask.getRepairTimeBegin();
                    // read incidentTask.reasonCode
                    incidentTaskReasonCode = incidentTask.getReasonCode();
                    // read incidentTask.finishCode
                    incidentTaskFinishCode = incidentTask.getFinishCode();
                    // read incidentTask.resultCode
                    incidentTaskResultCode = incidentTask.getResultCode();
                    // read incidentTask.taskOutcome
                    incidentTaskTaskOutcome = incidentTask.getTaskOutcome();
                    // read incidentTask.sectionCode
                    incidentTaskSectionCode = incidentTask.getSectionCode();
                    // read incidentTask.transactionCode
                    incidentTaskTransactionCode = incidentTask.getTransactionCode();
                    // read incidentTask.locationCode
                    incidentTaskLocationCode = incidentTask.getLocationCode();
                }


                // read incidentTask.repairTimeBegin == null
                incidentTaskRepairTimeBeginNull = (incidentTaskRepairTimeBegin) == (null);
                // read incidentTask.reasonCode == null
                incidentTaskReasonCodeNull = (incidentTaskReasonCode) == (null);
                // read incidentTask.finishCode == null
                incidentTaskFinishCodeNull = (incidentTaskFinishCode) == (null);
                // read incidentTask.resultCode == null
                incidentTaskResultCodeNull = (incidentTaskResultCode) == (null);
                // read incidentTask.taskOutcome == null
                incidentTaskTaskOutcomeNull = (incidentTaskTaskOutcome) == (null);
                // read incidentTask.sectionCode == null
                incidentTaskSectionCodeNull = (incidentTaskSectionCode) == (null);
                // read incidentTask.transactionCode == null
                incidentTaskTransactionCodeNull = (incidentTaskTransactionCode) == (null);
                // read incidentTask.locationCode == null
                incidentTaskLocationCodeNull = (incidentTaskLocationCode) == (null);
            // Records in the local copy which branch each null test took, one pair of bits per
            // field: 0x80 for a null repairTimeBegin, 0x40 otherwise. These bits are never written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskRepairTimeBeginNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskReasonCodeNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskFinishCodeNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskResultCodeNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskTaskOutcomeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskSectionCodeNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskTransactionCodeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incidentTaskLocationCodeNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read incidentTask.repairTimeBegin == null ? View.GONE : View.VISIBLE
                incidentTaskRepairTimeBeginShowViewCloseWorkStartAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskRepairTimeBeginNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.finishCode == null ? View.GONE : View.VISIBLE
                incidentTaskFinishCodeShowViewCloseFinishCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskFinishCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.reasonCode == null ? View.GONE : View.VISIBLE
                incidentTaskReasonCodeShowViewCloseReasonCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskReasonCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.locationCode == null ? View.GONE : View.VISIBLE
                incidentTaskLocationCodeNullShowViewCloseErrorCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskLocationCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.resultCode == null ? View.GONE : View.VISIBLE
                incidentTaskResultCodeNullShowViewCloseResultCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskResultCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.taskOutcome == null ? View.GONE : View.VISIBLE
                incidentTaskTaskOutcomeNullShowViewCloseTaskCommentAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskTaskOutcomeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.sectionCode == null ? View.GONE : View.VISIBLE
                incidentTaskSectionCodeNullShowViewCloseSectionCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskSectionCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read incidentTask.transactionCode == null ? View.GONE : View.VISIBLE
                incidentTaskTransactionCodeNullShowViewCloseTransactionCodeAndroidStringPlaceholderViewVISIBLEGONE = ((incidentTaskTransactionCodeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a task with finishCode "X" and a null locationCode gives closeFinishCode
        // VISIBLE and closeErrorCode GONE, while setLocationCode still receives null for the
        // hidden value view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeErrorCode.setVisibility(incidentTaskLocationCodeNullShowViewCloseErrorCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setLocationCode(this.closeErrorCodeValue, incidentTaskLocationCode);
            this.closeFinishCode.setVisibility(incidentTaskFinishCodeShowViewCloseFinishCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setFinishCode(this.closeFinishCodeValue, incidentTaskFinishCode);
            this.closeReasonCode.setVisibility(incidentTaskReasonCodeShowViewCloseReasonCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setReasonCode(this.closeReasonCodeValue, incidentTaskReasonCode);
            this.closeResultCode.setVisibility(incidentTaskResultCodeNullShowViewCloseResultCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setResultCode(this.closeResultCodeValue, incidentTaskResultCode);
            this.closeSectionCode.setVisibility(incidentTaskSectionCodeNullShowViewCloseSectionCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setSectionCode(this.closeSectionCodeValue, incidentTaskSectionCode);
            this.closeTaskComment.setVisibility(incidentTaskTaskOutcomeNullShowViewCloseTaskCommentAndroidStringPlaceholderViewVISIBLEGONE);
            // Unlike the code adapters, the comment and work-start adapters get the whole task,
            // while their rows' visibility still depends only on taskOutcome and repairTimeBegin.
            mk.mcc.android.view.binding.TaskDetailBindingKt.setCloseComment(this.closeTaskCommentValue, incidentTask);
            this.closeTransactionCode.setVisibility(incidentTaskTransactionCodeNullShowViewCloseTransactionCodeAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskCloseBindingKt.setTransactionCode(this.closeTransactionCodeValue, incidentTaskTransactionCode);
            this.closeWorkStart.setVisibility(incidentTaskRepairTimeBeginShowViewCloseWorkStartAndroidStringPlaceholderViewVISIBLEGONE);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setRepairTimeBegin(this.closeWorkStartValue, incidentTask);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
