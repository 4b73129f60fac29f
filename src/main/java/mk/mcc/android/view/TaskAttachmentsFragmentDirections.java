/*
 * Builds the navigation actions that can be taken from the task attachments screen. Two nested
 * NavDirections types each carry an IncidentTask, one to the chat destination and one to the
 * device destination. Each keeps the task in a private map, writes it into a Bundle in
 * getArguments, and reports a fixed action id from R.id. The four global actions are passed
 * straight through to NavHostGraphDirections, so callers can reach them from this one class. The
 * nested actions can only be created through the static factory methods, because both of their
 * constructors are private.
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

/**
 * Holds only static factories, and the private constructor keeps the class from being
 * instantiated.
 */
public class TaskAttachmentsFragmentDirections {
  private TaskAttachmentsFragmentDirections() {
  }

  @NonNull
  public static ActionTaskAttachmentsDestinationToChatDestination actionTaskAttachmentsDestinationToChatDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskAttachmentsDestinationToChatDestination(incidentTask);
  }

  @NonNull
  public static ActionTaskAttachmentsDestinationToDeviceDestination actionTaskAttachmentsDestinationToDeviceDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskAttachmentsDestinationToDeviceDestination(incidentTask);
  }

  /**
   * Delegates unchanged to NavHostGraphDirections, so the returned action and its argument
   * handling come from there.
   */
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
   * An action that carries exactly one argument, incidentTask. The constructor and the setter both
   * reject null, so every instance holds a non-null task under that key.
   */
  public static class ActionTaskAttachmentsDestinationToChatDestination implements NavDirections {
    /**
     * Raw map keyed by argument name. Its values are read back with unchecked casts, so this key
     * must only ever hold an IncidentTask.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTaskAttachmentsDestinationToChatDestination(@NonNull IncidentTask incidentTask) {
      // Fails at creation, so a null task never reaches the Bundle built by getArguments.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    /**
     * Replaces the stored task in place and returns this, so calls can be chained before the
     * action is handed to the navigator.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTaskAttachmentsDestinationToChatDestination setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so changing the task afterwards does not alter a
      // Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        // Chooses the Bundle type at runtime. Parcelable is tried first, so a class implementing
        // both interfaces is written with putParcelable. The casts go through Class.cast, so they
        // are checked.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
        } else {
          // Reached only when IncidentTask implements neither interface, since a Bundle cannot
          // hold an arbitrary object.
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskAttachmentsDestinationToChatDestination that = (ActionTaskAttachmentsDestinationToChatDestination) object;
      // Two actions are equal only when they are the same class, agree on whether the task key is
      // present, hold tasks equal by equals, and share the action id.
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the task hash and the action id with the 31 multiplier. For a task hash of 2 and
      // an action id of 7, the result is 31 * (31 + 2) + 7 = 1030. Int overflow simply wraps.
      int result = 1;
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskAttachmentsDestinationToChatDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, used by equals, hashCode and toString.
      return R.id.action_taskAttachmentsDestination_to_chatDestination;
    }
  }

  /**
   * Same contract as the chat action, differing only in the action id it returns. Because equals
   * compares classes, the two action types never match each other.
   */
  public static class ActionTaskAttachmentsDestinationToDeviceDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTaskAttachmentsDestinationToDeviceDestination(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTaskAttachmentsDestinationToDeviceDestination setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
        } else {
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskAttachmentsDestinationToDeviceDestination that = (ActionTaskAttachmentsDestinationToDeviceDestination) object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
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
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskAttachmentsDestinationToDeviceDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_taskAttachmentsDestination_to_deviceDestination;
    }
  }
}
