package googlemap

import android.content.Context
import app.common.AppConfig
import app.common.VehicleMarkerIcons
import app.map.MapController
import cluster.VehicleClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Draws the vehicles of a Google map, gathered into clusters while clustering is on: each vehicle with the icon of its
 * type and status (as on the OpenStreetMap map), any other item (a POI) with its own icon.
 */
class GoogleClusterRenderer(
    private val context: Context,
    googleMap: GoogleMap,
    clusterManager: ClusterManager<VehicleClusterItem>
) : DefaultClusterRenderer<VehicleClusterItem>(context, googleMap, clusterManager) {

    private var clusteringEnabled = true

    fun setClusteringEnabled(enabled: Boolean) {
        clusteringEnabled = enabled
    }

    override fun shouldRenderAsCluster(cluster: Cluster<VehicleClusterItem>): Boolean =
        clusteringEnabled && super.shouldRenderAsCluster(cluster)

    override fun onBeforeClusterItemRendered(item: VehicleClusterItem, markerOptions: MarkerOptions) {
        if (item.type == AppConfig.defaultClusterItemType) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(MapController.vehicleBitmap(context, item)))
        } else {
            markerOptions.icon(
                BitmapDescriptorFactory.fromResource(VehicleMarkerIcons(context).getPoiIconRes(item.vehicleId.toString()))
            )
        }
        markerOptions.anchor(0.5f, 1f)
    }
}
