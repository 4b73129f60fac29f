package mk.mcc.android.view.notitifactionlist;

/**
 * Component entry point that performs field injection into a NotificationListFragment.
 */
public interface NotificationListFragment_GeneratedInjector {
  void injectNotificationListFragment(NotificationListFragment notificationListFragment);
}
