/*
 * Declares the method that performs dependency injection on a LoginFragment.
 */
package mk.mcc.android.view;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
