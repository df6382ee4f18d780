/*
 * Reads a vehicle number and a from/to time in milliseconds from the launching intent, requests
 * that vehicle's temperature readings over the range and shows them in a list. onCreate stores the
 * times in two Calendars before loadReadings runs, so the title and the request agree. This screen
 * has no item click and no search; it only loads once per creation.
 */
package temperature

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.TemperatureSummaryAdapter
import app.common.AppConfig
import app.common.DateFormatter
import app.data.BaseObserver
import app.ui.BaseActivity
import app.ui.binding.TemperatureDetailSummaryBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.TemperatureDetailSummaryItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * One vehicle's temperature readings over a day (opened from TemperatureDetailActivity with the vehicle's number and
 * the day): each reading's time, temperature, AC and ignition state, speed and place.
 */
class TemperatureDetailSummaryActivity :
    BaseActivity<TemperatureDetailSummaryBinding>(TemperatureDetailSummaryBinding::inflate) {

    private lateinit var adapter: TemperatureSummaryAdapter
    private var vehicleNumber = ""
    /**
     * Both calendars start at the time of creation and keep it when the intent lacks the matching
     * extra.
     */
    private val fromDateTime: Calendar = Calendar.getInstance()
    private val toDateTime: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        // The calendar's current time is the default, so a missing extra leaves it unchanged.
        fromDateTime.timeInMillis = intent.getLongExtra(AppConfig.fromDateKey(), fromDateTime.timeInMillis)
        toDateTime.timeInMillis = intent.getLongExtra(AppConfig.toDateKey(), toDateTime.timeInMillis)
        setActionBarSubtitle(vehicleNumber)
        // Only the start is shown; when TemperatureDetailActivity could not parse a row's date it
        // passes its whole range, and the title then shows just the range's first day.
        setActionBarTitle(DateFormatter.format(prefs.dateFormat, fromDateTime.time))

        adapter = TemperatureSummaryAdapter(this)
        binding.temperatureList.layoutManager = LinearLayoutManager(this)
        binding.temperatureList.adapter = adapter

        loadReadings()
    }

    // Every reading of the day (data_interval_temp 0: no minimum interval between two readings).
    private fun loadReadings() {
        // Offline, no request is made and the list stays empty.
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        showLoading()
        // Like the detail request, this sends the temperature report's screen id and the action
        // "Open".
        vtsService.getTemperatureDetailSummaries(
            "getTemperatureDetailSummaries",
            prefs.userId,
            vehicleNumber,
            0,
            DateFormatter.format(fromDateTime),
            DateFormatter.format(toDateTime),
            "Open",
            TemperatureReportFragment.SCREEN_ID,
            "Overview",
            0,
            0,
            prefs.subAction
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TemperatureDetailSummaryItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TemperatureDetailSummaryItem>>) {
                    // Missing data counts as an empty list, so the no-data text is set from a size
                    // of 0.
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.noDataText.visibility = toVisibility(items.size)
                }
            })
    }
}
