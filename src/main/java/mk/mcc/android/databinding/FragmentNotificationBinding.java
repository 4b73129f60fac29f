/*
 * Exposes the included toolbar binding and the ViewPager2 of fragment_notification, and offers the
 * usual factories. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_notification, using DataBindingUtil's default component when none is
 * passed. The layout defines no variables, so nothing else is stored.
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
 * Base binding for R.layout.fragment_notification: the toolbar with the new/viewed tabs and their pager.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
    /**
     * This is a child binding, not a view; the toolbar's views are reached through it.
     */
    @NonNull
    public final mk.mcc.android.databinding.ToolbarBinding rNotificationToolbar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 rNotificationViewPager;

    /**
     * The subclass passes its mapped toolbar binding and pager in this order.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            mk.mcc.android.databinding.ToolbarBinding rNotificationToolbar,
            androidx.viewpager2.widget.ViewPager2 rNotificationViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rNotificationToolbar = rNotificationToolbar;
        this.rNotificationViewPager = rNotificationViewPager;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
    }
    /**
     * Wraps a fragment_notification view that is already inflated, instead of inflating a new one.
     */
    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_notification layout.
        return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
    }
}
