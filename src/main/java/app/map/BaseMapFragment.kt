package app.map

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.ui.BaseBindingFragment

/**
 * Base of the map fragments (live tracking, nearby vehicles): the map, drawn by Google Maps or OpenStreetMap as the
 * login chose, lives in the fragment's [getMapContainerId] (the preview of the map-type choice in
 * [getPreviewMapContainerId]). The map itself is a [MapController], shared with the map activities (BaseMapFragment2).
 */
abstract class BaseMapFragment<VB : ViewBinding> private constructor(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val map: MapController,
) : BaseBindingFragment<VB>(inflater), MapActionsHost by map {

    /**
     * Each fragment gets its own MapController; the private constructor keeps that one instance
     * both as the MapActionsHost delegate and as the field.
     */
    constructor(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : this(inflater, MapController())

    init {
        map.attach(object : MapController.Host {
            // The values are getters, so they are read only when the controller asks. The init
            // block can run before the fragment is attached, but requireActivity throws if it is
            // still unattached at that point.
            override val activity: FragmentActivity get() = requireActivity()
            override val fragmentManager: FragmentManager get() = childFragmentManager
            override val mapContainerId: Int get() = getMapContainerId()
            override val previewMapContainerId: Int get() = getPreviewMapContainerId()
            override fun onMapInitialized() = this@BaseMapFragment.onMapInitialized()
        }, this)
    }

    abstract fun onMapInitialized()

    protected abstract fun getMapContainerId(): Int

    protected abstract fun getPreviewMapContainerId(): Int

    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" URI points the details screen at this app.
        intent.data = Uri.parse("package:" + requireContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }
}
