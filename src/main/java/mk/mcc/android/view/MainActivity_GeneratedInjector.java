/*
 * Declares the method that injects dependencies into a MainActivity.
 */
package mk.mcc.android.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
