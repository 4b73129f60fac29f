/*
 * A RecyclerView adapter that shows TagData items as checkable chips, each with a comment field
 * that is visible only while its chip is checked. Binding copies an item's state into the row,
 * then installs listeners that write chip checks and comment edits back into the same list
 * objects, so callers read the edited state through tagList and checkedCount. Every check change
 * tells the click handler whether any tag is now checked. The last row uses view type 1 and gets a
 * larger bottom margin, and each comment edit refreshes the row's error styling from the item's
 * valid flag.
 */
package mk.mcc.android.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import mk.mcc.android.R
import mk.mcc.libmcc.request.TagData

class TagItemAdapter(
    private val mClickHandler: AdapterOnClickHandler, private val mTagList: List<TagData>
) : RecyclerView.Adapter<TagItemAdapter.TagViewHolder>() {

    /**
     * Set in onCreateViewHolder, so it is filled before any holder exists; checkError dereferences
     * it with !! and depends on that order.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        context = parent.context
        val layoutIdForListItem = R.layout.item_tag
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutIdForListItem, parent, false)
        // The last item gets extra bottom spacing
        if (viewType == 1) {
            // These params replace the inflated ones, with dp converted to pixels: 15 left and
            // right, 10 top, and 80 bottom to leave room below the last row.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins( // left,top,right,bottom
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, parent.resources.displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, parent.resources.displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, parent.resources.displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f, parent.resources.displayMetrics
                ).toInt()
            )
            view.layoutParams = layoutParams
        }
        return TagViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 and 1 give 0 because 2 > position, and position 2 gives 1;
        // with a single item, position 0 is already the last and gives 1.
        return if (mTagList.size - 1 > position) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(mTagList[position])
    }

    override fun getItemCount(): Int {
        return mTagList.size
    }

    /**
     * True when at least one tag is checked; despite the name it yields a Boolean, not a number.
     */
    val checkedCount: Boolean
        get() {
            return mTagList.count { it.checked } > 0
        }

    val tagList: List<TagData>
        get() = mTagList

    inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tagView: Chip = view.findViewById(R.id.item_tag_name)
        private val descriptionView: TextView = view.findViewById(R.id.item_tag_description)
        private val commentView: TextInputLayout = view.findViewById(R.id.rTagDescription)
        private val commentLayout: LinearLayout = view.findViewById(R.id.rTagDescriptionLayout)
        private val tagHint: TextView = view.findViewById(R.id.rTagHint)
        internal val commentText: TextInputEditText = view.findViewById(R.id.rTagDescriptionText)
        private var commentWatcher: TextWatcher? = null

        fun bind(tagItem: TagData) {
            descriptionView.text = tagItem.description
            onCheckedChange(tagItem.checked)
            // A recycled holder still carries the watcher from its previous bind. Removing it
            // first keeps setText from firing that watcher, and keeps watchers from piling up on
            // the same field.
            commentWatcher?.let { commentText.removeTextChangedListener(it) }
            commentText.setText(tagItem.comment)
            commentText.imeOptions = EditorInfo.IME_ACTION_DONE
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, cnt: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, count: Int, cnt: Int) {
                    // The item is looked up by the holder's current position rather than the
                    // captured tagItem, so edits land on whatever item the row shows now.
                    val item = mTagList[absoluteAdapterPosition]
                    item.comment = commentText.text?.toString()
                    checkError()
                }

                override fun afterTextChanged(s: Editable) {}
            }
            commentWatcher = watcher
            commentText.addTextChangedListener(watcher)
            tagView.text = tagItem.name
            // Setting a new listener replaces the previous one. It stores the check in the list,
            // shows or hides the comment area, then notifies the handler.
            tagView.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                mTagList[absoluteAdapterPosition].checked = isChecked
                onCheckedChange(isChecked)
                onTagClicked()
            }
            checkError()
        }

        /**
         * Does nothing while the holder has no adapter position (negative). A blank error string
         * puts the field into its error state without showing any message text.
         */
        internal fun checkError() {
            if (absoluteAdapterPosition >= 0) {
                if (!mTagList[absoluteAdapterPosition].valid) {
                    commentView.error = " "
                    tagHint.setTextColor(context!!.getColor(R.color.blush_pink))
                } else {
                    commentView.error = null
                    tagHint.setTextColor(context!!.getColor(R.color.white70))
                }
            }
        }

        /**
         * Keeps the chip state and the comment area's visibility in step; GONE also removes the
         * area's space from the row.
         */
        private fun onCheckedChange(isChecked: Boolean) {
            tagView.isChecked = isChecked
            if (isChecked) {
                commentLayout.visibility = View.VISIBLE
            } else {
                commentLayout.visibility = View.GONE
            }
        }

        private fun onTagClicked() {
            // Passes true when one or more tags in the whole list are checked.
            mClickHandler.onTagClick(mTagList.count { it.checked } > 0)
        }
    }

    /**
     * The interface that receives tag click messages.
     */
    interface AdapterOnClickHandler {
        /**
         * count is true when at least one tag is checked.
         */
        fun onTagClick(count: Boolean)
    }

}
