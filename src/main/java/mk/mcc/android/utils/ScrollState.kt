/*
 * Two scroll states: idle or scrolling.
 */
package mk.mcc.android.utils

enum class ScrollState {
    IDLE,
    SCROLLING,
}
