/*
 * Each row shows one vehicle's number, then labelled lines for company, branch, speed, trip count
 * and distance; the labels and the speed and distance units come from string resources.
 */
package app.adapter

import android.widget.TextView
import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayQuavoVikBinding
import com.taltator.flitrack.vts.models.QuavoVikItem
import com.taltator.flyinggps.vts.R

/** The rows of the patrol-man report (quavovik.QuavoVikFragment): one vehicle each, searched by its number. */
class QuavoVikAdapter : BaseRecyclerAdapter<QuavoVikItem, LayQuavoVikBinding>(LayQuavoVikBinding::inflate) {

    init {
        // The search reads vehicleNo only, the value shown in tvVehicle, which findTextViews
        // returns.
        addFilters(TextExtractor { it.vehicleNo })
    }

    override fun findTextViews(itemView: LayQuavoVikBinding): ArrayList<TextView> = arrayListOf(itemView.tvVehicle)

    override fun bindItem(binding: LayQuavoVikBinding, item: QuavoVikItem, position: Int) {
        val context = binding.root.context
        binding.tvVehicle.text = item.vehicleNo
        binding.tvCompany.text = "${context.getString(R.string.company)}: ${item.company}"
        binding.tvBranch.text = "${context.getString(R.string.branch)}: ${item.branch}"
        // The unit follows the value after a space: label, ": ", the speed, a space, then the unit
        // text.
        binding.tvSpeed.text = "${context.getString(R.string.speed)}: ${item.speed} ${context.getString(R.string.km_hrs)}"
        binding.tvNoOfTrip.text = "${context.getString(R.string.trips)}: ${item.noOfTrip}"
        binding.tvActualKm.text = "${context.getString(R.string.distance)}: ${item.actualKm} ${context.getString(R.string.km)}"
    }
}
