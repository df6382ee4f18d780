/*
 * Runs the login screen. It takes credentials from the two text fields, or from saved preferences
 * when the user is already logged in, and asks LoginViewModel to log in. It then reacts to the
 * result the view model publishes through loginResult. onCreate wires the listeners, fills the
 * username suggestion list from AutoCorrectStore and registers observeLoginState last. The
 * observer branches on a status string (SUCCESS, UPDATE or BLOCK) and opens the OTP screen, the
 * main screen, a warning or action dialog, or the terms dialog. The userName and password fields
 * hold the last values sent, so attemptLogin and the single automatic retry reuse them instead of
 * rereading the views.
 */
package com.taltator.flitrack.vts.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.taltator.flitrack.vts.models.AutoCorrectItem
import com.taltator.flitrack.vts.models.LoginDetail
import com.taltator.flyinggps.vts.R

import app.adapter.AutoCompleteAdapter
import app.common.LocaleHelper
import app.common.MapSettings
import app.data.ApiResult
import app.data.BaseObserver
import app.data.ParkingRequests
import app.login.LoginViewModel
import app.ui.BaseActivity
import app.ui.binding.LoginActivityBinding

import api.ApiResponse
import api.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.AppConfig
import app.dialog.AlertDialogHelper
import app.util.DateUtils.handleFailure
import com.google.gson.JsonObject
import storage.AutoCorrectStore

import java.net.ConnectException
import java.net.URI
import java.net.UnknownHostException

/**
 * The activity is its own listener for three things: picking a username suggestion, typing in the
 * username field (the watcher methods are empty), and clicks on the login button and the
 * change-server text.
 */
class LoginActivity : BaseActivity<LoginActivityBinding>(LoginActivityBinding::inflate), AdapterView.OnItemClickListener, TextWatcher, View.OnClickListener {

    /**
     * Both rationale flags are set from shouldShowRequestPermissionRationale in
     * onRequestPermissionsResult and read right after in the same branch; they carry nothing
     * between calls.
     */
    private var showPhoneStateRationale: Boolean = false
    private var showLocationRationale: Boolean = false
    /**
     * Holds the animation attached to loginContainer for a few package names; stays null
     * otherwise.
     */
    private var myAnim: Animation? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast. At 0 the first press
     * always falls outside the 3000 ms window.
     */
    private var mLastBackClick: Long = 0
    /**
     * Holds the saved username/password pairs. It feeds the suggestion adapter in onCreate and
     * receives a new pair after a successful login with the remember box checked.
     */
    private var autoCorrectStore: AutoCorrectStore? = null
    private var autoCorrectAdapter: AutoCompleteAdapter? = null

    /**
     * The forgot-password dialog, null until showForgotPasswordDialog runs. sendPasswordReset
     * dismisses it on success, and getAlertDialog in the companion hands it out.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Created in onCreate through ViewModelProvider scoped to this activity, before
     * observeLoginState subscribes to its LiveData.
     */
    private lateinit var mLoginVieModel: LoginViewModel

    /**
     * Counts automatic retries after a ConnectException or UnknownHostException, capped at one.
     * Example: the first network failure sees 0 < 1, so the count goes to 1 and login is retried.
     * If that retry fails too, 1 < 1 is false, so the count drops back to 0 and the failure is
     * reported.
     */
    private var retryCount = 0

    /**
     * Filled either from preferences during auto-login or from the trimmed fields on the login
     * button. attemptLogin sends these values, not the current field text.
     */
    private var userName: String = ""
    private var password: String = ""

    /**
     * Order matters here: the view model must exist before the auto-login call, and the observer
     * is attached at the very end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLoginVieModel = ViewModelProvider(this)[LoginViewModel::class.java]

        if ("com.taltator.flyinggps.vts".contains("sigvts") || "com.taltator.flyinggps.vts".contains("dsntracking")) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }

        val packageName = this.packageName
        // Stores this build's package name in preferences.
        prefs!!.setPackageName(packageName)

        // When nobody is logged in, the card view is shown and the notification sound is reset to
        // the default; when logged in, the login layout is centred instead.
        setupNotificationSound(!prefs!!.isLoggedIn)

        if ("com.taltator.flyinggps.vts" == "com.gpsdeskmycab.vts") {
            setStatusBarColor("#000000")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val animation = AnimationUtils.loadAnimation(this, R.anim.animation_login)
            binding.layLoginActivity.startAnimation(animation)
        }

        // Both views route to onClick, which tells them apart by view id.
        binding.btnLogin.setOnClickListener(this)
        binding.tvChangeServer.setOnClickListener(this)

        autoCorrectStore = AutoCorrectStore(this)
        val logs: ArrayList<AutoCorrectItem> = autoCorrectStore!!.items

        // Both fields take the same input filter from mapSettings, which restricts what characters
        // can be typed into them.
        binding.edUsername.filters = arrayOf<InputFilter>(mapSettings!!.digitsFilter)
        binding.edPassword.filters = arrayOf<InputFilter>(mapSettings!!.digitsFilter)
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding.edUsername.threshold = 1
        autoCorrectAdapter = AutoCompleteAdapter(this)
        autoCorrectAdapter!!.setModels(logs)
        binding.edUsername.setAdapter(autoCorrectAdapter)
        // Picking a suggestion fills both the username and the password through onItemClick.
        binding.edUsername.onItemClickListener = this
        binding.edUsername.addTextChangedListener(this)

        binding.btnImei.setOnClickListener {
            // Shows the stored IMEI value with a copy button.
            showCopyUniqueIdDialog(getString(R.string.unique_id), prefs!!.imei)
        }

        binding.tvForgotPassword.setOnClickListener { showForgotPasswordDialog() }

        // region package-specific animations
        when (packageName) {
            "com.taltator.crystalgps.vts" -> {
                // The animation is assigned to the container with the animation property rather
                // than started through startAnimation.
                myAnim = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.animation = myAnim
            }
            "com.taltator.gpsdraligner.vts", "com.taltator.sahibgps.vts" -> {
                myAnim = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.animation = myAnim
            }
            "com.taltator.gpsraja.vts" -> {
                myAnim = AnimationUtils.loadAnimation(this, R.anim.animatio_login)
                binding.loginContainer.animation = myAnim
            }
        }
        // endregion

        binding.edPassword.transformationMethod = PasswordTransformationMethod()

        // Auto-login: the stored credentials are copied into the fields and the userName/password
        // members, so a later retry sends the same pair.
        if (prefs!!.isLoggedIn) {
            userName = prefs!!.userName
            password = prefs!!.password
            binding.edUsername.setText(userName)
            binding.edPassword.setText(password)

            if (isNetworkAvailable()) {
                mLoginVieModel.login(userName, password, MapSettings(this), true)
                setProgressVisible(true)
            } else {
                // Offline at start: no login is attempted, and the sound card is shown even though
                // the session is marked logged in.
                showNoInternet()
                setupNotificationSound(true)
            }
        }

        // region package-specific BounceIn animations
        when (packageName) {
            "com.taltator.sglgps.vts", "com.taltator.expresstraqr.vts", "com.taltator.gpssuraksha.vts", "com.taltator.transportagps.vts" -> {
                // BounceInDown runs on panel_detail for 5000 ms; repeat(0) means it plays once.
                YoYo.with(Techniques.BounceInDown).duration(5000).repeat(0)
                    .playOn(findViewById(R.id.panel_detail))
            }
        }
        // endregion

        // region package-specific SlideToUp animations
        if(packageName == "com.taltator.gpsswastan.vts") {
            // slide_to_up is shortened to 1500 ms before it starts on panel_detail.
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_to_up)
            animation.duration = 1500
            findViewById<View>(R.id.panel_detail).startAnimation(animation)
        }
        // endregion

        if ("FlyingGPS".equals("--", ignoreCase = true)) {

            val setValue = if ("flyinggps" == "vtechgps") (if (!prefs!!.serverName.isNullOrEmpty())
                prefs!!.serverName.toString() else prefs!!.connectedTo) else prefs!!.connectedTo
            val builder = SpannableStringBuilder()
            builder.append(getString(R.string.connected_to))
            // The spans go on a separate SpannableString, so the range 0 to length covers only the
            // server text and the "connected to" label stays plain. Example: a value of 9
            // characters is coloured and bolded on indexes 0 to 8.
            val start = setValue.length
            val spannable: Spannable = SpannableString("$setValue")
            val bold = StyleSpan(Typeface.BOLD)
            spannable.setSpan(
                if("com.taltator.flyinggps.vts".contains("sunrisetrack")) ForegroundColorSpan(
                    ContextCompat.getColor(
                        this, R.color.colorLoginButton
                    )
                ) else ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFlitrackBlue)),
                0,
                start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // set color
            spannable.setSpan(bold, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            builder.append(spannable)
            binding.tvConnectedTo.setText(builder)
        } else {
            // Hides the connected-to row.
            binding.linearLayout3.visibility = View.GONE
        }

        if (packageName.equals("com.taltator.strax.vts", ignoreCase = true)) {
            // FIT_XY stretches the logo to the view's bounds; Glide loads it from a raw resource.
            binding.imgLogo.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(this).load(R.raw.strax_logo).into(binding.imgLogo)
        }

        // Registered last so it only sees results from a fully set-up screen, including the
        // auto-login started above.
        observeLoginState()
    }

    /**
     * The position i indexes the adapter's filtered list, and each item there is an
     * AutoCorrectItem. Both fields are overwritten together.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, j: Long) {
        val autoCorrectItem = autoCorrectAdapter!!.getItem(i) as AutoCorrectItem
        val password = autoCorrectItem.password
        val userName = autoCorrectItem.userName

        binding.edPassword.setText(password)
        binding.edUsername.setText(userName)
    }

    /**
     * TextWatcher callbacks, kept empty; the watcher is registered only so that this interface is
     * satisfied.
     */
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable) {}

    /**
     * Hides the keyboard, then requires a network connection and a non-empty activation key before
     * calling login with the stored userName and password. It is used by the login button, by the
     * permission results, by closing the location rationale, and by the network retry.
     */
    private fun attemptLogin() {
        MapSettings.hideKeyboard(this,binding.edPassword)
        if(isNetworkAvailable()){
            if(prefs!!.activationKey != ""){
                mLoginVieModel.login(userName, password, MapSettings(this), true)
                setProgressVisible(true)
            }else showMessage("Please Contact support team")
        }else showNoInternet()
    }

    /**
     * Sends user_name and project_id as a JSON body. The request runs on the io scheduler and its
     * result is delivered on the main thread.
     */
    private fun sendPasswordReset(username: String) {
        setProgressVisible(true)
        vtsService.forgotPassword(ParkingRequests.instance.toJsonBody(
            Pair("user_name", username),
            Pair("project_id", prefs!!.projectId)
        )).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    setProgressVisible(false)
                    // The dialog closes only when the server reports success. The server's message
                    // is shown in both cases, so the user sees why a reset was refused.
                    if(response.isSuccess) {
                        // alertDialog is set here because this method is only reached from the
                        // submit button of the dialog built in showForgotPasswordDialog.
                        alertDialog!!.dismiss()
                    }
                    showMessage(response.message)
                }
            })
    }

    /**
     * The title decides what happens on close. The phone-state rationale only shows a permission
     * message, while any other title (the location rationale) retries login.
     */
    private fun showPermissionRationale(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setNegativeButton(
            getString(R.string.close)
        ) { dialog, _ ->
            dialog.dismiss()
            if (title == resources.getString(R.string.read_phone_state)) {
                showMessage(getString(R.string.permission_application))
            } else {
                attemptLogin()
            }
        }
        alertDialogBuilder.show()
    }

    @SuppressLint("ServiceCast")
    fun showCopyUniqueIdDialog(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setPositiveButton(
            getString(R.string.copy)
        ) { _, _ ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("imeiNo", prefs!!.imei)
            clipboard.setPrimaryClip(clip)
            showMessage(getString(R.string.copied))
        }
        alertDialogBuilder.show()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin -> {
                // This trim drops leading and trailing characters up to and including the space,
                // such as tabs and newlines. Example: "  ravi\t" becomes "ravi".
                userName = binding.edUsername.text.toString().trim { it <= ' ' }
                password = binding.edPassword.text.toString().trim { it <= ' ' }
                when {
                    // The username is checked before the password, so with both empty only the
                    // username prompt appears.
                    userName == "" -> showMessage(getString(R.string.enter_user_name))
                    password == "" -> showMessage(getString(R.string.enter_password))
                    else -> {
                        if(isNetworkAvailable()){
                            // Progress is shown before the activation-key check and turned off
                            // again when the key is empty, so the spinner never stays on for that
                            // case.
                            setProgressVisible(true)
                            if(prefs!!.activationKey != ""){
                                attemptLogin()
                            }else{
                                showMessage("Please Contact support team")
                                setProgressVisible(false)}
                        }else showNoInternet()
                    }
                }
            }

            // Changing server clears every notification, the session and the Retrofit client, then
            // reapplies the device locale before returning to activation.
            R.id.tv_change_server -> {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()
                prefs!!.resetSession()
                RetrofitClient.reset()
                try {
                    val currentLanguage: String =
                        Resources.getSystem().configuration.locale.language
                     LocaleHelper().setLocale(this, currentLanguage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // finish only marks this activity to close, so navigateTo after it still starts
                // Activation.
                finish()
                navigateTo(Activation::class.java)
            }
        }
    }

    /**
     * Request code 1 expects two results, phone state first and location second, for login.
     * Request code 2 expects phone state alone, for the unique id dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    when {
                        // Only when both permissions are granted does login go ahead, and even
                        // then it still requires the activation key.
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED -> {
                            if(prefs!!.activationKey != ""){
                                attemptLogin()
                            }else{
                                showMessage("Please Contact support team")
                                setProgressVisible(false)}
                        }
                        // If the system no longer offers a rationale (the user picked "don't ask
                        // again"), the app settings screen opens instead.
                        grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                            showPhoneStateRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                            if(showPhoneStateRationale){
                                showPermissionRationale(resources.getString(R.string.read_phone_state),
                                resources.getString(R.string.read_phone_description))
                            }
                            if(!showPhoneStateRationale){
                                openAppSettings()
                            }
                        }
                        // A location denial only ever shows the rationale; unlike the phone-state
                        // branch, it has no fallback to the settings screen.
                        grantResults[1] == PackageManager.PERMISSION_DENIED -> {
                            showLocationRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            if(showLocationRationale){
                                showPermissionRationale(resources.getString(R.string.location),
                                    resources.getString(R.string.access_fine_location_description))
                            }
                        }
                    }
                }
            }

            2 -> {
                if (grantResults.isNotEmpty()) {
                    when {
                        grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                            // With phone state granted, the unique id dialog opens right away.
                            showCopyUniqueIdDialog(getString(R.string.unique_id), prefs!!.imei)
                        }
                        grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                            showPhoneStateRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                            if(showPhoneStateRationale){
                                showPermissionDeniedDialog(getString(R.string.unique_id), getString(R.string.please_allow_unique_id_permission))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An information-only dialog whose single button just closes it.
     */
    private fun showPermissionDeniedDialog(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setNegativeButton(
            getString(R.string.close)
        ) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    /**
     * Each onClick handler here opens a fixed web address with ACTION_VIEW. If no app can handle
     * it, startActivity throws, and the catch shows "Browser not found" instead of crashing. The
     * View parameter matches the signature expected by an XML onClick attribute.
     */
    fun onClickFb(view: View?) {
        val uri = Uri.parse("https://www.facebook.example/gpsvendor")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }

    /**
     * Same pattern as onClickFb, with a different address.
     */
    fun onClickTwitter(view: View?){
        val uri = Uri.parse("https://twitter.example/gpsvendor")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }
    /**
     * Same pattern as onClickFb, with a different address.
     */
    fun onClickYouTube(view: View?){
        val uri = Uri.parse("https://www.youtube.example/channel/gpsvendor")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }
    /**
     * Same pattern as onClickFb, with a different address.
     */
    fun onClickPaymentGetWay(view: View?){
        val uri = Uri.parse("https://pages.payments.example/gpsvendor")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }
    /**
     * Same pattern as onClickFb, with a different address.
     */
    fun onClickWhatsApp(view: View?){
        val uri = Uri.parse("https://wa.example/10000000000")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showMessage("Browser not found")
        }
    }
    /**
     * Exit needs two presses within 3000 ms. Example: a press at 10000 ms shows the toast and
     * records 10000. A press at 12000 ms passes 13000 > 12000 and exits. A press at 14000 ms
     * instead would show the toast again and record 14000.
     */
    override fun onBackPressed() {
        if (mLastBackClick + 3000 > System.currentTimeMillis()) {
            super.onBackPressed()
            return
        } else showToast(getString(R.string.back_again_exit))

        mLastBackClick = System.currentTimeMillis()
    }

    /**
     * The observer is lifecycle-bound to this activity. Every emission first hides the progress
     * indicator, whatever the outcome.
     */
    private fun observeLoginState() {
        mLoginVieModel.loginResult.observe(this) { state ->
            setProgressVisible(false)
            when (state) {
                is ApiResult.Success -> {
                    // Menu titles are initialised for any success, before the status string is
                    // inspected.
                    initMenuTitles()

                    // The login result carries the response and its status
                    val result = state.data as Pair<*, *>
                    @Suppress("UNCHECKED_CAST")
                    val apiResponse = result.first as ApiResponse<ArrayList<LoginDetail>>

                    val data = apiResponse.data
                    // Only the first LoginDetail is used. acceptTerms defaults to false when the
                    // list is null or empty.
                    val loginData = data?.firstOrNull()
                    val acceptTerms: Boolean = loginData?.isAcceptTerms ?: false

                    when (result.second as String) {
                        "SUCCESS" -> {
                            // Handle language
                            val language = apiResponse.language
                            if (language != null) {
                                // The server's language is applied before the menu labels load, so
                                // the labels come out in that language.
                                setLanguage(language)
                                applyLanguage()
                            }

                            loadMenuLabels()

                            // The username saved here comes from the server's response, while the
                            // password comes from the field. Nothing is saved if the response has
                            // no username.
                            if (binding.checkboxRemember.isChecked) {
                                val userName = loginData?.userName
                                if (userName != null) autoCorrectStore!!.save(userName, binding.edPassword.text.toString())
                            }

                            val message = apiResponse.message
                            // No message from the server means a normal login; a message always
                            // turns into an ALERT action dialog instead.
                            if (message == null) {
                                if (loginData?.isAnyVehicleExpire != true) {
                                    if (!acceptTerms && ("flyinggps" == "iactrackmatrics" || "flyinggps" == "eeragpshouse")) {
                                        showTermsAndConditions()
                                        return@observe
                                    }

                                    if("com.taltator.flyinggps.vts" == "com.gpsdeskmycab.vts"){
                                        navigateTo(FindMyVehicle::class.java)
                                        prefs!!.subAction = ""
                                        finish()
                                        return@observe
                                    }else {
                                        // Only the openMainActivity branch marks the session as
                                        // logged in and finishes this screen. subAction is cleared
                                        // on both branches.
                                        if(loginData?.isOtp ?: false) navigateTo(OtpActivity::class.java)
                                        else openMainActivity()
                                        prefs!!.subAction = ""
                                        return@observe
                                    }
                                } else {
                                    // Some vehicles have expired. OK goes on to the main screen,
                                    // while "show list" opens it with the expiry report flag set.
                                    showWarningDialog(
                                        getString(R.string.licence_warning),
                                        loginData?.vehicleExpireStatus,
                                        getString(R.string.ok),
                                        getString(R.string.show_list),
                                        acceptTerms
                                    )
                                    return@observe
                                }
                            } else {
                                showActionDialog(
                                    getString(R.string.licence_warning),
                                    message,
                                    getString(R.string.ok),
                                    "ALERT",
                                    acceptTerms
                                )
                                return@observe
                            }
                        }

                        "UPDATE" -> {
                            // For UPDATE, a missing title, message or update link silently skips
                            // the dialog.
                            hideProgress()

                            val title = apiResponse.title ?: return@observe
                            val updateMessage = apiResponse.message ?: return@observe
                            val actionText = apiResponse.updateLink ?: return@observe

                            showActionDialog(title, updateMessage, actionText, "UPDATE", false)
                        }

                        "BLOCK" -> {
                            hideProgress()

                            val title = apiResponse.title ?: return@observe
                            val blockMessage = apiResponse.message ?: return@observe
                            // BLOCK takes its action text from link, while UPDATE uses updateLink.
                            val actionText = apiResponse.link ?: return@observe

                            showActionDialog(title, blockMessage, actionText, "BLOCK", false)
                        }
                    }
                }

                is ApiResult.Failure -> {
                    hideProgress()

                    // Only connection-refused and unknown-host failures get the single automatic
                    // retry; any other failure is reported at once.
                    if (state.exception is java.net.ConnectException ||
                        state.exception is java.net.UnknownHostException
                    ) {
                        if (retryCount < 1) {
                            retryCount++  // Increment the retry count.
                            attemptLogin()  // Retry the login.
                            return@observe
                        }
                    }

                    // Reached after any failure that was not retried, so the next network failure
                    // gets its own retry.
                    retryCount = 0 // Reset the retry count.

                    state.handleFailure(this)
                }
            }
        }
    }

    /**
     * Marks the session logged in before switching screens, so the next launch takes the
     * auto-login path in onCreate.
     */
    private fun openMainActivity() {
        prefs!!.setLoggedIn(true)
        navigateTo(MainActivity::class.java)
        finish()
    }

    /**
     * The dialog cannot be dismissed without a choice. acceptTerms is passed through to
     * proceedToMain as its easyEntry argument.
     */
    private fun showWarningDialog(title: String?, message: String?, positive: String?, negativeText: String?, acceptTerms: Boolean) {
        AlertDialogHelper.show(
            context = this,
            title = title,
            message = message,
            positiveText = positive,
            negativeText = negativeText,
            isCancelable = false,
            listener = object : AlertDialogHelper.DialogListener {
                override fun onPositive() {
                    // Goes through the companion wrapper, which calls proceedToMain with the
                    // report flag off.
                    startMainScreen(this@LoginActivity, acceptTerms, false)
                }

                override fun onNegative() { // "Show list": the expired vehicles' report
                    this@LoginActivity.proceedToMain(acceptTerms,true)
                }
            }
        )
    }

    /**
     * The type string (ALERT, UPDATE or BLOCK) and acceptTerms go to LoginActionHandler together
     * with this activity; the dialog cannot be cancelled.
     */
    private fun showActionDialog(title: String?, message: String?, actionText: String?, type: String, acceptTerms: Boolean) {
        AlertDialogHelper.showDialog(
            this, title, message, actionText, false,LoginActionHandler(type,this,acceptTerms))
    }

    private fun proceedToMain(easyEntry: Boolean, withReport: Boolean) {
        if (!easyEntry && "com.taltator.flyinggps.vts".contains("iactrackmatrics")) showTermsAndConditions()
        else {
            // The isOpenExpiryLogReport extra tells MainActivity whether to open the expiry
            // report. The session is marked logged in before this screen finishes.
            startActivity(Intent(this.applicationContext, MainActivity::class.java).putExtra("isOpenExpiryLogReport", withReport))
            prefs!!.setLoggedIn(true)
            finish()
        }
    }

    private fun showForgotPasswordDialog() {
        // Kept in the alertDialog field so that sendPasswordReset can close it after a successful
        // reset.
        alertDialog = AlertDialog.Builder(this, R.style.AlerDialogTheme).create()
        val dialogView: View = View.inflate(this, R.layout.dialgo_forgot_password, null)
        alertDialog!!.setView(dialogView)
        // Not cancelable, so only the cancel card or a successful reset closes it.
        alertDialog!!.setCancelable(false)

        val etUserName: EditText = dialogView.findViewById(R.id.etUserName)
        val cdSubmit = dialogView.findViewById<CardView>(R.id.cdSubmit)
        val cdCancel: CardView = dialogView.findViewById(R.id.cdCancel)

        cdCancel.setOnClickListener { alertDialog!!.dismiss() }
        cdSubmit.setOnClickListener {
            when {
                // The emptiness check runs before trimming, so a name made only of spaces passes
                // and is sent as an empty string.
                etUserName.length() == 0 -> showMessage(getString(R.string.enter_user_name))
                else -> {
                    if (isNetworkAvailable()) {
                        sendPasswordReset(etUserName.text.toString().trim { it <= ' ' })
                    }else showNoInternet()
                }
            }
        }
        alertDialog!!.show()
    }

    private fun showTermsAndConditions() {
        val builder = Dialog(this, R.style.MyDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_tearms_and_condition, null)
        builder.setCancelable(false)
        val btnAccept = view.findViewById<Button>(R.id.btn_tearms_condition)
        val webView = view.findViewById<WebView>(R.id.webView)
        // The web view shows the page at AppConfig.privacyPolicyUrl, sized to fill the screen.
        webView.loadUrl(AppConfig.privacyPolicyUrl)
        builder.setContentView(view)
        builder.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)

        btnAccept.setOnClickListener {
            if(isNetworkAvailable()){
                setProgressVisible(true)
                // Observe the result of accepting the terms
                mLoginVieModel.termsResult.removeObservers(this)
                mLoginVieModel.termsResult.observe(this) { termsState ->
                    when (termsState) {
                        is ApiResult.Success -> {
                            builder.dismiss()
                            // Once the terms are accepted, the dialog closes and the session goes
                            // to the main screen as logged in.
                            openMainActivity()
                        }
                        is ApiResult.Failure -> {
                            showMessage(termsState.message)
                        }
                    }
                }

                // Trigger the accept API
                mLoginVieModel.addTermsAndConditionAgreed()
            }else showNoInternet()
        }

        builder.setCancelable(false)
        builder.show()
    }

    private fun setupNotificationSound(show: Boolean) {
        if (show) {
            binding.cardView.visibility = View.VISIBLE
            // If the system has no default notification ringtone, an empty java.net.URI stands in,
            // so a string is always stored. Custom sound is then switched off.
            val defaultRingtone: Any = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)
                ?: URI("")
            prefs!!.setCustomSound(defaultRingtone.toString())
            prefs!!.setCustomSoundEnabled(false)
        } else {
            binding.relativeLogin.gravity = Gravity.CENTER_HORIZONTAL
            binding.relativeLogin.requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun startMainScreen(activity: LoginActivity, easyEntry: Boolean, withReport: Boolean) {
            activity.proceedToMain(easyEntry, withReport)
        }

        @JvmStatic
        fun getAlertDialog(activity: LoginActivity): AlertDialog? {
            // Returns the forgot-password dialog, or null if it has never been shown.
            return activity.alertDialog
        }

        @JvmStatic
        fun goToMainActivity(activity: LoginActivity) {
            activity.openMainActivity()
        }

        @JvmStatic
        fun showTermsFromStatic(activity: LoginActivity) {
            activity.showTermsAndConditions()
        }
    }
}
