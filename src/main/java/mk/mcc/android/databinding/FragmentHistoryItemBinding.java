/*
 * Abstract binding for the history item layout. It exposes a loading ProgressBar, the history
 * RecyclerView and the TextView shown for an empty incident list, and holds a HistoryViewModel
 * variable that subclasses set. Every static factory ends in inflateInternal or bind with
 * R.layout.fragment_history_item. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.HistoryViewModel;

public abstract class FragmentHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingIndicatorHistory;

  @NonNull
  public final RecyclerView rHistoryList;

  @NonNull
  public final TextView rInfoForEmptyIncidentList;

  /**
   * Set only through the subclass's setHistoryViewModel and returned by getHistoryViewModel; it is
   * null until a model is supplied.
   */
  @Bindable
  protected HistoryViewModel mHistoryViewModel;

  /**
   * Takes views that the subclass has already located and cast, so the three public fields are
   * final and non-null once built.
   */
  protected FragmentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingIndicatorHistory, RecyclerView rHistoryList,
      TextView rInfoForEmptyIncidentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicatorHistory = loadingIndicatorHistory;
    this.rHistoryList = rHistoryList;
    this.rInfoForEmptyIncidentList = rInfoForEmptyIncidentList;
  }

  public abstract void setHistoryViewModel(@Nullable HistoryViewModel historyViewModel);

  @Nullable
  public HistoryViewModel getHistoryViewModel() {
    return mHistoryViewModel;
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHistoryItemBinding>inflateInternal(inflater, R.layout.fragment_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy, for example as a pager page or list item.
    return ViewDataBinding.<FragmentHistoryItemBinding>inflateInternal(inflater, R.layout.fragment_history_item, null, false, component);
  }

  public static FragmentHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the history item layout id, and casts the result to
    // this type.
    return (FragmentHistoryItemBinding)bind(component, view, R.layout.fragment_history_item);
  }
}
