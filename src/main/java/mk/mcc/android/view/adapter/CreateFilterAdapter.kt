/*
 * Drives a RecyclerView filter form. setItems expands the incoming Config list with fixed extra
 * rows (service type, work type, region, device, period, sort, controls), then reorders and prunes
 * it per TaskType. Each row's display type picks one of several inner ViewHolders. User edits flow
 * into two adapter-owned maps: mSavedCheckable for multi-choice rows and mSavedEditable for text,
 * date and sort rows. getSavedConfig folds both maps into mConfig.values and returns that same
 * request. Holders seed their widgets from mConfig on the first bind and write back through those
 * maps, while selection-style rows go through AdapterOnClickHandler.onSelectUpdate and get their
 * results back through setCheckableConfig.
 */
package mk.mcc.android.view.adapter

import android.animation.ObjectAnimator
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar
import java.util.Locale

import mk.mcc.android.R
import mk.mcc.android.utils.MCCDate
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.ViewUtils
import mk.mcc.android.utils.onRightDrawableClicked
import mk.mcc.android.utils.swap
import mk.mcc.android.view.BottomDialogData
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSort
import mk.mcc.libmcc.response.DisplayType

/**
 * Each constant names the view-type number that getItemViewType returns for the matching
 * DisplayType; the two when blocks use the bare numbers, so keep them in step with these names.
 */
private const val CONTROLS = 0

private const val CHECKBOX = 1

private const val RADIOBUTTON = 2

private const val SORT = 3

/**
 * Any display type not listed in getItemViewType maps to 4, and onCreateViewHolder has no case for
 * 4, so such rows get the checkbox holder from its else branch.
 */
private const val TEXT = 4

private const val DEVICE = 5

private const val PERIOD = 6

/**
 * Not a DisplayType of its own: getItemViewType returns it for CHECKBOX rows with 20 or more
 * values.
 */
private const val SELECT = 7

private const val REGION = 8

private const val SERVICE_TYPE = 9

private const val WORK_TYPE = 10

private const val PARTNER = 11

/**
 * [CreateFilterAdapter]  exposes a list of config data
 * from a list of [Config] to a [androidx.recyclerview.widget.RecyclerView].
 */


class CreateFilterAdapter(
    private val mClickHandler: AdapterOnClickHandler,
    var mConfig: ConfigRequest,
    private val mFilterNumber: Int = 0,
    private val mTaskType: TaskType
) :
    RecyclerView.Adapter<CreateFilterAdapter.ListViewHolder>() {

    /**
     * Set from the parent on every onCreateViewHolder call; holder constructors and the date and
     * time pickers read it with !!, which holds because a holder only exists after that call.
     */
    private var mContext: Context? = null
    /**
     * Last list built by setItems after prepareList, rearrangeList and removeItems; updateItems
     * restores the shown rows from it, and addItems does not add to it.
     */
    private var mElements: List<Config>? = null
    /**
     * Rows currently shown; every position passed to getItemViewType and onBindViewHolder indexes
     * into this list.
     */
    private val mFilterItemList = mutableListOf<Config>()

    /**
     * Per config id, a map from option key to checked state. Holders may store their own live map
     * here, so later toggles reach it without a new put; getSavedConfig turns each entry into the
     * list of checked keys.
     */
    private var mSavedCheckable = mutableMapOf<String, Map<String?, Boolean>>()
    /**
     * Per config id, the text, date or sort string entered; a null or empty value makes
     * getSavedConfig remove that id from mConfig.values.
     */
    private var mSavedEditable = mutableMapOf<String, String?>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clearing this makes setAnimation use the flat 75 ms delay instead of one staggered by
        // position.
        mOnAttach = false
    }

    /**
     * Maps each number from getItemViewType to a layout and holder: 1 and 2 share
     * CheckboxViewHolder with different layouts, 9 and 10 share one layout, and any unmatched
     * number, 4 included, gets the checkbox layout. mContext is assigned first because
     * DeviceViewHolder reads it with !! in a field initializer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        mContext = parent.context
        return when (viewType) {
            0 -> ControlsViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_controls, parent, false)
            )
            1 -> CheckboxViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_checkbox, parent, false)
            )
            2 -> CheckboxViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_radiobutton, parent, false)
            )
            3 -> SortViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_sort, parent, false)
            )
            5 -> DeviceViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_device, parent, false)
            )
            6 -> PeriodViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_period, parent, false)
            )
            7 -> SelectionViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_select, parent, false)
            )
            8 -> RegionViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_region, parent, false)
            )
            9 -> ServiceTypeViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_service_type, parent, false)
            )
            10 -> WorkTypeViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_service_type, parent, false)
            )
            11 -> PartnerViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_company, parent, false)
            )
            else -> CheckboxViewHolder(
                LayoutInflater.from(mContext!!).inflate(R.layout.item_create_filter_checkbox, parent, false)
            )
        }
    }

    /**
     * A CHECKBOX row with 12 values yields 1 and shows chips. One with 25 values yields 7 and goes
     * to SelectionViewHolder, which accepts only the Status and WorkType ids and throws for any
     * other. A null valueList counts as 0, and a null or unlisted displayType yields 4.
     */
    override fun getItemViewType(nPosition: Int): Int {
        val displayType: DisplayType? = mFilterItemList[nPosition].displayType
        return when (displayType) {
            DisplayType.CONTROLS -> 0
            DisplayType.CHECKBOX ->
                when (mFilterItemList[nPosition].valueList?.size ?: 0) {
                    in 0..19 -> 1
                    else -> 7
                }
            DisplayType.RADIOBUTTON -> 2
            DisplayType.SORT -> 3
            DisplayType.DEVICE -> 5
            DisplayType.PERIOD -> 6
            DisplayType.REGION -> 8
            DisplayType.SERVICE_TYPE -> 9
            DisplayType.WORK_TYPE -> 10
            DisplayType.PARTNER -> 11
            else -> 4
        }
    }

    /**
     * The fade-in is started before binding; filling the row is left to the holder's bind
     * override.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val config: Config = mFilterItemList[position]
        val itemView = holder.itemView
        setAnimation(itemView, position)
        holder.bind(config)
    }

    override fun getItemCount() = mFilterItemList.size

    /**
     * prepareList reads positions 0 and 1, so configData needs at least two items, and then
     * appends the fixed rows. rearrangeList reorders for TASK_SERVICE, then the CATEGORY row is
     * dropped for TASK_SERVICE and the PARTNER row for TASK_ENGINEER. The previous rows are
     * replaced and the whole list is redrawn.
     */
    fun setItems(configData: List<Config>) {
        val list = prepareList(configData)
        rearrangeList(list)
        mElements = list
        when (mTaskType) {
            TaskType.TASK_SERVICE -> {
                mElements = removeItems(mElements!!, ConfigID.CATEGORY)
            }
            TaskType.TASK_ENGINEER -> {
                mElements = removeItems(mElements!!, ConfigID.PARTNER)
            }
            else -> {
            }
        }

        mFilterItemList.clear()
        if (mElements != null) {
            mFilterItemList.addAll(mElements!!)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the shown rows from mElements. Before setItems has run, mElements is null and the
     * adapter ends up empty, and rows added through addItems are not in mElements, so they
     * disappear.
     */
    fun updateItems() {
        mFilterItemList.clear()
        notifyDataSetChanged()
        if (mElements != null) {
            mFilterItemList.addAll(mElements!!)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends rows as given, without prepareList, reordering or pruning.
     */
    fun addItems(configData: List<Config>) {
        mFilterItemList.addAll(configData)
        notifyDataSetChanged()
    }

    /**
     * Stores a dialog result for one id and pushes it into mConfig. Region, work type and service
     * type options are keyed by name, falling back to value, which is what the holders'
     * getCheckedList matches against; Status and all other ids are keyed by value. For those four
     * ids a second map under the matching PRECHECK id records isPreChecked. If two items share a
     * key, toMap keeps the later item's flag.
     */
    fun setCheckableConfig(id: String, dialogItems: List<DialogItem>) {
        mSavedCheckable[id] = dialogItems.map {
            if (id == ConfigID.REGION.value) {
                (it.name ?: it.value) to it.isChecked
            } else {
                (it.value) to it.isChecked
            }
        }.toMap()
        if (id == ConfigID.REGION.value) {
            mSavedCheckable[id] = dialogItems.map {
                (it.name ?: it.value) to it.isChecked
            }.toMap()
            mSavedCheckable[ConfigID.REGION_PRECHECK.value] = dialogItems.map {
                (it.name ?: it.value) to it.isPreChecked
            }.toMap()
        } else if (id == ConfigID.WORK_TYPE.value) {
            mSavedCheckable[id] = dialogItems.map {
                (it.name ?: it.value) to it.isChecked
            }.toMap()
            mSavedCheckable[ConfigID.WORK_TYPE_PRECHECK.value] = dialogItems.map {
                (it.name ?: it.value) to it.isPreChecked
            }.toMap()
        } else if (id == ConfigID.SERVICE_TYPE.value) {
            mSavedCheckable[id] = dialogItems.map {
                (it.name ?: it.value) to it.isChecked
            }.toMap()
            mSavedCheckable[ConfigID.SERVICE_TYPE_PRECHECK.value] = dialogItems.map {
                (it.name ?: it.value) to it.isPreChecked
            }.toMap()
        } else if (id == ConfigID.STATUS.value) {
            mSavedCheckable[id] = dialogItems.map {
                (it.value) to it.isChecked
            }.toMap()
            mSavedCheckable[ConfigID.STATUS_PRECHECK.value] = dialogItems.map {
                (it.value) to it.isPreChecked
            }.toMap()
        } else {
            mSavedCheckable[id] = dialogItems.map {
                (it.value) to it.isChecked
            }.toMap()
        }

        // Called for its side effect: getSavedConfig writes the new lists into mConfig.values, and
        // the object it returns is mConfig itself.
        getSavedConfig()
    }

    /**
     * Folds both saved maps into mConfig.values in place and returns mConfig. Each checkable id
     * becomes the list of keys mapped to true, with null keys skipped, so {OP=true, Closed=false}
     * under Status gives Status=[OP], and an id with nothing checked maps to an empty list instead
     * of disappearing. Each editable id with text becomes a one-item list, while a null or empty
     * one removes the id. Ids in neither map keep their old entries.
     */
    fun getSavedConfig(): ConfigRequest {
        val updateCheckedConfig = mutableMapOf<String, List<String>>()
        mSavedCheckable.map { config ->
            val valueList = mutableListOf<String>()
            config.value.map { item -> item.key?.let { if (item.value) valueList.add(it) } }
            updateCheckedConfig[config.key] = valueList
        }
        mSavedEditable.map { config ->
            val value = config.value
            if (value != null && value != "") {
                updateCheckedConfig[config.key] = listOf(value)
            } else {
                mConfig.values.remove(config.key)
            }
        }
        mConfig.values.putAll(updateCheckedConfig)
        // For INCIDENT tasks, a checked Closed option under Status removes the Open key from
        // mConfig.values.
        if (mTaskType == TaskType.INCIDENT) {
            val statusMap = mSavedCheckable["Status"]
            if (statusMap?.get("Closed") == true) {
                mConfig.values.remove("Open")
            }
        }
        return mConfig
    }

    /**
     * Returns a new list without every row whose id equals the given ConfigID's value; the input
     * list is left as it was.
     */
    private fun removeItems(config: List<Config>, id: ConfigID): List<Config> {
        val list = mutableListOf<Config>()
        config.map {
            if (it.id != id.value) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Starts each bound row fully transparent and fades it in over 150 ms. While mOnAttach is true
     * the delay is staggered at 50 ms per position, so position 2 waits (2 + 1) × 50 = 150 ms.
     * Once onAttachedToRecyclerView has cleared it, each row waits a flat 150 / 2 = 75 ms.
     */
    private fun setAnimation(itemView: View, position: Int) {
        val nPosition = if (mOnAttach) position else -1
        val isNotAnimated: Boolean = nPosition == -1
        val aDuration: Long = (150 / if (isNotAnimated) 2 else 3).toLong()
        val n: Int = nPosition + 1
        itemView.alpha = 0F
        ObjectAnimator.ofFloat(itemView, "alpha", 0f, 0.5f, 1f).apply {
            startDelay = if (isNotAnimated) aDuration else n * aDuration
            duration = 150
            start()
        }
    }

    /**
     * Reads list[0] and list[1], so this throws on fewer than two items. For TASK_SERVICE, a
     * Status row at index 1 is replaced by a two-option checkbox. The fixed rows ServiceType,
     * WorkType, Region, Device, OpenTime, sort and Controls are then appended in that order, with
     * Controls last.
     */
    private fun prepareList(configData: List<Config>): MutableList<Config> {
        val list = configData.toMutableList()

        if (list[1].id == ConfigID.STATUS.value && mTaskType == TaskType.TASK_SERVICE) {
            list[1] = Config(
                id = ConfigID.STATUS.value,
                displayType = DisplayType.CHECKBOX,
                displayList = listOf("Новая", "Закрыта"),
                valueList = listOf("OP", "Closed")
            )
        }

        list.add(
            Config(
                id = ConfigID.SERVICE_TYPE.value,
                displayType = DisplayType.SERVICE_TYPE
            )
        )

        list.add(
            Config(
                id = ConfigID.WORK_TYPE.value,
                displayType = DisplayType.WORK_TYPE
            )
        )

        list.add(
            Config(
                id = ConfigID.REGION.value,
                displayType = DisplayType.REGION
            )
        )

        list.add(
            Config(
                id = "Device",
                displayType = DisplayType.DEVICE
            )
        )

        list.add(
            Config(
                id = "OpenTime",
                displayType = DisplayType.PERIOD
            )
        )
        // Engineer and service tasks offer taskID and category as sort keys; other task types
        // offer Number instead, and the last four keys are shared.
        if (mTaskType == TaskType.TASK_ENGINEER || mTaskType == TaskType.TASK_SERVICE) {
            list.add(
                Config(
                    id = "sort",
                    displayType = DisplayType.SORT,
                    displayList = emptyList(),
                    valueList = listOf("taskID", "category", "status", "openTime", "pft", "closeTime")
                )
            )
        } else {
            list.add(
                Config(
                    id = "sort",
                    displayType = DisplayType.SORT,
                    displayList = emptyList(),
                    valueList = listOf("Number", "status", "openTime", "pft", "closeTime")
                )
            )
        }

        list.add(
            Config(
                id = "Controls",
                displayType = DisplayType.CONTROLS
            )
        )
        // The appends above only grow the list, so index 0 still holds the first input item here.
        // A Category row there gets three fixed options for TASK_ENGINEER and a single one for
        // every other type.
        if (list[0].id == ConfigID.CATEGORY.value) {
            if (mTaskType == TaskType.TASK_ENGINEER) {
                list[0] = Config(
                    id = ConfigID.CATEGORY.value,
                    displayType = DisplayType.CHECKBOX,
                    displayList = listOf("Сервисная", "Ожидание инженера", "Ожидание клиента"),
                    valueList = listOf("Service", "Waiting Engineer", "Waiting client")
                )
            } else {
                list[0] = Config(
                    id = ConfigID.CATEGORY.value,
                    displayType = DisplayType.CHECKBOX,
                    displayList = listOf("Ожидание партнера"),
                    valueList = listOf("Waiting partner")
                )
            }
        }
        return list;
    }

    /**
     * Only TASK_SERVICE is reordered. The indices are fixed, so they act on whatever prepareList
     * left there: with two input items, positions 2, 3 and 4 hold the ServiceType, WorkType and
     * Region rows.
     */
    private fun rearrangeList(config: MutableList<Config>) {
        when (mTaskType) {
            TaskType.TASK_SERVICE -> {
                config.swap(2, 4)
                config.swap(2, 3)
            }
            else -> {
            }
        }
    }

    /**
     * True from construction until onAttachedToRecyclerView; setAnimation reads it to choose
     * between staggered and flat delays.
     */
    private var mOnAttach = true

    /**
     * Base of every row holder; bind does nothing here, so a subclass that does not override it
     * shows its layout as inflated.
     */
    open inner class ListViewHolder( view: View) :
        RecyclerView.ViewHolder(view) {
        open fun bind(filterItem: Config) {
        }

    }

    /**
     * Holder for a single text field stored in mSavedEditable under the row id, and base class of
     * the device and period rows.
     */
    open inner class TextInputViewHolder(view: View) : ListViewHolder(view) {
        private val mEditText = view.findViewById<TextInputEditText>(R.id.filter_create_text)
        private val mLayout = view.findViewById<TextInputLayout>(R.id.filter_text_input_layout)
        /**
         * True only until the end of the first bind. setupView fills the field and attaches the
         * watcher only while it is true, so a holder rebound to another row keeps the text and
         * watcher of its first row.
         */
        var init = true

        /**
         * filterItem.id!! throws for a row without an id. init is cleared only after setupView, so
         * the first call takes the seeding branch.
         */
        override fun bind(filterItem: Config) {
            setupView(
                id = filterItem.id!!,
                view = mEditText,
                layout = mLayout,
            )
            init = false
            mLayout?.hint = filterItem.id
        }

        open fun setupView(
            id: String? = null,
            view: TextInputEditText? = null,
            layout: TextInputLayout? = null
        ) {
            val filterFieldText = getFieldText(id ?: "")
            if (!init) {
                // Later binds only recompute mConfig from the saved maps; the field keeps what it
                // holds.
                mConfig = getSavedConfig()
            } else {
                view?.let {
                    // The stored text is set before the watcher is added, so seeding the field
                    // does not write it back into mSavedEditable.
                    it.setText(filterFieldText)
                    it.setSelectAllOnFocus(true)
                    it.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        // Each edit is stored and folded into mConfig at once, so mConfig follows
                        // the field without a separate save step.
                        override fun afterTextChanged(s: Editable?) {
                            saveData(id ?: "", s?.toString().orEmpty(), it)
                            mConfig = getSavedConfig()
                        }
                    })
                }
            }
        }

        /**
         * Returns the first stored value for the id, and only while init is true; get(0) throws if
         * the id maps to an empty list.
         */
        open fun getFieldText(id: String): String? =
            if (init) mConfig.values[id]?.get(0) else null

        /**
         * Empty text is stored as is; getSavedConfig then removes the id from mConfig.values.
         */
        open fun saveData(id: String, text: String, editText: TextInputEditText) {
            mSavedEditable[id] = text
        }
    }

    /**
     * Two text fields on one row, stored under DeviceSerialNo and ATMID as separate keys in
     * mSavedEditable.
     */
    inner class DeviceViewHolder(view: View) : TextInputViewHolder(view) {
        private val mTextView = view.findViewById<TextView>(R.id.filter_device_name)
        private val mATMEditText = view.findViewById<TextInputEditText>(R.id.filter_atm_create_text)
        private val mSNEditText = view.findViewById<TextInputEditText>(R.id.filter_sn_create_text)
        private val mATMLayout = view.findViewById<TextInputLayout>(R.id.filter_atm_text_input_layout)
        private val mSNLayout = view.findViewById<TextInputLayout>(R.id.filter_sn_text_input_layout)

        /**
         * Read with mContext!!, which onCreateViewHolder sets before building this holder;
         * DeviceTextWatcher puts it at the end of a field while that field has text.
         */
        val mClearIcon: Drawable? = ContextCompat.getDrawable(mContext!!, R.drawable.ic_clear_field_button)

        override fun bind(filterItem: Config) {
            mTextView.text =
                mContext?.getString(R.string.device) ?: filterItem.id
            setupView(
                id = "DeviceSerialNo",
                view = mSNEditText,
                layout = mSNLayout,
            )
            setupView(
                id = "ATMID",
                view = mATMEditText,
                layout = mATMLayout,
            )
            // The callback sets the text to null, which the watcher saves as an empty string, so
            // getSavedConfig then drops that key.
            mATMEditText.onRightDrawableClicked {
                it.text = null
            }
            mSNEditText.onRightDrawableClicked {
                it.text = null
            }
            init = false
        }

        /**
         * Unlike the base version, a later bind does nothing here, so rebinding neither refills
         * the fields nor recomputes mConfig.
         */
        override fun setupView(id: String?, view: TextInputEditText?, layout: TextInputLayout?) {
            val filterFieldText = getFieldText(id ?: "")
            if (init) {
                view?.let {
                    it.setText(filterFieldText)
                    it.setSelectAllOnFocus(true)
                    it.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            saveData(id ?: "", s?.toString().orEmpty(), it)
                            mConfig = getSavedConfig()
                        }
                    })
                }
            }
        }
    }

    /**
     * Date-time range row. The from and till fields are stored under the row id with > and <
     * appended, so the OpenTime row writes OpenTime> and OpenTime<. Values are picked through a
     * time dialog followed by a date dialog.
     */
    inner class PeriodViewHolder(view: View) : TextInputViewHolder(view) {
        private val mTextView = view.findViewById<TextView>(R.id.filter_text_id_name)
        private val mFromEditText = view.findViewById<TextInputEditText>(R.id.filter_date_from)
        private val mTillEditText = view.findViewById<TextInputEditText>(R.id.filter_date_till)
        private val mFromLayout = view.findViewById<TextInputLayout>(R.id.filter_date_from_layout)
        private val mTillLayout = view.findViewById<TextInputLayout>(R.id.filter_date_till_layout)
        private val mClearButton = view.findViewById<Button>(R.id.date_clear_button)
        /**
         * Shared by both pickers of this row, so a second pick starts from the date and time
         * chosen last.
         */
        private val mCalendar = Calendar.getInstance()
        /**
         * Timestamps written by updateLabel. They stay null after a bind that only seeds the
         * fields from mConfig, and saveData stores these instead of the shown text.
         */
        private var mFromTime: String? = null
        private var mTillTime: String? = null

        override fun bind(filterItem: Config) {
            mTextView.text =
                mContext?.getString(R.string.period) ?: filterItem.id
            setupView(
                id = filterItem.id + ">",
                view = mFromEditText,
                layout = mFromLayout
            )
            setupView(
                id = filterItem.id + "<",
                view = mTillEditText,
                layout = mTillLayout
            )
            init = false
            setupTime()
            displayClearButton()
        }

        /**
         * Ignores init and always formats the stored value, but setupView still applies it only on
         * the first bind.
         */
        override fun getFieldText(id: String): String? = mConfig.values[id]?.get(0)?.let { formatDate(it) }

        /**
         * Stores the matching timestamp, not the visible text, which is formatted separately by
         * filterDateNoSeconds. updateLabel sets the timestamp before setText, so the watcher
         * calling this sees the new value; clearFields nulls it first, so clearing saves null and
         * getSavedConfig removes the key.
         */
        override fun saveData(id: String, text: String, editText: TextInputEditText) {
            when (editText.id) {
                R.id.filter_date_from -> mSavedEditable[id] = mFromTime
                R.id.filter_date_till -> mSavedEditable[id] = mTillTime
            }
        }

        private fun setupTime() {
            mFromEditText.setOnClickListener { getDatePicker(mFromEditText) }
            mTillEditText.setOnClickListener { getDatePicker(mTillEditText) }
            // clearFields fires both watchers with empty text, and only then is the button hidden.
            mClearButton.setOnClickListener { clearFields().also { displayClearButton() } }
        }

        private fun clearFields() {
            mFromTime = null
            mTillTime = null
            mFromEditText.setText("")
            mTillEditText.setText("")
        }

        /**
         * Opens a 24-hour time dialog first. Setting a time stores it in mCalendar and only then
         * shows the date dialog, whose callback stores the date and calls updateLabel, so
         * cancelling the time dialog shows no date dialog. The from picker cannot go past the till
         * timestamp and the till picker cannot go before the from one; each limit applies only
         * when the other end is set. The returned calendar is the shared mCalendar.
         */
        private fun getDatePicker(editText: TextInputEditText): Calendar {
            val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                mCalendar.set(Calendar.YEAR, year)
                mCalendar.set(Calendar.MONTH, month)
                mCalendar.set(Calendar.DAY_OF_MONTH, day)
                updateLabel(editText)
            }
            val dialog = DatePickerDialog(
                mContext!!, dateSetListener,
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)
            )

            when (editText.id) {
                R.id.filter_date_from -> {
                    mTillTime?.let {
                        dialog.datePicker.maxDate = getTimeInMillis(it)
                    }
                }
                R.id.filter_date_till -> {
                    mFromTime?.let {
                        dialog.datePicker.minDate = getTimeInMillis(it)
                    }
                }
            }

            // Получение времени
            val timePickerDialog = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                mCalendar.set(Calendar.MINUTE, minute)
                dialog.show()
            }

            TimePickerDialog(
                mContext!!,
                timePickerDialog,
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                true
            ).show()

            return mCalendar
        }

        /**
         * Order matters: the timestamp field is set before setText, because setText triggers the
         * watcher whose saveData reads that field.
         */
        private fun updateLabel(editText: TextInputEditText) {
            when (editText.id) {
                R.id.filter_date_from -> mFromTime = MCCDate.filterDate(mCalendar.time)
                R.id.filter_date_till -> mTillTime = MCCDate.filterDate(mCalendar.time)
            }
            editText.setText(MCCDate.filterDateNoSeconds(mCalendar.time))
            displayClearButton()
        }

        private fun displayClearButton() {
            mClearButton.visibility = if (isDatesNotEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * True when either timestamp is set or either field has text. The text check covers fields
         * seeded from mConfig, whose timestamps are still null.
         */
        private fun isDatesNotEmpty(): Boolean {
            return !(mFromTime == null && mTillTime == null && mFromEditText.text!!.isEmpty() && mTillEditText.text!!.isEmpty())
        }
    }

    /**
     * Apply and clear only notify the click handler; mConfig is not touched here.
     */
    inner class ControlsViewHolder(view: View) : ListViewHolder(view) {
        private val mApplyButton = view.findViewById<Button>(R.id.rApplyFilterButton)
        private val mClearButton = view.findViewById<Button>(R.id.rCleanFilterButton)

        override fun bind(filterItem: Config) {
            mApplyButton.setOnClickListener { mClickHandler.onFilterSave() }
            mClearButton.setOnClickListener { mClickHandler.onFilterClear() }
        }
    }

    /**
     * Chips are built on the first bind for an id; a holder bound again to the same id keeps them.
     */
    inner class CheckboxViewHolder(val view: View) : ListViewHolder(view) {
        private val titleTextView = view.findViewById<TextView>(R.id.filter_id_name)
        private val filterChipGroup = view.findViewById<ChipGroup>(R.id.filterChipGroup)
        private val chips = mutableListOf<Chip>()
        /**
         * Option key to checked state for the bound id. The same map object is stored in
         * mSavedCheckable, so each toggle updates the saved state directly.
         */
        private var checkMap = mutableMapOf<String?, Boolean>()
        private var init = true
        /**
         * Id the chips were built for; a bind with a different id clears the chips and the map and
         * rebuilds both.
         */
        private var boundId: String? = null

        override fun bind(filterItem: Config) {
            val waitingValues = listOf(
                "Ожидание инженера",
                "Ожидание партнера",
                "Сервисная",
                "Ожидание клиента",
            )
            val id = filterItem.id
            val title = when (id) {
                "Status" -> mContext?.getString(R.string.status)
                "ServiceType" -> mContext?.getString(R.string.serviceType)
                "WorkType" -> mContext?.getString(R.string.workType)
                "Category" -> mContext?.getString(R.string.task_category)
                else -> id
            }
            titleTextView.text = title
            if (id != boundId) {
                filterChipGroup.removeAllViews()
                checkMap = mutableMapOf()
                init = true
                boundId = id
            }
            if (init) {
                filterItem.getValues()?.let {
                    for (value in it) {
                        val chip =
                            LayoutInflater.from(mContext!!).inflate(R.layout.chip_filter, null) as? Chip
                        if (chip != null) {
                            chip.text = value.second ?: value.first
                            // Setting isChecked on other chips inside this listener fires their
                            // listeners in turn, so those chips record their own unchecked state
                            // as well. Checking Ожидание партнера unchecks every chip, itself
                            // included, and then rechecks it; changing any other waiting chip
                            // unchecks Ожидание партнера.
                            chip.setOnCheckedChangeListener { button, b ->
                                // "Waiting partner" excludes the other waiting categories
                                if (waitingValues.contains(button.text)) {
                                    if (button.text == "Ожидание партнера" && b) {
                                        for (item in filterChipGroup.children) {
                                            (item as Chip).isChecked = false
                                        }
                                        button.isChecked = true
                                    } else {
                                        for (item in filterChipGroup.children) {
                                            if ((item as Chip).text == "Ожидание партнера") {
                                                item.isChecked = false
                                            }
                                        }
                                    }
                                    checkMap[value.first] = b
                                    updateSavedCheckable(id, value, b)
                                } else {
                                    checkMap[value.first] = b
                                    updateSavedCheckable(id, value, b)
                                }
                            }
                            // Set after the listener is attached, so a preselected chip passes
                            // through it and lands in checkMap and mSavedCheckable. init is still
                            // true then, so mConfig is not recomputed during the build.
                            chip.isChecked = setupDefaultChecked(id, value.first)
                        }
                        filterChipGroup.addView(chip)
                    }
                }
            }
            init = false
        }

        /**
         * id!! throws for a row without an id. Stores checkMap itself, not a copy, and recomputes
         * mConfig only once the first bind has finished.
         */
        private fun updateSavedCheckable(
            id: String?,
            value: Pair<String, String?>,
            isChecked: Boolean
        ) {
            mSavedCheckable[id!!] = checkMap
            if (!init) {
                mConfig = getSavedConfig()
            }
        }

        /**
         * Substring match: the option is checked when any stored entry for the id contains its
         * value, so a stored OPEN would also check an option whose value is OP.
         */
        private fun setupDefaultChecked(id: String?, value: String?): Boolean {
            var isDefaultChecked = false
            mConfig.values[id]?.let {
                for (item in it) {
                    if (value?.let { item?.contains(it) } == true) {
                        isDefaultChecked = true
                    }
                }
            }
            mConfig.values.isEmpty()
            return isDefaultChecked
        }
    }

    /**
     * Sort row: a radio group picks the key and a chip pair picks the direction, and both are
     * joined with a colon into mSavedEditable under the row id.
     */
    inner class SortViewHolder(view: View) : ListViewHolder(view) {
        private val titleTextView = view.findViewById<TextView>(R.id.filter_sort_id_name)
        private val filterRadioGroup = view.findViewById<RadioGroup>(R.id.radiobuttonSortGroup)
        private val filterSortGroup = view.findViewById<ChipGroup>(R.id.filterSortGroup)
        private val sortAscending = view.findViewById<Chip>(R.id.filter_ascending_chip)
        private val sortDescending = view.findViewById<Chip>(R.id.filter_descending_chip)
        private var init = true
        /**
         * Empty until a radio button is checked, so a direction saved before any key gives a
         * string that starts with the colon.
         */
        private var type: String? = ""
        /**
         * Replaced during the first bind by filterSortGroup.check, which always selects one of the
         * two chips.
         */
        private var sort: ConfigSort = ConfigSort.DESCENDING

        override fun bind(filterItem: Config) {
            val id = filterItem.id
            titleTextView.text = mContext?.getString(R.string.sort) ?: id
            if (init) {
                filterItem.getValues()?.let { returnType ->
                    for (value in returnType) {
                        val radioButton =
                            LayoutInflater.from(mContext!!).inflate(R.layout.radiobutton, null) as? RadioButton
                        if (radioButton != null) {
                            var result: String? = null
                            ViewUtils.getFilterSortString(value.first)?.let {
                                result = mContext?.getString(it)
                            }
                            if (result == null) {
                                result = value.second
                            }
                            // The label is the string resource from ViewUtils.getFilterSortString,
                            // else the second value, else the first. The tag is the lowercased
                            // first value, which setupDefaultChecked looks up.
                            radioButton.text = result ?: value.first
                            radioButton.tag = value.first.lowercase(Locale.getDefault())
                            radioButton.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Only the newly checked button saves; the button the group unchecks
                            // passes b as false and is ignored.
                            radioButton.setOnCheckedChangeListener { _, b ->
                                val description = value.first
                                if (b) {
                                    type = ViewUtils.getSortType(description)
                                    saveData(id)
                                }
                            }
                        }
                        filterRadioGroup.addView(radioButton)
                    }
                }
                // Runs before the direction chip is checked, so the restored key is already in
                // type when the direction is saved.
                setupDefaultChecked(id)
                // The checked chip is disabled and the other enabled, so a selected direction
                // cannot be tapped off, only switched.
                filterSortGroup.setOnCheckedChangeListener { _, checkedId ->
                    sort = if (checkedId == R.id.filter_ascending_chip) {
                        sortAscending.isEnabled = false
                        sortDescending.isEnabled = true
                        ConfigSort.ASCENDING
                    } else {
                        sortAscending.isEnabled = true
                        sortDescending.isEnabled = false
                        ConfigSort.DESCENDING
                    }
                    saveData(id)
                }
                // Checking here fires the listener above, so the restored direction is saved
                // during the first bind.
                filterSortGroup.check(defaultSortId(id))
            }
            init = false
        }

        /**
         * id!! throws for a row without an id. getSavedConfig runs only once init is false, so the
         * restore during the first bind leaves mConfig unchanged until a later change.
         */
        private fun saveData(id: String?) {
            mSavedEditable[id!!] = type + ":" + sort.value
            if (!init) {
                mConfig = getSavedConfig()
            }
        }

        /**
         * Descending when the stored value contains ConfigSort.DESCENDING.value, ignoring case; no
         * stored value, or any other, picks ascending.
         */
        private fun defaultSortId(id: String?): Int {
            val value = mConfig.values[id]?.get(0)
            val isDefaultDescending = value?.let {
                it.contains(ConfigSort.DESCENDING.value, true)
            } ?: false
            return if (isDefaultDescending) {
                R.id.filter_descending_chip
            } else {
                R.id.filter_ascending_chip
            }
        }

        /**
         * Takes the part before the first colon of the stored value and lowercases it: openTime
         * followed by a colon and a direction becomes opentime and checks the button tagged
         * opentime. A missing value or tag checks nothing.
         */
        private fun setupDefaultChecked(id: String?) {
            val item = mConfig.values[id]?.get(0)?.split(":")?.get(0)?.lowercase(Locale.getDefault())
            val radioButton = filterRadioGroup.findViewWithTag<RadioButton>(item)
            radioButton?.isChecked = true
        }
    }

    /**
     * Row that shows chosen options as chips and opens a dialog through onSelectUpdate. This
     * version handles Status and WorkType rows, and the work type and service type holders reuse
     * its views and checked-state helpers.
     */
    open inner class SelectionViewHolder(view: View) : ListViewHolder(view),
        VisibilityHandler {
        protected val titleTextView = view.findViewById<TextView>(R.id.filter_text_id_name)
        protected val selectLayout = view.findViewById<MaterialButton>(R.id.select_filter)
        protected val filterChipGroup = view.findViewById<ChipGroup>(R.id.filterChipGroup)

        private val itemSelectedLabel = view.findViewById<TextView>(R.id.rItemSelectedLabel)
        private val itemSeparator = view.findViewById<View>(R.id.item_separator)
        private val prevItemSelectedLabel = view.findViewById<TextView>(R.id.rItemPrevSelectedLabel)
        protected val prevSelectedChipGroup = view.findViewById<ChipGroup>(R.id.prevFilterChipGroup)

        override fun bind(filterItem: Config) {
            val id = filterItem.id
            val title = when (id) {
                "Status" -> if (mTaskType == TaskType.TASK_ENGINEER || mTaskType == TaskType.TASK_SERVICE) {
                    mContext?.getString(R.string.status)
                } else {
                    mContext?.getString(R.string.status_incident)
                }
                "ServiceType" -> mContext?.getString(R.string.serviceType)
                "WorkType" -> mContext?.getString(R.string.workType)
                "Category" -> mContext?.getString(R.string.category)
                "DeviceRegion" -> mContext?.getString(R.string.region)
                else -> id
            }
            titleTextView.text = title
            val buttonTextRes: String?
            val configCheckValue: String
            val configPreCheckValue: String
            // Only Status and WorkType have check and precheck keys here. Any other id throws, and
            // getItemViewType sends any CHECKBOX row with 20 or more values to this holder.
            if (id == "Status") {
                buttonTextRes = mContext?.getString(R.string.incident_status_search)
                configCheckValue = ConfigID.STATUS.value
                configPreCheckValue = ConfigID.STATUS_PRECHECK.value
            } else if (id == "WorkType") {
                buttonTextRes = mContext?.getString(R.string.search_work_type)
                configCheckValue = ConfigID.WORK_TYPE.value
                configPreCheckValue = ConfigID.WORK_TYPE_PRECHECK.value
            } else {
                throw UnsupportedOperationException("Wrong type for selectionViewHolder")
            }
            selectLayout.text = buttonTextRes
            // Dialog items are built when the button is tapped, so their flags reflect mConfig at
            // that moment; getValues()!! throws for a row without values.
            selectLayout.setOnClickListener {
                mClickHandler.onSelectUpdate(
                    BottomDialogData(
                        name = title,
                        id = id,
                        textView = null,
                        chipGroup = filterChipGroup,
                        selectedChipGroup = prevSelectedChipGroup,
                        viewHolder = this,
                        dialogItems = filterItem.getValues()!!.map {
                            DialogItem(
                                value = it.first,
                                name = it.second,
                                isChecked = setupDefaultChecked(
                                    configCheckValue,
                                    getValue(configCheckValue, it)
                                ),
                                isPreChecked = setupDefaultChecked(
                                    configPreCheckValue,
                                    getValue(configCheckValue, it)
                                )
                            )
                        }.toMutableList(),
                        showSearch = true
                    ), true
                )
            }
            // Bind also calls onSelectUpdate, with showDialog left at its default false, passing
            // data built from mConfig at bind time.
            mClickHandler.onSelectUpdate(
                BottomDialogData(
                    name = title,
                    id = id,
                    textView = null,
                    chipGroup = filterChipGroup,
                    selectedChipGroup = prevSelectedChipGroup,
                    viewHolder = this,
                    dialogItems = filterItem.getValues()!!.map {
                        DialogItem(
                            value = it.first,
                            name = it.second,
                            isChecked = setupDefaultChecked(
                                configCheckValue,
                                getValue(configCheckValue, it)
                            ),
                            isPreChecked = setupDefaultChecked(
                                configPreCheckValue,
                                getValue(configCheckValue, it)
                            )
                        )
                    }.toMutableList(),
                    showSearch = true
                )
            )
        }

        /**
         * Rebuilds dialog items with flags read from mConfig, matching by name and falling back to
         * value; these are the same keys setCheckableConfig stores for work type and service type.
         */
        open fun getCheckedList(filterItem: List<DialogItem>, checked: String, precheck: String): List<DialogItem> {
            return filterItem.map {
                DialogItem(
                    value = it.value,
                    name = it.name,
                    isChecked = setupDefaultChecked(checked, it.name ?: it.value),
                    isPreChecked = setupDefaultChecked(precheck,it.name ?: it.value)
                )
            }
        }
        /**
         * Both branches return the pair's first value, so options in this holder's own dialog data
         * are matched by value.
         */
        private fun getValue(configCheckValue: String, it: Pair<String, String?>) =
            if (configCheckValue == ConfigID.STATUS.value) {
                it.first
            } else {
                it.first
            }

        /**
         * True when any stored entry for the id contains value as a substring.
         */
        fun setupDefaultChecked(id: String?, value: String): Boolean {
            var isDefaultChecked = false
            mConfig.values[id]?.let {
                for (item in it) {
                    if (item?.contains(value) == true) {
                        isDefaultChecked = true
                    }
                }
            }
            return isDefaultChecked
        }

        /**
         * The selected chips, their separator and label follow the first flag; the
         * previous-selection chips and their label follow the second.
         */
        override fun setViewVisibility(isSelectedVisible: Boolean, isPrevSelectedVisible: Boolean) {
            itemSeparator.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE
            itemSelectedLabel.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE
            filterChipGroup.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE

            prevSelectedChipGroup.visibility = if (isPrevSelectedVisible) View.VISIBLE else View.GONE
            prevItemSelectedLabel.visibility = if (isPrevSelectedVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Work type row: passes no dialog items and no search, and gives its checked state through
     * getCheckedList with the work type keys.
     */
    inner class WorkTypeViewHolder(view: View) :
        SelectionViewHolder(view), VisibilityHandler {

        override fun bind(filterItem: Config) {
            val id = filterItem.id
            val title = mContext?.getString(R.string.workType)
            titleTextView.text = title
            selectLayout.text = mContext?.getString(R.string.select_work_type)
            selectLayout.setOnClickListener {
                mClickHandler.onSelectUpdate(
                    BottomDialogData(
                        name = title,
                        id = id,
                        textView = null,
                        chipGroup = filterChipGroup,
                        selectedChipGroup = prevSelectedChipGroup,
                        viewHolder = this,
                        showSearch = false
                    ),
                    true
                )
            }
            mClickHandler.onSelectUpdate(
                BottomDialogData(
                    name = title,
                    id = id,
                    textView = null,
                    chipGroup = filterChipGroup,
                    selectedChipGroup = prevSelectedChipGroup,
                    viewHolder = this,
                    showSearch = false
                )
            )
        }

        fun getCheckedList(filterItem: List<DialogItem>): List<DialogItem> {
            return super.getCheckedList(filterItem,ConfigID.WORK_TYPE.value, ConfigID.WORK_TYPE_PRECHECK.value)

        }
    }

    /**
     * Same flow as the work type row but with the service type keys; the button keeps the text
     * from its layout.
     */
    inner class ServiceTypeViewHolder(view: View) :
        SelectionViewHolder(view), VisibilityHandler {

        override fun bind(filterItem: Config) {
            val id = filterItem.id
            val title = mContext?.getString(R.string.serviceType)
            titleTextView.text = title
            selectLayout.setOnClickListener {
                mClickHandler.onSelectUpdate(
                    BottomDialogData(
                        name = title,
                        id = id,
                        textView = null,
                        chipGroup = filterChipGroup,
                        selectedChipGroup = prevSelectedChipGroup,
                        viewHolder = this,
                        showSearch = false
                    ),
                    true
                )
            }
            mClickHandler.onSelectUpdate(
                BottomDialogData(
                    name = title,
                    id = id,
                    textView = null,
                    chipGroup = filterChipGroup,
                    selectedChipGroup = prevSelectedChipGroup,
                    viewHolder = this,
                    showSearch = false
                )
            )
        }
        fun getCheckedList(filterItem: List<DialogItem>): List<DialogItem> {
            return super.getCheckedList(filterItem,ConfigID.SERVICE_TYPE.value, ConfigID.SERVICE_TYPE_PRECHECK.value)
        }
    }

    /**
     * Region row with search enabled. It follows the work type row's flow on its own views and
     * reads checked state under the region keys.
     */
    inner class RegionViewHolder(view: View) :
        ListViewHolder(view), VisibilityHandler {

        private val titleTextView = view.findViewById<TextView>(R.id.filter_text_id_name)
        private val regionButton = view.findViewById<Button>(R.id.select_region)

        private val itemSelectedLabel = view.findViewById<TextView>(R.id.rItemSelectedLabel)
        private val itemSeparator = view.findViewById<View>(R.id.item_separator)
        private val prevItemSelectedLabel = view.findViewById<TextView>(R.id.rItemPrevSelectedLabel)

        private val filterChipGroup = view.findViewById<ChipGroup>(R.id.filterChipGroup)
        private val prevSelectedChipGroup = view.findViewById<ChipGroup>(R.id.prevFilterChipGroup)

        override fun bind(filterItem: Config) {
            val id = filterItem.id
            val title = mContext?.getString(R.string.region)
            titleTextView.text = title

            regionButton.setOnClickListener {
                mClickHandler.onSelectUpdate(
                    BottomDialogData(
                        name = title,
                        id = id,
                        textView = null,
                        chipGroup = filterChipGroup,
                        selectedChipGroup = prevSelectedChipGroup,
                        viewHolder = this,
                        showSearch = true
                    ),
                    true
                )
            }

            mClickHandler.onSelectUpdate(
                BottomDialogData(
                    name = title,
                    id = id,
                    textView = null,
                    chipGroup = filterChipGroup,
                    selectedChipGroup = prevSelectedChipGroup,
                    viewHolder = this,
                    showSearch = true
                )
            )
        }

        /**
         * Keys by name, falling back to value, matching how setCheckableConfig stores region
         * selections.
         */
        fun getCheckedList(filterItem: List<DialogItem>): List<DialogItem> {
            return filterItem.map {
                DialogItem(
                    value = it.value,
                    name = it.name,
                    isChecked = setupDefaultChecked(ConfigID.REGION.value, it.name ?: it.value),
                    isPreChecked = setupDefaultChecked(ConfigID.REGION_PRECHECK.value,
                        it.name ?: it.value)
                )
            }
        }
        /**
         * Substring match against every stored entry for the id, the same rule the selection
         * holder uses.
         */
        private fun setupDefaultChecked(id: String?, value: String?): Boolean {
            var isDefaultChecked = false
            mConfig.values[id]?.let {
                for (item in it) {
                    if (value?.let { item?.contains(it) } == true) {
                        isDefaultChecked = true
                    }
                }
            }
            return isDefaultChecked
        }

        override fun setViewVisibility(isSelectedVisible: Boolean, isPrevSelectedVisible: Boolean) {
            itemSeparator.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE
            itemSelectedLabel.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE
            filterChipGroup.visibility = if (isSelectedVisible) View.VISIBLE else View.GONE

            prevSelectedChipGroup.visibility = if (isPrevSelectedVisible) View.VISIBLE else View.GONE
            prevItemSelectedLabel.visibility = if (isPrevSelectedVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Row with one or two company checkboxes, stored under the row id as a map from company name
     * to checked state.
     */
    inner class PartnerViewHolder(itemCompany: View) : ListViewHolder(itemCompany) {
        private val firstCompanyTextView: TextView = itemCompany.findViewById(R.id.rCompany1)
        private val secondCompanyTextView: TextView = itemCompany.findViewById(R.id.rCompany2)
        private val firstCompanyCheckBox: CheckBox = itemCompany.findViewById(R.id.rCheckCompany1)
        private val secondCompanyCheckBox: CheckBox = itemCompany.findViewById(R.id.rCheckCompany2)
        /**
         * Cleared and refilled in place, and stored by reference in mSavedCheckable, so the saved
         * entry follows every click.
         */
        private val mCheckedState: MutableMap<String?, Boolean> = mutableMapOf()
        override fun bind(filterItem: Config) {
            val id = filterItem.id
            // displayList, when present, must be non-empty, since first() throws on an empty list.
            // With one entry, there is no second company.
            val firstCompany: String? = filterItem.displayList?.first()
            // With three names, the third becomes the second company; with one, this is null and
            // the second row is hidden.
            val secondCompany: String? = filterItem.displayList?.takeIf { it.size > 1 }?.last()
            // Order: enabled states first, then the name-to-state map, then the save. The save
            // does not call getSavedConfig, so mConfig picks these up the next time another path
            // does.
            val checkListener = View.OnClickListener {
                setupCheckBoxState()
                updateCheckedState()
                saveToConfig(requireNotNull(id))
            }
            //First Company
            firstCompanyTextView.text = firstCompany
            // With no stored entry for the id, the first company starts checked and the second
            // unchecked.
            firstCompanyCheckBox.isChecked = setupDefaultChecked(id, firstCompany, false)
            firstCompanyCheckBox.setOnClickListener(checkListener)

            //Second Company
            if (secondCompany.isNullOrBlank()) {
                secondCompanyTextView.visibility = View.GONE
                secondCompanyCheckBox.visibility = View.GONE
            } else {
                secondCompanyTextView.text = secondCompany
                secondCompanyCheckBox.isChecked = setupDefaultChecked(id, secondCompany, true)
                secondCompanyCheckBox.setOnClickListener(checkListener)
            }

            updateCheckedState()
            setupCheckBoxState()
        }

        /**
         * Keys are the shown names; with the second row hidden, its TextView text is still added
         * as a key with the second box's state.
         */
        private fun updateCheckedState() {
            mCheckedState.clear()
            mCheckedState[firstCompanyTextView.text.toString()] = firstCompanyCheckBox.isChecked
            mCheckedState[secondCompanyTextView.text.toString()] = secondCompanyCheckBox.isChecked
        }

        // Keeps at least one company checked by disabling the only checked box
        private fun setupCheckBoxState() {
            // With neither box checked, no branch matches and the enabled states stay as they
            // were. Clicks cannot reach that case, because the sole checked box is disabled.
            when {
                (firstCompanyCheckBox.isChecked && secondCompanyCheckBox.isChecked) -> {
                    firstCompanyCheckBox.isEnabled = true
                    secondCompanyCheckBox.isEnabled = true
                }
                (firstCompanyCheckBox.isChecked && !secondCompanyCheckBox.isChecked) -> {
                    firstCompanyCheckBox.isEnabled = false
                    secondCompanyCheckBox.isEnabled = true
                }
                (!firstCompanyCheckBox.isChecked && secondCompanyCheckBox.isChecked) -> {
                    firstCompanyCheckBox.isEnabled = true
                    secondCompanyCheckBox.isEnabled = false
                }
            }
        }

        private fun saveToConfig(id: String) {
            mSavedCheckable[id] = mCheckedState
        }

        /**
         * Unlike the other holders, this is an exact match on the stored list. A blank or null
         * name is never checked once the id has an entry.
         */
        private fun setupDefaultChecked(id: String?, value: String?, isSecondCompany: Boolean): Boolean {
            return when {
                (mConfig.values[id] == null) && isSecondCompany -> false
                (mConfig.values[id] == null) && !isSecondCompany -> true
                value?.isBlank() == false -> {
                    mConfig.values[id]!!.contains(value)
                }
                else -> false
            }
        }
    }

    /**
     * Reads a stored timestamp with the pattern dd.MM.yyyy HH:mm:ss for display in the period
     * fields.
     */
    private fun formatDate(date: String): String? =
        MCCDate.dateTimeShort(date, "dd.MM.yyyy HH:mm:ss", mContext)

    /**
     * Reads with the same pattern; the result sets the date picker's min and max dates.
     */
    private fun getTimeInMillis(date: String): Long {
        return MCCDate.getTimeInMillis(date, "dd.MM.yyyy HH:mm:ss")
    }

    /**
     * onSelectUpdate gets showDialog true from button taps and the default false from bind.
     */
    interface AdapterOnClickHandler {
        fun onFilterSave()
        fun onFilterClear()
        fun onSelectUpdate(data: BottomDialogData, showDialog: Boolean = false)
    }

    /**
     * Implemented by the selection and region holders, which pass themselves as viewHolder in
     * BottomDialogData.
     */
    interface VisibilityHandler {
        fun setViewVisibility(isSelectedVisible: Boolean, isPrevSelectedVisible: Boolean)
    }
}
