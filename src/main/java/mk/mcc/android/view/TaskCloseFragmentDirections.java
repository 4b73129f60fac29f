/*
 * Offers the actions available from the task close screen, each passed unchanged to
 * NavHostGraphDirections. The class adds no actions or arguments of its own.
 */
package mk.mcc.android.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class TaskCloseFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private TaskCloseFragmentDirections() {
  }

  /**
   * Returns the global task details action, built with the given task.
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
}
