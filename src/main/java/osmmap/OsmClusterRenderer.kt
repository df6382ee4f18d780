package osmmap

import android.content.Context
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/** The vehicle markers of an OpenStreetMap map, gathered into clusters; a tap on a cluster goes to its listener. */
class OsmClusterRenderer(context: Context) : RadiusMarkerClusterer(context) {

    /** Told which cluster was tapped. */
    interface ClusterClickListener {
        fun onClusterClick(marker: Marker, mapView: MapView, cluster: StaticCluster)
    }

    private var clusterClickListener: ClusterClickListener? = null

    fun setOnClusterClickListener(listener: ClusterClickListener?) {
        clusterClickListener = listener
    }

    override fun buildClusterMarker(cluster: StaticCluster, mapView: MapView): Marker {
        val marker = super.buildClusterMarker(cluster, mapView)
        marker.setOnMarkerClickListener { clusterMarker, map ->
            clusterClickListener?.onClusterClick(clusterMarker, map, cluster)
            true
        }
        return marker
    }

    /** Clusters the markers again (they were changed) and redraws [mapView]. */
    fun refresh(mapView: MapView?) {
        invalidate()
        mapView?.invalidate()
    }
}
