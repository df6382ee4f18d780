package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.view.View
import app.map.BaseMapFragment2
import app.ui.binding.StooppageMapBinding
import com.google.android.gms.maps.model.LatLng
import com.taltator.flitrack.vts.models.StopReportDetailItem
import com.taltator.flyinggps.vts.R

/**
 * One place of a report on the map: a stoppage of the stop report (StopDetail, extra "stoppageDetailItem") or the
 * location of a daily travel row (GarteDorFragment, extras "isFromGarteDor", "location", "latitude", "longitude").
 * Both hand over "vehicleNo", which is the screen's title.
 */
class StoppageMap : BaseMapFragment2<StooppageMapBinding>(StooppageMapBinding::inflate) {

    override fun getMapLayoutRes() = R.id.mapContainer

    override fun getContainerId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        // A missing "vehicleNo" gives an empty subtitle, not a crash.
        setActionBarSubtitle(intent.getStringExtra("vehicleNo") ?: "")
        setupMap()
    }

    override fun onMapInitialized() {
        val position: LatLng
        val label: String?
        if (intent.getBooleanExtra("isFromGarteDor", false)) {
            // Missing coordinates default to 0.0, 0.0, and the flag is then placed at that point.
            position = LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
            // With no label, the flag marker is drawn without a stop number.
            label = null
            binding.tvStatus.visibility = View.GONE
            binding.tvAlertTime.visibility = View.GONE
            binding.tvLocation.text = intent.getStringExtra("location")
        } else {
            val item = intent.getSerializableExtra("stoppageDetailItem") as StopReportDetailItem
            position = LatLng(item.lat, item.lon)
            label = item.stopno
            // This gives, for example, "Duration : " followed by item.duration as the server sent
            // it.
            binding.tvStatus.text = getString(R.string.duration) + " : " + item.duration
            binding.tvAlertTime.text =
                item.arrivaldate + " " + item.arrivaltime + " - " + item.departuredate + " " + item.departuretime
            binding.tvLocation.text = item.location
        }
        // An anchor of 0.5, 1 puts the bottom centre of the flag on the point.
        addMarker(position, markerIcons.createFlagMarker(label), 0.5f, 1f, 0f)
        zoomToLocation(position)
    }
}
