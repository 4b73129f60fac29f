/*
 * Declares one void method that receives a FiltersFragment to act on.
 */
package mk.mcc.android.view;

public interface FiltersFragment_GeneratedInjector {
  void injectFiltersFragment(FiltersFragment filtersFragment);
}
