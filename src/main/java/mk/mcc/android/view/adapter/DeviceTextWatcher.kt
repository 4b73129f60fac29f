/*
 * Text watcher for a device row field. On each change it stores the text through the holder's
 * saveData under id, skipping that when id is null. It shows the holder's clear icon as the end
 * drawable only while the text is non-empty. After the change it recomputes the adapter's mConfig
 * and turns off select-all-on-focus on editText.
 */
package mk.mcc.android.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

internal class DeviceTextWatcher(
    private val id: String?,
    private val view: TextInputEditText,
    private val holder: CreateFilterAdapter.DeviceViewHolder,
    private val adapter: CreateFilterAdapter,
    private val editText: TextInputEditText
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        id?.let {
            holder.saveData(it, s.toString(), this.view)
        }
        val clearIcon = if (s.isEmpty()) null else holder.mClearIcon
        this.view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null)
    }

    override fun afterTextChanged(s: Editable) {
        this.adapter.mConfig = this.adapter.getSavedConfig()
        this.editText.setSelectAllOnFocus(false)
    }
}
