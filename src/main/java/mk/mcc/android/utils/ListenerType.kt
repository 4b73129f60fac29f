/*
 * The two listener kinds ListenerInfo can carry: DATE or LIST.
 */
package mk.mcc.android.utils

enum class ListenerType {
    DATE,
    LIST,
}
