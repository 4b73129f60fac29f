/*
 * Time stamp kinds, each carrying a fixed integer code in value.
 */
package mk.mcc.android.utils

enum class TimeTag(val value: Int) {
    MOVEOUT(0),
    BEGIN(1),
    CLOSE(2)
}
