/*
 * Shows a summary for a vehicle filter over a date range: a list of fuel events plus distance,
 * running and idle totals, with tap-through to a detail screen. The fragment-scoped view model
 * holds the selected start and end dates. The date picker writes them there before each reload,
 * and the detail intent reads them back. fetchSummary is the single load path, run on view
 * creation, date selection and filter apply. showSummary renders whatever the observed
 * summaryDataByVehicle delivers.
 */
package app.talvebex

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import app.adapter.TalveBexAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.data.ApiResult
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.util.DateUtils.toVisibility
import app.ui.binding.TalveBexFragmentBinding
import com.taltator.flitrack.vts.models.TalveBexData
import com.taltator.flitrack.vts.reports.fuel.TalveBexDetail
import com.taltator.flyinggps.vts.R

class TalveBexFragment :
    BaseBindingFragment<TalveBexFragmentBinding>(TalveBexFragmentBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment. The adapter is created with the
     * fragment, before any view exists.
     */
    private val viewModelLazy by viewModels<EstimateFuelViewModel>(); val adapter = TalveBexAdapter()
    /**
     * No arguments are read, so loads start with "0" until the filter dialog supplies a vehicle.
     */
    private var vehicleId = "0"

    private val viewModel: EstimateFuelViewModel get() = viewModelLazy

    private lateinit var filterDialog: TrackingFilterDialog

    // ── lifecycle ─────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        setToolbarSubtitle(getString(R.string.FUEL_SUMMARY))

        setupDateRangeListener()
        setupFilterDialog()

        binding.rvTalveBex.adapter = adapter

        // Registered before fetchSummary so the first result reaches showSummary.
        viewModel.summaryDataByVehicle.observe(viewLifecycleOwner)       { showSummary(it) }

        // Unlike the stoppage report, this first load runs without a connectivity check.
        fetchSummary()

        // Allow up to 31 days when the range mode is 1
        if (helper.vehicleRightsCount == 1) binding.dateRangeView.setMaxDays(31)

        // The detail screen gets its dates from the view model, not the picker. These only change
        // when the range listener stores a selection, so before that the view model's initial
        // dates are sent.
        adapter.setItemClickListener { _, item ->
            startActivity(
                Intent(requireContext(), TalveBexDetail::class.java)
                    .putExtra("vehicleId",   item.vehicleId)
                    .putExtra("pid", item.pid)
                    .putExtra("vehicleNumber",  item.vehicleNo)
                    .putExtra(AppConfig.fromDateKey(),       viewModel.startDate.timeInMillis)
                    .putExtra(AppConfig.toDateKey(),         viewModel.endDate.timeInMillis)
            )
        }
    }

    // ── date range ────────────────────────────────────────────────────────────

    private fun setupDateRangeListener() {
        // fetchSummary passes only the vehicle id, so the selected range reaches the view model
        // through these two fields. They must be set before the reload.
        binding.dateRangeView.setOnDateRangeSelect { calFrom, calTo ->
            viewModel.startDate = calFrom
            viewModel.endDate = calTo
            fetchSummary()
        }
    }

    // ── load ──────────────────────────────────────────────────────────────────

    private fun fetchSummary() {
        // The request starts before the list is cleared and progress is shown. showSummary
        // dismisses the progress on every result.
        viewModel.loadTalveBex(vehicleId)
        adapter.clearItems()
        showProgress()
    }

    // ── render ────────────────────────────────────────────────────────────────

    private fun showSummary(result: ApiResult<TalveBexData>) {
        dismissProgress()

        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                adapter.submitList(data.fuelEvent)

                // Distance and the two durations each take their unit text from the same result,
                // so no unit is assumed here.
                binding.tvDistance.text = "${data.distance} ${data.distanceUnit}"
                binding.tvRunning.text = "${data.running} ${data.durationUnit}"
                binding.tvIdle.text = "${data.idle} ${data.durationUnit}"

                // The no-data visibility comes from the event count through toVisibility, the same
                // helper the search filter applies to its match count.
                binding.tvNoData.visibility = toVisibility(data.fuelEvent.size)
            }
                is ApiResult.Failure -> {
                    // Failures show the result's own message in an alert rather than a fixed
                    // string.
                    showAlert(result.message)
                }
                else -> {}
            }
        }

    // ── filter ────────────────────────────────────────────────────────────────
    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        // Only the vehicle id and click value are used; filter type, value and group are ignored.
        // click == 1 allows 31 days on the current range. Any other value resets it to a 7-day cap
        // before reloading.
        filterDialog.setApplyCallback { _, _, _, vId, click ->
            vehicleId = vId ?: "0"

            if (click == 1) {

                binding. dateRangeView.setMaxDays(31)
            } else {
                binding. dateRangeView.resetDateRange()
                binding. dateRangeView.setMaxDays(7)

            }
            binding. dateRangeView.setDateRangeText(binding. dateRangeView.dateRangeTextFromCalender)

            fetchSummary()

            filterDialog.dismiss()
        }
    }

    // ── search / menu ─────────────────────────────────────────────────────────

    @Deprecated("Deprecated in Java")
        override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
            super.onCreateOptionsMenu(menu, inflater)
            inflater.inflate(R.menu.menu_overview_report, menu)

            val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
            searchView.maxWidth = Int.MAX_VALUE
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = true
                override fun onQueryTextChange(newText: String?): Boolean {
                    try {
                        // Each text change filters the adapter, and the match count drives the
                        // no-data view.
                        adapter.filter.filter(newText) { count ->
                           binding. tvNoData.visibility = toVisibility(count) }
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
                // Hides the keyboard before opening the filter dialog.
                MapSettings.hideKeyboard(requireContext(), binding.rvTalveBex)

                filterDialog.show()
            }
            // Returns the super call's result, so the filter item is not reported as handled here.
            return super.onOptionsItemSelected(item)
        }

    }
