/*
 * Holds the one required IncidentTask argument for the device screen under the key "incidentTask".
 * This is the same key that
 * ChatFragmentDirections.ActionChatDestinationToDeviceDestination.getArguments writes, so that
 * action's Bundle can be passed to fromBundle. Reading from a Bundle or SavedStateHandle throws
 * IllegalArgumentException when the entry is missing or null. Builder gives a way to create or
 * copy instances in code, and toBundle and toSavedStateHandle write the entry back under the same
 * key.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.libmcc.response.IncidentTask;

public class DeviceFragmentArgs implements NavArgs {
  /**
   * Private map with at most one entry. Each path into it checks for null first, so
   * getIncidentTask sees a task whenever the key exists.
   */
  private final HashMap arguments = new HashMap();

  private DeviceFragmentArgs() {
  }

  /**
   * Called only from Builder.build. Copying the entries decouples the new instance from the
   * Builder's own map.
   */
  private DeviceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceFragmentArgs __result = new DeviceFragmentArgs();
    // Must run before containsKey and get so that unparcelling IncidentTask uses the app's class
    // loader.
    bundle.setClassLoader(DeviceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incidentTask")) {
      IncidentTask incidentTask;
      // Fails with UnsupportedOperationException at read time if IncidentTask can be neither
      // parcelled nor serialised.
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || Serializable.class.isAssignableFrom(IncidentTask.class)) {
        incidentTask = (IncidentTask) bundle.get("incidentTask");
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Rejects an explicit null under the key just as it rejects a missing key.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incidentTask", incidentTask);
    } else {
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DeviceFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DeviceFragmentArgs __result = new DeviceFragmentArgs();
    // Skips fromBundle's type check and reads the stored value directly. A missing or null value
    // throws IllegalArgumentException.
    if (savedStateHandle.contains("incidentTask")) {
      IncidentTask incidentTask;
      incidentTask = savedStateHandle.get("incidentTask");
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incidentTask", incidentTask);
    } else {
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IncidentTask getIncidentTask() {
    // Unchecked cast from the raw map. The public entry points always store the key.
    return (IncidentTask) arguments.get("incidentTask");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      // Chooses putParcelable first when IncidentTask is Parcelable, otherwise putSerializable,
      // and throws if neither applies.
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
        __result.putParcelable("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
      } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
        __result.putSerializable("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a new handle each time, storing the task under "incidentTask" so fromSavedStateHandle
    // can read it back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
        __result.set("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
      } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
        __result.set("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeviceFragmentArgs that = (DeviceFragmentArgs) object;
    // Instances are equal when both lack the key, or both hold tasks that IncidentTask.equals
    // reports as equal.
    if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
      return false;
    }
    if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A task hashing to 7 gives 31*1+7 = 38, and a null task gives 31.
    result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceFragmentArgs{"
        + "incidentTask=" + getIncidentTask()
        + "}";
  }

  /**
   * Mutable companion for making instances in code. Each build copies the current map, so the
   * Builder can be changed and reused afterwards.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entry so a single field can be overridden before build.
     */
    public Builder(@NonNull DeviceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull IncidentTask incidentTask) {
      // Runtime null check, since @NonNull alone does not block a null argument.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public DeviceFragmentArgs build() {
      DeviceFragmentArgs result = new DeviceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIncidentTask(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      // Returns the Builder itself so that setting the task and building can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }
  }
}
