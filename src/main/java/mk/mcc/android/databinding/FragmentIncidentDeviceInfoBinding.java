/*
 * Holds typed references to the fourteen views of the device info layout and one bindable Incident
 * variable. The views are twelve text views, the root CoordinatorLayout and the nested toolbar
 * binding. It also provides the same inflate and bind entry points as the other layout bindings.
 * Callers obtain it through inflate or bind and then call setIncident. The concrete subclass
 * copies the incident's device fields into the text views on the next bind. getIncident returns
 * whatever was last stored, including null.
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
import mk.mcc.libmcc.response.Incident;

public abstract class FragmentIncidentDeviceInfoBinding extends ViewDataBinding {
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
   * This is a nested binding for the included toolbar layout. The subclass forwards the lifecycle
   * owner and pending-bind checks to it.
   */
  @NonNull
  public final ToolbarBinding rDeviceToolbar;

  @NonNull
  public final TextView regionValue;

  /**
   * Written only through setIncident and null until the first call.
   */
  @Bindable
  protected Incident mIncident;

  /**
   * The views arrive in this parameter order, not in the index order of the layout's binding
   * slots. The subclass maps each slot of its bindings array onto one of these parameters.
   */
  protected FragmentIncidentDeviceInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accessValue, TextView addressValue, TextView atmIdValue,
      TextView cityValue, TextView deviceClient, TextView deviceId,
      CoordinatorLayout deviceInfoView, TextView deviceOwner, TextView deviceSerialNumValue,
      TextView deviceValue, TextView installAddressValue, TextView maintenanceMode,
      ToolbarBinding rDeviceToolbar, TextView regionValue) {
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

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views change on a
   * later bind rather than during this call.
   */
  public abstract void setIncident(@Nullable Incident incident);

  @Nullable
  public Incident getIncident() {
    return mIncident;
  }

  @NonNull
  public static FragmentIncidentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_incident_device_info. With attachToRoot true the result is added
    // to root; with false, root only lends its layout parameters.
    return ViewDataBinding.<FragmentIncidentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_incident_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncidentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentIncidentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_incident_device_info, null, false, component);
  }

  @NonNull
  public static FragmentIncidentDeviceInfoBinding bind(@NonNull View view) {
    // The view must be the root of a layout already inflated from fragment_incident_device_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a general ViewDataBinding, which is cast to this layout's type.
    return (FragmentIncidentDeviceInfoBinding)bind(component, view, R.layout.fragment_incident_device_info);
  }
}
