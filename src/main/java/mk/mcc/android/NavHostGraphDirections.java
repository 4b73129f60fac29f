/*
 * Builds the directions for four global navigation actions. Two factories return
 * ActionOnlyNavDirections that hold only an action id. The other two return nested classes that
 * store a required Incident or IncidentTask and an optional childDestinationId in a per-instance
 * HashMap. Setters reject null for the required object and return the same instance for chaining.
 * getArguments copies the map into a new Bundle and writes 0 for an unset childDestinationId,
 * while equals and hashCode compare the stored values and the action id.
 */
package mk.mcc.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.libmcc.response.Incident;
import mk.mcc.libmcc.response.IncidentTask;

public class NavHostGraphDirections {
    /**
     * Private so the class is never instantiated; every entry point is a static factory.
     */
    private NavHostGraphDirections() {
    }

    /**
     * The null check happens in the constructor, so a null incidentTask throws
     * IllegalArgumentException here.
     */
    public static ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
            IncidentTask incidentTask) {
        return new ActionGlobalTaskDetailsDestination(incidentTask);
    }

    /**
     * Needs no arguments, so a plain ActionOnlyNavDirections with the fixed action id is enough.
     */
    public static NavDirections actionGlobalSettingsDestination() {
        return new ActionOnlyNavDirections(R.id.action_global_settingsDestination);
    }

    public static ActionGlobalIncidentDetailDestination actionGlobalIncidentDetailDestination(
            Incident incident) {
        return new ActionGlobalIncidentDetailDestination(incident);
    }

    public static NavDirections actionGlobalLoginDestination() {
        return new ActionOnlyNavDirections(R.id.action_global_loginDestination);
    }

    /**
     * The Incident is required from construction on; childDestinationId is optional and stays
     * absent from the map until its setter runs.
     */
    public static class ActionGlobalIncidentDetailDestination implements NavDirections {
        /**
         * Raw map keyed by argument name; values come back as Object, so each getter casts to the
         * expected type.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private and reached only through the outer factory; the null check here means the map
         * holds a non-null incident from the start.
         */
        private ActionGlobalIncidentDetailDestination(Incident incident) {
            if (incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        /**
         * Keeps the non-null rule of the constructor, so getIncident never returns null.
         */
        public ActionGlobalIncidentDetailDestination setIncident(Incident incident) {
            if (incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
            return this;
        }

        /**
         * The int is boxed to an Integer; any value is accepted, and calling this again replaces
         * the previous entry.
         */
        public ActionGlobalIncidentDetailDestination setChildDestinationId(int childDestinationId) {
            this.arguments.put("childDestinationId", childDestinationId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so edits to a returned Bundle do not reach the
            // map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("incident")) {
                Incident incident = (Incident) arguments.get("incident");
                // Parcelable is checked before Serializable, so a type implementing both goes in
                // as Parcelable; a type implementing neither fails only here, when getArguments
                // runs, not when the direction is built.
                if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
                    __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
                } else if (Serializable.class.isAssignableFrom(Incident.class)) {
                    __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
                } else {
                    throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // An unset id is still written, as 0, so the Bundle always carries this key.
            if (arguments.containsKey("childDestinationId")) {
                __result.putInt("childDestinationId", (int) arguments.get("childDestinationId"));
            } else {
                __result.putInt("childDestinationId", 0);
            }
            return __result;
        }

        public Incident getIncident() {
            return (Incident) arguments.get("incident");
        }

        /**
         * Unboxes the stored Integer. Without a setChildDestinationId call there is no entry, so
         * this returns the 0 that getArguments uses.
         */
        public int getChildDestinationId() {
            return arguments.containsKey("childDestinationId") ? (int) arguments.get("childDestinationId") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalIncidentDetailDestination that = (ActionGlobalIncidentDetailDestination) object;
            // Presence is compared on its own: a direction whose id was never set and one set to 0
            // both report 0 from the getter but are not equal.
            if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
                return false;
            }
            // Null-safe comparison that defers to Incident.equals.
            if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
                return false;
            }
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
            // Combines the fields with the usual 31 multiplier; for an incident hash of 5, id 0
            // and action id A the result is 31*(31*(31+5)+0)+A = 34596+A. Presence of
            // childDestinationId is not hashed, so unset and set-to-0 hash alike while equals
            // still tells them apart, which the hashCode contract allows.
            result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
            result = 31 * result + getChildDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses the getters, so an unset childDestinationId prints as 0.
            return "ActionGlobalIncidentDetailDestination(actionId=" + getActionId() + "){"
                    + "incident=" + getIncident()
                    + ", childDestinationId=" + getChildDestinationId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_incidentDetailDestination;
        }
    }

    /**
     * Same design as the incident direction, with an IncidentTask stored under the key
     * incidentTask.
     */
    public static class ActionGlobalTaskDetailsDestination implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalTaskDetailsDestination(IncidentTask incidentTask) {
            if (incidentTask == null) {
                throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incidentTask", incidentTask);
        }

        public ActionGlobalTaskDetailsDestination setIncidentTask(
                IncidentTask incidentTask) {
            if (incidentTask == null) {
                throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
            }
            // As in the constructor, null is refused, so the stored task stays non-null.
            this.arguments.put("incidentTask", incidentTask);
            return this;
        }

        public ActionGlobalTaskDetailsDestination setChildDestinationId(int childDestinationId) {
            // Replaces any earlier value; the boxed Integer is unboxed again by the getter and by
            // getArguments.
            this.arguments.put("childDestinationId", childDestinationId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("incidentTask")) {
                IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
                // Parcelable wins over Serializable; if IncidentTask implements neither,
                // getArguments throws UnsupportedOperationException each time it is called.
                if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
                    __result.putParcelable("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
                } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
                    __result.putSerializable("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
                } else {
                    throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("childDestinationId")) {
                __result.putInt("childDestinationId", (int) arguments.get("childDestinationId"));
            } else {
                // Keeps the key present in the Bundle even when the setter was never called.
                __result.putInt("childDestinationId", 0);
            }
            return __result;
        }

        public IncidentTask getIncidentTask() {
            return (IncidentTask) arguments.get("incidentTask");
        }

        /**
         * Returns 0 if setChildDestinationId was never called, since the map then holds no
         * entry to unbox.
         */
        public int getChildDestinationId() {
            return arguments.containsKey("childDestinationId") ? (int) arguments.get("childDestinationId") : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalTaskDetailsDestination that = (ActionGlobalTaskDetailsDestination) object;
            if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
                return false;
            }
            if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
                return false;
            }
            // Checked apart from the value, since an absent id and an id of 0 both read as 0
            // through the getter.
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
            // Same 31-based combination as the incident direction; equal objects get equal hashes
            // because every term also takes part in equals.
            result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
            result = 31 * result + getChildDestinationId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads through the getters, so an unset id shows as 0 rather than being left out.
            return "ActionGlobalTaskDetailsDestination(actionId=" + getActionId() + "){"
                    + "incidentTask=" + getIncidentTask()
                    + ", childDestinationId=" + getChildDestinationId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_taskDetailsDestination;
        }
    }
}
