/*
 * Reads the vehicle id, employee name and range from the intent and shows the range. It then asks
 * once, at creation, for the trips, with action "Open" and the report's screen id.
 */
package railwayemployee

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.RailwayEmployeeDetailAdapter
import app.common.AppConfig
import app.common.DateFormatter
import app.data.BaseObserver
import app.ui.BaseActivity
import app.ui.binding.RailwayEmployeeDetailBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.RailwayEmployeeDetailItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * One railway employee's trips over the report's range (opened from RailwayEmployeeReportFragment with the employee's
 * vehicle id and name and the range): each trip's start and end time and place, and its distance.
 */
class RailwayEmployeeDetailActivity :
    BaseActivity<RailwayEmployeeDetailBinding>(RailwayEmployeeDetailBinding::inflate) {

    private val adapter = RailwayEmployeeDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        // A missing id gives 0, which is sent as it is.
        val vehicleId = intent.getIntExtra("vehicleId", 0)
        val fromDateTime = Calendar.getInstance()
        val toDateTime = Calendar.getInstance()
        // A missing date falls back to the time of opening, so with neither extra the range is
        // just that moment.
        fromDateTime.timeInMillis = intent.getLongExtra(AppConfig.fromDateKey(), fromDateTime.timeInMillis)
        toDateTime.timeInMillis = intent.getLongExtra(AppConfig.toDateKey(), toDateTime.timeInMillis)
        setActionBarSubtitle(intent.getStringExtra("employeeName") ?: "")
        // Shows the range the trips are requested for; no range listener is set here.
        binding.dateRangeView.setDateRange(fromDateTime.timeInMillis, toDateTime.timeInMillis)

        binding.rvRailwayEmployeeDetail.layoutManager = LinearLayoutManager(this)
        binding.rvRailwayEmployeeDetail.adapter = adapter

        loadTrips(vehicleId, fromDateTime, toDateTime)
    }

    private fun loadTrips(vehicleId: Int, fromDateTime: Calendar, toDateTime: Calendar) {
        // Offline, nothing is loaded and this screen does not try again.
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        showLoading()
        vtsService.getRailwayEmployeeDetails(
            "getRailwayEmployeeDetails",
            prefs.userId,
            vehicleId,
            DateFormatter.format(fromDateTime),
            DateFormatter.format(toDateTime),
            "Open",
            RailwayEmployeeReportFragment.SCREEN_ID,
            "Overview",
            prefs.subAction,
            0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<RailwayEmployeeDetailItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<RailwayEmployeeDetailItem>>) {
                    // Null data shows as an empty list.
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.tvNoData.visibility = toVisibility(items.size)
                }
            })
    }
}
