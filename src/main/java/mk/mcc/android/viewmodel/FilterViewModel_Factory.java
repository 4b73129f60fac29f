/*
 * Builds FilterViewModel instances for Dagger in two stages. The constructor receives a
 * SavedStateHandle and a RootRepository, and after that the preferences and login model inherited
 * from BaseViewModel are assigned. The providers passed to the constructor are stored and are only
 * queried when get() runs, so every get() returns a newly built view model.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public FilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public FilterViewModel get() {
    // Field injection must follow construction because it needs an instance, so the
    // FilterViewModel constructor runs before mPreferences and mLoginModel are set.
    FilterViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    // Reuses BaseViewModel's static setters instead of assigning the fields here.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static FilterViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new FilterViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  public static FilterViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    // A direct constructor call with no field injection.
    return new FilterViewModel(savedStateHandle, mRepository);
  }
}
