package mk.mcc.android.utils

/**
 * The value numbers are not ordinals: INFO is 5.
 */
enum class LoadingState(val value: Int) {
    LOADING(0),
    SUCCESS(1),
    ERROR(2),
    INFO(5),
    ;

    /**
     * Enum constants are single shared instances, so requestCode and retryParams are shared by
     * every user of a constant. Setting a request code starts its parameters afresh.
     */
    var requestCode: String = ""
        set(value) {
            field = value
            retryParams.clear()
        }
    val retryParams = mutableListOf<Any?>()
}
