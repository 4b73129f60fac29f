/*
 * Holds the arguments of the task details screen: a required IncidentTask and an optional int
 * childDestinationId that falls back to 0. The static from methods read both values from a Bundle
 * or a SavedStateHandle, throwing when the task is missing or null. toBundle and
 * toSavedStateHandle write them back and fill in 0 when childDestinationId is absent. The nested
 * Builder copies or assembles the map, and build copies it again into a new instance.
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

public class TaskDetailsFragmentArgs implements NavArgs {
  /**
   * Values are read with unchecked casts, so incidentTask must map to an IncidentTask and
   * childDestinationId to an Integer.
   */
  private final HashMap arguments = new HashMap();

  private TaskDetailsFragmentArgs() {
  }

  private TaskDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaskDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TaskDetailsFragmentArgs __result = new TaskDetailsFragmentArgs();
    // Gives the Bundle this class's loader so it can resolve IncidentTask when reading the stored
    // value.
    bundle.setClassLoader(TaskDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incidentTask")) {
      if (!Parcelable.class.isAssignableFrom(IncidentTask.class) && !Serializable.class.isAssignableFrom(IncidentTask.class)) {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value throws just like a missing key, because the task
      // has no default.
      IncidentTask incidentTask = (IncidentTask) bundle.get("incidentTask");
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incidentTask", incidentTask);
    } else {
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    // This argument is optional. getInt reads the stored int, and when the key is absent the map
    // gets 0, so a Bundle without it yields a childDestinationId of 0.
    if (bundle.containsKey("childDestinationId")) {
      int childDestinationId;
      childDestinationId = bundle.getInt("childDestinationId");
      __result.arguments.put("childDestinationId", childDestinationId);
    } else {
      __result.arguments.put("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaskDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TaskDetailsFragmentArgs __result = new TaskDetailsFragmentArgs();
    if (savedStateHandle.contains("incidentTask")) {
      // Does no class loader or type check here, because the handle's get returns the stored
      // object. The task rules match fromBundle.
      IncidentTask incidentTask = (IncidentTask) savedStateHandle.get("incidentTask");
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incidentTask", incidentTask);
    } else {
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("childDestinationId")) {
      int childDestinationId;
      // The stored value is cast to Integer and unboxed into the int local, so it must be an
      // Integer.
      childDestinationId = (Integer) savedStateHandle.get("childDestinationId");
      __result.arguments.put("childDestinationId", childDestinationId);
    } else {
      __result.arguments.put("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public IncidentTask getIncidentTask() {
    return (IncidentTask) arguments.get("incidentTask");
  }

  @SuppressWarnings("unchecked")
  public int getChildDestinationId() {
    // The cast from Object to int goes through Integer and unboxes. fromBundle,
    // fromSavedStateHandle and setChildDestinationId each store an Integer under this key.
    return (int) arguments.get("childDestinationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
        __result.putParcelable("incidentTask", (Parcelable) Parcelable.class.cast(incidentTask));
      } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
        __result.putSerializable("incidentTask", (Serializable) Serializable.class.cast(incidentTask));
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Writes 0 when the key is absent, so the Bundle always carries childDestinationId and reading
    // it back gives the same default.
    if (arguments.containsKey("childDestinationId")) {
      int childDestinationId = (int) arguments.get("childDestinationId");
      __result.putInt("childDestinationId", childDestinationId);
    } else {
      __result.putInt("childDestinationId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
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
    // Uses the same default of 0 as toBundle, so both outputs always contain the key.
    if (arguments.containsKey("childDestinationId")) {
      int childDestinationId = (int) arguments.get("childDestinationId");
      __result.set("childDestinationId", childDestinationId);
    } else {
      __result.set("childDestinationId", 0);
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
    TaskDetailsFragmentArgs that = (TaskDetailsFragmentArgs) object;
    if (arguments.containsKey("incidentTask") != that.arguments.containsKey("incidentTask")) {
      return false;
    }
    if (getIncidentTask() != null ? !getIncidentTask().equals(that.getIncidentTask()) : that.getIncidentTask() != null) {
      return false;
    }
    // Compares key presence before the values. The ints are then compared with !=, which is exact
    // for primitives.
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
    // Folds the task hash h and childDestinationId c as 31 * (31 + h) + c. With h = 2 and c = 5,
    // this gives 31 * 33 + 5 = 1028. Int overflow wraps.
    int result = 1;
    result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
    result = 31 * result + getChildDestinationId();
    return result;
  }

  @Override
  public String toString() {
    return "TaskDetailsFragmentArgs{"
        + "incidentTask=" + getIncidentTask()
        + ", childDestinationId=" + getChildDestinationId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, including both keys when present. The IncidentTask reference
     * is shared, not cloned.
     */
    public Builder(@NonNull TaskDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public TaskDetailsFragmentArgs build() {
      TaskDetailsFragmentArgs result = new TaskDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIncidentTask(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    /**
     * Has no range check, so any int, including a negative one, is stored as given.
     */
    @NonNull
    public Builder setChildDestinationId(int childDestinationId) {
      this.arguments.put("childDestinationId", childDestinationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }

    @SuppressWarnings("unchecked")
    public int getChildDestinationId() {
      return (int) arguments.get("childDestinationId");
    }
  }
}
