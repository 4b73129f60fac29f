/*
 * Builds the navigation actions that can be started from the device screen. The four global
 * actions are passed straight through to NavHostGraphDirections. The two local actions each return
 * an object that holds one IncidentTask in a map under the key "incidentTask". When such an object
 * is passed to NavController.navigate, its getActionId picks the action and its getArguments
 * supplies the Bundle the target screen reads. The target screen must therefore read the task back
 * under that same key.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class DeviceFragmentDirections {
  /**
   * Private so the class is never instantiated; it only holds static factory methods.
   */
  private DeviceFragmentDirections() {
  }

  /**
   * The global actions add nothing of their own: each returns whatever the matching
   * NavHostGraphDirections factory returns, so their ids and arguments are defined there.
   */
  @NonNull
  public static NavDirections actionGlobalLoginDestination() {
    return NavHostGraphDirections.actionGlobalLoginDestination();
  }

  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask task) {
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(task);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsDestination() {
    return NavHostGraphDirections.actionGlobalSettingsDestination();
  }

  @NonNull
  public static NavHostGraphDirections.ActionGlobalIncidentDetailDestination actionGlobalIncidentDetailDestination(
      @NonNull Incident selectedIncident) {
    return NavHostGraphDirections.actionGlobalIncidentDetailDestination(selectedIncident);
  }

  /**
   * Returns a new action on every call; the constructor rejects a null task, so a returned action
   * always holds a task.
   */
  @NonNull
  public static ActionDeviceDestinationToTaskAttachmentsDestination actionDeviceDestinationToTaskAttachmentsDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionDeviceDestinationToTaskAttachmentsDestination(incidentTask);
  }

  /**
   * Works like the attachments factory but targets the chat action id; the argument key is again
   * "incidentTask".
   */
  @NonNull
  public static ActionDeviceDestinationToChatDestination actionDeviceDestinationToChatDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionDeviceDestinationToChatDestination(incidentTask);
  }

  /**
   * Action with one required argument kept under "incidentTask"; its id comes from getActionId and
   * never depends on the stored task.
   */
  public static class ActionDeviceDestinationToTaskAttachmentsDestination implements NavDirections {
    /**
     * Raw map from argument name to value; only the key "incidentTask" is ever written, by the
     * constructor and by setIncidentTask.
     */
    private final HashMap arguments = new HashMap();

    private ActionDeviceDestinationToTaskAttachmentsDestination(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    /**
     * Replaces the stored task and returns this action so calls can be chained; a null task is
     * refused with the same exception as in the constructor.
     */
    @NonNull
    public ActionDeviceDestinationToTaskAttachmentsDestination setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    /**
     * Copies the task into a new Bundle on each call. The write method is chosen from the declared
     * IncidentTask class: Parcelable wins over Serializable. A class that is neither throws
     * UnsupportedOperationException here, when the arguments are read, not when the action is
     * built.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        // A null value also takes the Parcelable branch, since casting null succeeds for any type.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __outArgs.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __outArgs.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
        } else {
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArgs;
    }

    /**
     * Returns the value held in the map; the constructor and setter never store null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    /**
     * Two actions are equal when they are of the same class, both hold or both lack the key, hold
     * equal tasks (or both null), and carry the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceDestinationToTaskAttachmentsDestination that = (ActionDeviceDestinationToTaskAttachmentsDestination) object;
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

    /**
     * Combines the task hash and the action id with the multiplier 31, using the same fields as
     * equals. For a task hash of 5: 31*1+5 = 36, then 36*31 + id = 1116 + id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceDestinationToTaskAttachmentsDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    /**
     * Resource id of the navigation action in the app's graph; navigating with this object follows
     * that action.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deviceDestination_to_taskAttachmentsDestination;
    }
  }

  /**
   * Same shape as the attachments action; only the name printed by toString and the id from
   * getActionId differ.
   */
  public static class ActionDeviceDestinationToChatDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null task is rejected here as well, so the action always starts with a task in its map.
     */
    private ActionDeviceDestinationToChatDestination(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionDeviceDestinationToChatDestination setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    /**
     * Makes the same Parcelable-then-Serializable choice as the attachments action, based on the
     * declared IncidentTask class.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __outArgs.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __outArgs.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
        } else {
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArgs;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    /**
     * Equality needs the same class, the same key presence, equal tasks and the same chat action
     * id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeviceDestinationToChatDestination that = (ActionDeviceDestinationToChatDestination) object;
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

    /**
     * Uses the same 31-based combination as the attachments action, so equal chat actions give
     * equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDeviceDestinationToChatDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    /**
     * Fixed id of the chat action, so two chat actions can differ only by their task.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_deviceDestination_to_chatDestination;
    }
  }
}
