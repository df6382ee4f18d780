/*
 * Drives one screen's map through a single set of calls, whichever provider is chosen. Each call
 * branches on MapProvider, which is read anew every time, and acts either on a Google map (with a
 * cluster manager and a marker collection) or on an osmdroid MapView (with an OsmClusterRenderer
 * collecting the vehicle markers). The calls run in this order: attach, then setupMap, which puts
 * a map fragment into the host's container with this object as its ready callback. Then
 * onGoogleMapReady or onOsmMapReady fills the map fields, wires the taps and calls
 * Host.onMapInitialized, after which the drawing methods may run. Shapes and markers go back to
 * callers as Any and are told apart by type when they are handed back, while geofence shapes are
 * also kept in per-provider lists. Location comes from the fused location client plus a settings
 * check, whose dialog result flows back through the launcher registered in attach.
 */
package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Looper
import android.util.DisplayMetrics
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.common.AppConfig
import app.common.FlitrackPrefs
import app.common.LocateMeViewModel
import app.common.MapSettings
import app.common.MapTileSources
import app.common.VehicleMarkerIcons
import app.ui.binding.InfoWindowBinding
import cluster.VehicleClusterItem
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.ui.IconGenerator
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flyinggps.vts.R
import googlemap.GoogleClusterRenderer
import googlemap.GoogleMapFragment
import googlemap.MapReadyCallback
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.PolyOverlayWithIW
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.infowindow.InfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import osmmap.OsmClusterRenderer
import osmmap.OsmMapFragment
import osmmap.OsmMapReadyCallback
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import org.osmdroid.views.overlay.Polyline as OsmPolyline

/**
 * The map of a screen, drawn by Google Maps or by OpenStreetMap (osmdroid) as the login chose: the map fragment, the
 * vehicle markers and their clusters, geofences, routes and circles, the camera and the user's own position. Each map
 * base, BaseMapFragment (fragments) and BaseMapFragment2 (activities), holds one and hands it its [Host].
 */
class MapController : MapActionsHost, MapReadyCallback, OsmMapReadyCallback,
    ClusterManager.OnClusterItemClickListener<VehicleClusterItem>,
    ClusterManager.OnClusterClickListener<VehicleClusterItem> {

    /** What a screen gives its map: where it goes, and what to do once it is ready. */
    interface Host {
        /**
         * Supplies the context for layouts, resources, colors, location clients, the
         * LocateMeViewModel and the display metrics read when the Google map becomes ready.
         */
        val activity: FragmentActivity

        /** The fragments of the screen: a fragment's child fragments, or the activity's. */
        val fragmentManager: FragmentManager
        /**
         * Container view id that setupMap fills with the map fragment when isTypeChanging is
         * false.
         */
        val mapContainerId: Int
        /**
         * Container view id used instead when setupMap is called with isTypeChanging true; that
         * call also sets the preview flag in the prefs.
         */
        val previewMapContainerId: Int

        /**
         * Called as the last step of onGoogleMapReady and onOsmMapReady, once the map fields,
         * clustering and tap listeners are in place, so the screen may start drawing from here.
         */
        fun onMapInitialized()
    }

    /**
     * Set by attach. Activity, prefs and the containers are all reached through it, so attach must
     * run before setupMap or any ready callback, or the lateinit access throws.
     */
    private lateinit var host: Host
    /**
     * Registered in attach and launched only from requestCurrentLocation, when the location
     * settings need a resolution dialog.
     */
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * The single label marker shown after a tap on a circle, polygon or polyline. Each tap
     * replaces the previous label, and clearAllOverlays drops the reference on Google maps.
     */
    private var activeMarker: Marker? = null
    /**
     * Set by setLocationEnabled and read again when a location arrives, so a position that comes
     * in after location was switched off does not move the Google camera.
     */
    private var isLocationEnabled: Boolean = false
    /**
     * Made and enabled in onOsmMapReady, but drawn only once addMyLocationOverlay puts it among
     * the overlays.
     */
    private var myLocationOverlay: MyLocationNewOverlay? = null

    /**
     * This and markerCollection are set only in onGoogleMapReady; the OpenStreetMap path never
     * touches them, so their Google-side users must not run before the Google map is ready.
     */
    private lateinit var markerManager: MarkerManager
    /**
     * Holds the info-window markers, plain markers and tap labels on the Google map, apart from
     * the cluster manager's own markers. Its info window adapter and click listener apply only to
     * these markers.
     */
    private lateinit var markerCollection: MarkerManager.Collection
    /**
     * Maps each Google marker made by addMarkerWithInfo to the view binding its info window shows.
     * VehicleInfoWindowAdapter receives this same map; removeOverlay drops one entry and
     * clearAllOverlays empties it.
     */
    private val infoWindows = HashMap<Marker, InfoWindowBinding>()
    /**
     * Assigned only when no last known location exists, and removed from the client inside its own
     * callback after the first result.
     */
    private lateinit var mLocationCallback: LocationCallback

    /**
     * Set by onOsmMapReady and null on Google maps. Every OpenStreetMap branch reaches it through
     * a safe call and does nothing while the view is missing.
     */
    override var osmMapView: MapView? = null
        private set
    /**
     * The second, gesture-free map that setupMap puts in the preview container; it has its own
     * tiles overlay in osmPreviewTilesOverlay.
     */
    private var osmPreviewMapView: MapView? = null
    /**
     * The tiles overlay that applyMapType last put in. It is kept so the next call removes that
     * one rather than whatever sits at index 0.
     */
    private var osmTilesOverlay: TilesOverlay? = null
    private var osmPreviewTilesOverlay: TilesOverlay? = null
    /**
     * Set by onGoogleMapReady; null while an OpenStreetMap is shown, so every Google branch uses a
     * safe call.
     */
    override var googleMap: GoogleMap? = null
        private set
    private var googlePreviewMap: GoogleMap? = null
    /**
     * Created anew by each setupMap call; onGoogleMapReady reads it, so setupMap must have run
     * first.
     */
    private lateinit var mapFragment: Fragment
    /**
     * The Google clustering pair, set in onGoogleMapReady: vehicle items go into clusterManager,
     * and clusterRenderer switches clustering on or off.
     */
    override var clusterRenderer: GoogleClusterRenderer? = null
        private set
    override var clusterManager: ClusterManager<VehicleClusterItem>? = null
        private set
    /**
     * Collects the OpenStreetMap vehicle markers. clearClusters replaces it with a new instance,
     * so callers should read it again after a clear rather than keep the old one.
     */
    override var osmClusterRender: OsmClusterRenderer? = null
        private set
    /**
     * Kept from onOsmMapReady so that each renderer made by clearClusters gets the same cluster
     * tap handling.
     */
    private var osmClusterClickListener: OsmClusterRenderer.ClusterClickListener? = null

    /**
     * Receives the tapped VehicleClusterItem: from onClusterItemClick on Google maps, and from the
     * marker click listeners set in addVehicleMarker on OpenStreetMap.
     */
    override var vehicleIdsCallback: ((Any) -> Unit)? = null
    /**
     * Receives vehicle ids as strings from a tapped cluster, from onClusterClick or from the
     * OpenStreetMap cluster listener, depending on which branch of their fixed-string test runs.
     */
    override var markerClickListener: ((ArrayList<String>) -> Unit)? = null
    /**
     * Receives the tapped point from the Google map click listener or from the MapEventsOverlay
     * added in onOsmMapReady.
     */
    override var mapClickListener: ((LatLng) -> Unit)? = null
    /**
     * Receives the tapped marker and the detail object that addDetailMarker bound to it.
     */
    override var playbackClickListener: ((Any, Any) -> Unit)? = null

    /**
     * Zoom of the OpenStreetMap view, stored by saveZoomLevel and put back by restoreZoomLevel.
     */
    private var savedZoomLevel = 0.0

    /**
     * One list per shape kind and provider, filled by drawCircle and drawGeofence. clearGeofences
     * removes their shapes and empties them, setOverlaysVisible shows or hides them, and setupMap
     * swaps several for new empty lists.
     */
    private var googleCircles: ArrayList<Circle> = arrayListOf()
    private var googlePolylines: ArrayList<Polyline> = arrayListOf()
    private var googlePolygons: ArrayList<Polygon> = arrayListOf()
    private var googleExtraPolygons: ArrayList<Polygon> = arrayListOf()
    private var osmPolygons: ArrayList<OsmPolygon> = arrayListOf()
    private var osmCircles: ArrayList<OsmPolygon> = arrayListOf()
    private var osmPolylines: ArrayList<OsmPolyline> = arrayListOf()
    private var osmExtraPolygons: ArrayList<OsmPolygon> = arrayListOf()

    /**
     * Read through host at each use, so this getter fails if attach has not run.
     */
    private val activity: FragmentActivity get() = host.activity
    /**
     * Looked up on every access instead of being stored, so each read goes through
     * FlitrackPrefs.get with the current activity.
     */
    private val prefs: FlitrackPrefs get() = FlitrackPrefs.get(activity)
    /**
     * Read anew on every call, so each method branches on the provider set on the application at
     * that moment. The when expressions return values without an else branch, so these two
     * branches cover every MapProvider value.
     */
    private val provider: MapProvider get() = VTSApplication.instance.getMapProvider()

    /**
     * Binds the map to its screen. Called while the screen is made: [resultCaller] (the screen) then registers the
     * location-settings dialog, whose acceptance switches "locate me" on (LocateMeViewModel).
     */
    fun attach(host: Host, resultCaller: ActivityResultCaller) {
        // Stored first, since the result callback below reaches the activity through host.
        this.host = host
        // registerForActivityResult must be called while the screen is being created, before it
        // starts, which is why this runs in attach rather than when the dialog is needed.
        locationSettingsLauncher =
            resultCaller.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // Activity.RESULT_OK is -1, so inside this branch resultCode < 0 holds and
                    // enabled is set to true. A cancelled dialog leaves the view model as it was.
                    ViewModelProvider(activity)[LocateMeViewModel::class.java].enabled.value = it.resultCode < 0
                }
            }
    }

    override fun onGoogleMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The traffic layer follows the stored preference; onResume applies it again when the
        // screen comes back.
        googleMap.isTrafficEnabled = prefs.isTrafficLayer

        // One marker manager is shared by the cluster manager and markerCollection, so each
        // marker's taps and info windows are routed to the collection that owns it.
        markerManager = MarkerManager(googleMap)
        val clusters = ClusterManager<VehicleClusterItem>(activity, googleMap, markerManager)
        clusterManager = clusters
        val displayMetrics = DisplayMetrics()
        // defaultDisplay metrics give the full display size in pixels, not the size of the map
        // view.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Screen size in dp, used as the view size of the clustering algorithm
        val screenWidthInPixels = displayMetrics.widthPixels
        val screenHeightInPixels = displayMetrics.heightPixels
        val screenDensity = displayMetrics.density

        // Pixels divided by density give dp, truncated by toInt: 1080 by 2400 pixels at density
        // 2.75 give 392 by 872 dp.
        val screenWidthInDp = (screenWidthInPixels / screenDensity).toInt()
        val screenHeightInDp = (screenHeightInPixels / screenDensity).toInt()

        // The view-based algorithm groups only the items near the visible region, whose size it
        // takes from these dp values.
        clusters.setAlgorithm(NonHierarchicalViewBasedAlgorithm(screenWidthInDp, screenHeightInDp))
        // With the cluster manager as camera idle listener, the vehicles are clustered again each
        // time the camera stops moving.
        googleMap.setOnCameraIdleListener(clusters)
        // Built on the same map and cluster manager, then set on the manager below, after the tap
        // listeners are attached.
        val renderer = GoogleClusterRenderer(activity, googleMap, clusters)
        clusterRenderer = renderer
        markerCollection = markerManager.newCollection()
        // Only markers in markerCollection use this adapter, and it is given the infoWindows map
        // that addMarkerWithInfo fills.
        markerCollection.setInfoWindowAdapter(VehicleInfoWindowAdapter(infoWindows))
        // Rotation gestures are off, so the map stays north-up under the flat, rotated markers.
        googleMap.uiSettings.isRotateGesturesEnabled = false

        // This object handles both single vehicle taps and cluster taps; see onClusterItemClick
        // and onClusterClick.
        clusters.setOnClusterItemClickListener(this)
        clusters.setOnClusterClickListener(this)
        clusters.setRenderer(renderer)

        (mapFragment as? GoogleMapFragment)?.setOnMapLoaded { }

        // Map taps are forwarded as the tapped LatLng; nothing happens while mapClickListener is
        // null.
        googleMap.setOnMapClickListener {
            mapClickListener?.invoke(it)
        }

        googleMap.setOnCircleClickListener { circle ->
            if (activeMarker != null) {
                activeMarker?.remove()
                activeMarker = null
            }
            val position = MapSettings.computeOffset(circle.center, circle.radius, 90.0)
            // The tag that drawGeofence set becomes the label text, and + "" turns the nullable
            // text into a String. The label goes into markerCollection, so clearAllOverlays
            // removes it with the rest.
            activeMarker = MapSettings.addLabelMarker(position, activity, googleMap, circle.tag?.toString() + "", 3, markerCollection)
        }

        googleMap.setOnPolygonClickListener { polygon ->
            if (activeMarker != null) {
                activeMarker?.remove()
            }

            // The bounds of all vertices and the vertex list go to MapSettings.getPolygonCenter to
            // place the label; LatLngBounds.Builder.build() throws if no point was included.
            val builder = LatLngBounds.Builder()
            val points = ArrayList(polygon.points)

            for (i in points) {
                builder.include(i)
            }

            val position = MapSettings.getPolygonCenter(builder.build(), points)
            activeMarker = MapSettings.addLabelMarker(position, activity, googleMap, polygon.tag?.toString() + "", 4, markerCollection)
        }

        googleMap.setOnPolylineClickListener { polyline ->
            if (activeMarker != null) {
                activeMarker?.remove()
                activeMarker = null
            }
            // Only polylines made clickable reach this listener: the geofence lines of
            // drawGeofence, which have five points. The label goes on the second point, so a line
            // needs at least two.
            activeMarker = MapSettings.addLabelMarker(polyline.points[1], activity, googleMap, polyline.tag?.toString() + "",
                IconGenerator.STYLE_DEFAULT, markerCollection)
        }

        // Only the markers of addDetailMarker carry a tag: their detail
        markerCollection.setOnMarkerClickListener { marker ->
            marker.tag?.let { detail -> playbackClickListener?.invoke(marker, detail) }
            // Returning false lets the Google map run its default tap handling as well, which
            // centers the marker and opens its info window.
            false
        }
        // Called last so the screen sees a fully set up map.
        host.onMapInitialized()
    }

    /**
     * Both info-marker overloads lead to addMarkerWithInfo; they differ only in whether the icon
     * is a Bitmap or a drawable resource id.
     */
    override fun addBitmapInfoMarker(
        location: String,
        type: String,
        dateTime: String,
        latLng: LatLng,
        imageId: Bitmap,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
    ): Any = addMarkerWithInfo(location, type, dateTime, latLng, imageId, anchorX, anchorY, angle)

    override fun addInfoMarker(
        location: String,
        type: String,
        dateTime: String,
        latLng: LatLng,
        imageId: Int,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
    ): Any = addMarkerWithInfo(location, type, dateTime, latLng, imageId, anchorX, anchorY, angle)

    /** The icon of a marker, a drawable resource (Int) or a Bitmap, as Google's map takes it. */
    private fun googleIcon(icon: Any): BitmapDescriptor =
        if (icon is Bitmap) BitmapDescriptorFactory.fromBitmap(icon) else BitmapDescriptorFactory.fromResource(icon as Int)

    /** The icon of a marker, a drawable resource (Int) or a Bitmap, as an OpenStreetMap marker takes it. */
    private fun osmIcon(icon: Any): Drawable = BitmapDrawable(activity.resources,
        if (icon is Bitmap) icon else BitmapFactory.decodeResource(activity.resources, icon as Int))

    /**
     * Returns the new Google or osmdroid marker with its info window already open. The three texts
     * fill an InfoWindowBinding on Google and an OsmInfoWindow on OpenStreetMap.
     */
    private fun addMarkerWithInfo(
        location: String,
        type: String,
        dateTime: String,
        latLng: LatLng,
        icon: Any,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
    ): Any {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val customMarkerViewBinding: InfoWindowBinding = InfoWindowBinding.inflate(activity.layoutInflater)

                // An empty location hides its row, so the window has no blank line.
                if (location.length > 0)
                    customMarkerViewBinding.location.visibility = android.view.View.VISIBLE
                else customMarkerViewBinding.location.visibility = android.view.View.GONE
                customMarkerViewBinding.location.text = location
                customMarkerViewBinding.alertType.text = type
                customMarkerViewBinding.alertDateTime.text = dateTime

                // The marker joins markerCollection, whose adapter draws the window. flat with
                // rotation turns the icon with the map, and zIndex 2 keeps it above shapes left at
                // the default z of 0.
                val marker =
                    markerCollection.addMarker(MarkerOptions().position(
                            latLng
                        )
                        .flat(true)
                        .title(location)
                        .rotation(angle)
                        .zIndex(2F)
                        .icon(googleIcon(icon))
                        .anchor(anchorX, anchorY))
                // Stored before showInfoWindow is called, so the entry is already in infoWindows
                // when the window opens.
                marker?.let { infoWindows[it] = customMarkerViewBinding }
                marker?.showInfoWindow()
                marker
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker2d.setIcon(osmIcon(icon))
                marker2d.setFlat(true)

                // The OpenStreetMap marker is turned by 360 − angle, while the Google marker gets
                // angle as given; an angle of 90 becomes 270 here.
                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                val infoView = OsmInfoWindow(location, type, dateTime, osmMapView)
                marker2d.setInfoWindow(infoView)
                marker2d.showInfoWindow()
                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                // Added at the end of the overlays, so it draws above the tiles and earlier
                // shapes. Nothing is added while the view is null, yet the marker is still
                // returned.
                osmMapView?.let {
                    it.overlays?.add(marker2d)
                }
                marker2d
            }
        }
    }

    override fun addMarker(
        latLng: LatLng,
        imageId: Int,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
    ): Any = addPlainMarker(latLng, imageId, xAnchor, yAnchor, angle)

    override fun addMarker(
        latLng: LatLng,
        icon: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
    ): Any = addPlainMarker(latLng, icon, xAnchor, yAnchor, angle)

    /**
     * Same as addMarkerWithInfo without a window. The Google marker goes into markerCollection, so
     * its tap reaches that collection's click listener. The OpenStreetMap marker keeps angle
     * unchanged, unlike the 360 − angle in addMarkerWithInfo.
     */
    private fun addPlainMarker(
        latLng: LatLng,
        icon: Any,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
    ): Any {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(MarkerOptions().position(
                    latLng
                )
                    .flat(true)
                    .rotation(angle)
                    .zIndex(2F)
                    .icon(googleIcon(icon))
                    .anchor(xAnchor, yAnchor))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker2d.setIcon(osmIcon(icon))
                marker2d.setFlat(true)
                marker2d.setRotation(angle)
                // The cast selects the InfoWindow overload of setInfoWindow for a null argument;
                // without a window, a tap opens no bubble.
                marker2d.setInfoWindow(null as InfoWindow?)
                marker2d.setAnchor(xAnchor, yAnchor)
                osmMapView?.let {
                    it.overlays?.add(marker2d)
                }
                marker2d
            }
        }
    }

    /**
     * Makes a plain Bitmap marker and binds detail to it. On Google it becomes the tag that
     * markerCollection's click listener passes on. On OpenStreetMap it goes into a listener of the
     * marker's own, whose true result consumes the tap, so no window opens.
     */
    override fun addDetailMarker(detail: Any, latLng: LatLng, icon: Bitmap, anchorX: Float, anchorY: Float, angle: Float): Any {
        val marker = addMarker(latLng, icon, anchorX, anchorY, angle)
        when (marker) {
            is Marker -> marker.tag = detail
            is OsmMarker -> marker.setOnMarkerClickListener { tapped, _ ->
                playbackClickListener?.invoke(tapped, detail)
                true
            }
        }
        return marker
    }

    /**
     * Moves, re-icons and turns a marker made earlier; any other object, null included, is
     * ignored. The angle is used unchanged on both providers, and only the OpenStreetMap view
     * needs invalidate to redraw.
     */
    override fun updateMarkerIcon(marker: Any?, latLng: LatLng, imageId: Int, angle: Float) {
        when (marker) {
            is Marker -> {
                marker.position = latLng
                marker.setIcon(BitmapDescriptorFactory.fromResource(imageId))
                marker.rotation = angle
            }
            is OsmMarker -> {
                marker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker.setIcon(BitmapDrawable(activity.resources, BitmapFactory.decodeResource(activity.resources, imageId)))
                marker.setRotation(angle)
                osmMapView?.invalidate()
            }
        }
    }

    override fun setMarkerVisible(marker: Any?, visible: Boolean) {
        when (marker) {
            is Marker -> marker.isVisible = visible
            is OsmMarker -> {
                marker.setVisible(visible)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Null and objects of neither marker type count as not shown.
     */
    override fun isInfoWindowShown(marker: Any?): Boolean = when (marker) {
        is Marker -> marker.isInfoWindowShown
        is OsmMarker -> marker.isInfoWindowShown
        else -> false
    }

    /**
     * Builds a vehicle or point marker for the OpenStreetMap clusters without putting it on the
     * map; addVehicleMarker hands it to osmClusterRender. The title is the vehicle id as text,
     * which the OpenStreetMap cluster listener collects. The Google branch adds straight to the
     * map, not to markerCollection, and returns a bare Any() when no map exists.
     */
    private fun createIconMarker(
        currentLocation: LatLng,
        imageId: Int,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
        id: Int,
    ): Any {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(MarkerOptions().position(
                    currentLocation
                )
                    .flat(true)
                    .rotation(angle)
                    .zIndex(2F)
                    .icon(BitmapDescriptorFactory.fromResource(imageId))
                    .anchor(anchorX, anchorY)) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(currentLocation.latitude, currentLocation.longitude))
                marker2d.setIcon(BitmapDrawable(activity.resources, BitmapFactory.decodeResource(activity.resources, imageId)))
                marker2d.setFlat(true)
                marker2d.setTitle(id.toString())
                marker2d.setRotation(angle)
                marker2d.setInfoWindow(null as InfoWindow?)
                marker2d.setAnchor(anchorX, anchorY)
                marker2d
            }
        }
    }

    /**
     * Same as createIconMarker for a ready Bitmap, but the OpenStreetMap marker is turned by 360 −
     * angle and the Google marker gets no zIndex.
     */
    private fun createBitmapMarker(
        currentLocation: LatLng,
        imageId: Bitmap,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
        id: Int,
    ): Any {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(MarkerOptions().position(
                    currentLocation
                )
                    .flat(true)
                    .rotation(angle)
                    .icon(BitmapDescriptorFactory.fromBitmap(imageId))
                    .anchor(anchorX, anchorY)) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(currentLocation.latitude, currentLocation.longitude))
                marker2d.setIcon(BitmapDrawable(activity.resources, imageId))
                marker2d.setFlat(true)
                marker2d.setTitle(id.toString())
                marker2d.setRotation(360 - angle)
                marker2d.setInfoWindow(null as InfoWindow?)
                marker2d.setAnchor(anchorX, anchorY)
                marker2d
            }
        }
    }

    /**
     * The safe casts ignore objects that are not polylines of the current provider.
     */
    override fun removePolyline(polyLine: Any?) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // overlayManager.remove accepts the null that a failed cast yields and then
                // removes nothing.
                osmMapView?.overlayManager?.remove(polyLine as? OsmPolyline)
            }
        }
    }

    override fun setPolylineVisible(polyLine: Any?, visible: Boolean) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.isVisible = visible
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (polyLine as? OsmPolyline)?.setVisible(visible)
            }
        }
    }

    /**
     * On OpenStreetMap this takes any overlay, so it removes markers, circles and polygons alike.
     * On Google it handles markers only, and also drops the marker's info window binding.
     */
    override fun removeOverlay(marker: Any?) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? Marker)?.remove()
                infoWindows.remove(marker)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.remove(marker as? Overlay)
            }
        }
    }

    /**
     * Anything that is not a polyline of the current provider counts as hidden.
     */
    override fun isPolylineVisible(polyLine: Any?): Boolean {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.isVisible == true
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (polyLine as? OsmPolyline)?.isVisible == true
            }
        }
    }

    /**
     * Fits the camera around items, with distance as padding in pixels, collecting the points for
     * both providers in one pass. On Google, LatLngBounds.Builder.build() throws
     * IllegalStateException when items is empty, so callers must pass at least one point.
     */
    override fun zoomToBounds(
        distance: Int,
        items: ArrayList<LatLng>,
        animate: Boolean,
    ) {

        val builder = LatLngBounds.Builder()
        val points = arrayListOf<LabelledGeoPoint>()
        for (item in items) {
            builder.include(item)
            points.add(LabelledGeoPoint(item.latitude, item.longitude))
        }
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (animate)
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        distance
                    ))
                else googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    distance
                ))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val box = BoundingBox.fromGeoPoints(points)
                val mapView = osmMapView ?: return
                if (mapView.width == 0 || mapView.height == 0) {
                    // A map without a size yet can't fit a box: it is fitted once laid out
                    mapView.addOnFirstLayoutListener { _, _, _, _, _ -> fitOsmBox(mapView, box, animate, distance) }
                } else {
                    fitOsmBox(mapView, box, animate, distance)
                }
                // Redraws at once, even when the fitting waits for the first layout.
                mapView.invalidate()
            }
        }
    }

    // osmdroid's fitting never ends when the border leaves the map no room (a map smaller than twice the border)
    private fun fitOsmBox(mapView: MapView, box: BoundingBox, animate: Boolean, border: Int) {
        // The border is capped at a quarter of the view's width and of its height: a 400 by 300
        // view with a border of 100 gets min(100, 100, 75) = 75 pixels.
        mapView.zoomToBoundingBox(box, animate, minOf(border, mapView.width / 4, mapView.height / 4))
    }

    /**
     * Goes to the point at zoom 15.6 on both providers; the OpenStreetMap animateTo is given a
     * duration of 0 ms.
     */
    override fun zoomToLocation(latLng: LatLng) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 0L)
            }
        }
    }

    /**
     * Like zoomToLocation, except the OpenStreetMap zoom is 16.0 rather than 15.6; the location
     * callbacks in requestCurrentLocation use this.
     */
    override fun moveToCurrentLocation(latLng: LatLng) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0L)
            }
        }
    }

    /**
     * radius is multiplied by 1000 and used as meters, so 1.5 gives a 1,500 m circle. Both
     * arguments are forced non-null with !!, so a null throws. route is the stroke color, and the
     * fill stays transparent.
     */
    override fun drawCircle(currentLocation: LatLng?, radius: Double?, route: Int) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = CircleOptions()
                    .center(currentLocation!!)
                    .radius((radius!! * 1000))
                    .fillColor(0)
                    .clickable(true)
                    .strokeColor(route)
                    .strokeWidth(5F)
                googleMap?.let { googleCircles.add(it.addCircle(circleOptions)) }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = OsmPolygon()
                circle.setPoints(OsmPolygon.pointsAsCircle(GeoPoint(currentLocation!!.latitude, currentLocation.longitude), (radius!! * 1000)))
                circle.outlinePaint.strokeWidth = 5F
                circle.outlinePaint.color = route
                circle.fillPaint.color = Color.TRANSPARENT
                circle.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                osmMapView?.let {
                    // Inserted at index 1, just above the first overlay, so markers added later
                    // draw over it. The view must already hold at least one overlay, or the insert
                    // fails.
                    it.overlayManager?.add(1, circle)
                }
                osmCircles.add(circle)
            }
        }
    }

    /**
     * Unlike drawCircle, radius is already in meters, and the colors are resource ids resolved
     * through ContextCompat. The result is not kept in the geofence lists, so clearGeofences and
     * setOverlaysVisible leave it alone. removeOverlay removes it only on OpenStreetMap, while
     * clearAllOverlays removes it on both.
     */
    override fun addCircle(radius: Float, center: LatLng, fillColorRes: Int, strokeColorRes: Int, strokeWidth: Float): Any {
        val fillColor = ContextCompat.getColor(activity, fillColorRes)
        val strokeColor = ContextCompat.getColor(activity, strokeColorRes)
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addCircle(CircleOptions()
                    .center(center)
                    .radius(radius.toDouble())
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(strokeWidth)) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val circle = OsmPolygon()
                circle.setPoints(OsmPolygon.pointsAsCircle(GeoPoint(center.latitude, center.longitude), radius.toDouble()))
                circle.outlinePaint.strokeWidth = strokeWidth
                circle.outlinePaint.color = strokeColor
                circle.fillPaint.color = fillColor
                circle.setInfoWindow(null as InfoWindow?)
                osmMapView?.let {
                    it.overlays?.add(circle)
                    it.invalidate()
                }
                circle
            }
        }
    }

    /**
     * polyLineType picks the shape: 1 draws a circle around the first point, with the radius text
     * times 1000 as meters ("2" gives 2000 m). 2 draws a closed line through the first four
     * points, and 3 a polygon through all points. Other values draw nothing. Any exception (a
     * color string Color.parseColor rejects, a radius that is not a number, missing points) is
     * caught and printed, and no shape is drawn.
     */
    override fun drawGeofence(
        points: ArrayList<LatLng>?,
        radius: String,
        polyLineType: Int,
        geoName: String,
        fillColor: String,
        strokeColor: String,
    ) {
        try {
            when (provider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (polyLineType) {
                        1 -> {
                            // The fill takes its opacity from AppConfig.getGeofenceOpacity(). The
                            // geoName tag is the text the circle tap listener shows.
                            val circleOptions = CircleOptions()
                                .center(points!![0])
                                .radius(1000 * radius.toDouble())
                                .fillColor(
                                    MapSettings.getColorWithAlpha(
                                        fillColor,
                                        null,
                                        AppConfig.getGeofenceOpacity()
                                    )
                                )
                                .strokeColor(Color.parseColor(strokeColor))
                                .clickable(true)
                                .strokeWidth(5F)
                            googleMap?.addCircle(circleOptions)?.let {
                                it.tag = geoName
                                googleCircles.add(it)
                            }
                        }
                        2 -> {
                            // Needs more than three points. With points p0 to p3 the line runs p0,
                            // p1, p2, p3 and back to p0; any further points are ignored.
                            if (points != null && points.size > 3) {
                                val polyOption = PolylineOptions()

                                polyOption.add(points[0])
                                polyOption.add(points[1])
                                polyOption.add(points[2])
                                polyOption.add(points[3])
                                polyOption.add(points[0])
                                polyOption.color(Color.parseColor(strokeColor))
                                polyOption.width(5f)
                                polyOption.clickable(true)
                                googleMap?.addPolyline(polyOption)?.let {
                                    it.tag = geoName
                                    googlePolylines.add(it)
                                }
                            }
                        }
                        3 -> {
                            if (points != null) {
                                val polygonOptions = PolygonOptions()
                                polygonOptions.fillColor(
                                    MapSettings.getColorWithAlpha(
                                        fillColor,
                                        null,
                                        AppConfig.getGeofenceOpacity()
                                    )
                                )
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .clickable(true)
                                    .strokeWidth(5F)
                                polygonOptions.addAll(points)
                                googleMap?.addPolygon(polygonOptions)?.let {
                                    it.tag = geoName
                                    googlePolygons.add(it)
                                }
                            }
                        }
                    }
                }
                // The same three shapes as osmdroid overlays, each with a bubble titled geoName
                // instead of a tag. Circles go into osmCircles, lines into osmPolylines and
                // polygons into osmExtraPolygons, the polygon list that setOverlaysVisible walks.
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (polyLineType) {
                        1 -> {
                            val circle = OsmPolygon()
                            circle.setPoints(
                                OsmPolygon.pointsAsCircle(
                                    GeoPoint(
                                        points!![0].latitude,
                                        points[0].longitude
                                    ), (1000 * radius.toDouble())
                                )
                            )
                            circle.outlinePaint.strokeWidth = 5F
                            circle.outlinePaint.color = Color.parseColor(strokeColor)
                            circle.fillPaint.color =
                                MapSettings.getColorWithAlpha(
                                    fillColor,
                                    null,
                                    AppConfig.getGeofenceOpacity()
                                )
                            circle.setTitle(geoName)
                            circle.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                            osmMapView?.let {
                                // Added at the end of the overlays, unlike drawCircle, which
                                // inserts at index 1.
                                it.overlayManager?.add(circle)
                            }
                            osmCircles.add(circle)
                        }
                        2 -> {
                            if (points != null && points.size > 3) {
                                val line = OsmPolyline()
                                line.outlinePaint.color = Color.parseColor(strokeColor)
                                line.outlinePaint.strokeWidth = 5F
                                line.addPoint(GeoPoint(points[0].latitude, points[0].longitude))
                                line.addPoint(GeoPoint(points[1].latitude, points[1].longitude))
                                line.addPoint(GeoPoint(points[2].latitude, points[2].longitude))
                                line.addPoint(GeoPoint(points[3].latitude, points[3].longitude))
                                line.addPoint(GeoPoint(points[0].latitude, points[0].longitude))
                                line.setTitle(geoName)
                                line.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                                osmMapView?.let {
                                    it.overlayManager?.add(line)
                                }
                                osmPolylines.add(line)
                            }
                        }
                        // Unlike the Google branch, a null points list throws here (and is
                        // caught). The outline is 3 pixels and the fill opacity a fixed 0.05
                        // rather than the configured one.
                        3 -> {
                            val geoPoints = arrayListOf<GeoPoint>()
                            for (point in points!!) {
                                geoPoints.add(GeoPoint(point.latitude, point.longitude))
                            }
                            val polygon = OsmPolygon()
                            polygon.setPoints(geoPoints)
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3F
                            polygon.fillPaint.color =
                                MapSettings.getColorWithAlpha(
                                    fillColor,
                                    null,
                                    0.05F
                                )
                            polygon.setTitle(geoName)
                            polygon.setInfoWindow(BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView))
                            osmMapView?.let {
                                it.overlayManager?.add(polygon)
                            }
                            osmExtraPolygons.add(
                                polygon
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Google, the cluster manager is emptied and cluster() is called so the markers on screen
     * disappear. On OpenStreetMap, the renderer's markers and the renderer itself leave the
     * overlays, then a new renderer takes its place; the new one is not put among the overlays
     * here. Both !! uses need onOsmMapReady to have run.
     */
    override fun clearClusters() {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.removeAll(osmClusterRender!!.items)

                osmClusterRender?.items?.clear()

                osmMapView?.overlays?.remove(osmClusterRender!!)
                // The new renderer keeps the cluster taps of the one it replaces
                osmClusterRender = OsmClusterRenderer(activity).also {
                    it.setOnClusterClickListener(osmClusterClickListener)
                }
            }
        }
    }

    /**
     * Each shape is removed from the map before its list is emptied; emptying first would lose the
     * references and leave the shapes drawn.
     */
    override fun clearGeofences() {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles.forEach {
                    it.remove()
                }
                googlePolylines.forEach {
                    it.remove()
                }
                googleExtraPolygons.forEach {
                    it.remove()
                }
                googlePolygons.forEach {
                    it.remove()
                }
                googleCircles.clear()
                googlePolylines.clear()
                googleExtraPolygons.clear()
                googlePolygons.clear()
            }
            MapProvider.MAP_PROVIDER_OSM -> {

                osmCircles.forEach {
                    osmMapView?.overlayManager?.remove(
                        it
                    )
                }
                osmPolylines.forEach {
                    osmMapView?.overlayManager?.remove(
                        it
                    )
                }
                osmExtraPolygons.forEach {
                    osmMapView?.overlayManager?.remove(
                        it
                    )
                }
                osmPolygons.forEach {
                    osmMapView?.overlayManager?.remove(
                        it
                    )
                }

                osmCircles.clear()
                osmPolylines.clear()
                osmExtraPolygons.clear()
                osmPolygons.clear()
            }
        }
    }

    /**
     * Clusters and geofences are cleared first, so their lists and the renderer are reset. On
     * Google, googleMap.clear() then removes every remaining marker, circle and polyline, so the
     * label and info window references are dropped with them. markerCollection must exist, so this
     * needs onGoogleMapReady to have run.
     */
    override fun clearAllOverlays() {
        clearClusters()
        clearGeofences()
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                activeMarker = null
                infoWindows.clear()
                markerCollection.clear()
                googleMap?.clear()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // Keeps the tiles, the user's position and the tap listener
                osmMapView?.let { mapView ->
                    mapView.overlays.removeAll { it !is TilesOverlay && it !is MyLocationNewOverlay && it !is MapEventsOverlay }
                    mapView.invalidate()
                }
            }
        }
    }

    /**
     * Lets screens redraw after changing markers, whichever provider is shown.
     */
    override fun reloadOverlays() {
        when (provider) {
            // A Google map draws its markers again by itself
            MapProvider.MAP_PROVIDER_GOOGLE -> Unit
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.invalidate()
        }
    }

    /**
     * Anything other than a VehicleClusterItem is ignored. On Google the item goes to the cluster
     * manager, which draws it through GoogleClusterRenderer at its next clustering. On
     * OpenStreetMap, items of the default cluster type get the rotated vehicle bitmap and all
     * others a point icon chosen by their id. Both kinds are anchored bottom-center (0.5, 1) and
     * pass their item to vehicleIdsCallback on tap, consuming it.
     */
    override fun addVehicleMarker(markerData: Any) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val item = (markerData as? VehicleClusterItem ?: return)
                clusterManager?.addItem(item)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val item = (markerData as? VehicleClusterItem ?: return)
                if (item.type == AppConfig.defaultClusterItemType) {
                    val marker =
                        createBitmapMarker(item.position, vehicleBitmap(activity, item), 0.5F, 1F, 360F, item.vehicleId) as? OsmMarker
                    marker?.setOnMarkerClickListener { _, _ ->
                        vehicleIdsCallback?.invoke(item)
                        true
                    }
                    osmClusterRender?.add(
                        marker
                    )
                } else {
                    // createIconMarker sets the rotation to 360 as given, a full turn, so the
                    // point icon stays upright.
                    val marker = createIconMarker(
                        item.position,
                        VehicleMarkerIcons(activity).getPoiIconRes(item.vehicleId.toString()),
                        0.5F, 1F, 360F, item.vehicleId) as OsmMarker
                    marker.setOnMarkerClickListener { _, _ ->
                        vehicleIdsCallback?.invoke(item)
                        true
                    }
                    osmClusterRender?.add(
                        marker
                    )
                }
            }
        }
    }

    /**
     * Returning true consumes the tap, so the Google map neither centers the marker nor opens a
     * window.
     */
    override fun onClusterItemClick(markerItem: VehicleClusterItem): Boolean {
        vehicleIdsCallback?.invoke(markerItem)
        return true
    }

    /**
     * A two-point polyline from prev to next; width goes into drawPolyline's distance parameter,
     * which is the stroke width.
     */
    override fun drawRouteSegment(
        prevLatLng: LatLng,
        nextLatLng: LatLng,
        color: Int,
        width: Int,
    ): Any = drawPolyline(color, width, arrayListOf(prevLatLng, nextLatLng))

    /**
     * The test compares two fixed strings, and "com.example.tracker" does not contain
     * "clientbrand", so the else branch runs: the camera animates to the cluster's items with 100
     * pixels of padding. cluster and its items are forced non-null. The OpenStreetMap listener in
     * onOsmMapReady negates the same test and hands the ids to markerClickListener instead.
     */
    override fun onClusterClick(cluster: Cluster<VehicleClusterItem>?): Boolean {
        val items = arrayListOf<String>()
        if ("com.example.tracker".contains("clientbrand")) {
            for (i in ArrayList(cluster?.items!!)) {
                items.add(i.vehicleId.toString())
            }
            markerClickListener?.invoke(items)
        } else {
            val points = arrayListOf<LatLng>()
            for (item in cluster?.items!!) {
                points.add(item.position)
            }
            zoomToBounds(100, points, true)
        }

        return true
    }

    /**
     * Animates on both providers. On OpenStreetMap the animation takes 1000 ms and uses the zoom
     * as given; on Google the zoom is narrowed to Float.
     */
    override fun moveCamera(latLng: LatLng, zoom: Double) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoom, 1000L)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Keeps the current zoom and animates the center to the point.
     */
    override fun animateToLocation(latLng: LatLng) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude))
            }
        }
    }

    /**
     * Keeps the current zoom and jumps to the point without animation.
     */
    override fun centerOn(latLng: LatLng) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.setCenter(GeoPoint(latLng.latitude, latLng.longitude))
            }
        }
    }

    /**
     * distance is the stroke width in pixels, not a distance. The Google branch returns Any() when
     * no map exists; the OpenStreetMap line is returned even when no view holds it.
     */
    override fun drawPolyline(color: Int, distance: Int, data: ArrayList<LatLng>): Any {

        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (googleMap?.addPolyline(PolylineOptions()
                    .addAll(data)
                    .width(distance.toFloat())
                    .color(color)) ?: Any())
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val points = arrayListOf<GeoPoint>()
                // The resulting map is not used, only the collected points are
                data.associateBy { points.add(GeoPoint(it.latitude, it.longitude)) }
                val line: PolyOverlayWithIW = OsmPolyline()
                line.outlinePaint.color = color
                line.outlinePaint.strokeWidth = distance.toFloat()
                line.setPoints(points)
                osmMapView?.let {
                    // Inserted just below the overlay that is currently last; with three overlays
                    // it goes to index 2. With no overlays the index is -1 and the insert throws.
                    it.overlayManager.add(it.overlays.size - 1, line)
                }
                line
            }
        }
    }

    /**
     * Clears the preview flag that setupMap set and turns off every gesture, so the preview only
     * displays the map.
     */
    override fun onPreviewMapReady(googlePreviewMap: GoogleMap) {
        prefs.setPreviewMap(false)
        googlePreviewMap.uiSettings.setAllGesturesEnabled(false)
        this.googlePreviewMap = googlePreviewMap
    }

    /**
     * The OpenStreetMap preview clears the same flag, turns off multi-touch and hides the zoom
     * buttons.
     */
    override fun onOsmPreviewMapReady(mapView: MapView) {
        prefs.setPreviewMap(false)
        mapView.setMultiTouchControls(false)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmPreviewMapView = mapView
    }

    @SuppressLint("MissingPermission")
    override fun setLocationEnabled(enable: Boolean) {
        // Stored first, since the location callbacks read it when they fire.
        isLocationEnabled = enable
        if (provider == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }

        // Runs for both true and false; on Google maps the callbacks then use isLocationEnabled to
        // decide whether to move the camera.
        requestCurrentLocation()
    }

    /**
     * Uses the last known location if there is one, otherwise asks for a single fresh update.
     * Alongside, it checks the location settings and, when the user can resolve them, shows the
     * system dialog through locationSettingsLauncher. It returns at once, without the settings
     * check, when neither fine nor coarse location permission is granted.
     */
    private fun requestCurrentLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Interval 10 s, fastest 5 s, high accuracy and one update. The same request serves the
        // single-update fallback and the settings check below.
        val locationRequest = LocationRequest.create()
        locationRequest.setInterval(10000L)
        locationRequest.setFastestInterval(5000L)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setNumUpdates(1)

        // On Google maps the camera moves only while location is enabled. On OpenStreetMap the
        // position overlay is added, and that overlay zooms to the user on its first position.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                val currentLocation = LatLng(it.latitude, it.longitude)
                if (provider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    if (isLocationEnabled) {
                        moveToCurrentLocation(currentLocation)
                    }
                } else if (provider == MapProvider.MAP_PROVIDER_OSM) {
                    addMyLocationOverlay()
                }
            } ?: run {
                // No last known location, wait for a single fresh update
                mLocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        val lastLocation = locationResult.lastLocation
                        val currentLocation = LatLng(
                            lastLocation.latitude,
                            lastLocation.longitude
                        )
                        if (provider == MapProvider.MAP_PROVIDER_GOOGLE) {
                            if (isLocationEnabled) {
                                moveToCurrentLocation(currentLocation)
                            }
                        } else if (provider == MapProvider.MAP_PROVIDER_OSM) {
                            addMyLocationOverlay()
                        }

                        // The callback removes itself after its first result, so no further
                        // updates arrive.
                        fusedLocationClient.removeLocationUpdates(mLocationCallback)
                    }
                }
                // Looper.myLooper() is the looper of the thread running this success listener,
                // which the Tasks API runs on the main thread by default.
                fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper())
            }
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())

        // Only RESOLUTION_REQUIRED leads to the dialog; any other failure ends here silently.
        task.addOnCompleteListener {
            try {
                it.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvableApiException = exception as ResolvableApiException
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                        locationSettingsLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        // The settings dialog could not be shown
                    }
                }
            }
        }
    }

    /**
     * Zooms out to the map's minimum; on OpenStreetMap that is the 3.0 set in onOsmMapReady.
     */
    override fun zoomToMinimum() {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.zoomTo(googleMap?.minZoomLevel ?: 0.0F))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.setZoom(osmMapView?.minZoomLevel ?: 0.0)
                osmMapView?.let {
                    it.invalidate()
                }
            }
        }
    }

    /**
     * OpenStreetMap clustering is switched through the renderer's radius: 100 when on, 0 when off.
     * The !! requires onOsmMapReady to have run.
     */
    override fun setClusteringEnabled(flag: Boolean) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterRenderer?.setClusteringEnabled(flag)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmClusterRender!!.setRadius(if (flag) {
                    100
                } else {
                    0
                })
            }
        }
    }

    /**
     * Shows or hides only the shapes in the geofence lists; markers, routes and circles from
     * addCircle are untouched. On OpenStreetMap the polygons live in osmExtraPolygons, where
     * drawGeofence puts them.
     */
    override fun setOverlaysVisible(visible: Boolean) {
        try {
            when (provider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    for (circle in googleCircles) {
                        circle.isVisible = visible
                    }
                    for (polyline in googlePolylines) {
                        polyline.isVisible = visible
                    }
                    for (polygon in googlePolygons) {
                        polygon.isVisible = visible
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    for (circle in osmCircles) {
                        circle.setVisible(visible)
                    }
                    for (polyline in osmPolylines) {
                        polyline.setVisible(visible)
                    }
                    for (polygon in osmExtraPolygons) {
                        polygon.setVisible(visible)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Google, MapSettings sets the type on the map. On OpenStreetMap, the zoom is saved and the
     * view pushed to its maximum, and the view's own tile provider is detached. A new tiles
     * overlay for the stored map type then goes in at index 0, inverted in night mode, and
     * restoreZoomLevel brings the saved zoom back.
     */
    override fun applyMapType() {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.let {
                    MapSettings(activity).setMapType(it)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                saveZoomLevel()
                osmMapView?.tileProvider?.detach()
                val tileProvider = MapTileProviderBasic(activity)
                // The stored map type is JSON. A null result, or an id without a case below (3
                // among them), keeps the default source.
                val mapTypeBean: MapTypeBean? = Gson().fromJson(prefs.getMapProvider(), MapTypeBean::class.java)
                var tileSource = MapTileSources.getDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> tileSource = MapTileSources.getDefaultTileSource()
                        4 -> tileSource = MapTileSources.getTerrainTileSource(activity)
                        // Ids 7 and 9 both give the satellite source.
                        7 -> tileSource = MapTileSources.getSatelliteTileSource(activity)
                        9 -> tileSource = MapTileSources.getSatelliteTileSource(activity)
                        10 -> tileSource = MapTileSources.getHybridTileSource(activity)
                        11 -> tileSource = MapTileSources.getDarkTileSource(activity)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, activity)
                osmMapView?.let { mapView ->
                    // Replaces the tiles this map put in before (the first overlay is not always they)
                    osmTilesOverlay?.let { mapView.overlays?.remove(it) }
                    mapView.overlays?.add(0, tilesOverlay)
                    osmTilesOverlay = tilesOverlay
                    // Invert the tiles in night mode
                    when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(null)
                        Configuration.UI_MODE_NIGHT_YES ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(TilesOverlay.INVERT_COLORS)
                    }
                }
                restoreZoomLevel()
            }
        }
    }

    /**
     * Works like applyMapType for the preview, with three differences. mapType is used only by the
     * Google branch, since the OpenStreetMap branch reads the stored type again. Ids 7 and 9 have
     * no case, so they keep the default source. saveZoomLevel and restoreZoomLevel act on the main
     * view, not on the preview.
     */
    override fun applyPreviewMapType(mapType: Int) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googlePreviewMap?.let {
                    MapSettings(activity).setPreviewMapType(it, mapType)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                saveZoomLevel()
                osmPreviewMapView?.tileProvider?.detach()
                val tileProvider = MapTileProviderBasic(activity)
                val mapTypeBean: MapTypeBean? = Gson().fromJson(prefs.getMapProvider(), MapTypeBean::class.java)
                var tileSource = MapTileSources.getDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> tileSource = MapTileSources.getDefaultTileSource()
                        4 -> tileSource = MapTileSources.getTerrainTileSource(activity)
                        10 -> tileSource = MapTileSources.getHybridTileSource(activity)
                        11 -> tileSource = MapTileSources.getDarkTileSource(activity)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, activity)
                osmPreviewMapView?.let { mapView ->
                    osmPreviewTilesOverlay?.let { mapView.overlays?.remove(it) }
                    mapView.overlays?.add(0, tilesOverlay)
                    osmPreviewTilesOverlay = tilesOverlay
                    // Invert the tiles in night mode
                    when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(null)
                        Configuration.UI_MODE_NIGHT_YES ->
                            (mapView.overlays[0] as TilesOverlay).setColorFilter(TilesOverlay.INVERT_COLORS)
                    }
                }
                restoreZoomLevel()
            }
        }
    }

    /**
     * Restores only when the current zoom is above 16, which holds right after saveZoomLevel has
     * pushed the view to its maximum of 18. For example, a saved 12 is put back because 18 > 16.
     * At 16 or below, the current zoom stays.
     */
    override fun restoreZoomLevel() {
        if (provider == MapProvider.MAP_PROVIDER_OSM) {
            if ((osmMapView?.zoomLevelDouble ?: 0.0) > 16.0) {
                osmMapView?.controller?.setZoom(savedZoomLevel)
            }
        }
    }

    /**
     * Stores the zoom, then sets the view to its maximum. Callers pair it with restoreZoomLevel,
     * as applyMapType does, or the view stays zoomed in.
     */
    override fun saveZoomLevel() {
        if (provider == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = osmMapView?.zoomLevelDouble ?: 0.0
            osmMapView?.controller?.setZoom(osmMapView?.maxZoomLevel ?: 0.0)
        }
    }

    /**
     * Sets up a new OpenStreetMap view: zoom range 3 to 18, pinch zoom, no zoom buttons, a
     * position overlay prepared but not added, a tap overlay, and a cluster renderer with its tap
     * listener. host.onMapInitialized is called last, after the renderer exists, so the screen can
     * add vehicles at once.
     */
    override fun onOsmMapReady(mapView: MapView) {
        osmMapView = mapView
        // A fresh view holds no tiles overlay from an earlier view, so applyMapType must not try
        // to remove an old one from it.
        osmTilesOverlay = null
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapView.setMinZoomLevel(3.0)
        mapView.setMinZoomLevel(3.0)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        val locationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(activity), mapView)
        myLocationOverlay = locationOverlay
        // Tracking starts here, even though the overlay is drawn only once addMyLocationOverlay
        // adds it.
        locationOverlay.enableMyLocation()
        val bitmap = MapSettings.getBitmapFromVector(activity, R.drawable.ic_current_location)
        myLocationOverlay?.setDirectionArrow(bitmap, bitmap)
        myLocationOverlay?.setPersonHotspot(0.1F, 0.1F)
        // Map taps (a Google map has its own listener)
        mapView.overlays.add(MapEventsOverlay(object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                mapClickListener?.invoke(LatLng(p.latitude, p.longitude))
                // Returning false leaves the tap unconsumed, so other overlays may still handle
                // it.
                return false
            }

            override fun longPressHelper(p: GeoPoint): Boolean = false
        }))

        val clusterClickListener = object : OsmClusterRenderer.ClusterClickListener {
            override fun onClusterClick(marker: OsmMarker, mapView: MapView, cluster: StaticCluster) {
                val items = ArrayList<String>()
                // The negated fixed-string test is true, so a tap collects the titles of the
                // cluster's markers, which createIconMarker and createBitmapMarker set to vehicle
                // ids, and hands them to markerClickListener. Google's onClusterClick takes the
                // other branch.
                if (!"com.example.tracker".contains("clientbrand")) {
                    for (i in 0 until cluster.size) {
                        items.add(cluster.getItem(i).title)
                    }
                    markerClickListener?.invoke(items)
                } else {
                    val points = ArrayList<GeoPoint>()
                    for (i in 0 until cluster.size) {
                        points.add(cluster.getItem(i).position)
                    }
                    // Fits the cluster's positions with a border of 100 pixels, without the cap
                    // that fitOsmBox applies.
                    mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true, 100)
                }
            }
        }
        osmClusterClickListener = clusterClickListener
        val renderer = OsmClusterRenderer(activity)
        osmClusterRender = renderer
        renderer.setOnClusterClickListener(clusterClickListener)
        host.onMapInitialized()
    }

    /**
     * Adds the position overlay and, while location is enabled, zooms there once the first
     * position arrives. runOnFirstFix may run its task off the main thread, so the camera work is
     * posted with runOnUiThread. isLocationEnabled is checked again because it can change before
     * the position comes.
     */
    override fun addMyLocationOverlay() {
        osmMapView?.let {
            it.overlays?.add(myLocationOverlay)
        }
        if (isLocationEnabled) {
            myLocationOverlay?.runOnFirstFix {
                activity.runOnUiThread {
                    if (isLocationEnabled) {
                        zoomToLocation(
                            LatLng(myLocationOverlay?.myLocation!!.latitude,
                                myLocationOverlay?.myLocation!!.longitude)
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the provider's shape lists, makes the provider's map fragment with this object as its
     * ready callback, and puts the fragment in the host's container; the ready callback finishes
     * the setup. The new lists replace the old ones without removing shapes from any map, so
     * clearGeofences reaches only shapes drawn afterwards.
     */
    override fun setupMap(isMultiTouchSupported: Boolean, isTypeChanging: Boolean) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles = arrayListOf()
                googlePolylines = arrayListOf()
                googlePolygons = arrayListOf()
                mapFragment = GoogleMapFragment()
                (mapFragment as? GoogleMapFragment)?.setMapReadyCallback(this)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmCircles = arrayListOf()
                osmPolylines = arrayListOf()
                osmExtraPolygons = arrayListOf()
                // The osmdroid configuration is set before the fragment makes its map view: the
                // user agent sent with tile requests, and the base path and tile cache in the
                // storage that StorageUtils picks.
                val configuration = org.osmdroid.config.Configuration.getInstance()
                configuration.setUserAgentValue("com.example.tracker")
                configuration.setOsmdroidBasePath(StorageUtils.getStorage())
                configuration.setOsmdroidTileCache(StorageUtils.getStorage())

                mapFragment = OsmMapFragment()
                (mapFragment as? OsmMapFragment)?.setMapReadyCallback(this)
            }
        }
        // commit() runs the transaction later, so the fragment and its map exist only afterwards;
        // drawing must wait for onMapInitialized.
        host.fragmentManager.beginTransaction()
            .replace(if (isTypeChanging) {
                // onPreviewMapReady and onOsmPreviewMapReady set this flag back to false.
                prefs.setPreviewMap(true)
                host.previewMapContainerId
            } else host.mapContainerId, mapFragment).commit()
    }

    /**
     * Returns 0 while no map of the current provider exists.
     */
    override fun getZoomLevel(): Float {
        return when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.cameraPosition?.zoom ?: 0.0F
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.zoomLevelDouble?.toFloat() ?: 0.0F
            }
        }
    }

    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (provider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.setPadding(left, top, right, bottom)
            // An OpenStreetMap map has no padding: it keeps its whole view
            MapProvider.MAP_PROVIDER_OSM -> Unit
        }
    }

    /** Shows the user's choice of the traffic layer again (it may have changed in the settings). */
    fun onResume() {
        if (googleMap != null) {
            // Only a Google map has a traffic layer, hence the null check above.
            googleMap?.isTrafficEnabled = prefs.isTrafficLayer
        }
    }

    companion object {
        /**
         * The marker icon of a vehicle: the icon of its type and status turned to its heading, or, when the login
         * shows the vehicle numbers, the icon with the number under it.
         */
        fun vehicleBitmap(context: Context, item: VehicleClusterItem): Bitmap {
            // The heading in degrees, used by both branches.
            val angle = item.angle.toFloat()
            // Without labels, the icon for the type and status is decoded and rotated here; with
            // labels, VehicleMarkerIcons draws the icon and the number together.
            return if (!FlitrackPrefs.get(context).isShowMarkerLabel) {
                val drawable = VehicleMarkerIcons(context).getVehicleIconRes(item.vehicleType, item.vehicleStatus)
                val bitmaps = BitmapFactory.decodeResource(context.resources, drawable)
                val matrix = Matrix()
                matrix.postRotate(angle)
                // createBitmap with a rotation returns a bitmap large enough for the turned image,
                // so its size grows at angles that are not multiples of 90: a 40 by 40 icon at 45
                // degrees becomes about 57 by 57 pixels. Filtering set to true smooths the edges.
                Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.width, bitmaps.height, matrix, true)
            } else {
                VehicleMarkerIcons(context).createVehicleMarker(item.vehicleType,
                    item.vehicleStatus, item.vehicleNumber, angle)
            }
        }
    }
}
