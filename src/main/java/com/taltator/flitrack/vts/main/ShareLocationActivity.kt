/*
 * Builds the form, loads the user's vehicles into a checkable list, and on the share button checks
 * the form and passes the request to MainViewModel. It observes that model's shareLocationResult
 * to end or report the request. Vehicle ids live in vehicleIds in the same order as the names in
 * the list adapter, so a checked row's position picks its id. Until loadVehicles has filled the
 * list, every share attempt stops at the selection check.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import api.ApiResponse
import app.common.AppConfig
import app.common.MapSettings
import app.data.ApiResult
import app.data.BaseObserver
import app.login.MainViewModel
import app.ui.BaseActivity
import app.ui.binding.ActivityShareLocationBinding
import app.util.DateUtils.handleFailure
import com.taltator.flitrack.vts.models.VehicleItem
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Shares the live location of the vehicles the user picks (opened from the live map): the receiver gets it by
 * mobile number or email for the time chosen, in minutes or hours (MainViewModel.shareMultipleVehicleLocation).
 */
class ShareLocationActivity : BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate) {

    private lateinit var viewModel: MainViewModel
    /**
     * Ids of the listed vehicles, index for index with the names shown in lvShareVehicle; it is
     * cleared and refilled on each load so the two stay aligned.
     */
    private val vehicleIds = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(getString(R.string.share_location))
        binding.etSenderName.hint = getString(R.string.sender_name)
        binding.etReceiverName.hint = getString(R.string.receiver_name)
        binding.etMobileNumber.hint = getString(R.string.mobile_number)
        binding.etEmail.hint = getString(R.string.email)
        binding.etShareTime.hint = getString(R.string.share_for)

        // The unit's position is the validity_type sent: 0 = minutes, 1 = hours
        binding.spShareUnit.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, arrayOf(getString(R.string.min), getString(R.string.hrs))
        )
        binding.btnShareLocation.setOnClickListener { shareLocation() }

        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Observed for the activity's lifecycle: a Success ends the loader, tells the user and
        // closes the screen. A Failure goes to handleFailure with this screen as its LoadingView,
        // which shows empty text for an IOException and the failure's message otherwise. Any other
        // result is ignored.
        viewModel.shareLocationResult.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    hideProgress()
                    showMessage(getString(R.string.success))
                    finish()
                }

                is ApiResult.Failure<*> -> result.handleFailure(this)
                else -> Unit
            }
        }

        if (isNetworkAvailable()) {
            loadVehicles()
        } else {
            showNoInternet()
        }
    }

    private fun loadVehicles() {
        showLoading()
        vtsService.getVehicles("getAllVehicle", prefs.userId, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<VehicleItem>>) {
                    val names = ArrayList<String>()
                    vehicleIds.clear()
                    // A null data list counts as empty, which leaves an empty list and no ids.
                    for (item in response.data ?: ArrayList()) {
                        names.add(item.vehicleName)
                        vehicleIds.add(item.vehicelId.toString())
                    }
                    binding.lvShareVehicle.adapter =
                        ArrayAdapter(this@ShareLocationActivity, R.layout.lay_live_track_filter, android.R.id.text1, names)
                }
            })
    }

    private fun shareLocation() {
        // Until the vehicles load, the list has no adapter and the selection counts as empty.
        val selectedIds =
            if (binding.lvShareVehicle.adapter == null) "" else MapSettings.getCheckedItems(binding.lvShareVehicle, vehicleIds)
        // Text that is no whole number counts as 0: "abc" or "" gives 0 and is refused below,
        // while " 15 " gives 15.
        val shareTime = binding.etShareTime.text.toString().trim().toIntOrNull() ?: 0
        // The checks run in this order and only the first failing one is reported. Mobile number,
        // email and both names are sent unchecked, even when empty.
        when {
            selectedIds.isEmpty() -> showMessage(getString(R.string.please_select_vehicle))
            shareTime <= 0 -> showMessage(getString(R.string.please_enter_share_time))
            !isNetworkAvailable() -> showNoInternet()
            else -> {
                MapSettings.hideKeyboard(this, binding.etShareTime)
                showLoading()
                viewModel.shareMultipleVehicleLocation(
                    selectedIds,
                    binding.etMobileNumber.text.toString().trim(),
                    binding.etEmail.text.toString().trim(),
                    shareTime,
                    binding.spShareUnit.selectedItemPosition,
                    binding.etSenderName.text.toString().trim(),
                    binding.etReceiverName.text.toString().trim()
                )
            }
        }
    }

    override fun onDestroy() {
        // The live map turns sharing on when it opens this screen
        AppConfig.shareEnabled = false
        super.onDestroy()
    }
}
