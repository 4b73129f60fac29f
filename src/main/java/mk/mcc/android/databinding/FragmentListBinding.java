/*
 * Holds typed references to the list screen's toolbar binding and its ViewPager2, plus the current
 * tasksViewModel. Its static methods either inflate fragment_list or attach to a tree already
 * inflated from it. Subclasses supply setTasksViewModel, which decides how a new model reaches the
 * views, while getTasksViewModel only returns the last value stored. Each overload that takes no
 * component falls through to its component-taking twin with the default component.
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
 * Base binding for R.layout.fragment_list: the toolbar and the pager of the task and incident tabs, with the tasksViewModel variable.
 */
public abstract class FragmentListBinding extends ViewDataBinding {
    /**
     * A binding of the included toolbar layout rather than a plain View, so it has its own
     * variables and rebinding.
     */
    @NonNull
    public final mk.mcc.android.databinding.ToolbarBinding rTaskListToolbar;
    /**
     * The pager that hosts the pages; its adapter is set outside this class.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 rTaskListViewPager;
    /**
     * Written only through a subclass's setTasksViewModel; it stays null until one is set.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.TaskListViewModel mTasksViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch; both views
     * arrive already found in the inflated tree.
     */
    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            mk.mcc.android.databinding.ToolbarBinding rTaskListToolbar,
            androidx.viewpager2.widget.ViewPager2 rTaskListViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rTaskListToolbar = rTaskListToolbar;
        this.rTaskListViewPager = rTaskListViewPager;
    }

    /**
     * Implementations store the model and schedule a rebind rather than updating views during this
     * call.
     */
    public abstract void setTasksViewModel(@Nullable mk.mcc.android.viewmodel.TaskListViewModel tasksViewModel);

    @Nullable
    public mk.mcc.android.viewmodel.TaskListViewModel getTasksViewModel() {
        return mTasksViewModel;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters; with attachToRoot true the new tree is
        // also added to it.
        return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, R.layout.fragment_list, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_list instead of inflating a new tree.
     */
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_list layout.
        return (FragmentListBinding)bind(component, view, R.layout.fragment_list);
    }
}
