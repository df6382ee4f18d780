/*
 * Shows a stoppage summary list for a date range and vehicle filter, and opens a per-vehicle
 * detail screen when a row is tapped. onViewCreated wires the adapter, date picker, filter dialog
 * and an observer on the view model's summaryData, then loads once if online. Every load goes
 * through loadReport, which shows the progress dialog, clears the list and passes the current
 * dates and filter fields to the view model. showReport receives each result through the observer
 * and dismisses the dialog first. The filter fields and vehicleId are kept between loads, so a
 * date change reuses the last applied filter.
 */
package app.brarotia

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.adapter.StoppageSummaryAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.common.DateFormatter
import app.data.ApiResult
import app.ui.BaseBindingFragment
import app.ui.LoadingDialog
import app.ui.TrackingFilterDialog
import app.ui.binding.StopReportFragmentBinding
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import com.taltator.flitrack.vts.reports.stoppage.StopDetail
import com.taltator.flyinggps.vts.R

class StopReportFragment :
    BaseBindingFragment<StopReportFragmentBinding>(StopReportFragmentBinding::inflate) {

    private lateinit var viewModel: StoppageViewModel
    private lateinit var adapter: StoppageSummaryAdapter

    private var filterType: String? = null
    private var filterValue: String? = null
    private var filterGroup: String? = null
    private var vehicleId: String? = "0"
    private lateinit var filterDialog: TrackingFilterDialog
    private var progressDialog: LoadingDialog? = null

    // ── lifecycle ─────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Scoped to the activity rather than this fragment, so the view model and its last
        // summaryData outlive a recreated view and are shared with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity())[StoppageViewModel::class.java]

        setToolbarSubtitle(getString(R.string.STOPPAGE_SUMMARY))

        // Created before the first loadReport call, because loadReport shows this dialog and
        // showReport dismisses it.
        progressDialog = LoadingDialog(requireContext(), R.style.CustomDialogTheme)

        adapter = StoppageSummaryAdapter()
        binding.rvStopReportList.adapter = adapter

        // These setups need the adapter and binding to exist already. filterDialog must also be
        // assigned here before the filter menu item can call show on it.
        setupDateRangeListener()
        setupAdapterClick()
        setupFilterDialog()

        // A vehicleId argument replaces the "0" default; without arguments the default stays.
        if (arguments != null) vehicleId = requireArguments().getString("vehicleId")

        // Registered before the first load so its result reaches showReport. The view lifecycle
        // owner stops delivery once the view is destroyed.
        viewModel.summaryData.observe(viewLifecycleOwner) { showReport(it) }

        // The first load is tagged "Open" and every later one "Filter". Offline, nothing loads and
        // the list stays empty.
        if (isConnected) loadReport("Open")

        if (helper.vehicleRightsCount == 1) binding.dateRangeView.setMaxDays(31)
    }

    // ── date range ────────────────────────────────────────────────────────────

    private fun setupDateRangeListener() {
        binding.dateRangeView.setOnDateRangeSelect { _, _ ->
            loadReport("Filter")
        }
    }

    // ── filter ────────────────────────────────────────────────────────────────

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        // click == 1 keeps the chosen range and allows up to 31 days. Any other value resets the
        // range and caps it at 7 days. In both cases the label is redrawn from the calendars and
        // the report reloads. A null vehicle id falls back to "0".
        filterDialog.setApplyCallback { fType, fValue, group, vId, click ->
            filterType = fType; filterValue = fValue; filterGroup = group
            vehicleId = vId ?: "0"
            if (click == 1) {

                binding. dateRangeView.setMaxDays(31)
            } else {
                binding. dateRangeView.resetDateRange()
                binding. dateRangeView.setMaxDays(7)

            }
            binding. dateRangeView.setDateRangeText(binding. dateRangeView.dateRangeTextFromCalender)

            loadReport("Filter")
            filterDialog.dismiss()
        }
    }

    // ── adapter click ─────────────────────────────────────────────────────────

    private fun setupAdapterClick() {
        // Taps do nothing but show the no-internet notice when offline. Online, the detail screen
        // gets the picker's current range as epoch milliseconds.
        adapter.setItemClickListener { _, item ->
            if (isConnected) {
                item?.let {
                    val intent = Intent(requireContext(), StopDetail::class.java)
                    helper.subAction = ""
                    intent.putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                    intent.putExtra(AppConfig.toDateKey(),   binding.dateRangeView.toDateTime.timeInMillis)
                    // The row's vehicleId is sent as an Int, so it has to be numeric text here.
                    intent.putExtra("vehicleId", it.vehicleId.toInt())
                    intent.putExtra("vehicleNumber", it.vehicleNumber)
                    startActivity(intent)
                }
            } else {
                showNoInternet()
            }
        }
    }

    // ── load ──────────────────────────────────────────────────────────────────

    private fun loadReport(mode: String) {
        // Both bounds are read from the picker at call time, so a load always uses the range
        // currently shown.
        val fromDate = DateFormatter.format(binding.dateRangeView.fromDateTime)
        val toDate = DateFormatter.format(binding.dateRangeView.toDateTime)

        progressDialog?.show()
        // Clearing before the request means an empty result keeps the list empty instead of
        // showing the previous rows.
        adapter.clearItems()

        viewModel.loadStoppageSummary(
            expression = "getStopPageSummary",
            fromDate = fromDate,
            toDate = toDate,
            vehicleId = vehicleId,
            filterType = filterType,
            filterGroup = filterGroup,
            subUserList = null,
            filterValue = filterValue,
            mode = mode,
            pid = "1217",
            filterVehicle = "Overview",
            value2 = 0,
            uid = helper.getUserId(),
        )
    }

    // ── render ────────────────────────────────────────────────────────────────

    private fun showReport(result: ApiResult<ArrayList<StoppageSummaryItem>>) {
        progressDialog?.dismiss()

        when (result) {
            is ApiResult.Success -> {
                // For an empty success list the adapter stays cleared from loadReport, and only
                // the no-data text is shown.
                if (result.data.size > 0) {
                    binding.txtNoDataAvailable.visibility = View.GONE
                    adapter.submitList(result.data)
                } else {
                    binding.txtNoDataAvailable.text = getString(R.string.no_data)
                    binding.txtNoDataAvailable.visibility = View.VISIBLE
                }
            }
                is ApiResult.Failure -> showToast(getString(R.string.oops_something_wrong_server))
            else -> {}
            }
        }

    // ── search / menu ─────────────────────────────────────────────────────────

    @Deprecated("Deprecated in Java")
      override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)

        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        // The maximum width lets the expanded search box take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = true
            override fun onQueryTextChange(newText: String?): Boolean {
                try {
                    // Filtering runs on every keystroke against the adapter's items. The
                    // callback's match count shows the no-data text only when nothing matches.
                    adapter.filter.filter(newText) { count ->
                        binding.txtNoDataAvailable.visibility =
                            if (count == 0) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })
    }
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Hides the keyboard from the search box before the filter dialog opens.
            MapSettings.hideKeyboard(requireContext(), binding.rvStopReportList)

            filterDialog.show()
        }
        // The super call's result is returned even for the filter item, so this method does not
        // report that item as handled itself.
        return super.onOptionsItemSelected(item)
    }

}
