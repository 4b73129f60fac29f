/*
 * Theme choices that initTheme matches by their enum names.
 */
package mk.mcc.android.utils

enum class Theme {
    SYSTEM, LIGHT, DARK
}
