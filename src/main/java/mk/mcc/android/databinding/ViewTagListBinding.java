/*
 * Holds the three views of the tag chooser and the static ways to create or attach a binding for
 * it. Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.view_tag_list,
 * and each bind overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default component. ViewTagListBindingImpl fills the view fields through the
 * protected constructor, so callers read them without calling findViewById.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.view_tag_list, the tag chooser shown over the close form: the tag
 * list and the confirm button. No variable.
 */
public abstract class ViewTagListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton rTagButton;
    /**
     * The layout's root view, which ViewTagListBindingImpl takes from slot 0 of its mapped views.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rTagListView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rTagsRecyclerView;

    /**
     * _localFieldCount is how many observable fields the binding watches; ViewTagListBindingImpl
     * passes 0 because the layout binds nothing.
     */
    protected ViewTagListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, com.google.android.material.floatingactionbutton.FloatingActionButton rTagButton, androidx.coordinatorlayout.widget.CoordinatorLayout rTagListView, androidx.recyclerview.widget.RecyclerView rTagsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rTagButton = rTagButton;
        this.rTagListView = rTagListView;
        this.rTagsRecyclerView = rTagsRecyclerView;
    }
    @NonNull
    public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewTagListBinding>inflateInternal(inflater, R.layout.view_tag_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params apply.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewTagListBinding>inflateInternal(inflater, R.layout.view_tag_list, null, false, component);
    }
    @NonNull
    public static ViewTagListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewTagListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_tag_list layout.
        return (ViewTagListBinding)bind(component, view, R.layout.view_tag_list);
    }
}
