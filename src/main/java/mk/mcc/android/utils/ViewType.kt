/*
 * Kinds of view a ViewState describes: plain view, group or chip.
 */
package mk.mcc.android.utils

enum class ViewType {
    VIEW_GROUP, VIEW, CHIP
}
