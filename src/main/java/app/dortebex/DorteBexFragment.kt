/*
 * Shows the user's vehicles grouped by licence expiry status, with a status filter dialog and a
 * text search on vehicle number. onViewCreated calls setupViews, which builds the filter dialog,
 * both adapters and the support button before calling loadVehicles, so the lateinit fields are set
 * before any network result arrives. On success the vehicles are bucketed by statusId and kept in
 * tempList as the master copy, and applyStatusFilter narrows the adapter to the chosen statuses.
 * The dialog's Apply button runs the same filter with the ids checked in filterAdapter, while
 * typed text goes through the adapter's own filter.
 */
package app.dortebex

import app.adapter.ExpiryAdapter
import app.adapter.ExpiryFilterAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import com.taltator.flitrack.vts.main.SupportContactActivity
import com.taltator.flitrack.vts.main.SupportNormalUserActivity
import com.taltator.flitrack.vts.models.ExpiryFilterItem
import com.taltator.flitrack.vts.models.ExpiryVehicleItem
import com.taltator.flyinggps.vts.R
import app.common.AppConfig
import app.common.Constants
import app.common.MapSettings
import app.data.BaseObserver
import app.data.ParkingRequests
import app.ui.binding.DialogExpiryFilterBinding
import app.ui.binding.FragmentVehicleExpiryBinding
import app.ui.BaseBindingFragment
import app.ui.BaseRecyclerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DorteBexFragment : BaseBindingFragment<FragmentVehicleExpiryBinding>(FragmentVehicleExpiryBinding::inflate), TextWatcher, View.OnClickListener {

    private lateinit var adapter: ExpiryAdapter
    private lateinit var tempList: ArrayList<ExpiryVehicleItem>
    private lateinit var filterDialog: AlertDialog
    private lateinit var dialogBinding: DialogExpiryFilterBinding
    private lateinit var filterAdapter: ExpiryFilterAdapter

    /**
     * Comma-separated status ids, where "-1" in first place means every status; it starts as all
     * and becomes "3" when the screen is opened with an expiry-type argument.
     */
    private var selectedFilterIds: String = "-1"
    /**
     * These two flags set which filter items start checked in buildFilterItems.
     */
    private var expiredEnabled: Boolean = true
    private var allEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        setToolbarTitle(getString(R.string.vehicle_expiry))
        setHasOptionsMenu(true)
        setupViews()
    }

    fun setupViews() {
        val bundle: Bundle? = arguments
        // Any non-null VEHICLE_EXPIRY_TYPE argument, whatever its value, opens the screen on
        // expired vehicles only.
        if (bundle != null && bundle.getString(Constants.VEHICLE_EXPIRY_TYPE) != null) {
            expiredEnabled = true
            allEnabled = false
            // The list shows what the filter shows checked: the expired vehicles only
            selectedFilterIds = "3"
        }
        // The dialog is built once and reused on each open; since it is not cancelable, it closes
        // only through the Apply or Cancel buttons handled in onClick.
        filterDialog = AlertDialog.Builder(
            requireContext(),
            R.style.AlerDialogTheme
        ).create()
        dialogBinding = DialogExpiryFilterBinding.inflate(layoutInflater)
        filterDialog.setView(dialogBinding.root)
        filterDialog.setCancelable(false)

        // tempList keeps the full sorted result, and applyStatusFilter always rebuilds from it, so
        // narrowing the filter never loses vehicles for a later, wider one.
        tempList = ArrayList()
        adapter = ExpiryAdapter()
        binding.rvDorteBex.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDorteBex.adapter = adapter
        binding.layoutSearch.searchInput.addTextChangedListener(this)
        // Search text is matched against the vehicle number only.
        adapter.addFilters(object : BaseRecyclerAdapter.TextExtractor<ExpiryVehicleItem> {
            override fun extractText(vehicle: ExpiryVehicleItem): String = vehicle.vehicleNo
        })

        filterAdapter = ExpiryFilterAdapter()
        dialogBinding.rvFilter.adapter = filterAdapter
        filterAdapter.submitList(buildFilterItems())

        binding.btnSupport.setOnClickListener { v ->
            openSupport(v)
        }

        // The support button is shown for user level rights 2, or when support details are enabled
        // and the support phone or email is longer than one character.
        if (helper.getUserLevelRights() == 2 || "com.example.tracker.app" == "com.example.partner.app" || (helper.isShowSupportDetail() && (helper.getSupportMobile().length > 1 || helper.getSupportEmail().length > 1))) {
            binding.btnSupport.visibility = View.VISIBLE
        } else {
            binding.btnSupport.visibility = View.GONE
        }

        loadVehicles()
    }

    /**
     * The ids match the statusId values bucketed in onSuccess: -1 all, 3 expired, 0 inactive
     * licence, 1 soon expired, 2 active; with allEnabled false only Expired starts checked.
     */
    private fun buildFilterItems(): ArrayList<ExpiryFilterItem> {
        val items: ArrayList<ExpiryFilterItem> = ArrayList()
        items.add(ExpiryFilterItem(getString(R.string.all), -1, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.expired), 3, expiredEnabled))
        items.add(ExpiryFilterItem(getString(R.string.inactive_license), 0, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.soon_expired), 1, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.active), 2, allEnabled))
        return items
    }
    /**
     * Without a connection only the no-internet notice is shown; the catch covers exceptions
     * thrown while building or subscribing the request, and results are delivered on the main
     * thread.
     */
    private fun loadVehicles() {
        if (isConnected()) {
            showProgress()
            try {
                apiService.getExpiredVehicles(
                    ParkingRequests.instance.toJsonBody(
                        Pair("user_id", helper.getUserId()),
                        Pair("project_id", helper.getProjectId())
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<ExpiryVehicleItem>>>(this@DorteBexFragment) {
                        override fun onSuccess(apiResponse: ApiResponse<ArrayList<ExpiryVehicleItem>>?) {
                            if (apiResponse != null) {
                                val vehicles: ArrayList<ExpiryVehicleItem>? = apiResponse.getData()
                                if (vehicles != null) {
                                    val expired: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    val active: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    val soonExpire: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    val inactive: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    Log.e("TAG", "onSuccess: size - ${vehicles.size}")
                                    for (v in vehicles) {
                                        // Only statuses 0 to 3 are kept, so a vehicle with any
                                        // other status is dropped; for example statuses [3, 5, 1]
                                        // give a list of the expired vehicle then the
                                        // soon-expiring one.
                                        when (v.statusId.toInt()) {
                                            1 -> soonExpire.add(v)
                                            2 -> active.add(v)
                                            3 -> expired.add(v)
                                            0 -> inactive.add(v)
                                        }
                                    }
                                    // Expired first, then soon to expire, then active; the inactive licences
                                    // (which the filter offers) last
                                    val sorted: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    sorted.addAll(expired)
                                    sorted.addAll(soonExpire)
                                    sorted.addAll(active)
                                    sorted.addAll(inactive)
                                    // The full sorted list is submitted and then immediately
                                    // replaced by the filtered subset, so the starting selection,
                                    // such as "3", is in effect from the first display.
                                    tempList.addAll(sorted)
                                    adapter.submitList(sorted)
                                    applyStatusFilter(selectedFilterIds)
                                }
                            }
                        }
                    })
            } catch (e: Exception) {
                dismissProgress()
                e.printStackTrace()
                showToast(getString(R.string.oops_something_wrong_server))
            }
        } else {
            showNoInternet()
        }
    }

    /**
     * The support screen depends on user rights: level 2 opens the contact screen with supportKey
     * false, the second branch opens it with true, users with support details enabled get the
     * normal-user screen, and anyone else gets nothing.
     */
    private fun openSupport(view: View) {
        if (isConnected()) {
            val intent: Intent
            if (helper.getUserLevelRights() == 2) {
                intent = Intent(requireContext(), SupportContactActivity::class.java)
                    .putExtra(AppConfig.supportKey, false)
            } else if (helper.getUserLevelRights() > 2 && "com.example.tracker.app" == "com.example.partner.app") {
                intent = Intent(requireContext(), SupportContactActivity::class.java)
                    .putExtra(AppConfig.supportKey, true)
            } else if (helper.isShowSupportDetail()) {
                intent = Intent(requireContext(), SupportNormalUserActivity::class.java)
            } else {
                return
            }
            startActivity(intent)
        } else {
            showNoInternet()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_livetracking, menu)
        // The live-tracking menu is reused with its settings item hidden, leaving the filter item
        // as the one this screen handles.
        menu.findItem(R.id.menu_setting).setVisible(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            showFilterDialog()
        }
        // The filter item still falls through to the superclass, so this method does not itself
        // mark it as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun showFilterDialog() {
        // Both buttons route to onClick, which tells them apart by view id.
        dialogBinding.btnApplyFilter.setOnClickListener(this)
        dialogBinding.btnCancelFilter.setOnClickListener(this)
        filterDialog.show()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val id: Int = v.id
        if (id == R.id.btnApplyFilter) {
            // The selected ids come in the same comma-separated form that applyStatusFilter
            // parses.
            applyStatusFilter(filterAdapter.getSelectedIds())
            try {
                MapSettings.hideKeyboard(requireContext(), dialogBinding.btnApplyFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            filterDialog.dismiss()
        } else if (id == R.id.btnCancelFilter) {
            filterDialog.dismiss()
        }
    }

    /**
     * If the first id is "-1", every vehicle is kept whatever ids follow, so "-1,3" shows
     * everything. Otherwise, trailing empty entries are dropped and a vehicle is kept when its
     * statusId text is in the list; for example "3,1," becomes ["3","1"] and keeps expired and
     * soon-expiring vehicles in their sorted order.
     */
    private fun applyStatusFilter(ids: String) {
        val filtered = ArrayList<ExpiryVehicleItem>()
        val allSelected = ids.split(",")[0] == "-1"
        if (allSelected) {
            filtered.addAll(tempList)
        } else {
            val idList: List<String> = ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            for (v in tempList) {
                if (idList.contains(v.statusId.toString())) {
                    filtered.add(v)
                }
            }
        }
        // The adapter is cleared before the subset is submitted, so the filtered list replaces the
        // earlier one.
        adapter.clearItems()
        adapter.submitList(filtered)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            // Each text change reruns the adapter's vehicle-number filter; any exception is only
            // printed.
            adapter.filter.filter(s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
