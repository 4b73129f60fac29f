/*
 * Declares one void method that receives a DeviceFragment to act on.
 */
package mk.mcc.android.view;

public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}
