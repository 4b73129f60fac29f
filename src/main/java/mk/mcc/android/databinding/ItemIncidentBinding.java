/*
 * Holds typed references to the views of the incident list item layout and the bindable Incident
 * shown in it, plus static factories that inflate or bind R.layout.item_incident. A concrete
 * subclass maps the layout's views, passes them to the constructor here, and implements
 * setIncident to store the incident and schedule a rebind. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;

/**
 * A generated base class to be extended by the data bound ViewDataBinding subclass if the layout
 * contains information which doesn't have a need to be updated, but is important for binding
 * generation.
 */
public abstract class ItemIncidentBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null; each is set once in the constructor, so
   * callers read it without null checks.
   */
  @NonNull
  public final LinearLayout addressPopUpButton;

  @NonNull
  public final CardView idCardView;

  @NonNull
  public final TextView itemAddressOrComment;

  @NonNull
  public final MaterialButton itemAddressPopUpButton;

  @NonNull
  public final TextView itemExecutor;

  @NonNull
  public final TextView itemPftTime;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTaskNumber;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout pftTime;

  @NonNull
  public final ImageView rIconLaptop;

  @NonNull
  public final ImageView rIconShape;

  @NonNull
  public final TextView rItemAtmID;

  @NonNull
  public final TextView rItemWorkServiceType;

  @NonNull
  public final LinearLayout smallInfoItems;

  @NonNull
  public final LinearLayout statusInfo;

  @NonNull
  public final ConstraintLayout textPreview;

  @NonNull
  public final TableLayout workServiceTypeLayout;

  /**
   * Holds the incident last passed to setIncident; nothing in this class writes it.
   */
  @Bindable
  protected Incident mIncident;

  /**
   * Takes the already mapped views in a fixed order. Swapping two arguments of the same type, such
   * as two TextViews, would still compile but would bind the wrong views.
   */
  protected ItemIncidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressPopUpButton, CardView idCardView, TextView itemAddressOrComment,
      MaterialButton itemAddressPopUpButton, TextView itemExecutor, TextView itemPftTime,
      TextView itemStatus, TextView itemTaskNumber, LinearLayout linearLayout2,
      LinearLayout pftTime, ImageView rIconLaptop, ImageView rIconShape, TextView rItemAtmID,
      TextView rItemWorkServiceType, LinearLayout smallInfoItems, LinearLayout statusInfo,
      ConstraintLayout textPreview, TableLayout workServiceTypeLayout) {
    // The subclass's local field count tells the base how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressPopUpButton = addressPopUpButton;
    this.idCardView = idCardView;
    this.itemAddressOrComment = itemAddressOrComment;
    this.itemAddressPopUpButton = itemAddressPopUpButton;
    this.itemExecutor = itemExecutor;
    this.itemPftTime = itemPftTime;
    this.itemStatus = itemStatus;
    this.itemTaskNumber = itemTaskNumber;
    this.linearLayout2 = linearLayout2;
    this.pftTime = pftTime;
    this.rIconLaptop = rIconLaptop;
    this.rIconShape = rIconShape;
    this.rItemAtmID = rItemAtmID;
    this.rItemWorkServiceType = rItemWorkServiceType;
    this.smallInfoItems = smallInfoItems;
    this.statusInfo = statusInfo;
    this.textPreview = textPreview;
    this.workServiceTypeLayout = workServiceTypeLayout;
  }

  /**
   * Implemented by the subclass; getIncident returns whatever this stored, possibly null.
   */
  public abstract void setIncident(@Nullable Incident incident);

  @Nullable
  public Incident getIncident() {
    return mIncident;
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_incident under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemIncidentBinding>inflateInternal(inflater, R.layout.item_incident, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the view gets no layout params from a container.
    return ViewDataBinding.<ItemIncidentBinding>inflateInternal(inflater, R.layout.item_incident, null, false, component);
  }

  @NonNull
  public static ItemIncidentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ItemIncidentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast fails if that view came from a different layout.
    return (ItemIncidentBinding)bind(component, view, R.layout.item_incident);
  }
}
