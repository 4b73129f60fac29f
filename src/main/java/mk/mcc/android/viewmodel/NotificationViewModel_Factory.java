/*
 * Builds NotificationViewModel for Dagger. The constructor takes the RootRepository, and the
 * inherited BaseViewModel fields for preferences and login model are injected immediately
 * afterwards. create captures the three providers; newInstance runs only the constructor.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public NotificationViewModel_Factory(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  /**
   * Returns a fresh view model on each call, reading each provider once. Because the base fields
   * are set after construction, the constructor cannot rely on them.
   */
  @Override
  public NotificationViewModel get() {
    NotificationViewModel instance = newInstance(mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static NotificationViewModel_Factory create(
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new NotificationViewModel_Factory(mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Leaves preferences and login model unset; get assigns them next.
   */
  public static NotificationViewModel newInstance(RootRepository mRepository) {
    return new NotificationViewModel(mRepository);
  }
}
