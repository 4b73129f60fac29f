/*
 * Builds the navigation actions that lead away from the incident device screen. Two
 * screen-specific actions each carry one required Incident, and the remaining methods forward to
 * the graph-wide actions in NavHostGraphDirections. Every factory returns a NavDirections:
 * getActionId picks the navigation-graph action and getArguments supplies the destination's
 * inputs, so the result can be passed to NavController.navigate. The two nested action classes
 * keep their Incident in a private map under the key "incident" and turn it into a Bundle only
 * when getArguments is called.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class IncidentDeviceFragmentDirections {
  /**
   * Private constructor; the class offers only static factories.
   */
  private IncidentDeviceFragmentDirections() {
  }

  /**
   * A null incident is rejected by the action's constructor, so any action returned here already
   * holds its required argument.
   */
  @NonNull
  public static ActionIncidentDeviceDestinationToIncidentChatDestination actionIncidentDeviceDestinationToIncidentChatDestination(
      @NonNull Incident incident) {
    return new ActionIncidentDeviceDestinationToIncidentChatDestination(incident);
  }

  @NonNull
  public static ActionIncidentDeviceDestinationToIncidentAttachmentsDestination actionIncidentDeviceDestinationToIncidentAttachmentsDestination(
      @NonNull Incident incident) {
    return new ActionIncidentDeviceDestinationToIncidentAttachmentsDestination(incident);
  }

  /**
   * Only forwards to NavHostGraphDirections, so the returned action and its argument handling are
   * defined there.
   */
  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask incidentTask) {
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(incidentTask);
  }

  /**
   * The settings and login actions take no arguments, so they come back as plain NavDirections.
   */
  @NonNull
  public static NavDirections actionGlobalSettingsDestination() {
    return NavHostGraphDirections.actionGlobalSettingsDestination();
  }

  @NonNull
  public static NavHostGraphDirections.ActionGlobalIncidentDetailDestination actionGlobalIncidentDetailDestination(
      @NonNull Incident incident) {
    return NavHostGraphDirections.actionGlobalIncidentDetailDestination(incident);
  }

  @NonNull
  public static NavDirections actionGlobalLoginDestination() {
    return NavHostGraphDirections.actionGlobalLoginDestination();
  }

  /**
   * Action to the incident chat screen. The constructor fills the map, setIncident can replace the
   * value, and getArguments, equals, hashCode and toString all read it back through getIncident.
   */
  public static class ActionIncidentDeviceDestinationToIncidentChatDestination implements NavDirections {
    /**
     * Raw map from argument name to value; "incident" is present from construction on, and both
     * writers reject null.
     */
    private final HashMap arguments = new HashMap();

    private ActionIncidentDeviceDestinationToIncidentChatDestination(@NonNull Incident incident) {
      // The @NonNull annotation is not enforced at run time, so the null check throws
      // IllegalArgumentException explicitly.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public ActionIncidentDeviceDestinationToIncidentChatDestination setIncident(
        @NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      // Returns this for chaining, e.g.
      // actionIncidentDeviceDestinationToIncidentChatDestination(a).setIncident(b) yields an
      // action carrying b.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("incident")) {
        Incident incident = (Incident) arguments.get("incident");
        // The branch depends on the declared Incident type, not the runtime object. A Parcelable
        // type is stored with putParcelable, otherwise a Serializable type with putSerializable,
        // and a type that is neither throws UnsupportedOperationException when the arguments are
        // requested.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", Serializable.class.cast(incident));
        } else {
          throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Incident getIncident() {
      return (Incident) arguments.get("incident");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidentDeviceDestinationToIncidentChatDestination that = (ActionIncidentDeviceDestinationToIncidentChatDestination) object;
      // Key presence is compared first, then the Incident with a null-safe equals, then the action
      // id, so equal actions target the same destination with equal incidents.
      if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
        return false;
      }
      if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields that equals compares with the 31 multiplier; an incident hash of 7 and
      // action id 5 give 31*(31*1+7)+5 = 1183.
      result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncidentDeviceDestinationToIncidentChatDestination(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + "}";
    }

    @Override
    public int getActionId() {
      // A resource constant, the same for every instance, that selects the graph action to the
      // chat screen.
      return R.id.action_incidentDeviceDestination_to_incidentChatDestination;
    }
  }

  /**
   * Same shape as the chat action but leads to the attachments screen; getClass differs, so equals
   * never matches a chat action even with the same Incident.
   */
  public static class ActionIncidentDeviceDestinationToIncidentAttachmentsDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIncidentDeviceDestinationToIncidentAttachmentsDestination(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public ActionIncidentDeviceDestinationToIncidentAttachmentsDestination setIncident(
        @NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("incident")) {
        Incident incident = (Incident) arguments.get("incident");
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", Serializable.class.cast(incident));
        } else {
          throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Incident getIncident() {
      return (Incident) arguments.get("incident");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidentDeviceDestinationToIncidentAttachmentsDestination that = (ActionIncidentDeviceDestinationToIncidentAttachmentsDestination) object;
      if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
        return false;
      }
      if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncidentDeviceDestinationToIncidentAttachmentsDestination(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_incidentDeviceDestination_to_incidentAttachmentsDestination;
    }
  }
}
