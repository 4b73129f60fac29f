/*
 * Builds the navigation requests that leave the task details screen. Five static factories each
 * wrap an IncidentTask in an action object that pairs a fixed R.id action id with a private
 * argument map. Four more factories hand off to NavHostGraphDirections for app-wide destinations.
 * Every action object implements NavDirections, the type accepted by androidx.navigation's
 * NavController.navigate, which reads getActionId and getArguments. A caller gets an action here,
 * may replace its task through the chaining setter, and then passes it on; the Bundle is only
 * built when getArguments is called.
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

public class TaskDetailsFragmentDirections {
  /**
   * The private constructor blocks instantiation, so the class serves only as a holder for its
   * static factory methods.
   */
  private TaskDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionTaskDetailsFragmentToTaskCloseFragment actionTaskDetailsFragmentToTaskCloseFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskDetailsFragmentToTaskCloseFragment(incidentTask);
  }

  @NonNull
  public static ActionTaskDetailsFragmentToChatFragment actionTaskDetailsFragmentToChatFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskDetailsFragmentToChatFragment(incidentTask);
  }

  @NonNull
  public static ActionTaskDetailsFragmentToTaskAttachmentsFragment actionTaskDetailsFragmentToTaskAttachmentsFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskDetailsFragmentToTaskAttachmentsFragment(incidentTask);
  }

  @NonNull
  public static ActionTaskDetailsFragmentToHistoryFragment actionTaskDetailsFragmentToHistoryFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskDetailsFragmentToHistoryFragment(incidentTask);
  }

  @NonNull
  public static ActionTaskDetailsFragmentToDeviceFragment actionTaskDetailsFragmentToDeviceFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskDetailsFragmentToDeviceFragment(incidentTask);
  }

  /**
   * The four global factories below keep no state of their own and return exactly what
   * NavHostGraphDirections builds, so those destinations are reachable from this screen without
   * local action ids.
   */
  @NonNull
  public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
      @NonNull IncidentTask incidentTask) {
    return NavHostGraphDirections.actionGlobalTaskDetailsDestination(incidentTask);
  }

  /**
   * Settings and login take no argument, so a plain NavDirections comes back instead of a typed
   * action class with a setter.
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
   * Request to move to the task close screen; the action id is fixed, and the only variable part
   * is the task held in the map.
   */
  public static class ActionTaskDetailsFragmentToTaskCloseFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. Every write uses the key "incidentTask" and nothing
     * removes it, so after construction it always holds exactly one entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionTaskDetailsFragmentToTaskCloseFragment(@NonNull IncidentTask incidentTask) {
      // This explicit check is what enforces the non-null rule, since the annotation is not
      // checked at runtime.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    /**
     * Overwrites the single map entry, because it reuses the same key, and returns this so calls
     * can be chained before navigating; null is rejected the same way as in the constructor.
     */
    @NonNull
    public ActionTaskDetailsFragmentToTaskCloseFragment setIncidentTask(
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
      // A fresh Bundle is built on every call, so changes a caller makes to the returned Bundle
      // never reach the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        // The storage type is chosen by testing the IncidentTask class, not the instance. If
        // IncidentTask implements Parcelable, putParcelable is used; if it implements only
        // Serializable, putSerializable is used; if it implements neither,
        // UnsupportedOperationException is thrown when the arguments are read, not when the action
        // is built.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
        } else {
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      // Unchecked cast of whatever the constructor or the setter last stored.
      return (IncidentTask) arguments.get("incidentTask");
    }

    /**
     * For two instances of this class the action id test always passes, so equality comes down to
     * whether their tasks are equal by IncidentTask.equals.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskDetailsFragmentToTaskCloseFragment that = (ActionTaskDetailsFragmentToTaskCloseFragment)object;
      // Key presence is compared on its own because HashMap.get returns null both for a missing
      // key and for a stored null.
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
      // Uses the usual 31-multiplier fold. With a task hash h and action id a, the result is 31 *
      // (31 + h) + a = 961 + 31h + a, wrapping on int overflow; for example h = 2 gives 1023 + a.
      int result = 1;
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the numeric action id and relies on IncidentTask's own toString for the
      // task part.
      return "ActionTaskDetailsFragmentToTaskCloseFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id ties this object to one action entry in the navigation graph; equals and
      // hashCode both depend on it.
      return R.id.action_taskDetailsFragment_to_taskCloseFragment;
    }
  }

  /**
   * Request to move to the chat screen for a task; it has the same structure as the close action
   * but carries its own action id.
   */
  public static class ActionTaskDetailsFragmentToChatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Construction fails fast on null, so every instance holds a task from the start.
     */
    private ActionTaskDetailsFragmentToChatFragment(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    /**
     * Replaces the task in place; the instance is changed rather than copied.
     */
    @NonNull
    public ActionTaskDetailsFragmentToChatFragment setIncidentTask(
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
        // Because Parcelable.class.cast(null) returns null instead of throwing, a null value would
        // be stored through putParcelable.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskDetailsFragmentToChatFragment that = (ActionTaskDetailsFragmentToChatFragment)object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      // Content equality here depends entirely on how IncidentTask defines equals; two distinct
      // task objects count as the same only if that method says so.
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
      // Equal actions give equal hashes only as long as IncidentTask's hashCode agrees with its
      // equals.
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskDetailsFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // Distinct from the other action ids in this class, so a chat action never equals a close
      // action even when both hold the same task, because the getClass test already separates
      // them.
      return R.id.action_taskDetailsFragment_to_chatFragment;
    }
  }

  /**
   * Request to move to the attachments screen for a task, carrying the task under the same
   * argument key as the other actions.
   */
  public static class ActionTaskDetailsFragmentToTaskAttachmentsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The task is required at construction; there is no constructor without arguments.
     */
    private ActionTaskDetailsFragmentToTaskAttachmentsFragment(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionTaskDetailsFragmentToTaskAttachmentsFragment setIncidentTask(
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
        // If IncidentTask implements both interfaces, the Parcelable branch wins because it is
        // tested first.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskDetailsFragmentToTaskAttachmentsFragment that = (ActionTaskDetailsFragmentToTaskAttachmentsFragment)object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      // A null task on one side only returns false here; both null counts as a match.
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
      return "ActionTaskDetailsFragmentToTaskAttachmentsFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // This fixed id is what NavController looks up in the graph when the action is used.
      return R.id.action_taskDetailsFragment_to_taskAttachmentsFragment;
    }
  }

  /**
   * Request to move to the history screen for a task.
   */
  public static class ActionTaskDetailsFragmentToHistoryFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Same null rule as the other actions: an IllegalArgumentException with the argument name in
     * its message.
     */
    private ActionTaskDetailsFragmentToHistoryFragment(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionTaskDetailsFragmentToHistoryFragment setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      // Because the key never changes, calling the setter twice leaves only the second task.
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
        // The branch choice is fixed by the IncidentTask class, so every call takes the same path
        // for every instance.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskDetailsFragmentToHistoryFragment that = (ActionTaskDetailsFragmentToHistoryFragment)object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      // Compares through the getters, so both sides go through the same unchecked cast.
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
      return "ActionTaskDetailsFragmentToHistoryFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // The history destination id, which returns the same value on every call.
      return R.id.action_taskDetailsFragment_to_historyFragment;
    }
  }

  /**
   * Request to move to the device screen for a task.
   */
  public static class ActionTaskDetailsFragmentToDeviceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTaskDetailsFragmentToDeviceFragment(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      // The map entry written here is the only source that getArguments, equals and hashCode read
      // from.
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionTaskDetailsFragmentToDeviceFragment setIncidentTask(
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
      // An empty map would give an empty Bundle, but the constructor makes sure the key is always
      // present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("incidentTask")) {
        IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTaskDetailsFragmentToDeviceFragment that = (ActionTaskDetailsFragmentToDeviceFragment)object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      // The getClass test above guarantees that the cast succeeded and that both sides share the
      // same action id.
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
      return "ActionTaskDetailsFragmentToDeviceFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + "}";
    }

    @Override
    public int getActionId() {
      // The device destination id; it is the last of the five action ids in this class.
      return R.id.action_taskDetailsFragment_to_deviceFragment;
    }
  }
}
