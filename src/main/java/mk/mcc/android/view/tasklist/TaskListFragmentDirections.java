/*
 * Builds the navigation requests the task list screen can issue. Each static factory returns a
 * NavDirections object that pairs an action id with a map of arguments, and the navigation library
 * reads both through getActionId and getArguments when it navigates. Three nested classes cover
 * the screen's own actions, and their string keys serve as both map keys and Bundle keys. The four
 * global actions are passed straight through to NavHostGraphDirections. Required arguments are
 * taken by the factory and checked for null at once, while optional ones are added later through
 * setters that return the same object for chaining.
 */
package mk.mcc.android.view.tasklist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.android.R;
import mk.mcc.android.utils.TaskType;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

@SuppressWarnings("unused")
public class TaskListFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factories.
   */
  private TaskListFragmentDirections() {
  }

  /**
   * The incident is required and is the only parameter; childDestinationId can be set afterwards
   * on the returned object and otherwise reads as 0.
   */
  @NonNull
  public static ActionTaskListDestinationToIncidentDetailDestination actionTaskListDestinationToIncidentDetailDestination(
      @NonNull Incident incident) {
    return new ActionTaskListDestinationToIncidentDetailDestination(incident);
  }

  @NonNull
  public static ActionTaskListDestinationToTaskDetailsFragment actionTaskListDestinationToTaskDetailsFragment(
      @NonNull IncidentTask incidentTask) {
    return new ActionTaskListDestinationToTaskDetailsFragment(incidentTask);
  }

  /**
   * The filters action takes only a task type and has no optional arguments to set afterwards.
   */
  @NonNull
  public static ActionTaskListDestinationToFiltersDestination actionTaskListDestinationToFiltersDestination(
      @NonNull TaskType taskType) {
    return new ActionTaskListDestinationToFiltersDestination(taskType);
  }

  /**
   * Global actions are declared on the host graph, so this and the next three factories return
   * NavHostGraphDirections' objects unchanged.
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
   * Request to move from the task list to an incident's detail screen; the map holds the required
   * incident and, only once its setter is called, the childDestinationId.
   */
  public static class ActionTaskListDestinationToIncidentDetailDestination implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present, not just its value, matters to
     * getArguments, the getters and equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionTaskListDestinationToIncidentDetailDestination(@NonNull Incident incident) {
      // Checks at run time, since the annotation alone does not stop a caller from passing null.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    /**
     * Replaces the incident and returns this for chaining; the same null check keeps the key from
     * ever holding null.
     */
    @NonNull
    public ActionTaskListDestinationToIncidentDetailDestination setIncident(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      return this;
    }

    /**
     * Stores the id boxed as an Integer; once set the key stays present, even when the value is 0.
     */
    @NonNull
    public ActionTaskListDestinationToIncidentDetailDestination setChildDestinationId(
        int childDestinationId) {
      this.arguments.put("childDestinationId", childDestinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies the map into a fresh Bundle on each call, so later setter calls do not change a
      // Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("incident")) {
        Incident incident = (Incident) arguments.get("incident");
        // Picks the Bundle slot by the declared class, not the runtime object: a Parcelable type,
        // or a null value, goes through putParcelable, a Serializable type through
        // putSerializable, and any other type fails here, when the Bundle is built, rather than
        // when the argument was set.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", Serializable.class.cast(incident));
        } else {
          throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A missing id is written as 0, so the receiver always finds the key; with no
      // setChildDestinationId call the Bundle holds childDestinationId=0.
      if (arguments.containsKey("childDestinationId")) {
        int childDestinationId = (int) arguments.get("childDestinationId");
        __result.putInt("childDestinationId", childDestinationId);
      } else {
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
      // Falls back to 0 when the id was never set, matching the value getArguments writes.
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
      ActionTaskListDestinationToIncidentDetailDestination that = (ActionTaskListDestinationToIncidentDetailDestination) object;
      // The incident key is present from construction on, so in practice this compares the
      // incidents through their own equals, with two nulls counting as equal.
      if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
        return false;
      }
      if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
        return false;
      }
      // Key presence is compared before values, so an object whose id was set to 0 is unequal to
      // one that never set it, even though both getters return 0 and their hash codes match.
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
      // Folds each field in with a factor of 31: with incident hash h, id c and action id a the
      // result is 31*(31*(31+h)+c)+a, so h=0 and c=0 give 29791+a; int overflow wraps.
      int result = 1;
      result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
      result = 31 * result + getChildDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskListDestinationToIncidentDetailDestination(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + ", childDestinationId=" + getChildDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, which the navigation library uses to
      // find the target destination.
      return R.id.action_taskListDestination_to_incidentDetailDestination;
    }
  }

  /**
   * Same shape as the incident-detail action, but carries an IncidentTask under the key
   * incidentTask.
   */
  public static class ActionTaskListDestinationToTaskDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null at once, so the incidentTask key is present and non-null from construction on.
     */
    private ActionTaskListDestinationToTaskDetailsFragment(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ActionTaskListDestinationToTaskDetailsFragment setIncidentTask(
        @NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    @NonNull
    public ActionTaskListDestinationToTaskDetailsFragment setChildDestinationId(
        int childDestinationId) {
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
        // Same choice as for the incident: a Parcelable IncidentTask is stored with putParcelable,
        // a Serializable one with putSerializable, and any other type throws while the Bundle is
        // built.
        if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
          __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
        } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
          __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
        } else {
          throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset id defaults to 0 here and in getChildDestinationId, so both views of the argument
      // agree.
      if (arguments.containsKey("childDestinationId")) {
        int childDestinationId = (int) arguments.get("childDestinationId");
        __result.putInt("childDestinationId", childDestinationId);
      } else {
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
      ActionTaskListDestinationToTaskDetailsFragment that = (ActionTaskListDestinationToTaskDetailsFragment) object;
      if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
        return false;
      }
      if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
        return false;
      }
      // As in the incident action, an id explicitly set to 0 and an id never set make two objects
      // unequal.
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
      // With task hash h, id c and action id a this yields 31*(31*(31+h)+c)+a.
      result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
      result = 31 * result + getChildDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskListDestinationToTaskDetailsFragment(actionId=" + getActionId() + "){"
          + "incidentTask=" + getIncidentTask()
          + ", childDestinationId=" + getChildDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Distinct action id, so two classes with equal arguments still compare and hash
      // differently.
      return R.id.action_taskListDestination_to_taskDetailsFragment;
    }
  }

  /**
   * Carries only the required task type and no childDestinationId, so its Bundle holds just
   * taskType.
   */
  public static class ActionTaskListDestinationToFiltersDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTaskListDestinationToFiltersDestination(@NonNull TaskType taskType) {
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskType", taskType);
    }

    @NonNull
    public ActionTaskListDestinationToFiltersDestination setTaskType(@NonNull TaskType taskType) {
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskType", taskType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("taskType")) {
        TaskType taskType = (TaskType) arguments.get("taskType");
        // A Parcelable TaskType goes through putParcelable and a Serializable one through
        // putSerializable; a type that is neither throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(TaskType.class) || taskType == null) {
          __result.putParcelable("taskType", Parcelable.class.cast(taskType));
        } else if (Serializable.class.isAssignableFrom(TaskType.class)) {
          __result.putSerializable("taskType", Serializable.class.cast(taskType));
        } else {
          throw new UnsupportedOperationException(TaskType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TaskType getTaskType() {
      return (TaskType) arguments.get("taskType");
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
      ActionTaskListDestinationToFiltersDestination that = (ActionTaskListDestinationToFiltersDestination) object;
      // Only one argument exists, so equality comes down to the task types' own equals plus the
      // action id.
      if (arguments.containsKey("taskType") != that.arguments.containsKey("taskType")) {
        return false;
      }
      if (getTaskType() != null ? !getTaskType().equals(that.getTaskType()) : that.getTaskType() != null) {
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
      // With task type hash h and action id a this gives 31*(31+h)+a; h=0 gives 961+a.
      result = 31 * result + (getTaskType() != null ? getTaskType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTaskListDestinationToFiltersDestination(actionId=" + getActionId() + "){"
          + "taskType=" + getTaskType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Target action for the filters screen; NavController resolves the destination from this id.
      return R.id.action_taskListDestination_to_filtersDestination;
    }
  }
}
