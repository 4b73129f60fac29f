/*
 * Bundles a target id and listener kind with optional data and tag.
 */
package mk.mcc.android.utils

data class ListenerInfo(
    val targetId: Int,
    val type: ListenerType,
    val data: List<Any>? = null,
    val tag: Any?,
)
