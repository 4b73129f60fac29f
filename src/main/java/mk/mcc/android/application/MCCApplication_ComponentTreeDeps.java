/*
 * Declares an empty package-private class with no fields or methods.
 */
package mk.mcc.android.application;

class MCCApplication_ComponentTreeDeps {
}
