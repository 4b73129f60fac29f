/*
 * Feeds a RecyclerView a chat transcript as one flat list of date headers, message rows and a
 * single trailing update row. setMessages builds that list with prepareList, and addMessage
 * inserts later messages just before the update row. Both then redraw everything with
 * notifyDataSetChanged. getItemViewType folds message kinds and row kinds into one number space,
 * and onCreateViewHolder splits that back into one holder class per layout. Each holder's bind
 * pushes the ChatItem into its data binding, and taps on the update row go to the
 * AdapterActionHandler.
 */
package mk.mcc.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mk.mcc.android.databinding.MessageDateBinding
import mk.mcc.android.databinding.MessageEngineerBinding
import mk.mcc.android.databinding.MessageEngineerWaitBinding
import mk.mcc.android.databinding.MessageSystemBinding
import mk.mcc.android.databinding.MessageSystemWaitBinding
import mk.mcc.android.databinding.MessageUpdateBinding
import mk.mcc.android.model.chat.ChatItem
import mk.mcc.android.model.chat.ChatItemType
import mk.mcc.android.model.chat.Message
import mk.mcc.android.model.chat.MessageType
import mk.mcc.android.utils.StringUtils.Companion.formatDate

class ChatAdapter(private val context: Context, private val mClickHandler: AdapterActionHandler) : ListAdapter<ChatItem, ChatAdapter.MessageViewHolder>(ChatAdapter.ChatDiffUtils()) {

    /**
     * These are the rows actually shown: getItemCount and onBindViewHolder read this list rather
     * than the ListAdapter's own list, so every change to it must be followed by a notify call.
     */
    private val mChatItems: MutableList<ChatItem> = mutableListOf()

    override fun getItemViewType(nPosition: Int): Int {
        // Message rows report their MessageType value and all other rows report their ChatItemType
        // value, so both enums share one range of view types. A MessageType whose value equals
        // DATE's or UPDATE's would be built as a date or update row.
        return when(mChatItems[nPosition].type){
            ChatItemType.MESSAGE -> mChatItems[nPosition].message.type.value
            else ->  mChatItems[nPosition].type.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, nViewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when {
            (nViewType == ChatItemType.DATE.value) -> {
                val itemBinding = MessageDateBinding.inflate(inflater, parent, false )

                DateMessageViewHolder(itemBinding )
            }
            (nViewType == ChatItemType.UPDATE.value) -> {
                val itemBinding = MessageUpdateBinding.inflate(inflater, parent, false )


                UpdateMessageViewHolder(itemBinding )
            }
            else -> {
                // Any remaining view type is read as a MessageType, and a type with no branch
                // below throws during layout instead of showing a blank row.
                when (MessageType.valueOf(nViewType)) {
                    MessageType.SYSTEM, MessageType.SYSTEM_ERROR -> {
                        val itemBinding = MessageSystemBinding.inflate(inflater, parent, false)

                        SystemMessageViewHolder(itemBinding)
                    }
                    MessageType.ENGINEER -> {
                        val itemBinding = MessageEngineerBinding.inflate(inflater, parent, false)

                        EngineerMessageViewHolder(itemBinding)
                    }
                    MessageType.SYSTEM_WAIT -> {
                        val itemBinding = MessageSystemWaitBinding.inflate(inflater, parent, false)

                        SystemWaitMessageViewHolder(itemBinding)
                    }
                    MessageType.ENGINEER_WAIT -> {
                        val itemBinding = MessageEngineerWaitBinding.inflate(inflater, parent, false)

                        EngineerWaitMessageViewHolder(itemBinding)
                    }
                    MessageType.ENGINEER_RETRY -> {
                        val itemBinding = MessageEngineerBinding.inflate(inflater, parent, false)

                        EngineerReloadMessageViewHolder(itemBinding)
                    }
                    else -> {
                        throw Exception("Unsupported message type")
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mChatItems.size
    }

    override fun onBindViewHolder(holder: MessageViewHolder, nPosition: Int) {
        holder.bind(mChatItems[nPosition])
    }

    /**
     * This is the base holder, and its bind does nothing, so a subclass that does not override
     * bind shows the layout as inflated.
     */
    open inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bind(item: ChatItem) { }
    }

    inner class SystemMessageViewHolder(private val binding: MessageSystemBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            binding.executePendingBindings()
        }
    }

    inner class EngineerMessageViewHolder(private val binding: MessageEngineerBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            // The engineer layout also serves retry rows, so this holder hides the reload button
            // and error label that EngineerReloadMessageViewHolder shows.
            binding.rEngineerReloadMessageReloadButton.visibility = View.GONE
            binding.rEngineerMessageErrorLabel.visibility = View.GONE
            binding.executePendingBindings()
        }
    }

    inner class SystemWaitMessageViewHolder(private val binding: MessageSystemWaitBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            binding.executePendingBindings()
        }
    }

    inner class EngineerWaitMessageViewHolder(private val binding: MessageEngineerWaitBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            binding.executePendingBindings()
        }
    }

    inner class EngineerReloadMessageViewHolder(private val binding: MessageEngineerBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.rEngineerReloadMessageReloadButton.visibility = View.VISIBLE
            binding.rEngineerMessageErrorLabel.visibility = View.VISIBLE
            // The click action comes from the message itself, so each retry row runs the action
            // supplied with its own message.
            binding.rEngineerReloadMessageReloadButton.setOnClickListener(item.message.onClickListener)
            binding.chat = item
            binding.executePendingBindings()
        }
    }

    inner class DateMessageViewHolder(private val binding: MessageDateBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            binding.executePendingBindings()
        }
    }

    inner class UpdateMessageViewHolder(private val binding: MessageUpdateBinding) : MessageViewHolder(binding.root) {

        override fun bind(item: ChatItem) {
            binding.chat = item
            // The listener is set again on every bind and only forwards the tap to the handler
            // given to the adapter.
            binding.rUpdateMessageList.setOnClickListener { mClickHandler.onUpdateClick() }
            binding.executePendingBindings()
        }
    }

    /**
     * Call this only after setMessages, because it relies on the list ending with the update row.
     * On an empty list lastIndex is -1 and add throws.
     */
    fun addMessage(message: Message){
        // Any waiting or retry placeholder rows are dropped before the new message is added.
        mChatItems.removeAll { it.message.type == MessageType.ENGINEER_WAIT || it.message.type == MessageType.ENGINEER_RETRY }
        // Inserting at lastIndex puts the message just before the update row, so [DATE, m1,
        // UPDATE] becomes [DATE, m1, m2, UPDATE]. No date header is added, even if m2 falls on a
        // new day.
        mChatItems.add(mChatItems.lastIndex, ChatItem(ChatItemType.MESSAGE, message))
        notifyDataSetChanged()
    }

    fun setMessages(messages: List<Message>){
        mChatItems.clear()
        mChatItems.addAll(prepareList(messages))
        notifyDataSetChanged()
    }

    // Inserts a date header before the first message and wherever the formatted day changes
    private fun prepareList(messages: List<Message>) : MutableList<ChatItem>{
        // With no messages the list holds only the update row, which still gives addMessage a
        // valid insert position.
        if (messages.isEmpty()) return mutableListOf(ChatItem(ChatItemType.UPDATE))
        // This is the formatted day of the first message, which is the group the leading header
        // opens.
        var tmpSDate = messages.map { ChatItem(ChatItemType.MESSAGE, it, it.sDate) }.toMutableList()[0].sDate.formatDate(context)

        val tmpList = messages.map { ChatItem(ChatItemType.MESSAGE, it, it.sDate) }.toMutableList()
        tmpList.add(0, ChatItem(ChatItemType.DATE, sDate = tmpList[0].sDate))

        // After each increment this equals the number of headers before the current message,
        // counting the one at index 0. That turns the message's index in messages into its index
        // in tmpList.
        var nPositionToIgnore = 0
        messages.forEachIndexed { nPosition, dMessage ->
            if (dMessage.sDate.formatDate(context) != tmpSDate){
                // Only a change from the previous message counts, so a day that comes back later
                // gets another header.
                tmpSDate = dMessage.sDate.formatDate(context)
                // Trace with days A, A, B: tmpList is [D(A), m0, m1, m2]. At m2 (nPosition 2) the
                // counter becomes 1, index 3 holds m2, and the new header takes that slot, giving
                // [D(A), m0, m1, D(B), m2].
                nPositionToIgnore++

                tmpList.add(nPositionToIgnore + nPosition, ChatItem(ChatItemType.DATE, sDate = tmpList[nPositionToIgnore + nPosition].sDate ))
            }
        }

        // This is the trailing update row that addMessage inserts in front of.
        tmpList.add(ChatItem(ChatItemType.UPDATE))

        return tmpList
    }

    interface AdapterActionHandler {
        fun onUpdateClick()
    }

    class ChatDiffUtils : DiffUtil.ItemCallback<ChatItem>() {
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            // Rows count as the same item when message text and sDate both match, and contents
            // then compare with ChatItem's equals.
            return oldItem.message.text == newItem.message.text && oldItem.sDate == newItem.sDate
        }
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            return oldItem == newItem
        }
    }
}
