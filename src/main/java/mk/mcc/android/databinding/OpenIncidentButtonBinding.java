/*
 * Exposes the open incidents row, its count text and its progress bar as final fields, and gives
 * the static ways to inflate or bind R.layout.open_incident_button. The overloads without a
 * component fill in DataBindingUtil's default one. The deprecated overloads hand the layout id to
 * inflateInternal or bind, so each path returns this type for that layout.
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
 * Base binding for R.layout.open_incident_button: the clickable rHistoryLayout row with the
 * progress shown while the open incidents are counted and the count text. No variable.
 */
public abstract class OpenIncidentButtonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The row is also the layout's root view, so this field and getRoot refer to the same view.
     */
    @NonNull
    public final android.widget.LinearLayout rHistoryLayout;
    @NonNull
    public final android.widget.TextView rIncidentCount;
    @NonNull
    public final android.widget.ProgressBar rIncidentProgress;

    /**
     * Parameter order is row, count, progress bar, and a subclass must pass the views it found in
     * that order.
     */
    protected OpenIncidentButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.LinearLayout rHistoryLayout, android.widget.TextView rIncidentCount, android.widget.ProgressBar rIncidentProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rHistoryLayout = rHistoryLayout;
        this.rIncidentCount = rIncidentCount;
        this.rIncidentProgress = rIncidentProgress;
    }
    @NonNull
    public static OpenIncidentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenIncidentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OpenIncidentButtonBinding>inflateInternal(inflater, R.layout.open_incident_button, root, attachToRoot, component);
    }
    @NonNull
    public static OpenIncidentButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenIncidentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the row takes no layout params until it is added to one.
        return ViewDataBinding.<OpenIncidentButtonBinding>inflateInternal(inflater, R.layout.open_incident_button, null, false, component);
    }
    @NonNull
    public static OpenIncidentButtonBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OpenIncidentButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a open_incident_button layout.
        return (OpenIncidentButtonBinding)bind(component, view, R.layout.open_incident_button);
    }
}
