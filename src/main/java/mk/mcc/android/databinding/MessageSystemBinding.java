/*
 * Holds the views of the system message row and the ChatItem displayed in it, and offers static
 * factories for obtaining the binding. inflate builds a new tree from R.layout.message_system, and
 * bind wraps a view already inflated from that layout. Both delegate to ViewDataBinding, which
 * returns the concrete subclass. Callers then supply the item through setChat.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.model.chat.ChatItem;

public abstract class MessageSystemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rSystemMessageLayout;

  @NonNull
  public final TextView rSystemMessageText;

  @NonNull
  public final TextView rSystemMessageTime;

  @NonNull
  public final TextView rSystemMessageUserName;

  /**
   * Set by the subclass from setChat and read back by getChat and by the binding pass. It can be
   * null.
   */
  @Bindable
  protected ChatItem mChat;

  /**
   * Receives views the subclass has already located, and assigns each final field exactly once.
   */
  protected MessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rSystemMessageLayout, TextView rSystemMessageText,
      TextView rSystemMessageTime, TextView rSystemMessageUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rSystemMessageLayout = rSystemMessageLayout;
    this.rSystemMessageText = rSystemMessageText;
    this.rSystemMessageTime = rSystemMessageTime;
    this.rSystemMessageUserName = rSystemMessageUserName;
  }

  /**
   * Implementations record the item and schedule an update of the text, time and sender views.
   */
  public abstract void setChat(@Nullable ChatItem Chat);

  @Nullable
  public ChatItem getChat() {
    return mChat;
  }

  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only when attachToRoot is true. Otherwise it just supplies
    // layout parameters.
    return ViewDataBinding.<MessageSystemBinding>inflateInternal(inflater, R.layout.message_system, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false yields a detached tree without parent layout parameters.
    return ViewDataBinding.<MessageSystemBinding>inflateInternal(inflater, R.layout.message_system, null, false, component);
  }

  /**
   * Binds an existing view through the default component without inflating anything.
   */
  public static MessageSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The message_system layout id makes the cast to this type valid.
    return (MessageSystemBinding)bind(component, view, R.layout.message_system);
  }
}
