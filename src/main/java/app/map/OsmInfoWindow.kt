package app.map

import android.view.LayoutInflater
import android.view.View
import app.ui.binding.InfoWindowBinding
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/** The bubble of a marker on an OpenStreetMap map (lay_info_window): the place (hidden when empty), the type and the time. */
class OsmInfoWindow(location: String, type: String, dateTime: String, mapView: MapView?) :
    InfoWindow(bubble(location, type, dateTime, mapView), mapView) {

    // The bubble is filled when it is made; opening and closing change nothing in it.
    override fun onOpen(item: Any?) = Unit

    override fun onClose() = Unit

    private companion object {
        fun bubble(location: String, type: String, dateTime: String, mapView: MapView?): View {
            val binding = InfoWindowBinding.inflate(LayoutInflater.from(mapView!!.context))
            binding.location.visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
            binding.location.text = location
            binding.alertType.text = type
            binding.alertDateTime.text = dateTime
            return binding.root
        }
    }
}
