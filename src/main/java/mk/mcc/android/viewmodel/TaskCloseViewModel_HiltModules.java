/*
 * Registers TaskCloseViewModel for view-model lookup. BindsModule binds the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * string set. Both literals must stay identical to refer to one class.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskCloseViewModel_HiltModules {
  private TaskCloseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.TaskCloseViewModel")
    public abstract ViewModel binds(TaskCloseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "mk.mcc.android.viewmodel.TaskCloseViewModel";
    }
  }
}
