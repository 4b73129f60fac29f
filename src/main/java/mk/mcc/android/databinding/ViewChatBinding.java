/*
 * Holds typed references to the chat page's list, its loading indicator and the empty-list text.
 * The inflate overloads build the view_chat tree, and the bind overloads wrap one that is already
 * built. Each overload ends in a ViewDataBinding call keyed on R.layout.view_chat, whose concrete
 * subclass finds the views and passes them to the protected constructor. Overloads without a
 * component use DataBindingUtil's default.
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
 * Base binding for R.layout.view_chat, one chat tab page: the message list, its loading
 * indicator and the empty-list text. No variable.
 */
public abstract class ViewChatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar loadingIndicatorChat;
    @NonNull
    public final android.widget.TextView rInfoForEmptyMessageList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rMessageList;

    /**
     * Views arrive in alphabetical field order; ViewChatBindingImpl passes them as slots 2, 3 and
     * 1 to fit that order, with a local field count of 0.
     */
    protected ViewChatBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.ProgressBar loadingIndicatorChat, android.widget.TextView rInfoForEmptyMessageList, androidx.recyclerview.widget.RecyclerView rMessageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicatorChat = loadingIndicatorChat;
        this.rInfoForEmptyMessageList = rInfoForEmptyMessageList;
        this.rMessageList = rMessageList;
    }
    /**
     * This is the usual entry point; it passes the default component on to the deprecated
     * four-argument form.
     */
    @NonNull
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; a non-null root also sets the layout
        // params of its top view.
        return ViewDataBinding.<ViewChatBinding>inflateInternal(inflater, R.layout.view_chat, root, attachToRoot, component);
    }
    @NonNull
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached because no parent is given, so the caller adds the root view
        // itself.
        return ViewDataBinding.<ViewChatBinding>inflateInternal(inflater, R.layout.view_chat, null, false, component);
    }
    @NonNull
    public static ViewChatBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_chat layout.
        return (ViewChatBinding)bind(component, view, R.layout.view_chat);
    }
}
