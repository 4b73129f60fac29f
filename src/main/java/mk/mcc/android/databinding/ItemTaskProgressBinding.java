/*
 * Gives code that inflates or binds R.layout.item_task_progress access to the paging footer's
 * progress bar, error text and retry button. The static overloads without a component fill in
 * DataBindingUtil's default one, and all of them end in inflateInternal or bind for that layout.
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
 * Base binding for R.layout.item_task_progress: the paging footer with progress, error text and retry button.
 */
public abstract class ItemTaskProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView rErrorTaskListText;
    @NonNull
    public final android.widget.Button rRetryTaskListButton;
    @NonNull
    public final android.widget.ProgressBar rTaskProgressBar;

    /**
     * The views arrive in the order error text, retry button, progress bar, and a subclass must
     * keep that order.
     */
    protected ItemTaskProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView rErrorTaskListText,
            android.widget.Button rRetryTaskListButton,
            android.widget.ProgressBar rTaskProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rErrorTaskListText = rErrorTaskListText;
        this.rRetryTaskListButton = rRetryTaskListButton;
        this.rTaskProgressBar = rTaskProgressBar;
    }

    @NonNull
    public static ItemTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep their LayoutInflater meaning. In a list adapter attachToRoot
        // is normally false, because the list adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskProgressBinding>inflateInternal(inflater, R.layout.item_task_progress, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTaskProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the root view takes no layout params from one.
        return ViewDataBinding.<ItemTaskProgressBinding>inflateInternal(inflater, R.layout.item_task_progress, null, false, component);
    }
    public static ItemTaskProgressBinding bind(@NonNull View view) {
        // Wraps views that are already inflated instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_task_progress layout.
        return (ItemTaskProgressBinding)bind(component, view, R.layout.item_task_progress);
    }
}
