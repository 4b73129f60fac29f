/*
 * Declares the view references and view-model slot for the fragment_chat layout. It also provides
 * static factories that either inflate that layout or bind a view already inflated from it. The
 * overloads without a component forward to the ones that take DataBindingUtil's default component,
 * and those create the concrete binding through ViewDataBinding. A subclass must implement
 * setChatViewModel.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout layoutDetails;

  @NonNull
  public final ImageButton rButtonSend;

  @NonNull
  public final ToolbarBinding rChatToolbar;

  @NonNull
  public final ViewPager2 rCommentsViewPager;

  @NonNull
  public final LinearLayout rMessageInput;

  @NonNull
  public final TextInputLayout rMessageInputLayout;

  @NonNull
  public final TextInputEditText rMessageText;

  /**
   * Returned by getChatViewModel; only a subclass's setChatViewModel writes it.
   */
  @Bindable
  protected ChatViewModel mChatViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The view arguments are stored unchanged.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout layoutDetails, ImageButton rButtonSend, ToolbarBinding rChatToolbar,
      ViewPager2 rCommentsViewPager, LinearLayout rMessageInput,
      TextInputLayout rMessageInputLayout, TextInputEditText rMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetails = layoutDetails;
    this.rButtonSend = rButtonSend;
    this.rChatToolbar = rChatToolbar;
    this.rCommentsViewPager = rCommentsViewPager;
    this.rMessageInput = rMessageInput;
    this.rMessageInputLayout = rMessageInputLayout;
    this.rMessageText = rMessageText;
  }

  public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

  @Nullable
  public ChatViewModel getChatViewModel() {
    return mChatViewModel;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated layout is also added
   * to root.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the root view itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_chat layout, and the cast assumes the
   * binding found for it has this type.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
