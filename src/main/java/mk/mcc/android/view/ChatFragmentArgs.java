/*
 * Carries the one required IncidentTask argument for the chat screen under the key "incidentTask",
 * kept in a private map. Instances come from fromBundle or fromSavedStateHandle, which reject a
 * missing or null entry, or from Builder, which rejects null. toBundle and toSavedStateHandle
 * write the same key back out, so the value round-trips through either container. equals and
 * hashCode look only at that one entry.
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

public class ChatFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, under "incidentTask". Every path that stores it first checks that the
   * value is non-null, so a present key always maps to a real task.
   */
  private final HashMap arguments = new HashMap();

  private ChatFragmentArgs() {
  }

  /**
   * Used only by Builder.build. Entries are copied into this instance's own map, so later Builder
   * calls do not change an instance that was already built.
   */
  private ChatFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // Set before any read so the bundle can unparcel IncidentTask with the loader that knows this
    // app's classes.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("incidentTask")) {
      IncidentTask incidentTask;
      // Run-time type check. If IncidentTask is neither Parcelable nor Serializable, reading fails
      // with UnsupportedOperationException instead of returning an unusable value.
      if (Parcelable.class.isAssignableFrom(IncidentTask.class) || Serializable.class.isAssignableFrom(IncidentTask.class)) {
        incidentTask = (IncidentTask) bundle.get("incidentTask");
      } else {
        throw new UnsupportedOperationException(IncidentTask.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected the same way as a missing key, which
      // keeps getIncidentTask non-null.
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
  public static ChatFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // Reads straight from the handle without the Parcelable/Serializable check that fromBundle
    // makes. A missing or null value throws the same IllegalArgumentException.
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
    // Unchecked cast from the raw map. The key is present on every instance built through the
    // public entry points, so this returns a task.
    return (IncidentTask) arguments.get("incidentTask");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("incidentTask")) {
      IncidentTask incidentTask = (IncidentTask) arguments.get("incidentTask");
      // Uses putParcelable when IncidentTask is Parcelable and falls back to putSerializable
      // otherwise. fromBundle reads either form through bundle.get.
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
      // Mirrors toBundle but stores into a fresh SavedStateHandle, so fromSavedStateHandle can
      // read the value back under the same key.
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
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    // Compares key presence first, then the tasks with IncidentTask.equals. Two instances that
    // both lack a task count as equal.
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
    // Starts at 1 and adds the task hash after multiplying by 31. For example, a task hashing to 5
    // gives 31*1+5 = 36, and a null task gives 31.
    result = 31 * result + (getIncidentTask() != null ? getIncidentTask().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatFragmentArgs{"
        + "incidentTask=" + getIncidentTask()
        + "}";
  }

  /**
   * Collects arguments in its own map. Each build call copies that map, so one Builder can produce
   * several independent instances, each reflecting the state at build time.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entry so that setIncidentTask can replace just the task.
     */
    public Builder(@NonNull ChatFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull IncidentTask incidentTask) {
      // An explicit check is needed because @NonNull is only an annotation and does not stop a
      // null at run time.
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
    }

    @NonNull
    public ChatFragmentArgs build() {
      ChatFragmentArgs result = new ChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIncidentTask(@NonNull IncidentTask incidentTask) {
      if (incidentTask == null) {
        throw new IllegalArgumentException("Argument \"incidentTask\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("incidentTask", incidentTask);
      // Returns the same Builder so setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IncidentTask getIncidentTask() {
      return (IncidentTask) arguments.get("incidentTask");
    }
  }
}
