/*
 * Declares the typed view references and the bindable IncidentTask for the main task info layout,
 * plus static factories that inflate or bind R.layout.info_task_main. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, and
 * that twin calls into ViewDataBinding.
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
import mk.mcc.libmcc.response.IncidentTask;

/**
 * A generated base class to be extended by the data bound ViewDataBinding subclass if the layout
 * contains information which doesn't have a need to be updated, but is important for binding
 * generation.
 */
public abstract class InfoTaskMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldIncidentTimeTime;

  /**
   * Binding of the included expandable section, so its views are reached through this object
   * rather than as plain views.
   */
  @NonNull
  public final InfoTaskExpandableBinding rInfoTaskExpandable;

  @NonNull
  public final TextView taskCategoryValue;

  @NonNull
  public final TextView taskServiceType;

  @NonNull
  public final TextView taskWorkType;

  /**
   * Written by the subclass's setIncidentTask; getIncidentTask returns whatever was last set, null
   * included.
   */
  @Bindable
  protected IncidentTask mIncidentTask;

  /**
   * Stores view references the subclass has already mapped; no view is looked up here.
   */
  protected InfoTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fieldIncidentTimeTime, InfoTaskExpandableBinding rInfoTaskExpandable,
      TextView taskCategoryValue, TextView taskServiceType, TextView taskWorkType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fieldIncidentTimeTime = fieldIncidentTimeTime;
    this.rInfoTaskExpandable = rInfoTaskExpandable;
    this.taskCategoryValue = taskCategoryValue;
    this.taskServiceType = taskServiceType;
    this.taskWorkType = taskWorkType;
  }

  /**
   * An implementation must store the value in mIncidentTask and schedule a rebind.
   */
  public abstract void setIncidentTask(@Nullable IncidentTask incidentTask);

  @Nullable
  public IncidentTask getIncidentTask() {
    return mIncidentTask;
  }

  @NonNull
  public static InfoTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static InfoTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<InfoTaskMainBinding>inflateInternal(inflater, R.layout.info_task_main, root, attachToRoot, component);
  }

  @NonNull
  public static InfoTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static InfoTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout params are applied.
    return ViewDataBinding.<InfoTaskMainBinding>inflateInternal(inflater, R.layout.info_task_main, null, false, component);
  }

  @NonNull
  public static InfoTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static InfoTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a layout other than info_task_main.
    return (InfoTaskMainBinding)bind(component, view, R.layout.info_task_main);
  }
}
