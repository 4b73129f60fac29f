/*
 * Base type for the message_update layout binding. It holds the update button and the text view,
 * keeps the chat item variable and declares setChat for the implementing class. The inflate
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * call inflateInternal with R.layout.message_update. bind wraps an already inflated view of that
 * layout in the same way.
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

public abstract class MessageUpdateBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageButton rUpdateMessageList;
    public final android.widget.TextView textView;
    @Bindable
    protected mk.mcc.android.model.chat.ChatItem mChat;

    /**
     * The subclass passes in the views it has already mapped; this constructor only stores them.
     */
    protected MessageUpdateBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.ImageButton rUpdateMessageList, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rUpdateMessageList = rUpdateMessageList;
        this.textView = textView;
    }
    public abstract void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat);
    @Nullable
    public mk.mcc.android.model.chat.ChatItem getChat() {
        return mChat;
    }
    @NonNull
    public static MessageUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers don't need to supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MessageUpdateBinding)ViewDataBinding.<MessageUpdateBinding>inflateInternal(inflater, R.layout.message_update, root, attachToRoot, component);
    }
    @NonNull
    public static MessageUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated view comes back detached.
        return (MessageUpdateBinding)ViewDataBinding.<MessageUpdateBinding>inflateInternal(inflater, R.layout.message_update, null, false, component);
    }
    public static MessageUpdateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets a binding for the existing view under the message_update layout id and casts it to
        // this type.
        return (MessageUpdateBinding)bind(component, view, R.layout.message_update);
    }
}
