/*
 * Binds one travel summary row per vehicle. The vehicle number and date are shown bare, and every
 * other figure is prefixed with its localized label from the row view's context. Running distance
 * and both odometer readings carry a unit derived from the row's speed unit by the companion's
 * distanceUnit. The average and maximum speeds keep the speed unit itself.
 */
package app.adapter

import android.widget.TextView
import app.ui.BaseRecyclerAdapter
import app.ui.binding.LayTravelSummaryBinding
import com.taltator.flitrack.vts.models.TravelSummaryItem
import com.taltator.flyinggps.vts.R

/** The rows of the travel summary (travelsummary.TravelSummaryFragment): one vehicle each, searched by its number. */
class TravelSummaryAdapter :
    BaseRecyclerAdapter<TravelSummaryItem, LayTravelSummaryBinding>(LayTravelSummaryBinding::inflate) {

    init {
        // The search matches rows against the vehicle number.
        addFilters(TextExtractor { it.vehicleNumber })
    }

    override fun findTextViews(itemView: LayTravelSummaryBinding): ArrayList<TextView> = arrayListOf(itemView.tvVehicle)

    override fun bindItem(binding: LayTravelSummaryBinding, item: TravelSummaryItem, position: Int) {
        val context = binding.root.context
        // The server gives the speed unit ("km/h"); the distance is in its first part.
        val distanceUnit = distanceUnit(item)
        binding.tvVehicle.text = item.vehicleNumber
        binding.tvCompany.text = "${context.getString(R.string.company)}: ${item.company}"
        binding.tvDate.text = item.date
        binding.tvDistance.text = "${context.getString(R.string.distance)}: ${item.runningDistance} $distanceUnit"
        binding.tvRunning.text = "${context.getString(R.string.running)}: ${item.runningTime}"
        binding.tvIdle.text = "${context.getString(R.string.idle)}: ${item.idelTime}"
        binding.tvStop.text = "${context.getString(R.string.stop)}: ${item.stopTime}"
        binding.tvInactive.text = "${context.getString(R.string.inactive)}: ${item.inactiveTime}"
        // Both speeds reuse the unchanged speed unit, so a value of 42 with km/h reads as the
        // label followed by ": 42 km/h", unlike the distance fields.
        binding.tvAvgSpeed.text = "${context.getString(R.string.avg_speed)}: ${item.avgSpeed} ${item.speedUnit}"
        binding.tvMaxSpeed.text = "${context.getString(R.string.max_speed)}: ${item.maxSpeed} ${item.speedUnit}"
        binding.tvAlert.text = "${context.getString(R.string.alerts)}: ${item.alert}"
        binding.tvStartLocation.text = "${context.getString(R.string.master_report_start_location)}: ${item.startLocation}"
        binding.tvEndLocation.text = "${context.getString(R.string.master_report_end_location)}: ${item.endLocation}"
        // Start and end odometer take the same derived distance unit as the running distance.
        binding.tvStartOdometer.text = "${context.getString(R.string.start_odometer)}: ${item.startOdometer} $distanceUnit"
        binding.tvEndOdometer.text = "${context.getString(R.string.end_odometer)}: ${item.stopOdometer} $distanceUnit"
    }

    /**
     * split always yields at least one part, so the fallback is never reached: "km/h" gives "km",
     * a unit without a slash such as "mph" comes back whole, and an empty speed unit gives an
     * empty string.
     */
    companion object {
        /** The distance unit of a row: the first part of its speed unit ("km" of "km/h"). */
        fun distanceUnit(item: TravelSummaryItem): String = item.speedUnit.split("/").firstOrNull() ?: ""
    }
}
