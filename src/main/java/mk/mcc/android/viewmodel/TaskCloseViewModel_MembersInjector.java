/*
 * Fills the preferences and login model fields a TaskCloseViewModel inherits from BaseViewModel,
 * using two providers captured at construction. The instance must already exist, and each
 * injectMembers call asks both providers again.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class TaskCloseViewModel_MembersInjector implements MembersInjector<TaskCloseViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public TaskCloseViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<TaskCloseViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new TaskCloseViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(TaskCloseViewModel instance) {
    // Both setters belong to BaseViewModel_MembersInjector because the fields are declared in the
    // base class; preferences come first.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
