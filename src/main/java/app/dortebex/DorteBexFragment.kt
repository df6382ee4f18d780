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
import common.AppUtils
import app.data.BaseObserver
import app.data.ParkingRequests
import app.ui.binding.DialogExpiryFilterBinding
import app.ui.binding.FragmentVehicleExpiryBinding
import app.ui.BaseBindingFragment
import app.ui.BaseRecyclerAdapter

class DorteBexFragment : BaseBindingFragment<FragmentVehicleExpiryBinding>(FragmentVehicleExpiryBinding::inflate), TextWatcher, View.OnClickListener {

    private lateinit var adapter: ExpiryAdapter
    private lateinit var tempList: ArrayList<ExpiryVehicleItem>
    private lateinit var filterDialog: AlertDialog
    private lateinit var dialogBinding: DialogExpiryFilterBinding
    private lateinit var filterAdapter: ExpiryFilterAdapter

    private var selectedFilterIds: String = "-1"
    private var expiredEnabled: Boolean = true
    private var allEnabled: Boolean = true

    override fun s1(view: View, savedInstance: Bundle?) {
        super.s1(view, savedInstance)
        setToolbarTitle(getString(R.string.vehicle_expiry))
        f2(true)
        setupViews()
    }

    fun setupViews() {
        val bundle: Bundle? = I()
        if (bundle != null && bundle.getString(AppConfig.instance.getExpiredFilterKey()) != null) {
            expiredEnabled = true
            allEnabled = false
        }
        filterDialog = AlertDialog.Builder(
            requireContext(),
            R.style.AlerDialogTheme
        ).create()
        dialogBinding = DialogExpiryFilterBinding.inflate(layoutInflater)
        filterDialog.setView(dialogBinding.root)
        filterDialog.setCancelable(false)

        tempList = ArrayList()
        adapter = ExpiryAdapter()
        binding.rvDorteBex.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDorteBex.adapter = adapter
        binding.layoutSearch.searchInput.addTextChangedListener(this)
        adapter.addFilters(object : BaseRecyclerAdapter.TextExtractor<ExpiryVehicleItem> {
            override fun extractText(vehicle: ExpiryVehicleItem): String = vehicle.vehicleNo
        })

        filterAdapter = ExpiryFilterAdapter()
        dialogBinding.rvFilter.adapter = filterAdapter
        filterAdapter.submitList(buildFilterItems())

        binding.btnSupport.setOnClickListener { v ->
            openSupport(v)
        }

        if (helper.getUserType() == 2 || "com.example.tracker.app" == "com.example.partner.app" || (helper.isSupportEnabled() && (helper.getSupportNumber().length > 1 || helper.getSupportEmail().length > 1))) {
            binding.btnSupport.visibility = View.VISIBLE
        } else {
            binding.btnSupport.visibility = View.GONE
        }

        loadVehicles()
    }

    private fun buildFilterItems(): ArrayList<ExpiryFilterItem> {
        val items: ArrayList<ExpiryFilterItem> = ArrayList()
        items.add(ExpiryFilterItem(getString(R.string.all), -1, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.expired), 3, expiredEnabled))
        items.add(ExpiryFilterItem(getString(R.string.inactive_license), 0, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.soon_expired), 1, allEnabled))
        items.add(ExpiryFilterItem(getString(R.string.active), 2, allEnabled))
        return items
    }
    private fun loadVehicles() {
        if (isConnected()) {
            showProgress2()
            try {
                apiService.getDorteBexList(
                    ParkingRequests.instance.buildRequest(
                        Pair("user_id", helper.getUserId()),
                        Pair("project_id", helper.getProjectId())
                    )
                ).I(ta.a_2.b())
                    .D(ca.a_2.a())
                    .b(object : BaseObserver<ApiResponse<ArrayList<ExpiryVehicleItem>>>(this@DorteBexFragment) {
                        override fun onSuccess(apiResponse: ApiResponse<ArrayList<ExpiryVehicleItem>>?) {
                            if (apiResponse != null) {
                                val vehicles: ArrayList<ExpiryVehicleItem>? = apiResponse.getData()
                                if (vehicles != null) {
                                    val expired: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    val active: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    val soonExpire: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    Log.e("TAG", "onSuccess: size - ${vehicles.size}")
                                    for (v in vehicles) {
                                        when (v.statusId.toInt()) {
                                            1 -> soonExpire.add(v)
                                            2 -> active.add(v)
                                            3 -> expired.add(v)
                                        }
                                    }
                                    // Expired first, then soon to expire, then active
                                    val sorted: ArrayList<ExpiryVehicleItem> = ArrayList()
                                    sorted.addAll(expired)
                                    sorted.addAll(soonExpire)
                                    sorted.addAll(active)
                                    tempList.addAll(sorted)
                                    adapter.submitList(sorted)
                                    applyStatusFilter(selectedFilterIds)
                                }
                            }
                        }
                    })
            } catch (e: Exception) {
                showProgress()
                e.printStackTrace()
                showToast(getString(R.string.oops_something_wrong_server))
            }
        } else {
            clearSession()
        }
    }

    private fun openSupport(view: View) {
        if (isConnected()) {
            val intent: Intent
            if (helper.getUserType() == 2) {
                intent = Intent(V1(), SupportContactActivity::class.java)
                    .putExtra(AppConfig.instance.getSupportExtraKey(), false)
            } else if (helper.getUserType() > 2 && "com.example.tracker.app" == "com.example.partner.app") {
                intent = Intent(V1(), SupportContactActivity::class.java)
                    .putExtra(AppConfig.instance.getSupportExtraKey(), true)
            } else if (helper.isSupportEnabled()) {
                intent = Intent(V1(), SupportNormalUserActivity::class.java)
            } else {
                return
            }
            n2(intent)
        } else {
            clearSession()
        }
    }

    override fun W0(menu: Menu, inflater: MenuInflater) {
        super.W0(menu, inflater)
        inflater.inflate(R.menu.menu_livetracking, menu)
        menu.findItem(R.id.menu_setting).setVisible(false)
    }

    override fun h1(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            showFilterDialog()
        }
        return super.h1(item)
    }

    private fun showFilterDialog() {
        dialogBinding.btnApplyFilter.setOnClickListener(this)
        dialogBinding.btnCancelFilter.setOnClickListener(this)
        filterDialog.show()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val id: Int = v.id
        if (id == R.id.btnApplyFilter) {
            applyStatusFilter(filterAdapter.getSelectedIds())
            try {
                AppUtils.hideKeyboard(requireContext(), dialogBinding.btnApplyFilter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            filterDialog.dismiss()
        } else if (id == R.id.btnCancelFilter) {
            filterDialog.dismiss()
        }
    }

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
        adapter.clearItems()
        adapter.submitList(filtered)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        try {
            adapter.filter.filter(s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
