/*
 * Interface the injection component implements to fill an IncidentAttachmentsFragment's
 * dependencies.
 */
package mk.mcc.android.view;

public interface IncidentAttachmentsFragment_GeneratedInjector {
  void injectIncidentAttachmentsFragment(IncidentAttachmentsFragment fragment);
}
