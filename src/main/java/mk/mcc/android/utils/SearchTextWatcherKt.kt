/*
 * An extension on DialogSheetAdapter that returns a new TextWatcher on each call; only
 * onTextChanged acts.
 */
package mk.mcc.android.utils

import android.text.Editable
import android.text.TextWatcher

import mk.mcc.android.view.adapter.DialogSheetAdapter

/**
 * Filters the adapter's rows by the text as the user types.
 */
fun DialogSheetAdapter.getSearchTextWatcher(): TextWatcher {
    return object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text is filtered as an empty string; Filter.filter runs the filtering
            // asynchronously.
            filter.filter(s ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
