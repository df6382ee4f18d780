/*
 * Backs the settings screen, which offers device deactivation, password change, start-up screen
 * choice, port ordering, alert sound and vibration options, map provider choice, and links to
 * support, parking, permissions and the privacy policy. onCreate copies prefs.screenInfo into
 * AppConfig.screenIds, builds the port, alert, start-up and map dialogs once, and then hides rows
 * and options whose screen ids are absent. Clicks go through onClick, switches through
 * onCheckedChanged, start-up radio choices through onStartUpOptionChecked, and port drags through
 * onStartDrag. Port and start-up choices are sent by saveSetting, and prefs change only after a
 * SUCCESS reply. Password change and deactivation reset prefs, finish MainActivity and restart at
 * login or activation.
 */
package com.taltator.flitrack.vts.main

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MapTypeAdapter
import adapter.PortInfoAdapter
import api.DashboardResponse
import api.RetrofitClient
import app.ui.BaseActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.extra.MapProvider
import com.taltator.flitrack.vts.main.parkingmode.ParkingMapActivity
import com.taltator.flitrack.vts.models.MapTypeBean
import com.taltator.flitrack.vts.widgets.MyRadioGroup
import com.taltator.flyinggps.vts.R
import app.ui.binding.DialogChangePasswordBinding
import app.ui.binding.DialogAlertBinding
import app.ui.binding.DialogDisconnectBinding
import app.ui.binding.DialogMapBinding
import app.ui.binding.DialogSettingBinding
import app.ui.binding.SettingActivityBinding
import app.ui.binding.StartupScreenBinding
import dragdrop.ItemTouchCallback
import dragdrop.OnStartDragListener
import app.data.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.common.AppConfig
import app.common.LocaleHelper
import app.common.MapSettings
import app.util.DateUtils.handleFailure
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.login.LoginViewModel
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * The activity is its own listener for switches, clicks, drag starts from the port adapter and the
 * start-up radio group, so each callback tells its sources apart by view id.
 */
class SettingActivity : BaseActivity<SettingActivityBinding>(SettingActivityBinding::inflate),
    CompoundButton.OnCheckedChangeListener,
    View.OnClickListener,
    OnStartDragListener,
    MyRadioGroup.OnCheckedListener {

    /**
     * Created in onCreate before setupPortDialog, which hands it to the port RecyclerView and the
     * ItemTouchCallback. Its selectedPort is what the apply menu sends and what saveSetting stores
     * on success.
     */
    internal var portInfo: PortInfoAdapter? = null

    private var disconnectDialog: AppCompatDialog? = null
    /**
     * Each lateinit binding is assigned only when its dialog is built. The disconnect and
     * change-password bindings are inflated again on every opening, and the others once in
     * onCreate, so handlers that touch them must run after the matching setup.
     */
    private lateinit var bindDisconnect: DialogDisconnectBinding

    internal var changePasswordDialog: AppCompatDialog? = null
    private lateinit var bindChangePassword: DialogChangePasswordBinding

    internal var portDialog: AppCompatDialog? = null
    private lateinit var bindPort: DialogSettingBinding

    private var alertDialog: AppCompatDialog? = null
    private lateinit var bindAlert: DialogAlertBinding

    internal var startUpDialog: AppCompatDialog? = null
    private lateinit var bindStartUpScreen: StartupScreenBinding

    private var mapDialog: AppCompatDialog? = null
    private lateinit var bindMap: DialogMapBinding

    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Language code taken from the last change-password response that carried one. It decides
     * whether messageAlt replaces message on a failed change, and it stays set for later
     * responses.
     */
    internal var language3 = "en"
    internal var mapAdapter: MapTypeAdapter? = null
    /**
     * Screen id chosen in the start-up dialog. It stays "0" until onStartUpOptionChecked assigns
     * it, and the save menu sends whatever it holds at that moment.
     */
    internal var startUpValue = "0"

    /**
     * The store and the factory both come from this activity. Only privacyPolicyResult and
     * getPrivaycPolicy are used on this screen.
     */
    private val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        SettingActivityViewModelStoreProvider(this),
        SettingActivityFactoryProvider(this)
    )

    /**
     * Registered as a field initialiser, because registerForActivityResult must be called before
     * the activity is started. A result that is not OK, or that has no picked URI, leaves
     * prefs.customSound and the shown title unchanged.
     */
    private val ringtoneLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val uri =
                    result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                uri?.let {
                    val customSound = it.toString()
                    prefs.customSound = customSound

                    val ringtoneTitle = RingtoneManager.getRingtone(this, it).getTitle(this)
                    bindAlert.tvRingtone.text = ringtoneTitle
                    Log.e("ringtone", customSound + "\t" + ringtoneTitle)
                }
            }
        }

    /**
     * Order matters here: portInfo must exist before setupPortDialog, and every setup call must
     * run before updateStartUpVisibility and the rbStatus check, because those read lateinit
     * bindings. Everything inside the try block is skipped after the first exception, but the
     * version label and the view model observer are still set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setTitle(R.string.settings)
        portInfo = PortInfoAdapter(this, this)

        binding.swDeactivate.setOnCheckedChangeListener(this)
        binding.tvChangePass.setOnClickListener(this)
        binding.tvStartUp.setOnClickListener(this)
        binding.tvPort.setOnClickListener(this)
        binding.tvAlert.setOnClickListener(this)
        binding.panelPermission.setOnClickListener(this)
        binding.panelPrivacyPolicy.setOnClickListener(this)
        // The permission row appears only on API 23 and above, where runtime permissions exist.
        if (Build.VERSION.SDK_INT < 23) {
            binding.panelPermission.visibility = View.GONE
        } else {
            binding.panelPermission.visibility = View.VISIBLE
        }
        binding.panelPrivacyPolicy.visibility = View.VISIBLE
        binding.linePrivacyPolicy.visibility = View.VISIBLE

        // app ids without a support contact panel
        if ("example.app.main" == "example.app.client01" || "example.app.main" == "example.app.client02"
            || "example.app.main" == "example.app.client03" || "example.app.main" == "example.app.client04"
            || "example.app.main" == "example.app.client05" || "example.app.main" == "example.app.client06"
            || "example.app.main" == "example.app.client07" || "example.app.main" == "example.app.client08"
            || "example.app.main" == "example.app.client09" || "example.app.main" == "example.app.client10"
            || "example.app.main" == "example.app.client11" || "example.app.main" == "example.app.client12"
            || "example.app.main" == "example.app.client13" || "example.app.main" == "example.app.client14"
            || "example.app.main" == "example.app.client15" || "example.app.main" == "example.app.client16"
            || ((prefs.userLevelRights != 2 && "example.app.main" != "example.app.client17") && (!prefs.isShowSupportDetail || (prefs.supportEmail.length <= 1 && prefs.supportMobile.length <= 1)))
        ) {
            // The panel is hidden for any listed id. It is also hidden when the user level is not
            // 2, the id is not the client17 one, and support details are off or both support email
            // and mobile are at most one character long. Example: level 3, isShowSupportDetail
            // true, email "" and mobile "" hides it.
            binding.panelSupportContact.visibility = View.GONE
            binding.lineSupportContact.visibility = View.GONE
        } else {
            binding.panelSupportContact.visibility = View.VISIBLE
            binding.lineSupportContact.visibility = View.VISIBLE
        }
        // the flag is read, but both views stay hidden either way
        prefs.isShowChangePassword
        binding.tvChangePass.visibility = View.GONE
        binding.viewChangePwd.visibility = View.GONE

        binding.panelSupportContact.setOnClickListener(this)
        binding.panelParking.setOnClickListener(this)

        try {
            // Every later visibility rule, selectStartUpOption and onStartUpOptionChecked read
            // this list. It lives on AppConfig, so code outside this screen sees the same copy.
            AppConfig.screenIds = ArrayList(prefs.screenInfo)

            findViewById<View>(R.id.vg_map_Setting).setOnClickListener(this)

            setupPortDialog()

            setupAlertDialog()

            setupStartUpDialog()

            setupMapDialog()

            // This edits the start-up dialog's status option, which is why setupStartUpDialog has
            // to run first.
            if (prefs.packageName.equals("example.app.client19", true)) {
                if (prefs.userGroupId == 100) {
                    bindStartUpScreen.rbStatus.visibility = View.GONE
                }
            }

            if (!AppConfig.screenIds.contains("1824")) {
                binding.tvChangePass.visibility = View.GONE
            }

            // The start-up row shows when any of these six ids is present. updateStartUpVisibility
            // then trims the single radio options, and the package checks below can hide the row
            // again.
            if (AppConfig.screenIds.contains("1258")
                || AppConfig.screenIds.contains("1694")
                || AppConfig.screenIds.contains("1697")
                || AppConfig.screenIds.contains("1749")
                || AppConfig.screenIds.contains("1475")
                || AppConfig.screenIds.contains("1243")
            ) {
                binding.tvStartUp.visibility = View.VISIBLE
                binding.lineStartUp.visibility = View.VISIBLE
            } else {
                binding.tvStartUp.visibility = View.GONE
                binding.lineStartUp.visibility = View.GONE
            }

            updateStartUpVisibility()

            // For retail or locator packages the start-up and port rows are hidden, whatever the
            // screen id checks above decided.
            if (MapSettings.isRetailPackage("example.app.main")
                || MapSettings.isLocatorPackage("example.app.main")
            ) {
                binding.tvStartUp.visibility = View.GONE
                findViewById<View>(R.id.line_start_up).visibility = View.GONE
                findViewById<View>(R.id.view_port).visibility = View.GONE
                findViewById<View>(R.id.tvPort).visibility = View.GONE
            }
            if (MapSettings.isWeaponPackage("example.app.main")) {
                findViewById<View>(R.id.tvPort).visibility = View.GONE
                findViewById<View>(R.id.tvStartUp).visibility = View.GONE
                findViewById<View>(R.id.tvStartUp).visibility = View.GONE
                findViewById<View>(R.id.view_port).visibility = View.GONE
                findViewById<View>(R.id.view_change_pwd).visibility = View.GONE
            }

            if (!"MainApp".equals("--", true)) {
                findViewById<View>(R.id.tvDeactivation).visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showAppVersion()
        Log.e(
            "setting",
            ("  " + savedInstanceState + "size=" + AppConfig.screenIds.size + " ").trimIndent()
        )
        // Clearing subAction means the logout, change-password and setting requests sent from this
        // screen all carry an empty subAction.
        prefs.subAction = ""
        RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)
        observeViewModel()
    }

    /**
     * Each start-up option stays visible only if one of its screen ids exists. Dashboard needs
     * 1258, 1694, 1697 or 1749. Status needs 1243 or 1475, and without them the port row and alert
     * divider go too. Live tracking needs 1475, and without it the map settings row goes too.
     * Example: screenIds ["1243"] keeps status and removes dashboard, live tracking and the map
     * row.
     */
    private fun updateStartUpVisibility() {
        try {
            if (AppConfig.screenIds.contains("1258")
                || AppConfig.screenIds.contains("1694")
                || AppConfig.screenIds.contains("1697")
                || AppConfig.screenIds.contains("1749")
            ) {
                bindStartUpScreen.rbDashboard.visibility = View.VISIBLE
            } else {
                bindStartUpScreen.rbDashboard.visibility = View.GONE
            }

            // Only the else branch acts here: when neither id is present, status, the port row and
            // the alert divider are hidden.
            if (AppConfig.screenIds.contains("1243") ||
                AppConfig.screenIds.contains("1475")
            ) {

            } else {
                bindStartUpScreen.rbStatus.visibility = View.GONE
                findViewById<View>(R.id.tvPort).visibility = View.GONE
                findViewById<View>(R.id.view_alert).visibility = View.GONE
            }

            if (AppConfig.screenIds.contains("1475")) {

            } else {
                bindStartUpScreen.rbLiveTracking.visibility = View.GONE
                binding.vgMapSetting.visibility = View.GONE
            }

            if ("example.app.main".equals("example.app.client18", true)) {
                bindStartUpScreen.rbDashboard.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Routes taps by view id. Ids with no branch do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvChangePass -> showChangePasswordDialog()
            R.id.tvPort -> {
                // The stored port data is handed to the adapter on every opening, before the
                // dialog is shown.
                portInfo!!.portData = prefs.portInfo
                portDialog!!.show()
            }

            R.id.tvAlert -> {
                bindAlert.apply {
                    // Listeners are detached while bindAlertState loads prefs into the switches.
                    // Otherwise each programmatic isChecked change would call onCheckedChanged and
                    // write straight back to prefs, and the notification handler would force sound
                    // and vibrate on.
                    swSound.setOnCheckedChangeListener(null)
                    swVibrate.setOnCheckedChangeListener(null)
                    swNotification.setOnCheckedChangeListener(null)
                    swCustomSound.setOnCheckedChangeListener(null)
                }
                alertDialog!!.show()
                bindAlertState()
                bindAlert.apply {
                    swSound.setOnCheckedChangeListener(this@SettingActivity)
                    swVibrate.setOnCheckedChangeListener(this@SettingActivity)
                    swNotification.setOnCheckedChangeListener(this@SettingActivity)
                    swCustomSound.setOnCheckedChangeListener(this@SettingActivity)
                    customSoundPanel.setOnClickListener(this@SettingActivity)
                }
            }

            R.id.vg_map_Setting -> mapDialog!!.show()

            R.id.tvStartUp -> {
                selectStartUpOption()
                startUpDialog!!.show()
            }

            // The global parking flag is set before navigating, so ParkingMapActivity can read it.
            R.id.panel_parking -> if (isNetworkAvailable()) {
                AppConfig.parkingModeEnabled = true
                navigateTo(ParkingMapActivity::class.java)
            } else {
                showNoInternet()
            }

            R.id.panelSupportContact ->
                if (isNetworkAvailable()) {
                    // Level 2 opens SupportContactActivity with the extra set to false. A level
                    // above 2 with the client17 id opens it with true. Any other user goes to
                    // SupportNormalUserActivity only when isShowSupportDetail is set, and
                    // otherwise nothing happens.
                    if (prefs.userLevelRights == 2) {
                        startActivity(
                            Intent(this, SupportContactActivity::class.java)
                                .putExtra(AppConfig.supportKey, false)
                        )
                    } else if (prefs.userLevelRights > 2 && "example.app.main" == "example.app.client17") {
                        startActivity(
                            Intent(this, SupportContactActivity::class.java)
                                .putExtra(AppConfig.supportKey, true)
                        )
                    } else if (prefs.isShowSupportDetail) {
                        navigateTo(SupportNormalUserActivity::class.java)
                    }
                } else {
                    showNoInternet()
                }

            R.id.panelPrivacyPolicy ->{
                // Starts the request and shows loading. The observer set up in observeViewModel
                // calls hideProgress once a non-null result arrives.
                viewModel.getPrivaycPolicy()
                showLoading()
            }

            R.id.panelPermission ->
                navigateTo(PermissionActivity::class.java)

            R.id.lay_change_notification ->{
                openRingtonePicker()
            }


        }
    }

    /**
     * The observer is bound to this activity's lifecycle. A null emission does nothing, not even
     * hiding progress. Success casts data to String before parsing it as a URI, and Failure is
     * passed to handleFailure.
     */
    private fun observeViewModel() = viewModel.privacyPolicyResult.observe(this) {
        str->
        str?.let {
            hideProgress()
            when (it) {
                is ApiResult.Success -> {
                    val customIntent = CustomTabsIntent.Builder()
                    customIntent.setToolbarColor(ContextCompat.getColor(this, R.color.white))
                    val customTabsIntent = customIntent.build()
                    openCustomTab(this, customTabsIntent, Uri.parse(it.data as String))
                }
                is ApiResult.Failure -> it.handleFailure(this)
            }
        }
    }

    /**
     * Pins the custom tab intent to the one package named on it, then opens uri through launchUrl.
     */
    fun openCustomTab(
        activity: Activity,
        customTabsIntent: CustomTabsIntent,
        uri: Uri
    ) {
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(activity, uri)
    }

    /**
     * A new non-cancelable dialog is built each time swDeactivate is switched on, so the user has
     * to choose a button. Cancel turns the switch back off, and that false callback does nothing
     * in onCheckedChanged.
     */
    private fun showDisconnectDialog() {
        disconnectDialog = AppCompatDialog(this, R.style.FullScreenDialogUpDownAnimation)
        disconnectDialog?.let { dialog ->
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            bindDisconnect = DialogDisconnectBinding.inflate(LayoutInflater.from(this))
            val view = bindDisconnect.root
            dialog.setContentView(view)
            dialog.setCancelable(false)

            bindDisconnect.btnCancel.setOnClickListener {
                disconnectDialog?.dismiss()
                binding.swDeactivate.isChecked = false
            }

            bindDisconnect.btnConfirm.setOnClickListener {
                // With a network, the local session is cleared and the app restarted, then the
                // logout request is enqueued. Without one, the switch is reset and nothing is
                // cleared.
                if (isNetworkAvailable()) {
                    clearSessionAndRestart()
                    logout()
                } else {
                    showNoInternet()
                    binding.swDeactivate.isChecked = false
                }
            }
            dialog.show()
        }
    }


    /**
     * Dismisses the dialog, cancels every notification from this app, resets session prefs and the
     * Retrofit client, and sets the locale back to the system language. It then deletes the
     * Firebase instance id off the main thread, finishes MainActivity through its static instance,
     * starts Activation and finishes itself.
     */
    private fun clearSessionAndRestart() {
        disconnectDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        prefs.resetSession()

        RetrofitClient.reset()

        // Locale and Firebase failures are only printed, so they do not stop the restart below.
        try {
            val defaultLocale = Resources.getSystem().configuration.locale.language
            LocaleHelper().setLocale(this, defaultLocale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // deleteInstanceId is a blocking call, so it runs on the io scheduler instead of the
            // UI thread.
            Completable.fromAction { deleteFirebaseInstance() }.subscribeOn(Schedulers.io()).subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainActivity.instance.finish()
        startActivity(Intent(this, Activation::class.java))
        finish()
    }

    /**
     * Sends the logout through registerDevice with a fixed action and labels. SettingApiCallback
     * handles the reply, and an exception while building the call is only printed.
     */
    private fun logout() {
        try {
            vtsService.registerDevice(
                "doLogout",
                prefs.imei,
                "VTS",
                prefs.fcmToken,
                "Logout",
                "0",
                "Overview",
                0,
                prefs.subAction
            ).enqueue(SettingApiCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteFirebaseInstance() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showAppVersion() {
        // The label is a fixed literal and is not read from package info.
        binding.tvAppVersion.text = "V 2.15.0"

    }


    /**
     * A new dialog and binding are built on every call, so the fields come from a fresh layout.
     * Cancel hides the keyboard and closes the dialog, and Apply runs validateAndChangePassword.
     */
    fun showChangePasswordDialog() {
        try {
            changePasswordDialog = AppCompatDialog(this, R.style.FullScreenDialogUpDownAnimation)
            changePasswordDialog?.let { dialog ->
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                bindChangePassword = DialogChangePasswordBinding.inflate(LayoutInflater.from(this))
                val view = bindChangePassword.root
                dialog.setContentView(view)
                dialog.setCancelable(false)
                // This clear only matters if the freshly inflated fields already hold text.
                if (bindChangePassword.txtOldPass.length() > 0 || bindChangePassword.txtNewPass.length() > 0 || bindChangePassword.reyTypeNewPass.length() > 0) {
                    bindChangePassword.txtOldPass.isCursorVisible = true
                    bindChangePassword.txtOldPass.setText("")
                    bindChangePassword.txtNewPass.setText("")
                    bindChangePassword.reyTypeNewPass.setText("")
                }

                bindChangePassword.btnCancel.setOnClickListener {
                    MapSettings.hideKeyboard(this, bindChangePassword.txtOldPass)
                    changePasswordDialog?.dismiss()
                }

                bindChangePassword.btnApply.setOnClickListener {
                    validateAndChangePassword()
                }

                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order, and the first failure sets the message shown at the end. The old
     * password is trimmed of characters up to space before its empty check, but the new and
     * retyped fields are checked raw. Trimmed values are then compared, and MapSettings.isBlank
     * runs on the raw fields. Example: new "a1" and retype "a2" give the mismatch message. The
     * success path returns early, so no message is shown there.
     */
    fun validateAndChangePassword() {
        var message = ""
        val oldPass = bindChangePassword.txtOldPass.text.toString().trim { it <= ' ' }
        if (oldPass == "") {
            message = getString(R.string.please_enter_old_password);
        } else if (bindChangePassword.txtNewPass.text.toString() == "") {
            message = getString(R.string.please_enter_new_password);
        } else if (bindChangePassword.reyTypeNewPass.text.toString() == "") message =
            getString(R.string.please_retype_new_password);
        else {
            val newPass = bindChangePassword.txtNewPass.text.toString().trim { it <= ' ' }
            val typePass = bindChangePassword.reyTypeNewPass.text.toString().trim { it <= ' ' }
            if (newPass != typePass) {
                message = getString(R.string.retype_password_doesn_match);
            } else if (MapSettings.isBlank(bindChangePassword.txtNewPass) || MapSettings.isBlank(bindChangePassword.reyTypeNewPass))
                message = getString(R.string.space_not_allowed_in_password)
            else {
                try {
                    MapSettings.hideKeyboard(this, bindChangePassword.txtOldPass)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Without a network only the no-internet message appears, and the dialog stays
                // open with its input.
                if (isNetworkAvailable()) {
                    val oldPassword = bindChangePassword.txtOldPass.text.toString().trim { it <= ' ' }
                    val newPassword =
                        bindChangePassword.txtNewPass.text.toString().trim { it <= ' ' }
                    changePassword(oldPassword, newPassword)
                } else {
                    showNoInternet()
                }
                return
            }
        }
        showMessage(message)
    }

    /**
     * Shows progress and enqueues the call, and Retrofit on Android delivers both callbacks on the
     * main thread. A null body, such as from an error status, gives the generic server message. An
     * exception while handling the reply shows "error".
     */
    private fun changePassword(oldPass: String, newPass: String) {
        try {
            setProgressVisible(true)
            vtsService.changePassword(
                "changePassword",
                prefs.userId,
                prefs.userName,
                oldPass,
                newPass,
                "Update",
                "0",
                "Detail",
                prefs.userId,
                prefs.subAction,
                prefs.imei
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>
                ) {
                    setProgressVisible(false)
                    try {
                        val res = response.body()
                        val message: String? = if (res != null) {
                            if (res.language != null) language3 = res.language!!
                            // On SUCCESS the dialog closes, the locale is reset, prefs are reset
                            // except the kept settings, this screen and MainActivity finish, and
                            // login opens. Then the success text is shown.
                            if (res.status == "SUCCESS") {
                                if (changePasswordDialog != null && changePasswordDialog!!.isShowing) {
                                    changePasswordDialog!!.dismiss()
                                }
                                try {
                                    val defaultLocale =
                                        Resources.getSystem().configuration.locale.language
                                    LocaleHelper().setLocale(applicationContext, defaultLocale)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                prefs.resetPreservingSettings()
                                finish()
                                MainActivity.instance.finish()
                                navigateTo(LoginActivity::class.java)
                                getString(R.string.password_change_successfully)
                            } else {
                                var  returnMessage = res.message
                                // A failed change shows res.message, unless
                                // isLocaleAvailable(language3) is true and messageAlt is non-null,
                                // in which case messageAlt is shown.
                                if (MapSettings.isLocaleAvailable(language3)) {
                                    if (res.messageAlt != null) returnMessage=res.messageAlt
                                }
                                returnMessage

                            }
                        } else {
                            getString(R.string.oops_something_wrong_server)
                        }
                        showMessage(message)
                    } catch (ei: Exception) {
                        showMessage("error");
                        ei.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    setProgressVisible(false)
                    showMessage(getString(R.string.oops_something_wrong_server));
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by the port and start-up dialogs. A key equal to "port_info", ignoring case, stores
     * the adapter's selectedPort and closes the port dialog. Any other key stores startUpValue as
     * the start-up position and closes that dialog. Prefs change only on SUCCESS, and any other
     * status or a null body shows the generic message and leaves the dialog open.
     */
    private fun saveSetting(key: String, value: String) {
        try {
            setProgressVisible(true)
            vtsService.updateUserField(
                "setMobilesetting", prefs.userId, key, value,
                "Update", "0", "Detail", prefs.userId, prefs.subAction
            ).enqueue(object : Callback<DashboardResponse> {
                override fun onResponse(
                    call: Call<DashboardResponse>,
                    response: Response<DashboardResponse>
                ) {
                    setProgressVisible(false)
                    try {
                        val res = response.body()
                        val message: String? =
                            if (res != null) {
                                if (res.status == "SUCCESS") {
                                    Log.e("Success : ", "Success port update")
                                    if (key.equals("port_info", ignoreCase = true)) {
                                        prefs.portInfo = portInfo!!.selectedPort
                                        portDialog!!.dismiss()
                                        getString(R.string.port_save_successfully)
                                    } else {
                                        prefs.setStartUpPosition(startUpValue)
                                        startUpDialog!!.dismiss()
                                        getString(R.string.startup_screen_changed_successfully)
                                    }
                                } else {
                                    getString(R.string.oops_something_wrong_server)
                                }
                            } else {
                                getString(R.string.oops_something_wrong_server)
                            }
                        showMessage(message)
                    } catch (ei: Exception) {
                        ei.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    setProgressVisible(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Built once in onCreate. The ItemTouchHelper wraps portInfo in an ItemTouchCallback and
     * attaches to the list, so drags started through onStartDrag have a helper to use.
     */
    fun setupPortDialog() {
        try {
            portDialog = AppCompatDialog(this, R.style.FullScreenDialogSideAnimation)
            portDialog?.let { dialog ->
                bindPort = DialogSettingBinding.inflate(LayoutInflater.from(this))
                val view = bindPort.root
                dialog.setContentView(view)
                bindPort.toolbar.title = (getString(R.string.port))
                bindPort.portsList.setHasFixedSize(true)
                bindPort.portsList.adapter = portInfo
                bindPort.portsList.layoutManager = LinearLayoutManager(this)
                val callback = ItemTouchCallback(portInfo)
                itemTouchHelper = ItemTouchHelper(callback)
                itemTouchHelper!!.attachToRecyclerView(bindPort.portsList)

                // The port note shows only when screen id 1243 is present.
                if (!AppConfig.screenIds.contains("1243")) bindPort.portNote.visibility =
                    View.GONE


                bindPort.toolbar.setNavigationOnClickListener { portDialog?.dismiss() }
                bindPort.toolbar.inflateMenu(R.menu.menu_apply)
                bindPort.toolbar.setOnMenuItemClickListener { item ->
                    val itemId = item.itemId
                    if (itemId == R.id.menu_apply) {
                        Log.e("CHECKDE_ITEM", portInfo!!.selectedPort)
                        // When offline, tapping apply sends nothing and shows nothing. Returning
                        // false leaves the menu click unconsumed.
                        if (isNetworkAvailable()) {
                            saveSetting("port_info", portInfo!!.selectedPort)
                        }
                    }
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the content and back navigation are set here. Switch states are loaded from prefs each
     * time onClick opens the dialog.
     */
    fun setupAlertDialog() {
        alertDialog = AppCompatDialog(this, R.style.FullScreenDialogSideAnimation)

        alertDialog?.let {
            bindAlert = DialogAlertBinding.inflate(LayoutInflater.from(this))
            val view = bindAlert.root
            it.setContentView(view)

            bindAlert.toolbar.setNavigationOnClickListener {
                alertDialog?.dismiss()
            }
        }

    }

    /**
     * The traffic switch is set from prefs before its listener is attached, so the initial value
     * is not written back. The map list is parsed from the JSON in prefs.mapProviderData when that
     * is non-empty, and otherwise the adapter stays empty.
     */
    fun setupMapDialog() {
        val isTrafficLayer = prefs.isTrafficLayer

        mapDialog = AppCompatDialog(this, R.style.FullScreenDialogSideAnimation)

        mapDialog?.let {
            bindMap = DialogMapBinding.inflate(LayoutInflater.from(this))
            val view = bindMap.root
            it.setContentView(view)
           bindMap.mapsList.layoutManager = LinearLayoutManager(this)
            mapAdapter = MapTypeAdapter()
            bindMap.mapsList.adapter=mapAdapter
            bindMap.swTrafficLayer.isChecked = isTrafficLayer
            bindMap.swTrafficLayer.setOnCheckedChangeListener(this)

            bindMap.toolbar.setNavigationOnClickListener {
                mapDialog?.dismiss()
            }

            if (prefs.mapProviderData != null && !prefs.mapProviderData.equals(
                    "",
                    true
                )
            ) {
                val type: Type = object : TypeToken<ArrayList<MapTypeBean?>?>() {}.type
                val arrayList = Gson().fromJson<Any>(
                    prefs.mapProviderData,
                    type
                ) as ArrayList<MapTypeBean>//JSON Parse bean
                mapAdapter!!.submitList(arrayList)
            }
            // mapId 1 or -1 selects the Google provider and any other id selects OSM. The clicked
            // item is stored as JSON, only items with its mapId are marked default, and the whole
            // list is written back. Example: ids [1, 3] and a click on 3 give OSM with defaults
            // [false, true]. RESULT_OK tells the caller that the map choice changed.
            mapAdapter!!.setItemClickListener { _, item->
                val mapProvider = if (item.mapId == 1 || item.mapId == -1) {
                    MapProvider.MAP_PROVIDER_GOOGLE
                } else {
                    MapProvider.MAP_PROVIDER_OSM
                }
                prefs.selectedMapProvider = mapProvider
                val mapProviderName: String = Gson().toJson(item)
                prefs.setMapProviderName(mapProviderName)
             prefs.setMapTypePosition(1)
                val mapList: MutableList<MapTypeBean> = mapAdapter!!.items
                for (mapTypeBean in mapList) {
                    if (mapTypeBean.mapId == item.mapId) {
                        mapTypeBean.isDefaultMap = true
                    } else {
                        mapTypeBean.isDefaultMap = false
                    }
                }
                prefs.mapProviderData = Gson().toJson(mapAdapter?.items)//Replace with the new bean after modification
                setResult(Activity.RESULT_OK)
                mapAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * The radio group reports to onStartUpOptionChecked. Save sends startUpValue under
     * "startupscreen", which saveSetting handles in its non-port branch.
     */
    fun setupStartUpDialog() {
        startUpDialog = AppCompatDialog(this, R.style.FullScreenDialogSideAnimation)

        startUpDialog?.let {
            bindStartUpScreen = StartupScreenBinding.inflate(LayoutInflater.from(this))
            bindStartUpScreen.rgStartUp.setOnCheckedChangeListener(this)
            bindStartUpScreen.toolbar.setNavigationOnClickListener { startUpDialog?.dismiss() }
            bindStartUpScreen.toolbar.inflateMenu(R.menu.menu_save)
            bindStartUpScreen.toolbar.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_save) saveSetting("startupscreen", startUpValue)
                false
            }
            val view = bindStartUpScreen.root
            it.setContentView(view)
        }
    }

    /**
     * Clears the check and drops the stored position when its id is missing from screenIds. A
     * position of 1 checks the first option available in the order dashboard, status, live
     * tracking. Any other position checks the option whose ids include it. Example: a stored 1475
     * that is present checks live tracking.
     */
    private fun selectStartUpOption() {
        bindStartUpScreen.rgStartUp.clearCheck()

        if (!AppConfig.screenIds.contains(prefs.startUpPosition.toString())) {
            prefs.removeStartUpPosition()
        }

        if (prefs.startUpPosition == 1) {
            if (AppConfig.screenIds.contains("1258") ||
                AppConfig.screenIds.contains(
                    "1694"
                )  || AppConfig.screenIds.contains("1697") ||
                AppConfig.screenIds.contains("1749")
            ) {
                bindStartUpScreen.rbDashboard.isChecked = true
            } else if (AppConfig.screenIds.contains("1243")) {
                bindStartUpScreen.rbStatus.isChecked = true
            } else if (AppConfig.screenIds.contains("1475")
                || AppConfig.screenIds.contains("2032")
            ) {
                bindStartUpScreen.rbLiveTracking.isChecked = true
            }
        } else when (prefs.startUpPosition.toString()) {
            "1243" -> bindStartUpScreen.rbStatus.isChecked = true
            "1475", "2032" -> bindStartUpScreen.rbLiveTracking.isChecked = true
            "1258", "1694", "1697", "1749" -> bindStartUpScreen.rbDashboard.isChecked =
                true
        }
    }

    /**
     * Turns the checked option into a screen id. Dashboard takes the first present of 1258, 1694,
     * 1697 and 1749, and live tracking prefers 2032 over 1475. When none is present, startUpValue
     * keeps its old value. Example: screenIds ["1697", "1749"] with dashboard checked gives
     * "1697".
     */
    override fun onStartUpOptionChecked(checkedId: Int) {
        when (checkedId) {
            R.id.rbDashboard -> {
                if (AppConfig.screenIds.contains("1258"))
                    startUpValue = "1258"
                else if (AppConfig.screenIds.contains("1694"))
                    startUpValue = "1694"
                else if (AppConfig.screenIds.contains("1697")) startUpValue =
                    "1697" else if (AppConfig.screenIds.contains("1749")) startUpValue =
                    "1749"
            }

            R.id.rbStatus -> startUpValue = "1243"
            R.id.rbLiveTracking -> {
                if (AppConfig.screenIds.contains("2032")) {
                    startUpValue = "2032"
                } else if (AppConfig.screenIds.contains("1475")) {
                    startUpValue = "1475"
                }
            }
        }
    }

    /**
     * Only switching swDeactivate on opens the confirm dialog, and switching it off does nothing
     * here. Sound, vibrate and traffic changes are written to prefs straight away.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, b: Boolean) {
        when (buttonView.id) {
            R.id.swDeactivate -> if (b) {
                showDisconnectDialog()
            }

            R.id.swCustomNotification -> {
                prefs.setCustomSoundEnabled(b)
                bindAlert.customSoundPanel.visibility = if (b) View.VISIBLE else View.GONE
            }

            R.id.chk_traffic -> {
                prefs.isTrafficLayer = b
            }

            R.id.swSound -> prefs.isSound = b
            R.id.swVibrate -> prefs.isVibrate = b
            R.id.swNotification -> {
                // Setting isChecked fires the sound and vibrate listeners, so turning
                // notifications on also stores isSound and isVibrate as true, and turning them off
                // stores false.
                if (b) {
                    bindAlert.apply {
                        swSound.isEnabled = true
                        swVibrate.isEnabled = true
                        swCustomSound.isEnabled = true
                        swSound.isChecked = true
                        swVibrate.isChecked = true
                    }
                } else {
                    bindAlert.apply {
                        swSound.isEnabled = false
                        swVibrate.isEnabled = false
                        swCustomSound.isEnabled = false
                        swSound.isChecked = false
                        swVibrate.isChecked = false
                    }
                }
                    // The custom sound switch is turned off on every toggle, in both directions,
                    // before the new state is stored.
                    bindAlert.swCustomSound.isChecked = false
                prefs.setSwStateValue(b)
            }
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Called by the port adapter, which got this activity as its drag listener, to start a
        // drag through the helper from setupPortDialog.
        itemTouchHelper!!.startDrag(viewHolder)
    }

    /**
     * Back closes at most one dialog per press, checked in the fixed order start-up, alert, change
     * password, map, port. Only when none is showing does the activity itself go back.
     */
    override fun onBackPressed() {
        if (startUpDialog?.isShowing == true) {
            startUpDialog?.dismiss()
            return
        }

        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
            return
        }

        if (changePasswordDialog?.isShowing == true) {
            changePasswordDialog?.dismiss()
            return
        }

        if (mapDialog?.isShowing == true) {
            mapDialog?.dismiss()
            return
        }

        if (portDialog == null || !portDialog!!.isShowing)
            super.onBackPressed()
        else portDialog!!.dismiss()
    }


    /**
     * The picker offers notification sounds with the default entry and no silent entry, and
     * preselects the stored custom sound. The picked result arrives in ringtoneLauncher.
     */
    private fun openRingtonePicker() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone")
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                Uri.parse(prefs.customSound)
            )
        }
        ringtoneLauncher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered after the activity is destroyed, so no later result is
        // delivered to this instance.
        ringtoneLauncher.unregister()
    }
    /**
     * Runs while onClick has the switch listeners detached, so nothing here writes to prefs. When
     * swState is false, every switch is disabled and unchecked and the custom sound panel is
     * hidden. When it is true, only the notification switch is checked, and enabled states are
     * left as they are.
     */
    private fun bindAlertState() {
        // Ringtone Title
        val uri = Uri.parse(prefs.customSound)
        val ringtone = RingtoneManager.getRingtone(this, uri)
        bindAlert.tvRingtone.text = ringtone.getTitle(this)

        // Custom Sound Switch & Visibility
        val customSoundEnabled = prefs.isCustomSound
        bindAlert.swCustomSound.isChecked = customSoundEnabled
        bindAlert.customSoundPanel.visibility =
            if (customSoundEnabled) View.VISIBLE else View.GONE

        // Sound / Vibrate States
        bindAlert.swSound.isChecked = prefs.isSound
        bindAlert.swVibrate.isChecked = prefs.isVibrate

        // Notification Switch and Panel Logic
        if (prefs.swState) {
            bindAlert.swNotification.isChecked = true
        } else {
            bindAlert.apply {
                swSound.isEnabled = false
                swVibrate.isEnabled = false
                swSound.isChecked = false
                swVibrate.isChecked = false
                swNotification.isChecked = false
                swCustomSound.isChecked = false
                swCustomSound.isEnabled = false
                customSoundPanel.visibility = View.GONE
            }
        }
    }


}
