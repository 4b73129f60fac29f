/*
 * Gives the static ways to inflate or bind R.layout.menu_icon_notification_layout, and the base
 * type that its binding class extends. The overloads without a component use DataBindingUtil's
 * default one, and the deprecated ones pass the layout id to inflateInternal or bind. There are no
 * view fields, so the binding gives access only to its root view.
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
 * Base binding for R.layout.menu_icon_notification_layout. The layout holds no view with an id and no variable.
 */
public abstract class MenuIconNotificationLayoutBinding extends ViewDataBinding {

    /**
     * Only the root and the local field count reach the base class, since there are no views to
     * store.
     */
    protected MenuIconNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MenuIconNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuIconNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MenuIconNotificationLayoutBinding>inflateInternal(inflater, R.layout.menu_icon_notification_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MenuIconNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MenuIconNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and no layout params are taken from one.
        return ViewDataBinding.<MenuIconNotificationLayoutBinding>inflateInternal(inflater, R.layout.menu_icon_notification_layout, null, false, component);
    }
    public static MenuIconNotificationLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MenuIconNotificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a menu_icon_notification_layout layout.
        return (MenuIconNotificationLayoutBinding)bind(component, view, R.layout.menu_icon_notification_layout);
    }
}
