/*
 * Exposes the single list view of the create-filter layout and the static entry points that
 * inflate or bind it. Each inflate and bind call goes through the data binding runtime with this
 * layout's id, so the object returned is the generated subclass. The overloads without a component
 * use the default one from DataBindingUtil.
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
 * Base binding for R.layout.view_filter_create, the create-filter tab page: the form's list.
 * No variable.
 */
public abstract class ViewFilterCreateBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Non-null once the binding is built, because the subclass casts it from the slot mapped to
     * this view's id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rCreateFilterRecycler;

    protected ViewFilterCreateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rCreateFilterRecycler) {
        // Passes the local field count on to the base class; the subclass here gives 0, because
        // the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rCreateFilterRecycler = rCreateFilterRecycler;
    }
    @NonNull
    public static ViewFilterCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterCreateBinding>inflateInternal(inflater, R.layout.view_filter_create, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFilterCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attaching, so the caller places the returned root itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterCreateBinding>inflateInternal(inflater, R.layout.view_filter_create, null, false, component);
    }
    @NonNull
    public static ViewFilterCreateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterCreateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_filter_create layout.
        return (ViewFilterCreateBinding)bind(component, view, R.layout.view_filter_create);
    }
}
