package app.map

import android.view.View
import app.ui.binding.InfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** The bubble of a marker on a Google map: the place, the type and the time filled in [binding]. */
class VehicleInfoWindowAdapter(private val binding: InfoWindowBinding) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View = binding.root

    override fun getInfoContents(marker: Marker): View? = null
}
