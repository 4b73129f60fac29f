/*
 * Declares the hook through which a SettingsFragment receives its injected dependencies.
 */
package mk.mcc.android.view;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
