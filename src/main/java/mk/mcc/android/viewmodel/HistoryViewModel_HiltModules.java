/*
 * Registers HistoryViewModel with Hilt's view-model lookup. BindsModule maps its class name to the
 * instance in a map of ViewModel, and KeyModule adds that name to a set of strings.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.HistoryViewModel")
    public abstract ViewModel binds(HistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey in BindsModule; the two must stay in step.
      return "mk.mcc.android.viewmodel.HistoryViewModel";
    }
  }
}
