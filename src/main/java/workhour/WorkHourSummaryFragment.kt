/*
 * Shows per-vehicle work-hour summaries for a chosen date range and opens a detail screen for a
 * tapped row. The date range view, the filter dialog and the search box all lead either to
 * loadSummary or to the adapter's filter. loadSummary empties the list, asks the view model to
 * fetch with the current company, type and group filters, and shows progress. The view model's
 * LiveData result returns through handleResult, which hides progress and either fills the list or
 * shows the empty message. The filter fields are shared state: the dialog callback writes them,
 * and both loading and the detail intent read them.
 */
package workhour

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import app.adapter.WorkHourSummaryAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.common.DateFormatter
import app.data.ApiResult
import app.login.WorkHourSummaryViewModel
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.WorkHourSummaryBinding
import com.taltator.flitrack.vts.models.WorkHourSummaryItem
import com.taltator.flitrack.vts.reports.workhour.WorkHourDetail
import com.taltator.flyinggps.vts.R

class WorkHourSummaryFragment : BaseBindingFragment<WorkHourSummaryBinding>(WorkHourSummaryBinding::inflate) {
    /**
     * These keep their defaults until the filter dialog applies a choice.
     */
    private var companyIds: String? = null
    private var groupId: String? = null
    private var typeId: String = "0"

    private val viewModel: WorkHourSummaryViewModel by viewModels()
    private val adapter = WorkHourSummaryAdapter()

    private var vehicleNumberFilter: String? = null
    /**
     * Created in setupFilterDialog during onViewCreated, so the filter menu item depends on the
     * view having been created first.
     */
    private lateinit var filterDialog: TrackingFilterDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.work_hour_summary))

        binding.rvWorkHourSummary.adapter = adapter

        setupDateRangeListener()
        setupFilterDialog()
        setupResultClicks()

        // The first load uses the date view's initial dates and the default filters; the observer
        // is added afterwards, and LiveData delivers its latest value to an observer added later.
        loadSummary()

        // With rights to exactly one vehicle the range may span 31 days; otherwise the date view
        // keeps its own limit until the filter dialog sets one.
        if (helper.vehicleRightsCount == 1) {
            binding.dateRangeView.maxDays = 31
        }

        viewModel.workHourSummaryResult.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun setupDateRangeListener() {
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadSummary() }
    }

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        filterDialog.setApplyCallback { ids, vehicleNumber, groupId, reportType, reportTypeID ->
            companyIds = ids
            vehicleNumberFilter = vehicleNumber
            this.groupId = groupId
            // A null report type falls back to "0", the same value used before any filter is
            // applied.
            typeId = reportType ?: "0"
            // Report type 1 allows a month-long range, every other type a week.
            val maxDays = when (reportTypeID) {
                1 -> 31
                else -> {
                    // For every report type except 1, setBackClick is called on the date view and
                    // the limit drops to 7 days; for example, type 2 gives maxDays 7.
                    binding.dateRangeView.setBackClick()
                    7
                }
            }
            binding.dateRangeView.maxDays = maxDays
            // The text is re-read from the calendar so the shown range matches the view after the
            // limit changes, and the list then reloads with the new filters.
            binding.dateRangeView.dateRangeText =
                binding.dateRangeView.dateRangeTextFromCalender
            loadSummary()
            filterDialog.dismiss()
        }
    }

    private fun setupResultClicks() {
        adapter.setItemClickListener { _, ctrip ->
            if (isConnected()) {
                if (ctrip != null) {
                    helper.subAction = ""
                    val unit = requireContext().getString(R.string.km)

                    // The detail screen gets the same date range in milliseconds and the same
                    // company and group filters, so it covers the window this summary came from;
                    // the km string goes under the speed unit key.
                    val intent = Intent(requireContext(), WorkHourDetail::class.java).apply {
                        putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                        putExtra(AppConfig.toDateKey(), binding.dateRangeView.toDateTime.timeInMillis)
                        putExtra("vehicleId", ctrip.vehicleId)
                        putExtra("company_ids", companyIds)
                        putExtra("vehicleNumber", ctrip.vehicleInfo)
                        putExtra(AppConfig.speedUnitKey(), unit)
                        putExtra("group_id", groupId)
                    }
                    startActivity(intent)
                }
            } else showNoInternet()
        }
    }

    private fun loadSummary() {
        val fromDate = DateFormatter.format(binding.dateRangeView.fromDateTime)
        val toDate = DateFormatter.format(binding.dateRangeView.toDateTime)

        // Clearing first keeps old rows off screen while the request is pending.
        adapter.clearItems()
        viewModel.fetchWorkHourSummary(helper, companyIds, typeId, groupId.toString(), fromDate, toDate)
        showProgress()
    }

    private fun handleResult(result: ApiResult<ArrayList<WorkHourSummaryItem>>) {
        helper.subAction = ""
        // The list is emptied before any result is shown; on failure it stays empty with the
        // no-data text hidden, so only the toast remains.
        adapter.clearItems()
        hideProgress()
        when (result) {
            is ApiResult.Success -> {
                val tripList = result.data
                if (tripList.size > 0) {
                    binding.tvNoData.visibility = View.GONE
                    adapter.submitList(tripList)
                } else {
                    binding.tvNoData.text = requireContext().getString(R.string.no_data)
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
            is ApiResult.Failure -> {
                showToast(getString(R.string.oops_something_wrong_server))
                binding.tvNoData.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        val search = menu.findItem(R.id.menu_search)
        (search.actionView as SearchView).apply {
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    try {
                        // The callback receives the match count, so a query that matches no row
                        // gives a count of 0 and makes the no-data text visible.
                        adapter.filter.filter(query) { count ->
                            binding.tvNoData.visibility = if (count == 0) View.VISIBLE else View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typing does not filter; only clearing the box runs the filter again, with an
                    // empty query.
                    if (newText.isNullOrEmpty()) onQueryTextSubmit(newText)
                    return true
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // The keyboard is hidden before the dialog opens, and the super result is returned
            // whichever item was tapped.
            MapSettings.hideKeyboard(requireContext(), binding.rvWorkHourSummary)
            filterDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }
}
