/*
 * Lets the user edit an existing GPS device that arrives as a serialized intent extra, then sends
 * the edit to the server and returns the updated item. onCreate fills the form and parses the
 * device's stored port specification into selectedPorts. It then fetches port specifications, time
 * zones and device models; port rows built from the server response take their saved port and
 * tracking values from selectedPorts, matched by property name. Picking another model from the
 * auto-complete stores its id in prefs and reloads the port rows. Attachments are shared through
 * AppConfig: bindDevice seeds them, and onResume and saveGpsDevice read them back.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Spinner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.DefaultItem
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.PortAllocationItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flyinggps.vts.R
import app.adapter.AddDeviceSpinnerAdapter2
import app.adapter.PortAllocationAdapter
import app.data.BaseObserver
import app.ui.binding.EditGpsDeviceBinding
import app.common.AppConfig
import app.common.MapSettings
import app.common.DateFormatter
import app.ui.BaseActivity
import api.ApiResponse
import api.DashboardResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.Calendar
import java.util.Hashtable
import org.json.JSONArray

/**
 * Implements OnItemClickListener for the device model drop-down and TextWatcher with empty
 * callbacks registered on the same field.
 */
class EditGpsDevice : BaseActivity<EditGpsDeviceBinding>(EditGpsDeviceBinding::inflate),
    AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Set once in onCreate from the intent extra and dereferenced with !! throughout, so the
     * screen needs the "GpsDeviceItem" extra. The date picker and model choice change it, and it
     * is returned to the caller after a successful save.
     */
    private var gpsDeviceItem: GpsDeviceItem? = null

    private var spinnerAdapter: AddDeviceSpinnerAdapter2? = null
    private var portAllocationAdapter: PortAllocationAdapter? = null
    /**
     * Rows from the latest getPortSpecification response, cleared before each reload; the port
     * sheet opens only when it is non-empty.
     */
    private var portDataList: ArrayList<PortAllocationItem>? = null
    /**
     * Maps PROPERTYNAME to [PORTALLOCATION, DEVICEPORTSPECIFICATIONID] from the device's saved
     * specification; loadPortSpecification reads it to pre-fill matching rows.
     */
    private var selectedPorts: Hashtable<String?, Array<String?>?>? = null
    private lateinit var bsPort: BottomSheetBehavior<*>
    private var deviceModelAdapter: AddDeviceSpinnerAdapter2? = null
    /**
     * Becomes true once a model is picked from the drop-down and is sent with the save request;
     * nothing sets it back to false.
     */
    private var deviceModelChanged = false
    /**
     * Starts as the device's own model id and is replaced by the picked model's id. The save sends
     * both this value and gpsDeviceItem.deviceModelId, which keeps the original.
     */
    private var deviceModelId = ""
    /**
     * Backs the date picker; bindDevice sets it from the device's installation date when that is
     * non-zero, otherwise it keeps the current time from getInstance.
     */
    private val installationCalendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(getString(R.string.edit_device))

        // The non-null cast throws if the extra is missing.
        gpsDeviceItem = intent.getSerializableExtra("GpsDeviceItem") as GpsDeviceItem
        deviceModelId = gpsDeviceItem!!.deviceModelId


        // The sheet starts hidden and cannot be dragged; PortSheetCallback also snaps any drag
        // back to expanded.
        bsPort = BottomSheetBehavior.from(binding.portAllocation.root)
        bsPort.isHideable = true
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        bsPort.addBottomSheetCallback(PortSheetCallback())
        bsPort.isDraggable = false

        binding.portAllocation.tbPortAllocation.title = getString(R.string.port_specification)
        binding.portAllocation.tbPortAllocation.setNavigationOnClickListener {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        }

        spinnerAdapter = AddDeviceSpinnerAdapter2(this)
        binding.timeZoneSpinner.adapter = spinnerAdapter
        portAllocationAdapter = PortAllocationAdapter(this, true)
        portDataList = ArrayList()
        selectedPorts = Hashtable()
        binding.portAllocation.rvPortAllocation.adapter = portAllocationAdapter

        bindDevice()
        // Must run before loadPortSpecification, whose response reads selectedPorts. For example,
        // [{"PROPERTYNAME":"Ignition","PORTALLOCATION":"3","DEVICEPORTSPECIFICATIONID":"17"}]
        // gives selectedPorts["Ignition"] = ["3","17"] and a port count of 1. A parse error or
        // missing key is printed, and the count is not set.
        try {
            val portArray = JSONArray(gpsDeviceItem!!.portSpecification)
            for (j in 0 until portArray.length()) {
                val jsonObject = portArray.getJSONObject(j)
                val portName = jsonObject.getString("PROPERTYNAME")
                val portNumber = jsonObject.getString("PORTALLOCATION")
                val portLocation = jsonObject.getString("DEVICEPORTSPECIFICATIONID")
                selectedPorts!![portName] = arrayOf(portNumber, portLocation)
            }
            setPortCount(portArray.length())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isNetworkAvailable) {
            Log.e("TAG", "gpsid onCreate: " + gpsDeviceItem!!.deviceModelId)
            // A model id stored in prefs.gpsId by an earlier drop-down pick takes precedence over
            // the device's own model; an empty string means none is stored.
            loadPortSpecification(if (prefs.gpsId != "") prefs.gpsId else deviceModelId)
            loadTimeZones()
        } else {
            showNoInternet()
        }

        // Hiding also fires PortSheetCallback, which recounts as well, so both paths show the
        // adapter's count of changed ports.
        binding.portAllocation.imgSelectPort.setOnClickListener {
            bsPort.peekHeight = 0
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
            portAllocationAdapter!!.countChangedPorts()
                .let { setPortCount(it) }
        }

        // Until the port rows load, tapping shows a message instead of opening the sheet.
        binding.portView.setOnClickListener {
            if (portDataList!!.isNotEmpty()) {
                bsPort.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                showMessage(getString(R.string.device_model_data_not_available))
            }
        }

        binding.documentView.setOnClickListener { openDocuments() }

        deviceModelAdapter = AddDeviceSpinnerAdapter2(this)
        binding.deviceModel.threshold = 1
        binding.deviceModel.setAdapter(deviceModelAdapter)
        binding.deviceModel.setDropDownBackgroundResource(R.color.colorSettingBg)
        binding.deviceModel.addTextChangedListener(this)
        binding.deviceModel.onItemClickListener = this

        // Load the device models; touching the field opens the drop-down
        loadGpsDeviceModel()
        // Returning false lets the field handle the touch itself too, so typing and cursor
        // placement keep working after the drop-down opens.
        binding.deviceModel.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
                binding.deviceModel.showDropDown()
                binding.deviceModel.requestFocus()
            }
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {

                // Vehicle number, vehicle name, IMEI and SIM are checked in that order; the first
                // empty one stops the save.
                if (!MapSettings.validateNotEmpty(binding.vehicleNumber, getString(R.string.enter_vehicle_number), binding.portAllocation.tbPortAllocation))
                    return super.onOptionsItemSelected(item)

                if (!MapSettings.validateNotEmpty(binding.vehicleName, getString(R.string.enter_vehicle_name), binding.portAllocation.tbPortAllocation))
                    return super.onOptionsItemSelected(item)

                if (!MapSettings.validateNotEmpty(binding.imei, getString(R.string.enter_imei_number), binding.portAllocation.tbPortAllocation))
                    return super.onOptionsItemSelected(item)

                if (!MapSettings.validateNotEmpty(binding.simNumber, getString(R.string.enter_valid_sim_number), binding.portAllocation.tbPortAllocation))
                    return super.onOptionsItemSelected(item)

                // Blocks only when the date is mandatory and exactly 0; a null date passes this
                // check.
                if (gpsDeviceItem?.installationDateMandatory == true && (gpsDeviceItem?.installationDate?.let {
                        it == 0L
                    } == true)) {
                    showMessage(getString(R.string.select_installation_date))
                    return super.onOptionsItemSelected(item)
                }

                // Trimming with it <= ' ' strips control characters as well as spaces at both
                // ends.
                val vehicleNo = binding.vehicleNumber.text.toString().trim { it <= ' ' }
                val vehicleName = binding.vehicleName.text.toString().trim { it <= ' ' }
                val gpsDeviceName = binding.deviceName.text.toString().trim { it <= ' ' }
                val simNumber = binding.simNumber.text.toString().trim { it <= ' ' }
                val imeiNumber = binding.imei.text.toString().trim { it <= ' ' }

                if (isNetworkAvailable) {
                    saveGpsDevice(vehicleNo, vehicleName, simNumber, imeiNumber, gpsDeviceName)
                } else {
                    showNoInternet()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes an open port sheet first and leaves the screen only when the sheet is
        // hidden.
        if (bsPort.state != BottomSheetBehavior.STATE_HIDDEN) {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        } else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Recounted on each resume, so changes made on the document screen show up. It counts
        // attachments whose isSelected is false, the same set saveGpsDevice keeps as the device's
        // documents.
        val count = AppConfig.getAttachments().count { !it.isSelected }
        binding.documents.text = getString(R.string.documents) + " (" + count + ")"
    }

    private fun bindDevice() {
        binding.deviceName.setText(gpsDeviceItem!!.gpsDeviceName)
        binding.imei.setText(gpsDeviceItem!!.imeiNumber)
        binding.simNumber.setText(gpsDeviceItem!!.simNumber)
        binding.vehicleNumber.setText(gpsDeviceItem!!.vehicleNo)
        binding.vehicleName.setText(gpsDeviceItem!!.vehicleName)
        binding.location.text = gpsDeviceItem!!.location
        binding.deviceModel.setText(gpsDeviceItem!!.deviceModel)
        binding.createdDate.text = gpsDeviceItem!!.createdDate

        // Only an exact empty string hides the expiry panel.
        if (gpsDeviceItem?.expireDate == "") {
            binding.panelExpireDate.visibility = View.GONE
        } else {
            binding.panelExpireDate.visibility = View.VISIBLE
            binding.expireDate.text = gpsDeviceItem!!.expireDate
        }

        // the server's documents are uploaded already: only documents added later still have to be (see saveGpsDevice)
        gpsDeviceItem?.documents?.forEach { it.isSync = true }
        AppConfig.setAttachments(gpsDeviceItem?.documents!!)
        binding.documents.text = getString(R.string.documents) + gpsDeviceItem?.documents?.size

        binding.installationDateLabel.setAsteriskVisible(gpsDeviceItem?.installationDateMandatory ?: false)
        // hasInstall is false only for a date of exactly 0; a null date counts as present, and the
        // calendar then falls back to the current time.
        val hasInstall =
            if (gpsDeviceItem?.installationDate?.let { it == 0L } == true) false else true
        if (hasInstall) {
            installationCalendar.timeInMillis = gpsDeviceItem?.installationDate
                ?: System.currentTimeMillis()
            binding.installationDate.text = MapSettings.formatMillis(
                prefs.dateFormat,
                gpsDeviceItem!!.installationDate
            )
        }
    }

    /**
     * Opens the picker on the calendar's current date. A pick writes the new millis into
     * gpsDeviceItem, so the mandatory-date check and the save request both see it; the time of day
     * stays whatever the calendar already held.
     */
    fun onClickinstallationDate(view: View) {
        val year = installationCalendar[Calendar.YEAR]
        val month = installationCalendar[Calendar.MONTH]
        val day = installationCalendar[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(
            this,
            { _, y, m, d ->
                installationCalendar[Calendar.YEAR] = y
                // Calendar months are zero-based, matching what DatePickerDialog delivers, so m is
                // stored unchanged.
                installationCalendar[Calendar.MONTH] = m
                installationCalendar[Calendar.DAY_OF_MONTH] = d
                gpsDeviceItem?.installationDate = installationCalendar.timeInMillis
                binding.installationDate.text = DateFormatter.format(
                    prefs.dateFormat, installationCalendar.time
                )
            },
            year,
            month,
            day
        )
        // The dialog itself is the positive listener; DatePickerDialog's own click handling passes
        // the chosen date to the set listener above.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), dialog
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), null as DialogInterface.OnClickListener?
        )
        dialog.show()
    }

    /**
     * Every hide recounts the changed ports. Expanding calls setAppBarVisible(true), which hides
     * the app bar, and any drag is forced back to expanded.
     */
    private inner class PortSheetCallback() :
        BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    setAppBarVisible(false)
                    // Runs on each hide, whether from the toolbar's navigation, the confirm image,
                    // back or onItemClick's model reload flow.
                    portAllocationAdapter!!.countChangedPorts()
                        .let { setPortCount(it) }
                }
                BottomSheetBehavior.STATE_EXPANDED -> setAppBarVisible(true)
                BottomSheetBehavior.STATE_DRAGGING -> bsPort.state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun loadGpsDeviceModel() {
        setProgressVisible(true)
        // On a SUCCESS status, the response's data field is turned to a string and parsed by
        // setDeviceModelData. A null body or any other status shows a server error, and an
        // exception in parsing shows a generic message.
        vtsService.getDeviceModel("getGPSDeviceModel", prefs.userId).enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                setProgressVisible(false)
                try {
                    if (response.body() != null) {
                        if (response.body()!!.status == "SUCCESS") {
                            setDeviceModelData(response.body()!!.data.toString())
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                            return
                        }
                    } else {
                        showMessage(getString(R.string.oops_something_wrong_server))
                        return
                    }
                } catch (e: Exception) {
                    showMessage("error")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                setProgressVisible(false)
                showMessage(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    private fun openDocuments() {
        // Fetches the document types for the user and project and caches them in prefs before
        // opening the document screen. The vehicle and company ids are passed there as Ints.
        if (isNetworkAvailable) {
            showLoading()
            val request = JsonObject()
            request.addProperty("user_id", prefs.userId)
            request.addProperty("project_id", prefs.projectId)
            vtsService.getDocumentTypes(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<DefaultItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<DefaultItem>>) {
                        response.data?.let { prefs.setDocumentTypes(it) }
                        startActivity(
                            Intent(this@EditGpsDevice, ObjectDocumentActivity::class.java)
                                .putExtra("vehicleId", gpsDeviceItem?.vehicleId?.toInt())
                                .putExtra("companyId", gpsDeviceItem?.companyId?.toInt())
                        )
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * The parameter shadows the deviceModelId field. Each object in the response becomes one
     * PortAllocationItem. Its choices start with a "select" entry of id 0, followed by one entry
     * per PORTALLOCATIONDATA element. The adapter receives the list only after the loop completes.
     */
    private fun loadPortSpecification(deviceModelId: String) {
        setProgressVisible(true)
        vtsService.getDeviceModel("getPortSpecification", deviceModelId)
            .enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                    setProgressVisible(false)
                    try {
                        if (response.body() != null) {
                            Log.e("TAG", "gpsid no success onResponse: ")
                            if (response.body()!!.status == "SUCCESS") {
                                Log.e("TAG", "gpsid SUCCESS onResponse: ")
                                // The list and the adapter are both cleared, so a reload after a
                                // model change replaces the rows instead of appending to them.
                                if (portDataList!!.size > 0) {
                                    portDataList!!.clear()
                                    portAllocationAdapter!!.clearPortData()
                                }

                                var modelId: Int
                                var modelName: String
                                var keyName: String
                                var portName: String
                                var trackingName: String
                                var alert: Boolean
                                val responseData = response.body()!!.data
                                if (responseData != null) {
                                    val list2 = responseData.size
                                    var list =
                                        0
                                    var propertyObject: JsonObject
                                    var i = list
                                    while (i < list2) {
                                        propertyObject = responseData[i]
                                        modelId = propertyObject["MODELPORTSPECIFICATIONID"].asInt
                                        modelName = propertyObject["PROPERTYNAME"].asString
                                        keyName = propertyObject["PROPERTYCATEGORY"].asString
                                        portName = ""
                                        trackingName = portName
                                        alert = false
                                        // For a saved entry like "Ignition" mapped to ["3","17"],
                                        // the row gets port "3", tracking "17" and alert true.
                                        // Properties with no saved entry keep empty strings and
                                        // alert false.
                                        if (selectedPorts!!.containsKey(modelName)) {
                                            val values = selectedPorts!![modelName]
                                            portName =
                                                if (values?.get(0) == null) "" else values[0]!!
                                            val trackingValues = selectedPorts!![modelName]
                                            trackingName =
                                                if (trackingValues?.get(1) == null) "" else trackingValues[1]!!
                                            alert = true
                                        }
                                        val portSpinnerList =
                                            ArrayList<AddDeviceSpinnerItem>()
                                        var portAllocationItem =
                                            AddDeviceSpinnerItem(0, resources.getString(R.string.select))
                                        portSpinnerList.add(portAllocationItem)
                                        // A missing key or wrong JSON type throws here and is
                                        // caught below, so that response leaves the adapter as it
                                        // was after the clear.
                                        val portAllocationData = propertyObject["PORTALLOCATIONDATA"].asJsonArray
                                        val portSize = portAllocationData.size()
                                        for (p in 0 until portSize) {
                                            val port = portAllocationData[p].asJsonObject
                                            portAllocationItem = AddDeviceSpinnerItem(port["PORTALLOCATIONID"].asInt, port["PORTNAME"].asString)
                                            portSpinnerList.add(portAllocationItem)
                                        }
                                        portDataList!!.add(
                                            PortAllocationItem(
                                                alert, trackingName,
                                               modelId, modelName,
                                                keyName, portSpinnerList, portName
                                            )
                                        )
                                        i++
                                    }
                                }
                                portAllocationAdapter!!.setPortData(portDataList!!)
                                Log.e("TAG", "gpsid onResponse: ")
                            } else {
                                showMessage(getString(R.string.oops_something_wrong_server))
                            }
                        } else {
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    setProgressVisible(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            })
    }

    private fun loadTimeZones() {
        if (isNetworkAvailable) {
            vtsService.getTimeZonesNew("getTimeZoneData")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ArrayList<TimeZoneBean>>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        showServerError()
                    }
                    override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                        // Each time zone becomes a spinner item with timezoneValue as its id. The
                        // items are set on the adapter before the device's zone is selected, so
                        // selectSpinnerItem can find it; an empty or null list leaves the spinner
                        // untouched.
                        if (response.isSuccess) {
                            val deviceModelList = ArrayList<AddDeviceSpinnerItem>()
                            response.data?.let { data ->
                                if (data.size > 0) {
                                    for (item: TimeZoneBean in data) {
                                        val addDeviceSpinnerItem1 = AddDeviceSpinnerItem(item.timezoneValue, item.timezoneName)
                                        deviceModelList.add(addDeviceSpinnerItem1)
                                    }
                                    spinnerAdapter!!.replaceItems(deviceModelList)
                                    selectSpinnerItem(binding.timeZoneSpinner, gpsDeviceItem!!.timeZone)
                                }
                            }
                        } else {
                            showServerError()
                        }
                    }
                })
        } else {
            showToast(getString(R.string.no_internet))
        }
    }

    // Selects the spinner entry whose id equals the given value
    private fun selectSpinnerItem(spinner: Spinner?, value: String) {
        // Integer.valueOf throws NumberFormatException for a non-numeric value; if no id matches,
        // the selection is left as it was.
        val adapter = spinner!!.adapter as AddDeviceSpinnerAdapter2
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i).id == Integer.valueOf(value)) {
                spinner.setSelection(i)
                break
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // When offline, the chosen text is cleared, so the field does not show a model whose ports
        // were never loaded.
        if (isNetworkAvailable) {
            deviceModelChanged = true
            val deviceModelItem =
                deviceModelAdapter!!.getItem(position)
            deviceModelId = deviceModelItem!!.id.toString()
            deviceModelItem.name

            gpsDeviceItem?.deviceModel = deviceModelItem.name
            binding.deviceModel.setText(deviceModelItem.name)
            // Resets the count to 0 because the rows are about to be rebuilt for the new model.
            setPortCount(0)
            // Storing the id in prefs makes the next onCreate of this screen load ports for this
            // model instead of the device's saved one.
            prefs.setGpsId(deviceModelId)
            deviceModelId = prefs.gpsId

            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.deviceModel.windowToken, 0)
            loadPortSpecification(deviceModelId)
        } else {
            binding.deviceModel.setText(null as String?)
            showNoInternet()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){ }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    private fun setDeviceModelData(data: String?) {
        if (data != null) {
            // The adapter is cleared before parsing. Each object needs an int DEVICEMODELID and a
            // string DEVICEMODEL; any bad entry abandons the whole list and leaves the adapter
            // empty.
            deviceModelAdapter!!.clear()
            val deviceModelList = ArrayList<AddDeviceSpinnerItem>()
            try {
                val jsonArray = JSONArray(data)
                deviceModelList.clear()
                Log.e("TAG", "gpsid setDeviceModelData: " + jsonArray.length())
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val spinnerItem = AddDeviceSpinnerItem(
                        jsonObject.getInt("DEVICEMODELID"),
                        jsonObject.getString("DEVICEMODEL")
                    )
                    deviceModelList.add(spinnerItem)
                }
                deviceModelAdapter!!.replaceItems(deviceModelList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveGpsDevice(vehicleNo: String, vehicleName: String, simNumber: String, imeiNumber: String, deviceName: String) {
        // The time zone sent is the id of the spinner's selected item, which is the timezoneValue
        // set in loadTimeZones.
        val timeZone = spinnerAdapter!!.getItem(binding.timeZoneSpinner.selectedItemPosition).id.toString()
        setProgressVisible(false)
        // Ids of attachments marked selected are joined with commas, so ids 4 and 9 give "4,9".
        // The full attachment list is also serialised with Gson and sent as docsJsonObj.
        val selected = AppConfig.getAttachments().filter { it.isSelected }.map { it.attachmentId }
        val selectedDocIds = ArrayList<Int?>(selected).joinToString(",")
        val docsJsonObj = Gson().toJson(AppConfig.getAttachments()).toString()
        // The blocking update call runs on the IO dispatcher; every UI update switches back to
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = vtsService.updateVehicle(
                        "editGPSDevice", vehicleNo, vehicleName,
                        prefs.reSellerId, prefs.userId, gpsDeviceItem!!.gpsDeviceId,
                        gpsDeviceItem!!.companyId, gpsDeviceItem!!.locationId, deviceName,
                        simNumber, imeiNumber, gpsDeviceItem!!.deviceModelId,
                        gpsDeviceItem!!.vehicleId, prefs.userName, portAllocationAdapter!!.toPortDataJson(),
                        timeZone, gpsDeviceItem!!.installationDate, "Update", "1131",
                        "Detail", gpsDeviceItem!!.gpsDeviceId, prefs.subAction,
                        selectedDocIds, docsJsonObj, deviceModelId, deviceModelChanged)

                    if (!response.isSuccess){
                        withContext(Dispatchers.Main){
                            setProgressVisible(false)
                            showMessage(getString(R.string.oops_something_wrong_server))
                        }
                    } else {
                        // The trimmed form values and the adapter's port JSON are copied into the
                        // item, so the returned extra matches what was saved. Unselected
                        // attachments become its documents.
                        gpsDeviceItem?.let { item ->
                            item.vehicleNo = vehicleNo
                            item.vehicleName = vehicleName
                            item.gpsDeviceName = deviceName
                            item.simNumber = simNumber
                            item.imeiNumber = imeiNumber
                            item.timeZone = timeZone
                            item.portSpecification = portAllocationAdapter!!.toPortJsonArray()
                            item.documents = AppConfig.getAttachments().filter { !it.isSelected }
                                .toCollection(ArrayList<AttachmentItem>())
                            // Every attachment is stamped with the device's vehicle id before the
                            // local insert.
                            for (d in AppConfig.getAttachments()) {
                                d.vehicleId = item.vehicleId.toInt()
                            }
                            // Only attachments that are neither synced nor selected are inserted
                            // into the local database. bindDevice marks the server's documents as
                            // synced, so those are never inserted here.
                            if (AppConfig.getAttachments().isNotEmpty()) {
                                val selectedDocs = ArrayList<AttachmentItem>(AppConfig.getAttachments()
                                    .filter { !it.isSync && !it.isSelected }.toCollection(ArrayList<AttachmentItem>()))
                                getDatabase().attachmentDao.insertAll(selectedDocs)
                            }
                            withContext(Dispatchers.Main){
                                // EditGpsDeviceOverview shows the saved device and tells the list to reload
                                setResult(RESULT_OK, Intent().putExtra("data", item))
                                finish()
                            }
                        }
                    }
                }catch (e:Exception){
                    withContext(Dispatchers.Main){
                        e.printStackTrace()
                    }
                }
                // Runs after success, failure and a caught exception alike, so the progress
                // indicator is always cleared.
                withContext(Dispatchers.Main){
                    setProgressVisible(false)
                }

        }
    }
    private fun setPortCount(count: Int) {
        // The count is shown on the port button's label.
        binding.btnPort.text = count.toString()
    }

    // Passing true hides the app bar (used while the port sheet is expanded)
    private fun setAppBarVisible(visible: Boolean) {
        binding.appBarLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
