/*
 * Carries the one required argument of the incident attachments screen, an Incident kept under the
 * key "incident". The static factories read it from a Bundle or a SavedStateHandle and reject a
 * missing key or a null value. The to-methods write it back under the same key, and the Builder
 * creates or copies instances. Because every entry point checks for null, an instance always holds
 * an Incident and getIncident does not return null.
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

public class IncidentAttachmentsFragmentArgs implements NavArgs {
  /**
   * Only the "incident" key is ever written; the map is filled once, and this class offers no way
   * to change it later.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the factories, which either put the incident in or throw, so no empty instance is
   * returned.
   */
  private IncidentAttachmentsFragmentArgs() {
  }

  /**
   * putAll copies the Builder's entries, so the new instance is not tied to the Builder's map.
   */
  private IncidentAttachmentsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentAttachmentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IncidentAttachmentsFragmentArgs __result = new IncidentAttachmentsFragmentArgs();
    // Set before reading so that unparcelling can find the Incident class through the app's class
    // loader.
    bundle.setClassLoader(IncidentAttachmentsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incident")) {
      // Checked against the declared Incident class, not the stored value, so the outcome is the
      // same for every Bundle that holds the key.
      if (!Parcelable.class.isAssignableFrom(Incident.class) && !Serializable.class.isAssignableFrom(Incident.class)) {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Incident incident;
      // Bundle.get returns the raw object; a value of another type fails here with
      // ClassCastException.
      incident = (Incident) bundle.get("incident");
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incident", incident);
    } else {
      // A missing key is an error, because the argument has no default value.
      throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentAttachmentsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IncidentAttachmentsFragmentArgs __result = new IncidentAttachmentsFragmentArgs();
    // A missing key or a null value is rejected exactly as in fromBundle.
    if (savedStateHandle.contains("incident")) {
      Incident incident;
      incident = (Incident) savedStateHandle.get("incident");
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incident", incident);
    } else {
      throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Incident getIncident() {
    return (Incident) arguments.get("incident");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      // The Incident is written with putParcelable when its class is Parcelable, otherwise with
      // putSerializable. A class that is neither throws UnsupportedOperationException only at this
      // point.
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        __outBundle.putParcelable("incident", Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __outBundle.putSerializable("incident", Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle with a SavedStateHandle, using the same key so fromSavedStateHandle can
    // restore it.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        __outSavedStateHandle.set("incident", Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __outSavedStateHandle.set("incident", Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    IncidentAttachmentsFragmentArgs that = (IncidentAttachmentsFragmentArgs) object;
    // Compares key presence first, then the incidents by equals, with two nulls counting as equal.
    if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
      return false;
    }
    if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the incident hash, or just 31 with no incident: an incident hash of 10
    // gives 41. It uses the same field as equals.
    result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IncidentAttachmentsFragmentArgs{"
        + "incident=" + getIncident()
        + "}";
  }

  /**
   * Keeps its own map; build can be called many times, and each result gets a separate copy.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IncidentAttachmentsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires the incident up front, so a Builder made this way always produces a complete
     * instance.
     */
    public Builder(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public IncidentAttachmentsFragmentArgs build() {
      IncidentAttachmentsFragmentArgs result = new IncidentAttachmentsFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the incident for later build calls; instances already built keep the old one.
     */
    @NonNull
    public Builder setIncident(@NonNull Incident incident) {
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Incident getIncident() {
      return (Incident) arguments.get("incident");
    }
  }
}
