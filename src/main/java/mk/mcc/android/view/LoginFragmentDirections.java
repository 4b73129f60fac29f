/*
 * Provides the navigation actions available from the login screen. One argument-free action leads
 * to the task list and is built directly from its resource id, and the other methods forward to
 * the graph-wide task-details, settings, incident-detail and login actions in
 * NavHostGraphDirections.
 */
package mk.mcc.android.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class LoginFragmentDirections {
  /**
   * Private constructor; every member is static.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToTaskListFragment() {
    // ActionOnlyNavDirections carries only the action id and no arguments, which matches an action
    // that passes none.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_taskListFragment);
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
}
