/*
 * Holds and converts the chat screen's single required argument, an Incident under the key
 * "incident". fromBundle and fromSavedStateHandle read it from navigation or saved state and fail
 * when it is missing or null. toBundle and toSavedStateHandle write it back out, picking
 * Parcelable or Serializable storage from Incident's type. Builder creates or copies an instance
 * and lets the incident be replaced before build.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.libmcc.response.Incident;

public class IncidentChatFragmentArgs implements NavArgs {
    /**
     * Map keyed by argument name; "incident" is the only key, and it matches the key written by
     * the navigation actions that target this screen.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the static readers, which then fill the map directly.
     */
    private IncidentChatFragmentArgs() {
    }

    private IncidentChatFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the builder's map do not reach an instance
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static IncidentChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        IncidentChatFragmentArgs __result = new IncidentChatFragmentArgs();
        // The class loader is set before any read so the Bundle can rebuild Incident objects when
        // it unpacks the stored value.
        bundle.setClassLoader(IncidentChatFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("incident")) {
            // The read needs Incident to be Parcelable or Serializable; any other type throws
            // UnsupportedOperationException even though the key is present.
            if(Parcelable.class.isAssignableFrom(Incident.class)
                    || Serializable.class.isAssignableFrom(Incident.class)) {
                Incident incident = (Incident) bundle.get("incident");
                // A key that is present but holds null is rejected just like a missing key, so an
                // instance read here never holds a null incident.
                if(incident == null) {
                    throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("incident", incident);
            } else {
                throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so a Bundle without the key cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static IncidentChatFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        IncidentChatFragmentArgs __result = new IncidentChatFragmentArgs();
        // Unlike fromBundle, this path sets no class loader and makes no type check; it reads and
        // casts the stored value directly.
        if(savedStateHandle.contains("incident")) {
            Incident incident = (Incident) savedStateHandle.get("incident");
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("incident", incident);
        } else {
            throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")

    public Incident getIncident() {
        return (Incident) this.arguments.get("incident");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if(this.arguments.containsKey("incident")) {
            Incident incident = (Incident) this.arguments.get("incident");
            // Same storage rule as the navigation actions: a Parcelable type or null value uses
            // putParcelable, else Serializable, else an exception.
            if(Parcelable.class.isAssignableFrom(Incident.class)
                    || incident == null) {
                __result.putParcelable("incident", Parcelable.class.cast(incident));
            } else if(Serializable.class.isAssignableFrom(Incident.class)) {
                __result.putSerializable("incident", Serializable.class.cast(incident));
            } else {
                throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if(this.arguments.containsKey("incident")) {
            Incident incident = (Incident) this.arguments.get("incident");
            if(Parcelable.class.isAssignableFrom(Incident.class)
                    || incident == null) {
                // SavedStateHandle.set takes either form, so the branches differ only in the cast,
                // and the unsupported-type check still applies.
                __result.set("incident", Parcelable.class.cast(incident));
            } else if(Serializable.class.isAssignableFrom(Incident.class)) {
                __result.set("incident", Serializable.class.cast(incident));
            } else {
                throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(object == null || getClass() != object.getClass()) {
            return false;
        }
        IncidentChatFragmentArgs that = (IncidentChatFragmentArgs) object;
        if(this.arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
            return false;
        }
        // Equality and hashCode depend only on the incident, since these arguments have no action
        // id.
        if(getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IncidentChatFragmentArgs{" + "incident=" + getIncident() + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so the builder can change the incident without touching
         * the original.
         */
        public Builder(IncidentChatFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts a builder from the required incident, refusing null so build always yields a
         * complete instance.
         */
        public Builder(@NonNull Incident incident) {
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
        }

        @NonNull
        public IncidentChatFragmentArgs build() {
            // The constructor copies this map, so the builder stays usable after build without
            // affecting the result.
            IncidentChatFragmentArgs result = new IncidentChatFragmentArgs(arguments);
            return result;
        }

        @NonNull

        public Builder setIncident(@NonNull Incident incident) {
            // The same non-null rule as the builder constructor keeps the built arguments valid.
            if(incident == null) {
                throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("incident", incident);
            return this;
        }

        @SuppressWarnings("unchecked")

        @NonNull
        public Incident getIncident() {
            return (Incident) this.arguments.get("incident");
        }
    }
}
