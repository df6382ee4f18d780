/*
 * Loads the two stoppage reports into LiveData that the screens observe: loadStoppageSummary fills
 * summaryData, and fetchStopDetail fills stopDetails. Each call starts a coroutine in
 * viewModelScope, which runs on the main thread and is cancelled when the ViewModel is cleared.
 * When the request ends, the call replaces the LiveData's value with either the mapped response or
 * a Failure carrying the thrown exception. Nothing is posted before then.
 */
package app.brarotia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ApiResult
import app.data.ResponseMappingKt.toApiResult
import app.data.ScreenViewModel
import com.taltator.flitrack.vts.models.StopReportDetailItem
import com.taltator.flitrack.vts.models.StoppageSummaryItem
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * The stoppage reports: the summary per vehicle (StopReportFragment) and the stops of one vehicle (StopDetail).
 * Both send the screen's SubAction with the request.
 */
class StoppageViewModel : ScreenViewModel() {

    val summaryData = MutableLiveData<ApiResult<ArrayList<StoppageSummaryItem>>>()
    val stopDetails = MutableLiveData<ApiResult<ArrayList<StopReportDetailItem>>>()

    // The tracking filter's choice: filterType = company ids, filterValue = branch ids, filterGroup = group ids
    fun loadStoppageSummary(
        expression: String,
        fromDate: String,
        toDate: String,
        vehicleId: String?,
        filterType: String?,
        filterGroup: String?,
        subUserList: String?,
        filterValue: String?,
        mode: String,
        pid: String,
        filterVehicle: String,
        value2: Int,
        uid: String?
    ) {
        viewModelScope.launch {
            try {
                // The service receives uid second, right after expression, rather than in this
                // method's parameter order. The session's SubAction is read at call time and sent
                // last.
                val response = apiService.getStoppageSummaries(
                    expression, uid, fromDate, toDate, vehicleId, filterType, filterGroup, subUserList,
                    filterValue, mode, pid, filterVehicle, value2, session.subAction
                )
                summaryData.value = toApiResult(response)
            } catch (ex: Exception) {
                // An exception from the request or from toApiResult reaches the observers as a
                // Failure, rather than leaving the previous data in place.
                summaryData.value = ApiResult.Failure(ex)
            }
        }
    }

    fun fetchStopDetail(
        method: String,
        vehicleId: Int,
        fromDate: String,
        toDate: String,
        action: String,
        screenId: String,
        screenType: String,
        entityId: Int,
        userId: String?
    ) {
        viewModelScope.launch {
            try {
                // As in the summary, userId moves to second place and the SubAction goes last.
                val response = apiService.getStopReportDetails(
                    method, userId, vehicleId, fromDate, toDate, action, screenId, screenType, entityId,
                    session.subAction
                )
                stopDetails.value = toApiResult(response)
            } catch (ex: Exception) {
                // A failed detail request replaces any earlier stop list with the Failure.
                stopDetails.value = ApiResult.Failure(ex)
            }
        }
    }
}
