/*
 * Declares the one injection hook that fills an IncidentDetailFragment's dependencies.
 */
package mk.mcc.android.view;

public interface IncidentDetailFragment_GeneratedInjector {
  void injectIncidentDetailFragment(IncidentDetailFragment incidentDetailFragment);
}
