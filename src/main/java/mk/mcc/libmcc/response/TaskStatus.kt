/*
 * Enum of task statuses that Gson reads by their @SerializedName strings, plus helpers linking
 * statuses to UI text. The action label of each status parses back to the status after it, so the
 * two helpers step through OP, AS, AC, DS, WP in order.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

enum class TaskStatus(val value: String) {


    /**
     * Open
     */
    @SerializedName("Open")
    OPEN("Open"),

    @SerializedName("OP")
    OP("OP"),

    @SerializedName("AS")
    AS("AS"),

    @SerializedName("AC")
    AC("AC"),

    @SerializedName("DS")
    DS("DS"),

    @SerializedName("WP")
    WP("WP"),

    /**
     * Closed
     */
    @SerializedName("Closed")
    CLOSED("Closed"),

    /**
     * Cancelled
     */
    @SerializedName("Cancelled")
    CANCELLED("Cancelled");

    companion object {
        /**
         * Returns null instead of throwing for an unknown string. Matching is exact, so "open"
         * gives null while "Open" gives OPEN. The lookup map is rebuilt on each call.
         */
        fun valueOf(value: String): TaskStatus? {
            val map = TaskStatus.values().asList().associateBy({ it.value }, { it })
            return map[value]
        }

        fun getStatusTextValue(status: TaskStatus?): String {
            return when (status) {
                OP -> "Назначить"
                AS -> "Принять"
                AC -> "Выезд"
                DS -> "В работу"
                WP -> "В работе"
                else -> "Далее"
            }
        }

        /**
         * Throws for any label not listed, including "Далее", which getStatusTextValue returns for
         * OPEN, CLOSED, CANCELLED and null.
         */
        fun getStatusFromText(str: String): TaskStatus {
            return when (str) {
                "В работу" -> WP
                "В работе" -> WP
                "Выехал" -> WP
                "Назначить" -> AS
                "Принять" -> AC
                "Принята" -> AC
                "Выезд" -> DS
                else -> throw UnsupportedOperationException("Неверный статус")
            }
        }

        fun getStatusStateList(currentValue: String): List<String>? {
            when (currentValue) {
                "В работу" -> return listOf("Принята", "В работу")
                "В работе" -> return listOf("Выезд", "Принята", "В работе")
                else -> return null
            }
        }
    }
}
