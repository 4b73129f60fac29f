/*
 * Feeds a RecyclerView with a list of Content entries, where position 0 is a header row holding a
 * delete-all button and later rows show one attachment's name, size and type. replaceItems puts a
 * placeholder Content at index 0, so list indexes line up with getItemViewType, which makes
 * position 0 the header whatever it holds. Button and row clicks are passed to the
 * AdapterOnClickHandler, and the taskType fixed at construction decides which buttons are shown.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mk.mcc.android.R
import mk.mcc.android.utils.FileUtils
import mk.mcc.android.utils.TaskType
import mk.mcc.libmcc.response.Attachment
import mk.mcc.libmcc.response.Content

class FileItemAdapter(
    private val mClickHandler: AdapterOnClickHandler,
    private val taskType: TaskType
) : RecyclerView.Adapter<FileItemAdapter.ListViewHolder>() {

    /**
     * The value 0 is also tested as a literal in onCreateViewHolder, so both places must change
     * together.
     */
    private val HEADER = 0
    private val ITEM = 1

    private val mContentList: MutableList<Content> = ArrayList()

    interface AdapterOnClickHandler {
        fun onItemClick(attachmentItem: Attachment)
        fun onUpdateFileClick(attachmentItem: Attachment)
        fun onDeleteFileClick(attachmentItem: Attachment)
        fun onDeleteAllClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val context = parent.context
        val fileItemView = LayoutInflater.from(context).inflate(
            R.layout.item_file,
            parent, false
        )
        val cleanItemView = LayoutInflater.from(context).inflate(
            R.layout.item_delete_all_files,
            parent, false
        )

        // A viewType of 0 is HEADER, so the header gets the delete-all layout and every other row
        // gets the file layout.
        val viewHolder: ListViewHolder = if (viewType == 0) {
            CleanViewHolder(cleanItemView)
        } else {
            TaskViewHolder(fileItemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The header row is bound with the placeholder's attachment, which CleanViewHolder
        // ignores.
        holder.bind(mContentList[position].attachment)
    }

    override fun getItemCount(): Int {
        return mContentList.size
    }

    /**
     * The type depends only on the position and not on the entry, so index 0 of mContentList must
     * be the placeholder.
     */
    override fun getItemViewType(nPosition: Int): Int {
        val viewType: Int = if (nPosition == 0) {
            HEADER
        } else {
            ITEM
        }
        return viewType
    }

    /**
     * A null list leaves the adapter empty with no header, while an empty list gives the header
     * alone. For example, three contents give four rows, and position 1 shows contentList[0].
     */
    fun replaceItems(contentList: List<Content>?) {
        mContentList.clear()
        if (contentList != null) {
            // Placeholder entry shown as the "delete all" header row
            mContentList.add(Content())
            mContentList.addAll(contentList)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Only replaceItems adds the header placeholder. On an empty list, the first entry added here
     * lands at position 0 and is bound as the header.
     */
    fun addItems(contentList: List<Content>) {
        mContentList.addAll(contentList)
        this.notifyDataSetChanged()
    }

    open inner class ListViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        open fun bind(attachmentItem: Attachment?) {}
    }

    inner class CleanViewHolder internal constructor(view: View) : ListViewHolder(view) {
        private val deleteButton: Button = view.findViewById(R.id.delete_all_button)

        override fun bind(attachmentItem: Attachment?) {
            // The delete-all button is hidden only for INCIDENT and shown for every other task
            // type.
            deleteButton.visibility = if (taskType == TaskType.INCIDENT) {
                View.GONE
            } else {
                View.VISIBLE
            }
            deleteButton.setOnClickListener {
                mClickHandler.onDeleteAllClick()
            }
        }


    }

    inner class TaskViewHolder internal constructor(view: View) : ListViewHolder(view),
        View.OnClickListener {
        private val fileNameTextView: TextView = view.findViewById(R.id.item_file_name)
        private val fileSizeTextView: TextView = view.findViewById(R.id.item_file_size)
        private val mimeTypeTextView: TextView = view.findViewById(R.id.item_mime_type)
        private val updateImageButton: Button = view.findViewById(R.id.icon_update)
        private val deleteImageButton: Button = view.findViewById(R.id.icon_delete)

        init {
            view.setOnClickListener(this)
        }

        /**
         * A null attachment sets all three texts to null.
         */
        override fun bind(attachmentItem: Attachment?) {
            fileNameTextView.text = attachmentItem?.getDecodedName()
            fileSizeTextView.text = attachmentItem?.len?.let { FileUtils.formatFileSize(it) }
            mimeTypeTextView.text = attachmentItem?.type

            // The buttons are never set back to VISIBLE here, which is consistent only because
            // taskType cannot change for this adapter. Each bind replaces the listeners, so they
            // act on the attachment bound last.
            if (taskType == TaskType.TASK_ENGINEER) {
                deleteImageButton.setOnClickListener {
                    if (attachmentItem != null) {
                        mClickHandler.onDeleteFileClick(attachmentItem)
                    }
                }

                updateImageButton.setOnClickListener {
                    if (attachmentItem != null) {
                        mClickHandler.onUpdateFileClick(attachmentItem)
                    }
                }
            } else {
                deleteImageButton.visibility = View.GONE
                updateImageButton.visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            // NO_POSITION is returned while the row is removed or waiting for layout, so the click
            // is dropped then. The position indexes mContentList, header included.
            val adapterPosition: Int = adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val clickedItem = mContentList[adapterPosition].attachment
            clickedItem?.let { mClickHandler.onItemClick(it) }
        }
    }

}
