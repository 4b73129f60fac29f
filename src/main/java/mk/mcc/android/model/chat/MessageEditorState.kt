/*
 * Immutable settings for a message input: an enabled flag, a hint and an Android input type. The
 * one-argument constructor gives an enabled multi-line text field.
 */
package mk.mcc.android.model.chat

import android.text.InputType

class MessageEditorState {

    val enabled: Boolean
    val hint: String
    val inputType: Int

    constructor(sHint: String = "") {
        enabled = true
        hint = sHint
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    constructor(bEnabled: Boolean, sHint: String, nInputType: Int) {
        enabled = bEnabled
        hint = sHint
        inputType = nInputType
    }

}
