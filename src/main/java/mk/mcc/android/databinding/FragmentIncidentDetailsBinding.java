/*
 * Holds typed references to the views of the incident details layout and two bindable variables,
 * an Incident and an IncidentDetailViewModel, and offers static ways to obtain the binding. The
 * inflate overloads inflate R.layout.fragment_incident_details and return the binding made for it.
 * The bind overloads attach to a view already inflated from that layout. The view references are
 * set once in the constructor and never change. The two variables can be read through the getters
 * here, but they are written only through the abstract setters, so how a new value reaches the
 * views is left to the concrete subclass.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.IncidentDetailViewModel;
import mk.mcc.libmcc.response.Incident;

public abstract class FragmentIncidentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closingLayout;

  @NonNull
  public final TextView incidentInfoCloseTimeValue;

  @NonNull
  public final TextView incidentInfoHeaderServiceType;

  @NonNull
  public final TextView incidentInfoHeaderWorkType;

  @NonNull
  public final TextView incidentInfoNumber;

  @NonNull
  public final TextView incidentInfoOpenTimeValue;

  @NonNull
  public final TextView incidentInfoPftTime;

  @NonNull
  public final TextView incidentInfoUs;

  @NonNull
  public final TextView itemAtmId;

  @NonNull
  public final TextView itemEngineer;

  @NonNull
  public final TextView itemExternalRequestNumber;

  @NonNull
  public final TextView itemIncidentExecutor;

  @NonNull
  public final TextView itemInternalRequestNumber;

  @NonNull
  public final TextView itemServiceType;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemWorkType;

  @NonNull
  public final CoordinatorLayout layoutDetailsIncident;

  @NonNull
  public final ScrollView rDetailsScrollView;

  @NonNull
  public final TextView rIncidentCompleteTime;

  /**
   * This field is a nested binding for the included toolbar layout rather than a plain view, so
   * that layout's own variables and rebinds are handled by that binding.
   */
  @NonNull
  public final ToolbarBinding rIncidentDetailsToolbar;

  @NonNull
  public final TextView rIncidentInfoComment;

  @NonNull
  public final MaterialButton rIncidentInfoExpand;

  @NonNull
  public final LinearLayout rStatus;

  @NonNull
  public final ConstraintLayout textPreview;

  /**
   * Holds the last value passed to setIncident, and getIncident returns it unchanged. It is null
   * until a value is set.
   */
  @Bindable
  protected Incident mIncident;

  /**
   * Holds the last value passed to setIncidentViewModel, and getIncidentViewModel returns it
   * unchanged, including null.
   */
  @Bindable
  protected IncidentDetailViewModel mIncidentViewModel;

  /**
   * The _localFieldCount goes to the superclass as the number of observed local fields. Each view
   * argument is stored in the public final field of the same name, so callers must pass the views
   * in exactly this parameter order.
   */
  protected FragmentIncidentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closingLayout, TextView incidentInfoCloseTimeValue,
      TextView incidentInfoHeaderServiceType, TextView incidentInfoHeaderWorkType,
      TextView incidentInfoNumber, TextView incidentInfoOpenTimeValue, TextView incidentInfoPftTime,
      TextView incidentInfoUs, TextView itemAtmId, TextView itemEngineer,
      TextView itemExternalRequestNumber, TextView itemIncidentExecutor,
      TextView itemInternalRequestNumber, TextView itemServiceType, TextView itemState,
      TextView itemWorkType, CoordinatorLayout layoutDetailsIncident, ScrollView rDetailsScrollView,
      TextView rIncidentCompleteTime, ToolbarBinding rIncidentDetailsToolbar,
      TextView rIncidentInfoComment, MaterialButton rIncidentInfoExpand, LinearLayout rStatus,
      ConstraintLayout textPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closingLayout = closingLayout;
    this.incidentInfoCloseTimeValue = incidentInfoCloseTimeValue;
    this.incidentInfoHeaderServiceType = incidentInfoHeaderServiceType;
    this.incidentInfoHeaderWorkType = incidentInfoHeaderWorkType;
    this.incidentInfoNumber = incidentInfoNumber;
    this.incidentInfoOpenTimeValue = incidentInfoOpenTimeValue;
    this.incidentInfoPftTime = incidentInfoPftTime;
    this.incidentInfoUs = incidentInfoUs;
    this.itemAtmId = itemAtmId;
    this.itemEngineer = itemEngineer;
    this.itemExternalRequestNumber = itemExternalRequestNumber;
    this.itemIncidentExecutor = itemIncidentExecutor;
    this.itemInternalRequestNumber = itemInternalRequestNumber;
    this.itemServiceType = itemServiceType;
    this.itemState = itemState;
    this.itemWorkType = itemWorkType;
    this.layoutDetailsIncident = layoutDetailsIncident;
    this.rDetailsScrollView = rDetailsScrollView;
    this.rIncidentCompleteTime = rIncidentCompleteTime;
    this.rIncidentDetailsToolbar = rIncidentDetailsToolbar;
    this.rIncidentInfoComment = rIncidentInfoComment;
    this.rIncidentInfoExpand = rIncidentInfoExpand;
    this.rStatus = rStatus;
    this.textPreview = textPreview;
  }

  /**
   * This setter is abstract, so the concrete binding decides how storing the incident leads to a
   * new bind. Null is accepted.
   */
  public abstract void setIncident(@Nullable Incident incident);

  @Nullable
  public Incident getIncident() {
    return mIncident;
  }

  /**
   * Like setIncident, this is abstract and accepts null. The view model then becomes visible
   * through getIncidentViewModel.
   */
  public abstract void setIncidentViewModel(@Nullable IncidentDetailViewModel incidentViewModel);

  @Nullable
  public IncidentDetailViewModel getIncidentViewModel() {
    return mIncidentViewModel;
  }

  @NonNull
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the app-wide default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<FragmentIncidentDetailsBinding>inflateInternal(inflater, R.layout.fragment_incident_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the view is created standalone and the caller must add getRoot()
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new hierarchy is neither attached to nor measured against
    // any parent.
    return ViewDataBinding.<FragmentIncidentDetailsBinding>inflateInternal(inflater, R.layout.fragment_incident_details, null, false, component);
  }

  @NonNull
  public static FragmentIncidentDetailsBinding bind(@NonNull View view) {
    // Use this when the hierarchy already exists. The view must be the root of a
    // fragment_incident_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIncidentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup returns a general ViewDataBinding, which is cast here to this layout's
    // type.
    return (FragmentIncidentDetailsBinding)bind(component, view, R.layout.fragment_incident_details);
  }
}
