/*
 * Shows parking objects as map markers beside a searchable list, lets the user switch parking on
 * or off per vehicle, and polls the server for fresh data. onCreate runs setupUi, which creates
 * the adapter and the lists and reads vehicle ids from the intent. Once the map is ready,
 * onMapInitialized starts a TimerViewModel whose ticks call fetchParkingData. Each successful
 * fetch replaces alData, copies it into trackingModels, redraws the markers and re-feeds the
 * adapter with vehicleIds and searchQuery. Those two fields are shared with the search listener
 * and with the "parkingData" broadcast receiver, so each later setData call keeps the current
 * filter and the known ids.
 */
package com.taltator.flitrack.vts.main.parkingmode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.ParkingAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.data.BaseObserver
import app.data.ParkingRequests
import app.login.TimerViewModel
import app.map.BaseMapFragment2
import app.model.ListItem
import cluster.VehicleClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import app.ui.binding.FragmentParkingMapBinding
import com.taltator.flitrack.vts.models.ParkingObjectBean
import com.taltator.flyinggps.vts.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ParkingMapActivity : BaseMapFragment2<FragmentParkingMapBinding>(FragmentParkingMapBinding::inflate),ParkingAdapter.OnParkingActionListener {
    /**
     * Stays true after the first zoom-to-bounds so later refreshes keep the user's camera. It goes
     * back to false only when alData is empty, so the next non-empty result fits again.
     */
    private var zoomedToFit: Boolean = false
    /**
     * Rebuilt on every marker refresh and passed to zoomToBounds.
     */
    private lateinit var alLatLng: ArrayList<LatLng>
    lateinit var alData: ArrayList<ParkingObjectBean>
    /**
     * Separate copy of alData used only for drawing markers; it is cleared and refilled from
     * alData in onNext.
     */
    private lateinit var trackingModels: ArrayList<ParkingObjectBean>
    private lateinit var mTimerViewModel: TimerViewModel
    private var adapter : ParkingAdapter ?= null
    private var searchView: SearchView? = null
    private var searchQuery = ""
    /**
     * Ids gathered from the launching intent and from broadcasts; they are passed to every
     * adapter.setData call.
     */
    private val vehicleIds = ArrayList<Int>()

    private val parkingDataReceiver: ParkingDataReceiver = ParkingDataReceiver()

    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            // Storing the query lets setData calls from polls or broadcasts reapply the same
            // filter.
            searchQuery = newText
            adapter?.filter?.filter(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            searchQuery = query
            adapter?.filter?.filter(query)
            searchView!!.clearFocus()
            return true
        }
    }

    private inner class ParkingDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only intents with action "parkingData" are handled; the filter registered in onStart
            // matches the same action.
            if (intent != null && intent.action == "parkingData") {
                val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
                // A missing extra reads as 0 and is ignored, and a repeated id is not added twice.
                if (!vehicleIds.contains(vehicleId) && vehicleId != 0) {
                    vehicleIds.add(vehicleId)
                }
                // Rebinds with the current query so a broadcast does not clear an active search.
                adapter?.setData(alData,vehicleIds,searchQuery)
            }
        }
    }

    private fun updateMapMarkers() {
        try {
            alLatLng = ArrayList()
            // Removes the old markers before re-adding, so each vehicle appears once per refresh.
            clearAllOverlays()
            for (obj in trackingModels) {
                addVehicleMarker(obj)
                alLatLng.add(obj.getPosition())
            }


            if (clusterManager != null) {
                // For example, at zoom 15 (above 14.6) markers are shown singly. At zoom 12 the
                // two different string literals never match, so the else branch turns clustering
                // on.
                if (getZoomLevel() > 14.6) {
                    clusterRenderer?.setClusteringEnabled(false)
                } else {
                    if ("com.taltator.flyinggps.vts" == "com.taltator.satcop.vts") {
                        clusterRenderer?.setClusteringEnabled(false)
                    } else {
                        clusterRenderer?.setClusteringEnabled(true)
                    }
                }
                clusterManager?.cluster()
            } else {
                // No Google cluster manager is present, so the OSM map's cluster overlay is added
                // and refreshed instead.
                osmMapView?.overlays?.add(osmClusterRender)
                if ("com.taltator.flyinggps.vts" == "com.taltator.satcop.vts") {
                    setClusteringEnabled(false)
                } else {
                    setClusteringEnabled(true)
                }
                osmClusterRender?.refresh(osmMapView)
                osmMapView?.invalidate()
            }

            if (alData.size == 0) {
                zoomedToFit=false
                showToast(getString(R.string.no_data))
            }
           // Fit the camera to all markers only once
           if(!zoomedToFit){
               zoomedToFit=true
               zoomToBounds(200, alLatLng, true)
           }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchParkingData() {
        // Runs the request on the IO scheduler and delivers the result on the main thread, where
        // the map and adapter are touched.
        vtsService.getParkingObjects(
            "getParkingMapObjectData",
            prefs.getUserId(),
            prefs.getFcmToken(),null,null,null,null,null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object :
                Observer<ApiResponse<ArrayList<ParkingObjectBean>>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: ApiResponse<ArrayList<ParkingObjectBean>>) {
                    // Hides the progress indicator on every response, successful or not.
                    setProgressVisible(false)
                    if (response.isSuccess) {
                        val parkingModels = response.getData()
                        // A null or empty list leaves the previous markers and list in place.
                        if (parkingModels != null && parkingModels.size>0) {
                            try {
                                alData = parkingModels
                                if(alData.size>0){
                                    trackingModels.clear()
                                    trackingModels.addAll(alData)
                                    updateMapMarkers()
                                }else{
                                    clearAllOverlays()
                                }
                                adapter?.setData(alData,vehicleIds,searchQuery)
                                // Saves the ids the adapter reports as parking-on into prefs after
                                // each fetch.
                                adapter?.let { prefs.setParkingObjectIds(it.getParkingOnVehicleIds()) }

                           } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } }else {
                        showServerError()
                    }
                }

                override fun onError(e: Throwable) {
                    setProgressVisible(false)
                    showServerError()
                }

                override fun onComplete() {

                }
            })

    }


    private fun onTimerTick(tick: Long?) {
        if (tick != null) {
            if (isNetworkAvailable) {
                fetchParkingData()
                // Setting the value to null makes the observer receive a null tick, which the null
                // check ignores. When offline this step is skipped and no fetch happens for that
                // tick.
                mTimerViewModel.timer.value = null
            }
        }
    }

    private fun setupUi() {
        initToolbar()
        setTitle(R.string.PARKING_MODE)
        adapter= ParkingAdapter(this, this)
        // Created here, before any fetch or broadcast, because both read alData and its lateinit
        // declaration would throw if it were read uninitialized.
        alData = ArrayList()
        trackingModels = ArrayList()

        setupMap()
        binding.rvParking.layoutManager = LinearLayoutManager(this)
        binding.rvParking.adapter = adapter
        if (intent != null) {
            // Ids passed by the launching screen are added to vehicleIds before the first setData
            // call.
            val oObjects = intent.getIntArrayExtra("violationObjectId")
            if (oObjects != null) {
                for (vItem in oObjects) {
                    vehicleIds.add(vItem)
                }
            }
        }
        adapter?.setData(alData,vehicleIds,searchQuery)

    }


    override fun onItemClick(position: Int, data: ParkingObjectBean) {
        // Zooms in closely on the tapped vehicle, then hides the keyboard so the map is visible.
        data.getPosition().let { moveCamera(it, 18.6) }
        MapSettings.hideKeyboard(this, searchView)
        searchView?.clearFocus()

    }


    override fun getMapLayoutRes(): Int = R.id.map_parking

    override fun getContainerId(): Int {

        return -1
    }

    override fun onBackPressed() {
        searchView!!.clearFocus()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.menu_search)
        searchView = item.actionView as SearchView
        searchView!!.queryHint = getString(R.string.enter_vehicle_number)
        searchView!!.setOnQueryTextListener(SearchQueryListener())
        val txtSearch = searchView!!.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        txtSearch.setTextColor(ContextCompat.getColor(this, R.color.colorEditText))
        txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color.colorEditText))
        txtSearch.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global parking-mode flag when the screen is destroyed.
        AppConfig.parkingModeEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            searchView!!.clearFocus()
            MapSettings.hideKeyboard(this, searchView)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so broadcasts update the list only
        // while the screen is visible.
        registerReceiver(parkingDataReceiver, IntentFilter("parkingData"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(parkingDataReceiver)
    }

    override fun onItemToggle(position: Int, data: ParkingObjectBean, isParking: Boolean) {
        // Copies the bean's id, number, position and IMEI into a ListItem that ParkingRequests
        // uses to build the request body.
        val vehicleSingleTon: ListItem?
        vehicleSingleTon = ListItem()
        vehicleSingleTon.objectId=data.getObjectId()
        vehicleSingleTon.objectNumber=data.getObjectNumber()
        vehicleSingleTon.selected=isParking
        vehicleSingleTon.lat=data.getLat()
        vehicleSingleTon.lon=data.getLon()
        vehicleSingleTon.imeiNo=data.getImeiNo()


        if (isNetworkAvailable) {
            showLoading()
            vtsService.setParking(ParkingRequests.instance.toJsonBody(
                Pair("fcm_key", prefs.getFcmToken()),
                Pair("vehicle_data",ParkingRequests.instance.buildParkingRequest(ArrayList(),vehicleSingleTon.objectId, vehicleSingleTon)),
                Pair("lat", vehicleSingleTon.lat),
                Pair("lng", vehicleSingleTon.lon),
                Pair("parking_mode", if(isParking)1 else 0)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ApiResponse<JsonObject>>(this) {

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // The bean's flag is not changed on this path, so redrawing shows the row's
                    // earlier state again.
                    adapter?.notifyDataSetChanged()

                }

                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    // The local flag is set before isSuccess is checked, and the list is re-sorted
                    // with the new state.
                    data.setParkingOnOff(isParking)
                    adapter?.sortItems()

                    if (!response.isSuccess) {
                        showMessage(response.getMessage())
                        adapter?.notifyDataSetChanged()

                    }
                    // Saves the parking-on ids to prefs again so they match the adapter after the
                    // toggle.
                    adapter?.let { prefs.setParkingObjectIds(it.getParkingOnVehicleIds()) }
                }
            })
        } else {
            showNoInternet()
        }

    }

    override fun onMapInitialized() {

        // Tapping a cluster item animates the camera to that vehicle's position.
        vehicleIdsCallback = { clusterItem ->
            val p = (clusterItem as VehicleClusterItem).getPosition()
            animateToLocation(p)
        }
        // Draws any data already loaded before the map was ready.
        if (alData.size > 0) {
            updateMapMarkers()
        }
        showLoading()
        // ViewModel creation
        mTimerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        mTimerViewModel.timer.observe(this) { tick -> onTimerTick(tick) }
        // Polling begins only here, after the map exists, so the first fetch never draws markers
        // onto a map that is not ready.
        mTimerViewModel.start(0L, 30000L)

    }

}
