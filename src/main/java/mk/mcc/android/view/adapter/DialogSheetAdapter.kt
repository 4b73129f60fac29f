/*
 * Backs an option list. replaceItems fills a full list and a filtered list that share the same
 * DialogItem objects, the Filter narrows the filtered list by name or value, and rows bind from
 * the filtered list. Tapping toggles an item's checked flag, capped at three checked items across
 * the full list, and reports the position to DialogItemClickHandler; a long press copies the
 * label. Region mode uses a holder that shows a letter beside the first item of each initial.
 */
package mk.mcc.android.view.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import mk.mcc.android.R
import mk.mcc.android.utils.copyToClipboard

class DialogSheetAdapter(
    private val mClickHandler: DialogItemClickHandler,
    private val mIsRegion: Boolean = false,
    private val mIsStatus: Boolean = false
) : RecyclerView.Adapter<DialogSheetAdapter.ItemViewHolder>(), Filterable {

    /**
     * Every item from the last replaceItems; the filter and the checked-count limit read this
     * list.
     */
    private val mItemList = mutableListOf<DialogItem>()

    /**
     * Items on screen; holder positions index this list.
     */
    private val mFilteredItemList = mutableListOf<DialogItem>()

    private var mSelectedPos = RecyclerView.NO_POSITION

    /**
     * Created once with the adapter; it reads the lists only when a query runs, so the same Filter
     * serves every query.
     */
    private val mFilter = attachFilter()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item, parent, false)
        // Region mode uses RegionItemViewHolder for every row; both holders use the list_item
        // layout.
        val viewHolder = if (mIsRegion) {
            RegionItemViewHolder(itemView)
        } else {
            ItemViewHolder(itemView)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(mFilteredItemList[position])
    }

    override fun getItemCount(): Int = mFilteredItemList.size

    override fun getFilter(): Filter = mFilter

    /**
     * Marks the first item of each group sharing the same initial letter and unmarks the rest.
     * Alba, Aran, Bern flags Alba and Bern. An empty name throws, and a null-named first item is
     * not flagged.
     */
    private fun markFirstOfEachLetter(items: List<DialogItem>) {
        var previousLetter = ""
        for (item in items) {
            val letter = item.name?.substring(0, 1) ?: ""
            item.showLetter = previousLetter != letter
            previousLetter = letter
        }
    }

    /**
     * Marks letters on the given items in place, then puts the same objects in both lists, so
     * toggling a filtered row changes the item in mItemList too.
     */
    fun replaceItems(itemsData: List<DialogItem>) {
        mItemList.clear()
        mFilteredItemList.clear()
        markFirstOfEachLetter(itemsData)
        mItemList.addAll(itemsData)
        mFilteredItemList.addAll(itemsData)

        this.notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so callers read the current checked flags.
     */
    fun getItemList(): List<DialogItem> = mItemList

    private fun attachFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query restores all items. Region and status modes match the name ignoring
             * case and throw on an item with a null name; other modes match the value.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val list = mutableListOf<DialogItem>()
                if (charSequence.isEmpty()) {
                    list.addAll(mItemList)
                } else {
                    if (mIsRegion) {
                        list.addAll(
                            mItemList.filter { d ->
                                d.name!!.contains(
                                    charSequence.toString(),
                                    true
                                )
                            }
                        )
                    } else if (mIsStatus) {
                        list.addAll(
                            mItemList.filter { d ->
                                d.name!!.contains(
                                    charSequence.toString(),
                                    true
                                )
                            }
                        )
                    } else {
                        list.addAll(
                            mItemList.filter { d ->
                                d.value.contains(
                                    charSequence.toString(),
                                    true
                                )
                            }
                        )
                    }
                }
                val filterResults = FilterResults()

                filterResults.values = list
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Letters are marked again on the filtered run: with Alba, Aran and Bern and the
                // query r, the result Aran, Bern flags both.
                mFilteredItemList.clear()
                mFilteredItemList.addAll(filterResults.values as Collection<DialogItem>)
                markFirstOfEachLetter(mFilteredItemList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Flashes the row background from transparent to the max-selected color and back, 100 ms each
     * way through one reversed repeat, ending transparent.
     */
    private fun onMaxSelected(v: View?) {
        v?.let {
            val anim = ObjectAnimator.ofArgb(
                v, "backgroundColor", Color.TRANSPARENT,
                it.context.getColor(R.color.color_max_selected)
            ).apply {
                duration = 100
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
            }
            anim.start()
        }
    }

    interface DialogItemClickHandler {
        fun onClick(position: Int)
    }

    open inner class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener, View.OnLongClickListener {

        protected val itemTextView: TextView = view.findViewById(R.id.list_item)
        protected val imageView: ImageView = view.findViewById(R.id.selected_image)

        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener(this)
        }

        open fun bind(data: DialogItem) {
            itemTextView.text = data.name ?: data.value

            if (data.isChecked) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        /**
         * The count runs over mItemList, so checked items hidden by a filter still count. With
         * three checked, tapping a fourth flashes instead of toggling, while tapping a checked one
         * unchecks it; the handler gets the position either way.
         */
        override fun onClick(v: View?) {
            // At most three items can be checked at once
            var counter = 0
            mItemList.forEach { d ->
                if (d.isChecked) {
                    counter++
                }
            }
            if (counter >= 3 && !(mFilteredItemList[layoutPosition].isChecked)) {
                onMaxSelected(v)
            } else {
                select()
            }
            mClickHandler.onClick(absoluteAdapterPosition)
        }

        /**
         * Copies the name, or the value when the name is null, and shows a toast; returning true
         * consumes the press.
         */
        override fun onLongClick(v: View?): Boolean {
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return false
            val context = view.context
            val data = mFilteredItemList[absoluteAdapterPosition]
            val copyText = data.name ?: data.value
            context?.let { copyToClipboard(it, copyText) }
            Toast.makeText(
                context,
                context?.getString(R.string.copy_success),
                Toast.LENGTH_SHORT
            ).show()

            return true
        }

        /**
         * Checking also sets isPreChecked, while unchecking leaves isPreChecked as it was;
         * notifyItemChanged rebinds the row so the check image follows.
         */
        open fun select() {
            notifyItemChanged(layoutPosition)
            if (mFilteredItemList[layoutPosition].isChecked) {
                mFilteredItemList[layoutPosition].isChecked = false
                notifyItemChanged(layoutPosition)
            } else {
                mFilteredItemList[layoutPosition].isChecked = true
                mFilteredItemList[layoutPosition].isPreChecked = true
                notifyItemChanged(layoutPosition)
            }
        }
    }

    /**
     * Adds a leading letter column to the base row and applies the same three-item limit on click.
     */
    inner class RegionItemViewHolder(view: View) : ItemViewHolder(view),
        View.OnClickListener {

        private val regionItemTextView: TextView = view.findViewById(R.id.list_item_letter)

        init {
            view.setOnClickListener(this)
        }

        override fun bind(data: DialogItem) {
            val textData = data.name ?: data.value
            itemTextView.text = textData
            // substring throws on an empty label. INVISIBLE rather than GONE keeps the letter
            // column's width on rows without a letter.
            regionItemTextView.text = textData.substring(0, 1)
            if (data.showLetter) {
                regionItemTextView.visibility = View.VISIBLE
            } else {
                regionItemTextView.visibility = View.INVISIBLE
            }
            if (data.isChecked) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        override fun onClick(v: View?) {
            var counter = 0
            mItemList.forEach { d ->
                if (d.isChecked) {
                    counter++
                }
            }
            if (counter >= 3 && !(mFilteredItemList[layoutPosition].isChecked)) {
                onMaxSelected(v)
            } else {
                select()
            }
            mClickHandler.onClick(absoluteAdapterPosition)
        }

        override fun select() {
            notifyItemChanged(layoutPosition)
            if (mFilteredItemList[layoutPosition].isChecked) {
                mFilteredItemList[layoutPosition].isChecked = false
                notifyItemChanged(layoutPosition)
            } else {
                mFilteredItemList[layoutPosition].isChecked = true
                mFilteredItemList[layoutPosition].isPreChecked = true
                notifyItemChanged(layoutPosition)
            }
        }

    }
}
