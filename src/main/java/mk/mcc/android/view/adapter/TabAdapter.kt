/*
 * Base adapter for a two-page pager in which every page inflates the same LAYOUT. Subclasses name
 * the ids of an optional list, progress view and empty view inside that layout. When a page is
 * created, its list goes through the setUpRecyclerView hook, and its progress and empty views are
 * collected so callers can reach them through loadingViews and emptyViews. Binding a page does not
 * fill it; it only tells the TabAdapterActionHandler which position appeared.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mk.mcc.android.view.BottomDialogData
import mk.mcc.libmcc.response.Content

abstract class TabAdapter(private val mClickHandler: TabAdapterActionHandler): RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    /*******************************PROPERTIES****************************************************/
    protected abstract var LAYOUT: Int
    /**
     * A null id means the layout has no such view, and the matching holder field stays null.
     */
    protected open var RECYCLERVIEW_ID: Int? = null
    protected open var PROGRESSBAR_ID: Int? = null
    protected open var EMPTYVIEW_ID: Int? = null


    protected var mRecyclerViews: MutableList<RecyclerView> = mutableListOf()
    /**
     * Entries are appended each time a holder is created, and this class never removes them. Their
     * order follows holder creation, not page position.
     */
    protected var mLoadingView: MutableList<View> = mutableListOf()
    protected var mEmptyView: MutableList<View> = mutableListOf()
    val recyclerViews: List<RecyclerView> get() = mRecyclerViews
    val loadingViews: List<View> get() = mLoadingView
    val emptyViews: List<View> get() = mEmptyView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false).let { view ->
            TabViewHolder(view).also { holder ->
                holder.rv?.setUpRecyclerView()
                holder.lv?.let {
                    mLoadingView.add(it)
                }
                holder.ev?.let {
                    mEmptyView.add(it)
                }
            }
        }
    }

    /**
     * The default does nothing. Subclasses override it to configure each page's list, and it runs
     * once per created holder, before any bind.
     */
    open fun RecyclerView.setUpRecyclerView(){}

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return 2
    }
    /************************************HOLDER***********************************************/
    open inner class TabViewHolder(private val tabView: View) : RecyclerView.ViewHolder(tabView) {

        /**
         * These lookups run when the holder is constructed, reading the subclass's ids.
         * findViewById yields null when an id is not present in LAYOUT.
         */
        val rv: RecyclerView? = RECYCLERVIEW_ID?.let { tabView.findViewById(it) }
        val lv: View? = PROGRESSBAR_ID?.let {tabView.findViewById(it) }
        val ev: View? = EMPTYVIEW_ID?.let { tabView.findViewById(it) }

        fun bind(){
            // The flag is always true, so the handler is asked to update every time a page is
            // bound or rebound.
            mClickHandler.onViewBind(absoluteAdapterPosition,true)
        }
    }
    /*******************************INTERFACE**********************************************/
    interface TabAdapterActionHandler {
        fun onItemButtonClick(id: String? = null)
        fun onItemButtonClickSecondary(pos: Int)
        fun onItemClick(item: Content? = null, id: String? = null)
        fun onItemClickSecondary()
        fun onSelectUpdate(data: BottomDialogData, showDialog: Boolean)
        fun onUpdateEvent()
        fun onViewBind(pos: Int, update: Boolean)
    }
}
