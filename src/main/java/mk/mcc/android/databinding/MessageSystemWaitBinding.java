/*
 * Gives typed access to the system waiting row, including its DotProgressBar, and to the ChatItem
 * shown in it. A binding is obtained through inflate, which builds R.layout.message_system_wait,
 * or through bind, which wraps an existing view from that layout. Both go through ViewDataBinding,
 * which returns the concrete subclass. Afterwards, callers supply the item through setChat.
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
import mk.mcc.android.model.chat.DotProgressBar;

public abstract class MessageSystemWaitBinding extends ViewDataBinding {
  @NonNull
  public final DotProgressBar dotProgressBar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView rSystemWaitMessageText;

  @NonNull
  public final TextView rSystemWaitMessageUserName;

  /**
   * Last item given to setChat, possibly null. getChat returns it and the subclass reads it when
   * refreshing the views.
   */
  @Bindable
  protected ChatItem mChat;

  /**
   * Keeps references to views the subclass has already found. Each field is final and assigned
   * only here.
   */
  protected MessageSystemWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotProgressBar dotProgressBar, LinearLayout layout, TextView rSystemWaitMessageText,
      TextView rSystemWaitMessageUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotProgressBar = dotProgressBar;
    this.layout = layout;
    this.rSystemWaitMessageText = rSystemWaitMessageText;
    this.rSystemWaitMessageUserName = rSystemWaitMessageUserName;
  }

  /**
   * Implementations store the item and schedule the views to be refreshed from it.
   */
  public abstract void setChat(@Nullable ChatItem Chat);

  @Nullable
  public ChatItem getChat() {
    return mChat;
  }

  @NonNull
  public static MessageSystemWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSystemWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true. Otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<MessageSystemWaitBinding>inflateInternal(inflater, R.layout.message_system_wait, root, attachToRoot, component);
  }

  @NonNull
  public static MessageSystemWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageSystemWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and without parent layout parameters.
    return ViewDataBinding.<MessageSystemWaitBinding>inflateInternal(inflater, R.layout.message_system_wait, null, false, component);
  }

  /**
   * Wraps an already inflated view through the default component instead of inflating a new tree.
   */
  public static MessageSystemWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageSystemWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the message_system_wait layout id is what lets the result be cast to this type.
    return (MessageSystemWaitBinding)bind(component, view, R.layout.message_system_wait);
  }
}
