/*
 * Shows a read-only summary of one GPS device and lets a user with modify rights open the edit
 * screen. The device arrives as a serializable intent extra. setupViews attaches an
 * AddDeviceAdapter to the recycler view and calls loadTimeZones. loadTimeZones fetches the
 * server's time zone list off the main thread, finds the zone name matching the device's zone
 * value, and then has showDeviceDetails rebuild the adapter's rows. When the edit screen returns
 * RESULT_OK with an updated device, the held item is replaced and the same load-then-show path
 * runs again.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AddDeviceAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseActivity
import api.ApiResponse
import app.ui.binding.EditGpsDeviceOverviewBinding
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

class EditGpsDeviceOverview : BaseActivity<EditGpsDeviceOverviewBinding>(EditGpsDeviceOverviewBinding::inflate) {
    /**
     * Held device, replaced by the edit result and read by showDeviceDetails and by the edit menu
     * action.
     */
    private var gpsDeviceItem: GpsDeviceItem? = null

    private lateinit var adapter: AddDeviceAdapter
    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the activity result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                setResult(Activity.RESULT_OK)
                gpsDeviceItem = data.getSerializableExtra("data") as GpsDeviceItem
                loadTimeZones()
            }
        }
    }

    private fun setupViews() {
        initToolbar()
        gpsDeviceItem = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem
        adapter = AddDeviceAdapter()
        binding.rvEditGpsDevice.layoutManager = LinearLayoutManager(this)
        binding.rvEditGpsDevice.adapter = adapter
        loadTimeZones()
    }

    private fun loadTimeZones() {
        // load the time zones and then determine which zone to use based on this zoneID
        var zoneID = ""
        // zoneID is local and captured by the observer: the success handler writes the matched
        // name into it and the error and completion handlers read it, so it stays empty when
        // nothing matched or the request failed.
        if (isNetworkAvailable) {
            showLoading()
            // The request runs on the IO scheduler and callbacks are delivered on the main thread,
            // because they update views.
            vtsService.getTimeZones("getTimeZoneData").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<TimeZoneBean>>>(this@EditGpsDeviceOverview) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        showGenericError()
                        // Rows are still drawn after a failure, with an empty time zone.
                        showDeviceDetails(zoneID)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        showDeviceDetails(zoneID)
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>?) {
                        response?.apply {
                            if (isSuccess) {
                                val zones = data
                                // A successful response without data counts as an error, and
                                // zoneID stays empty.
                                if (zones == null) {
                                    showGenericError()
                                    return
                                }
                                if (zones.isNotEmpty()) { // find the zone ID
                                    gpsDeviceItem?.let { item ->
                                        for (zone in zones) {
                                            // The first zone whose value, as text, equals the
                                            // device's timeZone ignoring case gives the name. For
                                            // example, if the third zone's value matches, that
                                            // zone's name is used and later zones are not checked.
                                            if (zone.timezoneValue.toString().equals(item.timeZone, ignoreCase = true)) {
                                                zoneID = zone.timezoneName
                                                break
                                            }
                                        }
                                    }
                                }
                            } else {
                                showGenericError()
                            }
                        } ?: showGenericError()
                    }
                })
        } else {
            // When offline, details are shown at once with no zone name, then the user is told.
            showDeviceDetails(zoneID)
            showToast(getString(R.string.no_internet))
        }
    }

    /**
     * Rebuilds the whole row list from the held item on every call and does nothing when no item
     * is held. portSpecification must parse as JSON array text, and its row shows only the entry
     * count, so three port objects show as "3".
     */
    private fun showDeviceDetails(zoneID: String) {
        gpsDeviceItem?.let { item ->
            val portObject = JSONArray(item.portSpecification)
            setActionBarSubtitle(item.vehicleNo)

            val deviceItemList = ArrayList<AddDeviceSpinnerItem>()
            deviceItemList.add(AddDeviceSpinnerItem(R.string.company, item.company))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.branch, item.location))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.vehicle_number, item.vehicleNo))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.vehicle_name, item.vehicleName))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.sim_number, item.simNumber))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.imei_number, item.imeiNumber))
            deviceItemList.add(AddDeviceSpinnerItem(R.string.device_model, item.deviceModel))
            // Shows the name matched in loadTimeZones, or an empty string.
            deviceItemList.add(AddDeviceSpinnerItem(R.string.device_timezone, zoneID))
            deviceItemList.add(
                AddDeviceSpinnerItem(
                    R.string.port_specification, portObject.length().toString()
                )
            )
            deviceItemList.add(AddDeviceSpinnerItem(R.string.created_date, item.createdDate))
            // A nonzero installation date is formatted with the user's date format preference.
            deviceItemList.add(
                AddDeviceSpinnerItem(
                    R.string.installation_date,
                    // a zero installation date means none was set
                    if (item.installationDate == 0L) "--" else MapSettings.formatMillis(
                        prefs.getDateFormat(), item.installationDate
                    )
                )
            )
            deviceItemList.add(
                AddDeviceSpinnerItem(
                    R.string.activate_date,
                    item.activationDate
                )
            )
            // Only the number of attached documents is shown, not the documents themselves.
            deviceItemList.add(
                AddDeviceSpinnerItem(
                    R.string.document,
                    item.documents.size.toString() + ""
                )
            )
            adapter.setItems(deviceItemList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit, menu)
        // The edit action is visible only when the screen rights for this fixed screen id allow
        // modifying.
        menu.findItem(R.id.menu_edit)
            .setVisible(MapSettings(this).getScreenRights(1137.toString().toInt()).isModify)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // On teardown, empties the shared AppConfig.activities collection and releases the result
        // launcher.
        AppConfig.activities.clear()
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edit opens EditGpsDevice with the current item through the launcher, so its result comes
        // back to the callback above; when offline only a notice is shown. Every item is still
        // passed to the superclass.
        if (item.itemId == R.id.menu_edit) if (isNetworkAvailable) {
            val intent = Intent(this, EditGpsDevice::class.java)
            intent.putExtra("GpsDeviceItem", gpsDeviceItem)
            resultLauncher.launch(intent)
        } else {
            showNoInternet()
        }
        return super.onOptionsItemSelected(item)
    }
}
