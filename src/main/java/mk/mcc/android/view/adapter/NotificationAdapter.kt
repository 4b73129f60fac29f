/*
 * Shows a mixed list of date headers and notification entries, choosing a holder for each item
 * through getItemViewType and the private view-type constants. Whole lists are submitted through
 * ListAdapter, which diffs them off the main thread with NotificationDiffUtils. Date items are
 * keyed by sDate and notifications by id. Each holder binds its item into a data-binding layout
 * and runs the pending bindings at once. Every notification row receives the single listener
 * passed to the adapter, and that listener is told which position was expanded or collapsed.
 */
package mk.mcc.android.view.adapter

import android.animation.AnimatorSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mk.mcc.android.databinding.NotificationItemDateBinding
import mk.mcc.android.databinding.NotificationItemFirebaseBinding
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.model.notifications.NotificationItem
import mk.mcc.android.utils.AnimationUtils

class NotificationAdapter(
    val mListener: NotificationItemClickListener
) : ListAdapter<NotificationItem, NotificationAdapter.NotificationAdapterItem>(NotificationDiffUtils()){

    /**
     * An unknown view type throws. That can only happen if getItemViewType returns a value other
     * than the two constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapterItem {
        return when(viewType){
            FIREBASE_ITEM -> FirebaseNotificationDataHolder.from(parent)
            DATE_ITEM -> DateHolder.from(parent)
            else -> throw UnsupportedOperationException("The $viewType view type could not be handled by $this")
        }
    }

    override fun onBindViewHolder(holder: NotificationAdapterItem, position: Int) {
        val item = getItem(position)
        holder.bind(item, mListener)
    }

    /**
     * The when has no else, so the compiler requires these two branches to cover every
     * NotificationItem. A new subtype would need a new constant here and a new branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is NotificationItem.ItemDate -> DATE_ITEM
            is NotificationItem.ItemFirebase -> FIREBASE_ITEM
        }
    }

    /************************MODELS*************************************************************/
    abstract class NotificationAdapterItem(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Each holder casts item to its own subtype, so it relies on onCreateViewHolder having
         * paired it with the matching view type.
         */
        abstract fun bind(item: NotificationItem, listener: NotificationItemClickListener)
    }
    class DateHolder private constructor(private val binding: NotificationItemDateBinding): NotificationAdapterItem(binding.root) {
        companion object{
            /**
             * The constructor is private, so from is the only way to build a DateHolder. The row
             * is inflated without being attached, because RecyclerView attaches it itself.
             */
            fun from(parent: ViewGroup): DateHolder {
                val binding = NotificationItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DateHolder(binding)
            }
        }
        override fun bind(item: NotificationItem, listener: NotificationItemClickListener) {
            (item as NotificationItem.ItemDate).also {
                binding.date = it
            }
            // executePendingBindings applies the new date now rather than on the next frame, so a
            // recycled row does not briefly show the previous date.
            binding.executePendingBindings()
        }
    }
    class FirebaseNotificationDataHolder private constructor(private val binding: NotificationItemFirebaseBinding): NotificationAdapterItem(binding.root) {
        companion object{
            fun from(parent: ViewGroup): FirebaseNotificationDataHolder {
                val binding = NotificationItemFirebaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FirebaseNotificationDataHolder(binding)
            }
        }

        /**
         * Each bind sets fresh listeners on the expand layout and the icon, replacing the ones
         * left from the row's previous item.
         */
        override fun bind(item: NotificationItem, listener: NotificationItemClickListener) {
            (item as NotificationItem.ItemFirebase).also {
                binding.notification = it
                binding.listener = listener

                // Toggles the body between expanded (10 lines) and collapsed (3 lines)
                val onExpandClickListener = View.OnClickListener {
                    // For example, a body showing 3 lines goes to 10, and one showing 10 goes back
                    // to 3. Any other starting value counts as collapsed and goes to 10.
                    val maxLines = if(binding.rBody.maxLines == 10) 3 else 10
                    // The line-count and icon-rotation animations play together over 150 ms, so
                    // the arrow turns while the text grows or shrinks.
                    AnimatorSet().apply {
                        playTogether(
                            AnimationUtils.maxLines(textView = binding.rBody,lines = maxLines, duration = 150L),
                            AnimationUtils.rotate180(view = binding.rExpandIcon ,duration = 150L)
                        )
                        duration = 150L
                        start()
                    }
                    // absoluteAdapterPosition is read at click time, so it reflects the row's
                    // current place after any list updates made since bind. It is NO_POSITION (-1)
                    // if the row has been removed.
                    listener.onExpandClick(absoluteAdapterPosition)
                    binding.executePendingBindings()
                }

                binding.rExpandLayout.setOnClickListener(onExpandClickListener)
                binding.rExpandIcon.setOnClickListener(onExpandClickListener)
            }
            binding.executePendingBindings()
        }
    }
    /*****************************************************DIFFUTILS***************************************/
    interface NotificationItemClickListener {
        /**
         * The holder hands this listener to the layout through binding.listener, which is where
         * item clicks get wired.
         */
        fun onItemClick(item: FirebaseNotificationData)
        fun onExpandClick(position: Int)
    }
    private class NotificationDiffUtils : DiffUtil.ItemCallback<NotificationItem>() {
        /**
         * Items of different subtypes are never the same item. So a date replaced by a
         * notification at one position is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            return when{
                oldItem is NotificationItem.ItemDate && newItem is NotificationItem.ItemDate -> (oldItem.sDate == newItem.sDate)
                oldItem is NotificationItem.ItemFirebase && newItem is NotificationItem.ItemFirebase -> (oldItem.id == newItem.id)
                else -> false
            }
        }
        /**
         * This relies on NotificationItem equality. When it returns false for the same item, the
         * row is rebound in place.
         */
        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem): Boolean {
            return oldItem == newItem
        }
    }
}

/**
 * These view-type codes are shared by getItemViewType and onCreateViewHolder, and their values
 * only need to differ.
 */
private const val FIREBASE_ITEM = 1

private const val DATE_ITEM = 2
