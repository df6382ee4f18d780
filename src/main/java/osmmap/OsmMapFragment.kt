package osmmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.FlitrackPrefs
import org.osmdroid.views.MapView

/**
 * The OpenStreetMap (osmdroid) map of a screen: a MapView that tells its screen when it can be drawn on. While the
 * preview flag of the prefs is set, it is the preview of the map-type choice (as Google's map fragment).
 */
class OsmMapFragment : Fragment() {
    private var mapReadyCallback: OsmMapReadyCallback? = null
    private var mapView: MapView? = null

    fun setMapReadyCallback(callback: OsmMapReadyCallback) {
        mapReadyCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MapView(inflater.context)
        mapView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = view as MapView
        if (FlitrackPrefs.get(requireContext()).isPreviewMap) {
            mapReadyCallback?.onOsmPreviewMapReady(map)
        } else {
            mapReadyCallback?.onOsmMapReady(map)
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDetach()
        mapView = null
        super.onDestroyView()
    }
}
