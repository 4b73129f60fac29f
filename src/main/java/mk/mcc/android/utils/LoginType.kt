/*
 * Login methods, each paired with its lowercase string value.
 */
package mk.mcc.android.utils

enum class LoginType(val value: String) {
    PASS("pass"),
    SYSTEM("system"),
    PIN("pin"),
}
