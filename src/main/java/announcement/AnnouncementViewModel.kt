/*
 * Requests announcements for the session's user, project and level and publishes the outcome as an
 * ApiResult through one LiveData.
 */
package announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiResponse
import app.data.ApiResult
import app.data.ParkingRequests
import app.data.ScreenViewModel
import kotlinx.coroutines.launch

class AnnouncementViewModel : ScreenViewModel() {

    /**
     * Each fetch overwrites it with Success or Failure.
     */
    val announcements = MutableLiveData<ApiResult<ArrayList<AnnouncementItem>>>()

    fun fetchAnnouncementData() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val body = ParkingRequests.instance.toJsonBody(
                    Pair("user_id", session.userId),
                    Pair("project_id", session.projectId),
                    Pair("user_structure_level", session.userLevelRights)
                )

                val response: ApiResponse<ArrayList<AnnouncementItem>> = apiService.getAnnouncementData(body)
                if (response.isSuccess) {
                    // Null data becomes an empty list, which the fragment shows as no data.
                    val items = response.data ?: ArrayList()
                    announcements.value = ApiResult.Success(items)
                } else {
                    // Wraps the server's message in an exception so both failure paths produce the
                    // same type.
                    announcements.value = ApiResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                announcements.value = ApiResult.Failure(e)
            }
        }
    }
}
