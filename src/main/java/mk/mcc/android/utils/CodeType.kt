package mk.mcc.android.utils

/**
 * The code lists of the close form; the tag of a code field's listener.
 */
enum class CodeType {
    RESULT,
    FINISH,
    REASON,
    SECTION,
    TRANSACTION,
    ERROR,
    LOCATION,
}
