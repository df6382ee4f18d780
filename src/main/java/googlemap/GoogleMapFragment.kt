package googlemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.FlitrackPrefs
import app.ui.binding.BaseGoogleMapBinding
import com.google.android.gms.maps.SupportMapFragment
import com.taltator.flyinggps.vts.R

/**
 * The Google map of a screen (lay_base_google_map): Google's map fragment in the container, with the scale bar. It
 * tells its screen when the map can be drawn on; while the preview flag of the prefs is set, it is the preview of the
 * map-type choice.
 */
class GoogleMapFragment : Fragment() {
    private var mapReadyCallback: MapReadyCallback? = null
    private var onMapLoaded: (() -> Unit)? = null

    fun setMapReadyCallback(callback: MapReadyCallback) {
        mapReadyCallback = callback
    }

    /** Called once the map has drawn its first tiles. */
    fun setOnMapLoaded(callback: () -> Unit) {
        onMapLoaded = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BaseGoogleMapBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportMapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.baseMapContainer, supportMapFragment).commit()
        supportMapFragment.getMapAsync { googleMap ->
            googleMap.setOnMapLoadedCallback { onMapLoaded?.invoke() }
            if (FlitrackPrefs.get(requireContext()).isPreviewMap) {
                mapReadyCallback?.onPreviewMapReady(googleMap)
            } else {
                mapReadyCallback?.onGoogleMapReady(googleMap)
            }
        }
    }
}
