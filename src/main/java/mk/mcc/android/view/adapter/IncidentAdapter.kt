/*
 * Shows paged incident rows from Content items and resolves coded fields to display names through
 * the optional config list. PagingDataAdapter supplies the items and IncidentDiffCallBack decides
 * row identity. Each IncidentViewHolder looks up its views once and binds one Content; on tap it
 * reads the current item back through getItem and passes it to AdapterOnClickHandler. Closed
 * incidents get an address pop-up button that calls the addressListener lambda with the incident,
 * while other incidents show their location and PFT time.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import mk.mcc.android.R
import mk.mcc.android.utils.getConfigById
import mk.mcc.android.utils.MCCDate
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.Incident

//Paged adapter for the incident list
class IncidentAdapter(private val mClickHandler: AdapterOnClickHandler, private val mDisplayConfigs: List<Config>?,
                    private val addressListener: (Incident) -> Unit) :
    PagingDataAdapter<Content, IncidentAdapter.IncidentViewHolder>(
        IncidentDiffCallBack()
    ){
    //Methods creates new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_incident, parent, false)
        return  IncidentViewHolder(view)
    }

    //Sets views values
    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet; in that case bind is
        // skipped and the holder keeps whatever it showed.
        getItem(position)?.let{ holder.bind(it, addressListener)}
    }

    inner class IncidentViewHolder(private val view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        private val taskNumberTextView: TextView = view.findViewById(R.id.item_task_number)
        private val workServiceTypeTextView: TextView = view.findViewById(R.id.rItemWorkServiceType)
        private val atmIdTextView: TextView = view.findViewById(R.id.rItemAtmID)
        private val executorTextView: TextView = view.findViewById(R.id.item_executor)
        private val addressOrCommentTextView: TextView = view.findViewById(R.id.item_address_or_comment)
        private val pftLayout: LinearLayout = view.findViewById(R.id.pft_time)
        private val pftTextView: TextView = view.findViewById(R.id.item_pft_time)
        private val statusInfoTextView: TextView = view.findViewById(R.id.item_status)
        private val addressPopUpButton: Button = view.findViewById(R.id.item_address_pop_up_button)
        private val addressPopUpLayout: LinearLayout = view.findViewById(R.id.address_pop_up_button)


        init {
            //OnClickListener for the view
            view.setOnClickListener(this)
        }

        //Set internal views data
        fun bind(content: Content, listener: (Incident) -> Unit){
            // With no incident the views are cleared, so a recycled view shows none of its previous row's text.
            content.incident?.let { incident ->
                val context = view.context
                val defaultString = context.getString(R.string.placeholder)
                taskNumberTextView.text = incident.number

                var workTypeDisplay: String? = null
                var serviceTypeDisplay: String? = null

                // Each coded field tries the config name first, then the raw code, then the
                // placeholder string; for example, serviceType "S1" with no SERVICE_TYPE config
                // and a null workType yields "S1" followed by a space and the placeholder.
                val workTypeName = incident.workType?.let{ self ->
                    getConfigById(mDisplayConfigs, ConfigID.WORK_TYPE)?.let { conf ->
                        conf.getName(self) }
                }
                workTypeDisplay = workTypeName ?: incident.workType ?: defaultString

                val serviceTypeName = incident.serviceType?.let{ self ->
                    getConfigById(mDisplayConfigs, ConfigID.SERVICE_TYPE)?.let { conf ->
                        conf.getName(self) }
                }
                serviceTypeDisplay = serviceTypeName ?: incident.serviceType ?: defaultString
                val serviceWorkType = "$serviceTypeDisplay $workTypeDisplay"
                workServiceTypeTextView.text = serviceWorkType
                executorTextView.text =  incident.engineerContact ?: defaultString
                val statusDisplay = incident.status?.let { self ->
                    getConfigById(mDisplayConfigs, ConfigID.STATUS)?.let { conf ->
                        conf.getName(self)
                    }
                }
                // Unlike the type fields, status falls back only to the raw value, so a null
                // status leaves the text empty; a null result from MCCDate.dateTimeDigital shows
                // the pft-not-set string instead.
                statusInfoTextView.text = statusDisplay ?: incident.status
                pftTextView.text = MCCDate.dateTimeDigital(incident.pft, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                    ?: context.getString(R.string.pft_time_not_set)
                // Compares the display name from the status config ("Закрыта" for Closed), not the
                // raw status.
                if (statusDisplay == "Закрыта") {
                    addressPopUpLayout.visibility = View.VISIBLE
                    // The click listener is replaced on every bind, so it always reports the
                    // incident currently bound to this holder.
                    addressPopUpButton.setOnClickListener {
                        listener(incident)
                    }
                    val address = incident.resolution?.toString()
                    // Takes the text after the first colon up to, but not including, the last
                    // character, then trims it; for "x: abc]" indexOf gives 1, so substring(2, 6)
                    // is " abc" and the result is "abc". With no colon the start is 0.
                    addressOrCommentTextView.text =
                        address?.substring((address.indexOf(':') + 1), address.lastIndex)?.trim() ?: defaultString
                    pftLayout.visibility = View.GONE
                } else {
                    // String templates print a null part as "null", so a missing city gives
                    // "Region, null, Street".
                    val addressInfo = "${incident.deviceRegion}, ${incident.deviceCity}, ${incident.deviseAddress}"
                    addressOrCommentTextView.text =  addressInfo
                    // Both branches set both visibilities because holders are reused across closed
                    // and open rows.
                    addressPopUpLayout.visibility = View.GONE
                    pftLayout.visibility = View.VISIBLE
                }
                atmIdTextView.text = incident.aTMID
            } ?: clearViews()
        }

        private fun clearViews() {
            listOf(taskNumberTextView, workServiceTypeTextView, atmIdTextView, executorTextView,
                addressOrCommentTextView, pftTextView, statusInfoTextView).forEach { it.text = null }
            addressPopUpLayout.visibility = View.GONE
        }

        //Callback when view is being tapped
        //Retrieves clicked element from adapter
        override fun onClick(v: View) {
            // bindingAdapterPosition is NO_POSITION while the holder is not bound to an adapter
            // position, such as during removal, and getItem can still return a null placeholder,
            // so in both cases the tap is dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val clickedItem = getItem(position)
            clickedItem?.let { mClickHandler.onClick(it) }
        }
    }

    //Interface for click listening
    interface AdapterOnClickHandler{
        /**
         * Receives the whole Content, not just its incident.
         */
        fun onClick(incidentItem: Content)
    }
}
