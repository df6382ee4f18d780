package app.map

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity

/**
 * Base of the map activities (alert map, find my vehicle, parking map, playback), as BaseMapFragment is of the map
 * fragments: the map, drawn by Google Maps or OpenStreetMap as the login chose, lives in the activity's
 * [getMapLayoutRes] (the preview of the map-type choice in [getContainerId]). The map itself is a [MapController].
 */
abstract class BaseMapFragment2<VB : ViewBinding> private constructor(
    inflater: (LayoutInflater) -> VB,
    private val map: MapController,
) : BaseActivity<VB>(inflater), MapActionsHost by map {

    constructor(inflater: (LayoutInflater) -> VB) : this(inflater, MapController())

    init {
        map.attach(object : MapController.Host {
            override val activity: FragmentActivity get() = this@BaseMapFragment2
            override val fragmentManager: FragmentManager get() = supportFragmentManager
            override val mapContainerId: Int get() = getMapLayoutRes()
            override val previewMapContainerId: Int get() = getContainerId()
            override fun onMapInitialized() = this@BaseMapFragment2.onMapInitialized()
        }, this)
    }

    protected abstract fun onMapInitialized()

    protected abstract fun getMapLayoutRes(): Int

    protected abstract fun getContainerId(): Int

    override fun onResume() {
        super.onResume()
        map.onResume()
    }
}
