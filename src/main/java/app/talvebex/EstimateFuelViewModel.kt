/*
 * Loads fuel estimate reports and fuel event summaries through apiService and publishes each
 * outcome as an ApiResult in its own LiveData. Every load call reads the shared startDate and
 * endDate when it runs, and the estimate summary also reads the filter, interval and mode fields,
 * so a screen must set these before it calls a loader. Each loader launches a coroutine in
 * viewModelScope, so all of them stop when the ViewModel is cleared.
 */
package app.talvebex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ApiResult
import app.common.DateFormatter
import app.data.ScreenViewModel
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel
import com.taltator.flitrack.vts.models.EstimatedTalveBexModel
import com.taltator.flitrack.vts.models.FuelEventDetailItem
import com.taltator.flitrack.vts.models.TalveBexData
import java.util.Calendar
import kotlinx.coroutines.launch

class EstimateFuelViewModel : ScreenViewModel() {
    /**
     * Nullable because loadEstimatedTalveBex sets it back to null after delivering a result, so
     * observers must ignore null.
     */
    val estimatedSummaryData = MutableLiveData<ApiResult<ArrayList<EstimatedTalveBexModel>>?>()
    val estimatedDetailData = MutableLiveData<ApiResult<ArrayList<EstimatedFuelDetailModel>>>()

    // Report date range; starts at the beginning of today and ends now
    var startDate: Calendar = DateFormatter.fromCalendar
    /**
     * Set once when the ViewModel is created, so "now" means creation time unless a caller
     * reassigns it before loading.
     */
    var endDate: Calendar = Calendar.getInstance()
    /**
     * Only loadEstimatedTalveBex sends this and filterType, and it sends them unchanged.
     */
    var filterGroup: String = ""
    var filterType: String = ""

    /**
     * The detail request uses the date range and vehicleId only; the filters, interval and mode
     * are not sent.
     */
    fun loadEstimatedFuelDetail(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val result = apiService.getEstimatedFuelDetails(
                    "getEstimatedFuelDetailReport",
                    session.userId,
                    vehicleId,
                    DateFormatter.format(startDate),
                    DateFormatter.format(endDate)
                )
                if (result.isSuccess) {
                    // A success with null data becomes an empty list, so observers see a Success
                    // with no rows rather than a Failure.
                    estimatedDetailData.value = ApiResult.Success(result.data ?: ArrayList())
                } else {
                    // result.message may be null; the exception then simply carries no message.
                    estimatedDetailData.value = ApiResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                // Network and parsing exceptions are caught and turned into a Failure, so the
                // coroutine does not crash.
                estimatedDetailData.value = ApiResult.Failure(e)
            }
        }
    }

    /**
     * Reads interval and mode, which are declared further down; property order makes no difference
     * inside a method body.
     */
    fun loadEstimatedTalveBex() {
        viewModelScope.launch {
            try {
                val result = apiService.getEstimatedFuelSummaries(
                    "getEstimatedTalveBexReport",
                    session.userId,
                    DateFormatter.format(startDate),
                    DateFormatter.format(endDate),
                    filterGroup,
                    filterType,
                    interval,
                    mode
                )
                if (result.isSuccess) {
                    estimatedSummaryData.value = ApiResult.Success(result.data ?: ArrayList())
                } else {
                    estimatedSummaryData.value = ApiResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                // The finally block runs after this line as well, so a Failure is also cleared
                // once an active observer has received it.
                estimatedSummaryData.value = ApiResult.Failure(e)
            } finally {
                // Reset the LiveData to null once an active observer has processed it; a paused screen gets it on return
                if (estimatedSummaryData.hasActiveObservers()) estimatedSummaryData.value = null
            }
        }
    }
    /**
     * Both values are strings and are sent only in the estimate summary request.
     */
    var interval = "0"  // Default interval
    var mode = "0"      // Default mode

    val summaryDataByVehicle = MutableLiveData<ApiResult<TalveBexData>>()
    val summaryDataByPid = MutableLiveData<ApiResult<TalveBexData>>()
    val eventDetailsData = MutableLiveData<ApiResult<ArrayList<FuelEventDetailItem>>>()

    /**
     * Publishes to summaryDataByPid, which is separate from the per-vehicle summary, so the two
     * screens do not overwrite each other.
     */
    fun loadFuelDetailsSummary(pid: String) {
        viewModelScope.launch {
            try {
                val result = apiService.getFuelEventSummaryDetailsData(
                    session.userId.toInt(),
                    DateFormatter.format(startDate),
                    DateFormatter.format(endDate),
                    pid,
                    "Open",
                    session.subAction,
                    "Overview",
                    "2740",
                    0,
                    "16"
                )
                if (result.isSuccess) {
                    // Unlike the list loaders, a success with null data becomes a Failure carrying
                    // the server message, because there is no empty TalveBexData to use instead.
                    summaryDataByPid.value = result.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(IllegalStateException(result.message))
                } else {
                    summaryDataByPid.value = ApiResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                summaryDataByPid.value = ApiResult.Failure(e)
            }
        }
    }

    /**
     * Fills eventDetailsData with a list, using the same null-to-empty rule as
     * loadEstimatedFuelDetail.
     */
    fun loadFuelEventDetailsSummary(vehicleId: String) {
        viewModelScope.launch {
            try {
                val result = apiService.getFuelEventDetails(
                    session.userId.toInt(),
                    vehicleId,
                    DateFormatter.format(startDate),
                    DateFormatter.format(endDate),
                    "Open",
                    "Overview",
                    session.subAction,
                    "1448",
                    0,
                    "16"
                )
                if (result.isSuccess) {
                    eventDetailsData.value = ApiResult.Success(result.data ?: ArrayList())
                } else {
                    eventDetailsData.value = ApiResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                eventDetailsData.value = ApiResult.Failure(e)
            }
        }
    }

    fun loadTalveBex(vehicleId: String) {
        viewModelScope.launch {
            try {
                val result = apiService.getFuelEventSummaryData(
                    session.userId.toInt(),
                    DateFormatter.format(startDate),
                    DateFormatter.format(endDate),
                    vehicleId,  // vehicleId
                    "Open",
                    session.subAction,
                    "Overview",
                    "1447",
                    0,
                    "16"
                )
                if (result.isSuccess) {
                    summaryDataByVehicle.value = result.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(IllegalStateException(result.message))
                } else {
                    summaryDataByVehicle.value = ApiResult.Failure(IllegalStateException(result.message))
                }
            } catch (e: Exception) {
                summaryDataByVehicle.value = ApiResult.Failure(e)
            }
        }
    }
}
