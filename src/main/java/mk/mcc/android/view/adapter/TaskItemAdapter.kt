/*
 * Binds pages of Content items into task rows. onCreateViewHolder inflates item_task into a
 * TaskViewHolder, and onBindViewHolder passes each loaded item to bind. Status, work type, service
 * type and category keys become display names through the config list given at construction,
 * falling back to the raw key and then to the placeholder string. Closed tasks get an overlay and
 * a comments bottom sheet whose slide drives the overlay colour and arrow rotation. Row taps find
 * the item by adapter position and go to the click handler, and DiffUtilCallBack matches rows by
 * task ID.
 */
package mk.mcc.android.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mk.mcc.android.R
import mk.mcc.android.utils.AnimationUtils
import mk.mcc.android.utils.MCCDate
import mk.mcc.android.utils.ViewUtils
import mk.mcc.android.utils.getConfigById
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TaskStatus

/**
 * mDisplayConfigsTask is read on every bind and may be null; a missing config makes the safe-call
 * lookups yield null, so the raw key is shown.
 */
class TaskItemAdapter(
    private val mClickHandler: AdapterOnClickHandler,
    private var mDisplayConfigsTask: List<Config>?
) :
    PagingDataAdapter<Content, TaskItemAdapter.ListViewHolder>(DiffUtilCallBack()) {

    /**
     * Base holder whose bind does nothing; onCreateViewHolder only creates TaskViewHolder, so its
     * override is what runs.
     */
    open inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        open fun bind(tasksItem: Content) {}
    }

    /**
     * Views are looked up once here and reused when the row is recycled, so bind and setupClosed
     * must reset any view state an earlier item changed.
     */
    inner class TaskViewHolder(private val view: View) : ListViewHolder(view), View.OnClickListener {

        private val categoryTextView: TextView = view.findViewById(R.id.item_task_name)
        private val titleTextView: TextView = view.findViewById(R.id.item_state)
        private val workServiceTypeTextView: TextView = view.findViewById(R.id.rItemWorkServiceType)
        private val atmIdTextView: TextView = view.findViewById(R.id.rItemAtmID)
        private val taskLabelTypeTextView: TextView = view.findViewById(R.id.task_type_label)
        private val taskLabelHintTextView: TextView = view.findViewById(R.id.incident_type_hint_item)
        private val addressTextView: TextView = view.findViewById(R.id.item_address)
        private val startDateTextView: TextView = view.findViewById(R.id.item_date_start)
        private val endDateTextView: TextView = view.findViewById(R.id.item_date_end)
        private val endDateLayout: LinearLayout = view.findViewById(R.id.rEndDate)
        private val taskInactiveOverlay: View = view.findViewById(R.id.rItemTaskInactiveOverlay)
        private val itemStateIcon: ImageView = view.findViewById(R.id.item_state_icon)
        private val itemStateInfo: ImageView = view.findViewById(R.id.item_state_info_ic)
        private val bottomSheetComments: LinearLayout =
            view.findViewById(R.id.bottom_sheet_comments)
        private val itemCloseCommentText: TextView = view.findViewById(R.id.rCommentsValue)
        private val itemCloseCommentName: TextView = view.findViewById(R.id.engineer)
        private val dateLayout: LinearLayout = view.findViewById(R.id.date_layout)
        /**
         * Parent job of the delayed hide coroutines; bind cancels its children so a timer from an
         * earlier item cannot toggle the hint of the row now shown.
         */
        private val hintJobs = Job()
        /**
         * Callback last added to the comments sheet, kept so setupClosed can remove it before
         * adding a new one.
         */
        private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

        init {
            // Whole-row taps go to onClick; the category label and info icon get their own
            // listener in bind.
            view.setOnClickListener(this)
        }

        override fun bind(tasksItem: Content) {
            val placeholderValue = itemView.context.getString(R.string.placeholder)
            // Cancelling pending timers and hiding the hint gives every bind the same start state
            // before the early return below.
            hintJobs.cancelChildren()
            taskLabelHintTextView.visibility = View.GONE
            // A Content without an incidentTask leaves the remaining views as the earlier bind set
            // them.
            val task = tasksItem.incidentTask ?: return

                categoryTextView.text = task.taskID
                addressTextView.text = "${task.deviceRegion}, ${task.deviceCity}, ${task.deviceAddress}"

                val statusKey = task.status?.value
                // If the status is null, or the STATUS config or its entry is missing, the title
                // falls back to the raw status value, which may itself be null.
                val statusName = if (statusKey != null) {
                    getConfigById(mDisplayConfigsTask, ConfigID.STATUS)?.getName(statusKey)
                } else {
                    null
                }
                titleTextView.text = statusName ?: task.status?.value

                val workTypeKey = task.workType
                val workTypeName = if (workTypeKey != null) {
                    getConfigById(mDisplayConfigsTask, ConfigID.WORK_TYPE)?.getName(workTypeKey)
                } else {
                    null
                }
                // Fallback order is config name, then raw work type, then the placeholder; the
                // service type below uses the same order.
                val workTypeValue = workTypeName ?: task.workType ?: placeholderValue

                val serviceTypeKey = task.serviceType
                val serviceTypeName = if (serviceTypeKey != null) {
                    getConfigById(mDisplayConfigsTask, ConfigID.SERVICE_TYPE)?.getName(serviceTypeKey)
                } else {
                    null
                }

                val serviceTypeValue = serviceTypeName ?: task.serviceType ?: placeholderValue

                // Service type comes first, e.g. names "A" and "B" give "A B", and two missing
                // keys give the placeholder twice.
                workServiceTypeTextView.text = "${serviceTypeValue} ${workTypeValue}"

                atmIdTextView.text = task.atmID

                val categoryKey = task.category
                val categoryName = if (categoryKey != null) {
                    getConfigById(mDisplayConfigsTask, ConfigID.CATEGORY)?.getName(categoryKey)
                } else {
                    null
                }
                // The label is built from the raw category key, while the hint shows the config
                // name, which may be null.
                taskLabelTypeTextView.text = ViewUtils.getCategoryLabel(task.category)
                taskLabelHintTextView.text = categoryName

                // Shows the category hint and hides it again after two seconds
                val navigationAction = View.OnClickListener {
                    taskHintAction()
                    // Launched as a child of hintJobs so the cancelChildren call at the start of
                    // bind stops it when the holder is rebound.
                    CoroutineScope(Dispatchers.Main + hintJobs).launch {
                        delay(2000)
                        taskHintAction()
                    }
                }
                taskLabelTypeTextView.setOnClickListener(navigationAction)
                itemStateInfo.setOnClickListener(navigationAction)

                // A null result from dateTimeDigital shows the placeholder instead.
                startDateTextView.text = MCCDate.dateTimeDigital(
                    task.openTime,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                ) ?: placeholderValue


                // The end date shows the placeholder when pft is null or blank.
                endDateTextView.text = if (!task.pft.isNullOrBlank()) MCCDate.dateTimeDigital(
                    task.pft,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                ) else placeholderValue

                // Icon and title colour are both chosen from the raw status value, so they do not
                // depend on the config list.
                itemStateIcon.setImageResource(ViewUtils.getTaskStatusDrawable(task.status?.value))

                titleTextView.setTextColor(
                    itemView.context.getColor(
                        ViewUtils.getTaskStatusColor(
                            task.status?.value
                        )
                    )
                )

                // Runs on every bind so a recycled row switches between the closed and open
                // layouts.
                setupClosed(task)
            }

            /**
             * Toggles rather than sets, so the tap and the delayed call each flip the hint between
             * VISIBLE and GONE.
             */
            fun taskHintAction() {
                val hintVisibility = if (taskLabelHintTextView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                taskLabelHintTextView.visibility = hintVisibility
            }

        private fun setupClosed(task: IncidentTask) {
            // Only CLOSED shows the overlay and comments sheet; every other status takes the else
            // branch, which hides them again for recycled rows.
            if (task.status== TaskStatus.CLOSED) {
                taskInactiveOverlay.visibility = View.VISIBLE
                bottomSheetComments.visibility = View.VISIBLE
                // Outcome entries are joined with the default ", " separator, nulls as empty
                // strings, inside quotes; a null list gives the word null in quotes.
                itemCloseCommentText.text =
                    "\"${task.taskOutcome?.joinToString { it ?: "" }}\""
                itemCloseCommentName.text = task.assigneeContact

                // setPadding takes pixels, so this adds 60 px under the date block; the else
                // branch sets it back to zero.
                dateLayout.setPadding(0, 0, 0, 60)

                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetComments)
                // Each bind starts the sheet collapsed, whatever state the recycled row left it
                // in.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                val expandArrow: View = view.findViewById(R.id.comment_drag_button)

                // Taps toggle between collapsed and expanded; any other state, such as mid-drag,
                // collapses it.
                bottomSheetComments.setOnClickListener {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                // Removing the earlier callback first keeps one slide callback per holder across
                // rebinds.
                sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // slideOffset is 0 when collapsed and 1 when expanded, so the overlay and
                        // arrow follow the drag.
                        transitionBottomSheetBackgroundColor(slideOffset)
                        animateBottomSheetArrows(slideOffset, expandArrow)
                    }

                }
                sheetCallback = callback
                bottomSheetBehavior.addBottomSheetCallback(callback)
            } else {
                taskInactiveOverlay.visibility = View.INVISIBLE
                bottomSheetComments.visibility = View.GONE
                addressTextView.visibility = View.VISIBLE
                dateLayout.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * Blends the overlay from transparent to colorInactive by slideOffset through
         * AnimationUtils.interpolateCardColor.
         */
        fun transitionBottomSheetBackgroundColor(slideOffset: Float) {
            val fromColor = itemView.context.getColor(R.color.transparent)
            val toColor = itemView.context.getColor(R.color.colorInactive)
            val toTitleColor = itemView.context.getColor(R.color.textCloseComment)
            taskInactiveOverlay.setBackgroundColor(
                AnimationUtils.interpolateCardColor(
                    slideOffset,
                    fromColor,
                    toColor
                )
            )
        }

        fun animateBottomSheetArrows(slideOffset: Float, arrowImageView: View) {
            // Offset 0 gives 0 degrees, 0.5 gives 90 and 1 gives 180, so the arrow points the
            // other way when expanded.
            arrowImageView.rotation = 180 * slideOffset
        }

        override fun onClick(v: View) {
            // Null for a paging placeholder; a row no longer in the list (NO_POSITION) is skipped.
            if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val listTask = getItem(absoluteAdapterPosition) ?: return
            val incidentTask = listTask.incidentTask ?: return
            mClickHandler.onClick(incidentTask)
        }
    }

    /**
     * Every view type gets the same item_task layout; attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val linearLayoutForListItem =
            LayoutInflater.from(parent.context).inflate(R.layout.item_task, parent, false)
        return TaskViewHolder(linearLayoutForListItem)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Null paging placeholders are not bound, so a recycled holder keeps the earlier item's
        // views until the real item arrives and is bound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    interface AdapterOnClickHandler {
        fun onClick(item: IncidentTask)
    }

    /**
     * Two items without an incidentTask both give a null ID and count as the same row; contents
     * are compared with IncidentTask.equals.
     */
    class DiffUtilCallBack : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.incidentTask?.taskID == newItem.incidentTask?.taskID
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            return oldItem.incidentTask == newItem.incidentTask
        }
    }
}
