/*
 * Base type for the notification_item_date binding. It holds the ItemDate variable, declares
 * setDate for the implementing class and offers inflate and bind factories. The overloads without
 * a component use DataBindingUtil's default component and lead to inflateInternal or bind with
 * R.layout.notification_item_date. No view fields are exposed; the implementing class keeps its
 * root and text view privately.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

public abstract class NotificationItemDateBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected mk.mcc.android.model.notifications.NotificationItem.ItemDate mDate;

    /**
     * No view arguments are taken, because the views are mapped and held by the subclass.
     */
    protected NotificationItemDateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDate(@Nullable mk.mcc.android.model.notifications.NotificationItem.ItemDate Date);
    @Nullable
    public mk.mcc.android.model.notifications.NotificationItem.ItemDate getDate() {
        return mDate;
    }
    @NonNull
    public static NotificationItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers don't need to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationItemDateBinding)ViewDataBinding.<NotificationItemDateBinding>inflateInternal(inflater, R.layout.notification_item_date, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the view itself.
        return (NotificationItemDateBinding)ViewDataBinding.<NotificationItemDateBinding>inflateInternal(inflater, R.layout.notification_item_date, null, false, component);
    }
    public static NotificationItemDateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationItemDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets a binding for an existing view under the notification_item_date layout id and casts
        // it to this type.
        return (NotificationItemDateBinding)bind(component, view, R.layout.notification_item_date);
    }
}
