/*
 * Chat list row kinds with integer codes; valueOf(Int) returns null when none match.
 */
package mk.mcc.android.model.chat

enum class ChatItemType(val value: Int) {
    MESSAGE(0),
    DATE(1),
    UPDATE(2);

    companion object {
        fun valueOf(value: Int): ChatItemType? = ChatItemType.values().find { it.value == value }
    }
}
