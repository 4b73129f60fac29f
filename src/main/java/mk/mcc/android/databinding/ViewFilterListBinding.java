/*
 * Exposes the three views of the saved-filters layout and the static methods that create or attach
 * the binding. Inflate and bind hand the layout's id to the data binding runtime, which builds the
 * generated subclass. That subclass's constructor passes the found views up into these final
 * fields.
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
 * Base binding for R.layout.view_filter_list, the saved-filters tab page: the filter list and
 * the layout shown when it is empty. No variable.
 */
public abstract class ViewFilterListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and final, so callers reach the views directly and wire them themselves, since the
     * layout binds no expressions.
     */
    @NonNull
    public final android.widget.Button btnNewFilter;
    @NonNull
    public final android.widget.LinearLayout rEmptyFilterListLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rFiltersListRecycler;

    protected ViewFilterListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.Button btnNewFilter, android.widget.LinearLayout rEmptyFilterListLayout, androidx.recyclerview.widget.RecyclerView rFiltersListRecycler) {
        // The subclass passes the views in the order button, empty layout, list, which is the
        // reverse of their slot order in its map.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNewFilter = btnNewFilter;
        this.rEmptyFilterListLayout = rEmptyFilterListLayout;
        this.rFiltersListRecycler = rFiltersListRecycler;
    }
    @NonNull
    public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterListBinding>inflateInternal(inflater, R.layout.view_filter_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the returned root to a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewFilterListBinding>inflateInternal(inflater, R.layout.view_filter_list, null, false, component);
    }
    @NonNull
    public static ViewFilterListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_filter_list layout.
        return (ViewFilterListBinding)bind(component, view, R.layout.view_filter_list);
    }
}
