package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.VehicleMarkerIcons
import app.ui.BaseRecyclerAdapter
import app.ui.binding.VehicleDetailBinding
import com.taltator.flitrack.vts.models.ObjectStatusItem

/**
 * The vehicles of the playback picker (app.gartedor.DashboardDetailFragment): number, location and the type icon
 * in the status colour. The search matches the vehicle number and the location.
 */
class DashboardDetailAdapter(mContext: Context) :
    BaseRecyclerAdapter<ObjectStatusItem, VehicleDetailBinding>(VehicleDetailBinding::inflate) {

    private val iconHelper = VehicleMarkerIcons(mContext)

    init {
        addFilters({ it.vehicleNumber }, { it.location })
    }

    override fun findTextViews(itemView: VehicleDetailBinding): ArrayList<TextView> {
        return arrayListOf(itemView.txtVehicleNo, itemView.txtLocation)
    }

    override fun bindItem(binding: VehicleDetailBinding, item: ObjectStatusItem, position: Int) {
        binding.txtVehicleNo.text = item.vehicleNumber
        binding.txtLocation.text = item.location
        iconHelper.applyVehicleIcon(binding.imgVehicle, item.vehicleType, item.vehicleStatus)
        // The picker's rows have no time, speed, temperature or ports
        binding.panelDateSpeed.visibility = View.GONE
        binding.tvTemperature.visibility = View.GONE
        binding.panelPort.visibility = View.GONE
    }
}
