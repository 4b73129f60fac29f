/*
 * Interface the injection component implements to fill an IncidentChatFragment's dependencies.
 */
package mk.mcc.android.view;

public interface IncidentChatFragment_GeneratedInjector {
  void injectIncidentChatFragment(IncidentChatFragment fragment);
}
