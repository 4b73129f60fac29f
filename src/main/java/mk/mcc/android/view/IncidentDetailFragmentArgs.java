/*
 * Carries the arguments for the incident detail screen: a required Incident and an optional
 * childDestinationId that defaults to 0. Both values live in one untyped HashMap keyed by argument
 * name. fromBundle and fromSavedStateHandle fill that map from incoming state and reject a missing
 * or null incident. toBundle and toSavedStateHandle write the map back out under the same keys.
 * The Builder keeps its own map, which build copies into a new instance, and equals, hashCode and
 * toString go through the getters so they compare values rather than maps.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.libmcc.response.Incident;

public class IncidentDetailFragmentArgs implements NavArgs {
  /**
   * Values are stored boxed under "incident" and "childDestinationId", so each getter casts back
   * to Incident or unboxes to int.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so only the two factory methods below use it, and each fills the map itself before
   * returning.
   */
  private IncidentDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IncidentDetailFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the new instance does not share the Builder's map; the
    // Incident objects themselves are shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IncidentDetailFragmentArgs __result = new IncidentDetailFragmentArgs();
    // The class loader has to be set before the first read so the app's Incident type can be
    // unmarshalled from the bundle.
    bundle.setClassLoader(IncidentDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incident")) {
      // The type is checked before the value is read: an Incident that is neither Parcelable nor
      // Serializable could not have been put in a Bundle, so this throws even though the key is
      // present.
      if (!Parcelable.class.isAssignableFrom(Incident.class) && !Serializable.class.isAssignableFrom(Incident.class)) {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Incident incident;
      // Bundle.get returns Object, so a different type stored under "incident" fails here with
      // ClassCastException.
      incident = (Incident) bundle.get("incident");
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incident", incident);
    } else {
      // There is no default for incident, so a bundle without that key cannot produce arguments at
      // all.
      throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("childDestinationId")) {
      int childDestinationId;
      childDestinationId = bundle.getInt("childDestinationId");
      __result.arguments.put("childDestinationId", childDestinationId);
    } else {
      // A missing childDestinationId becomes 0, so getChildDestinationId always has a value to
      // unbox after fromBundle.
      __result.arguments.put("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IncidentDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IncidentDetailFragmentArgs __result = new IncidentDetailFragmentArgs();
    if (savedStateHandle.contains("incident")) {
      Incident incident;
      incident = savedStateHandle.get("incident");
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incident", incident);
    } else {
      throw new IllegalArgumentException("Required argument \"incident\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("childDestinationId")) {
      int childDestinationId;
      childDestinationId = (Integer) savedStateHandle.get("childDestinationId");
      __result.arguments.put("childDestinationId", childDestinationId);
    } else {
      __result.arguments.put("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Incident getIncident() {
    // Every construction path in this class stores a non-null incident, so this cast returns the
    // stored object as is.
    return (Incident) arguments.get("incident");
  }

  @SuppressWarnings("unchecked")
  @IdRes
  public int getChildDestinationId() {
    // Unboxes the stored Integer to the primitive resource id.
    return (int) arguments.get("childDestinationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      // The Parcelable test is made on the class rather than the instance, so the same branch is
      // taken on every call; a null incident also lands here because Parcelable.class.cast(null)
      // returns null.
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        __result.putParcelable("incident", (Parcelable) Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __result.putSerializable("incident", (Serializable) Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("childDestinationId")) {
      int childDestinationId = (int) arguments.get("childDestinationId");
      __result.putInt("childDestinationId", childDestinationId);
    } else {
      // Writes 0 when the map has no entry, which is the same default fromBundle applies when
      // reading back.
      __result.putInt("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a fresh SavedStateHandle, using the keys that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("incident")) {
      Incident incident = (Incident) arguments.get("incident");
      if (Parcelable.class.isAssignableFrom(Incident.class) || incident == null) {
        __result.set("incident", (Parcelable) Parcelable.class.cast(incident));
      } else if (Serializable.class.isAssignableFrom(Incident.class)) {
        __result.set("incident", (Serializable) Serializable.class.cast(incident));
      } else {
        throw new UnsupportedOperationException(Incident.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("childDestinationId")) {
      int childDestinationId = (int) arguments.get("childDestinationId");
      __result.set("childDestinationId", childDestinationId);
    } else {
      __result.set("childDestinationId", 0);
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
    IncidentDetailFragmentArgs that = (IncidentDetailFragmentArgs) object;
    // Compares whether each key is present before comparing values, so a missing entry and a
    // stored entry count as different.
    if (arguments.containsKey("incident") != that.arguments.containsKey("incident")) {
      return false;
    }
    if (getIncident() != null ? !getIncident().equals(that.getIncident()) : that.getIncident() != null) {
      return false;
    }
    if (arguments.containsKey("childDestinationId") != that.arguments.containsKey("childDestinationId")) {
      return false;
    }
    if (getChildDestinationId() != that.getChildDestinationId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31 multiplier: an incident hash of 7 and a childDestinationId of 5 give
    // 31*(31*1+7)+5 = 1183.
    int result = 1;
    result = 31 * result + (getIncident() != null ? getIncident().hashCode() : 0);
    result = 31 * result + getChildDestinationId();
    return result;
  }

  @Override
  public String toString() {
    return "IncidentDetailFragmentArgs{"
        + "incident=" + getIncident()
        + ", childDestinationId=" + getChildDestinationId()
        + "}";
  }

  /**
   * Starts either from an existing instance, copying its map, or from a required incident;
   * childDestinationId is only in the map when the source had it or setChildDestinationId is
   * called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(IncidentDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Incident incident) {
      // Checks for null at run time, because the NonNull annotation alone does not stop a caller
      // passing null.
      if (incident == null) {
        throw new IllegalArgumentException("Argument \"incident\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incident", incident);
    }

    @NonNull
    public IncidentDetailFragmentArgs build() {
      // The private constructor copies this map, so setter calls made after build leave the
      // returned instance unchanged.
      IncidentDetailFragmentArgs result = new IncidentDetailFragmentArgs(arguments);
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

    @NonNull
    public Builder setChildDestinationId(@IdRes int childDestinationId) {
      this.arguments.put("childDestinationId", childDestinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Incident getIncident() {
      return (Incident) arguments.get("incident");
    }

    @SuppressWarnings("unchecked")
    @IdRes
    public int getChildDestinationId() {
      return (int) arguments.get("childDestinationId");
    }
  }
}
