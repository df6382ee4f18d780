package app.map

import android.view.View
import app.ui.binding.InfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** The bubbles of the markers on a Google map: each marker's place, type and time, filled in its own binding of [bindings]. */
class VehicleInfoWindowAdapter(private val bindings: Map<Marker, InfoWindowBinding>) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = bindings[marker]?.root

    override fun getInfoContents(marker: Marker): View? = null
}
