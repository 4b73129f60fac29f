/*
 * Assigns the preferences and login model fields that a TaskAttachmentsViewModel inherits from
 * BaseViewModel, using providers captured at construction. It works only on an existing instance;
 * construction itself goes through the matching factory's newInstance. Each call fetches from both
 * providers again.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class TaskAttachmentsViewModel_MembersInjector implements MembersInjector<TaskAttachmentsViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public TaskAttachmentsViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<TaskAttachmentsViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new TaskAttachmentsViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(TaskAttachmentsViewModel instance) {
    // Preferences are set before the login model, and both setters live in
    // BaseViewModel_MembersInjector because the fields belong to the base class.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
