/*
 * Shows saved filters in a RecyclerView, one row per FiltersEntity, with its name, sort order and
 * Status, Category and WorkType values turned into display names through mDisplayConfig. Two
 * shared indices drive every row: mSelectedPos marks the one row expanded to show delete and edit
 * buttons, toggled by tapping a row, and mCheckedPos marks the one row whose switch is on. Rows
 * get data only through replaceItems. A switch change or selectItem rebinds all rows, and every
 * bind reports the checked filter's id to the handler or clears the selection.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import mk.mcc.android.R
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.utils.ViewUtils
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSort

class FilterItemAdapter(private val mClickHandler: AdapterOnClickHandler,
                        internal val mDisplayConfig: List<Config>)
    : RecyclerView.Adapter<FilterItemAdapter.ListViewHolder>() {

    private val mFilterItemList: MutableList<FiltersEntity> = ArrayList()
    /**
     * Value -1 means no row is expanded.
     */
    private var mSelectedPos: Int = -1
    /**
     * A single index, so at most one switch is on; -1 means none.
     */
    private var mCheckedPos: Int = -1

    interface AdapterOnClickHandler {
        fun onFilterRemove(filterId: String)
        fun onFilterEdit(pos: Int)
        fun onFilterSelected(filterId: String): Unit
        fun onFilterClearSelection()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)

        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val entity = mFilterItemList[position]

        entity?.let { holder.bind(it) }

        holder.itemView.isSelected = (mSelectedPos == position)
    }

    override fun getItemCount(): Int {
        return mFilterItemList.size
    }

    open inner class ListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        open fun bind(filterItem: FiltersEntity) { }
    }

    inner class FilterViewHolder(view: View)
        : ListViewHolder(view), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private val filterName: TextView = view.findViewById(R.id.item_filter_name)
        private val filterSort: TextView = view.findViewById(R.id.filter_sort_num)
        private val filterSortImage: ImageView = view.findViewById(R.id.filter_sort_img)
        private val filterStatus: TextView = view.findViewById(R.id.filter_status)
        private val filterCategory: TextView = view.findViewById(R.id.filter_category)
        private val filterWorkType: TextView = view.findViewById(R.id.filter_worktype)
        private val filterWorkTypeLayout: LinearLayout = view.findViewById(R.id.filter_worktype_layout)
        private val filterMore: LinearLayout = view.findViewById(R.id.item_filter_more)
        private val filterSwitch: SwitchMaterial = view.findViewById(R.id.item_filter_switch)
        private val deleteButton: MaterialButton = view.findViewById(R.id.icon_filter_delete)
        private val editButton: MaterialButton = view.findViewById(R.id.icon_filter_edit)

        init {
            view.setOnClickListener(this)
        }

        override fun bind(filterItem: FiltersEntity) {
            filterName.text = filterItem.config?.name

            filterSwitch.setOnCheckedChangeListener(this)

            // Each bind reports the checked filter again, or clears the selection when mCheckedPos
            // is -1 or past the end of the list. Because notifyDataSetChanged rebinds every
            // visible row, the handler can get the same call several times.
            if (0 <= mCheckedPos && mCheckedPos < mFilterItemList.size) {
                mClickHandler.onFilterSelected(mFilterItemList[mCheckedPos].id!!)
            } else {
                mClickHandler.onFilterClearSelection()
            }
            // Setting isChecked with the listener attached would run onCheckedChanged, which
            // changes mCheckedPos and calls notifyDataSetChanged while the row is still binding.
            filterSwitch.setOnCheckedChangeListener(null) // Unset to avoid triggers mistake
            filterSwitch.isChecked = absoluteAdapterPosition == mCheckedPos
            filterSwitch.setOnCheckedChangeListener(this)// Reset it back

            // Only the expanded row shows filterMore, which holds the delete and edit buttons.
            itemView.isSelected = (absoluteAdapterPosition == mSelectedPos)
            if (itemView.isSelected) {
                filterMore.visibility = View.VISIBLE
            } else {
                filterMore.visibility = View.GONE
            }

            deleteButton.setOnClickListener {
                mClickHandler.onFilterRemove(filterItem.id)
            }
            editButton.setOnClickListener {
                mClickHandler.onFilterEdit(absoluteAdapterPosition)
            }

            // The sort entries are joined with ", " and split on ":", so a single entry
            // "field:order" gives ["field", "order"]. If any piece matches the descending value,
            // the arrow stays unrotated; otherwise it is turned 180 degrees.
            val sort = filterItem.config?.values?.get("sort")?.joinToString { it ?: "" }?.split(":")
            if ((sort?.contains(ConfigSort.DESCENDING.value)) == true) {
                filterSortImage.rotation = 0f
            } else {
                filterSortImage.rotation = 180f
            }
            // The first piece is the sort field. ViewUtils may map it to a string resource; if it
            // does not, the raw text is shown.
            var sortStr = ViewUtils.getFilterSortString(sort?.get(0))?.let {
                itemView.context?.getString(it)
            }
            if (sortStr == null) {
                sortStr = sort?.get(0)
            }
            filterSort.text = sortStr ?: ""

            // The Status and Category views are only written when their key is present.
            var type = filterItem.config?.values?.get("Status")
            if (type != null) {
                setConfig(filterStatus, type, ConfigID.STATUS)
            }

            type = filterItem.config?.values?.get("Category")
            if (type != null) {
                setConfig(filterCategory, type, ConfigID.CATEGORY)
            }

            // The work type row is hidden when the key is missing or its list is empty.
            type = filterItem.config?.values?.get("WorkType")
            if (type?.isNotEmpty() == true) {
                filterWorkTypeLayout.visibility = View.VISIBLE

                setConfig(filterWorkType, type, ConfigID.WORK_TYPE)
            } else {
                filterWorkTypeLayout.visibility = View.GONE
            }
        }

        /**
         * Each raw value is replaced by the display name from the config matching id, or kept as
         * it is when there is no config or no name, then the values are joined with ", ".
         */
        private fun setConfig(filterView: TextView, type: List<String>, id: ConfigID) {
            filterView.text = type.joinToString(", ") { "${getConfigById(mDisplayConfig, id)?.getName(it) ?: it}" }
        }

        /**
         * The previously expanded row is refreshed first so it collapses. Tapping that same row
         * collapses it; tapping another row moves the expansion there.
         */
        override fun onClick(view: View?) {
            notifyItemChanged(mSelectedPos)

            if (mSelectedPos == layoutPosition) { // Click the same item
                mSelectedPos = -1

                itemView.isSelected = false

                notifyItemChanged(mSelectedPos)
            } else { // Click on a different item
                mSelectedPos = layoutPosition

                notifyItemChanged(mSelectedPos)
            }
        }

        /**
         * Turning a switch on makes its row the only checked one, and turning it off clears the
         * check. The full refresh unchecks the other switches and reports the change through bind.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            mCheckedPos = if (isChecked) layoutPosition else -1

            notifyDataSetChanged()
        }
    }
    fun replaceItems(filters: List<FiltersEntity>) {
        mFilterItemList.clear()
        mFilterItemList.addAll(filters)

        notifyDataSetChanged()
    }

    /**
     * Sets the checked row from outside; a position outside the list makes bind clear the
     * selection.
     */
    fun selectItem(pos: Int) {
        mCheckedPos = pos

        notifyDataSetChanged()
    }

    /**
     * Returns the first config whose id equals id.value, or null when there is none or configs is
     * null.
     */
    fun getConfigById(configs: List<Config>?, id: ConfigID): Config? {
        return configs?.firstOrNull { it.id == id.value }
    }
}
