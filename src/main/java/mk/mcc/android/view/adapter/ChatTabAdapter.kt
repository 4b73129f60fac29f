/*
 * Configures the chat tab on top of TabAdapter by supplying the chat layout and view ids. It wires
 * a ChatAdapter into the tab's RecyclerView and relays update-row taps to the tab handler as
 * onUpdateEvent.
 */
package mk.mcc.android.view.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mk.mcc.android.R
import mk.mcc.android.model.chat.Message

class ChatTabAdapter(private val mClickHandler: TabAdapter.TabAdapterActionHandler) : ChatAdapter.AdapterActionHandler, TabAdapter(mClickHandler) {

    override var LAYOUT: Int = R.layout.view_chat
    override var RECYCLERVIEW_ID: Int? = R.id.rMessageList
    override var PROGRESSBAR_ID: Int? = R.id.loading_indicator_chat
    override var EMPTYVIEW_ID: Int? = R.id.rInfoForEmptyMessageList

    fun setData(messages: List<Message>, adapter: ChatAdapter) {
        adapter.setMessages(messages)
    }

    override fun onUpdateClick() {
        mClickHandler.onUpdateEvent()
    }

    override fun RecyclerView.setUpRecyclerView() {
        this.adapter = ChatAdapter(this.context, this@ChatTabAdapter)
        // Stacking from the end fills the list from the bottom, so the last rows, including the
        // update row, start in view.
        this.layoutManager = LinearLayoutManager(this.context)
        (this.layoutManager as? LinearLayoutManager)?.stackFromEnd = true
        mRecyclerViews.add(this)
    }
}
