/*
 * Static factories return the NavDirections for leaving the notification list. The two local
 * actions follow one pattern: arguments live in a map under the names later used as Bundle keys,
 * the required object is null-checked in both constructor and setter, and getArguments always
 * writes childDestinationId. The global actions forward unchanged to NavHostGraphDirections.
 */
package mk.mcc.android.view.notitifactionlist;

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

/**
 * Directions for the actions that leave NotificationListFragment: local actions to the task and
 * incident details, and the global actions delegated to NavHostGraphDirections.
 */
public class NotificationListFragmentDirections {
  /**
   * Private, so the class is never instantiated; it only groups the factories.
   */
  private NotificationListFragmentDirections() {
  }

  @NonNull
  public static ActionNotificationToTaskDetails actionNotificationToTaskDetails(
      @NonNull IncidentTask incidentTask) {
    // Returns this file's local action type, while actionGlobalTaskDetailsDestination takes the
    // same IncidentTask but returns NavHostGraphDirections' global action with its own id.
    return new ActionNotificationToTaskDetails(incidentTask);
  }

  @NonNull
  public static ActionNotificationToIncidentDetail actionNotificationToIncidentDetail(
      @NonNull Incident incident) {
    return new ActionNotificationToIncidentDetail(incident);
  }

  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask incidentTask) {
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(incidentTask);
  }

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
   * Action to the task details screen. It carries a required incidentTask and an optional
   * childDestinationId (0 when unset).
   */
  public static class ActionNotificationToTaskDetails implements NavDirections {
    /**
     * Raw HashMap keyed by argument name; values are read back with unchecked casts, so each key
     * must only ever hold its own type.
     */
    private final HashMap arguments = new HashMap();

    private ActionNotificationToTaskDetails(@NonNull IncidentTask incidentTask) {
      // The annotation alone does not stop null at runtime, so a null task fails here with
      // IllegalArgumentException.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionNotificationToTaskDetails setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      // Replaces the task in place and returns this, so calls can be chained.
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    @NonNull
    public ActionNotificationToTaskDetails setChildDestinationId(
        int childDestinationId) {
      // Stored boxed; repeated calls keep only the last value.
      this.arguments.put("childDestinationId", childDestinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        // Branch picked from IncidentTask's class, not the value; a Parcelable class always goes
        // to putParcelable.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
        } else {
          // Thrown only when IncidentTask is neither Parcelable nor Serializable; the error
          // surfaces at getArguments, not at construction.
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("childDestinationId")) {
        int childDestinationId = (int) arguments.get("childDestinationId");
        __result.putInt("childDestinationId", childDestinationId);
      } else {
         // Always written, so the receiver of the Bundle finds childDestinationId even when no
         // setter call was made.
         __result.putInt("childDestinationId", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    @SuppressWarnings("unchecked")
    public int getChildDestinationId() {
      // Unboxes the stored Integer when present.
      return arguments.containsKey("childDestinationId") ? (int) arguments.get("childDestinationId") : 0;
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
      ActionNotificationToTaskDetails that = (ActionNotificationToTaskDetails) object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
        return false;
      }
      // Because presence is compared, an action with setChildDestinationId(0) is not equal to one
      // without it, although getArguments gives both the same Bundle.
      if (arguments.containsKey("childDestinationId") != that.arguments.containsKey("childDestinationId")) {
        return false;
      }
      if (getChildDestinationId() != that.getChildDestinationId()) {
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
      // Presence is not hashed, so actions that differ only in presence collide, which the
      // hashCode contract allows; e.g. task hash 2, child id 0, action id a gives
      // 31*(31*(31+2)+0)+a = 31713+a.
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getChildDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset child id renders as childDestinationId=0.
      return "ActionNotificationToTaskDetails(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + ", childDestinationId=" + getChildDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // The graph's id for this action; it also separates actions in equals and feeds the hash.
      return R.id.action_notification_to_taskDetails;
    }
  }

  /**
   * Action to the incident detail screen. It carries a required incident and an optional
   * childDestinationId (0 when unset).
   */
  public static class ActionNotificationToIncidentDetail implements NavDirections {
    /**
     * Same map scheme as the task action, with the key incident instead of incidentTask.
     */
    private final HashMap arguments = new HashMap();

    private ActionNotificationToIncidentDetail(@NonNull Incident incident) {
      // Rejects null at runtime, which @NonNull alone would not do.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public ActionNotificationToIncidentDetail setIncident(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      return this;
    }

    @NonNull
    public ActionNotificationToIncidentDetail setChildDestinationId(
        int childDestinationId) {
      // Any int is accepted and overwrites an earlier value.
      this.arguments.put("childDestinationId", childDestinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("incident")) {
        Incident incident = (Incident) arguments.get("incident");
        // Chosen by Incident's class, not the value: a Parcelable class uses putParcelable,
        // otherwise a Serializable one uses putSerializable.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", Serializable.class.cast(incident));
        } else {
          throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("childDestinationId")) {
        int childDestinationId = (int) arguments.get("childDestinationId");
        __result.putInt("childDestinationId", childDestinationId);
      } else {
         // Writes 0 when unset, so the Bundle always carries the key.
         __result.putInt("childDestinationId", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Incident getIncident() {
      return (Incident) arguments.get("incident");
    }

    @SuppressWarnings("unchecked")
    public int getChildDestinationId() {
      return arguments.containsKey("childDestinationId") ? (int) arguments.get("childDestinationId") : 0;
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
      ActionNotificationToIncidentDetail that = (ActionNotificationToIncidentDetail) object;
      if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
        return false;
      }
      if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
        return false;
      }
      // An explicit 0 and an unset id count as different here, even though both read back as 0.
      if (arguments.containsKey("childDestinationId") != that.arguments.containsKey("childDestinationId")) {
        return false;
      }
      if (getChildDestinationId() != that.getChildDestinationId()) {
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
      // Same 31-based combination; e.g. incident hash 0, child id 3, action id a gives
      // 31*(31*31+3)+a = 29884+a.
      result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
      result = 31 * result + getChildDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the getters, so an unset child id prints as 0.
      return "ActionNotificationToIncidentDetail(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + ", childDestinationId=" + getChildDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Graph id that navigation uses to find this action; it also enters equals and hashCode.
      return R.id.action_notification_to_incidentDetail;
    }
  }
}
