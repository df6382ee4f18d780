/*
 * Drives the login screen's server calls: activation, login, OTP check, terms acceptance, privacy
 * policy lookup and region lookup. Each call runs in viewModelScope and posts its outcome as an
 * ApiResult to its own LiveData. login first makes sure session holds an FCM token, fetching one
 * on an io thread through RxJava if it is empty, then calls performLoginOperation. On a SUCCESS
 * login, the first LoginDetail is written into AppConfig and session and RetrofitClient is reset.
 * Activation likewise saves server settings into session and resets RetrofitClient.
 */
package app.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.MapSettings
import app.data.ApiResult
import app.data.ScreenViewModel
import app.data.ResponseMappingKt.toApiResult
import api.ApiResponse
import api.RetrofitClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.taltator.flitrack.vts.models.LoginDetail
import com.taltator.flitrack.vts.models.RegionData
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.io.IOException

class LoginViewModel : ScreenViewModel() {

    /**
     * The second element of the pair holds the status tag ("SUCCESS", "UPDATE" or "BLOCK"), so
     * observers can tell these cases apart. Every other outcome arrives as Failure.
     */
    val loginResult = MutableLiveData<ApiResult<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>>()
    val activationResult = MutableLiveData<ApiResult<JsonObject>>()
    val otpResult = MutableLiveData<ApiResult<Boolean>>()
    val termsResult = MutableLiveData<ApiResult<Boolean>>()
    val privacyPolicyResult = MutableLiveData<ApiResult<String>>()
    val regionResult = MutableLiveData<ApiResult<ArrayList<RegionData>>>()

    /**
     * Assigning .value needs the main thread, and viewModelScope launches on the main dispatcher.
     * Any exception from the request or from the session and AppConfig steps is posted as Failure.
     */
    private fun performLoginOperation(username: String, password: String, utility: MapSettings, isChecked: Boolean) {
        viewModelScope.launch {
            try {
                val data = apiService.loginUser(
                    "doLogin",
                    username,
                    password,
                    session.fcmToken,
                    session.imei,
                    "2.15.0",
                    "com.example.fleetapp",
                    "android",
                    true,
                    false,
                    "Login",
                    "0",
                    "Detail",
                    0,
                    "",
                    "16",
                    MapSettings.getDeviceName(),
                    isChecked
                )

                // Example: status "UPDATE" or "BLOCK" posts Success without touching session. A
                // status such as "FAILED" posts Failure carrying the server message, or an empty
                // message when that is null.
                val status = data.status
                when (status) {
                    "SUCCESS" -> {
                        val loginDataList = data.data
                        if (loginDataList != null && loginDataList.size > 0) {
                            val loginData = loginDataList[0]
                            // A null URL from the server keeps the URL already held in AppConfig.
                            AppConfig.privacyPolicyUrl = loginData.getPrivacyPolicyUrl() ?: AppConfig.privacyPolicyUrl

                            val rights = loginData.getUserRights()
                            // Counts the comma-separated entries, so "3,7,12" gives 3 and null
                            // rights give 0. An empty string still gives 1, because splitting ""
                            // yields one empty element.
                            val vrSize = rights?.getsVehiclerights()?.split(",")?.size ?: 0

                            session.setVehicleRightsCount(vrSize)
                            // The navigation and startup steps below read AppConfig.screenIds, and
                            // they run after this load.
                            loginData.getScreenInfo()?.let { AppConfig.loadScreenInfo(it) }
                            session.portInfo = loginData.getPortInfo()

                            navigateToFirstAvailableScreen(AppConfig.screenIds)
                            navigateToSecondaryScreen(AppConfig.screenIds)

                            // A null startup screen falls back to "1258". populateStartUpPosition
                            // ignores an empty string.
                            populateStartUpPosition(loginData.getStartupScreen() ?: "1258")
                            session.saveLogin(loginData, password)

                            // The reset happens after session.saveLogin has stored the login.
                            RetrofitClient.reset()
                            try {
                                // A failure to serialize screen rights is only printed, and login
                                // goes on.
                                session.setRestrictScreenRights(
                                    Gson().toJson(loginData.getScreenRights())
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            storeMaps(loginData, utility)
                            // Success is posted last, so observers see it only after session,
                            // AppConfig and the map provider have been updated.
                            loginResult.value = ApiResult.Success(Pair(data, "SUCCESS"))
                        } else {
                            loginResult.value = ApiResult.Failure(IllegalStateException(data.message ?: ""))
                        }
                    }
                    "UPDATE" -> {
                        loginResult.value = ApiResult.Success(Pair(data, "UPDATE"))
                    }
                    "BLOCK" -> {
                        loginResult.value = ApiResult.Success(Pair(data, "BLOCK"))
                    }
                    else -> {
                        loginResult.value = ApiResult.Failure(IllegalStateException(data.message ?: ""))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loginResult.value = ApiResult.Failure(e)
            }
        }
    }

    /**
     * When the server sends no maps, the stored mapProviderData is kept, but the provider is still
     * refreshed.
     */
    private fun storeMaps(loginData: LoginDetail, appUtil: MapSettings) {
        if (loginData.getMaps() != null) {
            val jsonData = Gson().toJson(loginData.getMaps())
            session.mapProviderData = jsonData
        }
        appUtil.refreshMapProvider()
    }

    private fun fetchFcmToken(): String {
        return getFcmToken(session.fcmSenderId)
    }

    /**
     * This is a blocking call, which is why login runs it on Schedulers.io(). The trim strips
     * leading and trailing spaces and control characters. An IOException or a null token gives "".
     * Other exceptions propagate to the Single's onError.
     */
    private fun getFcmToken(senderId: String): String {
        var str = ""
        try {
            str = FirebaseInstanceId.getInstance().getToken(senderId.trim { it <= ' ' }, "FCM") ?: ""
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Log.d("TAG", "s$str")
        return str
    }

    fun performActivation(activationKey: String) {
        viewModelScope.launch {
            try {
                val data = apiService.validateActivationKey("getToConnectStatus", activationKey)
                if (data.status == "SUCCESS") {
                    val activationDataList = data.data
                    if (activationDataList != null) {
                        // An empty list throws here, and a missing SERVERNAME, IPADDRESS or
                        // SERVERURL makes .asString throw. Both cases end in the outer catch as a
                        // Failure.
                        val activationData = activationDataList[0]
                        val serverName = activationData.get("SERVERNAME").asString
                        val ip = activationData.get("IPADDRESS").asString
                        val baseUrl = activationData.get("SERVERURL").asString
                        // Fall back to the default sender id when the server sends none
                        val senderId = if (activationData.has("SENDERID"))
                            activationData.get("SENDERID").asString
                        else
                            "YOUR_FCM_SENDER_ID"

                        // The client is reset before the new server settings are saved to session.
                        RetrofitClient.reset()
                        session.saveServerSettings(
                            activationKey.trim(),
                            serverName,
                            ip,
                            senderId,
                            baseUrl
                        )
                        activationResult.value = ApiResult.Success(activationData)
                    }
                } else {
                    activationResult.value = ApiResult.Failure(IllegalStateException(data.message ?: ""), "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activationResult.value = ApiResult.Failure(e)
            }
        }
    }

    /**
     * The OTP goes as an Int together with the device id from session. Any non-success response
     * becomes Failure with the server message.
     */
    fun performOtpVerification(code: Int) {
        viewModelScope.launch {
            try {
                val data = apiService.authenticateOtp(
                    buildRequestBody(
                        Pair("otp", code),
                        Pair("uu_id", session.imei.toString())
                    )
                )
                if (data.isSuccess()) {
                    otpResult.value = ApiResult.Success(true)
                } else {
                    otpResult.value = ApiResult.Failure(IllegalStateException(data.message ?: ""))
                }
            } catch (e: Exception) {
                otpResult.value = ApiResult.Failure(e)
            }
        }
    }

    fun addTermsAndConditionAgreed() {
        viewModelScope.launch {
            try {
                val userName = session.userName
                // A null IMEI is sent as "--".
                val imei = session.imei ?: "--"
                // The agreement time is sent in epoch milliseconds, taken when this coroutine
                // runs.
                val now = System.currentTimeMillis()
                val data = apiService.addTermsAndConditions(userName, imei, now)
                if (data.isSuccess()) {
                    termsResult.value = ApiResult.Success(true)
                } else {
                    termsResult.value = ApiResult.Failure(IllegalStateException(data.message ?: ""))
                }
            } catch (e: Exception) {
                termsResult.value = ApiResult.Failure(e)
            }
        }
    }

    /**
     * Login always proceeds after the token fetch, even if it fails, in which case the token stays
     * empty. Only a successfully fetched token is stored in session. The outer catch covers only
     * synchronous exceptions; results of the request itself arrive through performLoginOperation.
     */
    fun login(username: String, password: String, utility: MapSettings, isChecked: Boolean = false) {
        try {
            // Without a stored FCM token, fetch one off the main thread before logging in
            if (session.fcmToken.isEmpty()) {
                Single.fromCallable { fetchFcmToken() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<String> {
                        override fun onSuccess(fcmToken: String) {
                            session.fcmToken = fcmToken
                            performLoginOperation(username, password, utility, isChecked)
                        }

                        override fun onError(e: Throwable) {
                            performLoginOperation(username, password, utility, isChecked)
                        }

                        override fun onSubscribe(d: Disposable) {}
                    })
            } else {
                performLoginOperation(username, password, utility, isChecked)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loginResult.value = ApiResult.Failure(e)
        }
    }

    /**
     * Stores the screen to open at startup. An empty path leaves the stored position unchanged.
     * When the package string contains "samplebrand", "1243" is stored as is, and any other path
     * becomes "1475" if screenIds holds one of the four listed ids. Example: path "1258" with
     * screenIds containing "1694" stores "1475". Outside that branch the path is stored unchanged.
     */
    private fun populateStartUpPosition(path: String) {
        if (path.equals("", true)) return

        if ("com.example.fleetapp".contains("samplebrand")) {
            if (path.equals("1243", true)) {
                session.setStartUpPosition(path)
            } else {
                if (AppConfig.screenIds.contains("1258")
                    || AppConfig.screenIds.contains("1694")
                    || AppConfig.screenIds.contains("1697")
                    || AppConfig.screenIds.contains("1749")) {
                    session.setStartUpPosition("1475")
                } else {
                    session.setStartUpPosition(path)
                }
            }
        } else {
            session.setStartUpPosition(path)
        }
    }

    /**
     * toApiResult maps the response. Exceptions are wrapped in IllegalStateException, which keeps
     * the original as its cause.
     */
    fun getPrivaycPolicy() {
        viewModelScope.launch {
            try {
                val req = buildRequestBody(Pair("package_name", "com.example.fleetapp"))
                val data = apiService.getPrivacyPolicyUrl(req)
                privacyPolicyResult.value = toApiResult(data)
            } catch (e: Exception) {
                e.printStackTrace()
                privacyPolicyResult.value = ApiResult.Failure(IllegalStateException(e))
            }
        }
    }

    /**
     * Mirrors getPrivaycPolicy, using the same package_name body, and posts the region list or a
     * wrapped exception.
     */
    fun getRegion() {
        viewModelScope.launch {
            try {
                val req = buildRequestBody(Pair("package_name", "com.example.fleetapp"))
                val data = apiService.getRegions(req)
                regionResult.value = toApiResult(data)
            } catch (e: Exception) {
                e.printStackTrace()
                regionResult.value = ApiResult.Failure(IllegalStateException(e))
            }
        }
    }
}
