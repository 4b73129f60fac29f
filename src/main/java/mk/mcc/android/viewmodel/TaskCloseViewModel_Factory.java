/*
 * Creates a TaskCloseViewModel by passing only the repository to its constructor through
 * newInstance, then assigns the preferences and login model fields inherited from BaseViewModel.
 * Each get() call queries all three providers again and returns a new instance. Because the base
 * fields are set after construction, the constructor cannot rely on them.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class TaskCloseViewModel_Factory implements Factory<TaskCloseViewModel> {
  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public TaskCloseViewModel_Factory(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public TaskCloseViewModel get() {
    // The object must exist before the two setters below can run, which fixes this order.
    TaskCloseViewModel instance = newInstance(mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static TaskCloseViewModel_Factory create(
      Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new TaskCloseViewModel_Factory(mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Plain constructor call with no field injection; only get() also sets the base-class fields.
   */
  public static TaskCloseViewModel newInstance(RootRepository mRepository) {
    return new TaskCloseViewModel(mRepository);
  }
}
