/*
 * Holds the arguments of the task attachments screen, which needs one non-null IncidentTask.
 * Values come from a Bundle via fromBundle, from a SavedStateHandle via fromSavedStateHandle, or
 * from the nested Builder, and each path keeps the task in a private map under "incidentTask".
 * toBundle and toSavedStateHandle write that map back out, choosing Parcelable or Serializable
 * storage from the declared IncidentTask type. A missing or null task makes the readers and the
 * Builder throw IllegalArgumentException.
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

public class TaskAttachmentsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It is only written while an instance is being built, because
   * this class has no setters.
   */
  private final HashMap arguments = new HashMap();

  private TaskAttachmentsFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder changes do not reach an args object that is
   * already built.
   */
  private TaskAttachmentsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TaskAttachmentsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TaskAttachmentsFragmentArgs __result = new TaskAttachmentsFragmentArgs();
    // Gives the bundle this class's loader so the stored IncidentTask can be resolved to the app's
    // own class when it is read.
    bundle.setClassLoader(TaskAttachmentsFragmentArgs.class.getClassLoader());
    // A missing key, or a key with a null value, throws IllegalArgumentException. An IncidentTask
    // type that is neither Parcelable nor Serializable throws UnsupportedOperationException before
    // the value is read.
    if (bundle.containsKey("incidentTask")) {
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || Serializable.class.isAssignableFrom(IncidentTask.class)) {
        IncidentTask incidentTask = (IncidentTask) bundle.get("incidentTask");
        if (incidentTask == null) {
          throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("incidentTask", incidentTask);
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"incidentTask\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TaskAttachmentsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TaskAttachmentsFragmentArgs __result = new TaskAttachmentsFragmentArgs();
    // Same missing-key and null rules as fromBundle, but no Parcelable or Serializable type check
    // is made here.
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
    // Not null for instances built by this class, since every path that stores the key rejects
    // null.
    return (IncidentTask) arguments.get("incidentTask");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      // The declared type decides storage: Parcelable types use putParcelable, Serializable types
      // use putSerializable, and any other type throws.
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
        __result.putParcelable("incidentTask", Parcelable.class.cast(incidentTask));
      } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
        __result.putSerializable("incidentTask", Serializable.class.cast(incidentTask));
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but fills a new SavedStateHandle, so
    // fromSavedStateHandle(args.toSavedStateHandle()) returns args equal to the original.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || incidentTask == null) {
        __result.set("incidentTask", Parcelable.class.cast(incidentTask));
      } else if (Serializable.class.isAssignableFrom(IncidentTask.class)) {
        __result.set("incidentTask", Serializable.class.cast(incidentTask));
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
    TaskAttachmentsFragmentArgs that = (TaskAttachmentsFragmentArgs) object;
    // Equality rests only on the IncidentTask, compared with a null-safe equals; unlike the action
    // classes there is no action id to compare.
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
    // Gives 31 plus the task's hash, e.g. a task hash of 10 yields 41, and an absent task yields
    // 31.
    result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TaskAttachmentsFragmentArgs{"
        + "incidentTask=" + getIncidentTask()
        + "}";
  }

  /**
   * Assembles args under the same non-null rule. Start from an IncidentTask for new args, or from
   * existing args via the copy constructor, then adjust with setIncidentTask.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TaskAttachmentsFragmentArgs original) {
      // Copies the entries, so edits through this Builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public TaskAttachmentsFragmentArgs build() {
      // The args constructor copies the current map, so one Builder can produce several
      // independent args objects.
      TaskAttachmentsFragmentArgs result = new TaskAttachmentsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIncidentTask(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      // Returns this for chaining, e.g. new Builder(a).setIncidentTask(b).build() yields args
      // holding b.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }
  }
}
