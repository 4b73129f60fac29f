/*
 * Snapshot of one view's state, with optional text and listener info.
 */
package mk.mcc.android.utils

data class ViewState(
    val type: ViewType,
    val id: Int,
    val isEnabled: Boolean,
    val visibilityState: Int,
    val text: String? = null,
    val listenerData: ListenerInfo? = null
)
