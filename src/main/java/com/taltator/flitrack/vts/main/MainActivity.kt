/*
 * Hosts the main screen: a sliding side drawer listing the screens the user may open, and one
 * frame container whose fragment navigateTo swaps. onCreate calls initViews, which copies the
 * stored screen ids into AppConfig, fills the drawer, reads the launching intent and then picks
 * the first screen, so handleIntent has to run before showInitialFragment. Drawer clicks turn a
 * localized label into a screen id, and navigateTo either rebuilds the fragment already shown
 * under that tag or creates a new one. The same class also runs logout, password change, flexible
 * Play in-app updates, on-demand language splits and the notification permission prompt, sharing
 * its fragment, dialog and flag fields across those flows.
 */
package com.taltator.flitrack.vts.main

import app.gartedor.RfIdReportFragment
import app.gartedor.GarteDorFragment
import app.gartedor.FuelGraphFragment
import app.common.AppConfig
import app.common.Constants
import app.common.LocaleHelper
import app.common.MapSettings
import app.dashboard.DashboardFragment
import app.dashboard.DashboardFragment2
import app.dashboard.DashboardFragment3
import app.dashboard.DashboardFragment4
import app.dashboard.DashboardFragment5
import app.dashboard.DashboardFragment6
import app.dashboard.DashboardFragment7
import app.dashboard.DashboardFragment8
import app.dashboard.DashboardFragment9
import app.dashboard.DashboardFragment10
import app.dashboard.LiveTrackingFragment
import app.dashboard.LiveTrackingFragment2
import app.dashboard.DashboardDetailFragment
import app.dashboard.ReportsHomeFragment
import app.dashboard.NearbyVehicleFragment
import app.dashboard.GpsDeviceOverviewFragment
import app.ui.BaseActivity
import app.ui.binding.MainBinding
import app.ui.binding.DialogChangePasswordBinding
import app.adapter.DrawerAdapter
import app.dialog.AlertDialogHelper
import app.dortebex.DorteBexFragment
import app.talvebex.TalveBexFragment
import app.talvebex.EstimateFuelFragment
import app.brarotia.StopReportFragment
import api.RetrofitClient
import api.ApiResponse
import api.DashboardResponse
import app.data.BaseObserver
import app.login.MainViewModel
import announcement.AnnouncementFragment
import garvivo.PortSummaryFragment
import geofence.trip.GeofenceTripSummaryFragment
import quavovik.QuavoVikFragment
import railwayemployee.RailwayEmployeeReportFragment
import temperature.TemperatureReportFragment
import travelsummary.TravelSummaryFragment
import tripsummary.TripSummaryFragment
import workhour.WorkHourSummaryFragment
import com.taltator.flitrack.vts.models.DrawerItem
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.flyinggps.vts.BuildConfig
import com.taltator.flyinggps.vts.R
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.GsonBuilder
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

/**
 * Acts as its own click listener for drawer header views, as the drawer adapter's item listener,
 * and as the install-state listener that the update flow registers.
 */
class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), View.OnClickListener,
    DrawerAdapter.DrawerItemClickListener, InstallStateUpdatedListener {

    companion object {
        /**
         * Static handle to the most recently created activity, assigned at the start of onCreate;
         * reading it before any onCreate has run throws because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MainActivity
    }

    /**
     * Built in initViews; closeDrawer, openDrawer, onBackPressed and onNavigationClick all read
     * its open or closed state, so none of them may run before initViews.
     */
    private lateinit var slidingRootNav: SlidingRootNav
    /**
     * Created in initViews from ViewModelProvider, so it stays null until then; only this class
     * can reassign it.
     */
    var viewModel: MainViewModel? = null
        private set
    /**
     * Stays null when checkInAppUpdate runs offline, so the update check in onResume and every
     * later update call are skipped through the safe calls.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Set by the first back press on a root screen and cleared by a delayed task after 2000 ms; a
     * second press while it is true lets the activity close.
     */
    private var exitPending = false
    /**
     * When true the toolbar navigation icon acts as back; when false it opens and closes the
     * drawer.
     */
    private var navigationBack = false

    /**
     * Last screen id passed to navigateTo; onLaunchResult reads it to decide whether to reload
     * live tracking after settings returns.
     */
    private var currentScreenId: String? = null
    /**
     * Logout confirmation dialog; logout dismisses it if it is still set.
     */
    private var disconnectDialog: AppCompatDialog? = null
    /**
     * Reassigned on each opening of the password dialog; the request callback dismisses it on
     * success only if it is still showing.
     */
    internal var changePasswordDialog: AppCompatDialog? = null
    private var supportPhone: String? = null
    private var dialIntent: Intent? = null

    /**
     * Cached supportFragmentManager; every transaction in this class goes through it.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Fragment most recently placed in the frame container; navigateTo and showInitialFragment
     * assign it before committing a replace, and it must already be set before either commits.
     */
    private lateinit var fragment: Fragment
    private var drawerAdapter: DrawerAdapter? = null

    /**
     * Intent flags refreshed by handleIntent on each create or new intent; showInitialFragment
     * reads openFromReport and openExpiryLog to pick the first screen.
     */
    private var openFromNotification = false
    private var openFromReport = false
    private var openExpiryLog = false

    /**
     * Disposed in onDestroy; nothing in this class assigns it.
     */
    private var disposable: Disposable? = null
    /**
     * Label of the start screen chosen by showInitialFragment, taken from the values of
     * Constants.ALL_SCREEN_IDS_HASHTABLE and passed on to navigateTo as the screen key.
     */
    private var fragmentTitle: String? = null
    private lateinit var bindDialogChangePassword: DialogChangePasswordBinding
    /**
     * Language code last returned by the password-change response; it decides whether the
     * alternate server message is shown instead of the default one.
     */
    internal var language2 = "en"

    private lateinit var mSplitInstallManager: SplitInstallManager
    /**
     * Set when a language split install is requested; onSplitInstallState rebuilds the views after
     * a failed or cancelled install only while this is true.
     */
    private var languageInstallPending = false

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; a denied result leads to the notification-settings check.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(RequestPermission()) { granted ->
            onNotificationPermissionResult(granted)
        }

    /**
     * Sets the static instance first so that code called from initViews can already reach it, and
     * creates the split install manager before initViews because onDestroy unregisters through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this

        mSplitInstallManager = SplitInstallManagerFactory.create(this)
        initViews()

        if ("apk" != "apk") {
            if (!mSplitInstallManager.installedLanguages.contains(prefs.appLanguage)) {
                languageInstallPending = true
                requestOnDemandLanguage()
            }
        }
    }

    /**
     * Releases the disposable and removes the split install listener; unregistering a listener
     * that was never registered is harmless for this manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        mSplitInstallManager.unregisterListener(splitInstallListener)
    }

    /**
     * Re-checks the update state on each resume, so an update that finished downloading while the
     * app was in the background still brings up the install snackbar.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { result ->
            onResumeUpdateResult(result)
        }
    }

    /**
     * Builds the drawer and toolbar, fills the drawer and shows the first screen.
     * onSplitInstallState calls it a second time after a failed language install, so every step
     * here has to tolerate running twice.
     */
    private fun initViews() {
        fragmentManager = supportFragmentManager
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Injects the drawer layout around the activity content and ties the menu toggle to the
        // toolbar; drag progress is passed to onRadiusChanged to round the content card while the
        // drawer slides.
        slidingRootNav = SlidingRootNavBuilder(this)
            .withToolbarMenuToggle(binding.toolbarLayout.toolbar)
            .withMenuOpened(false)
            .withMenuLayout(R.layout.lay_drawer)
            .addDragListener { progress: Float -> onRadiusChanged(progress) }
            .inject()

        // The drawer slides in from the right only when the current locale equals Arabic, Hebrew
        // (old code iw) or Persian, and from the left otherwise.
        val isRTL =
            (Locale("ar") == resources.configuration.locale
                    || Locale("iw") == resources.configuration.locale
                    || Locale("fa") == resources.configuration.locale)
        val slidingRootNavLayout = slidingRootNav.layout
        slidingRootNavLayout.setGravity(
            if (isRTL) SlideGravity.RIGHT else SlideGravity.LEFT)

        // These views live in the drawer layout injected above, so findViewById can only find them
        // after inject() has run.
        val tvUserName = findViewById<TextView>(R.id.tvUserName)
        val txtLogout = findViewById<TextView>(R.id.txtLogout)
        tvUserName.text = prefs.userName
        txtLogout.setOnClickListener(this)

        val tvChangePass = findViewById<TextView>(R.id.tvChangePass)
        val groupChangePass = findViewById<Group>(R.id.groupChangePass)
        tvChangePass.setOnClickListener(this)
        binding.drawerContainer.setOnClickListener(this)

        // The change-password row is hidden when the stored isShowChangePassword flag is true and
        // shown when it is false.
        groupChangePass.visibility = if (prefs.isShowChangePassword) View.GONE else View.VISIBLE

        // One build, picked by a substring of its application id, shows the drawer as a
        // three-column grid; every other build shows it as a single list.
        val rvDrawer = findViewById<RecyclerView>(R.id.rv_drawer)
        rvDrawer.layoutManager = if (BuildConfig.APPLICATION_ID.contains("eyesline")) {
            GridLayoutManager(this, 3)
        } else {
            LinearLayoutManager(this)
        }
        // The adapter receives this activity as both context and click listener, so a tap lands in
        // onItemClick with the row position.
        drawerAdapter = DrawerAdapter(prefs.userName, this, this)
        rvDrawer.adapter = drawerAdapter

        val txttollfree = findViewById<TextView>(R.id.txttollfree)
        // The contact line starts with the support label coloured as one span; several flavors
        // then append or replace text, and any other flavor keeps the view at its layout default.
        val sb = SpannableStringBuilder()

        val supportText: Spannable = SpannableString(getString(R.string.contact_support))
        supportText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFlitrackBlue)),
            0,
            supportText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(supportText)

        when (BuildConfig.FLAVOR) {
            "trackindia" -> {
                sb.append(" : +91-5550100200 ")
                txttollfree.text = sb
                txttollfree.visibility = View.VISIBLE
            }

            "trackindiagps" -> {
                sb.append(" : 01155501002 ")
                txttollfree.text = sb
                txttollfree.visibility = View.VISIBLE
            }

            "avtrackpro" -> {
                txttollfree.text = getString(R.string.avtrackpro_contact)
                txttollfree.visibility = View.VISIBLE
            }

            "ttrack" -> {
                txttollfree.text = getString(R.string.hl_ttrack_1) + "\n" + getString(
                    R.string.hl_ttrack_2)
                txttollfree.visibility = View.VISIBLE
            }

            "trackindiatectronix" -> {
                txttollfree.text = getString(R.string.trackindiatectronix_contact)
                txttollfree.visibility = View.VISIBLE
            }
        }
        // Copies the stored screen ids into the global AppConfig list; the drawer builders and
        // showInitialFragment read that list, so this copy must come first.
        AppConfig.screenIds = ArrayList(prefs.screenInfo)
        initToolbar()
        setNavigationBackEnabled(false)
        binding.toolbarLayout.toolbar.setTitleTextColor(ContextCompat.getColor(applicationContext,
            R.color.colorEditText))
        // Only the two flavors that show a phone number make the contact line tappable to open the
        // dialer.
        if (BuildConfig.FLAVOR == "trackindia" || BuildConfig.FLAVOR == "trackindiagps")
            txttollfree.setOnClickListener { onCallSupportClick(it) }

        // Replaces the toggle behaviour set by the drawer builder, so onNavigationClick decides
        // between going back and toggling the drawer.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        initMenuTitles()
        loadMenuLabels()
        setupDrawerItems()

        // handleIntent sets openFromReport and openExpiryLog, which showInitialFragment reads on
        // the next line; swapping these two calls would pick the screen from stale flags.
        handleIntent(intent)
        showInitialFragment()

        // Geofences are downloaded only while the stored copy is the empty JSON array string; once
        // fetchGeofenceData saves a non-empty list, later starts skip the request.
        if (prefs.geofenceData == "[]") {
            fetchGeofenceData()
        }

        // Also creates appUpdateManager, which onResume uses afterwards.
        checkInAppUpdate()

        val mapSettings = MapSettings(this)
        mapSettings.init()

        // The review prompt appears once the stored review counter reaches 10; a value of 9 shows
        // nothing.
        if (prefs.appReviewCount >= 10) {
            MapSettings.showReview(this)
        }

        // Asks for the notification permission whenever it is missing; a denial routes to
        // checkNotificationsEnabled through the launcher callback.
        if (!hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Chooses the label set for the drawer by application id and then hands it to populateDrawer;
     * some ids use a fixed resource array, others the lists built from the user's screen ids.
     */
    private fun setupDrawerItems() {
        // For one build the array depends on the user group: group id 100 gets a special resource
        // array and every other group the default list.
        val array: Array<out String?> = when (BuildConfig.APPLICATION_ID) {
            "com.taltator.findme.vts" -> resources.getStringArray(R.array.drawer_findme)
            "com.taltator.gpsdeskretail.vts" -> resources.getStringArray(R.array.drawer_gps_desk_retail)
            "com.taltator.weapon.vts" -> resources.getStringArray(R.array.drawer_weapon)
            "com.taltator.tracknovate.vts" -> if (prefs.userGroupId == 100) resources.getStringArray(R.array.drawer_vender_special_group) else getDefaultDrawerItems()
            "com.taltator.routeinfotechtrackingsolution.vts" -> getGroupedDrawerItems()
            "com.taltator.tracknsync.vts" -> getVersionedDrawerItems()
            else -> {
                val items = getDefaultDrawerItems()
                populateDrawer(items)
                items
            }
        }
        // In the default branch populateDrawer has already run once inside the when, so the drawer
        // is filled twice with the same items there.
        populateDrawer(array)
    }

    /**
     * Picks the first screen after start-up. Builds with a fixed tracking screen commit a fragment
     * directly; the rest resolve a stored start-up screen or fall back to the first permitted one
     * and go through navigateTo.
     */
    private fun showInitialFragment() {
        // Returns before touching the container so the announcement screen opened by handleIntent
        // is not replaced.
        if (openFromReport) return // handleIntent has opened the announcements
        if (BuildConfig.APPLICATION_ID == "com.taltator.gpsdeskretail.vts") {
            fragment = LiveTrackingFragment()
        } else if (BuildConfig.APPLICATION_ID.equals("com.taltator.weapon.vts", ignoreCase = true)) {
            fragment = LiveTrackingFragment2()
        } else if (!BuildConfig.APPLICATION_ID.contains("findme")) {
            // This block runs for every build except the one whose id matches here while the user
            // also has screen 1475; that combination falls through to the stored start-up check
            // below.
            if (!BuildConfig.APPLICATION_ID.equals("com.taltator.findlotracker.vts", ignoreCase = true)
                || !AppConfig.screenIds.contains("1475")
            ) {
                // The start screen is the stored start-up id when the user may see it. Otherwise
                // it is the first key, in the table's iteration order, that appears in the user's
                // list; for example a stored id the user lacks, with permitted ids 1212 and 1475,
                // gives whichever of those two the table yields first.
                val screenIds = Constants.ALL_SCREEN_IDS_HASHTABLE.keys
                if (AppConfig.screenIds.contains("" + prefs.startUpPosition)) {
                    fragmentTitle = Constants.ALL_SCREEN_IDS_HASHTABLE["" + prefs.startUpPosition]
                } else {
                    // Fall back to the first screen the user has access to
                    for (id in screenIds) {
                        if (AppConfig.screenIds.contains(id)) {
                            fragmentTitle = Constants.ALL_SCREEN_IDS_HASHTABLE[id]
                            break
                        }
                    }
                }
                // A null title means the user has no screen from the table, so a welcome text and
                // background are shown and no fragment is committed.
                val title = fragmentTitle
                if (title == null) {
                    binding.tvWelcome.text = getString(R.string.welcome)
                    binding.frameContainer.setBackgroundResource(R.drawable.background)
                    binding.tvWelcome.visibility = View.VISIBLE
                    return
                }
                // The temperature report is matched by its localized label and opened with flags
                // for the total status view.
                if (title == getString(R.string.TEMPERATURE_REPORT)) {
                    val bundle = Bundle()
                    bundle.putBoolean("isTempReport", true)
                    bundle.putString("status", "TOTAL")
                    navigateTo(Constants.TEMPERATURE_REPORT, bundle, false)
                    return
                }
                // An expiry-log intent overrides the chosen start screen and opens the vehicle
                // expiry screen with type "0".
                if (openExpiryLog) {
                    fragmentTitle = Constants.VEHICLE_EXPIRY
                    val bundle = Bundle()
                    bundle.putString(Constants.VEHICLE_EXPIRY_TYPE, "0")
                    navigateTo(fragmentTitle, bundle, false)
                    return
                }
                navigateTo(fragmentTitle, null, false)
                return
            }
            // With screen 1475 present, the stored start-up screen wins when the user may see it;
            // otherwise 1475 is saved as the new start-up id and live tracking is shown.
            if (AppConfig.screenIds.contains("" + prefs.startUpPosition)) {
                fragmentTitle = Constants.ALL_SCREEN_IDS_HASHTABLE["" + prefs.startUpPosition]
                navigateTo(fragmentTitle, null, false)
                return
            }
            prefs.setStartUpPosition("1475")
            fragment = LiveTrackingFragment()
        } else {
            fragment = LiveTrackingFragment()
        }
        // Committed without a tag, so a later navigateTo to the same screen finds no fragment by
        // tag and builds a new one.
        fragmentManager.beginTransaction()
            .replace(R.id.frame_container, fragment)
            .commit()
    }

    // Drawer Item processing
    override fun onItemClick(position: Int) {
        // Compares the tapped row's label with localized strings, so labels and string resources
        // must stay identical for a row to do anything.
        val selectedLabel = drawerAdapter!!.getLabelAt(position)

        // Offline taps show an error and only close the drawer; no screen changes.
        if (isNetworkAvailable()) {
            // Before any screen opens, a stored project id other than "16" is overwritten with
            // "16" and RetrofitClient.reset() is called.
            if (prefs.projectId != "16") {
                prefs.setProjectId("16")
                RetrofitClient.reset()
            }

            // Stays null for rows handled inline here, such as activities, dialogs and direct
            // fragment swaps, and for labels that match no branch, such as the version row, so
            // navigateTo runs only for the rest.
            var screenId: String? = null

            when (selectedLabel) {
                getString(R.string.DASHBOARD) -> screenId = Constants.DASHBOARD
                getString(R.string.LIVE_TRACKING) -> screenId = Constants.LIVE_TRACKING
                getString(R.string.VEHICLE_STATUS) -> screenId = Constants.VEHICLE_STATUS
                getString(R.string.TRAVEL_SUMMARY) -> screenId = Constants.TRAVEL_SUMMARY
                getString(R.string.TRIP_SUMMARY) -> screenId = Constants.TRIP_SUMMARY
                getString(R.string.DAILY_TRAVEL_DETAIL) -> screenId = Constants.DAILY_TRAVEL_DETAIL
                getString(R.string.STOPPAGE_SUMMARY) -> screenId = Constants.STOPPAGE_SUMMARY
                getString(R.string.DISTANCE_SUMMARY) -> screenId = Constants.DISTANCE_SUMMARY
                // Alert, privacy policy, machine summary and settings open separate activities
                // instead of changing the frame; settings goes through its launcher so
                // onLaunchResult can react to its result.
                getString(R.string.ALERT) -> navigateTo(AlertReport::class.java)
                getString(R.string.SUPPORT) -> screenId = Constants.SUPPORT
                getString(R.string.SYSTEM_LOG) -> screenId = Constants.SYSTEM_LOG
                getString(R.string.GPS_DEVICE) -> screenId = Constants.GPS_DEVICE
                getString(R.string.FUEL_GRAPH) -> screenId = Constants.FUEL_GRAPH
                getString(R.string.SETTINGS) ->
                    settingsLauncher.launch(Intent(applicationContext, SettingActivity::class.java))

                getString(R.string.PRIVACY_POLICY) -> startActivity(
                    Intent(applicationContext, PrivacyPolicy::class.java)
                )

                // These rows swap the frame directly without a tag, so the current screen id is
                // left unchanged.
                getString(R.string.WEAPON_TRACKING) -> {
                    fragment = LiveTrackingFragment2()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }

                getString(R.string.RF_ID_REPORT) -> {
                    fragment = RfIdReportFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }

                getString(R.string.TEMPERATURE_REPORT) -> screenId = Constants.TEMPERATURE_REPORT
                getString(R.string.reports) -> {
                    val reportsHomeFragment = ReportsHomeFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, reportsHomeFragment)
                        .commit()
                }

                getString(R.string.near_by_vehicle) -> {
                    val nearbyVehicleFragment = NearbyVehicleFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, nearbyVehicleFragment)
                        .commit()
                }

                getString(R.string.MACHINE_SUMMARY) -> navigateTo(MachineSummary::class.java)
                getString(R.string.log_out) -> showLogoutDialog()
                getString(R.string.DIGITAL_PORT_SUMMARY) -> screenId = Constants.DIGITAL_PORT_SUMMARY
                getString(R.string.PATROL_MAN_REPORT) -> screenId = Constants.PATROL_MAN_REPORT
                getString(R.string.RAILWAY_EMPLOYEE_REPORT) -> screenId = Constants.RAILWAY_EMPLOYEE_REPORT
                getString(R.string.ESTIMATE_FUEL) -> screenId = Constants.ESTIMATE_FUEL
                getString(R.string.GEOFENCE_TRIP_SUMMARY) -> screenId = Constants.GEOFENCE_TRIP_SUMMARY
                getString(R.string.vehicle_expiry) -> screenId = Constants.VEHICLE_EXPIRY
                getString(R.string.ANNOUNCEMENT_DETAIL) -> screenId = Constants.ANNOUNCEMENT_DETAIL
                getString(R.string.FUEL_SUMMARY) -> screenId = Constants.FUEL_SUMMARY
                getString(R.string.work_hour_summary) -> screenId = Constants.WORK_HOUR_SUMMARY
            }

            // Every screen opened from the drawer replaces the frame without a back-stack entry.
            if (screenId != null) {
                navigateTo(screenId, null, false)
            }
            // Records that the last action came from the drawer; later request builders read
            // subAction from prefs.
            prefs.setSubAction("From Tree")
        } else {
            showGenericError()
        }
        // Runs whether or not the network was available.
        closeDrawer()
    }

    /**
     * Builds the usual drawer list in table order from the user's screen ids, then adds fixed
     * entries. The LinkedHashSet keeps insertion order and drops a label that is already present,
     * so an entry the table already produced is not listed twice.
     */
    private fun getDefaultDrawerItems(): Array<String?> {
        val drawerItems = LinkedHashSet<String?>()
        try {
            for (id in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (AppConfig.screenIds.contains(id)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[id])
                }
            }
            // Holding screen 1228 also adds the distance summary row.
            if (AppConfig.screenIds.contains("1228"))
                drawerItems.add(getString(R.string.DISTANCE_SUMMARY))
            drawerItems.add(getString(R.string.ANNOUNCEMENT_DETAIL))
            drawerItems.add(getString(R.string.vehicle_expiry))
            drawerItems.add(getString(R.string.SETTINGS))
        } catch (e: Exception) { e.printStackTrace() }

        // Any exception while building leaves the labels collected so far, which may be an empty
        // array.
        return drawerItems.toTypedArray()
    }

    /**
     * Like the default list, but without announcements, with logout, and ending with a version
     * label stamped with today's date.
     */
    private fun getVersionedDrawerItems(): Array<String?> {
        // The date uses the device locale's digits, for example "05.03.2025" in an English locale;
        // getDrawerIcon spots this row through its "2.15.0" substring.
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val date = formatter.format(System.currentTimeMillis())

        val drawerItems = LinkedHashSet<String?>()
        try {
            for (id in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (AppConfig.screenIds.contains(id)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[id])
                }
            }
            if (AppConfig.screenIds.contains("1228"))
                drawerItems.add(getString(R.string.DISTANCE_SUMMARY))
            drawerItems.add(getString(R.string.vehicle_expiry))
            drawerItems.add(getString(R.string.SETTINGS))
            drawerItems.add(getString(R.string.log_out))
            // Produces a row such as "V 2.15.0 | 05.03.2025"; onItemClick matches no branch for
            // it, so tapping it only closes the drawer.
            drawerItems.add("V 2.15.0 | $date")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return drawerItems.toTypedArray()
    }

    /**
     * Builds a list grouped under a reports entry. It uses an ArrayList, so duplicate labels are
     * kept, and the entry for screen 1780 is moved one place down.
     */
    private fun getGroupedDrawerItems(): Array<String?> {
        val drawerItems = ArrayList<String?>()
        try {
            // Set to the list size just after the 1780 label is added, which is the index of the
            // next row. For [A, B(1780), C], indexToSwap is 2 and the swap below yields [A, C, B].
            var indexToSwap = -1
            for (id in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (AppConfig.screenIds.contains(id)) {
                    drawerItems.add(Constants.ALL_SCREEN_IDS_HASHTABLE[id])
                    if (id == "1780") {
                        indexToSwap = drawerItems.size
                    }
                }
            }
            // The reports row is added when the user has any one of five report screen ids.
            if (AppConfig.screenIds.contains("1228")
                || AppConfig.screenIds.contains("1217")
                || AppConfig.screenIds.contains("1475")
                || AppConfig.screenIds.contains("1212")
                || AppConfig.screenIds.contains("1243"))
                drawerItems.add(getString(R.string.reports))
            // The swap needs a row after the 1780 entry; when that entry is last, including after
            // the reports row, nothing moves.
            if (indexToSwap != -1 && indexToSwap < drawerItems.size) {
                Collections.swap(drawerItems, indexToSwap, indexToSwap - 1)
            }
            // Nearby vehicles, settings and logout are added after the swap, so the swap never
            // moves them.
            if (AppConfig.screenIds.contains("1292"))
                drawerItems.add(getString(R.string.near_by_vehicle))
            drawerItems.add(getString(R.string.SETTINGS))
            drawerItems.add(getString(R.string.log_out))

        } catch (e: java.lang.Exception) { e.printStackTrace() }

        return drawerItems.toTypedArray()
    }

    /**
     * Back closes an open drawer first, then pops the back stack or exits. On a root screen the
     * first press only arms exit for 2000 ms, so a second press within that window closes the
     * activity.
     */
    override fun onBackPressed() {
        try {
            if (slidingRootNav.isMenuOpened) {
                closeDrawer()
            } else if (fragmentManager.backStackEntryCount > 0 || exitPending) {
                // Also reached while exitPending is still true, which lets the second press finish
                // the activity even with no back-stack entries.
                super.onBackPressed()
            } else {
                exitPending = true
                Toast.makeText(this, getString(R.string.back_again_exit), Toast.LENGTH_SHORT).show()
                // The flag resets on the main looper after 2000 ms; a second press at 2500 ms
                // shows the toast again instead of exiting.
                Handler(Looper.getMainLooper()).postDelayed({
                    exitPending = false
                }, 2000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Its result goes to onLaunchResult, which reloads live tracking if that was the current
     * screen.
     */
    private val settingsLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onLaunchResult(result) }

    /**
     * Handles the drawer header views registered in initViews; the overlay id closes the drawer.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvChangePass -> showChangePasswordDialog()
            // Logout asks for confirmation only when online; offline the tap does nothing.
            R.id.txtLogout -> if (isNetworkAvailable()) {
                showLogoutDialog()
            }

            R.id.viewDashboardOverlay -> closeDrawer()
        }
    }

    /**
     * A new intent reruns handleIntent, so a notification or announcement tap while the activity
     * is alive changes the screen; showInitialFragment does not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        if (slidingRootNav.isMenuOpened) {
            closeDrawer()
        }
    }

    /**
     * Opens a screen by id, using the id also as the fragment tag. A resumed fragment with that
     * tag is rebuilt in place; otherwise a new fragment is created for the id, or a separate
     * activity is launched for a few ids. The drawer is closed either way.
     */
    fun navigateTo(screen: String?, params: Bundle?, addToBackStack: Boolean) {
        // Fragment lookup is by tag, so only fragments committed through this method are found;
        // the untagged replaces elsewhere in this class are not.
        val currentFragment = fragmentManager.findFragmentByTag(screen)
        currentScreenId = screen

        // Re-selecting the screen already on show lands here, and that case uses plain commit,
        // which throws if state has already been saved.
        if (currentFragment != null && currentFragment.isResumed) {
            // Each live tracking open, fresh or repeated, removes the stored token first.
            if (screen == Constants.LIVE_TRACKING) {
                prefs.removeSpToken()
            }
            // Vehicle status and live tracking get new fragment instances, vehicle status
            // optionally on the back stack; any other visible screen is detached and reattached so
            // its view is rebuilt while keeping the same instance and arguments.
            val transaction = if (screen == Constants.VEHICLE_STATUS) {
                fragment = DashboardDetailFragment()

                prefs.setSubAction("")
                if (addToBackStack) {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment, screen)
                        .addToBackStack(null)
                } else {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment, screen)
                }
            } else if (screen != Constants.LIVE_TRACKING) {
                // Re-attach the shown fragment so that it is rebuilt
                fragmentManager.beginTransaction().detach(currentFragment).attach(currentFragment)
            } else {
                // The new live tracking fragment takes the caller's params when given; a null
                // params leaves it without arguments.
                val liveTrackingFragment = LiveTrackingFragment()
                fragment = liveTrackingFragment
                if (params != null) liveTrackingFragment.arguments = params
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment, screen)
            }
            // Only the vehicle status branch can add a back-stack entry here; the other two never
            // do.
            transaction.commit()
        } else {
            // A fragment with this tag that is detached is removed first, so the replace below
            // does not leave two fragments under one tag.
            if (currentFragment != null && currentFragment.isDetached) {
                fragmentManager.beginTransaction().remove(currentFragment).commit()
            }
            // Every id except the dashboard picks its fragment here; the dashboard picks one of
            // several variants by application id below.
            if (screen != Constants.DASHBOARD) {
                when (screen) {
                    Constants.LIVE_TRACKING -> {
                        prefs.removeSpToken()
                        val liveTrackingFragment = LiveTrackingFragment()
                        fragment = liveTrackingFragment
                        if (params != null) {
                            liveTrackingFragment.arguments = params
                        }
                    }

                    Constants.VEHICLE_STATUS -> {
                        fragment = DashboardDetailFragment()
                        prefs.setSubAction("")
                        if (params != null) {
                            fragment.arguments = params
                        }
                    }

                    Constants.TRAVEL_SUMMARY -> fragment = TravelSummaryFragment()
                    Constants.DAILY_TRAVEL_DETAIL -> fragment = GarteDorFragment()
                    Constants.STOPPAGE_SUMMARY -> {
                        val stopReportFragment = StopReportFragment()
                        fragment = stopReportFragment
                        if (params != null) {
                            stopReportFragment.arguments = params
                        }
                    }

                    Constants.WEAPON_TRACKING -> fragment = LiveTrackingFragment2()
                    // Distance summary, alert and machine summary open activities and return at
                    // once, so the drawer stays as it was and no transaction runs.
                    Constants.DISTANCE_SUMMARY -> {
                        navigateTo(DistanceSummary::class.java)
                        return
                    }

                    Constants.ALERT_REPORT -> {
                        navigateTo(AlertReport::class.java)
                        return
                    }

                    Constants.RF_ID_REPORT -> fragment = RfIdReportFragment()
                    Constants.GPS_DEVICE -> fragment = GpsDeviceOverviewFragment()
                    Constants.FUEL_GRAPH -> fragment = FuelGraphFragment()
                    Constants.TEMPERATURE_REPORT -> fragment = TemperatureReportFragment()
                    Constants.MACHINE_SUMMARY -> {
                        navigateTo(MachineSummary::class.java)
                        return
                    }
                    Constants.DIGITAL_PORT_SUMMARY -> fragment = PortSummaryFragment()
                    Constants.RAILWAY_EMPLOYEE_REPORT -> fragment = RailwayEmployeeReportFragment()
                    Constants.PATROL_MAN_REPORT -> fragment = QuavoVikFragment()
                    Constants.ESTIMATE_FUEL -> fragment = EstimateFuelFragment()
                    Constants.GEOFENCE_TRIP_SUMMARY -> fragment = GeofenceTripSummaryFragment()
                    Constants.VEHICLE_EXPIRY -> {
                        val dorteBexFragment = DorteBexFragment()
                        fragment = dorteBexFragment
                        if (params != null) {
                            dorteBexFragment.arguments = params
                        }
                    }

                    Constants.ANNOUNCEMENT_DETAIL -> fragment = AnnouncementFragment()
                    Constants.FUEL_SUMMARY -> fragment = TalveBexFragment()
                    Constants.TRIP_SUMMARY -> fragment = TripSummaryFragment()
                    Constants.WORK_HOUR_SUMMARY -> fragment = WorkHourSummaryFragment()
                }
            } else {
                // Listed application ids map to numbered dashboard variants and any other id gets
                // the base dashboard; adding a new build means adding its id here or accepting the
                // base one.
                fragment = when (BuildConfig.APPLICATION_ID) {
                    "com.taltator.fleetsecurenew.vts",
                    "com.taltator.ambica.vts" -> DashboardFragment2()
                    "com.taltator.routeinfotechtrackingsolution.vts",
                    "com.example.clientalpha",
                    "com.taltator.uctracking.vts",
                    "com.taltator.demyto1.vts" -> DashboardFragment3()
                    "com.taltator.ans.vts",
                    "com.taltator.indiantrucker.vts" -> DashboardFragment4()
                    "com.taltator.samtrackergps" -> DashboardFragment5()
                    "com.taltator.rychletracking.vts" -> DashboardFragment6()
                    "com.taltator.easysecuregpsindia.vts" -> DashboardFragment7()
                    "com.taltator.eyesline.vts",
                    "com.taltator.maruti.vts",
                    "com.taltator.roadgps.vts",
                    "com.example.clientbravo",
                    "com.taltator.avtrack1.vts",
                    "com.taltator.sunrisetrack.vts",
                    "com.taltator.jvntrack.vts",
                    "com.taltator.evttrack.vts",
                    "com.taltator.narigpstrack.vts",
                    "com.taltator.jiatrack.vts",
                    "com.taltator.jyvefleet.vts" -> DashboardFragment8()
                    "com.taltator.godeye.vts",
                    "com.taltator.sarvam.vts",
                    "com.taltator.afh.vts",
                    "com.taltator.roadtrack.vts",
                    "com.example.clientcharlie",
                    "com.taltator.marveltechsoft.vts",
                    "com.taltator.iot.vts",
                    "com.example.clientdelta",
                    "com.taltator.mappingvts.vts",
                    "com.taltator.nexusa.vts",
                    "com.taltator.sktracker.vts",
                    "com.taltator.libigpspro.vts",
                    "com.taltator.consistrack.vts",
                    "com.taltator.luomeravts.vts",
                    "com.taltator.navicon.vts",
                    "com.taltator.gomygps.vts",
                    "com.taltator.iwaytrackgps.vts",
                    "com.taltator.assiantrack.vts",
                    "com.taltator.actrack.vts",
                    "com.taltator.dynamictrack.vts",
                    "com.taltator.ensgpstracker.vts",
                    "com.taltator.nactracking.vts",
                    "com.taltator.hbgadget.vts",
                    "com.taltator.prioschautomation.vts",
                    "com.taltator.mtrack.vts",
                    "com.taltator.sevendztrack.vts",
                    "com.taltator.autokraft.vts",
                    "com.example.clientecho",
                    "com.taltator.mtrackers.vts",
                    "com.example.clientfoxtrot",
                    "com.taltator.dsntracking.vts",
                    "com.taltator.globalgps.vts",
                    "com.taltator.thetelephonegps.vts",
                    "com.taltator.kwicktrackingsolutions.vts",
                    "com.taltator.yantrickgpssolutions.vts",
                    "com.taltator.avtrack.vts",
                    "com.example.clientgolf",
                    "com.taltator.rcpl.vts",
                    "com.taltator.fastlivegps.vts",
                    "com.taltator.ogatracking.vts",
                    "com.taltator.trackmatrixgpssolution.vts",
                    "com.taltator.skybluegps.vts",
                    "com.taltator.zivotrack.vts",
                    "com.taltator.secretvisiongps.vts",
                    "com.taltator.vtteamgps.vts",
                    "com.taltator.sigmatrack.vts",
                    "com.taltator.gaddisafetypro.vts",
                    "com.taltator.dynamicsgps.vts",
                    "com.taltator.bridgewaytracking.vts",
                    "com.taltator.noblegpstrackers.vts",
                    "com.taltator.optimizertrack.vts",
                    "com.taltator.marutiautotracking.vts",
                    "com.taltator.tukitracknepal.vts",
                    "com.taltator.trackmyvehicle.vts",
                    "com.taltator.tracklive.vts",
                    "com.taltator.volca.vts",
                    "com.taltator.navictrack.vts",
                    "com.taltator.tracbull.vts",
                    "com.taltator.gaditrack.vts",
                    "com.taltator.gttrack.vts",
                    "com.taltator.thirdeyetracker.vts",
                    "com.taltator.ensiscoseals.vts",
                    "com.taltator.trackvts.vts",
                    "com.taltator.freebird.vts",
                    "com.taltator.sapastelematics.vts",
                    "com.taltator.goicar.vts",
                    "com.taltator.tracknsync.vts" -> DashboardFragment9()
                    else -> DashboardFragment()
                }
            }
            // New screens go on the back stack only when the caller asks, which decides whether
            // back returns to the previous screen or arms the exit toast.
            val transaction = if (addToBackStack) {
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment, screen)
                    .addToBackStack(null)
            } else {
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment, screen)
            }
            // Allows state loss, so a navigation that happens after the activity saved its state,
            // such as from an intent or a network callback, does not throw; the change may then be
            // lost on restore.
            transaction.commitAllowingStateLoss()
        }
        // Also runs after the in-place rebuild branch above.
        closeDrawer()
    }

    /**
     * Shows or hides the whole support action bar; despite the name it does not touch the
     * home-as-up arrow.
     */
    fun setHomeUpEnabled(enabled: Boolean) {
        if (enabled) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }

    /**
     * Switches both the icon and the meaning of the toolbar navigation button; fragments call it
     * to turn the drawer toggle into a back arrow and back again.
     */
    fun setNavigationBackEnabled(enable: Boolean) {
        navigationBack = enable
        val navIcon = binding.toolbarLayout.toolbar
        if (enable) {
            navIcon.setNavigationIcon(R.drawable.ic_arrow_back)
        } else {
            navIcon.setNavigationIcon(R.drawable.ic_navigation)
        }
    }

    /**
     * The deletion call blocks, which is why logout runs it on an IO scheduler; an IOException is
     * only logged.
     */
    private fun deleteInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the drawer's drag progress from 0 to 1, so the card corner radius runs from 0 to
     * 100; half open gives 50.
     */
    private fun onRadiusChanged(radius: Float) {
        binding.cardView.radius = radius * 100
    }

    /**
     * Reads three intent flags and acts on the notification and announcement ones. Every call
     * overwrites all three flags, so a later intent without extras resets them to false.
     */
    private fun handleIntent(intent: Intent) {
        openFromNotification = intent.getBooleanExtra("openFromNotificationBar", false)
        openExpiryLog = intent.getBooleanExtra("isOpenExpiryLogReport", false)
        openFromReport = intent.getBooleanExtra(Constants.IS_FROM_ANNOUNCEMENT, false)

        // A notification tap opens the alert report only when the user's stored screens include
        // 1212. Offline it shows an error and finishes the activity.
        if (openFromNotification) {
            if (isNetworkAvailable()) {
                // The check is a substring test on the stored screen info, not a match against
                // list entries.
                if (prefs.screenInfo.contains("1212")) {
                    navigateTo(AlertReport::class.java)
                }
            } else {
                showError(getString(R.string.no_internet))
                finish()
            }
        } else if (openFromReport) {
            // Uses the announcement screen id with no params; showInitialFragment then returns
            // early because openFromReport is true.
            navigateTo(Constants.ANNOUNCEMENT_DETAIL, null, false)
        }
    }

    /**
     * The overlay container is hidden together with closing the menu so that taps reach the
     * content again.
     */
    private fun closeDrawer() {
        slidingRootNav.closeMenu()
        binding.drawerContainer.visibility = View.GONE
    }

    /**
     * Shows the overlay container, whose click closes the drawer through onClick.
     */
    private fun openDrawer() {
        slidingRootNav.openMenu()
        binding.drawerContainer.visibility = View.VISIBLE
    }

    /**
     * Maps a drawer label to its icon by comparing with localized strings in order; the first
     * match wins and unknown labels get the dashboard icon.
     */
    private fun getDrawerIcon(name: String?): Int {
        return when {
            name == getString(R.string.DASHBOARD) -> R.drawable.dashboard
            name == getString(R.string.LIVE_TRACKING) -> R.drawable.live_tracking
            name == getString(R.string.VEHICLE_STATUS) -> R.drawable.status
            name == getString(R.string.TRAVEL_SUMMARY) -> R.drawable.travel_summary
            name == getString(R.string.TRIP_SUMMARY) -> R.drawable.tripl_summary
            name == getString(R.string.DAILY_TRAVEL_DETAIL) -> R.drawable.daily_travel_detail
            name == getString(R.string.STOPPAGE_SUMMARY) -> R.drawable.stopage_summary
            name == getString(R.string.ALERT) -> R.drawable.drawer_alert
            name == getString(R.string.DISTANCE_SUMMARY) -> R.drawable.distance_summary
            name == getString(R.string.SUPPORT) -> R.drawable.support
            name == getString(R.string.GPS_DEVICE) -> R.drawable.gps_device
            name == getString(R.string.SYSTEM_LOG) -> R.drawable.system_log
            name == getString(R.string.SETTINGS) -> R.drawable.setting_drawer
            name == getString(R.string.DEVICE_SETTINGS) -> R.drawable.gps_device
            name == getString(R.string.PRIVACY_POLICY) -> R.drawable.privacy_policy
            name == getString(R.string.WEAPON_TRACKING) -> R.drawable.live_tracking
            name == getString(R.string.RF_ID_REPORT) -> R.drawable.rfid_report
            name == getString(R.string.TEMPERATURE_REPORT) -> R.drawable.temprature_report
            name == getString(R.string.FUEL_GRAPH) -> R.drawable.fuel_drawer
            name == getString(R.string.log_out) -> R.drawable.logout
            name == getString(R.string.near_by_vehicle) -> R.drawable.nearby_vehicles
            name == getString(R.string.reports) -> R.drawable.reports
            name == getString(R.string.DIGITAL_PORT_SUMMARY) -> R.drawable.digital_port
            // The null assertion here means a null label throws once none of the earlier
            // comparisons match. The version row is found by its "2.15.0" substring, so a label
            // that only contains that text also gets the dashboard icon.
            name!!.contains("2.15.0") -> R.drawable.dashboard
            name == getString(R.string.MACHINE_SUMMARY) -> R.drawable.daily_travel_detail
            name == getString(R.string.PATROL_MAN_REPORT) -> R.drawable.drawer_petrolman
            name == getString(R.string.RAILWAY_EMPLOYEE_REPORT) -> R.drawable.drawer_rail_employee
            name == getString(R.string.GEOFENCE_TRIP_SUMMARY) -> R.drawable.drawer_geofence_trip
            name == getString(R.string.vehicle_expiry) -> R.drawable.ic_vehicle_expiry
            name == getString(R.string.ESTIMATE_FUEL) -> R.drawable.ic_estimate_fuel
            name == getString(R.string.work_hour_summary) -> R.drawable.work_hour_summary
            else -> R.drawable.dashboard
        }
    }

    /**
     * Clears the local session: stored data except settings, all shown notifications, the app
     * locale and the messaging instance id. It then replaces this activity with the login screen.
     */
    private fun logout() {
        // Called from the confirm button of this dialog, so the dialog is normally still set here.
        if (disconnectDialog != null) disconnectDialog!!.dismiss()
        // The settings kept across logout are chosen inside prefs; everything else in the store is
        // reset.
        prefs.resetPreservingSettings()
        clearNotificationManager()
        try {
            // Resets the app locale to the device system language, so a language chosen in the app
            // does not carry over to the login screen.
            val currentLangCode = Resources.getSystem().configuration.locale.language
            val localeHelper = LocaleHelper()
            localeHelper.setLocale(applicationContext, currentLangCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Fire-and-forget on the IO scheduler; logout does not wait for it and errors inside
            // it are not reported here.
            val updateInstanceId = Completable.fromAction { deleteInstanceId() }

            updateInstanceId.subscribeOn(Schedulers.io()).subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The activity finishes before the login activity starts, so back from login does not
        // return here.
        finish()
        startActivity(Intent(applicationContext, LoginActivity::class.java))
    }

    /**
     * Cancels every notification this app has posted.
     */
    private fun clearNotificationManager() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Created as a field so the same listener object is both registered in requestOnDemandLanguage
     * and unregistered in onDestroy.
     */
    private val splitInstallListener =
        SplitInstallStateUpdatedListener { state: SplitInstallSessionState ->
            onSplitInstallState(this, state)
        }

    /**
     * Asks the split install service for the language stored in prefs, given as a BCP 47 tag, and
     * then listens for its status.
     */
    private fun requestOnDemandLanguage() {
        Log.e("app bundle", "app bundle: requestOnDemandLanguage ")
        val request =
            SplitInstallRequest.newBuilder()
                .addLanguage(Locale.forLanguageTag(prefs.appLanguage))
                .build()
        // Registration happens right after the request starts; status updates are handled in
        // onSplitInstallState.
        mSplitInstallManager.startInstall(request)
        mSplitInstallManager.registerListener(splitInstallListener)
    }

    /**
     * Downloads all geofences for the user and stores them as JSON in prefs. It needs the network
     * and shows a generic error otherwise; failures are left to BaseObserver.
     */
    private fun fetchGeofenceData() {
        if (isNetworkAvailable()) {
            vtsService.getGeofences("getGeofenceData", prefs.userId, "", "", "", 0, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<GeofenceDataBean>>>(this) {
                    public override fun onSuccess(response: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        // The stored string is the serialized data list; an empty list serializes
                        // back to "[]", so the next start fetches again.
                        val json: String = GsonBuilder().setLenient().create().toJson(response.data)
                        prefs.setGeofenceData(json)
                    }
                })
        } else {
            showGenericError()
        }
    }

    /**
     * Only when the system reports notifications as off does it show a dialog whose confirm button
     * opens the app settings; any exception is only logged.
     */
    private fun checkNotificationsEnabled() {
        try {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val notificationsEnabled = notificationManagerCompat.areNotificationsEnabled()
            // A denied permission can still leave notifications enabled, in which case no dialog
            // appears.
            if (!notificationsEnabled) {
                val enable = getString(R.string.enable)
                AlertDialogHelper.showDialog(this,
                    "Notification is Disabled",
                    "We detect that notification is disable,to enable click on Enable button",
                    enable, true, object : AlertDialogHelper.AlertDialogCallback {
                        override fun onConfirm() {
                            openAppSettings()
                        }
                    })
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Creates the update manager and requests update info only when online; offline,
     * appUpdateManager stays null for this activity's life.
     */
    private fun checkInAppUpdate() {
        if (isNetworkAvailable()) {
            // The result arrives asynchronously through the success listener; failures are not
            // observed.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { result ->
                onAppUpdateResult(result)
            }
        }
    }

    /**
     * Wraps each label with its icon and hands the whole list to the adapter, replacing whatever
     * it showed before.
     */
    private fun populateDrawer(array: Array<out String?>) {
        val items = ArrayList<DrawerItem>()
        for (name in array) {
            items.add(DrawerItem(name, getDrawerIcon(name)))
        }
        drawerAdapter?.setDrawerItems(items)
    }

    /**
     * Builds a non-cancelable logout confirmation each time it is called and stores it in
     * disconnectDialog so logout can dismiss it.
     */
    private fun showLogoutDialog() {
        disconnectDialog = AppCompatDialog(this, R.style.FullScreenDialogUpDownAnimation)
        disconnectDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val dialogLayout = View.inflate(this, R.layout.dialog_disconnect, null)
        disconnectDialog!!.setContentView(dialogLayout)
        // Not cancelable, so only the two buttons close it.
        disconnectDialog!!.setCancelable(false)

        val btnCancel = dialogLayout.findViewById<AppCompatTextView>(R.id.btnCancel)
        val btnOkay = dialogLayout.findViewById<AppCompatTextView>(R.id.btnApply)

        val tvTitle =
            dialogLayout.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvSubTitle =
            dialogLayout.findViewById<AppCompatTextView>(R.id.tvSubTitle)
        val imgvStar = dialogLayout.findViewById<AppCompatImageView>(R.id.ivIcon)

        imgvStar.setImageResource(R.drawable.ic_logout)
        tvTitle.text = getString(R.string.log_out)
        tvSubTitle.text = getString(R.string.are_you_sure_want_to_log_out)

        // Cancel only dismisses; confirm checks the network, then sends the logout request and
        // clears the session.
        btnCancel.setOnClickListener { onLogoutCancel(it) }
        btnOkay.setOnClickListener { onLogoutConfirm(it) }

        disconnectDialog!!.show()
    }

    /**
     * Opens a non-cancelable dialog with three password fields on a newly inflated binding; the
     * buttons route to cancel or to validation. Exceptions while building are only logged.
     */
    private fun showChangePasswordDialog() {
        try {
            changePasswordDialog = AppCompatDialog(this, R.style.FullScreenDialogUpDownAnimation)
            changePasswordDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // Each call inflates a fresh binding and reassigns the field that validation and
            // cancel read, so they always see the dialog opened last.
            bindDialogChangePassword = DialogChangePasswordBinding.inflate(LayoutInflater.from(this))
            changePasswordDialog!!.setContentView(bindDialogChangePassword.root)
            changePasswordDialog!!.setCancelable(false)

            if (bindDialogChangePassword.txtOldPass.length() > 0
                || bindDialogChangePassword.txtNewPass.length() > 0
                || bindDialogChangePassword.txtNewPass.length() > 0) {
                bindDialogChangePassword.txtOldPass.setCursorVisible(true)
                bindDialogChangePassword.txtOldPass.setText("")
                bindDialogChangePassword.txtNewPass.setText("")
                bindDialogChangePassword.reyTypeNewPass.setText("")
            }
            bindDialogChangePassword.btnCancel.setOnClickListener { onChangePasswordCancel(it) }
            bindDialogChangePassword.btnApply.setOnClickListener { onChangePasswordSubmit(it) }
            changePasswordDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the keyboard through the old-password field before closing the dialog.
     */
    private fun onChangePasswordCancel(view: View) {
        MapSettings.hideKeyboard(applicationContext, bindDialogChangePassword.txtOldPass)
        changePasswordDialog!!.dismiss()
    }

    /**
     * Validation decides whether a request is sent.
     */
    private fun onChangePasswordSubmit(view: View) {
        validateAndChangePassword()
    }

    /**
     * Dismisses the logout confirmation without any other effect.
     */
    private fun onLogoutCancel(view: View) {
        disconnectDialog!!.dismiss()
    }

    /**
     * Offline the dialog stays open with an error; online, the server logout request is enqueued
     * and the local logout runs at once without waiting for its reply.
     */
    private fun onLogoutConfirm(view: View) {
        if (isNetworkAvailable())
        {
            // Runs before logout, which finishes the activity, so the request is already enqueued
            // when the session is cleared.
            logoutRequest()
            logout()
        }
        else
        {
            showError(getString(R.string.no_internet))
        }
    }

    /**
     * Sends the change-password request asynchronously with a progress indicator. On a SUCCESS
     * status it clears the session and goes to login; otherwise it shows the server message,
     * preferring the alternate message when the reply's language is available locally.
     */
    private fun requestChangePassword(currentPass: String, newPass: String) {
        try {
            // The progress indicator is hidden in both onResponse and onFailure; an exception
            // thrown before enqueue leaves it showing.
            setProgressVisible(true)
            vtsService.changePassword("changePassword", prefs.userId, prefs.userName,
                currentPass, newPass, "Update", "0", "Detail",
                prefs.userId, prefs.subAction, prefs.imei)
                .enqueue(object : Callback<DashboardResponse> {
                    // Runs on the main thread with the HTTP reply; a null body, for example after
                    // an error status, falls to the generic server message.
                    override fun onResponse(call: Call<DashboardResponse>,
                        response: Response<DashboardResponse>) {
                        setProgressVisible(false)
                        try {
                            val resp = response.body()
                            var errorMsg: String?
                            if (resp != null) {
                                // Updates language2 before the status check, so the message choice
                                // below uses the reply's language.
                                if (resp.getLanguage() != null) language2 = resp.getLanguage()!!
                                // Only the exact string "SUCCESS" counts as success; any other
                                // status shows the message from the reply.
                                if (resp.getStatus() == "SUCCESS") {
                                    if (changePasswordDialog != null && changePasswordDialog!!.isShowing) {
                                        changePasswordDialog!!.dismiss()
                                    }
                                    try {
                                        val currentLangCode = Resources.getSystem().configuration.locale.language
                                        val localeHelper = LocaleHelper()
                                        localeHelper.setLocale(applicationContext, currentLangCode)
                                    } catch (e: Exception) { e.printStackTrace() }
                                    // Stored data is reset before finishing, and navigation to
                                    // login follows; the success text is then shown through
                                    // showError.
                                    prefs.resetPreservingSettings()
                                    finish()
                                    navigateTo(LoginActivity::class.java)
                                    errorMsg = getString(R.string.password_change_successfully)
                                } else {
                                    errorMsg = resp.getMessage()
                                    // Example: with language2 set to a locale available on the
                                    // device and a non-null alternate message, the alternate text
                                    // replaces the default one.
                                    if (MapSettings.isLocaleAvailable(language2) && resp.getMessageAlt() != null)
                                        errorMsg = resp.getMessageAlt()
                                }
                            } else {
                                // A response with no body is treated like a server error.
                                errorMsg = getString(R.string.oops_something_wrong_server)
                            }
                            showError(errorMsg)
                        } catch (e: Exception) {
                            showError("error")
                            e.printStackTrace()
                        }
                    }

                    // Network or conversion failures show the generic server message and leave the
                    // dialog open for another try.
                    override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                        setProgressVisible(false)
                        showError(getString(R.string.oops_something_wrong_server))
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks the three fields in order and shows the first failing message; only when all pass
     * does it hide the keyboard and send the trimmed old and retyped passwords.
     */
    private fun validateAndChangePassword() {
        val currentPass = bindDialogChangePassword.txtOldPass.text.toString().trim()
        val newPass = bindDialogChangePassword.txtNewPass.text.toString()
        val retypePass = bindDialogChangePassword.reyTypeNewPass.text.toString()

        // Checks in order: empty old, empty new, empty retype, mismatch, then spaces. For example
        // an empty old field with a filled new field reports only the old-password message.
        val errorRes: Int = when {
            currentPass == "" -> R.string.please_enter_old_password
            newPass == "" -> R.string.please_enter_new_password
            retypePass == "" -> R.string.please_retype_new_password
            // Both values are trimmed of leading and trailing control characters and spaces before
            // comparing, so "abc " and "abc" count as equal here.
            newPass.trim { it <= ' ' } != retypePass.trim { it <= ' ' } -> R.string.retype_password_doesn_match
            MapSettings.isBlank(bindDialogChangePassword.txtNewPass) || MapSettings.isBlank(bindDialogChangePassword.reyTypeNewPass) -> R.string.space_not_allowed_in_password
            else -> {
                try { MapSettings.hideKeyboard(applicationContext, bindDialogChangePassword.txtOldPass) }
                catch (e: Exception) { e.printStackTrace() }
                if (isNetworkAvailable()) {
                    // The new password sent is the trimmed retype field, which matched the new
                    // field after trimming.
                    requestChangePassword(bindDialogChangePassword.txtOldPass.text.toString().trim(),
                        bindDialogChangePassword.reyTypeNewPass.text.toString().trim())
                }
                else showGenericError()
                return
            }
        }
        showError(getString(errorRes))
    }

    /**
     * Sends the logout registration with the stored device and messaging token; the reply goes to
     * MainApiCallback and exceptions while building the call are only logged.
     */
    private fun logoutRequest() {
        try {
            vtsService.registerDevice("doLogout", prefs.imei, "VTS", prefs.fcmToken, "Logout", "0",
                "Overview", 0, prefs.subAction)
                .enqueue(MainApiCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In back mode the button acts like the system back key; otherwise it toggles the drawer. The
     * keyboard is hidden in both cases.
     */
    private fun onNavigationClick(view: View) {
        // navigationBack mirrors the last setNavigationBackEnabled call.
        if (navigationBack) {
            onBackPressed()
        } else {
            if (slidingRootNav.isMenuClosed) {
                openDrawer()
            } else {
                closeDrawer()
            }
        }
        // Runs after either action so a keyboard left open by a form does not cover the drawer or
        // the previous screen.
        hideKeyboard()
    }

    /**
     * Opens the dialer with the support number filled in; ACTION_DIAL needs no call permission and
     * does not place the call itself.
     */
    private fun onCallSupportClick(view: View) {
        supportPhone = "+91-5550100200"
        // The intent and number are stored in fields on each tap and are not read anywhere else in
        // this class.
        dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent!!.data = Uri.parse("tel:".plus((supportPhone)))
        startActivity(dialIntent)
    }

    /**
     * Hides the soft keyboard only when some view has focus; with no focused view there is no
     * window token to pass.
     */
    private fun hideKeyboard() {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = currentFocus
        if (v != null) {
            inputManager.hideSoftInputFromWindow(
                v.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Only a denial is followed up, by checking whether notifications are turned off at system
     * level.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            checkNotificationsEnabled()
        }
    }

    /**
     * When settings returns RESULT_OK and live tracking was the current screen, that screen is
     * rebuilt through navigateTo; any other result or screen is left alone.
     */
    private fun onLaunchResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // The comparison ignores case; a null current id, before any navigateTo, skips the
            // reload.
            if (currentScreenId != null && currentScreenId!!.equals(Constants.LIVE_TRACKING, ignoreCase = true)) {
                navigateTo(Constants.LIVE_TRACKING, null, false)
            }
        }
    }

    /**
     * Registered by the update dialog; it fires for every install-state change but only DOWNLOADED
     * shows the install prompt.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * The snackbar stays until acted on; its action installs the downloaded update and stops
     * listening for install states.
     */
    private fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            binding.mainContent,
            getString(R.string.update_app_download),
            Snackbar.LENGTH_INDEFINITE
        )
        // completeUpdate installs the update and restarts the app, and the listener is removed so
        // no more state callbacks reach this activity.
        snackbar.setAction(getString(R.string.install)) {
            appUpdateManager?.completeUpdate()
            appUpdateManager?.unregisterListener(this@MainActivity)
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.ActionBar))
        snackbar.show()
    }

    /**
     * Reacts to the language split session: INSTALLED hides progress and offers to recreate the
     * activity so the new language applies; FAILED, CANCELED and CANCELING hide progress and
     * rebuild the views if a language request was pending. Other statuses are ignored.
     */
    private fun onSplitInstallState(
        activity: MainActivity,
        splitInstallState: SplitInstallSessionState
    ) {
        when (splitInstallState.status()) {
            // Recreate is left to the user's tap on the snackbar action, so the current screen
            // stays until then.
            SplitInstallSessionStatus.INSTALLED -> {
                activity.hideProgress()
                Snackbar.make(
                    activity.binding.root,
                    activity.getString(R.string.language_installed_message),
                    Snackbar.LENGTH_LONG
                ).setAction(activity.getString(R.string.apply)) {
                    activity.recreate()
                }.show()
            }

            // Rebuilding the views after a failure runs initViews again, which reshows the initial
            // screen and repeats its requests.
            SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED, SplitInstallSessionStatus.CANCELING -> {
                activity.hideProgress()
                if (activity.languageInstallPending) {
                    activity.initViews()
                }
            }
        }
    }

    /**
     * Offers an update only when one is available and the flexible type is allowed; immediate-only
     * updates and every other availability state show nothing.
     */
    private fun onAppUpdateResult(result: AppUpdateInfo) {
        Log.e("kp", "" + result.updateAvailability())
        // Both conditions are needed; for example UPDATE_AVAILABLE with flexible not allowed shows
        // no dialog.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            showUpdateDialog(result)
        }
    }

    /**
     * Asks before starting the flexible update flow; OK starts it and registers for install
     * states, Cancel only closes the dialog.
     */
    private fun showUpdateDialog(info: AppUpdateInfo?) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        builder.setTitle(getString(R.string.new_version_title))
        builder.setMessage(getString(R.string.new_version_message))
        builder.setIcon(R.mipmap.ic_launcher)

        // With a null info the OK button does nothing and the dialog stays open; callers in this
        // class always pass the info they received.
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            if (info != null) {
                try {
                    // Request code 1001 tags the update flow result; the download progress is then
                    // followed through onStateUpdate.
                    appUpdateManager?.startUpdateFlowForResult(
                        info,
                        AppUpdateType.FLEXIBLE,
                        this,
                        1001
                    )
                    appUpdateManager?.registerListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    appUpdateManager?.unregisterListener(this)
                }
                dialog.dismiss()
            }
        }

        // Declining leaves no listener registered; the next check comes from a new onCreate.
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A download that finished while the activity was paused is noticed here and brings up the
     * install snackbar again.
     */
    private fun onResumeUpdateResult(result: AppUpdateInfo) {
        if (result.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }
}
