/*
 * Holds typed references to the incident task list views, including the two task-kind radio
 * buttons, and to the current tasksViewModel. Its static methods either inflate
 * fragment_incident_task_list or attach to a tree already inflated from it. Subclasses supply
 * setTasksViewModel, which decides how a new model reaches the views and click handlers, while
 * getTasksViewModel only returns the last value stored. Each overload that takes no component
 * falls through to its component-taking twin with the default component.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.fragment_incident_task_list: the task kind choice, the swipe-to-refresh list and the included empty-list view, with the tasksViewModel variable.
 */
public abstract class FragmentIncidentTaskListBinding extends ViewDataBinding {
    /**
     * A binding of the included empty-list layout rather than a plain View, so it has its own
     * variables and rebinding.
     */
    @NonNull
    public final mk.mcc.android.databinding.ViewEmtyListBinding rEmptyListLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rSwipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rTaskListRecyclerView;
    /**
     * One of the two task-kind choices; in the Impl its click passes ENGINEER to the view model.
     */
    @NonNull
    public final android.widget.RadioButton rTaskTypeEngineer;
    /**
     * The other task-kind choice; in the Impl its click passes SERVICE.
     */
    @NonNull
    public final android.widget.RadioButton rTaskTypeService;
    /**
     * Written only through a subclass's setTasksViewModel; it stays null until one is set.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.TaskListViewModel mTasksViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch; all five views
     * arrive already found in the inflated tree.
     */
    protected FragmentIncidentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            mk.mcc.android.databinding.ViewEmtyListBinding rEmptyListLayout,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout rSwipeRefreshLayout,
            androidx.recyclerview.widget.RecyclerView rTaskListRecyclerView,
            android.widget.RadioButton rTaskTypeEngineer, android.widget.RadioButton rTaskTypeService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rEmptyListLayout = rEmptyListLayout;
        this.rSwipeRefreshLayout = rSwipeRefreshLayout;
        this.rTaskListRecyclerView = rTaskListRecyclerView;
        this.rTaskTypeEngineer = rTaskTypeEngineer;
        this.rTaskTypeService = rTaskTypeService;
    }

    /**
     * Implementations store the model and schedule a rebind, so view updates wait for the next
     * binding pass.
     */
    public abstract void setTasksViewModel(@Nullable mk.mcc.android.viewmodel.TaskListViewModel tasksViewModel);

    @Nullable
    public mk.mcc.android.viewmodel.TaskListViewModel getTasksViewModel() {
        return mTasksViewModel;
    }

    @NonNull
    public static FragmentIncidentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters; with attachToRoot true the new tree is
        // also added to it.
        return ViewDataBinding.<FragmentIncidentTaskListBinding>inflateInternal(inflater, R.layout.fragment_incident_task_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIncidentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentIncidentTaskListBinding>inflateInternal(inflater, R.layout.fragment_incident_task_list, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_incident_task_list instead of inflating a new
     * tree.
     */
    public static FragmentIncidentTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentIncidentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_incident_task_list layout.
        return (FragmentIncidentTaskListBinding)bind(component, view, R.layout.fragment_incident_task_list);
    }
}
