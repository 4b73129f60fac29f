/*
 * Declares one method that receives a ChatFragment instance for injection.
 */
package mk.mcc.android.view;

public interface ChatFragment_GeneratedInjector  {
  void injectChatFragment(ChatFragment chatFragment);
}
