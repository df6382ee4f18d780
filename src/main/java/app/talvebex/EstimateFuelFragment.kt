package app.talvebex

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.EstimateFuelSummaryAdapter
import app.common.AppConfig
import app.common.MapSettings
import app.data.ApiResult
import app.ui.BaseBindingFragment
import app.ui.TrackingFilterDialog
import app.ui.binding.EstimateTalveBexBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.EstimatedTalveBexModel
import com.taltator.flitrack.vts.reports.fuel.EstimateFuelDetail
import com.taltator.flyinggps.vts.R

/**
 * The estimated fuel summary (drawer item ESTIMATE_FUEL): the fuel each object is estimated to have used over the date
 * range, from its distance or its working duration. The filter picks the company, branch, objects and what the
 * estimate is based on; a row opens the object's trips (EstimateFuelDetail).
 */
class EstimateFuelFragment : BaseBindingFragment<EstimateTalveBexBinding>(EstimateTalveBexBinding::inflate) {

    private val viewModel: EstimateFuelViewModel by viewModels()
    private val adapter = EstimateFuelSummaryAdapter()
    private lateinit var filterDialog: TrackingFilterDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setToolbarSubtitle(getString(R.string.ESTIMATE_FUEL))

        binding.rvTalveBex.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTalveBex.adapter = adapter

        binding.dateRangeView.setOnDateRangeSelect { from, to ->
            viewModel.startDate = from
            viewModel.endDate = to
            fetchSummary()
        }
        setupFilterDialog()

        // The view model sets the answer, then null once it is handled (a paused screen keeps it for its return).
        viewModel.estimatedSummaryData.observe(viewLifecycleOwner) { result -> result?.let { showSummary(it) } }

        adapter.setItemClickListener { _, item -> openDetail(item) }

        fetchSummary()

        // A user with one vehicle may ask for a month
        if (helper.vehicleRightsCount == 1) binding.dateRangeView.maxDays = 31
    }

    private fun fetchSummary() {
        if (isConnected) {
            adapter.clearItems()
            showProgress()
            viewModel.loadEstimatedTalveBex()
        } else {
            showNoInternet()
        }
    }

    private fun showSummary(result: ApiResult<ArrayList<EstimatedTalveBexModel>>) {
        dismissProgress()
        when (result) {
            is ApiResult.Success -> {
                adapter.submitList(result.data)
                binding.tvNoData.visibility = toVisibility(result.data.size)
            }
            is ApiResult.Failure -> showAlert(result.message)
            else -> {}
        }
    }

    private fun openDetail(item: EstimatedTalveBexModel) {
        if (isConnected) {
            startActivity(
                Intent(requireContext(), EstimateFuelDetail::class.java)
                    .putExtra("vehicleId", item.objectId)
                    .putExtra("vehicleNumber", item.objectNumber)
                    .putExtra(AppConfig.fromDateKey(), viewModel.startDate.timeInMillis)
                    .putExtra(AppConfig.toDateKey(), viewModel.endDate.timeInMillis)
            )
        } else {
            showNoInternet()
        }
    }

    // The dialog with the object filter and "based on" (distance or duration) in place of the group filter; its
    // fallback callback gives (company, branch, based on, objects, count). The view model's request sends its four
    // filters, in this order, as company_id, branch_id, based_on and vehicleId.
    private fun setupFilterDialog() {
        filterDialog = TrackingFilterDialog(requireContext(), this)
        filterDialog.showObjectOnly()
        filterDialog.setFallbackCallback { company, branch, basedOn, objects, count ->
            viewModel.filterGroup = company ?: ""
            viewModel.filterType = branch ?: ""
            viewModel.interval = basedOn ?: "0"
            viewModel.mode = objects ?: "0"
            if (count == 1) {
                binding.dateRangeView.maxDays = 31
            } else {
                binding.dateRangeView.resetDateRange()
                binding.dateRangeView.maxDays = 7
                viewModel.startDate = binding.dateRangeView.fromDateTime
                viewModel.endDate = binding.dateRangeView.toDateTime
            }
            binding.dateRangeView.dateRangeText = binding.dateRangeView.dateRangeTextFromCalender
            fetchSummary()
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
                adapter.filter.filter(newText ?: "") { count -> binding.tvNoData.visibility = toVisibility(count) }
                return true
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            MapSettings.hideKeyboard(requireContext(), binding.rvTalveBex)
            filterDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }
}
