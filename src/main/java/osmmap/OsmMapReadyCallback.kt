package osmmap

import org.osmdroid.views.MapView

/** Told by [OsmMapFragment] that its OpenStreetMap map can be drawn on: the screen's map, or the preview of the map-type choice. */
interface OsmMapReadyCallback {
    fun onOsmMapReady(mapView: MapView)

    /**
     * For the preview map of the map-type choice, apart from the screen's map.
     */
    fun onOsmPreviewMapReady(mapView: MapView)
}
