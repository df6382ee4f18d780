package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.ApiResult
import app.data.ResponseMappingKt.toApiResult
import app.data.ScreenViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.PlaybackSettingItem
import kotlinx.coroutines.launch

/** The user's playback settings (stoppages, idle, speed, alerts, route, data points), kept on the server. */
class PlaybackSettingsViewModel : ScreenViewModel() {

    // The settings the playback screen draws with; PlaybackSettingsDialog edits this very item
    val settingItem = MutableLiveData<PlaybackSettingItem>()
    val settingsResult = MutableLiveData<ApiResult<JsonObject>>()
    val saveResult = MutableLiveData<ApiResult<JsonObject>>()

    // The settings as the server last sent them: a save sends back the ones the app doesn't edit unchanged
    private var serverSettings = JsonObject()

    fun fetchSettings() {
        viewModelScope.launch {
            try {
                val response = apiService.getUserCustomization(buildRequestBody())
                settingsResult.value = toApiResult(response)
            } catch (ex: Exception) {
                settingsResult.value = ApiResult.Failure(ex)
            }
        }
    }

    // Keeps the settings the server sent (their JSON text)
    fun saveSettings(json: String) {
        serverSettings = Gson().fromJson(json, JsonObject::class.java)
    }

    // Saves settingItem on the server, under the names the playback screen reads them by
    fun saveSettings() {
        val item = settingItem.value ?: return
        viewModelScope.launch {
            try {
                val requestBody = buildRequestBody(
                    Pair("show_stoppage", item.showStoppage),
                    Pair("stoppage", item.stoppage),
                    Pair("apply_speed", item.applySpeed),
                    Pair("speed", item.speed),
                    Pair("speed_type", item.speedType),
                    Pair("show_alert", item.showAlert),
                    Pair("show_route", item.showRoute),
                    Pair("show_datapoints", item.showdatapoints)
                )
                for ((key, value) in serverSettings.entrySet()) {
                    if (!requestBody.has(key)) requestBody.add(key, value)
                }
                val response = apiService.saveUserCustomization(requestBody)
                saveResult.value = toApiResult(response)
            } catch (ex: Exception) {
                saveResult.value = ApiResult.Failure(ex)
            }
        }
    }
}
