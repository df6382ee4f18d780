package app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import app.ui.BaseRecyclerAdapter
import app.ui.binding.ObjectStatusFilterItemBinding
import com.taltator.flitrack.vts.models.LiveTrackingObjectStatusFilterItem
import com.taltator.flyinggps.vts.R
import java.util.Locale

/**
 * The status filter of the live map: one row per vehicle status ("All", "running", "idle", "stop", "inactive") with
 * its colour dot, its name and how many vehicles are in it.
 */
class ObjectStatusFilterAdapter(private val context: Context) :
    BaseRecyclerAdapter<String, ObjectStatusFilterItemBinding>(ObjectStatusFilterItemBinding::inflate) {

    private var counts = LiveTrackingObjectStatusFilterItem()

    fun setCounts(counts: LiveTrackingObjectStatusFilterItem) {
        this.counts = counts
        notifyDataSetChanged()
    }

    /** The colour of a status; "All" (or any other) has the colour of the total. */
    fun getColorRes(status: String): Int = when (status.lowercase(Locale.ENGLISH)) {
        "running" -> R.color.running
        "idle" -> R.color.idle
        "stop" -> R.color.stop
        "inactive" -> R.color.inactive
        "nodata" -> R.color.nodata
        else -> R.color.colorObjectStatusTotal
    }

    /** The name of a status shown to the user; "All" (or any other) is the whole fleet. */
    fun getLabel(status: String): String = context.getString(
        when (status.lowercase(Locale.ENGLISH)) {
            "running" -> R.string.running
            "idle" -> R.string.idle
            "stop" -> R.string.stop
            "inactive" -> R.string.inactive
            "nodata" -> R.string.no_data
            else -> R.string.all
        }
    )

    override fun bindItem(binding: ObjectStatusFilterItemBinding, item: String, position: Int) {
        val dot = ContextCompat.getDrawable(context, R.drawable.ic_object_status_circle)?.mutate()
        dot?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, getColorRes(item)), PorterDuff.Mode.MULTIPLY)
        binding.ivStatusIndicator.setImageDrawable(dot)
        binding.tvStatusName.text = getLabel(item)
        binding.tvStatusCount.text = counts.getVehicleCountByStatus(item)
    }
}
