/*
 * Declares the binding for the chat date row. It stores the ChatItem variable in a @Bindable
 * field, reads it back through getChat, and leaves setChat to the subclass, which also marks the
 * binding dirty. The static overloads inflate or bind R.layout.message_date, filling in
 * DataBindingUtil's default component when none is given.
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

/**
 * Base binding for R.layout.message_date, the date row of the chat: one text view bound to the
 * chat item's date. It holds the chat variable; subclasses supply setChat.
 */
public abstract class MessageDateBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected mk.mcc.android.model.chat.ChatItem mChat;

    protected MessageDateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so that the subclass can schedule a rebind whenever the chat changes.
     */
    public abstract void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat);
    @Nullable
    public mk.mcc.android.model.chat.ChatItem getChat() {
        return mChat;
    }
    @NonNull
    public static MessageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal makes the binding class that is registered for message_date.
        return ViewDataBinding.<MessageDateBinding>inflateInternal(inflater, R.layout.message_date, root, attachToRoot, component);
    }
    @NonNull
    public static MessageDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MessageDateBinding>inflateInternal(inflater, R.layout.message_date, null, false, component);
    }
    @NonNull
    public static MessageDateBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageDateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a message_date layout.
        return (MessageDateBinding)bind(component, view, R.layout.message_date);
    }
}
