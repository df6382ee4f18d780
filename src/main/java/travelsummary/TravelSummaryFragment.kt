/*
 * Loads a summary row for each vehicle matching the company, branch, group and vehicle of the
 * filter over the range of dateRangeView, and opens TravelDetail for a tapped row. onViewCreated
 * wires the list, range view and filter dialog, then makes the first request with action "Open"; a
 * new range or an applied filter reloads with "Filter". The four filter ids are state the dialog
 * sets and each request sends. The search box filters the loaded rows in the adapter without a
 * request.
 */
package travelsummary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.TravelSummaryAdapter
import app.common.AppConfig
import app.common.DateFormatter
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.TripSummaryBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.TravelSummaryItem
import com.taltator.flitrack.vts.reports.travel.TravelDetail
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The travel summary (drawer item TRAVEL_SUMMARY, screen 1228): each vehicle's distance, times, speeds, alerts and
 * odometer over the date range, for the company, branch, group and vehicles of the filter. A row opens the vehicle's
 * day-by-day travel (TravelDetail). Its layout is trip_summary_fragment, whose list is named rvTravelSummary.
 */
class TravelSummaryFragment : BaseBindingFragment<TripSummaryBinding>(TripSummaryBinding::inflate) {

    /**
     * Created with the fragment rather than in onViewCreated, so it keeps the same instance across
     * view re-creation.
     */
    private val adapter = TravelSummaryAdapter()
    private lateinit var filterDialog: TrackingFilterDialog
    /**
     * companyId, branchId and groupId stay null until the filter dialog applies, and are sent as
     * null until then.
     */
    private var companyId: String? = null
    private var branchId: String? = null
    private var groupId: String? = null
    /**
     * "0" until the dialog picks a vehicle, and again when it applies with no vehicle.
     */
    private var vehicleId: String = "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for the fragment's options-menu callbacks to be called.
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.TRAVEL_SUMMARY))

        binding.rvTravelSummary.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTravelSummary.adapter = adapter
        // A new range reloads at once; the request reads the range from the view, not from the
        // lambda's arguments.
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadTravelSummary("Filter") }
        // The dialog must exist before the menu's filter item can call filterDialog.show.
        setupFilterDialog()
        adapter.setItemClickListener { _, item -> openDetail(item) }

        // This first request runs before maxDays may be raised to 31 below.
        loadTravelSummary("Open")

        // A user with one vehicle may ask for a month
        if (helper.vehicleRightsCount == 1) binding.dateRangeView.maxDays = 31
    }

    private fun loadTravelSummary(action: String) {
        // Offline, the rows already shown stay on screen.
        if (!isConnected) {
            showNoInternet()
            return
        }
        // Old rows are removed before the request, so a failed request leaves an empty list.
        adapter.clearItems()
        showProgress()
        // Sends this screen's id as the literal "1228" and all four filter ids, null ones
        // included.
        apiService.getTravelSummaries(
            "getTravelSummaries",
            helper.userId,
            DateFormatter.format(binding.dateRangeView.fromDateTime),
            DateFormatter.format(binding.dateRangeView.toDateTime),
            companyId,
            branchId,
            groupId,
            vehicleId,
            action,
            "1228",
            "Overview",
            0,
            helper.subAction
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TravelSummaryItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TravelSummaryItem>>) {
                    // Missing data counts as an empty list, so the no-data text is set from a size
                    // of 0.
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.tvNoData.visibility = toVisibility(items.size)
                }
            })
        // The SubAction ("From Tree" when the drawer opened the screen) goes with one request only.
        helper.subAction = ""
    }

    private fun openDetail(item: TravelSummaryItem) {
        // TravelDetail gets the row's vehicle id and number and the view's current range in
        // milliseconds.
        if (isConnected) {
            startActivity(
                Intent(requireContext(), TravelDetail::class.java)
                    .putExtra("vehicleId", item.vehicleId)
                    .putExtra("vehicleNumber", item.vehicleNumber)
                    .putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                    .putExtra(AppConfig.toDateKey(), binding.dateRangeView.toDateTime.timeInMillis)
                    // TravelDetail shows it as the distance unit of its rows
                    .putExtra(AppConfig.detailType, TravelSummaryAdapter.distanceUnit(item))
            )
        } else {
            showNoInternet()
        }
    }

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        // The dialog hands over company, branch, group, vehicle and a vehicle count; only the
        // vehicle id falls back to "0".
        filterDialog.setApplyCallback { company, branch, group, vehicle, count ->
            companyId = company
            branchId = branch
            groupId = group
            vehicleId = vehicle ?: "0"
            // One vehicle allows a 31-day range and keeps the range chosen; any other count resets
            // the range and allows only 7 days.
            if (count == 1) {
                binding.dateRangeView.maxDays = 31
            } else {
                binding.dateRangeView.resetDateRange()
                binding.dateRangeView.maxDays = 7
            }
            // Refreshes the range's text from the view's calendars, which resetDateRange may have
            // changed.
            binding.dateRangeView.dateRangeText = binding.dateRangeView.dateRangeTextFromCalender
            // The reload uses the ids just set and runs before the dialog closes.
            loadTravelSummary("Filter")
            filterDialog.dismiss()
        }
    }

    /**
     * An override of the older options-menu API, reached through setHasOptionsMenu(true).
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        // Throws if menu_search has no SearchView action view.
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, since each change of text already filters.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the loaded rows by the text, null counting as empty, and sets the
                // no-data text from the count left.
                adapter.filter.filter(newText ?: "") { count -> binding.tvNoData.visibility = toVisibility(count) }
                return true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Hides the keyboard of an open search before showing the dialog.
            MapSettings.hideKeyboard(requireContext(), binding.rvTravelSummary)
            filterDialog.show()
        }
        // The superclass result is returned even for the filter item.
        return super.onOptionsItemSelected(item)
    }
}
