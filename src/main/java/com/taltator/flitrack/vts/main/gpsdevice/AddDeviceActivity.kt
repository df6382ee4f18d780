/*
 * Collects the form and sends it as one addVehicle request. Resellers, device models and time
 * zones load when the screen opens. Choosing a reseller loads its companies, and choosing a
 * company loads its branches. Picking a device model loads its ports into portDataList and the
 * bottom sheet's adapter, and closing the sheet writes the number of changed ports into the label.
 * saveDevice reads the chosen items by spinner position, along with the picked dates and the
 * adapter's port JSON, calls the server off the main thread and finishes with RESULT_OK on
 * success.
 */
package com.taltator.flitrack.vts.main.gpsdevice

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import api.ApiResponse
import api.DashboardResponse
import app.adapter.AddDeviceSpinnerAdapter2
import app.adapter.PortAllocationAdapter
import app.common.DateFormatter
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseActivity
import app.ui.binding.AddDeviceBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flitrack.vts.models.CompanyItem
import com.taltator.flitrack.vts.models.PortAllocationItem
import com.taltator.flitrack.vts.models.TimeZoneBean
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

/**
 * Adds a vehicle with its GPS device (reseller, company, branch, vehicle, SIM, IMEI, device model and its ports,
 * time zone, expiry and installation dates) with addVehicle. Opened from GpsDeviceOverviewFragment, which reloads
 * its list when this screen ends with RESULT_OK.
 */
class AddDeviceActivity : BaseActivity<AddDeviceBinding>(AddDeviceBinding::inflate),
    AdapterView.OnItemClickListener {

    /**
     * The port sheet starts hidden and cannot be dragged. Only the label opens it, and only its
     * toolbar navigation, imgSelectPort or Back close it.
     */
    private lateinit var bsPort: BottomSheetBehavior<*>
    private lateinit var portAllocationAdapter: PortAllocationAdapter
    private lateinit var deviceModelAdapter: AddDeviceSpinnerAdapter2
    private lateinit var resellerAdapter: AddDeviceSpinnerAdapter2
    private lateinit var companyAdapter: AddDeviceSpinnerAdapter2
    private lateinit var branchAdapter: AddDeviceSpinnerAdapter2
    private lateinit var timeZoneAdapter: AddDeviceSpinnerAdapter2
    /**
     * Ports of the device model last loaded; the label opens the sheet only while this list holds
     * rows.
     */
    private val portDataList = ArrayList<PortAllocationItem>()
    /**
     * 0 means no model is chosen and blocks saving. It is set only by picking a dropdown row, so
     * text typed into the field alone leaves it as it was.
     */
    private var deviceModelId = 0
    /**
     * The picked expiry date, already formatted with prefs.dateFormat. It stays empty, and is sent
     * empty, when no date is picked.
     */
    private var expireDate = ""
    /**
     * The picked installation date in epoch milliseconds, or null when none was picked; its label
     * shows no asterisk.
     */
    private var installationDate: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        setActionBarSubtitle(getString(R.string.add_device))

        bsPort = BottomSheetBehavior.from(binding.portAllocation.root)
        bsPort.isHideable = true
        bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        bsPort.isDraggable = false
        bsPort.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.appBarLayout.visibility = View.VISIBLE
                        // Closing the sheet refreshes the label with the number of ports the
                        // adapter reports as changed.
                        setPortCount(portAllocationAdapter.countChangedPorts())
                    }
                    // While the sheet is expanded the app bar is hidden; it is shown again when
                    // the sheet is hidden.
                    BottomSheetBehavior.STATE_EXPANDED -> binding.appBarLayout.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.portAllocation.tbPortAllocation.title = getString(R.string.port_specification)
        binding.portAllocation.tbPortAllocation.setNavigationOnClickListener {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.portAllocation.imgSelectPort.setOnClickListener {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        }
        portAllocationAdapter = PortAllocationAdapter(this, false)
        binding.portAllocation.rvPortAllocation.adapter = portAllocationAdapter
        binding.portAllocationLabel.setOnClickListener {
            if (portDataList.isNotEmpty()) {
                bsPort.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                showMessage(getString(R.string.device_model_data_not_available))
            }
        }
        // The label reads "(0)" until a model's ports have been edited and the sheet closed.
        setPortCount(0)

        resellerAdapter = AddDeviceSpinnerAdapter2(this)
        binding.resellerSpinner.adapter = resellerAdapter
        // Selection drives a chain: a reseller selection reloads companies, whose selection
        // reloads branches, and both loads take the reseller id from selectedResellerId.
        binding.resellerSpinner.onItemSelectedListener = SelectionListener { loadCompanies() }
        companyAdapter = AddDeviceSpinnerAdapter2(this)
        binding.companySpinner.adapter = companyAdapter
        binding.companySpinner.onItemSelectedListener = SelectionListener { loadBranches() }
        branchAdapter = AddDeviceSpinnerAdapter2(this)
        binding.branchSpinner.adapter = branchAdapter
        timeZoneAdapter = AddDeviceSpinnerAdapter2(this)
        binding.timeZoneSpinner.adapter = timeZoneAdapter

        deviceModelAdapter = AddDeviceSpinnerAdapter2(this)
        // Suggestions start filtering from the first character typed.
        binding.deviceModel.threshold = 1
        binding.deviceModel.setAdapter(deviceModelAdapter)
        binding.deviceModel.setDropDownBackgroundResource(R.color.colorSettingBg)
        binding.deviceModel.onItemClickListener = this
        // On finger up the whole list drops down and the field takes focus. Returning false lets
        // the field still handle the touch itself.
        binding.deviceModel.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                view.performClick()
                binding.deviceModel.showDropDown()
                binding.deviceModel.requestFocus()
            }
            false
        }

        binding.installationDateLabel.setAsteriskVisible(false)
        binding.expireDate.setOnClickListener {
            pickDate(binding.expireDate) { calendar ->
                expireDate = DateFormatter.format(prefs.dateFormat, calendar.time)
            }
        }
        binding.installationDate.setOnClickListener {
            pickDate(binding.installationDate) { calendar -> installationDate = calendar.timeInMillis }
        }

        // The three lookups run side by side. Companies and branches come from the reseller and
        // company spinners, not from here.
        if (isNetworkAvailable) {
            loadResellers()
            loadGpsDeviceModel()
            loadTimeZones()
        } else {
            showNoInternet()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            saveDevice()
        }
        // The base class still receives every item, save included.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back closes a sheet that is in any state but hidden, and leaves the screen only once the
        // sheet is hidden.
        if (bsPort.state != BottomSheetBehavior.STATE_HIDDEN) {
            bsPort.state = BottomSheetBehavior.STATE_HIDDEN
        } else super.onBackPressed()
    }

    // Calls back with the one action of a spinner: an item was chosen
    private class SelectionListener(private val onSelected: () -> Unit) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected()
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun pickDate(field: TextView, onPicked: (Calendar) -> Unit) {
        // The calendar starts at the current date and time. set(y, m, d) keeps the time of day,
        // and m is 0-based, so 5 March arrives as m = 2.
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, y, m, d ->
                calendar.set(y, m, d)
                // onPicked runs before the field shows the date, and both use the same calendar.
                onPicked(calendar)
                field.text = DateFormatter.format(prefs.dateFormat, calendar.time)
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    // Fills an adapter from the rows of a DashboardResponse (an id field and a name field)
    private fun rowsCallback(adapter: AddDeviceSpinnerAdapter2, idKey: String, nameKey: String) =
        object : Callback<DashboardResponse> {
            // Each row must hold idKey as a number and nameKey as text. A null data list gives an
            // empty list that still replaces the adapter's items. A failed request or a status
            // other than "SUCCESS" leaves the adapter's items as they were.
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                // The loader is turned off first on every path, also for loadGpsDeviceModel, which
                // never turned it on.
                setProgressVisible(false)
                val body = response.body()
                if (body == null || body.status != "SUCCESS") {
                    showMessage(getString(R.string.oops_something_wrong_server))
                    return
                }
                val items = ArrayList<AddDeviceSpinnerItem>()
                body.data?.forEach { row: JsonObject ->
                    items.add(AddDeviceSpinnerItem(row[idKey].asInt, row[nameKey].asString))
                }
                adapter.replaceItems(items)
            }

            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                setProgressVisible(false)
                showMessage(getString(R.string.oops_something_wrong_server))
            }
        }

    private fun loadResellers() {
        setProgressVisible(true)
        // The reseller spinner is filled from the rows getResellerDetails returns for the reseller
        // id in prefs.
        vtsService.getResellerDetails("getResellerDetails", prefs.reSellerId)
            .enqueue(rowsCallback(resellerAdapter, "RESELLERID", "RESELLERNAME"))
    }

    /**
     * Before resellers load, or when none came back, this falls back to the reseller id in prefs.
     * For example, with an empty reseller list the companies are still requested for
     * prefs.reSellerId.
     */
    private fun selectedResellerId(): String =
        if (resellerAdapter.count > 0) {
            resellerAdapter.getItem(binding.resellerSpinner.selectedItemPosition).id.toString()
        } else prefs.reSellerId

    private fun loadCompanies() {
        // Unlike the other loads, this one shows no progress itself. Its rows map companyId and
        // companyName into the spinner.
        vtsService.getCompanies("getCompany", prefs.userId, selectedResellerId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<CompanyItem>>) {
                    val items = ArrayList<AddDeviceSpinnerItem>()
                    response.data?.forEach { items.add(AddDeviceSpinnerItem(it.companyId, it.companyName)) }
                    companyAdapter.replaceItems(items)
                }
            })
    }

    private fun loadBranches() {
        // Without companies there is no selected id to ask for, so the branches keep their
        // previous items.
        if (companyAdapter.count == 0) return
        val companyId = companyAdapter.getItem(binding.companySpinner.selectedItemPosition).id
        setProgressVisible(true)
        vtsService.getResellerCompanyBranches("getResellerCompanyBranches", selectedResellerId(), companyId, 0)
            .enqueue(rowsCallback(branchAdapter, "BRANCHID", "BRANCHNAME"))
    }

    private fun loadTimeZones() {
        vtsService.getTimeZones("getTimeZoneData")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TimeZoneBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TimeZoneBean>>) {
                    val items = ArrayList<AddDeviceSpinnerItem>()
                    // A time zone's id is its timezoneValue, which saveDevice sends as text.
                    response.data?.forEach { items.add(AddDeviceSpinnerItem(it.timezoneValue, it.timezoneName)) }
                    timeZoneAdapter.replaceItems(items)
                }
            })
    }

    private fun loadGpsDeviceModel() {
        // This is the same getDeviceModel call as the port lookup, with another action and the
        // user id in place of a model id.
        vtsService.getDeviceModel("getGPSDeviceModel", prefs.userId)
            .enqueue(rowsCallback(deviceModelAdapter, "DEVICEMODELID", "DEVICEMODEL"))
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row is read from deviceModelAdapter at the clicked position, and its id becomes
        // deviceModelId for saving and for the port lookup.
        val deviceModelItem = deviceModelAdapter.getItem(position)
        deviceModelId = deviceModelItem.id
        binding.deviceModel.setText(deviceModelItem.name)
        // The label drops back to 0 before the new model's ports arrive.
        setPortCount(0)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard that the dropdown's text field opened.
        imm.hideSoftInputFromWindow(binding.deviceModel.windowToken, 0)
        if (isNetworkAvailable) {
            loadPortSpecification(deviceModelId.toString())
        } else {
            showNoInternet()
        }
    }

    // The ports of the chosen device model, each with the device ports it may be allocated to
    private fun loadPortSpecification(deviceModelId: String) {
        setProgressVisible(true)
        vtsService.getDeviceModel("getPortSpecification", deviceModelId).enqueue(object : Callback<DashboardResponse> {
            override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                setProgressVisible(false)
                val body = response.body()
                if (body == null || body.status != "SUCCESS") {
                    showMessage(getString(R.string.oops_something_wrong_server))
                    return
                }
                // The list is rebuilt only on a "SUCCESS" response. A null data list leaves it
                // empty, and the label then refuses to open the sheet.
                portDataList.clear()
                body.data?.forEach { property ->
                    val ports = ArrayList<AddDeviceSpinnerItem>()
                    // Every property's choices start with a "select" row of id 0, ahead of the
                    // ports it can be allocated to.
                    ports.add(AddDeviceSpinnerItem(0, getString(R.string.select)))
                    for (port in property["PORTALLOCATIONDATA"].asJsonArray) {
                        val portObject = port.asJsonObject
                        ports.add(AddDeviceSpinnerItem(portObject["PORTALLOCATIONID"].asInt, portObject["PORTNAME"].asString))
                    }
                    // One PortAllocationItem per property row, carrying its specification id,
                    // name, category and choices; its other fields start as false and empty text.
                    portDataList.add(
                        PortAllocationItem(
                            false, "", property["MODELPORTSPECIFICATIONID"].asInt, property["PROPERTYNAME"].asString,
                            property["PROPERTYCATEGORY"].asString, ports, ""
                        )
                    )
                }
                portAllocationAdapter.setPortData(portDataList)
            }

            override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                setProgressVisible(false)
                showMessage(getString(R.string.oops_something_wrong_server))
            }
        })
    }

    private fun setPortCount(count: Int) {
        // For example, a count of 3 gives the port_specification text followed by " (3)".
        binding.portAllocationLabel.text = getString(R.string.port_specification) + " (" + count + ")"
    }

    private fun saveDevice() {
        val anchor = binding.root
        // Each check stops at the first failure and reports it. Login id, password and mobile
        // number are not checked.
        if (!MapSettings.validateNotEmpty(binding.vehicleNumber, getString(R.string.enter_vehicle_number), anchor)) return
        if (!MapSettings.validateNotEmpty(binding.vehicleName, getString(R.string.enter_vehicle_name), anchor)) return
        if (!MapSettings.validateNotEmpty(binding.imei, getString(R.string.enter_imei_number), anchor)) return
        if (!MapSettings.validateNotEmpty(binding.simNumber, getString(R.string.enter_valid_sim_number), anchor)) return
        if (deviceModelId == 0) {
            MapSettings.showSnackbar(anchor, getString(R.string.select_device_model))
            return
        }
        // A spinner with no rows has no item to read at its position, so saving stops when
        // companies, branches or time zones never loaded.
        if (companyAdapter.count == 0 || branchAdapter.count == 0 || timeZoneAdapter.count == 0) {
            showMessage(getString(R.string.oops_something_wrong_server))
            return
        }
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        // The chosen items are read by spinner position from their adapters; the ids and names of
        // both company and branch are sent.
        val company = companyAdapter.getItem(binding.companySpinner.selectedItemPosition)
        val branch = branchAdapter.getItem(binding.branchSpinner.selectedItemPosition)
        val timeZone = timeZoneAdapter.getItem(binding.timeZoneSpinner.selectedItemPosition).id.toString()
        val vehicleNo = binding.vehicleNumber.text.toString().trim()
        val vehicleName = binding.vehicleName.text.toString().trim()
        val simNumber = binding.simNumber.text.toString().trim()
        val imeiNumber = binding.imei.text.toString().trim()
        // The port allocation is taken from the sheet's adapter as JSON at this moment.
        val portData = portAllocationAdapter.toPortDataJson()
        showLoading()
        // The request runs on an IO thread, and every view change goes back to the main thread
        // through withContext.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // prefs.userId is converted to an Int here. A value that is no number throws
                // inside the try and ends in the server error.
                val response = vtsService.addVehicle(
                    "addVehicle", selectedResellerId(), company.id, company.name, branch.id, branch.name,
                    prefs.userId.toInt(), binding.loginId.text.toString().trim(), binding.password.text.toString(),
                    binding.mobileNumber.text.toString().trim(), 0, prefs.userGroupId,
                    vehicleNo, vehicleName, 0, simNumber, imeiNumber, deviceModelId, prefs.userName,
                    expireDate, portData, timeZone, installationDate,
                    "Add", "1137", "Overview", 0, prefs.subAction
                )
                withContext(Dispatchers.Main) {
                    hideProgress()
                    if (response.isSuccess) {
                        // The result must be set before finish for the opening screen to receive
                        // it.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        // A failed save shows the server's message, or empty text when the server
                        // sent none.
                        showError(response.message ?: "")
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call, or from building its arguments, lands here and is
                // reported as a server error.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    hideProgress()
                    showServerError()
                }
            }
        }
    }
}
