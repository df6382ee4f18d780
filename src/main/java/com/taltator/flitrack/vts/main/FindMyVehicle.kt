/*
 * Lets the user search their vehicles by number and see where a chosen one is. On create it
 * fetches the live-tracking vehicle list, which feeds an autocomplete field. Picking a suggestion
 * records the vehicle id and fetches its tooltip to show the location and time. Both network calls
 * subscribe on the IO scheduler and deliver results on the main thread. Tapping the location text
 * or the detail button opens FindMyVehicleDetail with the selected id. The logout button opens a
 * confirmation dialog that clears local state and returns to LoginActivity before notifying the
 * server.
 */
package com.taltator.flitrack.vts.main

import adapter.VehicleSuggestionAdapter
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.ApiResponse
import com.google.firebase.iid.FirebaseInstanceId
import app.ui.binding.FindMyVehicleBinding
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.flyinggps.vts.R
import app.common.LocaleHelper
import app.common.MapSettings
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ui.BaseActivity
import java.io.IOException

class FindMyVehicle : BaseActivity<FindMyVehicleBinding>(FindMyVehicleBinding::inflate), View.OnClickListener {

    /**
     * Holds the last item from the tooltip response and is used only to build the location text.
     */
    private var tooltipItem: TooltipItem? = null
    private var suggestionAdapter: VehicleSuggestionAdapter? = null
    /**
     * Id of the vehicle picked from the suggestions, passed to the detail screen. It is null until
     * a suggestion is chosen.
     */
    private var selectedVehicleId: String? = null
    /**
     * Kept so performLogout can dismiss the confirmation dialog.
     */
    private var logoutDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor("#000000");
        // This request starts before the adapter is created. The list reaches the adapter only in
        // showVehicleList, which runs when the response is delivered on the main thread.
        loadLiveTrackingData(prefs.getUserId())
        suggestionAdapter = VehicleSuggestionAdapter(this)
        binding.tvLocation.setOnClickListener(this)
        binding.btnDetail.setOnClickListener(this)
        // The picked vehicle is looked up by position in the adapter. The text is replaced with
        // its number and the cursor moved to the end, then its tooltip is requested.
        binding.etSearchVehicle.setOnItemClickListener { parent, view, position, id ->
            val vehicle = suggestionAdapter?.getItem(position) as LiveTrackingVehicleFind
            binding.etSearchVehicle.setText(vehicle.vehicleNumber)
            binding.etSearchVehicle.setSelection(binding.etSearchVehicle.text.length)
            selectedVehicleId = vehicle.vehicleId
            loadTooltipData(vehicle.vehicleId, vehicle.insertedTime)
        }
        binding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }
    }


    /**
     * Hides the spinner shown by loadLiveTrackingData, then attaches the filled adapter. A
     * threshold of 3 means suggestions appear only after three characters are typed.
     */
    private fun showVehicleList(alVehicle: ArrayList<LiveTrackingVehicleFind>) {
        setProgressVisible(false)
        suggestionAdapter?.setVehicleList(alVehicle)
        binding.etSearchVehicle.setAdapter(suggestionAdapter)
        binding.etSearchVehicle.setThreshold(3)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Both tvLocation and btnDetail use this listener without checking the view, so either one
     * opens the detail screen with the current selectedVehicleId.
     */
    override fun onClick(v: View) {
        startActivity(
            Intent(this, FindMyVehicleDetail::class.java).putExtra("VehicleId", selectedVehicleId)
        )
    }

    /**
     * The time argument is not sent to the server; it is only reused in the displayed location
     * text.
     */
    fun loadTooltipData(vehicleId: String, time: String) {
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            vtsService.getToolTipDataFindVehicle(
                "getToolTipData",
                prefs.getUserId(),
                vehicleId,
                "VTS",
                "FindMyVehicle",
                MapSettings.getDeviceName(),
                false
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<ArrayList<TooltipItem>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    @SuppressLint("SetTextI18n")
                    override fun onNext(response: ApiResponse<ArrayList<TooltipItem>>) {
                        setProgressVisible(false)
                        // Each item overwrites tooltipItem and the text, so when there are several
                        // items the last one is shown. For example, two items display the second
                        // item's location.
                        response.getData()?.forEach {
                            tooltipItem = it
                            binding.tvLocation.setText("At " + tooltipItem!!.getLOCATION() + " at " + time)
                            binding.tvLocation.setTextColor(Color.BLUE)
                        }
                        // The detail button is revealed whenever a response arrives, whatever its
                        // data holds.
                        binding.btnDetail.setVisibility(View.VISIBLE)
                    }

                    // A failure only hides the spinner and logs the message, so the previous
                    // location text stays.
                    override fun onError(t: Throwable) {
                        setProgressVisible(false)
                        t.message?.let {
                            Log.e("FindMyVehicleDetail", it)
                        }
                    }

                    override fun onComplete() {

                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Requests the user's vehicle list with fixed query values and feeds it to the autocomplete on
     * success.
     */
    private fun loadLiveTrackingData(userId: String) {
        if (isNetworkAvailable()) {
            setProgressVisible(true)
            vtsService.getLiveTrackingVehicles(
                "getLiveTrackingData",
                userId,
                "Open",
                "2436",
                "Detail",
                0,
                ""
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object :
                    Observer<ApiResponse<ArrayList<LiveTrackingVehicleFind>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: ApiResponse<ArrayList<LiveTrackingVehicleFind>>) {
                        // Only a non-null payload reaches showVehicleList.
                        response.getData()?.let {
                            showVehicleList(it)
                        }
                    }

                    // Unlike loadTooltipData, a failure here also shows the server error message.
                    override fun onError(t: Throwable) {
                        setProgressVisible(false)
                        showServerError()
                        t.message?.let {
                            Log.e("error", it)
                        }
                    }

                    override fun onComplete() {
                    }
                })
        } else
            showNoInternet()
    }

    /**
     * Performs local logout: it resets prefs except settings, clears all notifications, resets the
     * locale to the system language and deletes the Firebase instance ID. The locale and Firebase
     * steps each have their own catch, so an exception there does not stop the move to
     * LoginActivity.
     */
    private fun performLogout() {
        logoutDialog?.dismiss()
        prefs.resetPreservingSettings()
        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.cancelAll()
        try {
            val current = Resources.getSystem().configuration.locale.language
            LocaleHelper().setLocale(this, current)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // deleteInstanceId can throw IOException, which is printed and ignored.
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Finishing this activity keeps it off the back stack behind LoginActivity.
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Sends the logout request asynchronously. Its result goes to FindMyVehicleCallback, and any
     * exception raised while building the call is printed.
     */
    private fun logoutFromServer() {
        try {
            vtsService.registerDevice(
                "doLogout",
                prefs.getImei(),
                "VTS",
                prefs.getFcmToken(),
                "Logout",
                "0",
                "Overview",
                0,
                prefs.getSubAction()
            )
                .enqueue(FindMyVehicleCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows the confirmation dialog. Any exception while doing so is swallowed without
     * logging.
     */
    private fun showLogoutDialog() {
        try {
            val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
            builder.setTitle(getString(R.string.log_out))
            builder.setMessage(getString(R.string.are_you_sure_want_to_log_out))
            builder.setPositiveButton(
                getString(R.string.yes)
            ) { dialogInterface, i ->
                if (isNetworkAvailable()) {
                    performLogout()
                    logoutFromServer()
                } else {
                    showMessage(getString(R.string.no_internet))
                }
            }
            builder.setNegativeButton(
                getString(R.string.no)
            ) { dialog, which -> dialog.dismiss() }
            logoutDialog = builder.create()
            logoutDialog?.show()
        } catch (e: Exception) {

        }
    }
}
