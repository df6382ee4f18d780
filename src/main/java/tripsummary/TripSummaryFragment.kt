/*
 * Shows a per-vehicle trip summary for a chosen date range, with search, a filter dialog and a
 * tap-through to trip details. onViewCreated wires the adapter, the date range view and the
 * dialog, then makes the first request. Later date or filter changes call loadTripSummary with
 * "Filter". The filter fields set by the dialog are shared state that every request reads. Results
 * come back on the main thread and replace the adapter's items.
 */
package tripsummary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import api.ApiResponse
import app.adapter.TripSummaryAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.common.DateFormatter
import app.ui.BaseBindingFragment
import app.ui.LoadingDialog
import app.ui.binding.TripSummaryBinding
import com.taltator.flitrack.vts.models.TripSummaryItem
import com.taltator.flitrack.vts.reports.trip.TripDetail
import com.taltator.flyinggps.vts.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TripSummaryFragment :
    BaseBindingFragment<TripSummaryBinding>(TripSummaryBinding::inflate) {
    private lateinit var adapter: TripSummaryAdapter
    private var loadingDialog: LoadingDialog? = null
    private var filterType: String? = null
    private var disposable: Disposable? = null
    private var filterGroup: String? = null
    private var filterValue: String? = null
    private var filterId: String = "0"
    private lateinit var filterDialog: app.ui.TrackingFilterDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.TRIP_SUMMARY))
        // The dialog has to exist before the first load, because loadTripSummary only shows it
        // when it is not null.
        showLoadingDialog()
        adapter = TripSummaryAdapter()
        binding.rvTravelSummary.adapter = adapter
        initDateRangeSelect()
        setupFilterDialog()
        setupItemClick()

        loadTripSummary()
        // This runs after the first request, so the 31-day limit for a single-vehicle user affects
        // only later range picks.
        if (helper.vehicleRightsCount == 1) {
            binding.dateRangeView.maxDays = 31
        }
    }

    private fun initDateRangeSelect() {
        binding.dateRangeView.setOnDateRangeSelect { _, _ ->
            loadTripSummary("Filter")
        }
    }

    private fun setupFilterDialog() {
        filterDialog = app.ui.TrackingFilterDialog(requireContext(), this)
        filterDialog.setApplyCallback { group, vehicle, number, id, isLive ->
            filterType = group
            filterValue = vehicle
            filterGroup = number
            // A null id falls back to "0", the same default the field starts with.
            filterId = id ?: "0"
            // An isLive of 1 allows ranges of up to 31 days. Any other value resets the chosen
            // range and caps it at 7 days, so a wide range picked earlier is not sent with the
            // request.
            if (isLive == 1) {
                binding.dateRangeView.maxDays = 31
            } else {
                binding.dateRangeView.resetDateRange()
                binding.dateRangeView.maxDays = 7
            }
            binding.dateRangeView.dateRangeText = binding.dateRangeView.dateRangeTextFromCalender
            loadTripSummary("Filter")
            filterDialog.dismiss()
        }
    }

    private fun setupItemClick() {
        adapter.setItemClickListener { _, item ->
            if (isConnected) {
                if (item != null) {
                    helper.subAction = ""
                    // Only the part before the first slash is passed on, so "km/h" becomes "km",
                    // and an empty unit stays empty.
                    val spedUnit = item.spedUnit.split("/").firstOrNull() ?: ""
                    val intent = Intent(requireContext(), TripDetail::class.java)
                    intent.putExtra(AppConfig.fromDateKey(), binding.dateRangeView.fromDateTime.timeInMillis)
                    intent.putExtra(AppConfig.toDateKey(), binding.dateRangeView.toDateTime.timeInMillis)
                    intent.putExtra("vehicleId", item.vehicleId)
                    intent.putExtra("vehicleNumber", item.vehicleNo)
                    intent.putExtra(AppConfig.speedUnitKey(), spedUnit)
                    startActivity(intent)
                }
            } else {
                showNoInternet()
            }
        }
    }

    private fun loadTripSummary(activity: String = "") {
        val fromDate = DateFormatter.format(binding.dateRangeView.fromDateTime)
        val toDate = DateFormatter.format(binding.dateRangeView.toDateTime)
        loadingDialog?.show()
        // The list is cleared here and again in onNext, so old rows are not shown while or after
        // the new range loads.
        adapter.clearItems()
        // The call runs on the IO scheduler, and its callbacks come back on the main thread, where
        // the views and the adapter are updated.
        apiService.getTripSummaries(
            "getTripSummary",
            helper.getUserId(),
            fromDate,
            toDate,
            filterType,
            filterValue,
            filterGroup,
            filterId,
            activity,
            "1374", "Overview", 0, helper.subAction
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<ArrayList<TripSummaryItem>>> {
                override fun onSubscribe(disposable: Disposable) {
                    // Each request replaces the stored handle, so only the most recent one is
                    // disposed in onDestroyView.
                    this@TripSummaryFragment.disposable = disposable
                }

                override fun onNext(response: ApiResponse<ArrayList<TripSummaryItem>>) {
                    // subAction goes out with one request and is cleared once its response
                    // arrives.
                    helper.subAction = ""
                    loadingDialog?.dismiss()
                    adapter.clearItems()
                    if (response.isSuccess()) {
                        // A success with null data leaves the list empty and the no-data label
                        // unchanged.
                        response.getData()?.let {
                            if (it.size > 0) {
                                binding.tvNoData.visibility = View.GONE
                                adapter.submitList(it)
                            } else {
                                binding.tvNoData.text = requireContext().getString(R.string.no_data)
                                binding.tvNoData.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // On a server failure the label is hidden, so only the toast reports the
                        // problem.
                        showToast(requireContext().getString(R.string.oops_something_wrong_server))
                        binding.tvNoData.visibility = View.GONE
                    }
                }

                override fun onError(throwable: Throwable) {
                    loadingDialog?.dismiss()
                    showToast(requireContext().getString(R.string.oops_something_wrong_server))
                }

                override fun onComplete() {}
            })
    }

    private fun showLoadingDialog() {
        loadingDialog = LoadingDialog(requireContext(), R.style.CustomDialogTheme)
        loadingDialog?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setMaxWidth(Int.MAX_VALUE)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                try {
                    // The callback receives the match count, and a count of 0 shows the no-data
                    // label.
                    adapter.filter.filter(query) {
                        binding.tvNoData.visibility = if (it == 0) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typed text is applied only on submit, but clearing the field runs the filter
                // again at once with the empty text.
                if (newText.isNullOrEmpty()) onQueryTextSubmit(newText)
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing keeps a pending response from reaching views that are already destroyed.
        disposable?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            MapSettings.hideKeyboard(requireContext(), binding.rvTravelSummary)
            filterDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }
}
