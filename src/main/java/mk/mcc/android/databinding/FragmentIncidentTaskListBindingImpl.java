/*
 * Keeps the incident task list views in step with a TaskListViewModel through dirty bits, and
 * routes task-kind clicks to that model. Setters and change callbacks OR bits into mDirtyFlags and
 * ask for a rebind; executeBindings takes and clears them under the lock and updates only what
 * they cover. The swipeLoading LiveData is watched in slot 1 and registered again whenever the
 * model may have changed, while the empty-list include is watched in slot 0 and run at the end of
 * each pass. Each radio button gets its own click listener built with id 1 or 2; a click reaches
 * _internalCallbackOnClick with that id, which reads the model at that moment.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import mk.mcc.android.R;
import mk.mcc.android.utils.IncidentTaskType;
import mk.mcc.android.viewmodel.TaskListViewModel;

/**
 * The swipe layout's refreshing state follows tasksViewModel.swipeLoading, and tasksViewModel is
 * passed on to the included empty-list view. A click on a task kind calls
 * tasksViewModel.changeIncidentTaskType(ENGINEER or SERVICE). Dirty bits: 0x1 empty-list include, 0x2 swipeLoading
 * LiveData, 0x4 view model replaced, 0x8 full refresh.
 */
public class FragmentIncidentTaskListBindingImpl extends FragmentIncidentTaskListBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings that tree slot 1 holds the view_emty_list include, and that its binding
     * goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to tree slots for views that have no binding expression; only the list needs
     * this.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 the frame holding the include, 2 the included empty-list view,
        // 3 the list, 4 and 5 the task kinds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"view_emty_list"},
            new int[] {2},
            new int[] {R.layout.view_emty_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rTaskListRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Built once in the constructor with source id 1 and attached to the engineer button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built once with source id 2 and attached to the service button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentIncidentTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIncidentTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: 0 the include, 1 the swipeLoading LiveData.
        super(bindingComponent, root, 2
            , (mk.mcc.android.databinding.ViewEmtyListBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the include binding.
        setContainedBinding(this.rEmptyListLayout);
        this.rSwipeRefreshLayout.setTag(null);
        this.rTaskTypeEngineer.setTag(null);
        this.rTaskTypeService.setTag(null);
        // Ties the root view to this binding, which bind(view) relies on to find it again.
        setRootTag(root);
        // listeners
        mCallback1 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        // The ids must match the check in _internalCallbackOnClick, where 1 means ENGINEER and any
        // other id means SERVICE.
        mCallback2 = new mk.mcc.android.generated.callback.OnClickListener(this, 2);
        // Placed after the listeners are built, so the first pass, run with bit 0x8, attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since the full refresh covers any earlier bits.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        rEmptyListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including 0x1 from the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rEmptyListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is known, the same id setTasksViewModel announces; any other id returns
        // false.
        if (20 == variableId) {
            setTasksViewModel((TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTasksViewModel(@Nullable TaskListViewModel TasksViewModel) {
        // Null is accepted: the next pass stops watching swipeLoading, and clicks then do nothing.
        this.mTasksViewModel = TasksViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner, or its LiveData would not be observed.
        rEmptyListLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in; returning true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeREmptyListLayout((mk.mcc.android.databinding.ViewEmtyListBinding) object, fieldId);
            case 1 :
                return onChangeTasksViewModelSwipeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeREmptyListLayout(mk.mcc.android.databinding.ViewEmtyListBinding REmptyListLayout, int fieldId) {
        // Only field id 0, the include as a whole, sets a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTasksViewModelSwipeLoading(MutableLiveData<Boolean> TasksViewModelSwipeLoading, int fieldId) {
        // Any change to the LiveData's value arrives as field id 0 and sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set fresh
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.Boolean> tasksViewModelSwipeLoading = null;
        boolean tasksViewModelSwipeLoadingGetValue = false;
        TaskListViewModel tasksViewModel = mTasksViewModel;

        // 0xe is 0x2, 0x4 and 0x8: anything but a change inside the include.
        if ((dirtyFlags & 0xeL) != 0) {

                // With no model the LiveData stays null, and the registration below is then
                // cleared.
                if (tasksViewModel != null) {
                    // read tasksViewModel.swipeLoading
                    tasksViewModelSwipeLoading = tasksViewModel.getSwipeLoading();
                }
                // Replaces whatever LiveData slot 1 was watching; passing null stops watching.
                updateLiveDataRegistration(1, tasksViewModelSwipeLoading);


                // A null LiveData or value leaves the flag false, because safeUnbox maps a null
                // Boolean to false.
                if (tasksViewModelSwipeLoading != null) {
                    // read safeUnbox(tasksViewModel.swipeLoading.getValue())
                    tasksViewModelSwipeLoadingGetValue = ViewDataBinding.safeUnbox(tasksViewModelSwipeLoading.getValue());
                }
        }
        // 0xc is 0x4 and 0x8: the include gets the view model again only when it was replaced.
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: with flags 0x2 alone, 0x2 & 0xc is 0, so the include is not handed the
            // model again.
            this.rEmptyListLayout.setTasksViewModel(tasksViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: swipeLoading holds true, so refreshing turns on; a null model gives false.
            this.rSwipeRefreshLayout.setRefreshing(tasksViewModelSwipeLoadingGetValue);
        }
        // The listeners do not depend on the model, so they are attached only on a full refresh;
        // the model is read at click time instead.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rTaskTypeEngineer.setOnClickListener(mCallback1);
            this.rTaskTypeService.setOnClickListener(mCallback2);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(rEmptyListLayout);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tasksViewModel
        TaskListViewModel tasksViewModel = mTasksViewModel;
        // tasksViewModel != null
        boolean tasksViewModelJavaLangObjectNull = false;

        // The model is read when the click happens, so a model replaced after binding is still the
        // one used; if none is set, the click does nothing.
        tasksViewModelJavaLangObjectNull = (tasksViewModel) != (null);
        if (tasksViewModelJavaLangObjectNull) {

            // Example: a click on rTaskTypeService arrives with sourceId 2, which is not 1, so
            // SERVICE is passed.
            tasksViewModel.changeIncidentTaskType(sourceId == 1 ? IncidentTaskType.ENGINEER : IncidentTaskType.SERVICE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
