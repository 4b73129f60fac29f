/*
 * Holds the one required argument of the filters screen, a TaskType stored under "taskType", and
 * converts it between a Bundle, a SavedStateHandle and this object. fromBundle and
 * fromSavedStateHandle read and validate the value. toBundle and toSavedStateHandle write it back
 * under the same key. The Builder assembles new instances or copies existing ones. Every path that
 * stores a value rejects null, so an instance always holds a TaskType.
 */
package mk.mcc.android.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import mk.mcc.android.utils.TaskType;

public class FiltersFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. It is filled once, by a factory or by the private copying
   * constructor, and this class has no setters to change it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used only by the two factories, which fill the map or throw before returning.
   */
  private FiltersFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach this instance.
   */
  private FiltersFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FiltersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FiltersFragmentArgs __result = new FiltersFragmentArgs();
    // Sets the class loader before any read so the Bundle can rebuild app classes such as TaskType
    // when it unparcels.
    bundle.setClassLoader(FiltersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("taskType")) {
      // Depends only on the TaskType class, so a class that is neither Parcelable nor Serializable
      // fails on every read that finds the key.
      if (!Parcelable.class.isAssignableFrom(TaskType.class) && !Serializable.class.isAssignableFrom(TaskType.class)) {
        throw new UnsupportedOperationException(TaskType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      TaskType taskType;
      // A stored value of another type fails this cast with ClassCastException rather than with
      // the exceptions below.
      taskType = (TaskType) bundle.get("taskType");
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskType", taskType);
    } else {
      // With no default value, a Bundle without the key is rejected instead of yielding an empty
      // instance.
      throw new IllegalArgumentException("Required argument \"taskType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FiltersFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FiltersFragmentArgs __result = new FiltersFragmentArgs();
    // Applies the same rules as fromBundle: a missing key or a null value raises
    // IllegalArgumentException.
    if (savedStateHandle.contains("taskType")) {
      TaskType taskType;
      taskType = (TaskType) savedStateHandle.get("taskType");
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("taskType", taskType);
    } else {
      throw new IllegalArgumentException("Required argument \"taskType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TaskType getTaskType() {
    return (TaskType) arguments.get("taskType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("taskType")) {
      TaskType taskType = (TaskType) arguments.get("taskType");
      // Picks the Bundle method from the declared TaskType class, Parcelable first and then
      // Serializable; a null value would go through putParcelable, since null casts to any type.
      if (Parcelable.class.isAssignableFrom(TaskType.class) || taskType == null) {
        __outBundle.putParcelable("taskType", Parcelable.class.cast(taskType));
      } else if (Serializable.class.isAssignableFrom(TaskType.class)) {
        __outBundle.putSerializable("taskType", Serializable.class.cast(taskType));
      } else {
        throw new UnsupportedOperationException(TaskType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Fills a new SavedStateHandle under the same key, so fromSavedStateHandle can read it back.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("taskType")) {
      TaskType taskType = (TaskType) arguments.get("taskType");
      if (Parcelable.class.isAssignableFrom(TaskType.class) || taskType == null) {
        __outSavedStateHandle.set("taskType", Parcelable.class.cast(taskType));
      } else if (Serializable.class.isAssignableFrom(TaskType.class)) {
        __outSavedStateHandle.set("taskType", Serializable.class.cast(taskType));
      } else {
        throw new UnsupportedOperationException(TaskType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  /**
   * Equal when both objects are of this class, both hold or both lack the key, and their TaskType
   * values are equal or both null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FiltersFragmentArgs that = (FiltersFragmentArgs) object;
    if (arguments.containsKey("taskType") != that.arguments.containsKey("taskType")) {
      return false;
    }
    if (getTaskType() != null ? !getTaskType().equals(that.getTaskType()) : that.getTaskType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 plus the TaskType hash: a hash of 7 gives 38, and an absent
    // value gives 31.
    result = 31 * result + (getTaskType() != null ? getTaskType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FiltersFragmentArgs{"
        + "taskType=" + getTaskType()
        + "}";
  }

  /**
   * Keeps its own map; starting from an existing instance copies that instance's entries, so
   * changing the Builder leaves the original alone.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull FiltersFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Needs the task type up front, so build never returns an instance without one.
     */
    public Builder(@NonNull TaskType taskType) {
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskType", taskType);
    }

    /**
     * Each call hands the current map to the private constructor, which copies it, so repeated
     * build calls give independent instances.
     */
    @NonNull
    public FiltersFragmentArgs build() {
      FiltersFragmentArgs result = new FiltersFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTaskType(@NonNull TaskType taskType) {
      if (taskType == null) {
        throw new IllegalArgumentException("Argument \"taskType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("taskType", taskType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TaskType getTaskType() {
      return (TaskType) arguments.get("taskType");
    }
  }
}
