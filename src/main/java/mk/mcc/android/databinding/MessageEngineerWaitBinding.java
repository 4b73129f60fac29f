/*
 * Gives typed access to the views of the engineer waiting row, including a DotProgressBar, and to
 * the ChatItem behind them. Instances come from inflate, which builds
 * R.layout.message_engineer_wait, or from bind, which wraps an already inflated view. Both
 * delegate to ViewDataBinding, which supplies the concrete subclass. Once the binding exists,
 * callers hand it an item through setChat.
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

public abstract class MessageEngineerWaitBinding extends ViewDataBinding {
  @NonNull
  public final DotProgressBar dotProgressBar;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView rEngineerMessageUserName;

  @NonNull
  public final TextView rSystemWaitMessageText;

  /**
   * The item last given to setChat, possibly null. getChat returns it and the subclass reads it
   * during its binding pass.
   */
  @Bindable
  protected ChatItem mChat;

  /**
   * Stores views the subclass has already found. Each field is final and set only here.
   */
  protected MessageEngineerWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotProgressBar dotProgressBar, LinearLayout layout, TextView rEngineerMessageUserName,
      TextView rSystemWaitMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotProgressBar = dotProgressBar;
    this.layout = layout;
    this.rEngineerMessageUserName = rEngineerMessageUserName;
    this.rSystemWaitMessageText = rSystemWaitMessageText;
  }

  /**
   * Implementations keep the item and schedule a refresh of the sender name and wait text.
   */
  public abstract void setChat(@Nullable ChatItem Chat);

  @Nullable
  public ChatItem getChat() {
    return mChat;
  }

  @NonNull
  public static MessageEngineerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEngineerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<MessageEngineerWaitBinding>inflateInternal(inflater, R.layout.message_engineer_wait, root, attachToRoot, component);
  }

  @NonNull
  public static MessageEngineerWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEngineerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached and gets no layout parameters.
    return ViewDataBinding.<MessageEngineerWaitBinding>inflateInternal(inflater, R.layout.message_engineer_wait, null, false, component);
  }

  /**
   * Reuses an already inflated view through the default component instead of creating a new tree.
   */
  public static MessageEngineerWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageEngineerWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The message_engineer_wait layout id is what lets the cast to this type succeed.
    return (MessageEngineerWaitBinding)bind(component, view, R.layout.message_engineer_wait);
  }
}
