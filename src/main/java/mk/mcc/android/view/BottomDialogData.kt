/*
 * Holds the state behind one bottom dialog: its label, id, bound views, optional search flag and
 * the items it lists, which callers replace as a whole through addItems.
 */
package mk.mcc.android.view

import android.widget.TextView
import com.google.android.material.chip.ChipGroup
import mk.mcc.android.view.adapter.CreateFilterAdapter
import mk.mcc.android.view.adapter.DialogItem

class BottomDialogData(
    var name: String?,
    var id: String?,
    var textView: TextView?,
    var chipGroup: ChipGroup?,
    var selectedChipGroup: ChipGroup?,
    var viewHolder: CreateFilterAdapter.VisibilityHandler? = null,
    var dialogItems: MutableList<DialogItem> = mutableListOf(),
    var showSearch: Boolean = false
) {
    fun addItems(items: List<DialogItem>) {
        // Clearing first makes each call replace the list instead of appending, so repeated calls
        // never duplicate items.
        dialogItems.clear()
        dialogItems.addAll(items)
    }
}
