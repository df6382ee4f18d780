package com.taltator.flitrack.vts.main

import ad.k_2
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import app.ui.binding.StooppageMapBinding
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.AlertDetailItem
import com.taltator.flyinggps.vts.R
import app.map.BaseMapFragment2
import s4.e_2

class AlertMap : BaseMapFragment2<StooppageMapBinding>(StooppageMapBinding::inflate) {

    private var googlePulseThree: e_2? = null
    private var googlePulseTwo: e_2? = null
    private var googlePulseOne: e_2? = null

    private var osmPulseThree: k_2? = null
    private var osmPulseTwo: k_2? = null
    private var osmPulseOne: k_2? = null

    private var animator270: ValueAnimator? = null
    private var animator180: ValueAnimator? = null
    private var animator90: ValueAnimator? = null

    override fun getMapLayoutRes() = R.id.mapContainer

    override fun getContainerId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setupMap()
    }

    override fun onDestroy() {
        animator270?.cancel()
        animator180?.cancel()
        animator90?.cancel()
        super.onDestroy()
    }

    /**
     * Shows the alert passed in the "data" extra on the map.
     */
    override fun onMapInitialized() {
        val data = intent.getSerializableExtra("data") as AlertDetailItem
        setActionBarSubtitle(data.vehicle_number)
        val status = "${data.connected_entity}\t-\t${data.ignition_type}"
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.alert_location)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        addMarker(LatLng(data.getLAT(), data.getLON()), bitmap, 0.5f, 0.5f, 0f)
        zoomToLocation(LatLng(data.getLAT(), data.getLON()))

        binding.tvStatus.setText(status)
        binding.tvAlertTime.setText(data.alert_datetime)
        binding.tvLocation.setText(data.location)
        togglePulse(LatLng(data.getLAT(), data.getLON()))
    }

    /**
     * Cancels the first running pulse animation, or starts three pulse rings around [latLng] if none runs.
     */
    private fun togglePulse(latLng: LatLng) {
        if (animator270 ?: animator180 ?: animator90 != null) {
            (animator270 ?: animator180 ?: animator90)!!.cancel()
        } else {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    animator270 = createPulseAnimator(270f) {
                        osmPulseThree?.let { _ -> removeGeoCircle(osmPulseThree!!) }
                        osmPulseThree = addCircle(it.animatedValue as Float, latLng, R.color.colorThreeMapPulseEffect, R.color.colorThreeMapPulseEffect, 0.5f) as k_2
                    }
                    animator180 = createPulseAnimator(180f) {
                        osmPulseTwo?.let { _ -> removeGeoCircle(osmPulseTwo!!) }
                        osmPulseTwo = addCircle(it.animatedValue as Float, latLng, R.color.colorTwoMapPulseEffect, R.color.colorTwoMapPulseEffect, 0.5f) as k_2
                    }
                    animator90 = createPulseAnimator(90f) {
                        osmPulseOne?.let { _ -> removeGeoCircle(osmPulseOne!!) }
                        osmPulseOne = addCircle(it.animatedValue as Float, latLng, R.color.colorOneMapPulseEffect, R.color.colorOneMapPulseEffect, 0.5f) as k_2
                    }
                }

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    googlePulseThree?.e(latLng)
                    googlePulseTwo?.e(latLng)
                    googlePulseOne?.e(latLng)

                    animator270 = createPulseAnimator(270f) {
                        val pulseThree = googlePulseThree

                        if (pulseThree != null) {
                            pulseThree.f(it.animatedValue as Float)
                        } else {
                            googlePulseThree = addCircle(it.animatedValue as Float, latLng, R.color.colorThreeMapPulseEffect, R.color.colorThreeMapPulseEffect, 0.5f) as e_2
                        }
                    }
                    animator180 = createPulseAnimator(180f) {
                        val pulseTwo = googlePulseTwo

                        if (pulseTwo != null) {
                            pulseTwo.f(it.animatedValue as Float)
                        } else {
                            googlePulseTwo = addCircle(it.animatedValue as Float, latLng, R.color.colorTwoMapPulseEffect, R.color.colorTwoMapPulseEffect, 0.5f) as e_2
                        }
                    }
                    animator90 = createPulseAnimator(90f) {
                        val pulseOne = googlePulseOne

                        if (pulseOne != null) {
                            pulseOne.f(it.animatedValue as Float)
                        } else {
                            googlePulseOne = addCircle(it.animatedValue as Float, latLng, R.color.colorOneMapPulseEffect, R.color.colorOneMapPulseEffect, 0.5f) as e_2
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun createPulseAnimator(value: Float, listener: ValueAnimator.AnimatorUpdateListener) = ValueAnimator.ofFloat(0f, value).apply {
        duration = 2000
        addUpdateListener(listener)
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        start()
    }
}
