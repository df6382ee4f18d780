package app.dashboard

import app.ui.BaseRecyclerAdapter
import com.taltator.flitrack.vts.models.GpsDeviceItem

/**
 * Supplies the text used by the GPS Device list filter for vehicle names.
 */
class VehicleNameLabelProvider : BaseRecyclerAdapter.TextExtractor<GpsDeviceItem> {
    /**
     * Gives the search filter the vehicle name to match against.
     */
    override fun extractText(item: GpsDeviceItem): String {
        return item.vehicleName
    }
}
