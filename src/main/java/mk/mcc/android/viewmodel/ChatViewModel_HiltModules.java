/*
 * Registers ChatViewModel under its fully qualified class name twice: BindsModule adds the
 * instance to a string-keyed map of ViewModel, and KeyModule adds the name to a set of strings.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("mk.mcc.android.viewmodel.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the map key in BindsModule, so change both together.
      return "mk.mcc.android.viewmodel.ChatViewModel";
    }
  }
}
