/*
 * Chat message kinds, each with an integer code from 4 to 13; valueOf(Int) returns the matching
 * constant or null.
 */
package mk.mcc.android.model.chat

enum class MessageType(val value: Int) {
    SYSTEM(4),
    ENGINEER(5),
    ENGINEER_WAIT(6),
    ENGINEER_RETRY(7),
    SYSTEM_RETRY(8),
    SYSTEM_TOP(9),
    SYSTEM_BOTTOM(10),
    SYSTEM_MID(11),
    SYSTEM_WAIT(12),
    SYSTEM_ERROR(13);

    companion object {
        fun valueOf(value: Int): MessageType? = MessageType.values().find { it.value == value }
    }
}
