/*
 * Builds the navigation actions available from the incident chat screen. The actions to the
 * attachments and device destinations are nested NavDirections classes. Each stores the required
 * Incident and turns it into a Bundle on request. The other static methods forward to the shared
 * actions in NavHostGraphDirections. A caller picks a factory, may swap the incident through the
 * setter, then passes the action to a NavController, which uses its action id and Bundle.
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

public class IncidentChatFragmentDirections {
    /**
     * Only static factories are exposed; the private constructor keeps the class from being
     * created.
     */
    private IncidentChatFragmentDirections() {
    }

    /**
     * Returns a mutable action, so setIncident can still change the incident before navigating.
     */
    @NonNull
    public static ActionIncidentChatDestinationToIncidentAttachmentsDestination actionIncidentChatDestinationToIncidentAttachmentsDestination(
            @NonNull Incident incident) {
        return new ActionIncidentChatDestinationToIncidentAttachmentsDestination(incident);
    }

    @NonNull
    public static ActionIncidentChatDestinationToIncidentDeviceDestination actionIncidentChatDestinationToIncidentDeviceDestination(
            @NonNull Incident incident) {
        return new ActionIncidentChatDestinationToIncidentDeviceDestination(incident);
    }

    @NonNull
    public static NavHostGraphDirections.ActionGlobalTaskDetailsDestination actionGlobalTaskDetailsDestination(
            @NonNull IncidentTask task) {
        // Forwards to the graph-level action, so task details opened from chat carry the same
        // argument handling as from other screens.
        return NavHostGraphDirections.actionGlobalTaskDetailsDestination(task);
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
     * Action taking one incident from chat to the attachments destination; equality covers both
     * the incident and the action id.
     */
    public static class ActionIncidentChatDestinationToIncidentAttachmentsDestination implements NavDirections {
        /**
         * Raw map holding the single "incident" entry; getArguments writes it under the same name
         * the attachments screen reads.
         */
        private final HashMap arguments = new HashMap();

        private ActionIncidentChatDestinationToIncidentAttachmentsDestination(
                @NonNull Incident incident) {
            // Rejects null at runtime, since the annotation alone is not checked and later methods
            // assume a stored incident.
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        @NonNull

        public ActionIncidentChatDestinationToIncidentAttachmentsDestination setIncident(
                @NonNull Incident incident) {
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }

            // Overwrites the stored incident and returns this, so calls can be chained.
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
                // Storage follows Incident's declared type. A Parcelable type, or a null value,
                // goes through putParcelable, then Serializable. Any other type throws when the
                // navigator requests the arguments.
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
            ActionIncidentChatDestinationToIncidentAttachmentsDestination that = (ActionIncidentChatDestinationToIncidentAttachmentsDestination) object;
            if(this.arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
                return false;
            }
            // Null-safe comparison that defers to Incident.equals for the actual match.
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
            // Combines the incident hash (0 for null) and the action id with multiplier 31,
            // starting from 1, matching the fields equals compares.
            result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncidentChatDestinationToIncidentAttachmentsDestination(actionId=" + getActionId() + "){" + "incident=" + getIncident() + "}";
        }

        @Override
        public int getActionId() {
            // Resource id of this action in the navigation graph; the NavController resolves the
            // attachments destination from it.
            return R.id.action_incidentChatDestination_to_incidentAttachmentsDestination;
        }
    }

    /**
     * Same structure as the attachments action, but routed to the device destination.
     */
    public static class ActionIncidentChatDestinationToIncidentDeviceDestination implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionIncidentChatDestinationToIncidentDeviceDestination(
                @NonNull Incident incident) {
            // Null is refused before storing, for the same reason as in the attachments action.
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        @NonNull

        public ActionIncidentChatDestinationToIncidentDeviceDestination setIncident(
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
                // The same Parcelable-then-Serializable rule decides how the incident enters the
                // Bundle.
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
            ActionIncidentChatDestinationToIncidentDeviceDestination that = (ActionIncidentChatDestinationToIncidentDeviceDestination) object;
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
            // Hash uses the same fields as equals, so equal actions hash equally.
            result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionIncidentChatDestinationToIncidentDeviceDestination(actionId=" + getActionId() + "){" + "incident=" + getIncident() + "}";
        }

        @Override
        public int getActionId() {
            // Resource id that sends this action to the device destination in the graph.
            return R.id.action_incidentChatDestination_to_incidentDeviceDestination;
        }
    }
}
