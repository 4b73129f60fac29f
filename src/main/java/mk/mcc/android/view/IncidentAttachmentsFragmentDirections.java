/*
 * Builds the navigation actions available from the incident attachments screen. The actions to the
 * device and chat destinations are nested NavDirections classes. Each holds the required Incident
 * in a map and turns it into a Bundle when the navigator asks for arguments. The other factory
 * methods forward to the graph-wide actions in NavHostGraphDirections. A caller takes an action
 * from a static factory, may replace the incident with its setter, then hands the object to a
 * NavController, which reads getActionId and getArguments.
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

public class IncidentAttachmentsFragmentDirections {
    /**
     * A private constructor with no other instance members leaves the class as a holder of static
     * factories; no instance is ever created.
     */
    private IncidentAttachmentsFragmentDirections() {
    }

    /**
     * Returns a mutable action, so the incident can still be swapped through setIncident before
     * navigating.
     */
    @NonNull
    public static ActionIncidentAttachmentsDestinationToIncidentDeviceDestination actionIncidentAttachmentsDestinationToIncidentDeviceDestination(
            @NonNull Incident incident) {
        return new ActionIncidentAttachmentsDestinationToIncidentDeviceDestination(incident);
    }

    @NonNull
    public static ActionIncidentAttachmentsDestinationToIncidentChatDestination actionIncidentAttachmentsDestinationToIncidentChatDestination(
            @NonNull Incident incident) {
        return new ActionIncidentAttachmentsDestinationToIncidentChatDestination(incident);
    }

    @NonNull
    public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
            @NonNull IncidentTask task) {
        // Delegates to the graph-level action, so this screen uses the same task-details route and
        // argument handling as every screen that calls NavHostGraphDirections.
        return NavHostGraphDirections.actionGlobalTaskDetailsDestination(task);
    }

    @NonNull
    public static NavDirections actionGlobalSettingsDestination() {
        // Settings and login take no arguments, so the plain NavDirections type is enough here.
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
     * Action carrying one incident to the device destination; equals and hashCode cover both the
     * incident and the action id.
     */
    public static class ActionIncidentAttachmentsDestinationToIncidentDeviceDestination implements NavDirections {
        /**
         * Raw map from argument name to value; "incident" is its only key and matches the key
         * getArguments writes into the Bundle, which is the name the destination reads.
         */
        private final HashMap arguments = new HashMap();

        private ActionIncidentAttachmentsDestinationToIncidentDeviceDestination(
                @NonNull Incident incident) {
            // The annotation is not enforced at runtime, so null is rejected here; every later
            // method relies on the stored incident.
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        @NonNull

        public ActionIncidentAttachmentsDestinationToIncidentDeviceDestination setIncident(
                @NonNull Incident incident) {
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }

            // Replaces the value stored under the same key; returning this allows chained calls.
            this.arguments.put("incident", incident);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle _result = new Bundle();
            // The constructor always stores the key, so in practice the Bundle always receives the
            // incident.
            if(this.arguments.containsKey("incident")) {
                Incident incident = (Incident) this.arguments.get("incident");
                // Storage follows Incident's declared type. A Parcelable type, or a null value,
                // goes through putParcelable; otherwise a Serializable type uses putSerializable.
                // A type that is neither throws here, when navigation asks for arguments, not when
                // the action is built.
                if(Parcelable.class.isAssignableFrom(Incident.class)
                        || incident == null) {
                    _result.putParcelable("incident", Parcelable.class.cast(incident));
                } else if(Serializable.class.isAssignableFrom(Incident.class)) {
                    _result.putSerializable("incident", Serializable.class.cast(incident));
                } else {
                    throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return _result;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public Incident getIncident() {
            return (Incident) this.arguments.get("incident");
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            // getClass rather than instanceof keeps subclasses from comparing equal to this class.
            if(object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionIncidentAttachmentsDestinationToIncidentDeviceDestination that = (ActionIncidentAttachmentsDestinationToIncidentDeviceDestination) object;
            if(this.arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
                return false;
            }
            // Null-safe comparison that defers to Incident.equals, so action equality follows
            // whatever that class defines.
            if(getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
                return false;
            }
            if(getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash built in the same order as equals compares: start at 1, fold in the incident
            // hash (0 for null), then the action id. With incident hash h and id a, the result is
            // 31 * (31 + h) + a, wrapping on int overflow.
            result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncidentAttachmentsDestinationToIncidentDeviceDestination(actionId=" + getActionId() + "){" + "incident=" + getIncident() + "}";
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph; the NavController resolves the
            // target destination from it.
            return R.id.action_incidentAttachmentsDestination_to_incidentDeviceDestination;
        }
    }

    /**
     * Same layout as the device action, but routed to the chat destination. Its "incident" key is
     * the one IncidentChatFragmentArgs requires, so renaming either side breaks that screen's
     * argument parsing.
     */
    public static class ActionIncidentAttachmentsDestinationToIncidentChatDestination implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIncidentAttachmentsDestinationToIncidentChatDestination(
                @NonNull Incident incident) {
            // Null is refused before storing, for the same reason as in the device action.
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        @NonNull

        public ActionIncidentAttachmentsDestinationToIncidentChatDestination setIncident(
                @NonNull Incident incident) {
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("incident", incident);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle _result = new Bundle();
            if(this.arguments.containsKey("incident")) {
                Incident incident = (Incident) this.arguments.get("incident");
                // The same Parcelable-then-Serializable rule as the device action decides how the
                // incident enters the Bundle.
                if(Parcelable.class.isAssignableFrom(Incident.class)
                        || incident == null) {
                    _result.putParcelable("incident", Parcelable.class.cast(incident));
                } else if(Serializable.class.isAssignableFrom(Incident.class)) {
                    _result.putSerializable("incident", Serializable.class.cast(incident));
                } else {
                    throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return _result;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public Incident getIncident() {
            return (Incident) this.arguments.get("incident");
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            if(object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionIncidentAttachmentsDestinationToIncidentChatDestination that = (ActionIncidentAttachmentsDestinationToIncidentChatDestination) object;
            if(this.arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
                return false;
            }
            if(getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
                return false;
            }
            if(getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Equal actions give equal hashes because both methods use the incident and the action
            // id.
            result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncidentAttachmentsDestinationToIncidentChatDestination(actionId=" + getActionId() + "){" + "incident=" + getIncident() + "}";
        }

        @Override
        public int getActionId() {
            // Resource id that sends this action to the chat destination in the graph.
            return R.id.action_incidentAttachmentsDestination_to_incidentChatDestination;
        }
    }
}
