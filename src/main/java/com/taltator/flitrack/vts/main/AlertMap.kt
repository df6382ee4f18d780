/*
 * Displays one alert on a map screen. The alert arrives as the "data" intent extra: its position
 * gets a marker and a camera zoom, its text fields fill the bottom views, and three concentric
 * pulse rings animate around it. Map setup starts in onCreate, and all drawing happens in the
 * overridden onMapInitialized. Ring drawing depends on the map provider: the Google path keeps one
 * Circle per ring and changes its radius, while the OSM path replaces a Polygon overlay on every
 * frame. The three animators are shared state that onDestroy cancels.
 */
package com.taltator.flitrack.vts.main

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import app.ui.binding.StooppageMapBinding
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.models.AlertDetailItem
import com.taltator.flyinggps.vts.R
import app.map.BaseMapFragment2
import org.osmdroid.views.overlay.Polygon

class AlertMap : BaseMapFragment2<StooppageMapBinding>(StooppageMapBinding::inflate) {

    /**
     * Google Maps ring handles. Each is null until the first animation frame creates it, and later
     * frames resize it in place.
     */
    private var googlePulseThree: Circle? = null
    private var googlePulseTwo: Circle? = null
    private var googlePulseOne: Circle? = null

    /**
     * OSM ring overlays. Each frame removes the previous Polygon and stores the new one, so each
     * field holds the ring currently drawn.
     */
    private var osmPulseThree: Polygon? = null
    private var osmPulseTwo: Polygon? = null
    private var osmPulseOne: Polygon? = null

    /**
     * Named after the radius each animator ends at (270, 180, 90). togglePulse treats any non-null
     * animator as a running pulse.
     */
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

    /**
     * The animators repeat forever, so they are cancelled before super.onDestroy to stop update
     * listeners from adding or resizing rings on a map that is being torn down.
     */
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
        // If the extra is missing or has another type, this cast throws.
        val data = intent.getSerializableExtra("data") as AlertDetailItem
        setActionBarSubtitle(data.vehicle_number)
        // Entity and ignition type are joined with a tab, dash, tab separator into one line of
        // status text.
        val status = "${data.connected_entity}\t-\t${data.ignition_type}"
        val drawable = ContextCompat.getDrawable(this, R.drawable.alert_location)!!
        // The drawable is rasterised at its intrinsic size into an ARGB_8888 bitmap, because
        // addMarker is given a Bitmap rather than a Drawable.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawables start with empty bounds, so without this line draw() would paint nothing onto
        // the canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        addMarker(LatLng(data.getLAT(), data.getLON()), bitmap, 0.5f, 0.5f, 0f)
        zoomToLocation(LatLng(data.getLAT(), data.getLON()))

        binding.tvStatus.text = status
        binding.tvAlertTime.text = data.alert_datetime
        binding.tvLocation.text = data.location
        // Uses the same coordinates as the marker, so the rings are centred on it.
        togglePulse(LatLng(data.getLAT(), data.getLON()))
    }

    /**
     * Cancels the first running pulse animation, or starts three pulse rings around [latLng] if none runs.
     */
    private fun togglePulse(latLng: LatLng) {
        // Elvis binds tighter than !=, so this tests whether any of the three animators exists.
        // Only the first non-null one, in 270, 180, 90 order, is cancelled.
        if (animator270 ?: animator180 ?: animator90 != null) {
            (animator270 ?: animator180 ?: animator90)!!.cancel()
        } else {
            // Providers other than OSM and Google fall to the else branch and draw no rings.
            when (VTSApplication.instance.getMapProvider()) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    // Each frame removes the previous ring and adds a new one with the current
                    // radius. The cast relies on addCircle returning a Polygon under OSM.
                    animator270 = createPulseAnimator(270f) {
                        osmPulseThree?.let { removeOverlay(it) }
                        osmPulseThree = addCircle(it.animatedValue as Float, latLng, R.color.colorThreeMapPulseEffect, R.color.colorThreeMapPulseEffect, 0.5f) as Polygon
                    }
                    animator180 = createPulseAnimator(180f) {
                        osmPulseTwo?.let { removeOverlay(it) }
                        osmPulseTwo = addCircle(it.animatedValue as Float, latLng, R.color.colorTwoMapPulseEffect, R.color.colorTwoMapPulseEffect, 0.5f) as Polygon
                    }
                    animator90 = createPulseAnimator(90f) {
                        osmPulseOne?.let { removeOverlay(it) }
                        osmPulseOne = addCircle(it.animatedValue as Float, latLng, R.color.colorOneMapPulseEffect, R.color.colorOneMapPulseEffect, 0.5f) as Polygon
                    }
                }

                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // On the first call the rings are still null, so these safe calls do nothing;
                    // the animators below create the circles.
                    googlePulseThree?.center = latLng
                    googlePulseTwo?.center = latLng
                    googlePulseOne?.center = latLng

                    // The first frame creates the Circle, and later frames only set its radius,
                    // converted from the animator's Float to the Double that Circle.radius takes.
                    // Circle radius is in meters, so this ring grows to 270 m.
                    animator270 = createPulseAnimator(270f) {
                        val pulseThree = googlePulseThree

                        if (pulseThree != null) {
                            pulseThree.radius = (it.animatedValue as Float).toDouble()
                        } else {
                            googlePulseThree = addCircle(it.animatedValue as Float, latLng, R.color.colorThreeMapPulseEffect, R.color.colorThreeMapPulseEffect, 0.5f) as Circle
                        }
                    }
                    animator180 = createPulseAnimator(180f) {
                        val pulseTwo = googlePulseTwo

                        if (pulseTwo != null) {
                            pulseTwo.radius = (it.animatedValue as Float).toDouble()
                        } else {
                            googlePulseTwo = addCircle(it.animatedValue as Float, latLng, R.color.colorTwoMapPulseEffect, R.color.colorTwoMapPulseEffect, 0.5f) as Circle
                        }
                    }
                    animator90 = createPulseAnimator(90f) {
                        val pulseOne = googlePulseOne

                        if (pulseOne != null) {
                            pulseOne.radius = (it.animatedValue as Float).toDouble()
                        } else {
                            googlePulseOne = addCircle(it.animatedValue as Float, latLng, R.color.colorOneMapPulseEffect, R.color.colorOneMapPulseEffect, 0.5f) as Circle
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds and immediately starts an animator from 0 to value over 2000 ms, restarting from 0
     * until cancelled. For example, 90f sweeps 0 to 90 every 2 seconds. All three rings share this
     * duration, so the 270 ring grows three times as fast as the 90 ring.
     */
    private fun createPulseAnimator(value: Float, listener: ValueAnimator.AnimatorUpdateListener) = ValueAnimator.ofFloat(0f, value).apply {
        duration = 2000
        addUpdateListener(listener)
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        start()
    }
}
