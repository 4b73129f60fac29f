/*
 * Function object that empties the given EditText by setting its text to null.
 */
package mk.mcc.android.view.adapter

import android.widget.EditText

internal object BindClearText2 : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        editText.setText(null)
    }
}
