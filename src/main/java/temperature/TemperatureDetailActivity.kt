/*
 * Reads a vehicle number and a from/to time in milliseconds from the launching intent, then asks
 * the server for that vehicle's temperature rows over the range and fills a list with them.
 * onCreate stores both times in two Calendars and titles the bar before loadTemperatureDetails
 * runs, so the request and the title use the same range. A tapped row goes to openReadings, which
 * narrows the range to that row's day and starts TemperatureDetailSummaryActivity with the same
 * extra keys this screen was started with.
 */
package temperature

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import app.adapter.TemperatureDetailAdapter
import app.common.AppConfig
import app.common.DateFormatter
import app.data.BaseObserver
import app.ui.BaseActivity
import app.ui.binding.ActivityMasterTempratureDetailBinding
import app.util.DateUtils.toVisibility
import com.taltator.flitrack.vts.models.TemperatureDetailItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * One vehicle's temperature day by day over the temperature report's range (opened from TemperatureReportFragment
 * with the vehicle's number and the range). A day opens its readings (TemperatureDetailSummaryActivity).
 */
class TemperatureDetailActivity :
    BaseActivity<ActivityMasterTempratureDetailBinding>(ActivityMasterTempratureDetailBinding::inflate) {

    private lateinit var adapter: TemperatureDetailAdapter
    /**
     * Stays empty when the intent has no vehicleNumber extra, and is then sent that way in the
     * request and shown as the subtitle.
     */
    private var vehicleNumber = ""
    /**
     * Both calendars start at the time of creation; onCreate overwrites them with the intent's
     * times.
     */
    private val fromDateTime: Calendar = Calendar.getInstance()
    private val toDateTime: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        enableHomeUp()
        vehicleNumber = intent.getStringExtra("vehicleNumber") ?: ""
        // The default passed to getLongExtra is the calendar's own current time, so a missing
        // extra leaves the time of creation in place.
        fromDateTime.timeInMillis = intent.getLongExtra(AppConfig.fromDateKey(), fromDateTime.timeInMillis)
        toDateTime.timeInMillis = intent.getLongExtra(AppConfig.toDateKey(), toDateTime.timeInMillis)
        setActionBarSubtitle(vehicleNumber)
        setActionBarTitle(dateText(fromDateTime.time) + " - " + dateText(toDateTime.time))

        adapter = TemperatureDetailAdapter(this)
        binding.rvTemperatureDetail.layoutManager = LinearLayoutManager(this)
        binding.rvTemperatureDetail.adapter = adapter
        // A row tap hands its item to openReadings; the first lambda argument is not used.
        adapter.setItemClickListener { _, item -> openReadings(item) }

        loadTemperatureDetails()
    }

    private fun loadTemperatureDetails() {
        // With no network nothing is requested, so the list stays empty.
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        showLoading()
        // The request sends the temperature report's screen id
        // (TemperatureReportFragment.SCREEN_ID), not an id of this screen.
        vtsService.getTemperatureDetails(
            "getTemperatureDetails",
            prefs.userId,
            vehicleNumber,
            0,
            DateFormatter.format(fromDateTime),
            DateFormatter.format(toDateTime),
            "Open",
            TemperatureReportFragment.SCREEN_ID,
            "Overview",
            0,
            prefs.subAction
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<TemperatureDetailItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<TemperatureDetailItem>>) {
                    // A response with no data counts as an empty list, so the no-data text is set
                    // from a size of 0.
                    val items = response.data ?: ArrayList()
                    adapter.submitList(items)
                    binding.tvNoData.visibility = toVisibility(items.size)
                }
            })
    }

    // The readings of the row's day (its date is in the login's date format); the whole range if it names no one day.
    private fun openReadings(item: TemperatureDetailItem) {
        if (!isNetworkAvailable) {
            showNoInternet()
            return
        }
        // The whole range is the fallback when the row's date can't be parsed.
        var from = fromDateTime.timeInMillis
        var to = toDateTime.timeInMillis
        try {
            val day = Calendar.getInstance()
            // Parses the row's date with the login's date format; a failure jumps to the catch
            // before from or to change.
            day.timeInMillis = DateFormatter.parse(prefs.dateFormat, item.date)
            from = day.timeInMillis
            // Example: a date parsed to 5 March 00:00:00 gives from = that time, and to = 6 March
            // 00:00:00 minus 1000 ms, which is 5 March 23:59:59. Adding to DAY_OF_MONTH rolls over
            // a month's end, so 31 March leads to 1 April.
            day.add(Calendar.DAY_OF_MONTH, 1)
            to = day.timeInMillis - 1000
        } catch (e: Exception) {
            // The parse failure is only printed; the readings screen still opens, with the whole
            // range.
            e.printStackTrace()
        }
        startActivity(
            Intent(this, TemperatureDetailSummaryActivity::class.java)
                .putExtra("vehicleNumber", vehicleNumber)
                .putExtra(AppConfig.fromDateKey(), from)
                .putExtra(AppConfig.toDateKey(), to)
        )
    }

    /**
     * Formats a date with the login's date format, as used for the title.
     */
    private fun dateText(date: Date): String = DateFormatter.format(prefs.dateFormat, date)
}
