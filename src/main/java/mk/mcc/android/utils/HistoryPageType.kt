/*
 * Two-state page type; its opposite is defined in HistoryPageTypeKt.
 */
package mk.mcc.android.utils

enum class HistoryPageType {
    OPENED,
    CLOSED
}
