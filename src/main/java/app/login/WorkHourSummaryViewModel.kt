/*
 * Loads work-hour summaries and work-hour details for vehicles over a date range, publishing each
 * as an ApiResult. Both fetches build the same request body: user and project ids from the
 * preferences helper, vehicle and company ids, an empty location list, the start and end times,
 * and a nested extra_filter object holding the group rights. They differ only in the endpoint
 * called and the LiveData that receives the result. Exceptions become a Failure instead of being
 * rethrown.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.FlitrackPrefs
import app.data.ApiResult
import app.data.ScreenViewModel
import app.data.ResponseMappingKt.toApiResult
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.WorkHourDetailItem
import com.taltator.flitrack.vts.models.WorkHourSummaryItem
import kotlinx.coroutines.launch
import java.util.ArrayList

class WorkHourSummaryViewModel : ScreenViewModel() {

    /**
     * Both results are public MutableLiveData, and each fetch overwrites the previous value.
     */
    val workHourSummaryResult = MutableLiveData<ApiResult<ArrayList<WorkHourSummaryItem>>>()
    val workHourDetailResult = MutableLiveData<ApiResult<ArrayList<WorkHourDetailItem>>>()

    fun fetchWorkHourDetail(
        helper: FlitrackPrefs,
        company_id: String?,
        vehicle_id: String?,
        sGroupId: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                // Group rights are sent as a nested JSON object
                val extraFilter = JsonObject()
                // sGroupId goes in unchanged as a single string property of the nested object.
                extraFilter.addProperty("vehicle_group_rights", sGroupId)

                val requestBody = buildRequestBody(
                    Pair("user_id", helper.userId),
                    Pair("project_id", helper.projectId),
                    Pair("vehicle_ids", vehicle_id.toString()),
                    Pair("company_ids", company_id.toString()),
                    Pair("location_ids", ""),
                    Pair("start_date_time", fromDate),
                    Pair("end_date_time", toDate),
                    Pair("extra_filter", extraFilter)
                )
                val response = apiService.getWorkHourDetails(requestBody)
                // Whether the response counts as success or failure is decided by toApiResult.
                workHourDetailResult.value = toApiResult(response)
            } catch (ex: Exception) {
                workHourDetailResult.value = ApiResult.Failure(ex)
            }
        }
    }

    fun fetchWorkHourSummary(
        helper: FlitrackPrefs,
        company_id: String?,
        vehicle_id: String?,
        sGroupId: String,
        fromDate: String,
        toDate: String
    ) {
        viewModelScope.launch {
            try {
                // Group rights are sent as a nested JSON object
                val extraFilter = JsonObject()
                extraFilter.addProperty("vehicle_group_rights", sGroupId)

                // This body matches fetchWorkHourDetail's field for field, so a change to one
                // should be made to both.
                val requestBody = buildRequestBody(
                    Pair("user_id", helper.userId),
                    Pair("project_id", helper.projectId),
                    Pair("vehicle_ids", vehicle_id.toString()),
                    Pair("company_ids", company_id.toString()),
                    Pair("location_ids", ""),
                    Pair("start_date_time", fromDate),
                    Pair("end_date_time", toDate),
                    Pair("extra_filter", extraFilter)
                )
                val response = apiService.getWorkHourSummary(requestBody)
                workHourSummaryResult.value = toApiResult(response)
            } catch (ex: Exception) {
                // Any exception thrown while building or sending the request is published here as
                // a Failure.
                workHourSummaryResult.value = ApiResult.Failure(ex)
            }
        }
    }
}
