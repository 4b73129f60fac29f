/*
 * Two Content items count as one row when their incident numbers match, both null included, and as
 * unchanged when their incidents compare equal.
 */
package mk.mcc.android.view.adapter

import androidx.recyclerview.widget.DiffUtil

import mk.mcc.libmcc.response.Content

class IncidentDiffCallBack : DiffUtil.ItemCallback<Content>()  {
    override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
        return oldItem.incident?.number == newItem.incident?.number
    }

    override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
        return oldItem.incident == newItem.incident
    }

}
