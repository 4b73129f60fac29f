/*
 * Static factories build the NavDirections used to leave the history parent screen. The local
 * action stores its arguments in a map keyed by the same names its Bundle uses, rejects a null
 * incident when set, and fills in the optional child destination id when the Bundle is built. The
 * global actions are plain forwards, so their argument rules are those of NavHostGraphDirections.
 */
package mk.mcc.android.view.history;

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
 * Directions for the actions that leave HistoryParentFragment: a local action to the incident
 * details, and the global actions delegated to NavHostGraphDirections.
 */
public class HistoryParentFragmentDirections {
  /**
   * Private: the class only holds static factories.
   */
  private HistoryParentFragmentDirections() {
  }

  @NonNull
  public static ActionHistoryFragmentToIncidentDetailDestination actionHistoryFragmentToIncidentDetailDestination(
      @NonNull Incident incident) {
    return new ActionHistoryFragmentToIncidentDetailDestination(incident);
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
   * Action to the incident detail screen. It carries a required incident and an optional
   * childDestinationId (0 when unset).
   */
  public static class ActionHistoryFragmentToIncidentDetailDestination implements NavDirections {
    /**
     * Raw map of argument name to value; the same key strings appear in getArguments, the getters
     * and equals, so a rename must touch all of them.
     */
    private final HashMap arguments = new HashMap();

    private ActionHistoryFragmentToIncidentDetailDestination(@NonNull Incident incident) {
      // @NonNull is not enforced at runtime, so null is rejected here with
      // IllegalArgumentException.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public ActionHistoryFragmentToIncidentDetailDestination setIncident(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      return this;
    }

    @NonNull
    public ActionHistoryFragmentToIncidentDetailDestination setChildDestinationId(
        int childDestinationId) {
      // Boxed into the map; a later call overwrites the value, and any int, negatives included, is
      // kept as is.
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
        // Decided by Incident's declared type, not by the value: a Parcelable class always takes
        // putParcelable, which is also the path for a null value.
        if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
          __result.putParcelable("incident", Parcelable.class.cast(incident));
        } else if (Serializable.class.isAssignableFrom(Incident.class)) {
          __result.putSerializable("incident", Serializable.class.cast(incident));
        } else {
          // Only when Incident is neither Parcelable nor Serializable, so the failure appears when
          // the Bundle is built rather than when the action is created.
          throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("childDestinationId")) {
        int childDestinationId = (int) arguments.get("childDestinationId");
        __result.putInt("childDestinationId", childDestinationId);
      } else {
         // The key is always written, so an action built with only an incident yields a Bundle of
         // that incident plus childDestinationId 0.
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
      ActionHistoryFragmentToIncidentDetailDestination that = (ActionHistoryFragmentToIncidentDetailDestination) object;
      if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
        return false;
      }
      if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
        return false;
      }
      // Presence is compared as well as value, so an action with setChildDestinationId(0) differs
      // from one where it was never called, even though both build the same Bundle.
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
      // Presence is left out of the hash, so those two actions still hash alike; with incident
      // hash 0, child id 5 and action id a the result is 31*(31*31+5)+a = 29946+a, wrapping on int
      // overflow.
      result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
      result = 31 * result + getChildDestinationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHistoryFragmentToIncidentDetailDestination(actionId=" + getActionId() + "){"
          + "incident=" + getIncident()
          + ", childDestinationId=" + getChildDestinationId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Navigation looks this action up in the graph by this id, and equals and hashCode also
      // compare it.
      return R.id.action_historyFragment_to_incidentDetailDestination;
    }
  }
}
