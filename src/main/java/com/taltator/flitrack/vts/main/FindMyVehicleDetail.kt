/*
 * Shows one vehicle on a map and offers a logout button. While the screen is resumed, a 30-second
 * interval calls fetchTooltipData for the vehicle id from the intent, and each item in the reply
 * is drawn by drawTooltip as a single rotated marker with the camera moved to it. The polling flag
 * is shared between the interval and the request: it goes false while a request is outstanding, so
 * ticks skip fetching until the reply or error sets it back to true. Pausing clears the interval,
 * and resuming starts a new one. Logout asks for confirmation, then clears local state and returns
 * to LoginActivity.
 */
package com.taltator.flitrack.vts.main

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import api.ApiResponse
import app.ui.binding.FindMyVehicleDetailBinding
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.iid.FirebaseInstanceId
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flyinggps.vts.R
import app.common.LocaleHelper
import app.common.MapSettings
import app.map.BaseMapFragment2
import androidx.core.app.ActivityCompat
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit

class FindMyVehicleDetail : BaseMapFragment2<FindMyVehicleDetailBinding>(FindMyVehicleDetailBindingFactory) {
    override fun getMapLayoutRes(): Int = R.id.map
    override fun getContainerId(): Int {
        return -1
    }
    /**
     * Holds the marker from the last drawTooltip call so that the next call can remove it first.
     * Only one vehicle marker exists at a time.
     */
    private var tooltipMarker: Any? = null
    private var vehicleId: String? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the interval subscriptions. It is created in onCreate and cleared in onPause.
     */
    private var disposables2: CompositeDisposable? = null
    /**
     * True means no tooltip request is in flight. fetchTooltipData sets it to false, and onNext or
     * onError sets it back to true.
     */
    private var polling = true


    private fun sendLogoutRequest() {
        try {
            // Any exception raised while building or enqueueing the call is printed and swallowed.
            // The reply goes to SettingsApiCallback.
            vtsService.registerDevice("doLogout", prefs.imei, "VTS", prefs.fcmToken, "Logout", "0", "Overview", 0, prefs.subAction).enqueue(SettingsApiCallback())
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }



    /**
     * Dismisses the dialog, resets prefs but keeps settings, and cancels all notifications. It
     * resets the locale to the system language and deletes the Firebase instance id, with failures
     * in either step printed and skipped. It then finishes every activity in the task and starts
     * LoginActivity.
     */
    private fun logout() {
        alertDialog?.dismiss()
        prefs.resetPreservingSettings()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        try {
            val lang: String = Resources.getSystem().getConfiguration().locale.getLanguage()
            LocaleHelper().setLocale(this, lang)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        ActivityCompat.finishAffinity(this)

        val mainIntent = Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
    }

    private fun showLogoutDialog() {
        try {
            val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
            builder.setTitle(getString(R.string.log_out))
            builder.setMessage(getString(R.string.are_you_sure_want_to_log_out))
                .setPositiveButton(getString(R.string.yes)) { dialog, id ->
                    if (isNetworkAvailable) {
                        logout()
                        sendLogoutRequest()
                    } else {
                        showMessage(getString(R.string.no_internet))
                    }
                }
                .setNegativeButton(getString(R.string.no)) { dialog, id ->
                    dialog.dismiss()
                }

            alertDialog = builder.create()
            alertDialog?.show()
        } catch (e: Exception) {
            // Ignored: the dialog is simply not shown
        }
    }



    override fun onMapInitialized() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor("#000000")
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle("Find My Vehicle")

        setupMap()

        // This must exist before onResume calls schedulePolling. Otherwise the safe call drops the
        // interval's Disposable and onPause could not stop it.
        disposables2 = CompositeDisposable()


        binding.btnLogout.setOnClickListener { showLogoutDialog() }



    }


    override fun onResume() {
        super.onResume()
        if (intent != null) {
            // Read again on every resume, so each new interval uses the intent's current
            // VehicleId.
            vehicleId = intent.getStringExtra("VehicleId")

            // Schedule polling/API fetch every 30 seconds
           schedulePolling(30000, vehicleId)
        }




    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this keeps normally at most one interval running. For example,
        // resume, pause and resume again gives one live interval, not two.
        stopPolling()
    }


    /**
     * Without a network, polling is left true, so every tick retries and shows the no-internet
     * notice again.
     */
    fun fetchTooltipData(mVehicleid: String?) {
        if (isNetworkAvailable) {
            polling = false
            vtsService.getToolTipDataFindVehicle(
                "getToolTipData",
                prefs.getUserId(),
                mVehicleid,
                "VTS",
                "FindMyVehicleDetail",
                MapSettings.getDeviceName(),
                true
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<TooltipItem>>> {
                    // The request's Disposable is not added to disposables2. A fetch already under
                    // way when onPause runs still completes and draws.
                    override fun onSubscribe(d: Disposable) {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun onNext(t: ApiResponse<ArrayList<TooltipItem>>) {
                        polling = true
                        // A null or empty data list draws nothing and leaves the previous marker
                        // in place. With several items, each draw replaces the last, so only the
                        // final item's marker remains and the camera ends on it.
                        val response = t.data
                        response?.forEach {
                            drawTooltip(it)

                        }


                    }

                    override fun onError(e: Throwable) {
                        // Resetting the flag here lets the next tick retry after a failure.
                        polling = true
                        e.message?.let { Log.e("FindMyVehicleDetail", it) }
                    }

                    override fun onComplete() {

                    }
                })
        } else {
            showNoInternet()
        }
    }


    private fun schedulePolling(intervalMillis: Int,mVehicleid: String?) {
        // Initial delay 0 means the first fetch happens at subscription. With 30000 ms, fetches
        // are then attempted at 30 s, 60 s and so on, each skipped if the previous request has not
        // finished.
        Observable.interval(
            0,
            intervalMillis.toLong(),
            TimeUnit.MILLISECONDS
        )  // Emit immediately, then every intervalMillis
            .subscribeOn(Schedulers.io())  // Subscribe on a background thread
            .observeOn(AndroidSchedulers.mainThread())  // Observe on Android Main Thread
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposables2?.add(d)  // Store disposable to dispose later
                }

                // The tick count is not used. Each tick only triggers a fetch when no request is
                // outstanding.
                override fun onNext(tick: Long) {
                    if (polling){
                        fetchTooltipData(mVehicleid)
                    }


                }

                override fun onError(e: Throwable) {
                    Log.d("start", "listsize " + e.message)
                }

                override fun onComplete() {
                    Log.e("TIME", "Call : onComplete")
                }
            })
    }

    private fun stopPolling() {
        // Cleared, not disposed: onResume polls again through the same container
        disposables2?.clear()
    }

    /**
     * Removes the previous marker, adds one for this item and recenters the camera on its
     * coordinates.
     */
    private fun drawTooltip(responseItem: TooltipItem) {
        // Remove previous tooltip marker
        tooltipMarker?.let { marker ->
            removeOverlay(marker)
        }

        val location = "At ${responseItem.getLOCATION()}"
        val vehicleLatLng = LatLng(responseItem.getLAT(), responseItem.getLON())

        // An anchor of 0.5 and 0.5 centres the icon on the point. The icon is chosen from the
        // vehicle type and status, and it is rotated by the item's angle.
        tooltipMarker = addInfoMarker(
            location = location,
            type = "",
            dateTime = "",
            latLng = vehicleLatLng,
            imageId = markerIcons.getVehicleIconRes(
                responseItem.getVEHICLETYPE(),
                responseItem.getVEHICLESTATUS()
            ),
            anchorX = 0.5f,
            anchorY = 0.5f,
            angle = responseItem.getANGLE().toFloat()
        )


        moveCamera(LatLng(responseItem.getLAT(), responseItem.getLON()))
    }
}
