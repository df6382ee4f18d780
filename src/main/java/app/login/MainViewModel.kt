/*
 * Loads dashboard data and vehicle object status, and sends a shared vehicle location, each in its
 * own coroutine on viewModelScope that publishes an ApiResult to a LiveData. The dashboard and
 * object-status results are read through read-only LiveData views. The share result is a public
 * MutableLiveData. No call depends on another, so they may run in any order. A repeated call
 * starts a new coroutine, and the coroutine that finishes last sets the value observers see. A
 * thrown exception is caught and published as a Failure, not rethrown.
 */
package app.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ApiResult
import app.data.ScreenViewModel
import app.data.ResponseMappingKt.toApiResult
import com.taltator.flitrack.vts.models.DashboardItem
import com.taltator.flitrack.vts.models.ObjectStatusItem
import com.taltator.flitrack.vts.models.ShareLocationItem
import kotlinx.coroutines.launch
import java.util.ArrayList

class MainViewModel : ScreenViewModel() {

    /**
     * Kept private so only this class writes the value, while screens observe
     * objectStatusLiveData.
     */
    private val objectStatusResult = MutableLiveData<ApiResult<ArrayList<ObjectStatusItem>>>()
    val objectStatusLiveData: LiveData<ApiResult<ArrayList<ObjectStatusItem>>> = objectStatusResult

    private val dashboardResult = MutableLiveData<ApiResult<ArrayList<DashboardItem>>>()
    val dashboardLiveData: LiveData<ApiResult<ArrayList<DashboardItem>>> = dashboardResult

    /**
     * Unlike the other two results, this one is public and mutable, so observers can also write
     * it.
     */
    val shareLocationResult = MutableLiveData<ApiResult<ShareLocationItem>>()

    fun fetchDashboard(
        userId: String?,
        projectId: String?,
        companyId: String?,
        days: Int,
        timeZone: String?
    ) {
        viewModelScope.launch {
            try {
                // The two trailing arguments are the same fixed null and false on every call.
                val response = apiService.getDashboardItems(userId, projectId, companyId, days, timeZone, null, false)
                // Whether the response counts as success or failure is decided by toApiResult, not
                // here.
                dashboardResult.value = toApiResult(response)
            } catch (ex: Exception) {
                // Network or parsing errors reach observers as a Failure instead of ending the
                // coroutine.
                dashboardResult.value = ApiResult.Failure(ex)
            }
        }
    }

    fun fetchObjectStatus(
        vehicleStatus: String,
        isVehicle: Boolean,
        appName: String,
        userID: String?,
        projectID: String?,
        companyID: String?,
        days: Int,
        timeZone: String?
    ) {
        viewModelScope.launch {
            try {
                val response = apiService.getDashboardData(
                    vehicleStatus, isVehicle, appName, userID, projectID, companyID, days, timeZone
                )
                objectStatusResult.value = toApiResult(response)
            } catch (ex: Exception) {
                objectStatusResult.value = ApiResult.Failure(ex)
            }
        }
    }

    fun shareMultipleVehicleLocation(
        vehicleId: String,
        mobileNumber: String,
        email: String,
        shareTime: Int,
        unit: Int,
        senderName: String,
        receiverName: String
    ) {
        viewModelScope.launch {
            try {
                // Keys are the wire names: shareTime is sent as "minutes" and unit as
                // "validity_type".
                val requestBody = buildRequestBody(
                    Pair("vehicle_id", vehicleId),
                    Pair("mobile_number", mobileNumber),
                    Pair("email", email),
                    Pair("minutes", shareTime),
                    Pair("validity_type", unit),
                    Pair("sender_name", senderName),
                    Pair("receiver_name", receiverName)
                )

                val response = apiService.sendVehicleLocations(requestBody)
                if (response.isSuccess()) {
                    // A successful response without data publishes nothing
                    val result = response.data
                    if (result != null) {
                        shareLocationResult.value = ApiResult.Success(result)
                    }
                } else {
                    // A server-side failure carries the response message inside an
                    // IllegalStateException, so observers see it as a Failure just like a thrown
                    // error.
                    shareLocationResult.value = ApiResult.Failure(IllegalStateException(response.message))
                }
            } catch (ex: Exception) {
                // Only this method in the view model logs the stack trace before publishing the
                // failure.
                ex.printStackTrace()
                shareLocationResult.value = ApiResult.Failure(ex)
            }
        }
    }
}
