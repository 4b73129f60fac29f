package mk.mcc.android.view.history;

/**
 * Component entry point that performs field injection into a HistoryParentFragment.
 */
public interface HistoryParentFragment_GeneratedInjector {
  void injectHistoryParentFragment(HistoryParentFragment historyParentFragment);
}
