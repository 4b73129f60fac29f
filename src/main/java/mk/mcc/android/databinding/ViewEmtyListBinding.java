/*
 * Gives typed access to the views of the empty-list layout and holds the task list view model that
 * the generated subclass binds to it. Every static inflate and bind method reaches the data
 * binding runtime with this layout's id. Unless a component is given, they use the default binding
 * component. The runtime builds the concrete subclass and returns it under this type.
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
 * Base binding for R.layout.view_emty_list: the empty-list message of the task and incident lists, with the tasksViewModel variable.
 */
public abstract class ViewEmtyListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rEmptyListLayout;
    @NonNull
    public final android.widget.TextView rNoTaskLabel;
    /**
     * Written only by the subclass's setTasksViewModel, so it stays null until a view model is set
     * and getTasksViewModel may return null.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.TaskListViewModel mTasksViewModel;

    protected ViewEmtyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rEmptyListLayout,
            android.widget.TextView rNoTaskLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rEmptyListLayout = rEmptyListLayout;
        this.rNoTaskLabel = rNoTaskLabel;
    }

    public abstract void setTasksViewModel(@Nullable mk.mcc.android.viewmodel.TaskListViewModel tasksViewModel);

    @Nullable
    public mk.mcc.android.viewmodel.TaskListViewModel getTasksViewModel() {
        return mTasksViewModel;
    }

    @NonNull
    public static ViewEmtyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered as the default with DataBindingUtil, which is
        // null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEmtyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEmtyListBinding>inflateInternal(inflater, R.layout.view_emty_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewEmtyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // a container and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewEmtyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEmtyListBinding>inflateInternal(inflater, R.layout.view_emty_list, null, false, component);
    }
    public static ViewEmtyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEmtyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_emty_list layout.
        return (ViewEmtyListBinding)bind(component, view, R.layout.view_emty_list);
    }
}
