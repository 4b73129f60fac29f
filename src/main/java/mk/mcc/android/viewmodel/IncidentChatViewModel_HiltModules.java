/*
 * Registers IncidentChatViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the instance into a string-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncidentChatViewModel_HiltModules {
  private IncidentChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.IncidentChatViewModel")
    public abstract ViewModel binds(IncidentChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds, so the set entry and the map key name this class
      // identically.
      return "mk.mcc.android.viewmodel.IncidentChatViewModel";
    }
  }
}
