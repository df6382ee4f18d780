package com.taltator.flitrack.vts.main

import aa.g_2
import aa.j_2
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
import java.io.IOException
import java.util.concurrent.TimeUnit

class FindMyVehicleDetail : BaseMapFragment2<FindMyVehicleDetailBinding>(FindMyVehicleDetailBindingFactory) {
    override fun getMapLayoutRes(): Int = R.id.map
    override fun getContainerId(): Int {
        return -1
    }
    private var tooltipMarker: Any? = null
    private var vehicleId: String? = null
    private var alertDialog: AlertDialog? = null
    private var disposables2: da.a_2? = null
    private var polling = true


    private fun sendLogoutRequest() {
        try {
            vtsService.registerDevice("doLogout", prefs.getUserId(), "VTS", prefs.getProjectId(), "Logout", "0", "Overview", 0, prefs.getDeviceToken()).n(SettingsApiCallback())
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }



    private fun logout() {
        alertDialog?.dismiss()
        prefs.clear()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        try {
            val lang: String = Resources.getSystem().getConfiguration().locale.getLanguage()
            LocaleHelper().setLocale(this, lang)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            FirebaseInstanceId.c().a()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        androidx.core.app.a_2.m(this)

        val mainIntent = Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
    }

    private fun showLogoutDialog() {
        try {
            val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
            builder.p(getString(R.string.log_out))
            builder.i(getString(R.string.are_you_sure_want_to_log_out))
                .n(getString(R.string.yes)) { dialog, id ->
                    if (isLocationEnabled) {
                        logout()
                        sendLogoutRequest()
                    } else {
                        showMessage(getString(R.string.no_internet))
                    }
                }
                .k(getString(R.string.no)) { dialog, id ->
                    dialog.dismiss()
                }

            alertDialog = builder.a()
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

        initMap()

        disposables2 = da.a_2()


        binding.btnLogout.setOnClickListener { showLogoutDialog() }



    }


    override fun onResume() {
        super.onResume()
        if (intent != null) {
            vehicleId = intent.getStringExtra("VehicleId")

            // Schedule polling/API fetch every 30 seconds
           schedulePolling(30000, vehicleId)
        }




    }

    override fun onPause() {
        super.onPause()
        stopPolling()
    }


    fun fetchTooltipData(mVehicleid: String?) {
        polling = false
        if (isLocationEnabled) {
            vtsService.getToolTipData(
                "getToolTipData",
                prefs.getAccessKey(),
                mVehicleid,
                "VTS",
                "FindMyVehicleDetail",
                MapSettings.getRequestParam()
            )
                .D(ca.a_2.a())
                .I(ta.a_2.b())
                .b(object : j_2<ApiResponse<ArrayList<TooltipItem>>> {
                    override fun a(d: da.b_2) {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun h(t: ApiResponse<ArrayList<TooltipItem>>) {
                        polling = true
                        val response = t.data
                        response?.forEach {
                            drawTooltip(it)

                        }


                    }

                    override fun c(e: Throwable) {
                        polling = true
                        e.message?.let { Log.e("FindMyVehicleDetail", it) }
                    }

                    override fun d() {

                    }
                })
        } else {
            requestLocationPermission()
        }
    }


    private fun schedulePolling(intervalMillis: Int,mVehicleid: String?) {
        g_2.y(
            0,
            intervalMillis.toLong(),
            TimeUnit.MILLISECONDS
        )  // Emit immediately, then every intervalMillis
            .I(ta.a_2.b())  // Subscribe on a background thread
            .D(ca.a_2.a())  // Observe on Android Main Thread
            .b(object : j_2<Long> {
                override fun a(d: da.b_2) {
                    disposables2?.c(d)  // Store disposable to dispose later
                }

                override fun h(tick: Long) {
                    if (polling){
                        fetchTooltipData(mVehicleid)
                    }


                }

                override fun c(e: Throwable) {
                    Log.d("start", "listsize " + e.message)
                }

                override fun d() {
                    Log.e("TIME", "Call : onComplete")
                }
            })
    }

    private fun stopPolling() {
        disposables2?.d()
    }

    private fun drawTooltip(responseItem: TooltipItem) {
        // Remove previous tooltip marker
        tooltipMarker?.let { marker ->
            removeOverlay(marker)
        }

        val location = "At ${responseItem.getLOCATION()}"
        val vehicleLatLng = LatLng(responseItem.getLAT(), responseItem.getLON())

        tooltipMarker = addLabeledMarker(
            message = location,
            location = vehicleLatLng,
            iconResId = requestHelper.getVehicleIconRes(
                vehicleType =  responseItem.getVEHICLETYPE(),
                vehicleStatus =responseItem.getVEHICLESTATUS()
            ),
            anchorX = 0.5f,
            anchorY = 0.5f,
            rotation = responseItem.getANGLE().toFloat()
        )


        moveCamera(LatLng(responseItem.getLAT(), responseItem.getLON()))
    }
}
