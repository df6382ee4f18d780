/*
 * Loads the exceptions and their limits first and fills the spinner with them. The spinner's
 * selection then loads the report, sent as "Open" the first time and "Filter" after that. Picking
 * a new date range or applying a company and branch filter reloads the report with the selected
 * exception, the stored limits and the stored company and branch. Each report request clears the
 * rows first and sends helper.subAction, which is then emptied. The search box only filters the
 * rows already loaded.
 */
package quavovik

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.QuavoVikAdapter
import app.common.DateFormatter
import app.common.MapSettings
import app.data.BaseObserver
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.QuavoVikBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.QuavoVikExceptionFilterItem
import com.taltator.flitrack.vts.models.QuavoVikItem
import com.taltator.flyinggps.vts.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The patrol-man report (drawer item PATROL_MAN_REPORT, screen 2630): for one day, the vehicles of the company and
 * branch of the filter that fall under the chosen exception, with their top speed, trips and distance. The server
 * gives the exceptions to choose from and the limits (speed, number of trips, distance) they are judged by.
 */
class QuavoVikFragment : BaseBindingFragment<QuavoVikBinding>(QuavoVikBinding::inflate) {

    private val adapter = QuavoVikAdapter()
    private lateinit var filterDialog: TrackingFilterDialog
    /**
     * Replaced by each exception response, or by a default item when its data is null; its speed,
     * noOfTrip and actualKm go with every report request.
     */
    private var exceptionFilter = QuavoVikExceptionFilterItem()
    /**
     * Both stay null until the filter dialog is applied, and are sent as they are.
     */
    private var companyId: String? = null
    private var branchId: String? = null
    /**
     * True only until the spinner's first selection, which is the screen's opening load.
     */
    private var firstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.PATROL_MAN_REPORT))

        binding.rvQuavoVik.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuavoVik.adapter = adapter
        // The report is of one day (its FromDate)
        binding.dateRangeView.maxDays = 1
        // Any range the user picks reloads the report, but only its FromDate is sent.
        binding.dateRangeView.setOnDateRangeSelect { _, _ -> loadReport("Filter") }
        binding.spExceptionFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // For example, the exceptions arrive and the spinner selects the first one, which
                // sends "Open"; the user then picks another, which sends "Filter".
                loadReport(if (firstLoad) "Open" else "Filter")
                firstLoad = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        setupFilterDialog()

        // No report is asked for here; it waits for the spinner to select an exception.
        loadExceptionFilters()
    }

    // The exceptions and their limits; choosing the first one loads the report.
    private fun loadExceptionFilters() {
        // Offline, the spinner gets no exceptions, so no report can be loaded either, since this
        // is only called from onViewCreated.
        if (!isConnected) {
            showNoInternet()
            return
        }
        showProgress()
        apiService.getPatrolManExceptionFilters("getPatrolManExceptionFilters")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<QuavoVikExceptionFilterItem>>(this) {
                override fun onSuccess(response: ApiResponse<QuavoVikExceptionFilterItem>) {
                    exceptionFilter = response.data ?: QuavoVikExceptionFilterItem()
                    val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                        exceptionFilter.exceptionalFilters)
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    // Setting the adapter makes the spinner select its first item, and that
                    // listener loads the report; an empty list selects nothing.
                    binding.spExceptionFilter.adapter = spinnerAdapter
                    binding.tvNoData.visibility = toVisibility(exceptionFilter.exceptionalFilters.size)
                }
            })
    }

    private fun loadReport(action: String) {
        // With no exception selected (none came from the server), nothing is sent and the rows
        // stay as they are.
        val exception = binding.spExceptionFilter.selectedItem as String? ?: return
        if (!isConnected) {
            showNoInternet()
            return
        }
        // Cleared before the request, so the old rows don't stay while it runs.
        adapter.clearItems()
        showProgress()
        // The arguments, helper.subAction among them, are read here, before the line below empties
        // it.
        apiService.getPatrolManReports(
            "getPatrolManReports",
            helper.userId,
            exception,
            DateFormatter.format("dd-MM-yyyy", binding.dateRangeView.fromDateTime.time),
            companyId,
            branchId,
            exceptionFilter.speed,
            exceptionFilter.noOfTrip,
            exceptionFilter.actualKm,
            action,
            "2630",
            "Overview",
            helper.subAction,
            0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<QuavoVikItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<QuavoVikItem>>) {
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.tvNoData.visibility = toVisibility(items.size)
                }
            })
        // The SubAction ("From Tree" when the drawer opened the screen) goes with one request only.
        helper.subAction = ""
    }

    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        // Only the company and branch from the dialog are used; the report reloads with the
        // current exception and date.
        filterDialog.setApplyCallback { company, branch, _, _, _ ->
            companyId = company
            branchId = branch
            loadReport("Filter")
            filterDialog.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_overview_report, menu)
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView
        // Lets the search box take the toolbar's full width.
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
            // The search box's keyboard is hidden before the dialog opens.
            MapSettings.hideKeyboard(requireContext(), binding.rvQuavoVik)
            filterDialog.show()
        }
        // Other items, and the filter item too, still go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
