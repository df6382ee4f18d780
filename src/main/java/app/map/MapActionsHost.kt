package app.map

import android.graphics.Bitmap
import cluster.VehicleClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import googlemap.GoogleClusterRenderer
import org.osmdroid.views.MapView
import osmmap.OsmClusterRenderer

/**
 * What a map screen can do with its map, drawn by Google Maps or by OpenStreetMap (osmdroid) as the login chose
 * (VTSApplication.getMapProvider()). Markers, lines and shapes come back as Any: the Google object or the osmdroid
 * overlay. The map bases, BaseMapFragment (fragments) and BaseMapFragment2 (activities), hand it to one [MapController].
 */
interface MapActionsHost {
    val googleMap: GoogleMap?
    val osmMapView: MapView?
    val clusterManager: ClusterManager<VehicleClusterItem>?
    val clusterRenderer: GoogleClusterRenderer?
    val osmClusterRender: OsmClusterRenderer?

    /** Told the item of a tapped vehicle marker. */
    var vehicleIdsCallback: ((Any) -> Unit)?

    /** Told the vehicle ids of a tapped cluster. */
    var markerClickListener: ((ArrayList<String>) -> Unit)?

    /** Told where the map was tapped. */
    var mapClickListener: ((LatLng) -> Unit)?

    /** Told the marker and the detail of a tapped marker of [addDetailMarker]. */
    var playbackClickListener: ((Any, Any) -> Unit)?

    /** Puts the map into the screen's map container, or, while the map type is being chosen, into the preview's. */
    fun setupMap(isMultiTouchSupported: Boolean = true, isTypeChanging: Boolean = false)

    fun addMarker(latLng: LatLng, imageId: Int, xAnchor: Float, yAnchor: Float, angle: Float = 0f): Any

    fun addMarker(latLng: LatLng, icon: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float = 0f): Any

    /** A marker with a bubble showing [location] (when there is one), [type] and [dateTime]. */
    fun addInfoMarker(
        location: String, type: String, dateTime: String, latLng: LatLng,
        imageId: Int, anchorX: Float, anchorY: Float, angle: Float,
    ): Any

    fun addBitmapInfoMarker(
        location: String, type: String, dateTime: String, latLng: LatLng,
        imageId: Bitmap, anchorX: Float, anchorY: Float, angle: Float,
    ): Any

    /** A marker standing for [detail]; a tap on it goes to [playbackClickListener]. */
    fun addDetailMarker(detail: Any, latLng: LatLng, icon: Bitmap, anchorX: Float, anchorY: Float, angle: Float): Any

    /** Moves [marker] to [latLng] with the icon [imageId] turned to [angle]. */
    fun updateMarkerIcon(marker: Any?, latLng: LatLng, imageId: Int, angle: Float)

    fun setMarkerVisible(marker: Any?, visible: Boolean)

    fun isInfoWindowShown(marker: Any?): Boolean

    fun removeOverlay(marker: Any?)

    /** Adds a vehicle (or a POI) to the clustered markers. */
    fun addVehicleMarker(markerData: Any)

    fun clearClusters()

    fun setClusteringEnabled(flag: Boolean)

    /** A line of one step of a route, from [prevLatLng] to [nextLatLng]. */
    fun drawRouteSegment(prevLatLng: LatLng, nextLatLng: LatLng, color: Int, width: Int): Any

    fun drawPolyline(color: Int, distance: Int, data: ArrayList<LatLng>): Any

    fun removePolyline(polyLine: Any?)

    fun setPolylineVisible(polyLine: Any?, visible: Boolean)

    fun isPolylineVisible(polyLine: Any?): Boolean

    /** A circle of [radius] km around [currentLocation], outlined in the colour [route]. */
    fun drawCircle(currentLocation: LatLng?, radius: Double?, route: Int)

    /** A circle of [radius] metres around [center], with the colour resources [fillColorRes] and [strokeColorRes]. */
    fun addCircle(radius: Float, center: LatLng, fillColorRes: Int, strokeColorRes: Int, strokeWidth: Float): Any

    /** A geofence: a circle of [radius] km (type 1: the geofence's region, a number), a rectangle (2) or a polygon (3). */
    fun drawGeofence(
        points: ArrayList<LatLng>?, radius: String, polyLineType: Int,
        geoName: String, fillColor: String, strokeColor: String,
    )

    fun clearGeofences()

    fun setOverlaysVisible(visible: Boolean)

    /** Takes off the map everything drawn on it: vehicles, geofences, circles, lines and markers. */
    fun clearAllOverlays()

    /** Draws the map again after its markers were shown or hidden. */
    fun reloadOverlays()

    fun zoomToBounds(distance: Int, items: ArrayList<LatLng>, animate: Boolean)

    fun zoomToLocation(latLng: LatLng)

    fun moveToCurrentLocation(latLng: LatLng)

    fun moveCamera(latLng: LatLng, zoom: Double = 15.6)

    /** Animates the camera to [latLng], keeping the zoom. */
    fun animateToLocation(latLng: LatLng)

    /** Moves the camera to [latLng] at once, keeping the zoom. */
    fun centerOn(latLng: LatLng)

    fun zoomToMinimum()

    fun getZoomLevel(): Float

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setLocationEnabled(enable: Boolean)

    fun addMyLocationOverlay()

    fun applyMapType()

    fun applyPreviewMapType(mapType: Int)

    fun restoreZoomLevel()

    fun saveZoomLevel()
}
