/*
 * Declares a single method that fills in an MCCApplication instance's injected fields.
 */
package mk.mcc.android.application;

public interface MCCApplication_GeneratedInjector {
  void injectMCCApplication(MCCApplication mccApplication);
}
