/*
 * Gives typed access to the fragment_history layout: a root CoordinatorLayout, the binding of an
 * included toolbar layout and a ViewPager2. It also holds a bindable HistoryViewModel. The inflate
 * overloads create the views and the binding together, and bind attaches a binding to a tree
 * already inflated from this layout; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor and implements setHistoryViewModel.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.HistoryViewModel;

/**
 * Binding for R.layout.fragment_history: the root CoordinatorLayout, an included toolbar and a
 * ViewPager2, plus a bindable HistoryViewModel.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout layoutDetails;

  /**
   * A binding of the included toolbar layout rather than a View; the toolbar's root and views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding rHistoryToolbar;

  @NonNull
  public final ViewPager2 rHistoryViewPager;

  /**
   * getHistoryViewModel returns this field; it stays null until a subclass's setter stores a
   * value.
   */
  @Bindable
  protected HistoryViewModel mHistoryViewModel;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout layoutDetails, ToolbarBinding rHistoryToolbar,
      ViewPager2 rHistoryViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDetails = layoutDetails;
    this.rHistoryToolbar = rHistoryToolbar;
    this.rHistoryViewPager = rHistoryViewPager;
  }

  public abstract void setHistoryViewModel(@Nullable HistoryViewModel historyViewModel);

  @Nullable
  public HistoryViewModel getHistoryViewModel() {
    return mHistoryViewModel;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding still covers
    // the new views.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root is returned detached for the caller to place.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // For a tree already inflated from fragment_history; the layout id selects which binding class
    // is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
