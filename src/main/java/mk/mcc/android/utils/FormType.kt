/*
 * Fixed set of form type constants, one named UNKNOWN.
 */
package mk.mcc.android.utils

enum class FormType {
    SKTO,
    EBS,
    UT,
    TMS,
    UNKNOWN
}
