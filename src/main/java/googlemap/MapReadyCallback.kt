package googlemap

import com.google.android.gms.maps.GoogleMap

/** Told by [GoogleMapFragment] that its Google map can be drawn on: the screen's map, or the preview of the map-type choice. */
interface MapReadyCallback {
    fun onGoogleMapReady(googleMap: GoogleMap)

    fun onPreviewMapReady(googlePreviewMap: GoogleMap)
}
