/*
 * Click listener that forwards the clicked view, together with its stored adapter, holder, config
 * and four strings, to SelectionViewHolder.onSelectionClick.
 */
package mk.mcc.android.view.adapter

import android.view.View
import mk.mcc.libmcc.response.Config

internal class SelectionClickListener(
    val adapter: CreateFilterAdapter,
    val firstString: String,
    val secondString: String,
    val holder: CreateFilterAdapter.SelectionViewHolder,
    val config: Config,
    val thirdString: String,
    val fourthString: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        CreateFilterAdapter.SelectionViewHolder.onSelectionClick(
            adapter, firstString, secondString, holder,
            config, thirdString, fourthString, view
        )
    }
}
