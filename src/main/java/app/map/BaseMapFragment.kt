package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.BaseBindingFragment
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
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.MainActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flyinggps.vts.R
import app.ui.binding.InfoWindowBinding
import googlemap.GoogleClusterRenderer
import googlemap.GoogleMapFragment
import googlemap.MapReadyCallback
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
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
import app.common.AppConfig
import app.common.MapSettings
import app.common.MapTileSources
import app.common.VehicleMarkerIcons
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import org.osmdroid.views.overlay.Polyline as OsmPolyline

abstract class BaseMapFragment<VB : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(inflater), OsmMapReadyCallback, MapReadyCallback, MapActionsHost,
    ClusterManager.OnClusterItemClickListener<VehicleItem>, ClusterManager.OnClusterClickListener<VehicleItem> {

    private var activeMarker: Marker? = null
    private var isLocationEnabled: Boolean = false
    private var myLocationOverlay: MyLocationNewOverlay? = null

    lateinit var markerManager: MarkerManager
    lateinit var markerCollection: MarkerManager.Collection
    lateinit var mLocationCallback: LocationCallback
    lateinit var shapeManager: g7.c_2

    var osmMapView: MapView? = null
        private set
    private var osmPreviewMapView: MapView? = null
    var googleMap: GoogleMap? = null
        private set
    private var googlePreviewMap: GoogleMap? = null
    private lateinit var mapFragment: Fragment
    var clusterRenderer: GoogleClusterRenderer? = null
    var clusterManager: ClusterManager<VehicleItem>? = null
        private set
    var osmClusterRender: OsmClusterRenderer? = null
        private set

    var vehicleIdsCallback: ((Any) -> Unit)? = null
    var markerClickListener: ((ArrayList<String>) -> Unit)? = null
    private var mapClickListener: ((LatLng) -> Unit)? = null

    private var savedZoomLevel = 0.0

    private var googleCircles: ArrayList<Circle> = arrayListOf()
    private var googlePolylines: ArrayList<Polyline> = arrayListOf()
    private var googlePolygons: ArrayList<Polygon> = arrayListOf()
    private var googleExtraPolygons: ArrayList<Polygon> = arrayListOf()
    private var osmPolygons: ArrayList<OsmPolygon> = arrayListOf()
    private var osmCircles: ArrayList<OsmPolygon> = arrayListOf()
    private var osmPolylines: ArrayList<OsmPolyline> = arrayListOf()
    private var osmExtraPolygons: ArrayList<OsmPolygon> = arrayListOf()

    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (requireContext() is MainActivity) {
                    val mainViewModel = (requireContext() as MainActivity).viewModel
                    mainViewModel?.isLocationClicked?.value = it.resultCode < 0
                }
            }
        }

    abstract fun onMapInitialized()

    protected abstract fun getMapContainerId(): Int

    protected abstract fun getPreviewMapContainerId(): Int

    override fun onGoogleMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.isTrafficEnabled = preferences.isTrafficEnabled()

        markerManager = MarkerManager(googleMap)
        shapeManager = g7.c_2(googleMap)
        clusterManager = ClusterManager(requireActivity(), googleMap, markerManager)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Screen size in dp, used as the view size of the clustering algorithm
        val screenWidthInPixels = displayMetrics.widthPixels
        val screenHeightInPixels = displayMetrics.heightPixels
        val screenDensity = displayMetrics.density

        val screenWidthInDp = (screenWidthInPixels / screenDensity).toInt()
        val screenHeightInDp = (screenHeightInPixels / screenDensity).toInt()

        clusterManager!!.setAlgorithm(NonHierarchicalViewBasedAlgorithm(screenWidthInDp, screenHeightInDp))
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        clusterManager?.let {
            clusterRenderer = GoogleClusterRenderer(requireActivity(), googleMap, it)
        }
        markerCollection = markerManager.newCollection()
        this.googleMap?.uiSettings?.isRotateGesturesEnabled = false

        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.setRenderer(clusterRenderer)

        (mapFragment as GoogleMapFragment).setOnMapLoaded { }

        googleMap.setOnMapClickListener {
            mapClickListener?.invoke(it)
        }

        googleMap.setOnCircleClickListener { circle ->
            if (activeMarker != null) {
                activeMarker?.remove()
                activeMarker = null
            }
            val position = MapSettings.computeOffset(circle.center, circle.radius, 90.0)
            activeMarker = MapSettings.addLabelMarker(position, requireContext(), googleMap, circle.tag?.toString() + "", 3, markerCollection)
        }

        googleMap.setOnPolygonClickListener { polygon ->
            if (activeMarker != null) {
                activeMarker?.remove()
            }

            val builder = LatLngBounds.Builder()
            val points = polygon.points as ArrayList<LatLng>

            for (i in points) {
                builder.include(i)
            }

            val position = MapSettings.getPolygonCenter(builder.build(), points)
            activeMarker = MapSettings.addLabelMarker(position, requireContext(), googleMap, polygon.tag?.toString() + "", 4, markerCollection)
        }

        googleMap.setOnPolylineClickListener { polyline ->
            if (activeMarker != null) {
                activeMarker?.remove()
                activeMarker = null
            }
            activeMarker = MapSettings.addPolylineLabel(polyline.points[1], requireContext(), googleMap, polyline.tag?.toString() + "", markerCollection)
        }

        markerCollection.setOnMarkerClickListener {
            false
        }
        onMapInitialized()
    }

    fun addBitmapInfoMarker(
        location: String,
        type: String,
        dateTime: String,
        latLng: LatLng,
        imageId: Bitmap,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
    ): Any {

        return when (VTSApplication.instance.getMapProvider()) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val customMarkerViewBinding: InfoWindowBinding = InfoWindowBinding.inflate(this.layoutInflater)

                if (location.length > 0)
                    customMarkerViewBinding.tvLocation.visibility = View.VISIBLE
                else customMarkerViewBinding.tvLocation.visibility = View.GONE
                customMarkerViewBinding.tvLocation.text = location
                customMarkerViewBinding.tvType.text = type
                customMarkerViewBinding.tvDateTime.text = dateTime

                markerCollection.setInfoWindowAdapter(VehicleInfoWindowAdapter2(customMarkerViewBinding))
                val marker =
                    markerCollection.addMarker(MarkerOptions().position(
                            latLng
                        )
                        .flat(true)
                        .title(location)
                        .rotation(angle)
                        .zIndex(2F)
                        .icon(BitmapDescriptorFactory.fromBitmap(imageId))
                        .anchor(anchorX, anchorY))
                marker?.showInfoWindow()
                marker
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker2d.setIcon(BitmapDrawable(resources, imageId))
                marker2d.setFlat(true)

                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                val infoView = OsmInfoWindow2(location, type, dateTime, osmMapView)
                marker2d.setInfoWindow(infoView)
                marker2d.showInfoWindow()
                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                osmMapView?.let {
                    it.overlays?.add(marker2d)
                }
                marker2d
            }
        }
    }

    open fun addInfoMarker(
        location: String,
        type: String,
        dateTime: String,
        latLng: LatLng,
        imageId: Int,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
    ): Any {

        return when (VTSApplication.instance.getMapProvider()) {

            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val customMarkerViewBinding: InfoWindowBinding = InfoWindowBinding.inflate(this.layoutInflater)
                if (location.length > 0)
                    customMarkerViewBinding.tvLocation.visibility = View.VISIBLE
                else customMarkerViewBinding.tvLocation.visibility = View.GONE
                customMarkerViewBinding.tvLocation.text = location
                customMarkerViewBinding.tvType.text = type
                customMarkerViewBinding.tvDateTime.text = dateTime

                markerCollection.setInfoWindowAdapter(VehicleInfoWindowAdapter(customMarkerViewBinding))
                val marker =
                    markerCollection.addMarker(MarkerOptions().position(
                            latLng
                        )
                        .flat(true)
                        .title(location)
                        .rotation(angle)
                        .zIndex(2F)
                        .icon(BitmapDescriptorFactory.fromResource(imageId))
                        .anchor(anchorX, anchorY))
                marker?.showInfoWindow()
                marker
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker2d.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId)))
                marker2d.setFlat(true)

                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                val infoView = OsmInfoWindow(location, type, dateTime, osmMapView)
                marker2d.setInfoWindow(infoView)
                marker2d.showInfoWindow()
                marker2d.setRotation(360 - angle)
                marker2d.setAnchor(anchorX, anchorY)
                osmMapView?.let {
                    it.overlays?.add(marker2d)
                }
                marker2d
            }
        }
    }

    override fun addSimpleMarker(
        latLng: LatLng,
        imageId: Int,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
    ): Any {
        return when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(MarkerOptions().position(
                    latLng
                )
                    .flat(true)
                    .rotation(angle)
                    .zIndex(2F)
                    .icon(BitmapDescriptorFactory.fromResource(imageId))
                    .anchor(xAnchor, yAnchor))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker2d = OsmMarker(osmMapView)
                marker2d.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker2d.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId)))
                marker2d.setFlat(true)
                marker2d.setRotation(angle)
                marker2d.setInfoWindow(null)
                marker2d.setAnchor(xAnchor, yAnchor)
                osmMapView?.let {
                    it.overlays?.add(marker2d)
                }
                marker2d
            }
        }
    }

    private fun createIconMarker(
        currentLocation: LatLng,
        imageId: Int,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
        id: Int,
    ): Any {
        return when (VTSApplication.instance.getMapProvider()) {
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
                marker2d.setIcon(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, imageId)))
                marker2d.setFlat(true)
                marker2d.setTitle(id.toString())
                marker2d.setRotation(angle)
                marker2d.setInfoWindow(null)
                marker2d.setAnchor(anchorX, anchorY)
                marker2d
            }
        }
    }

    private fun createBitmapMarker(
        currentLocation: LatLng,
        imageId: Bitmap,
        anchorX: Float,
        anchorY: Float,
        angle: Float,
        id: Int,
    ): Any {
        return when (VTSApplication.instance.getMapProvider()) {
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
                marker2d.setIcon(BitmapDrawable(resources, imageId))
                marker2d.setFlat(true)
                marker2d.setTitle(id.toString())
                marker2d.setRotation(360 - angle)
                marker2d.setInfoWindow(null as InfoWindow?)
                marker2d.setAnchor(anchorX, anchorY)
                marker2d
            }
        }
    }

    open fun removePolyline(polyLine: Any?) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlayManager?.remove(polyLine as? OsmPolyline)
            }
        }
    }

    open fun setPolylineVisible(polyLine: Any?, visible: Boolean) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.isVisible = visible
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (polyLine as? OsmPolyline)?.setVisible(visible)
            }
        }
    }

    open fun removeMarker(marker: Any?) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? Marker)?.remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.remove(marker as? Overlay)
            }
        }
    }

    fun isPolylineVisible(polyLine: Any?): Boolean {
        return when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyLine as? Polyline)?.isVisible == true
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (polyLine as? OsmPolyline)?.isVisible == true
            }
        }
    }

    open fun zoomToBounds(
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
        when (VTSApplication.instance.getMapProvider()) {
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
                osmMapView?.zoomToBoundingBox(box, animate, distance)
                osmMapView?.invalidate()
            }
        }
    }

    open fun focusOnLocation(latLng: LatLng) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 0L)
            }
        }
    }

    open fun moveToCurrentLocation(latLng: LatLng) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0L)
            }
        }
    }

    fun drawRadiusCircle(currentLocation: LatLng?, radius: Double?, route: Int) {
        when (VTSApplication.instance.getMapProvider()) {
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
                    it.overlayManager?.add(1, circle)
                }
                osmCircles.add(circle)
            }
        }
    }

    fun drawGeofence(
        points: ArrayList<LatLng>?,
        radius: Double,
        polyLineType: Int,
        geoName: String,
        fillColor: String,
        strokeColor: String,
    ) {
        try {
            when (VTSApplication.instance.getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (polyLineType) {
                        1 -> {
                            val circleOptions = CircleOptions()
                                .center(points!![0])
                                .radius(1000 * radius)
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
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (polyLineType) {
                        1 -> {
                            val circle = OsmPolygon()
                            circle.setPoints(
                                OsmPolygon.pointsAsCircle(
                                    GeoPoint(
                                        points!![0].latitude,
                                        points[0].longitude
                                    ), (1000 * radius)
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

    fun clearVehicleMarkers() {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.removeAll(osmClusterRender!!.items)

                osmClusterRender?.items?.clear()

                osmMapView?.overlays?.remove(osmClusterRender!!)
                osmClusterRender = OsmClusterRenderer(requireContext())
            }
        }
    }

    fun clearGeofences() {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles.forEach {
                    it.remove()
                }
                googleExtraPolygons.forEach {
                    it.remove()
                }
                googlePolygons.forEach {
                    it.remove()
                }
                googleCircles.clear()
                googleExtraPolygons.clear()
                googlePolygons.clear()
            }
            MapProvider.MAP_PROVIDER_OSM -> {

                osmCircles.forEach {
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
                osmExtraPolygons.clear()
                osmPolygons.clear()
            }
        }
    }

    fun addVehicleMarker(markerData: Any) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val item = (markerData as? VehicleItem ?: return)
                clusterManager?.addItem(item)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val item = (markerData as? VehicleItem ?: return)
                val angle = item.angle
                val bitMap = if (!preferences.isShowVehicleNumber()) {
                    val drawable = VehicleMarkerIcons(requireContext()).getVehicleIcon(item.vehicleType,
                        item.vehicleStatus)
                    val bitmaps = BitmapFactory.decodeResource(resources, drawable)
                    val matrix = Matrix()
                    matrix.postRotate(angle)
                    Bitmap.createBitmap(bitmaps, 0, 0, bitmaps.width, bitmaps.height, matrix, true)
                } else {
                    VehicleMarkerIcons(requireContext()).createVehicleBitmap(item.vehicleType,
                        item.vehicleStatus, item.vehicleNumber, angle)
                }
                if (item.type == AppConfig.getVehicleMarkerType()) {
                    MapSettings.updateVehicleType(item.vehicleType)
                    val marker =
                        createBitmapMarker(item.position, bitMap, 0.5F, 1F, 360F, item.vehicleId) as? OsmMarker
                    marker?.setOnMarkerClickListener { _, _ ->
                        vehicleIdsCallback?.invoke(item)
                        true
                    }
                    osmClusterRender?.add(
                        marker
                    )
                } else {
                    val marker = createIconMarker(
                        item.position,
                        VehicleMarkerIcons(requireContext()).getIconForId(item.vehicleId.toString()),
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

    override fun onClusterItemClick(markerItem: VehicleItem): Boolean {
        vehicleIdsCallback?.invoke(markerItem)
        return true
    }

    override fun drawRoute(
        prevLatLag: LatLng,
        nextLatLag: LatLng,
        fromZoomLevel: Int,
        toZoomLevel: Int,
    ): Any {
        return Any()
    }

    override fun onClusterClick(cluster: Cluster<VehicleItem>?): Boolean {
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

    override fun animateTo(latLng: LatLng, zoom: Double) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoom, 1000L)
                osmMapView?.invalidate()
            }
        }
    }

    override fun drawPolyline(color: Int, distance: Int, data: ArrayList<LatLng>): Any {

        return when (VTSApplication.instance.getMapProvider()) {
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
                    it.overlayManager.add(it.overlays.size - 1, line)
                }
                line
            }
        }
    }

    override fun onPreviewMapReady(googlePreviewMap: GoogleMap) {
        preferences.setPreviewMode(false)
        googlePreviewMap.uiSettings.setAllGesturesEnabled(false)
        this.googlePreviewMap = googlePreviewMap
    }

    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    @SuppressLint("MissingPermission")
    fun enableMyLocation(enable: Boolean) {
        isLocationEnabled = enable
        if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }

        requestCurrentLocation()
    }

    private fun requestCurrentLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val locationRequest = LocationRequest.create()
        locationRequest.setInterval(10000L)
        locationRequest.setFastestInterval(5000L)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setNumUpdates(1)

        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                val currentLocation = LatLng(it.latitude, it.longitude)
                if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    if (isLocationEnabled) {
                        moveToCurrentLocation(currentLocation)
                    }
                } else if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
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
                        if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                            if (isLocationEnabled) {
                                moveToCurrentLocation(currentLocation)
                            }
                        } else if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
                            addMyLocationOverlay()
                        }

                        fusedLocationClient.removeLocationUpdates(mLocationCallback)
                    }
                }
                fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper())
            }
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener {
            try {
                it.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvableApiException = exception as ResolvableApiException
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                        locationPermissionLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        // The settings dialog could not be shown
                    }
                }
            }
        }
    }

    fun zoomToMinimum() {
        when (VTSApplication.instance.getMapProvider()) {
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

    fun setClusteringEnabled(flag: Boolean) {
        when (VTSApplication.instance.getMapProvider()) {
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

    fun setGeofencesVisible(visible: Boolean) {
        try {
            when (VTSApplication.instance.getMapProvider()) {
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

    fun applyMapType() {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.let {
                    MapSettings(requireContext()).setMapType(it)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                saveZoomLevel()
                osmMapView?.tileProvider?.detach()
                val tileProvider = MapTileProviderBasic(context)
                val mapTypeBean: MapTypeBean? = Gson().fromJson(preferences.getMapType(), MapTypeBean::class.java)
                var tileSource = MapTileSources.getDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> tileSource = MapTileSources.getDefaultTileSource()
                        4 -> tileSource = MapTileSources.getTerrainTileSource(context)
                        7 -> tileSource = MapTileSources.getSatelliteTileSource(context)
                        9 -> tileSource = MapTileSources.getSatelliteTileSource(context)
                        10 -> tileSource = MapTileSources.getHybridTileSource(context)
                        11 -> tileSource = MapTileSources.getDarkTileSource(context)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, context)
                osmMapView?.let { mapView ->
                    if ((mapView.overlays?.size ?: 0) > 0) {
                        osmMapView?.overlays?.removeAt(0)
                    }
                    mapView.overlays?.add(0, tilesOverlay)
                    // Invert the tiles in night mode
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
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

    fun applyPreviewMapType(mapType: Int) {
        when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googlePreviewMap?.let {
                    MapSettings(requireContext()).setPreviewMapType(it, mapType)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                saveZoomLevel()
                osmPreviewMapView?.tileProvider?.detach()
                val tileProvider = MapTileProviderBasic(context)
                val mapTypeBean: MapTypeBean? = Gson().fromJson(preferences.getMapType(), MapTypeBean::class.java)
                var tileSource = MapTileSources.getDefaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        3 -> tileSource = MapTileSources.getDefaultTileSource()
                        4 -> tileSource = MapTileSources.getTerrainTileSource(context)
                        10 -> tileSource = MapTileSources.getHybridTileSource(context)
                        11 -> tileSource = MapTileSources.getDarkTileSource(context)
                    }
                }
                tileProvider.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProvider, context)
                if ((osmPreviewMapView?.overlays?.size ?: 0) > 0) {
                    osmPreviewMapView?.overlays?.removeAt(0)
                }
                osmPreviewMapView?.overlays?.add(0, tilesOverlay)
                osmPreviewMapView?.let { mapView ->
                    // Invert the tiles in night mode
                    when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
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

    fun restoreZoomLevel() {
        if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            if ((osmMapView?.zoomLevelDouble ?: 0.0) > 16.0) {
                osmMapView?.controller?.setZoom(savedZoomLevel)
            }
        }
    }

    fun saveZoomLevel() {
        if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = osmMapView?.zoomLevelDouble ?: 0.0
            osmMapView?.controller?.setZoom(osmMapView?.maxZoomLevel ?: 0.0)
        }
    }

    override fun onOsmMapReady(mapView: MapView) {
        osmMapView = mapView
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapView.setMinZoomLevel(3.0)
        mapView.setMinZoomLevel(3.0)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        val locationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(requireContext()), mapView)
        myLocationOverlay = locationOverlay
        locationOverlay.enableMyLocation()
        val bitmap = MapSettings.getBitmapFromVector(requireContext(), R.drawable.ic_current_location)
        myLocationOverlay?.setDirectionArrow(bitmap, bitmap)
        myLocationOverlay?.setPersonHotspot(0.1F, 0.1F)

        val renderer = OsmClusterRenderer(requireContext())
        osmClusterRender = renderer
        renderer.setOnClusterClickListener(object : OsmClusterRenderer.ClusterClickListener {
            override fun onClusterClick(marker: OsmMarker, mapView: MapView, cluster: StaticCluster) {
                val items = ArrayList<String>()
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
                    mapView.zoomToBoundingBox(BoundingBox.fromGeoPoints(points), true, 100)
                }
            }
        })
        onMapInitialized()
    }

    fun addMyLocationOverlay() {
        osmMapView?.let {
            it.overlays?.add(myLocationOverlay)
        }
        if (isLocationEnabled) {
            myLocationOverlay?.runOnFirstFix {
                requireActivity().runOnUiThread {
                    if (isLocationEnabled) {
                        focusOnLocation(
                            LatLng(myLocationOverlay?.myLocation!!.latitude,
                                myLocationOverlay?.myLocation!!.longitude)
                        )
                    }
                }
            }
        }
    }

    override fun setupMap(isMultiTouchSupported: Boolean, isTypeChanging: Boolean) {
        when (VTSApplication.instance.getMapProvider()) {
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
                val configuration = org.osmdroid.config.Configuration.getInstance()
                configuration.setUserAgentValue("com.example.tracker")
                configuration.setOsmdroidBasePath(StorageUtils.getStorage())
                configuration.setOsmdroidTileCache(StorageUtils.getStorage())

                mapFragment = OsmMapFragment()
                (mapFragment as? OsmMapFragment)?.setMapReadyCallback(this)
            }
        }
        childFragmentManager.beginTransaction()
            .replace(if (isTypeChanging) {
                preferences.setPreviewMode(true)
                getPreviewMapContainerId()
            } else getMapContainerId(), mapFragment).commit()
    }

    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.cameraPosition?.zoom ?: 0.0F
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.zoomLevelDouble?.toFloat() ?: 0.0F
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (googleMap != null) {
            googleMap?.isTrafficEnabled = preferences.isTrafficEnabled()
        }
    }
}
