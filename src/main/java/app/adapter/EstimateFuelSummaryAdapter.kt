/*
 * Each row shows an estimated-fuel record. The object number stands alone, followed by labelled
 * lines for company, branch, distance, working duration, average fuel, its basis and total
 * consumption. Each label comes from string resources and is joined to its value by a colon.
 */
package app.adapter

import android.widget.TextView
import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayEstimateFuelSummaryBinding
import com.taltator.flitrack.vts.models.EstimatedTalveBexModel
import com.taltator.flyinggps.vts.R

/** The rows of the estimated fuel summary (app.talvebex.EstimateFuelFragment): one object each, searched by its number. */
class EstimateFuelSummaryAdapter :
    BaseRecyclerAdapter<EstimatedTalveBexModel, LayEstimateFuelSummaryBinding>(LayEstimateFuelSummaryBinding::inflate) {

    init {
        // The search matches the object number only; findTextViews names tvObject, the view that
        // shows it.
        addFilters(TextExtractor { it.objectNumber })
    }

    override fun findTextViews(itemView: LayEstimateFuelSummaryBinding): ArrayList<TextView> = arrayListOf(itemView.tvObject)

    override fun bindItem(binding: LayEstimateFuelSummaryBinding, item: EstimatedTalveBexModel, position: Int) {
        val context = binding.root.context
        binding.tvObject.text = item.objectNumber
        // Should a value be null, the string template prints the word null after the label.
        binding.tvCompany.text = "${context.getString(R.string.company)}: ${item.company}"
        binding.tvBranch.text = "${context.getString(R.string.branch)}: ${item.branch}"
        binding.tvDistance.text = "${context.getString(R.string.distance)}: ${item.distance}"
        binding.tvWorkingDuration.text = "${context.getString(R.string.working_duration)}: ${item.workingDuration}"
        binding.tvAvgFuel.text = "${context.getString(R.string.average_fuel_consumption)}: ${item.avgFuel}"
        binding.tvBasedOn.text = "${context.getString(R.string.fuel_consumption_based_on)}: ${item.basedOn}"
        binding.tvFuelConsumption.text = "${context.getString(R.string.fuel_consumption)}: ${item.fuelConsumption}"
    }
}
