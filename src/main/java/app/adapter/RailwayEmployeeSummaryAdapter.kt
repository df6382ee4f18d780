/*
 * Binds each railway employee summary row to its layout. The name is shown as it is, while
 * company, branch and distance are each prefixed with their localized label, read from the row
 * view's context.
 */
package app.adapter

import android.widget.TextView
import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayRailwayEmployeeBinding
import com.taltator.flitrack.vts.models.RailwayEmployeeSummaryItem
import com.taltator.flyinggps.vts.R

/** The rows of the railway employee report (railwayemployee.RailwayEmployeeReportFragment), searched by name. */
class RailwayEmployeeSummaryAdapter :
    BaseRecyclerAdapter<RailwayEmployeeSummaryItem, LayRailwayEmployeeBinding>(LayRailwayEmployeeBinding::inflate) {

    init {
        // The search matches rows against the employee name.
        addFilters(TextExtractor { it.employeeName })
    }

    override fun findTextViews(itemView: LayRailwayEmployeeBinding): ArrayList<TextView> = arrayListOf(itemView.tvEmployee)

    override fun bindItem(binding: LayRailwayEmployeeBinding, item: RailwayEmployeeSummaryItem, position: Int) {
        val context = binding.root.context
        binding.tvEmployee.text = item.employeeName
        binding.tvCompany.text = "${context.getString(R.string.company)}: ${item.company}"
        binding.tvBranch.text = "${context.getString(R.string.branch)}: ${item.branch}"
        // Distance and unit are separate fields, so a distance of 12.5 with unit km reads as the
        // distance label followed by ": 12.5 km".
        binding.tvDistance.text = "${context.getString(R.string.distance)}: ${item.distance} ${item.distanceUnit}"
    }
}
