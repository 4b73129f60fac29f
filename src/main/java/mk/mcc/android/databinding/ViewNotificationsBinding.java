/*
 * Holds the notification list and its extended floating action button for the notifications
 * layout, plus the static methods that inflate or bind it. Every path ends in the data binding
 * runtime with this layout's id, which builds the generated subclass and returns it as this type.
 * Overloads without a component use DataBindingUtil's default.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.view_notifications: one notification list and its action button.
 */
public abstract class ViewNotificationsBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the subclass's slot array and never reassigned.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton rFabNotification;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rNotificationRecyclerView;

    /**
     * Takes the button before the list, while the subclass maps the list to slot 1 and the button
     * to slot 2.
     */
    protected ViewNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton rFabNotification,
            androidx.recyclerview.widget.RecyclerView rNotificationRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rFabNotification = rFabNotification;
        this.rNotificationRecyclerView = rNotificationRecyclerView;
    }

    @NonNull
    public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null when none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNotificationsBinding>inflateInternal(inflater, R.layout.view_notifications, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewNotificationsBinding>inflateInternal(inflater, R.layout.view_notifications, null, false, component);
    }
    public static ViewNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_notifications layout.
        return (ViewNotificationsBinding)bind(component, view, R.layout.view_notifications);
    }
}
