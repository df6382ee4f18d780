/*
 * Shows the user's vehicles as markers on a Google Map, refreshes them on a timer and lets the
 * user select one vehicle to follow and inspect. onViewCreated builds the bottom sheet, the icon
 * factory, the marker table and the polyline list; onResume starts a Timer whose LiveRefreshTask
 * moves to the UI thread and calls fetchLiveTrackingData and, for a selected vehicle,
 * fetchToolTipData; onPause and onDestroyView stop it. The list fetch uses a Retrofit callback,
 * rebuilds every marker on each refresh and draws a blue segment from the selected vehicle's
 * previous position to its new one. The tooltip fetch uses an RxJava Single and fills the bottom
 * sheet and the action bar. Marker clicks, map clicks and the refresh path all read and write the
 * same selection state: selectedVehicleId, isVehicleSelected and lastPosition.
 */
package app.dashboard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import api.DashboardResponse
import app.common.PermissionHelper
import app.common.VehicleMarkerIcons
import app.ui.BaseMapFragment
import app.ui.binding.FragmentLiveTrackingBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.main.DriverActivity
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flyinggps.vts.R
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * RX Java,Single Observable is implemented in this class
 */
class LiveTrackingFragment2 : BaseMapFragment(), GoogleMap.OnMarkerClickListener , GoogleMap.OnMapClickListener,View.OnClickListener {

    /**
     * Set in onViewCreated with peekHeight 0, so the collapsed state hides the panel completely;
     * calling setTooltipSheetState before that throws because the property is lateinit.
     */
    private lateinit var tooltipSheet: BottomSheetBehavior<*>
    /**
     * Holds only the latest tooltip subscription, because each fetchToolTipData call overwrites
     * it; onDestroyView disposes whatever is held here.
     */
    private var disposable: Disposable? = null

    private var selectedVehicleType: String? = null
    /**
     * Written for every row in the list loop, and also by marker clicks and tooltip responses;
     * updateToolbar shows whatever value was written last.
     */
    private var selectedVehicleNo: String = ""
    /**
     * The tooltip fields stay empty until the first successful tooltip response; an empty
     * dataReceivedTime makes updateToolbar clear the subtitle.
     */
    private var dataReceivedTime: String = ""
    private var driverInfo: String = ""
    private var travelDuration: String = ""
    private var travelDistance: String = ""
    private var stopDuration: String = ""
    private var location: String = ""
    private var speed: String = ""

    private var refreshTimer: Timer? = null
    private var refreshTask: TimerTask? = null
    private lateinit var vehicleIconFactory: VehicleMarkerIcons
    /**
     * Maps each map Marker to the item it shows; clearVehicleMarkers uses the keys to remove the
     * markers from the map.
     */
    private lateinit var vehicleMarkers: Hashtable<Marker?, LiveTrackingItem>
    /**
     * The selected vehicle's last known position; it is the start point of the next route segment
     * and the camera target while following.
     */
    private var lastPosition: LatLng? = null
    private var isVehicleSelected: Boolean = false
    /**
     * 0 means no vehicle id is held; the refresh task asks for tooltip data only when this is
     * non-zero.
     */
    private var selectedVehicleId: Int = 0
    private lateinit var routePolylines: java.util.ArrayList<Polyline?>
    /**
     * Stays false until the first fit-all-markers animation finishes or is cancelled; while it is
     * false, each refresh animates to the bounds again and skips following the selected vehicle.
     */
    private var boundsFitted: Boolean = false
    /**
     * Created once and never reset, so the bounds grow to cover every position included on any
     * refresh.
     */
    private lateinit var boundsBuilder: LatLngBounds.Builder
    private lateinit var binding: FragmentLiveTrackingBinding

    /**
     * Changes the state only if the sheet is not already in the target state.
     */
    private fun setTooltipSheetState(show: Boolean) {
        if (show) {
            if (tooltipSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                return
            }
            tooltipSheet.state = BottomSheetBehavior.STATE_EXPANDED

        } else {
            if (tooltipSheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
                return
            }
            tooltipSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Fetch list of vehicle from server
     */
    private fun fetchLiveTrackingData() {
        try {
            // Sends the action name, the user id and nine null filters. The outer try only catches
            // synchronous failures, such as the !! on a null apiService; response errors are
            // handled inside the callback.
            apiService!!.updateLiveTrackingFilters("getLiveTrackingData", helper.getUserId(),
                    null, null, null, null,
                    null, null, null, null, null).enqueue(
                    object : Callback<DashboardResponse> {
                        override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                            try {
                                // The body is null for responses that are not successful, so that
                                // case shows the server-error toast.
                                val apiResult = response.body()
                                if (apiResult == null) {
                                    showToast(getString(R.string.oops_something_wrong_server))
                                    return
                                }
                                if (apiResult.getStatus() == "SUCCESS") {
                                    // Markers are cleared on any SUCCESS status, before the data
                                    // null check, so a SUCCESS with null data leaves the map with
                                    // no markers.
                                    clearVehicleMarkers()
                                    val list = apiResult.getData()
                                    if (list == null) {
                                        return
                                    } else if (list.size > 0) {
                                        val listSize = list.size
                                        helper.setVehicleRightsCount(listSize)
                                        repeat(listSize) {
                                            val model = list[it]
                                            // If any of these field reads throws, the catch below
                                            // shows "error" and the remaining rows are not
                                            // processed.
                                            val vehicleId = model["VEHICLE_ID"].asInt
                                            val vehicleStatus = model["VEHICLESTATUS"].asString
                                            val vehicleType = model["VEHICLETYPE"].asString
                                            selectedVehicleNo = model["VEHICLE_NUMBER"].asString
                                            val position = LatLng(model["LAT"].asDouble, model["LON"].asDouble)

                                            val data = LiveTrackingItem(vehicleId,
                                                    selectedVehicleNo,
                                                    vehicleStatus,
                                                    vehicleType,
                                                    position)
                                            boundsBuilder.include(position)

                                            // The selected vehicle gets the plain status icon;
                                            // every other vehicle gets the bitmap built by
                                            // VehicleMarkerIcons.
                                            val marker: Marker? = if (isVehicleSelected &&
                                                    selectedVehicleId == vehicleId) {
                                                createStatusMarker(data)
                                            } else {
                                                createVehicleMarker(data)
                                            }
                                            vehicleMarkers.put(marker, data)

                                            // A list with a single vehicle selects it
                                            // automatically. For example, one row with id 7 sets
                                            // selectedVehicleId to 7, so the block below starts
                                            // tracking it in this same refresh.
                                            if (listSize === 1) {
                                                selectedVehicleId = vehicleId
                                                isVehicleSelected = true
                                            }

                                            // For the selected vehicle: if a previous position
                                            // exists, a 5-pixel blue segment is drawn from it to
                                            // the new position and kept for clearRoutePolylines;
                                            // then the new position becomes lastPosition. After a
                                            // marker click, the first segment therefore starts at
                                            // the position the marker had when it was clicked.
                                            if (isVehicleSelected && selectedVehicleId != 0 &&
                                                    selectedVehicleId == vehicleId) {
                                                if (lastPosition != null) {
                                                    updateToolbar(true)
                                                    val options = PolylineOptions()
                                                            .add(lastPosition!!, position)
                                                            .width(5.0f).color(Color.BLUE)
                                                    val roadPolyline = googleMap?.addPolyline(options)
                                                    routePolylines.add(roadPolyline)
                                                }
                                                lastPosition = position
                                            }
                                        }

                                        // build() needs at least one included point; this code
                                        // runs only when the list is non-empty, so at least one
                                        // point has been included.
                                        val bounds = boundsBuilder.build()
                                        // Move camera to show all markers
                                        if (!boundsFitted) {
                                            // Fits every included point with 50 pixels of padding.
                                            // Both the finish and the cancel callbacks set
                                            // boundsFitted, and the return skips following the
                                            // vehicle during this cycle.
                                            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50), object : GoogleMap.CancelableCallback {
                                                override fun onFinish() {
                                                    boundsFitted = true
                                                }

                                                override fun onCancel() {
                                                    boundsFitted = true
                                                }
                                            })
                                            return
                                        }

                                        if (isVehicleSelected) {
                                            // Follows the selected vehicle at the user's current
                                            // zoom level; if there is no map, the method returns
                                            // without moving the camera.
                                            val currentPosition = googleMap?.cameraPosition ?: return
                                            lastPosition?.let {
                                                val update = CameraUpdateFactory.newLatLngZoom(it, currentPosition.zoom)
                                                if (update != null) {
                                                    googleMap?.animateCamera(update)
                                                }
                                            }
                                        }

                                    }
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server))
                                }
                            } catch (e: Exception) {
                                showToast("error")
                                e.printStackTrace()
                            }
                        }

                        // Network or conversion failures get the same server-error toast; the
                        // existing markers stay on the map.
                        override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                            showToast(getString(R.string.oops_something_wrong_server))
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fetch tooltip data according to the vehicle id from server
     */
    private fun fetchToolTipData(vehicleId: String) {
        try {
            // Nothing is requested while isGpsEnabled returns false.
            if (isGpsEnabled()) {
                // The request runs on the io scheduler and results arrive on the main thread, so
                // the binding updates below happen on the UI thread.
                apiService!!.getVehicleAppInfo("getToolTipData", helper.getUserId(), vehicleId, "WEAPON")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<DashboardResponse> {
                            override fun onSubscribe(d: Disposable) {
                                disposable = d
                            }

                            // Hides the progress bar that onMarkerClick showed before starting
                            // this request.
                            override fun onError(e: Throwable) {
                                binding.progressBar.visibility = View.INVISIBLE
                                showToast(getString(R.string.oops_something_wrong_server))
                            }

                            override fun onSuccess(apiResult: DashboardResponse) {
                                binding.progressBar.visibility = View.INVISIBLE
                                try {
                                    if (apiResult.getStatus() == "SUCCESS") {
                                        var fromObj: JSONObject
                                        // If data is null or empty, the fields keep their previous
                                        // values, and the panel is still filled and shown with
                                        // those values.
                                        if (apiResult.getData() != null) {
                                            if (apiResult.getData().size > 0) {
                                                val obj = apiResult.getData()[0]
                                                // The first row is turned into a string and parsed
                                                // as an org.json object. getString throws for a
                                                // missing key, so the catch shows "error" and the
                                                // panel is not updated, but any fields assigned
                                                // before the failing key keep their new values.
                                                fromObj = JSONObject(obj.toString())
                                                selectedVehicleNo = fromObj.getString("VEHICLE_NUMBER")
                                                dataReceivedTime = fromObj.getString("DATA_RECEIVED_TIME")
                                                travelDuration = fromObj.getString("TRAVELDURATION")
                                                travelDistance = fromObj.getString("TRAVELDISTANCE")
                                                stopDuration = fromObj.getString("STOPDURATION")
                                                location = fromObj.getString("LOCATION")
                                                // The value and the unit are joined with no
                                                // separator, so "40" and "km/h" become "40km/h".
                                                speed = fromObj.getString("SPEED") + fromObj.getString("SPEEDUNIT")
                                                driverInfo = fromObj.getString("DRIVER_INFO")
                                            }
                                        }
                                        binding.panelTooltip.tvLocation.text = location
                                        binding.panelTooltip.tvTravelDistance.text = travelDistance
                                        binding.panelTooltip.tvTravelDuration.text = travelDuration
                                        binding.panelTooltip.tvStopDuration.text = stopDuration
                                        binding.panelTooltip.tvSpeed.text = speed
                                        updateToolbar(true)
                                        setTooltipSheetState(true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showToast("error")
                                }
                            }
                        })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Create marker
     */
    private fun createVehicleMarker(data: LiveTrackingItem): Marker? {
        val options = MarkerOptions()
        options.position(data.position)
        // The icon is drawn from the vehicle's type, status and number with 0.0f as the last
        // argument, and it is centred on the position.
        options.icon(BitmapDescriptorFactory.fromBitmap(vehicleIconFactory.createVehicleMarker(data.vehicleType, data.vehicleStatus, data.vehicleNumber, 0.0f)))
        options.anchor(0.5f, 0.5f)
        val marker = googleMap?.addMarker(options)
        // The tag holds the item so that onMarkerClick can get it back from the clicked marker.
        marker?.tag = data
        return marker
    }

    /**
     * Create marker with the status icon of the vehicle
     */
    private fun createStatusMarker(data: LiveTrackingItem): Marker? {
        val options = MarkerOptions()
        options.position(data.position)
        // No anchor is set here, so the Maps default anchor applies (bottom centre), unlike the
        // centred vehicle bitmap.
        options.icon(alertHelper?.let {
            BitmapDescriptorFactory.fromResource(it.getVehicleIconRes(
                    data.vehicleType, data.vehicleStatus))
        })
        val marker = googleMap?.addMarker(options)
        marker?.tag = data
        return marker
    }

    /**
     * Clear vehicle marker
     */
    private fun clearVehicleMarkers() {
        // Copies the keys first so the table is not changed while its key set is being read; each
        // marker is removed from the map, then the table is emptied.
        if (vehicleMarkers!!.size > 0) {
            val keys = ArrayList<Marker?>(vehicleMarkers.keys)
            for (key in keys) {
                key!!.remove()
            }
            keys.clear()
            vehicleMarkers.clear()
        }
    }

    /**
     * Clear Route Polylines
     */
    private fun clearRoutePolylines() {
        // Removes every drawn segment from the map and empties the list, so the next track starts
        // with no segments.
        if (routePolylines.size > 0) {
            for (polyline in routePolylines) {
                polyline?.remove()
            }
            routePolylines.clear()
        }
    }


    /**
     * Custom toolbar according to vehicle selection
     */
    private fun updateToolbar(vehicleSelected: Boolean) {
        // requireActivity throws if the fragment is detached, and the cast requires the host to be
        // an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            if (vehicleSelected) {
                // The title changes only while the live-tracking flag is set; onResume sets it and
                // stopRefreshTimer clears it.
                if (helper.isLiveTrackingOpen()) {
                    actionBar.setTitle(selectedVehicleNo)
                    if (dataReceivedTime == "") {
                        actionBar.setSubtitle(null)
                    } else {
                        actionBar.setSubtitle(dataReceivedTime)
                    }
                }
            } else {
                // Deselecting resets the title only; the previous subtitle stays.
                actionBar.setTitle(R.string.tracking)
            }
        }
    }

    /**
     * Stop Refresh Timer
     */
    private fun stopRefreshTimer() {
        try {
            // A cancelled java.util.Timer or TimerTask cannot be scheduled again, so both
            // references are cleared and onResume creates new ones.
            helper.setLiveTrackingOpen(false)
            refreshTimer?.cancel()
            refreshTimer?.purge()
            refreshTask?.cancel()
            refreshTimer = null
            refreshTask = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get TimeTask of timer for Call API live tracking list refresh
     */
    private inner class LiveRefreshTask : TimerTask() {
        /**
         * Runs on the Timer's own thread and posts the work to the UI thread, because the map,
         * view and toolbar calls must run there; requireActivity throws if the fragment is
         * detached when the task fires.
         */
        override fun run() {
            requireActivity().runOnUiThread { refreshOnUiThread() }
        }

        private fun refreshOnUiThread() {
            if (isGpsEnabled()) {
                fetchLiveTrackingData()
                // Tooltip data is fetched only when a non-zero id is held and the selection is
                // still active; a map click clears the selection but keeps the id.
                if (selectedVehicleId != 0) {
                    if (isVehicleSelected) {
                        fetchToolTipData("" + selectedVehicleId)
                    }
                }
            }
        }
    }

    /**
     * Registers this fragment for marker and map clicks once the map is available.
     */
    override fun onMapFragmentReady() {
        googleMap?.setOnMarkerClickListener(this)
        googleMap?.setOnMapClickListener(this)
    }

    /**
     * Reads from the binding, so it must be called after onCreateView.
     */
    override fun getLayoutId(): Int {
        return binding.mapContainer.id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a new inflater from requireContext instead of the one passed in, and does
        // not attach the view to the container.
        binding = FragmentLiveTrackingBinding.inflate(LayoutInflater.from(requireContext()), container, false)
        return binding.root
    }

    /**
     * Disposes the latest tooltip subscription and stops the timer when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        stopRefreshTimer()
    }

    /**
     * Markers with no tag are ignored. Returning false keeps the Maps default click behaviour of
     * centring the camera and showing the info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            if (marker.tag !== null) {
                isVehicleSelected = true
                val model = marker.tag as LiveTrackingItem
                val previousVehicleId = selectedVehicleId
                selectedVehicleId = model.vehicleId
                lastPosition = model.position
                selectedVehicleNo = model.vehicleNumber
                selectedVehicleType = model.vehicleType
                updateToolbar(true)
                // The drawn track is kept only when the same vehicle is clicked again; choosing a
                // different vehicle clears it.
                if (previousVehicleId != model.vehicleId) {
                    clearRoutePolylines()
                }
                // Swaps the clicked marker for a status-icon marker; the old marker's entry stays
                // in the table until the next clearVehicleMarkers.
                marker.remove()
                vehicleMarkers.put(createStatusMarker(model), model)
                // The tooltip is requested only when the permission is granted; the fetch
                // callbacks hide the progress bar again.
                if (PermissionHelper.hasPermission(requireContext())) {
                    binding.progressBar.visibility = View.VISIBLE
                    fetchToolTipData("" + selectedVehicleId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A tap on the map clears the track, ends the selection, hides the sheet and restores the
     * default title; selectedVehicleId and lastPosition keep their values.
     */
    override fun onMapClick(position: LatLng) {
        clearRoutePolylines()
        isVehicleSelected = false
        setTooltipSheetState(false)
        updateToolbar(false)
    }

    override fun onResume() {
        super.onResume()
        // Resets the toolbar and the sheet, and sets the live-tracking flag before the timer
        // starts, because updateToolbar reads that flag.
        updateToolbar(false)
        setTooltipSheetState(false)
        helper.setLiveTrackingOpen(true)
        refreshTimer = Timer()
        refreshTask = LiveRefreshTask()
        // A delay of 0 runs the first refresh at once, then it repeats every interval
        // milliseconds; the !! throws if no interval is stored.
        refreshTimer?.scheduleAtFixedRate(refreshTask, 0, helper.getRefreshInterval()!!.toLong()) //Set the schedule function
    }

    /**
     * The playback button passes the current selection, which may still be the default null type
     * and id 0.
     */
    override fun onClick(v: View) {
        lateinit var intent: Intent
        when (v.id) {
            R.id.fabPlayBack -> {
                intent = Intent(requireContext(), PlaybackActivity::class.java)
                intent.putExtra("vehicletype", selectedVehicleType)
                intent.putExtra("vehicleId", selectedVehicleId)
            }
            R.id.fabSoldier -> {
                // Before any tooltip response, driverInfo is empty and does not contain the marker
                // text, so DriverActivity opens with an empty string.
                val NONUMBER = "NONUMBER"
                if (driverInfo.contains(NONUMBER)) {
                    showToast(requireActivity().getString(R.string.soldier_mobile_number_is_not_available))
                    return
                } else {
                    intent = Intent(requireContext(), DriverActivity::class.java)
                    intent.putExtra("DRIVER_INFO", driverInfo)
                }
            }
            else -> return
        }
        startActivity(intent)
    }

    /**
     * Stops the timer so that no refresh requests run while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        stopRefreshTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from requires the view to be a child of a CoordinatorLayout with a
        // bottom sheet behaviour, otherwise it throws.
        tooltipSheet = BottomSheetBehavior.from(binding.panelTooltip.tooltipWeapon)
        tooltipSheet.peekHeight = 0

        // onResume replaces this Timer and task with new instances before any scheduling happens.
        refreshTimer = Timer()
        refreshTask = LiveRefreshTask()
        vehicleIconFactory = VehicleMarkerIcons(requireContext())
        vehicleMarkers = Hashtable()
        routePolylines = java.util.ArrayList()
        boundsBuilder = LatLngBounds.Builder()
        binding.panelTooltip.fabPlayBack.setOnClickListener(this)
        binding.panelTooltip.fabSoldier.setOnClickListener(this)
    }
}
