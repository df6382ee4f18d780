/*
 * Loads each employee's distance for the range when the screen opens ("Open"). It loads again
 * ("Filter") when a range is picked or the filter dialog is applied, sending helper.subAction once
 * and then emptying it. The filter's company and branch are kept in fields and go with every later
 * request. The longest allowed range depends on how many vehicles the user or the filter covers:
 * 31 days for one, otherwise 7 after an applied filter. A tapped row opens the detail screen with
 * the employee's vehicle id and name and the range in milliseconds.
 */
package railwayemployee

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.RailwayEmployeeSummaryAdapter
import app.common.AppConfig
import app.common.DateFormatter
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.RailwayEmployeeReportBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.RailwayEmployeeSummaryItem
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The railway employee report (drawer item RAILWAY_EMPLOYEE_REPORT, screen 2569): the distance each employee of the
 * company and branch of the filter covered over the date range. A row opens the employee's trips
 * (RailwayEmployeeDetailActivity).
 */
class RailwayEmployeeReportFragment :
    BaseBindingFragment<RailwayEmployeeReportBinding>(RailwayEmployeeReportBinding::inflate) {

    private val adapter = RailwayEmployeeSummaryAdapter()
    private lateinit var filterDialog: TrackingFilterDialog
    /**
     * Both stay null until the filter dialog is applied, and are sent as they are.
     */
    private var companyId: String? = null
    private var branchId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.RAILWAY_EMPLOYEE_REPORT))

        binding.rvRailwayEmployee.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRailwayEmployee.adapter = adapter
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadEmployees("Filter") }
        setupFilterDialog()
        adapter.setItemClickListener { _, item -> openDetail(item) }

        // Sent with the default range, before the one-vehicle limit below is set.
        loadEmployees("Open")

        // A user with one vehicle may ask for a month
        if (helper.vehicleRightsCount == 1) binding.dateRangeView.maxDays = 31
    }

    private fun loadEmployees(action: String) {
        if (!isConnected) {
            showNoInternet()
            return
        }
        // Cleared before the request, so the old rows don't stay while it runs.
        adapter.clearItems()
        showProgress()
        // helper.subAction is read into the call here, before the line below empties it.
        apiService.getRailwayEmployeeSummaries(
            "getRailwayEmployeeSummaries",
            helper.userId,
            DateFormatter.format(binding.dateRangeView.fromDateTime),
            DateFormatter.format(binding.dateRangeView.toDateTime),
            companyId,
            branchId,
            action,
            SCREEN_ID,
            "Overview",
            helper.subAction,
            0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<RailwayEmployeeSummaryItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<RailwayEmployeeSummaryItem>>) {
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.tvNoData.visibility = toVisibility(items.size)
                }
            })
        // The SubAction ("From Tree" when the drawer opened the screen) goes with one request only.
        helper.subAction = ""
    }

    private fun openDetail(item: RailwayEmployeeSummaryItem) {
        // Checked here as well, since the detail screen loads its trips as soon as it is created.
        if (isConnected) {
            startActivity(
                Intent(requireContext(), RailwayEmployeeDetailActivity::class.java)
                    .putExtra("vehicleId", item.vehicleId)
                    .putExtra("employeeName", item.employeeName)
                    .putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                    .putExtra(AppConfig.toDateKey(), binding.dateRangeView.toDateTime.timeInMillis)
            )
        } else {
            showNoInternet()
        }
    }

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        filterDialog.setApplyCallback { company, branch, _, _, count ->
            companyId = company
            branchId = branch
            // For example, a 20-day range with one vehicle, followed by a filter covering 5,
            // resets the range and sets the limit to 7 days; a filter covering 1 keeps the range
            // and allows 31.
            if (count == 1) {
                binding.dateRangeView.maxDays = 31
            } else {
                binding.dateRangeView.resetDateRange()
                binding.dateRangeView.maxDays = 7
            }
            // The shown text is rebuilt from the view's calendars after they may have changed.
            binding.dateRangeView.dateRangeText = binding.dateRangeView.dateRangeTextFromCalender
            // Reloads with the new company, branch and range.
            loadEmployees("Filter")
            filterDialog.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the loaded rows in the adapter, with no request; tvNoData follows the
                // number of rows left.
                adapter.filter.filter(newText ?: "") { count -> binding.tvNoData.visibility = toVisibility(count) }
                return true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // The search keyboard is hidden before the dialog opens.
            MapSettings.hideKeyboard(requireContext(), binding.rvRailwayEmployee)
            filterDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The railway employee report's screen id, sent with its requests and those of its detail screen. */
        const val SCREEN_ID = "2569"
    }
}
