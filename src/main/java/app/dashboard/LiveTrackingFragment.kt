/*
 * Shows live vehicle positions on a map, polls the tracking service on a timer, and lets the user
 * filter vehicles by status, group or vehicle and change map and geofence settings. Each server
 * response goes through calculateHeadings on the IO thread. On the main thread updateVehicleList
 * copies the result into liveTrackData and dynamicData, and updateMapOverlays rebuilds the
 * markers, status counts, clustering and camera from that data. The filter dialog, the status list
 * and the settings dialogs only change query or flag fields and then start a new fetch or redraw.
 * setupViewModels must run before the click listeners are wired in onViewCreated, because it
 * creates the adapters, dialogs and maps those listeners use.
 */
package app.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.SphericalUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.extra.VTSApplication
import com.taltator.flitrack.vts.main.ShareLocationActivity
import com.taltator.flitrack.vts.main.SingleVehicleActivity
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.models.LiveTrackingItem
import com.taltator.flitrack.vts.models.LiveTrackingObjectStatusFilterItem
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flyinggps.vts.BuildConfig
import com.taltator.flyinggps.vts.R
import app.adapter.LiveTrackingAdapter
import app.adapter.MapTypeAdapter2
import app.adapter.ObjectStatusFilterAdapter
import app.common.AppConfig
import app.common.LocateMeViewModel
import app.common.MapSettings
import app.data.BaseObserver
import app.dialog.AlertDialogHelper
import app.login.TimerViewModel
import app.map.BaseMapFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.DialogTrackingSettingBinding
import app.ui.binding.LiveTrackingBinding
import app.ui.binding.LiveTrackingPlaybackSettingBinding
import app.ui.binding.VehicleListBinding
import api.ApiResponse
import api.DashboardResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Hashtable
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Map fragment for live tracking. It also handles clicks for the status filter button, the
 * map-type panel and the tracking-settings dialog buttons through onClick.
 */
class LiveTrackingFragment :
    BaseMapFragment<LiveTrackingBinding>(LiveTrackingBinding::inflate),
    View.OnClickListener {
    private lateinit var rxPermissions: RxPermissions
    private lateinit var settingDialog: AppCompatDialog
    private lateinit var playbackSettingBinding: LiveTrackingPlaybackSettingBinding
    private lateinit var vehicleListBinding: VehicleListBinding
    private lateinit var locateMeViewModel: LocateMeViewModel
    private var locateMeEnabled = false
    private lateinit var objectStatusFilterAdapter: ObjectStatusFilterAdapter
    private lateinit var dynamicData: ArrayList<LiveTrackingItem>
    private lateinit var liveTrackData: ArrayList<LiveTrackingItem>
    /**
     * Last heading per vehicle ID, used while a vehicle has not moved since the previous poll and
     * the server sends an angle of 0.
     */
    private lateinit var previousAngles: Hashtable<Int, Float>
    /**
     * Last known position per vehicle ID; calculateHeadings compares each new position against it
     * to get the heading.
     */
    private lateinit var lastLatLngs: Hashtable<Int, LatLng>
    /**
     * Status options for the status list. buildStatusFilters shows every option except the one
     * currently selected.
     */
    private val statusOptions = arrayOf("All", "running", "idle", "stop", "inactive")
    /**
     * One counter object that is reset and refilled on each overlay rebuild, then handed to the
     * status adapter and the header.
     */
    private val statusCounts = LiveTrackingObjectStatusFilterItem()
    private lateinit var slideDown: Animation
    private lateinit var slideUp: Animation
    private lateinit var mapSelectionAdapter: MapTypeAdapter2
    private lateinit var trackingDialog: AlertDialog
    private lateinit var filterDialog: TrackingFilterDialog
    private lateinit var trackingDialogBinding: DialogTrackingSettingBinding
    /**
     * True once the stored geofences have been parsed and drawn, so loadGeofencesIfEnabled draws
     * them only once.
     */
    private var dataFetched = false
    /**
     * False means the next overlay rebuild moves the camera to fit the vehicles; it is cleared
     * whenever a filter changes or the data comes back empty.
     */
    private var boundsFitted = false
    private lateinit var timerViewModel: TimerViewModel
    private var refreshing = false
    /**
     * When true, the next refresh sends the extra filter and overview parameters. It is cleared
     * after that refresh succeeds, so later polls go without them.
     */
    private var filterApplied = false
    private var statusQuery: String? = null
    private var searchQuery: String? = null
    private var vehicleQuery: String? = null
    private var groupFilter: String? = null
    private var filterMode = FILTER_ALL
    private lateinit var vehicleListSheet: BottomSheetDialog
    private lateinit var vehicleListAdapter: LiveTrackingAdapter

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun getPreviewMapContainerId(): Int = R.id.mapDialogContainer


    /**
     * Requests live data filtered only by the given query, which is passed in the same argument
     * slot that refreshLiveTracking fills with vehicleQuery. Headings are computed before the
     * result reaches the main thread. Exceptions raised while building the request are caught and
     * printed.
     */
    private fun fetchLiveTrackingData(query: String?) {
        try {
            showProgress()
            getApiService().getLiveTrackingItems(
                "getLiveTrackingData", helper.userId, null, null, query, null, null, null, null, null, null
            )
                .map { calculateHeadings(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
                    // Hides the progress indicator and shows a toast when the returned list is
                    // empty.
                    override fun onSuccess(it: ApiResponse<ArrayList<LiveTrackingItem>>) {
                        dismissProgress()
                        it.data?.let { list ->
                            if (list.size == 0) {
                                showToast(getString(R.string.nodata_available))
                            } else {
                                helper.removeSpToken()
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // Derives each vehicle's heading from its previous position; keeps the last heading while it stands still.
    private fun calculateHeadings(
        response: ApiResponse<ArrayList<LiveTrackingItem>>
    ): ApiResponse<ArrayList<LiveTrackingItem>> {
        if (response.isSuccess) {
            response.data?.let { liveTrackingDataList ->
                for (eachData in liveTrackingDataList) {
                    // The server's angle is the fallback when there is no earlier position or the
                    // vehicle has not moved.
                    var angle = eachData.angle.toFloat()
                    try {
                        if (lastLatLngs.containsKey(eachData.vehicleId)) {
                            // A distance of zero means the vehicle has not moved. Only a zero
                            // angle is replaced by the stored heading; a non-zero server angle is
                            // kept.
                            if (!(SphericalUtil.computeDistanceBetween(
                                    lastLatLngs[eachData.vehicleId], eachData.position
                                ) > 0.0)) {
                                if (angle == 0f) {
                                    angle = previousAngles[eachData.vehicleId]!!
                                }
                            } else {
                                // computeHeading gives degrees from north in the range -180 to
                                // 180, measured from the old position to the new one.
                                angle = SphericalUtil.computeHeading(
                                    lastLatLngs[eachData.vehicleId], eachData.position
                                ).toFloat()
                                previousAngles[eachData.vehicleId] =
                                    angle
                            }
                        } else {
                            previousAngles[eachData.vehicleId] =
                                angle
                        }

                        // Recorded after the heading is worked out, so the next poll compares
                        // against this position. If an exception is thrown earlier in the try, the
                        // position is not updated.
                        lastLatLngs[eachData.vehicleId] = eachData.position
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The rounded angle is written back into the item, so marker code reads the
                    // computed heading.
                    eachData.angle = angle.roundToInt()
                }
            }
        }
        return response
    }

    companion object {
        /**
         * Kept in the companion object, so the chosen status filter outlives this fragment
         * instance and applies to any later one in the same process.
         */
        private var statusFilter: String = "All"
        private const val FILTER_ALL = 0
        private const val FILTER_BY_ID = 1
    }

    /**
     * Converts each geofence bean's points to LatLng and draws it. A null list throws inside the
     * try and is only printed.
     */
    private fun drawGeofences(list: ArrayList<GeofenceDataBean>?) {
        try {
            for (data: GeofenceDataBean in list!!) {
                val gType = data.geotype
                val title = data.region
                val info = data.geoname
                val latLngList:ArrayList<LatLng> = arrayListOf()
                for (point: GeofenceDataBean.GEOPOINT in data.geopoint) {
                    latLngList.add(LatLng(point.lat, point.lon))
                }
                // An empty colour from the server is replaced by a default. Type 1 and all other
                // types get different default fill and stroke colours.
                val fillColor:String=if(data.fillColor.equals("",true)) {
                    if(gType==1) "#80f99e9e" else "#80a7aff7"
                }else data.fillColor
                val storkColor:String=if(data.strokeColor.equals("",true)) {
                    if(gType==1) "#ff3434" else "#3336a1"
                }else data.strokeColor
                drawGeofence(
                    latLngList, title, gType, info,
                    fillColor, storkColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for fine location. When granted, the locate-me layer is turned on. When denied with
     * "don't ask again" (no rationale to show), a dialog offers to open settings. A plain denial
     * does nothing.
     */
    private fun requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(permission: Permission) {
                    if (permission.granted) {
                        setLocationEnabled(locateMeEnabled)
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        AlertDialogHelper.show(requireContext(),
                            getString(R.string.gps_location_permission),
                            getString(R.string.you_must_enable_current_location_permission),
                            getString(R.string.go_to_settings),
                            getString(R.string.cancel),
                            false,
                            object : AlertDialogHelper.DialogListener {
                                override fun onPositive() {
                                    MapSettings.redirectLocationService(requireActivity())
                                }

                                override fun onNegative() {}
                            })
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * With the permission already granted, location is enabled directly. Otherwise an explanatory
     * dialog comes first, and its confirm button starts the runtime request.
     */
    private fun enableLocationIfPermitted() {
        if (!MapSettings.hasPermissions(
                requireContext(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            AlertDialogHelper.showDialog(requireContext(),
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_enable_current_location_permission),
                getString(R.string.enable),
                true,
                object : AlertDialogHelper.AlertDialogCallback {
                    override fun onConfirm() {
                        requestLocationPermission()
                    }
                })
        } else {
            setLocationEnabled(locateMeEnabled)
        }
    }

    /**
     * Called by the timer observer. It sends the current status, search, vehicle and group
     * filters. The filter, screen, overview, app-type and sub-action arguments are non-null only
     * on the first refresh after a filter is applied.
     */
    private fun refreshLiveTracking() {
        val apiService = getApiService()
        val session = helper.userId
        val filterQuery = if (filterApplied) "Filter" else null
        val filterValue = if (filterApplied) helper.liveTrackingScreenId else null
        val groupValue = if (filterApplied) "Overview" else null
        val liveTrackingAppType = if (filterApplied) "0" else null
        val overviewParam = if (filterApplied) helper.subAction else null

        apiService.getLiveTrackingItems(
            "getLiveTrackingData",
            session,
            statusQuery,
            searchQuery,
            vehicleQuery,
            groupFilter,
            filterQuery,
            filterValue,
            groupValue,
            liveTrackingAppType,
            overviewParam
        ).map { response ->
            calculateHeadings(response)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<LiveTrackingItem>>>(this) {
            // Clears the one-shot sub action and filterApplied before updating the list, so the
            // next 30-second poll sends only the stored query fields.
            override fun onSuccess(response: ApiResponse<ArrayList<LiveTrackingItem>>) {
                refreshing = true
                helper.setSubAction("")
                filterApplied = false
                response.data?.let { updateVehicleList(it) }
            }
        })
    }

    /**
     * Example: with statusFilter "idle" it returns All, running, stop and inactive. As a side
     * effect it tints the header dot with the adapter's colour for the current status and sets the
     * header's label and vehicle count.
     */
    private fun buildStatusFilters(): ArrayList<String> {
        val list = ArrayList<String>()
        for (option in statusOptions) {
            if (!option.equals(statusFilter, true)) {
                list.add(option)
            }
        }
        val dot = ContextCompat.getDrawable(requireContext(), R.drawable.ic_object_status_circle)
        dot?.let {
            val colorRes = objectStatusFilterAdapter.getColorRes(statusFilter)
            val tint = ContextCompat.getColor(requireContext(), colorRes)
            // MULTIPLY mode tints the dot drawable with the status colour.
            it.colorFilter = PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY)
        }
        binding.ivStatusIndicator.background = dot
        binding.tvStatusName.text = objectStatusFilterAdapter.getLabel(statusFilter)
        binding.tvStatusCount.text = statusCounts.getVehicleCountByStatus(statusFilter)
        return list
    }

    private fun setupViewModels() {
        // Scoped to this fragment, so the polling timer lives as long as the fragment.
        timerViewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        setupMap(isTypeChanging = true)
        setupMap()

        // The observer fires whenever the timer value is non-null. Setting it back to null after a
        // refresh stops the same value from starting another request. While offline the value
        // stays set, and no request is made.
        timerViewModel.timer.observe(viewLifecycleOwner) { countdown ->
            if (countdown != null) {
                if (isConnected()) {
                    refreshLiveTracking()
                    timerViewModel.timer.value = null
                }
            }
        }
        // Polls live tracking data every 30 seconds
        timerViewModel.start(delay = 0L, intervalMs = 30000L)
        filterDialog = TrackingFilterDialog(requireContext(), this)
        // Stores the chosen filters and resets bounds fitting. In by-ID mode it fetches directly.
        // Otherwise it marks the filter as applied and sets the timer to 0, which makes the
        // observer above refresh at once.
        filterDialog.setApplyCallback { selectedObjectStatus, selectedGroupName, selectedVehicleName, selectedVehicleId, _ ->
            try {
                statusQuery = selectedObjectStatus
                groupFilter = selectedGroupName
                searchQuery = selectedVehicleName
                vehicleQuery = selectedVehicleId
                boundsFitted = false

                if (filterMode == FILTER_BY_ID) {
                    fetchLiveTrackingData(vehicleQuery)
                } else {
                    filterApplied = true
                    showProgress()
                    timerViewModel.timer.value = 0L
                }
                filterDialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        rxPermissions = RxPermissions(requireActivity())
        setupVehicleListSheet()
        setToolbarSubtitle(getString(R.string.LIVE_TRACKING))
        setupSettingDialog()
        // The heading tables and data lists are created here. calculateHeadings and
        // updateVehicleList must not run before setupViewModels.
        previousAngles = Hashtable()
        lastLatLngs = Hashtable()
        dynamicData = arrayListOf()
        liveTrackData = arrayListOf()
        slideDown = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
        slideUp = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_up)
        objectStatusFilterAdapter = ObjectStatusFilterAdapter(requireContext())
        mapSelectionAdapter = MapTypeAdapter2()
        trackingDialog =
            AlertDialog.Builder(requireContext(), R.style.AlerDialogTheme)
                .create()
        trackingDialogBinding = DialogTrackingSettingBinding.inflate(LayoutInflater.from(requireContext()))
        trackingDialog.setView(trackingDialogBinding.root)
        trackingDialog.setCancelable(false)
    }

    /**
     * Builds the bottom sheet that lists the vehicles under a tapped marker or cluster. A tapped
     * row opens SingleVehicleActivity with the item and closes the sheet.
     */
    private fun setupVehicleListSheet() {
        vehicleListSheet = BottomSheetDialog(requireContext())
        vehicleListBinding = VehicleListBinding.inflate(LayoutInflater.from(requireContext()))
        vehicleListSheet.setContentView(vehicleListBinding.root)
        vehicleListBinding.ivClose.setOnClickListener { vehicleListSheet.dismiss() }
        vehicleListBinding.rvVehicles.layoutManager = LinearLayoutManager(requireContext())
        vehicleListAdapter = LiveTrackingAdapter(requireContext())
        vehicleListBinding.rvVehicles.adapter = vehicleListAdapter
        vehicleListAdapter.setListener(object : LiveTrackingAdapter.OnItemClickListener {
            override fun onItemClick(data: LiveTrackingItem) {
                startActivity(Intent(requireActivity(), SingleVehicleActivity::class.java)
                    .putExtra("openTooltipModel", data))
                vehicleListSheet.dismiss()
            }
        })
        // Forces the sheet fully open when it appears, instead of its default collapsed height.
        vehicleListSheet.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Matching uses English-locale lowercasing, so the case mapping does not change with the
     * device language. Example: "Running" adds one to running and total. A status not listed here,
     * such as "towing", adds one only to total.
     */
    private fun countVehicleStatus(status: String) {
        val key = status.lowercase(Locale.ENGLISH)
        when (key) {
            "nodata" -> statusCounts.nodata += 1
            "idle" -> statusCounts.idle += 1
            "stop" -> statusCounts.stop += 1
            "inactive" -> statusCounts.inactive += 1
            "running" -> statusCounts.running += 1
        }
        statusCounts.total += 1
    }

    /**
     * Marks locate-me as requested and then goes through the permission check before enabling the
     * location layer.
     */
    private fun onLocateMeClicked(btn: View) {
        locateMeEnabled = true
        enableLocationIfPermitted()
    }

    /**
     * A false value is ignored. A true value enables the built-in location layer on Google Maps,
     * or adds a location overlay for the other map provider.
     */
    private fun onLocateMeChanged(enabled: Boolean) {
        if (enabled) {
            locateMeEnabled = true
            if (VTSApplication.instance.getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                setLocationEnabled(locateMeEnabled)
            } else {
                addMyLocationOverlay()
            }
        }
    }

    /**
     * Opens the map-type panel and preselects the entry whose typeId equals the stored map type.
     * When the filtered list is empty, the panel shows the no-data text instead.
     */
    private fun showMapTypeSelection() {
        binding.layoutMapType.root.visibility = View.VISIBLE
        binding.layoutMapType.mapTypeList.adapter = mapSelectionAdapter
        binding.layoutMapType.applyButton.setOnClickListener(this)
        binding.layoutMapType.cancelButton.setOnClickListener(this)
        val types = mapSelectionAdapter.getFilteredList()
        binding.layoutMapType.noDataText.visibility = View.GONE

        if (types.size > 0) {
            for (i in types.indices) {
                if (types[i].typeId == helper.mapTypePosition) {
                    mapSelectionAdapter.setSelectedPosition(i)
                    break
                }
            }
        } else {
            binding.layoutMapType.noDataText.visibility = View.VISIBLE
        }

        mapSelectionAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the tracking-settings dialog from the saved geofence and tooltip flags. Tapping a
     * whole row flips its checkbox. Nothing is saved until Apply.
     */
    private fun showTrackingSettings() {
        trackingDialogBinding.layoutOtherSetting.root.visibility = View.GONE
        trackingDialogBinding.layoutTrackingSetting.root.visibility = View.VISIBLE
        trackingDialogBinding.layoutTrackingSetting.layoutGeofenceSetting.visibility = View.VISIBLE
        trackingDialogBinding.layoutTrackingSetting.cbGeofence.isChecked = helper.isGeofence
        trackingDialogBinding.layoutTrackingSetting.cbGeofenceTooltip.isChecked = helper.isShowMarkerLabel
        trackingDialogBinding.layoutTrackingSetting.rowGeofence.setOnClickListener { toggleFirstOption(it) }
        trackingDialogBinding.layoutTrackingSetting.rowGeofenceTooltip.setOnClickListener { toggleSecondOption(it) }
        trackingDialogBinding.layoutTrackingSetting.btnApplySetting.setOnClickListener(this)
        trackingDialogBinding.layoutTrackingSetting.btnCancelSetting.setOnClickListener(this)
        trackingDialog.show()
    }

    private fun toggleFirstOption(view: View) {
        trackingDialogBinding.layoutTrackingSetting.cbGeofence.isChecked =
            !trackingDialogBinding.layoutTrackingSetting.cbGeofence.isChecked
    }

    private fun toggleSecondOption(view: View) {
        trackingDialogBinding.layoutTrackingSetting.cbGeofenceTooltip.isChecked =
            !trackingDialogBinding.layoutTrackingSetting.cbGeofenceTooltip.isChecked
    }

    /**
     * Rebuilds everything from dynamicData. All vehicles are counted, but markers and bounds
     * points are added only for those matching statusFilter, or for all when it is "All".
     */
    private fun updateMapOverlays() {
        val points = ArrayList<LatLng>()

        try {
            clearClusters()
            resetStatusCounts()

            for (item in dynamicData) {
                val status = item.vehicleStatus
                // A vehicle with no status counts only toward the total.
                if (status == null) {
                    statusCounts.total++
                } else {
                    countVehicleStatus(status)
                }

                if (item.vehicleStatus.equals(statusFilter, true) ||
                    statusFilter.equals("All", true)
                ) {
                    addVehicleMarker(item)
                    points.add(item.position)
                }
            }

            if (clusterManager != null) {
                // Clustering is always off for one specific application ID. For other builds it is
                // off only when the camera is closer than zoom 14.6.
                val disableClustering = BuildConfig.APPLICATION_ID == "com.taltator.satcop.vts"
                if (getZoomLevel() > 14.6) {
                    clusterRenderer?.setClusteringEnabled(false)
                } else if (!disableClustering) {
                    clusterRenderer?.setClusteringEnabled(true)
                } else {
                    clusterRenderer?.setClusteringEnabled(false)
                }
                clusterManager?.cluster()
            } else {
                osmMapView?.overlays?.add(osmClusterRender)
                setClusteringEnabled(BuildConfig.APPLICATION_ID != "com.taltator.satcop.vts")
                osmClusterRender?.refresh(osmMapView)
                osmMapView?.invalidate()
            }

            // Empty data shows an alert and forces the camera fit below, which then falls through
            // to zoomToMinimum.
            if (liveTrackData.isEmpty()) {
                boundsFitted = false
                showAlert(getString(R.string.no_data_available))
            }

            // The camera is fitted to the vehicles only once until the bounds are reset
            if (!boundsFitted) {
                boundsFitted = true
                // The size check uses all vehicles, while zoomToBounds uses only the points that
                // passed the status filter, with 200 as its first argument.
                if (liveTrackData.size == 1) {
                    zoomToLocation(liveTrackData[0].position)
                } else if (liveTrackData.size > 0) {
                    zoomToBounds(200, points, true)
                } else {
                    zoomToMinimum()
                }
            } else {
                restoreZoomLevel()
            }

            objectStatusFilterAdapter.submitList(buildStatusFilters())
            objectStatusFilterAdapter.setCounts(statusCounts)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run before counting, because statusCounts is one shared object that counts up on every
     * rebuild.
     */
    private fun resetStatusCounts() {
        statusCounts.running = 0
        statusCounts.stop = 0
        statusCounts.idle = 0
        statusCounts.inactive = 0
        statusCounts.nodata = 0
        statusCounts.total = 0
    }

    /**
     * Parses the map types stored by the helper. If no type is saved yet (0), the first type
     * becomes the saved one. Otherwise the index of the saved type is found. Example: type IDs 3,
     * 5, 8 with 5 saved gives initial index 1. If no ID matches, the index stays 0.
     */
    private fun loadMapTypes() {
        val parsedTypes = Gson().fromJson(
            helper.mapProvider, MapTypeBean::class.java
        )
        if (parsedTypes != null && parsedTypes.types.size > 0) {
            val layerTypes = ArrayList<MapTypeBean.TypesEntity>()
            var initialIndex = 0
            if (helper.mapTypePosition == 0) {
                helper.setMapTypePosition(parsedTypes.types[0].typeId)
                layerTypes.addAll(parsedTypes.types)
            } else {
                for (i in parsedTypes.types.indices) {
                    if (parsedTypes.types[i].typeId == helper.mapTypePosition) {
                        initialIndex = i
                        helper.setMapTypePosition(parsedTypes.types[i].typeId)
                    }
                    layerTypes.add(parsedTypes.types[i])
                }
            }
            applyMapType()
            mapSelectionAdapter.setSelectedPosition(initialIndex)
            mapSelectionAdapter.submitList(layerTypes)
        }
    }

    /**
     * Saves the geofence and tooltip flags on the server. The local flags are saved only after a
     * "SUCCESS" status, and then geofences and overlays are redrawn. observeOn is placed before
     * subscribeOn, but onNext still runs on the main thread because observeOn acts downstream.
     */
    private fun setGeofenceTooltip(showGeofence: Boolean, showTooltip: Boolean) {
        setProgressVisible(true)
        getApiService().updateGeofenceDisplay(
            "setGeofenceTooltip", helper.userId, showGeofence, showTooltip
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Observer<DashboardResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(apiResult: DashboardResponse) {
                setProgressVisible(false)
                if (apiResult.status == "SUCCESS") {
                    helper.setGeofence(showGeofence)
                    helper.setShowMarkerLabel(showTooltip)
                    loadGeofencesIfEnabled()
                    updateMapOverlays()
                } else {
                    showServerError()
                }
            }

            // On error only the progress indicator is hidden. The saved flags and the map stay as
            // they were.
            override fun onError(e: Throwable) {
                setProgressVisible(false)
            }

            override fun onComplete() {}
        })
    }

    /**
     * Order matters here. When the sheet is open, the adapter is given the old list before it is
     * replaced. An empty response clears the clusters but leaves dynamicData, the counts and the
     * header as they were.
     */
    private fun updateVehicleList(dataList: ArrayList<LiveTrackingItem>) {
        if (vehicleListSheet.isShowing && liveTrackData.size > 0) {
            vehicleListAdapter.retainVisible(liveTrackData)
        }
        liveTrackData.clear()
        liveTrackData.addAll(dataList)
        if (liveTrackData.isNotEmpty()) {
            dynamicData.clear()
            dynamicData.addAll(liveTrackData)
            updateMapOverlays()
        } else {
            clearClusters()
        }
    }

    /**
     * Sets up the centred, full-width, non-cancelable settings dialog with the speed and stoppage
     * panels hidden. Its buttons are looked up on the dialog after setContentView.
     */
    private fun setupSettingDialog() {
        settingDialog = AppCompatDialog(requireActivity())
        playbackSettingBinding = LiveTrackingPlaybackSettingBinding.inflate(LayoutInflater.from(requireContext()))
        settingDialog.setContentView(playbackSettingBinding.root)
        val window = settingDialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        settingDialog.setCancelable(false)

        playbackSettingBinding.overSpeedPanel.visibility = View.GONE
        playbackSettingBinding.stoppagePanel.visibility = View.GONE
        playbackSettingBinding.geofenceLine.visibility = View.GONE
        val positiveBtn = settingDialog.findViewById<Button>(R.id.btn_positive)
        positiveBtn?.setOnClickListener { onSettingApply(it) }

        val negativeBtn = settingDialog.findViewById<Button>(R.id.btn_negative)
        negativeBtn?.setOnClickListener { onSettingCancel(it) }
    }

    /**
     * Takes the geofence flag from the playback settings panel and the tooltip flag from the
     * tracking dialog. The keyboard is hidden and the dialog closed even when offline.
     */
    private fun onSettingApply(view: View) {
        if (isConnected()) {
            val showGeofence = playbackSettingBinding.geofenceCheck.isChecked
            val showTooltip = trackingDialogBinding.layoutTrackingSetting.cbGeofenceTooltip.isChecked
            setGeofenceTooltip(showGeofence, showTooltip)
        } else {
            showNoInternet()
        }
        try {
            MapSettings.hideKeyboard(requireContext(), playbackSettingBinding.overSpeedInput)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (settingDialog.isShowing) settingDialog.dismiss()
    }

    private fun onSettingCancel(view: View) {
        try {
            MapSettings.hideKeyboard(requireContext(), playbackSettingBinding.overSpeedInput)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (settingDialog.isShowing) settingDialog.dismiss()
    }

    /**
     * The stored geofence JSON is parsed and drawn only on the first call with geofences enabled
     * and a non-empty array. Later calls only show or hide the overlays already drawn.
     */
    private fun loadGeofencesIfEnabled() {
        if (helper.isGeofence) {
            if (!dataFetched && !helper.geofenceData.equals("[]", true)) {
                val geofenceType = object : TypeToken<ArrayList<GeofenceDataBean>>() {}.type
                val geofences = Gson().fromJson<ArrayList<GeofenceDataBean>>(helper.geofenceData, geofenceType)
                drawGeofences(geofences)
                dataFetched = true
            }
        }
        setOverlaysVisible(helper.isGeofence)
    }

    /**
     * Runs once the map is ready. Data that arrived earlier is drawn now, and the marker and
     * cluster callbacks are installed.
     */
    override fun onMapInitialized() {
        if (liveTrackData.size > 0) {
            updateMapOverlays()
        }

        vehicleIdsCallback = { item ->
            startActivity(
                Intent(requireContext(), SingleVehicleActivity::class.java)
                    .putExtra("openTooltipModel", item as LiveTrackingItem)
            )
        }
        // Receives the IDs of tapped vehicles as strings and matches them against
        // vehicleId.toString(). The matches fill the bottom sheet along with a total count line.
        markerClickListener = { ids ->
            if (ids.isNotEmpty()) {
                val selectedVehicles = arrayListOf<LiveTrackingItem>()
                for (data in liveTrackData) {
                    if (ids.contains(data.vehicleId.toString())) {
                        selectedVehicles.add(data)
                    }
                }
                vehicleListBinding.tvTotal.text = getString(R.string.total) + " - " + selectedVehicles.size
                vehicleListAdapter.setItems(selectedVehicles)
                vehicleListSheet.show()
            }
        }
        // Replaces the row listener set in setupVehicleListSheet. From here on, a tapped row opens
        // the vehicle screen but leaves the sheet open.
        vehicleListAdapter.setListener(object : LiveTrackingAdapter.OnItemClickListener {
            override fun onItemClick(data: LiveTrackingItem) {
                startActivity(Intent(requireActivity(), SingleVehicleActivity::class.java)
                    .putExtra("openTooltipModel", data))
            }
        })
        loadGeofencesIfEnabled()
        // Locate-me stays off until the button is pressed or the shared view model reports true.
        locateMeEnabled = false
        binding.btnLocateMe.setOnClickListener { onLocateMeClicked(it) }
        locateMeViewModel.enabled.observe(viewLifecycleOwner) { enabled: Boolean ->
            onLocateMeChanged(
                enabled
            )
        }
        loadMapTypes()
    }

    /**
     * The menu is inflated only when the package name does not contain the given substring, and
     * its notification item is hidden. Errors are only logged.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        try {
            val currentPkg = requireContext().packageName
            if (!currentPkg.contains("findme", false)) {
                inflater.inflate(R.menu.menu_livetracking, menu)
                val notificationItem = menu.findItem(R.id.action_notification)
                notificationItem?.isVisible = false
            }
            super.onCreateOptionsMenu(menu, inflater)
        } catch (e: Exception) {
            Log.d("create option menu ", "" + e.message)
        }
    }

    /**
     * Filter opens the filter dialog and settings opens the tracking settings. The base class
     * still gets every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                filterDialog.show()
            }

            R.id.menu_setting -> {
                showTrackingSettings()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reapplies the saved map type and geofence visibility each time the fragment comes back. The
     * location permission check runs only when a Google map exists.
     */
    override fun onResume() {
        super.onResume()
        applyMapType()
        val googleMap = googleMap
        if (googleMap != null) {
            MapSettings.checkLocationPermission(requireActivity(), googleMap)
        }
        setOverlaysVisible(helper.isGeofence)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Slides the status list in or out. When hiding, GONE is set in the animation's end
            // callback, so the list stays visible while it slides up.
            R.id.btnStatusFilter -> {
                if (binding.rvStatusFilter.visibility != View.VISIBLE) {
                    binding.rvStatusFilter.startAnimation(slideDown)
                    binding.rvStatusFilter.visibility = View.VISIBLE
                } else {
                    binding.rvStatusFilter.startAnimation(slideUp)
                    slideUp.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.rvStatusFilter.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationStart(animation: Animation?) {}
                    })
                }
            }

            R.id.btnMapType -> showMapTypeSelection()
            R.id.btnShareLocation -> {
                // Sets the global share flag before opening the share screen.
                AppConfig.shareEnabled = true
                startActivity(Intent(requireContext(), ShareLocationActivity::class.java))
            }

            // Saves and applies the chosen map type only when the adapter has a selection. The
            // panel closes either way.
            R.id.btnApplyMapType -> {
                val mapType = mapSelectionAdapter.getSelectedItem()
                if (mapType != null) {
                    helper.setMapTypePosition(mapType.typeId)
                    applyMapType()
                }
                binding.layoutMapType.root.visibility = View.GONE
            }

            R.id.btnCancelMapType -> {
                binding.layoutMapType.root.visibility = View.GONE
            }

            // Saves both checkbox values through setGeofenceTooltip when online. The dialog closes
            // even if the save fails or the device is offline.
            R.id.btnApplySetting -> {
                if (isConnected()) {
                    val showGeofence = trackingDialogBinding.layoutTrackingSetting.cbGeofence.isChecked
                    val showTooltip = trackingDialogBinding.layoutTrackingSetting.cbGeofenceTooltip.isChecked
                    setGeofenceTooltip(showGeofence, showTooltip)
                } else {
                    showNoInternet()
                }
                try {
                    MapSettings.hideKeyboard(requireContext(), playbackSettingBinding.overSpeedInput)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                trackingDialog.dismiss()
            }
            R.id.btnCancelSetting -> {
                trackingDialog.dismiss()
            }
        }
    }

    /**
     * setupViewModels must come first because it creates the adapters and animations used below.
     * The activity-scoped locate-me model is reset to false on every view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        CompositeDisposable()
        setupViewModels()
        locateMeViewModel = ViewModelProvider(requireActivity()).get(LocateMeViewModel::class.java)
        locateMeViewModel.enabled.value = false
        binding.btnStatusFilter.setOnClickListener(this)
        binding.btnMapType.setOnClickListener(this)
        binding.btnShareLocation.setOnClickListener(this)
        binding.rvStatusFilter.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStatusFilter.adapter = objectStatusFilterAdapter
        // Choosing a status resets the camera fit, rebuilds the option list without the chosen
        // entry, redraws the map and slides the list away.
        objectStatusFilterAdapter.setItemClickListener { position: Int, data: String ->
            boundsFitted = false
            statusFilter = data
            objectStatusFilterAdapter.clearItems()
            objectStatusFilterAdapter.submitList(buildStatusFilters())
            binding.rvStatusFilter.startAnimation(slideUp)
            updateMapOverlays()
            slideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    binding.rvStatusFilter.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}
            })
        }

        // Tapping a map type only previews it. It is saved only through the panel's apply button.
        mapSelectionAdapter.setItemClickListener { _: Int, value: MapTypeBean.TypesEntity -> applyPreviewMapType(value.typeId) }
        super.onViewCreated(view, savedInstanceState)
    }

}
