package adapter

import android.content.Context
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind

/** The vehicles offered by the search field of FindMyVehicle: those whose number contains what is typed. */
class VehicleSuggestionAdapter(context: Context) :
    VehicleNumberSuggestions<LiveTrackingVehicleFind>(context, { it.vehicleNumber })
