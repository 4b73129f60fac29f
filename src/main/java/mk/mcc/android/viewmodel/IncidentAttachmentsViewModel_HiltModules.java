/*
 * Adds IncidentAttachmentsViewModel to Hilt's view-model multibindings. BindsModule places the
 * instance in a map of ViewModel under its fully qualified class name, and KeyModule puts the same
 * name into a set of strings.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncidentAttachmentsViewModel_HiltModules {
  private IncidentAttachmentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.IncidentAttachmentsViewModel")
    public abstract ViewModel binds(IncidentAttachmentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey value on BindsModule.binds; renaming the class means updating
      // both strings.
      return "mk.mcc.android.viewmodel.IncidentAttachmentsViewModel";
    }
  }
}
