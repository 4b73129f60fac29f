/*
 * Carries the single argument of the incident device screen, a required Incident stored in a
 * HashMap under "incident". fromBundle and fromSavedStateHandle read that key and throw when it is
 * missing or null. toBundle and toSavedStateHandle write it back out under the same key, which is
 * also the key the detail screen's device action writes. The Builder holds its own map, and build
 * copies that map into a new instance. With no optional field, equality and hashing depend on the
 * incident alone.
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

public class IncidentDeviceFragmentArgs implements NavArgs {
  /**
   * Holds only the "incident" entry; getIncident casts it back from Object.
   */
  private final HashMap arguments = new HashMap();

  private IncidentDeviceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IncidentDeviceFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries so later Builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IncidentDeviceFragmentArgs __result = new IncidentDeviceFragmentArgs();
    // Set before any read so the Incident class can be found while the bundle unparcels it.
    bundle.setClassLoader(IncidentDeviceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incident")) {
      // Checks the class first, so a present key with an unusable type fails with
      // UnsupportedOperationException rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(Incident.class) && !Serializable.class.isAssignableFrom(Incident.class)) {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Incident incident;
      // A value of another type under "incident" fails here with ClassCastException.
      incident = (Incident) bundle.get("incident");
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incident", incident);
    } else {
      // There is no default value, so a bundle without the key is rejected outright.
      throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentDeviceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IncidentDeviceFragmentArgs __result = new IncidentDeviceFragmentArgs();
    if (savedStateHandle.contains("incident")) {
      Incident incident;
      // SavedStateHandle.get is generic, so there is no explicit cast; a stored value of another
      // type fails on this assignment.
      incident = savedStateHandle.get("incident");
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
    // Both factories and both Builder constructors put an incident in the map, so this returns a
    // stored object.
    return (Incident) arguments.get("incident");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      // The declared class decides the branch: Parcelable first, then Serializable.
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        // Uses the same key as toBundle, so fromSavedStateHandle can read the handle this returns.
        __result.set("incident", (Parcelable) Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __result.set("incident", (Serializable) Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    IncidentDeviceFragmentArgs that = (IncidentDeviceFragmentArgs) object;
    // Key presence is compared before the values, so a stored entry and a missing one never count
    // as equal.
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
    // Only the incident contributes: an incident hash of 7 gives 31*1+7 = 38.
    result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IncidentDeviceFragmentArgs{"
        + "incident=" + getIncident()
        + "}";
  }

  /**
   * Either copies an existing instance's map or starts from a required incident; setIncident may
   * replace the incident later.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(IncidentDeviceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Incident incident) {
      if (incident == null) {
        // Checks at run time, because the NonNull annotation alone does not reject null.
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public IncidentDeviceFragmentArgs build() {
      // The constructor copies this map, so the built instance keeps the incident held at this
      // moment.
      IncidentDeviceFragmentArgs result = new IncidentDeviceFragmentArgs(arguments);
      return result;
    }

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
