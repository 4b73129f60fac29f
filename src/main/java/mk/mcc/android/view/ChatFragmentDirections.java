/*
 * Supplies the navigation actions available from the chat screen as NavDirections objects. Two
 * local actions, to the task attachments screen and to the device screen, each carry a required
 * IncidentTask and report their own fixed action id. The other static methods hand off to
 * NavHostGraphDirections for app-wide actions to task details, settings, incident details and
 * login. Each local action keeps its task in a private map and turns it into a Bundle through
 * getArguments. The navigation controller then hands that Bundle to the destination, where an Args
 * class such as DeviceFragmentArgs reads it back under "incidentTask".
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

public class ChatFragmentDirections {
  /**
   * Private constructor, so the class serves only through its static factories.
   */
  private ChatFragmentDirections() {
  }

  /**
   * Returns a new mutable action on each call. The constructor throws IllegalArgumentException if
   * the task is null.
   */
  @NonNull
  public static ActionChatDestinationToTaskAttachmentsDestination actionChatDestinationToTaskAttachmentsDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionChatDestinationToTaskAttachmentsDestination(incidentTask);
  }

  @NonNull
  public static ActionChatDestinationToDeviceDestination actionChatDestinationToDeviceDestination(
      @NonNull IncidentTask incidentTask) {
    return new ActionChatDestinationToDeviceDestination(incidentTask);
  }

  /**
   * Delegates to the graph-wide action, so code on this screen does not need to reach
   * NavHostGraphDirections directly. The returned object and its action id come from there.
   */
  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask incidentTask) {
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(incidentTask);
  }

  /**
   * Settings and login take no arguments, so a plain NavDirections is returned.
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
   * Action to the task attachments screen. Its task can be replaced with setIncidentTask before
   * navigating, but its action id is fixed.
   */
  public static class ActionChatDestinationToTaskAttachmentsDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances are made only through the static factory. Rejects null before storing,
     * keeping the non-null rule the receiving side checks.
     */
    private ActionChatDestinationToTaskAttachmentsDestination(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    /**
     * Returns this so calls can be chained. Null is refused here as well as in the constructor.
     */
    @NonNull
    public ActionChatDestinationToTaskAttachmentsDestination setIncidentTask(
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
      // A fresh Bundle is built on every call, so changing the task afterwards affects only later
      // calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        // Prefers putParcelable when IncidentTask is Parcelable and falls back to putSerializable.
        // It throws if the type supports neither.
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
    @IdRes
    public int getActionId() {
      // Fixed resource id of this action in the navigation graph. It also takes part in equals and
      // hashCode.
      return R.id.action_chatDestination_to_taskAttachmentsDestination;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChatDestinationToTaskAttachmentsDestination that = (ActionChatDestinationToTaskAttachmentsDestination) object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      // Requires equal tasks, compared with IncidentTask.equals, with a null on both sides also
      // counting as a match.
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
      // Combines the task hash h and the action id a as 31*(31+h)+a. For example, h = 0 gives
      // 961+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id in the text so log output tells the two action types apart even when
      // they carry the same task.
      return "ActionChatDestinationToTaskAttachmentsDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }
  }

  /**
   * Action to the device screen, built the same way as the attachments action and differing only
   * in name and action id.
   */
  public static class ActionChatDestinationToDeviceDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before storing, as DeviceFragmentArgs.fromBundle would also refuse a null task.
     */
    private ActionChatDestinationToDeviceDestination(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionChatDestinationToDeviceDestination setIncidentTask(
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
        // Same serialisation choice as the attachments action. DeviceFragmentArgs.fromBundle
        // accepts either form under "incidentTask".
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
    @IdRes
    public int getActionId() {
      // Distinct from the attachments action id, which keeps the two actions' equality and hashing
      // separate.
      return R.id.action_chatDestination_to_deviceDestination;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionChatDestinationToDeviceDestination that = (ActionChatDestinationToDeviceDestination) object;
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
      // The action id is folded in last, so two device actions with equal tasks hash the same.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionChatDestinationToDeviceDestination(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }
  }
}
