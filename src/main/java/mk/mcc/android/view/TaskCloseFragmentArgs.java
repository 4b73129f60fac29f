/*
 * Holds the single required argument of the task close screen, an IncidentTask stored under the
 * key incidentTask. The static from methods read it from a Bundle or a SavedStateHandle and throw
 * when the task is missing or null. toBundle and toSavedStateHandle write it back out. The nested
 * Builder assembles a new instance or copies an existing one, and build copies the builder's map
 * so the result no longer shares it.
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

public class TaskCloseFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. Every public path that creates an instance stores a non-null task
   * here before returning it.
   */
  private final HashMap arguments = new HashMap();

  private TaskCloseFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the map, so later changes on the builder do not reach
   * this instance.
   */
  private TaskCloseFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaskCloseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TaskCloseFragmentArgs __result = new TaskCloseFragmentArgs();
    // Sets the class loader the Bundle uses to resolve IncidentTask when it reads the stored
    // value.
    bundle.setClassLoader(TaskCloseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incidentTask")) {
      // Checks the class before reading, so a type that implements neither interface is rejected
      // even when the key is present.
      if (!Parcelable.class.isAssignableFrom(IncidentTask.class) && !Serializable.class.isAssignableFrom(IncidentTask.class)) {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value throws just like a missing key, since the argument
      // has no default.
      IncidentTask incidentTask = (IncidentTask) bundle.get("incidentTask");
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("incidentTask", incidentTask);
    } else {
      // No default value is declared, so a missing key cannot be filled in and always throws.
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TaskCloseFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TaskCloseFragmentArgs __result = new TaskCloseFragmentArgs();
    // Does no class loader or type check, because the handle's get returns the stored object. The
    // null and missing rules match fromBundle.
    if (savedStateHandle.contains("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) savedStateHandle.get("incidentTask");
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
    return (IncidentTask) arguments.get("incidentTask");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      // Parcelable is preferred over Serializable when the class implements both.
      // toSavedStateHandle makes the same choice.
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
    TaskCloseFragmentArgs that = (TaskCloseFragmentArgs) object;
    // Two instances match when they are the same class, agree on whether the key is present, and
    // hold tasks that are equal by equals.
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
    // The hash is 31 + h for a task hash h, so a task hashing to 4 gives 35. This keeps hashCode
    // consistent with equals, which also looks only at the task.
    int result = 1;
    result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TaskCloseFragmentArgs{"
        + "incidentTask=" + getIncidentTask()
        + "}";
  }

  /**
   * Mutable assembler whose two constructors either copy an existing instance's entries or start
   * from a required task.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TaskCloseFragmentArgs original) {
      // Copies the map entries, not the task objects, so the builder and the original share the
      // same IncidentTask reference.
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
    public TaskCloseFragmentArgs build() {
      TaskCloseFragmentArgs result = new TaskCloseFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIncidentTask(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier task, and rejects null just as the constructor does.
      this.arguments.put("incidentTask", incidentTask);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }
  }
}
