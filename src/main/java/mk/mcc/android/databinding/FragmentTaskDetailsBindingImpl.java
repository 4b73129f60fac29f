/*
 * Binds the task-details screen to a TaskDetailsViewModel and an IncidentTask: it writes task
 * fields into the header views and forwards two label clicks to the view model. The constructor
 * collects the inflated views into a 23-slot array, hands typed references to the superclass,
 * registers six included layouts as contained bindings, creates two click listeners and then calls
 * invalidateAll. Setters and included-layout change callbacks OR bits into mDirtyFlags under the
 * instance lock. executeBindings takes and clears those bits, updates only the views whose bits
 * were set, and then runs the pending bindings of every included layout. The flag mapping at the
 * end of the class lists what each bit means.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

/**
 * Implementing the callback Listener lets the two OnClickListener instances below report clicks
 * through _internalCallbackOnClick with their source ids.
 */
public class FragmentTaskDetailsBindingImpl extends FragmentTaskDetailsBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    /**
     * Says which slots of the bindings array hold included layouts, so mapBindings can create a
     * child binding for each one rather than a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 9 (toolbar) sits under the root at index 0. Slots 10 to 14 sit under the
        // LinearLayout at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {9},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"open_incident_button", "info_task_main", "info_task_close", "card_dates_info", "card_incident_info"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {R.layout.open_incident_button,
                R.layout.info_task_main,
                R.layout.info_task_close,
                R.layout.card_dates_info,
                R.layout.card_incident_info});
        // Views that have an id but no binding expression take indexes 15 to 22, which fills the
        // array to its size of 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rDetailsScrollView, 15);
        sViewsWithIds.put(R.id.text_preview, 16);
        sViewsWithIds.put(R.id.info, 17);
        sViewsWithIds.put(R.id.rPartnerCloseEditLayout, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.rItemClosePartnerPopUp, 20);
        sViewsWithIds.put(R.id.rClosingReason, 21);
        sViewsWithIds.put(R.id.rButtonClosePartnerTask, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created with source id 1 and attached to taskTypeLabel during the first full binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Created with source id 2 and attached to rTaskTypeHint.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public FragmentTaskDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 23 entries using sIncludes
        // and sViewsWithIds. The private constructor then casts each entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count. It matches the six included bindings that onFieldChange
        // handles as ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (mk.mcc.android.databinding.CardDatesInfoBinding) bindings[13]
            , (mk.mcc.android.databinding.CardIncidentInfoBinding) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ScrollView) bindings[15]
            , (mk.mcc.android.databinding.InfoTaskCloseBinding) bindings[12]
            , (mk.mcc.android.databinding.InfoTaskMainBinding) bindings[11]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (mk.mcc.android.databinding.OpenIncidentButtonBinding) bindings[10]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.closeTaskHeader.setTag(null);
        this.headerTaskidFieldValue.setTag(null);
        this.layoutDetails.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes each included binding belong to this one, so its rebind requests and field changes
        // are routed here.
        setContainedBinding(this.rCardDatesInfo);
        setContainedBinding(this.rCardIncidentInfo);
        setContainedBinding(this.rInfoTaskClose);
        setContainedBinding(this.rInfoTaskMain);
        setContainedBinding(this.rShowHistory);
        setContainedBinding(this.rTaskDetailToolbar);
        this.rTaskTypeHint.setTag(null);
        this.rWorkServiceType.setTag(null);
        this.taskState.setTag(null);
        this.taskStateIcon.setTag(null);
        this.taskTypeLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        mCallback9 = new mk.mcc.android.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings pass to set the header, attach the listeners and bind
        // every include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops the all-ones start value. 0x100 falls
                // inside both the 0x180 and the 0x100 masks. With no task set, that first pass
                // shows the placeholder string and hides the close section.
                mDirtyFlags = 0x100L;
        }
        // Each included layout is invalidated too, so its own views are rebound on the next pass.
        rTaskDetailToolbar.invalidateAll();
        rShowHistory.invalidateAll();
        rInfoTaskMain.invalidateAll();
        rInfoTaskClose.invalidateAll();
        rCardDatesInfo.invalidateAll();
        rCardIncidentInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rTaskDetailToolbar.hasPendingBindings()) {
            return true;
        }
        if (rShowHistory.hasPendingBindings()) {
            return true;
        }
        if (rInfoTaskMain.hasPendingBindings()) {
            return true;
        }
        if (rInfoTaskClose.hasPendingBindings()) {
            return true;
        }
        if (rCardDatesInfo.hasPendingBindings()) {
            return true;
        }
        if (rCardIncidentInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailsViewModel((mk.mcc.android.viewmodel.TaskDetailsViewModel) variable);
        }
        else if (11 == variableId) {
            setIncidentTask((mk.mcc.libmcc.response.IncidentTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsViewModel(@Nullable mk.mcc.android.viewmodel.TaskDetailsViewModel DetailsViewModel) {
        // The view model is not read by executeBindings. _internalCallbackOnClick reads
        // mDetailsViewModel at click time, so a new instance takes effect on the next click.
        this.mDetailsViewModel = DetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask IncidentTask) {
        // Bit 0x80 falls inside the 0x180 mask. The next pass therefore recomputes the header, the
        // visibility and the values passed to the included layouts.
        this.mIncidentTask = IncidentTask;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rTaskDetailToolbar.setLifecycleOwner(lifecycleOwner);
        rShowHistory.setLifecycleOwner(lifecycleOwner);
        rInfoTaskMain.setLifecycleOwner(lifecycleOwner);
        rInfoTaskClose.setLifecycleOwner(lifecycleOwner);
        rCardDatesInfo.setLifecycleOwner(lifecycleOwner);
        rCardIncidentInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRCardIncidentInfo((mk.mcc.android.databinding.CardIncidentInfoBinding) object, fieldId);
            case 1 :
                return onChangeRInfoTaskMain((mk.mcc.android.databinding.InfoTaskMainBinding) object, fieldId);
            case 2 :
                return onChangeRCardDatesInfo((mk.mcc.android.databinding.CardDatesInfoBinding) object, fieldId);
            case 3 :
                return onChangeRShowHistory((mk.mcc.android.databinding.OpenIncidentButtonBinding) object, fieldId);
            case 4 :
                return onChangeRTaskDetailToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeRInfoTaskClose((mk.mcc.android.databinding.InfoTaskCloseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks a change of the whole included binding. Any other field id is ignored and
     * returns false. The same rule holds for the five handlers below.
     */
    private boolean onChangeRCardIncidentInfo(mk.mcc.android.databinding.CardIncidentInfoBinding RCardIncidentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRInfoTaskMain(mk.mcc.android.databinding.InfoTaskMainBinding RInfoTaskMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRCardDatesInfo(mk.mcc.android.databinding.CardDatesInfoBinding RCardDatesInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRShowHistory(mk.mcc.android.databinding.OpenIncidentButtonBinding RShowHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRTaskDetailToolbar(mk.mcc.android.databinding.ToolbarBinding RTaskDetailToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRInfoTaskClose(mk.mcc.android.databinding.InfoTaskCloseBinding RInfoTaskClose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values stable for the whole pass even if a setter replaces a field
        // meanwhile.
        mk.mcc.android.viewmodel.TaskDetailsViewModel detailsViewModel = mDetailsViewModel;
        mk.mcc.libmcc.response.IncidentTask incidentTask = mIncidentTask;
        java.lang.String incidentTaskgetTaskIDID = null;
        java.lang.String incidentTaskRootHeaderTaskidFieldValueAndroidStringPlaceholderJavaLangString = null;
        int incidentTaskgetStatusEqualsTaskStatusCLOSEDRootInt8 = 0;
        boolean incidentTaskgetStatusEqualsTaskStatusCLOSEDRoot = false;
        mk.mcc.libmcc.response.TaskStatus incidentTaskgetStatus = null;
        boolean incidentTaskgetTaskIDIDJavaLangObjectNull = false;

        // 0x180 is the incidentTask bit (0x80) or the full-invalidation bit (0x100). A null task
        // yields a null id and a null status.
        if ((dirtyFlags & 0x180L) != 0) {
            // read incidentTask != null ? incidentTask.taskID : null
            incidentTaskgetTaskIDID = ((incidentTask) != (null)) ? incidentTask.getTaskID() : null;
            // read incidentTask != null ? incidentTask.status : null
            incidentTaskgetStatus = ((incidentTask) != (null)) ? incidentTask.getStatus() : null;
            // read incidentTask.taskID == null
            incidentTaskgetTaskIDIDJavaLangObjectNull = (incidentTaskgetTaskIDID == null);
            // read incidentTask.status == TaskStatus.CLOSED
            incidentTaskgetStatusEqualsTaskStatusCLOSEDRoot = (incidentTaskgetStatus == mk.mcc.libmcc.response.TaskStatus.CLOSED);
            // Bits 0x200 and 0x400, and 0x800 and 0x1000, record which branch of each conditional
            // was taken. They are set only on the local copy.
            if((dirtyFlags & 0x180L) != 0) {
                if(incidentTaskgetStatusEqualsTaskStatusCLOSEDRoot) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x180L) != 0) {
                if(incidentTaskgetTaskIDIDJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read incidentTask.status == TaskStatus.CLOSED ? View.VISIBLE : View.GONE
            incidentTaskgetStatusEqualsTaskStatusCLOSEDRootInt8 = ((incidentTaskgetStatusEqualsTaskStatusCLOSEDRoot) ? (View.VISIBLE) : (View.GONE));
            // read incidentTask.taskID == null ? @string/placeholder : incidentTask.taskID
            incidentTaskRootHeaderTaskidFieldValueAndroidStringPlaceholderJavaLangString = ((incidentTaskgetTaskIDIDJavaLangObjectNull) ? (headerTaskidFieldValue.getResources().getString(R.string.placeholder)) : (incidentTaskgetTaskIDID));
        }

        // Example: a task with status CLOSED and id "T1" makes closeTaskHeader and the close
        // section VISIBLE and shows "T1". A null task, or one with any other status, hides both.
        if ((dirtyFlags & 0x180L) != 0) {
            this.closeTaskHeader.setVisibility(incidentTaskgetStatusEqualsTaskStatusCLOSEDRootInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTaskidFieldValue, incidentTaskRootHeaderTaskidFieldValueAndroidStringPlaceholderJavaLangString);
            // Each include receives the same task instance, null included. Its views update when
            // executeBindingsOn runs below.
            this.rCardDatesInfo.setIncidentTask(incidentTask);
            this.rCardIncidentInfo.setIncidentTask(incidentTask);
            this.rInfoTaskClose.setIncidentTask(incidentTask);
            this.rInfoTaskClose.getRoot().setVisibility(incidentTaskgetStatusEqualsTaskStatusCLOSEDRootInt8);
            this.rInfoTaskMain.setIncidentTask(incidentTask);
            // The category, work type, state text and icon views are set by these functions from
            // the raw task, which may be null.
            mk.mcc.android.view.binding.TaskDetailBindingKt.setCategory(this.rTaskTypeHint, incidentTask);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setWorkServiceType(this.rWorkServiceType, incidentTask);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setupStateText(this.taskState, incidentTask);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setStateIcon(this.taskStateIcon, incidentTask);
            mk.mcc.android.view.binding.TaskDetailBindingKt.setCategoryLabel(this.taskTypeLabel, incidentTask);
        }
        // The listener objects never change, so they are attached only on a full invalidation
        // pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rTaskTypeHint.setOnClickListener(mCallback9);
            this.taskTypeLabel.setOnClickListener(mCallback8);
        }
        // Runs each included binding's pending work now, after its variables were set above, so
        // the included views update in the same frame as the header.
        executeBindingsOn(rTaskDetailToolbar);
        executeBindingsOn(rShowHistory);
        executeBindingsOn(rInfoTaskMain);
        executeBindingsOn(rInfoTaskClose);
        executeBindingsOn(rCardDatesInfo);
        executeBindingsOn(rCardIncidentInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailsViewModel
        mk.mcc.android.viewmodel.TaskDetailsViewModel detailsViewModel = mDetailsViewModel;
        // detailsViewModel != null
        boolean detailsViewModelJavaLangObjectNull = false;

        // Both source ids lead to onTaskLabelClick. This makes the label and the hint act the same
        // way.
        switch(sourceId) {
            case 1: {
                // detailsViewModel != null
                detailsViewModelJavaLangObjectNull = (detailsViewModel) != (null);
                // Without a view model the click is ignored.
                if (detailsViewModelJavaLangObjectNull) {
                    detailsViewModel.onTaskLabelClick();
                }
                break;
            }
            case 2: {
                // detailsViewModel != null
                detailsViewModelJavaLangObjectNull = (detailsViewModel) != (null);
                if (detailsViewModelJavaLangObjectNull) {
                    detailsViewModel.onTaskLabelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rCardIncidentInfo
        flag 1 (0x2L): rInfoTaskMain
        flag 2 (0x4L): rCardDatesInfo
        flag 3 (0x8L): rShowHistory
        flag 4 (0x10L): rTaskDetailToolbar
        flag 5 (0x20L): rInfoTaskClose
        flag 6 (0x40L): detailsViewModel
        flag 7 (0x80L): incidentTask
        flag 8 (0x100L): null
        flag 9 (0x200L): incidentTask.status == TaskStatus.CLOSED ? View.VISIBLE : View.GONE
        flag 10 (0x400L): incidentTask.status == TaskStatus.CLOSED ? View.VISIBLE : View.GONE
        flag 11 (0x800L): incidentTask.taskID == null ? @string/placeholder : incidentTask.taskID
        flag 12 (0x1000L): incidentTask.taskID == null ? @string/placeholder : incidentTask.taskID
    flag mapping end*/
}
