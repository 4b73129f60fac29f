/*
 * Declares the views of the device-info layout and a bindable IncidentTask. It also provides
 * static factories that inflate R.layout.fragment_device_info or bind a view already inflated from
 * it. The view references are fixed at construction. The task is set through the abstract setTask,
 * and the subclass decides how its values reach the TextViews. Factories without a component use
 * DataBindingUtil's default one.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.libmcc.response.IncidentTask;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessValue;

  @NonNull
  public final TextView addressValue;

  @NonNull
  public final TextView atmIdValue;

  @NonNull
  public final TextView cityValue;

  @NonNull
  public final TextView deviceClient;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final CoordinatorLayout deviceInfoView;

  @NonNull
  public final TextView deviceOwner;

  @NonNull
  public final TextView deviceSerialNumValue;

  @NonNull
  public final TextView deviceValue;

  @NonNull
  public final TextView installAddressValue;

  @NonNull
  public final TextView maintenanceMode;

  /**
   * This is the binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarBinding rDeviceToolbar;

  @NonNull
  public final TextView regionValue;

  /**
   * Returned by getTask; it stays null until setTask stores a value.
   */
  @Bindable
  protected IncidentTask mTask;

  /**
   * The arguments come in alphabetical field order and are stored unchanged. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessValue, TextView addressValue, TextView atmIdValue, TextView cityValue,
      TextView deviceClient, TextView deviceId, CoordinatorLayout deviceInfoView,
      TextView deviceOwner, TextView deviceSerialNumValue, TextView deviceValue,
      TextView installAddressValue, TextView maintenanceMode, ToolbarBinding rDeviceToolbar,
      TextView regionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessValue = accessValue;
    this.addressValue = addressValue;
    this.atmIdValue = atmIdValue;
    this.cityValue = cityValue;
    this.deviceClient = deviceClient;
    this.deviceId = deviceId;
    this.deviceInfoView = deviceInfoView;
    this.deviceOwner = deviceOwner;
    this.deviceSerialNumValue = deviceSerialNumValue;
    this.deviceValue = deviceValue;
    this.installAddressValue = installAddressValue;
    this.maintenanceMode = maintenanceMode;
    this.rDeviceToolbar = rDeviceToolbar;
    this.regionValue = regionValue;
  }

  public abstract void setTask(@Nullable IncidentTask incidentTask);

  @Nullable
  public IncidentTask getTask() {
    return mTask;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated layout is also added
   * to root.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, which leaves placement to the caller.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component, which may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_device_info layout, and the cast assumes the
   * resulting binding has this type.
   */
  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
