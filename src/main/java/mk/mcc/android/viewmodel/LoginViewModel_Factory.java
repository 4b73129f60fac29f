/*
 * Creates LoginViewModel for Dagger. The RootRepository goes into the constructor, and the
 * preferences and login model it inherits from BaseViewModel are injected afterwards as fields.
 * create stores the three providers; newInstance only runs the constructor.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public LoginViewModel_Factory(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  /**
   * Each call builds a fresh view model and reads every provider once. The constructor cannot use
   * the two base fields, because they are assigned only after it returns.
   */
  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new LoginViewModel_Factory(mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * The result still lacks preferences and login model until get injects them.
   */
  public static LoginViewModel newInstance(RootRepository mRepository) {
    return new LoginViewModel(mRepository);
  }
}
