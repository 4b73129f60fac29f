/*
 * An empty public class with no fields, methods or state.
 */
package mk.mcc.android;

public class DataBindingTriggerClass {
}
