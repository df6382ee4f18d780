/*
 * Shows the user's GPS devices in a searchable list and opens screens to add or edit them. When
 * the view is created it asks the server for project filters, and when that request completes it
 * loads the devices. The device rows are parsed on the main thread into GpsDeviceItem objects in
 * the shared gpsDevices list, which is then handed to the adapter. Add and edit screens return
 * through one launcher, and a RESULT_OK from either reloads the list. Search text filters the
 * adapter by vehicle name and vehicle number.
 */
package app.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter.GpsDeviceAdapter
import app.adapter.ProjectFilterAdapter
import app.adapter.ProjectFilterAdapter.ProjectSelectListener
import app.common.MapSettings
import app.ui.BaseBindingFragment
import app.ui.binding.FragmentGpsDeviceBinding
import api.ApiResponse
import api.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.taltator.flitrack.vts.main.gpsdevice.AddDeviceActivity
import com.taltator.flitrack.vts.main.gpsdevice.EditGpsDeviceOverview
import com.taltator.flitrack.vts.models.GpsDeviceItem
import com.taltator.flitrack.vts.models.ProjectFilterItem
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import com.taltator.flyinggps.vts.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the search box's TextWatcher and as the project list's selection listener.
 */
class GpsDeviceOverviewFragment : BaseBindingFragment<FragmentGpsDeviceBinding>(GpsDeviceBindingFactory),
    TextWatcher, ProjectSelectListener {

    /**
     * Created in onViewCreated; the project response handler and onProjectSelected dereference it
     * with !!, so both rely on the view having been created first.
     */
    private var projectAdapter: ProjectFilterAdapter? = null
    private val gpsDeviceAdapter = GpsDeviceAdapter()
    /**
     * Chooses the argument set loadGpsDevices sends: while true the request carries status "Open",
     * screen id "1137", "Overview" and the helper's sub action; otherwise all four are null.
     */
    private var overviewAllowed = true
    /**
     * Set only when the server returns exactly one project.
     */
    private var selectedProjectId: String? = null
    private var projectSelected = false
    private var filterMenuItem: MenuItem? = null
    /**
     * Records whether the last screen launched through addDeviceLauncher returned RESULT_OK; the
     * edit screen uses that launcher too.
     */
    private var returnedFromAddDevice = false

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val addDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                returnedFromAddDevice = true
                loadGpsDevices()
            } else {
                returnedFromAddDevice = false
            }
        }

    /**
     * Handles the add device action from the toolbar and opens AddDeviceActivity.
     */
    private fun onAddDeviceClicked() {
        if (isConnected()) {
            // The sub action is cleared here and later sent as the session key by loadGpsDevices,
            // so a reload after adding uses an empty one.
            helper.setSubAction("")
            helper.removeSpToken()
            val intent = Intent(requireContext(), AddDeviceActivity::class.java)
            addDeviceLauncher.launch(intent)
        } else {
            showNoInternet()
        }
    }

    /**
     * Clears the list and reloads the GPS device data.
     */
    private fun loadGpsDevices() {
        // The offline check comes before the list is cleared, so existing rows stay visible when
        // there is no connection.
        if (!isConnected()) {
            showNoInternet()
            return
        }
        binding.progressView.visibility = View.VISIBLE
        // Clearing before the request stops stale rows from showing while the new data loads.
        gpsDeviceAdapter.clearItems()
        if (overviewAllowed) {
            fetchGpsDeviceData("Open", "1137", "Overview", helper.getSubAction())
        } else {
            fetchGpsDeviceData(null, null, null, null)
        }
    }

    /**
     * The outer Main launch only starts an IO coroutine that runs the request, and the result is
     * handled in a further Main launch because the views may only be touched there. Exceptions
     * thrown inside the IO block are caught there and only hide the progress view; the outer try
     * only covers starting the coroutine.
     */
    private fun fetchGpsDeviceData(
        status: String?, screenId: String?, connectUserScreen: String?, sessionKey: String?
    ) {
        // Show the loading indicator on the main thread
        binding.progressView.visibility = View.VISIBLE

        try {
            CoroutineScope(Dispatchers.Main).launch {
                // The request runs on the IO dispatcher, the list is built on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val result = apiService.getUserList(
                            "getGpsDeviceData", helper.getUserId(), status, screenId, connectUserScreen, 0,
                            sessionKey
                        )

                        CoroutineScope(Dispatchers.Main).launch {
                            // A fresh load resets the search empty state, so the clear button is
                            // hidden.
                            binding.clearButton.visibility = View.GONE
                            binding.progressView.visibility = View.GONE

                            if (result.isSuccess) {
                                result.data?.let { data ->
                                    // a reload replaces the rows
                                    gpsDevices.clear()
                                    data.forEach { item ->
                                        val gpsDeviceId = item["GPSDEVICEID"].asString
                                        val deviceName = item["DEVICENAME"].asString
                                        val companyId = item["COMPANYID"].asString
                                        val company = item["COMPANY"].asString
                                        val locationId = item["LOCATIONID"].asString
                                        val location = item["LOCATION"].asString
                                        val deviceModel = item["DEVICEMODEL"].asString
                                        val deviceModelId = item["DEVICEMODELID"].asString
                                        val imeiNumber = item["IMEINUMBER"].asString
                                        val vehicleId = item["VEHICLEID"].asString
                                        val vehicleNumber = item["VEHICLENUMBER"].asString
                                        val vehicleName = item["VEHICLENAME"].asString
                                        val simNumber = item["SIMNUMBER"].asString
                                        val createdDate = item["CREATEDDATE"].asString
                                        val activationDate = item["ACTIVATIONDATE"].asString
                                        val statusValue = item["STATUS"].asString
                                        val timeZone = item["TIMEZONE"].asString
                                        val totalPort = item["TOTALPORT"].asString

                                        // EXPIREDATE is optional and defaults to an empty string.
                                        var expireDate = ""
                                        if (item.has("EXPIREDATE")) {
                                            expireDate = item["EXPIREDATE"].asString
                                        }
                                        // Both installation fields are optional and default to
                                        // false and 0L when the key is absent.
                                        val installationDateMandatory =
                                            item.get("installation_date_mandatory")?.asBoolean ?: false
                                        val installationDate = item.get("installation_date")?.asLong ?: 0L
                                        // toString keeps the raw JSON text: a JSON string value A
                                        // becomes "A" with its quotes, and an array stays in
                                        // bracket form.
                                        val portSpecification = item["PORTSPECIFICATION"].toString()
                                        // A missing document key becomes an empty array, so the
                                        // size checks below never see null.
                                        val documentArray = if (item.has("document")) {
                                            item.get("document").asJsonArray
                                        } else {
                                            JsonArray()
                                        }
                                        var documentList = ArrayList<AttachmentItem>()
                                        if (documentArray.size() != 0) {
                                            if (documentArray.size() > 0) {
                                                // The type token carries the generic element type
                                                // AttachmentItem to Gson; only non-empty arrays are
                                                // parsed, and others keep the empty list.
                                                documentList = Gson().fromJson<ArrayList<AttachmentItem>>(
                                                    documentArray, GpsDeviceListToken().type
                                                )
                                            }
                                        }

                                        // The arguments are positional and must follow the
                                        // constructor's order, which differs from the read order:
                                        // totalPort and portSpecification come before expireDate
                                        // and timeZone.
                                        val obj = GpsDeviceItem(
                                            gpsDeviceId, deviceName, companyId, company,
                                            locationId, location, deviceModel, deviceModelId, imeiNumber, vehicleId,
                                            vehicleNumber, vehicleName, simNumber, createdDate, activationDate,
                                            statusValue, totalPort, portSpecification, expireDate, timeZone,
                                            installationDateMandatory, installationDate
                                        )

                                        obj.documents = documentList
                                        gpsDevices.add(obj)
                                    }

                                    // The adapter receives the fragment's own gpsDevices list, the
                                    // same instance on each reload.
                                    gpsDeviceAdapter.submitList(gpsDevices)
                                }
                            } else {
                                // An unsuccessful response leaves the list empty.
                                gpsDeviceAdapter.clearItems()
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        CoroutineScope(Dispatchers.Main).launch { binding.progressView.visibility = View.GONE }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the project filters on an IO thread and handles them on the main thread; the device
     * load starts in onComplete.
     */
    private fun loadProjects() {
        if (!isConnected()) {
            showNoInternet()
            return
        }
        binding.progressView.visibility = View.VISIBLE
        gpsDeviceAdapter.clearItems()
        apiService.getProjectFilters("getVTSProjectData", helper.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<ProjectFilterItem>>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ApiResponse<ArrayList<ProjectFilterItem>>) {
                    binding.progressView.visibility = View.INVISIBLE
                    if (response.status == "SUCCESS") {
                        response.data?.let { items ->
                            if (items.size == 0) {
                                filterMenuItem?.isVisible = false
                            } else if (items.size == 1) {
                                filterMenuItem?.isVisible = false
                                helper.setProjectId(items[0].projectId)
                                selectedProjectId = items[0].projectId
                                projectSelected = true
                            } else {
                                // Passes response.data, the same list bound as items.
                                projectAdapter!!.addProjects(response.data)
                                filterMenuItem?.isVisible = true
                                return
                            }
                            binding.filterPanel.visibility = View.INVISIBLE
                        }
                    } else {
                        filterMenuItem?.isVisible = false
                    }
                }

                // RxJava does not call onComplete after onError, so a failed project request loads
                // no devices.
                override fun onError(t: Throwable) {
                    binding.progressView.visibility = View.INVISIBLE
                    showServerError()
                }

                // Runs after onNext, so the devices load only once the project choice above has
                // been applied.
                override fun onComplete() {
                    loadGpsDevices()
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
        // Stored so loadProjects can toggle it; if the response arrives before the menu exists,
        // the ?. calls do nothing.
        filterMenuItem = menu.findItem(R.id.menu_filter)
        // Uses the same screen id that loadGpsDevices sends; the add item shows only when the
        // rights allow add and delete.
        val screenRights = MapSettings(requireContext()).getScreenRights("1137".toInt())
        menu.findItem(R.id.menu_add).isVisible = screenRights.isAddDelete
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                val filterPanel = binding.filterPanel
                // Toggles between VISIBLE and INVISIBLE; any other state becomes INVISIBLE.
                filterPanel.visibility =
                    if (filterPanel.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
            }

            R.id.menu_add -> onAddDeviceClicked()
        }
        // Returns the superclass result even for items handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for this fragment to receive the options menu callbacks above.
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.GPS_DEVICE))
        binding.gpsDeviceList.adapter = gpsDeviceAdapter
        binding.searchLayout.searchInput.addTextChangedListener(this)
        projectAdapter = ProjectFilterAdapter(this, requireActivity())
        binding.projectList.adapter = projectAdapter
        // The search matches an item's vehicle name and its vehicle number.
        gpsDeviceAdapter.addFilters(VehicleNameLabelProvider(), VehicleNoLabelProvider())
        // Also loads the devices, through the project request's onComplete.
        loadProjects()
        // Tapping the panel itself hides it.
        binding.filterPanel.setOnClickListener { view ->
            if (binding.filterPanel.visibility == View.VISIBLE) {
                binding.filterPanel.visibility = View.INVISIBLE
            }
        }
        gpsDeviceAdapter.setItemClickListener { _, item ->
            if (isConnected()) {
                val intent =
                    Intent(requireContext(), EditGpsDeviceOverview::class.java)
                helper.setSubAction("")
                intent.putExtra("GpsDeviceItem", item)
                // The edit screen returns through the add launcher, so a RESULT_OK from editing
                // also reloads the list.
                addDeviceLauncher.launch(intent)
            } else {
                showNoInternet()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stores the project id "16" in the helper when the fragment is destroyed, and then every
        // Retrofit call is cancelled.
        helper.setProjectId("16")
        RetrofitClient.cancelAll()
    }

    /**
     * The chosen project id goes into the helper only; selectedProjectId is not updated here.
     */
    override fun onProjectSelected(position: Int) {
        val projectItem = projectAdapter!!.getProject(position)
        helper.setProjectId(projectItem.projectId)
        loadGpsDevices()
        binding.filterPanel.visibility = View.INVISIBLE
    }

    override fun onTextChanged(charSequence: CharSequence, i: kotlin.Int, i2: kotlin.Int, i3: kotlin.Int) {
        // Filtering runs asynchronously and the callback receives the match count. The clear
        // button appears only when a non-empty query matches nothing: "xyz" with no match shows
        // it, and an empty query hides it.
        gpsDeviceAdapter.filter.filter(charSequence.toString()) { count ->
            if (count == 0 && charSequence.toString() != "") {
                binding.clearButton.visibility = View.VISIBLE
            } else {
                binding.clearButton.visibility = View.GONE
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {
    }

    /**
     * Shared between fetchGpsDeviceData, which rebuilds it, and the adapter it is submitted to.
     */
    private val gpsDevices = ArrayList<GpsDeviceItem>()
}
