/*
 * Abstract binding for the filter list layout, exposing the included toolbar binding and a
 * ViewPager2 and holding a FilterViewModel variable that subclasses set. Every static factory ends
 * in inflateInternal or bind with R.layout.fragment_filter_list. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.FilterViewModel;

public abstract class FragmentFilterListBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding rFiltersToolbar;

  @NonNull
  public final ViewPager2 rFiltersViewPager;

  /**
   * Written only through the subclass's setFilterViewModel and read back by getFilterViewModel; it
   * stays null until a model is set.
   */
  @Bindable
  protected FilterViewModel mFilterViewModel;

  /**
   * Receives views that the subclass has already found and cast, so these final fields are never
   * null after construction.
   */
  protected FragmentFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding rFiltersToolbar, ViewPager2 rFiltersViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rFiltersToolbar = rFiltersToolbar;
    this.rFiltersViewPager = rFiltersViewPager;
  }

  public abstract void setFilterViewModel(@Nullable FilterViewModel filterViewModel);

  @Nullable
  public FilterViewModel getFilterViewModel() {
    return mFilterViewModel;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, null, false, component);
  }

  public static FragmentFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the filter list layout id, and casts the result to
    // this type.
    return (FragmentFilterListBinding)bind(component, view, R.layout.fragment_filter_list);
  }
}
