/*
 * Offers, from the filters screen, the same four global navigation actions as the device screen,
 * each delegated unchanged to NavHostGraphDirections; this screen defines no local actions.
 */
package mk.mcc.android.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import mk.mcc.android.NavHostGraphDirections;
import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class FiltersFragmentDirections {
  private FiltersFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLoginDestination() {
    return NavHostGraphDirections.actionGlobalLoginDestination();
  }

  /**
   * Only the task and incident actions take an argument, which is passed on as given.
   */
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
}
