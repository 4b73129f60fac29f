/*
 * Shows an incident's device location details in a bottom sheet. from() copies four nullable
 * incident fields into the arguments Bundle, and onViewCreated reads them back by the same keys
 * into four views of the binding inflated in onCreateView. Keeping the values in arguments rather
 * than fields lets them survive the fragment being recreated by the system.
 */
package mk.mcc.android.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mk.mcc.android.databinding.AddressBottomSheetBinding
import mk.mcc.libmcc.response.Incident

class IncidentAddressDialogFragment : BottomSheetDialogFragment() {

    private lateinit var mBinding: AddressBottomSheetBinding

    companion object {

        /**
         * Build the dialog through this factory, because onViewCreated only reads these argument
         * keys; a plain constructor call leaves every value null.
         */
        fun from(incident: Incident): IncidentAddressDialogFragment {
            val incidentAddressDialogFragment = IncidentAddressDialogFragment()

            val arguments = Bundle().apply {
                // A null field is shown as the "..." placeholder instead of blank text.
                putString("city", incident.deviceCity ?: "...")
                putString("address", incident.deviseAddress ?: "...")
                putString("place", incident.devicePlace ?: "...")
                putString("schedule", incident.deviceAccess ?: "...")
            }

            incidentAddressDialogFragment.arguments = arguments
            return incidentAddressDialogFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AddressBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys must match those written in from().
        val city = arguments?.getString("city")
        val address = arguments?.getString("address")
        val place = arguments?.getString("place")
        val schedule = arguments?.getString("schedule")

        mBinding.rItemCity.setText(city)
        mBinding.rItemAddress.setText(address)
        mBinding.rItemPlace.setText(place)
        mBinding.rItemSchedule.setText(schedule)
    }
}
