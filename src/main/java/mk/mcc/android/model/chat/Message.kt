/*
 * A mutable chat message with type, text, user, date string and an optional click listener,
 * defaulting to SYSTEM.
 */
package mk.mcc.android.model.chat

import android.view.View

data class Message( var type: MessageType = MessageType.SYSTEM,
                    var text: String ="",
                    var user: String = "",
                    var sDate: String = "",
                    var onClickListener: View.OnClickListener? = null
)
