/*
 * Provides the navigation actions that lead away from the incident detail screen, each as a
 * NavDirections value pairing an action resource id with an argument Bundle. Three nested classes
 * cover the local moves to the attachments, device and chat screens. Each of them keeps a required
 * Incident in a HashMap and turns it into a Bundle only when getArguments is called. The global
 * actions for task details, settings, incident detail and login are not built here; they delegate
 * to NavHostGraphDirections, so callers can reach every outgoing route through this one class.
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

public class IncidentDetailFragmentDirections {
  /**
   * Has no instances, because every entry point is static.
   */
  private IncidentDetailFragmentDirections() {
  }

  @NonNull
  public static ActionIncidentDetailFragmentToIncidentAttachmentsFragment actionIncidentDetailFragmentToIncidentAttachmentsFragment(
      @NonNull Incident incident) {
    // The action's constructor is private, so this factory is the only way to create it, and it
    // throws on a null incident.
    return new ActionIncidentDetailFragmentToIncidentAttachmentsFragment(incident);
  }

  @NonNull
  public static ActionIncidentDetailFragmentToIncidentDeviceFragment actionIncidentDetailFragmentToIncidentDeviceFragment(
      @NonNull Incident incident) {
    return new ActionIncidentDetailFragmentToIncidentDeviceFragment(incident);
  }

  @NonNull
  public static ActionIncidentDetailFragmentToIncidentChatFragment actionIncidentDetailFragmentToIncidentChatFragment(
      @NonNull Incident incident) {
    return new ActionIncidentDetailFragmentToIncidentChatFragment(incident);
  }

  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask task) {
    // Delegates to the graph-wide action, and the returned type belongs to NavHostGraphDirections
    // rather than to this class.
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(task);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsDestination() {
    // Takes no arguments, so a plain NavDirections is enough for the caller.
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
   * Moves to the attachments screen. The incident is kept in the map and marshalled only in
   * getArguments, so a setIncident call made before navigating replaces what is sent.
   */
  public static class ActionIncidentDetailFragmentToIncidentAttachmentsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionIncidentDetailFragmentToIncidentAttachmentsFragment(@NonNull Incident incident) {
      // A null incident raises IllegalArgumentException here instead of failing later while the
      // Bundle is being built.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIncidentDetailFragmentToIncidentAttachmentsFragment setIncident(
        @NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier incident and returns this so calls can be chained.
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
        // The test is made on Incident.class, so every call takes the same branch; a null value
        // would pass through putParcelable as null.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
        } else {
          // Reached only when Incident is neither Parcelable nor Serializable, in which case it
          // could not be carried in a Bundle.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidentDetailFragmentToIncidentAttachmentsFragment that = (ActionIncidentDetailFragmentToIncidentAttachmentsFragment) object;
      // Checks whether the key is present before comparing the values, so an action without an
      // incident never equals one that has one.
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
      // Mixes the incident hash with the fixed action id; an incident hash of 7 gives
      // 31*(31*1+7)+id = 1178+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id before the braces so logs show which route the arguments belong to.
      return "ActionIncidentDetailFragmentToIncidentAttachmentsFragment(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation graph looks up this resource id to find the destination and any transition
      // set on the action.
      return R.id.action_incidentDetailFragment_to_incidentAttachmentsFragment;
    }
  }

  /**
   * Built the same way as the attachments action but aimed at the device screen, whose
   * IncidentDeviceFragmentArgs reads the same "incident" key that getArguments writes.
   */
  public static class ActionIncidentDetailFragmentToIncidentDeviceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionIncidentDetailFragmentToIncidentDeviceFragment(@NonNull Incident incident) {
      // Rejects null up front, so getArguments can assume an incident is stored.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIncidentDetailFragmentToIncidentDeviceFragment setIncident(
        @NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored incident and returns this so calls can be chained.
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
        // The Parcelable path wins whenever Incident implements it, even if it is also
        // Serializable.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
        } else {
          // Throws only if Incident can be neither parcelled nor serialized.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidentDetailFragmentToIncidentDeviceFragment that = (ActionIncidentDetailFragmentToIncidentDeviceFragment) object;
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
      // The action id enters the hash, so this action and the attachments action hash differently
      // for the same incident unless their ids coincide.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncidentDetailFragmentToIncidentDeviceFragment(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action that leads from the detail screen to the device screen.
      return R.id.action_incidentDetailFragment_to_incidentDeviceFragment;
    }
  }

  /**
   * Built the same way as the other two actions but aimed at the chat screen, with the same single
   * required incident.
   */
  public static class ActionIncidentDetailFragmentToIncidentChatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionIncidentDetailFragmentToIncidentChatFragment(@NonNull Incident incident) {
      // Rejects a null incident at construction, so every instance starts with one stored.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIncidentDetailFragmentToIncidentChatFragment setIncident(
        @NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier incident and returns this so calls can be chained.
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
        // Picks Parcelable or Serializable from the declared class, not from the runtime object.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
        } else {
          // Reached only if Incident implements neither interface, in which case no Bundle form
          // exists.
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionIncidentDetailFragmentToIncidentChatFragment that = (ActionIncidentDetailFragmentToIncidentChatFragment) object;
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
      // An incident hash of 0, which getIncident gives for a null value, leaves 961+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIncidentDetailFragmentToIncidentChatFragment(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action that leads from the detail screen to the chat screen.
      return R.id.action_incidentDetailFragment_to_incidentChatFragment;
    }
  }
}
