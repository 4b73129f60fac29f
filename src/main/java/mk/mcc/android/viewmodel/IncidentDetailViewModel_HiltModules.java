/*
 * Registers IncidentDetailViewModel with Dagger by its fully qualified name. BindsModule maps that
 * string key to the ViewModel instance, and KeyModule contributes the identical string to a set
 * multibinding.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncidentDetailViewModel_HiltModules {
  private IncidentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.IncidentDetailViewModel")
    public abstract ViewModel binds(IncidentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey in BindsModule so that the set and the map refer to the same
      // entry.
      return "mk.mcc.android.viewmodel.IncidentDetailViewModel";
    }
  }
}
