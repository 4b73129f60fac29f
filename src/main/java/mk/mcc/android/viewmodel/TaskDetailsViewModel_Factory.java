/*
 * Builds a TaskDetailsViewModel by handing a saved-state handle and the repository to its
 * constructor via newInstance. It then sets the preferences and login model fields declared in
 * BaseViewModel through BaseViewModel_MembersInjector. Every get() call queries all four providers
 * and returns a new object. Since field assignment follows construction, those two base fields are
 * not yet available inside the constructor.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class TaskDetailsViewModel_Factory implements Factory<TaskDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public TaskDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public TaskDetailsViewModel get() {
    // Constructor dependencies are fetched here; the base-class fields can only be filled in after
    // this object exists.
    TaskDetailsViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static TaskDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new TaskDetailsViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Calls the constructor only, with no field injection, so the preferences and login model fields
   * stay unset unless get() is used.
   */
  public static TaskDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    return new TaskDetailsViewModel(savedStateHandle, mRepository);
  }
}
