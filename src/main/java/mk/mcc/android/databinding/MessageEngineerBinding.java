/*
 * Holds the views of the engineer message row together with the ChatItem shown in it, and provides
 * static factories that create that binding. A caller gets an instance from inflate, which builds
 * a new view tree from R.layout.message_engineer, or from bind, which wraps a view already
 * inflated from that layout. Both routes end in ViewDataBinding, which returns the concrete
 * subclass. After that, the caller passes a ChatItem to setChat, and the subclass refreshes the
 * views from it.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.model.chat.ChatItem;

public abstract class MessageEngineerBinding extends ViewDataBinding {
  @NonNull
  public final TextView rEngineerMessageErrorLabel;

  @NonNull
  public final LinearLayout rEngineerMessageLayout;

  @NonNull
  public final TextView rEngineerMessageText;

  @NonNull
  public final TextView rEngineerMessageTime;

  @NonNull
  public final TextView rEngineerMessageUserName;

  @NonNull
  public final ImageView rEngineerReloadMessageReloadButton;

  /**
   * Holds the last value passed to setChat, and may be null. The subclass writes it, and both
   * getChat and the subclass's binding pass read it back.
   */
  @Bindable
  protected ChatItem mChat;

  /**
   * The subclass has already located these views, so each public view field is final and is
   * assigned exactly once here.
   */
  protected MessageEngineerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rEngineerMessageErrorLabel, LinearLayout rEngineerMessageLayout,
      TextView rEngineerMessageText, TextView rEngineerMessageTime,
      TextView rEngineerMessageUserName, ImageView rEngineerReloadMessageReloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rEngineerMessageErrorLabel = rEngineerMessageErrorLabel;
    this.rEngineerMessageLayout = rEngineerMessageLayout;
    this.rEngineerMessageText = rEngineerMessageText;
    this.rEngineerMessageTime = rEngineerMessageTime;
    this.rEngineerMessageUserName = rEngineerMessageUserName;
    this.rEngineerReloadMessageReloadButton = rEngineerReloadMessageReloadButton;
  }

  /**
   * Implementations store the item, mark the views stale and schedule a refresh. Null is accepted.
   */
  public abstract void setChat(@Nullable ChatItem Chat);

  @Nullable
  public ChatItem getChat() {
    return mChat;
  }

  @NonNull
  public static MessageEngineerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEngineerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates message_engineer into root when attachToRoot is true. Otherwise root only supplies
    // layout parameters and the new tree stays detached.
    return ViewDataBinding.<MessageEngineerBinding>inflateInternal(inflater, R.layout.message_engineer, root, attachToRoot, component);
  }

  @NonNull
  public static MessageEngineerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageEngineerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and has no layout
    // parameters from a parent.
    return ViewDataBinding.<MessageEngineerBinding>inflateInternal(inflater, R.layout.message_engineer, null, false, component);
  }

  public static MessageEngineerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageEngineerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one. The layout id passed here is what
    // makes the result castable to this type.
    return (MessageEngineerBinding)bind(component, view, R.layout.message_engineer);
  }
}
