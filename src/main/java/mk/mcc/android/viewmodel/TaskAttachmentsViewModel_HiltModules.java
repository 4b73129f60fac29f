/*
 * Registers TaskAttachmentsViewModel for view-model lookup. BindsModule places the instance into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings. The two literals are identical, so the set entry and the map key name the same
 * class.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskAttachmentsViewModel_HiltModules {
  private TaskAttachmentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.TaskAttachmentsViewModel")
    public abstract ViewModel binds(TaskAttachmentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mk.mcc.android.viewmodel.TaskAttachmentsViewModel";
    }
  }
}
