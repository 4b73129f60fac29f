/*
 * Text watcher for a plain filter text field. Each change is stored through the holder's saveData
 * under id, unless id is null. Afterwards the adapter's mConfig is recomputed from the saved maps
 * and select-all-on-focus is turned off on editText.
 */
package mk.mcc.android.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

internal class TextInputTextWatcher (
    private val id: String?,
    private val holder: CreateFilterAdapter.TextInputViewHolder,
    private val view: TextInputEditText,
    private val adapter: CreateFilterAdapter,
    private val editText: TextInputEditText
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        id?.let {
            holder.saveData(it, s.toString(), view)

        }
    }

    override fun afterTextChanged(s: Editable) {
        adapter.mConfig = adapter.getSavedConfig()
        editText.setSelectAllOnFocus(false)
    }
}
