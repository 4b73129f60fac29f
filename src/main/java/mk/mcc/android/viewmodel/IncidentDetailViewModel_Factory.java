/*
 * Builds IncidentDetailViewModel for Dagger in two stages. The constructor receives the
 * SavedStateHandle and RootRepository, and then the inherited preferences and login-model fields
 * are set through BaseViewModel_MembersInjector. create only wraps the four providers, while
 * newInstance is the bare constructor call with no field injection.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class IncidentDetailViewModel_Factory implements Factory<IncidentDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  /**
   * Field injection comes after construction, so the constructor body cannot yet see mPreferences
   * or mLoginModel. All four providers are read on every call, so each get yields a new view
   * model.
   */
  @Override
  public IncidentDetailViewModel get() {
    IncidentDetailViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static IncidentDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new IncidentDetailViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Leaves the two base fields unset; get fills them right after this returns.
   */
  public static IncidentDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    return new IncidentDetailViewModel(savedStateHandle, mRepository);
  }
}
