/*
 * Base type for the notification_item_firebase binding. It exposes seven views of the card: the
 * type label icon, title, body, expand layout, received time, expand button and expand icon. It
 * also holds two bindable variables, the Firebase notification item and a click listener, whose
 * setters are declared for the implementing class. The inflate and bind overloads without a
 * component use DataBindingUtil's default component, and every factory goes through
 * inflateInternal or bind with R.layout.notification_item_firebase.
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
import mk.mcc.android.view.adapter.NotificationAdapter;

public abstract class NotificationItemFirebaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView rBody;
    public final com.google.android.material.button.MaterialButton rExpandButton;
    public final android.widget.ImageView rExpandIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat rExpandLayout;
    public final com.google.android.material.textview.MaterialTextView rTimeRecived;
    public final android.widget.TextView rTitle;
    public final android.widget.ImageView taskTypeLabel;
    @Bindable
    protected mk.mcc.android.model.notifications.NotificationItem.ItemFirebase mNotification;
    @Bindable
    protected NotificationAdapter.NotificationItemClickListener mListener;

    /**
     * The subclass must pass the views in this parameter order, since each argument is stored
     * straight into the field of the same name.
     */
    protected NotificationItemFirebaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.TextView rBody, com.google.android.material.button.MaterialButton rExpandButton, android.widget.ImageView rExpandIcon, androidx.appcompat.widget.LinearLayoutCompat rExpandLayout, com.google.android.material.textview.MaterialTextView rTimeRecived, android.widget.TextView rTitle, android.widget.ImageView taskTypeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rBody = rBody;
        this.rExpandButton = rExpandButton;
        this.rExpandIcon = rExpandIcon;
        this.rExpandLayout = rExpandLayout;
        this.rTimeRecived = rTimeRecived;
        this.rTitle = rTitle;
        this.taskTypeLabel = taskTypeLabel;
    }
    public abstract void setNotification(@Nullable mk.mcc.android.model.notifications.NotificationItem.ItemFirebase Notification);
    @Nullable
    public mk.mcc.android.model.notifications.NotificationItem.ItemFirebase getNotification() {
        return mNotification;
    }
    public abstract void setListener(@Nullable NotificationAdapter.NotificationItemClickListener Listener);
    @Nullable
    public NotificationAdapter.NotificationItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static NotificationItemFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers don't need to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationItemFirebaseBinding)ViewDataBinding.<NotificationItemFirebaseBinding>inflateInternal(inflater, R.layout.notification_item_firebase, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationItemFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the view itself.
        return (NotificationItemFirebaseBinding)ViewDataBinding.<NotificationItemFirebaseBinding>inflateInternal(inflater, R.layout.notification_item_firebase, null, false, component);
    }
    public static NotificationItemFirebaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationItemFirebaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets a binding for an existing view under the notification_item_firebase layout id and
        // casts it to this type.
        return (NotificationItemFirebaseBinding)bind(component, view, R.layout.notification_item_firebase);
    }
}
