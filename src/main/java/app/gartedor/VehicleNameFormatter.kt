/*
 * Gives BaseRecyclerAdapter each VehicleItem's vehicleName to use as that item's text.
 */
package app.gartedor

import app.ui.BaseRecyclerAdapter
import com.taltator.flitrack.vts.models.VehicleItem

class VehicleNameFormatter internal constructor() : BaseRecyclerAdapter.TextExtractor<VehicleItem> {
    override fun extractText(item: VehicleItem): String = item.vehicleName
}
