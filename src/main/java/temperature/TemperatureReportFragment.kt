/*
 * Loads a summary row for each vehicle of the filter over the range chosen in dateRangeView, and
 * opens TemperatureDetailActivity for a tapped row. onViewCreated wires the list, the range view
 * and the filter dialog, then makes the first request with action "Open"; each later request (a
 * new range or an applied filter) sends "Filter". objectId is the state the filter dialog sets and
 * each request sends. The search box filters the loaded rows in the adapter without a request.
 * SCREEN_ID is also sent by the two detail activities.
 */
package temperature

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.TemperatureSummaryAdapter2
import app.common.AppConfig
import app.common.DateFormatter
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.TemperatureReportBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.TemperatureSummaryItem
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The temperature report (drawer item TEMPERATURE_REPORT, screen 1611): each vehicle's average, lowest and highest
 * temperature, distance and start and end places over the date range, for the vehicles of the filter. A row opens the
 * vehicle's temperature day by day (TemperatureDetailActivity).
 */
class TemperatureReportFragment : BaseBindingFragment<TemperatureReportBinding>(TemperatureReportBinding::inflate) {

    private lateinit var adapter: TemperatureSummaryAdapter2
    private lateinit var filterDialog: TrackingFilterDialog
    /**
     * "0" until the filter dialog picks a vehicle, and again when it applies with no vehicle.
     */
    private var objectId: String = "0"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for the fragment's onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.TEMPERATURE_REPORT))

        adapter = TemperatureSummaryAdapter2(requireContext())
        binding.rvTemperatureSummary.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTemperatureSummary.adapter = adapter
        // Picking a new range reloads at once with action "Filter"; the picked values are not used
        // here, since the request reads fromDateTime and toDateTime from the view.
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadTemperatureSummary("Filter") }
        // The dialog must exist before the menu's filter item can call filterDialog.show.
        setupFilterDialog()
        adapter.setItemClickListener { _, item -> openDetail(item) }

        // This first request runs before maxDays may be raised to 31 below, so it uses whatever
        // range the view starts with.
        loadTemperatureSummary("Open")

        // A user with one vehicle may ask for a month
        if (helper.vehicleRightsCount == 1) binding.dateRangeView.maxDays = 31
    }

    private fun loadTemperatureSummary(action: String) {
        // Offline, the rows already shown stay on screen.
        if (!isConnected) {
            showNoInternet()
            return
        }
        // Old rows are removed before the request, so a failed request leaves an empty list.
        adapter.clearItems()
        showProgress()
        // objectId is sent as the vehicle of the filter, "0" when none is chosen.
        apiService.getTemperatureSummaries(
            "getTemperatureSummaries",
            helper.userId,
            DateFormatter.format(binding.dateRangeView.fromDateTime),
            DateFormatter.format(binding.dateRangeView.toDateTime),
            helper.projectId,
            objectId,
            action,
            SCREEN_ID,
            "Overview",
            0,
            helper.subAction
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TemperatureSummaryItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TemperatureSummaryItem>>) {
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

    // The summary row names its vehicle only by its number, which the detail requests send as ObjectId.
    private fun openDetail(item: TemperatureSummaryItem) {
        // The detail gets the current range of the view in milliseconds, under the keys it reads
        // back.
        if (isConnected) {
            startActivity(
                Intent(requireContext(), TemperatureDetailActivity::class.java)
                    .putExtra("vehicleNumber", item.objectName)
                    .putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                    .putExtra(AppConfig.toDateKey(), binding.dateRangeView.toDateTime.timeInMillis)
            )
        } else {
            showNoInternet()
        }
    }

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        filterDialog.setApplyCallback { _, _, _, vehicle, count ->
            objectId = vehicle ?: "0"
            // One vehicle in the filter allows a 31-day range and keeps the range chosen; any
            // other count resets the range and allows only 7 days.
            if (count == 1) {
                binding.dateRangeView.maxDays = 31
            } else {
                binding.dateRangeView.resetDateRange()
                binding.dateRangeView.maxDays = 7
            }
            // Refreshes the range's text from the view's calendars, which resetDateRange may have
            // changed.
            binding.dateRangeView.dateRangeText = binding.dateRangeView.dateRangeTextFromCalender
            // The reload happens before the dialog closes, with objectId already updated.
            loadTemperatureSummary("Filter")
            filterDialog.dismiss()
        }
    }

    /**
     * Kept as an override of the older options-menu API, which needs setHasOptionsMenu(true) from
     * onViewCreated.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        // The menu_overview_report menu must give menu_search a SearchView action view, or this
        // cast throws.
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        // Lets the expanded search field take the whole toolbar width.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing more, as each change of text already filters.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the loaded rows by the text, null counting as empty, and sets the
                // no-data text from the count of rows left.
                adapter.filter.filter(newText ?: "") { count -> binding.tvNoData.visibility = toVisibility(count) }
                return true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hides the keyboard of an open search before the dialog appears.
        if (item.itemId == R.id.menu_filter) {
            MapSettings.hideKeyboard(requireContext(), binding.rvTemperatureSummary)
            filterDialog.show()
        }
        // The superclass result is returned even for the filter item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Holds SCREEN_ID so the detail activities can send the same screen id.
     */
    companion object {
        /** The temperature report's screen id, sent with its requests and those of its detail screens. */
        const val SCREEN_ID = "1611"
    }
}
