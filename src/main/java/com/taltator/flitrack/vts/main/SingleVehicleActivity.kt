/*
 * Reads the vehicle from the intent, fills the title, status and time, and then asks the base map
 * class to set up the map. Once the map is reported ready, the vehicle's marker is added,
 * zoomToLocation is called with its position, and only then is the tooltip requested to fill the
 * location line.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import api.ApiResponse
import app.common.MapSettings
import app.data.BaseObserver
import app.map.BaseMapFragment2
import app.ui.binding.ActivitySingleVehicleBinding
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One vehicle on the map, opened from the live map or the vehicle list with its live row in the extra
 * "openTooltipModel": its marker, its status and the time of its data, and its place from the server's tooltip.
 */
class SingleVehicleActivity : BaseMapFragment2<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate) {
    private lateinit var vehicle: LiveTrackingItem

    override fun getMapLayoutRes(): Int = R.id.mapContainer

    override fun getContainerId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must hold a LiveTrackingItem. vehicle is assigned before setupMap because
        // onMapInitialized reads it.
        vehicle = intent.getSerializableExtra("openTooltipModel") as LiveTrackingItem
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(vehicle.vehicleNumber)
        binding.tvStatus.text = vehicle.vehicleStatus
        binding.tvDateTime.text = vehicle.insertedTime
        setupMap()
    }

    override fun onMapInitialized() {
        addMarker(
            vehicle.position,
            markerIcons.getVehicleIconRes(vehicle.vehicleType, vehicle.vehicleStatus),
            0.5f, 0.5f, vehicle.angle.toFloat()
        )
        zoomToLocation(vehicle.position)
        // Without a network the marker still comes from the intent's data, and only the location
        // line stays unfilled.
        if (isNetworkAvailable) {
            fetchTooltip()
        } else {
            showNoInternet()
        }
    }

    /** The vehicle's tooltip: where it is now. */
    private fun fetchTooltip() {
        showLoading()
        vtsService.getToolTipDataFindVehicle(
            "getToolTipData",
            prefs.userId,
            vehicle.vehicleId.toString(),
            "VTS",
            "SingleVehicleActivity",
            MapSettings.getDeviceName(),
            true
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TooltipItem>>>(this) {
                override fun onSuccess(t: ApiResponse<ArrayList<TooltipItem>>) {
                    // Only the first tooltip row is used; a null or empty list leaves the location
                    // text unchanged.
                    t.data?.firstOrNull()?.let { binding.tvLocation.text = it.getLOCATION() }
                }
            })
    }
}
