/*
 * Creates HistoryViewModel objects for Dagger. get() calls the constructor with values from the
 * SavedStateHandle and RootRepository providers, then injects the preferences and login model
 * fields that come from BaseViewModel. The providers stay unused until get() is called, and each
 * call returns a new view model wired from fresh provider lookups.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public HistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Construction comes first, so the HistoryViewModel constructor runs before the two inherited
    // fields below are injected.
    HistoryViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    // Delegates to BaseViewModel's injectors so the field assignments live in one place.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static HistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new HistoryViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  public static HistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    // Only constructs the object; a caller that uses this alone must inject the inherited fields
    // itself.
    return new HistoryViewModel(savedStateHandle, mRepository);
  }
}
