/*
 * Declares the method that injects dependencies into an IncidentDeviceFragment.
 */
package mk.mcc.android.view;

public interface IncidentDeviceFragment_GeneratedInjector {
  void injectIncidentDeviceFragment(IncidentDeviceFragment incidentDeviceFragment);
}
