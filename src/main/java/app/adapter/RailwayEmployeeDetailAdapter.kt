/*
 * Each row is one trip of a railway employee: labelled start and end times and places, then the
 * distance with the unit the item itself carries.
 */
package app.adapter

import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayRailwayEmployeeDetailBinding
import com.taltator.flitrack.vts.models.RailwayEmployeeDetailItem
import com.taltator.flyinggps.vts.R

/** The rows of one railway employee's trips (railwayemployee.RailwayEmployeeDetailActivity). */
class RailwayEmployeeDetailAdapter :
    BaseRecyclerAdapter<RailwayEmployeeDetailItem, LayRailwayEmployeeDetailBinding>(LayRailwayEmployeeDetailBinding::inflate) {

    /**
     * Unlike the report adapters that call addFilters in init, this one registers no search text.
     */
    override fun bindItem(binding: LayRailwayEmployeeDetailBinding, item: RailwayEmployeeDetailItem, position: Int) {
        val context = binding.root.context
        binding.tvStartTime.text = "${context.getString(R.string.master_report_start_time)}: ${item.startTime}"
        binding.tvStartLocation.text = "${context.getString(R.string.master_report_start_location)}: ${item.startLocation}"
        binding.tvEndTime.text = "${context.getString(R.string.master_report_end_time)}: ${item.endTime}"
        binding.tvEndLocation.text = "${context.getString(R.string.master_report_end_location)}: ${item.endLocation}"
        // The unit comes from each item, so a distance of 12.5 with unit "km" shows as "12.5 km"
        // after the label.
        binding.tvDistance.text = "${context.getString(R.string.distance)}: ${item.distance} ${item.distanceUnit}"
    }
}
