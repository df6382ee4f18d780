/*
 * Gives every screen a shared base built around its view binding. attachBaseContext first wraps
 * the incoming context so that its locale is the stored app language. onCreate then inflates the
 * binding through the function passed to the constructor, makes it the content view, and prepares
 * the progress dialog, the RxJava subscription container and the language settings. Most helpers
 * (toasts, navigation, database, network checks, applyLanguage) read the context field that
 * onCreate sets, so they need onCreate to have run first. Loading state from the LoadingView
 * methods always ends in one ProgressDialog, and onDestroy disposes the subscriptions registered
 * through addDisposable. initMenuTitles and loadMenuLabels write localized labels into static
 * Constants fields that every activity shares.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.taltator.flitrack.vts.roomdatabase.AppDatabase;
import com.taltator.flyinggps.vts.R;

import api.ApiService;
import api.RetrofitClient;

import app.common.AppConfig;
import app.common.Constants;
import app.common.FlitrackPrefs;
import app.common.LocaleHelper;
import app.common.MapSettings;
import app.common.NetworkUtils;
import app.common.VehicleMarkerIcons;
import app.data.LoadingView;
import app.dialog.AlertDialogHelper;
import app.tracking.ActivityTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Generic over the subclass's binding type, so getBinding returns the concrete binding without a
 * cast. It implements LoadingView, which means anything holding a LoadingView can show errors,
 * hide the loader and register subscriptions that end with this activity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements LoadingView {

    /**
     * Stored at construction and invoked once in onCreate with the activity's LayoutInflater to
     * produce the binding.
     */
    private final Function1<LayoutInflater, VB> inflater;
    /**
     * Stays null until onCreate has inflated it, so getBinding, and through it initToolbar, only
     * works after onCreate.
     */
    public VB binding;
    /**
     * Built lazily by getMapSettings. One instance is then reused for the life of this activity.
     */
    private MapSettings mapSettings;
    /**
     * Created in onCreate with the custom dialog theme. Before that it is null, and
     * setProgressVisible swallows the resulting exception.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only when initToolbar finds a toolbar. While it is null, enableHomeUp and both
     * action-bar text setters do nothing.
     */
    private ActionBar actionBar;
    /**
     * Holds this activity once onCreate has run and null before then. Helpers such as showMessage,
     * navigateTo, getDatabase and applyLanguage all read this field.
     */
    private Context context;
    /**
     * Overwritten in onCreate with the stored app language. The "en" default is only seen if
     * setLanguage or applyLanguage runs before onCreate.
     */
    private String language = "en";
    /**
     * Replaced with a fresh container in onCreate. onDestroy disposes it, which ends every
     * subscription added through addDisposable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subclasses pass a function that turns a LayoutInflater into their binding. No inflation
     * happens here; the function is only called in onCreate.
     */
    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        // The unchecked cast narrows the wildcard types to the exact field type. This holds
        // because the function's result is always some VB.
        this.inflater = (Function1<LayoutInflater, VB>) inflate;
    }

    /**
     * Call this after onCreate, because it needs the inflated binding. Home-up, the title setters
     * and the back arrow all depend on the actionBar it sets.
     */
    public void initToolbar() {
        try {
            // Looks first for the id toolbar and then for toolbarLayout. The first match wins, so
            // a layout that has both ids uses the one named toolbar.
            Toolbar toolbar = getBinding().getRoot().findViewById(R.id.toolbar);
            if (toolbar == null) toolbar = getBinding().getRoot().findViewById(R.id.toolbarLayout); // main.xml includes it as toolbarLayout
            // If neither id exists, no action bar is installed and actionBar keeps its old value,
            // which is null on first use.
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies localized menu titles into static Constants fields. Each getString resolves through
     * this activity's resources, so the values follow the locale that attachBaseContext set.
     * Because the fields are static, the last activity to call this decides the titles that every
     * screen reads; call it again after a language change to refresh them.
     */
    public void initMenuTitles() {
        Constants.DASHBOARD = getString(R.string.DASHBOARD);
        Constants.LIVE_TRACKING = getString(R.string.LIVE_TRACKING);
        Constants.ALERT_REPORT = getString(R.string.ALERT);
        Constants.VEHICLE_STATUS = getString(R.string.VEHICLE_STATUS);
        Constants.TRAVEL_SUMMARY = getString(R.string.TRAVEL_SUMMARY);
        Constants.TRIP_SUMMARY = getString(R.string.TRIP_SUMMARY);
        Constants.DAILY_TRAVEL_DETAIL = getString(R.string.DAILY_TRAVEL_DETAIL);
        Constants.STOPPAGE_SUMMARY = getString(R.string.STOPPAGE_SUMMARY);
        Constants.GPS_DEVICE = getString(R.string.GPS_DEVICE);
        Constants.DISTANCE_SUMMARY = getString(R.string.DISTANCE_SUMMARY);
        Constants.SUPPORT = getString(R.string.SUPPORT);
        Constants.WEAPON_TRACKING = getString(R.string.WEAPON_TRACKING);
        Constants.RF_ID_REPORT = getString(R.string.RF_ID_REPORT);
        Constants.TEMPERATURE_REPORT = getString(R.string.TEMPERATURE_REPORT);
        Constants.FUEL_GRAPH = getString(R.string.FUEL_GRAPH);
        Constants.DIGITAL_PORT_SUMMARY = getString(R.string.DIGITAL_PORT_SUMMARY);
        Constants.MACHINE_SUMMARY = getString(R.string.MACHINE_SUMMARY);
        Constants.RAILWAY_EMPLOYEE_REPORT = getString(R.string.RAILWAY_EMPLOYEE_REPORT);
        Constants.PATROL_MAN_REPORT = getString(R.string.PATROL_MAN_REPORT);
        Constants.GEOFENCE_TRIP_SUMMARY = getString(R.string.GEOFENCE_TRIP_SUMMARY);
        Constants.PARKING = getString(R.string.PARKING);
        Constants.VEHICLE_EXPIRY = getString(R.string.vehicle_expiry);
        Constants.ANNOUNCEMENT_DETAIL = getString(R.string.ANNOUNCEMENT_DETAIL);
        Constants.FUEL_SUMMARY = getString(R.string.FUEL_SUMMARY);
    }

    /**
     * Shows the back arrow. Pressing it reaches onOptionsItemSelected as android.R.id.home, which
     * finishes the activity. This does nothing if initToolbar has not found a toolbar yet.
     */
    public void enableHomeUp() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns null before onCreate has inflated the binding.
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * Returns the context field, which is this activity after onCreate and null before.
     */
    public Context getContext2() {
        return context;
    }

    /**
     * Resolves the preferences through FlitrackPrefs.factory on every call. Unlike
     * attachBaseContext, which must pass newBase, this can pass the activity itself.
     */
    public FlitrackPrefs getPrefs() {
        return FlitrackPrefs.factory.get(this);
    }

    /**
     * Builds a new VehicleMarkerIcons on each call; nothing is cached here, so callers that need
     * one set should keep the result.
     */
    public VehicleMarkerIcons getMarkerIcons() {
        return new VehicleMarkerIcons(this);
    }

    /**
     * Builds the API service from the stored base URL, user id and project id. Integer.parseInt
     * throws NumberFormatException when either stored id is not a decimal integer, and that
     * exception reaches the caller unhandled.
     */
    public ApiService getVtsService() {
        return RetrofitClient.INSTANCE.getInstance(getPrefs().getBaseUrl(), Integer.parseInt(getPrefs().getUserId()), Integer.parseInt(getPrefs().getProjectId()))
                .create(ApiService.class);
    }

    /**
     * Uses the context field, so call this only after onCreate. The database itself comes from
     * AppDatabase.provider.
     */
    public AppDatabase getDatabase() {
        AppDatabase.AppDatabaseProvider companion = AppDatabase.provider;
        Context context = this.context;
        return companion.getDatabase(context);
    }

    /**
     * Creates the settings on the first call and returns that same object from then on.
     */
    public MapSettings getMapSettings() {
        if (mapSettings == null) {
            mapSettings = new MapSettings(this);
        }
        return mapSettings;
    }

    /**
     * Passes the context field, so the answer is only meaningful after onCreate.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils.INSTANCE.isNetworkAvailable(context);
    }

    /**
     * True only when the permission is currently granted. Denied, and not yet requested, both
     * return false.
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Goes through MapSettings' showToast. showMessage below uses the showShortToast variant
     * instead.
     */
    public void showToast(String message) {
        MapSettings.Companion.showToast(context, message);
    }

    /**
     * Shows the same server-error text as showGenericError. Both read it through the context
     * field, so both need onCreate to have run.
     */
    public void showServerError() {
        showMessage(context.getString(R.string.oops_something_wrong_server));
    }

    /**
     * Every error path here ends in this short toast: showError, showServerError, showGenericError
     * and openAppSettings.
     */
    public void showMessage(String message) {
        MapSettings.Companion.showShortToast(context, message);
    }

    /**
     * Opens the system page for this app's details, where the user can grant permissions by hand,
     * then shows a toast asking for them. The toast is shown right after startActivity returns; it
     * does not wait for the user to come back.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: scheme tells the settings screen which app to show, and the name comes from
        // this process's own package.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
        // screen from staying in the back stack or the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
        showMessage(getString(R.string.permission_application));
    }

    /**
     * Starts the target with no transition animation and adds no other flags, so this activity
     * stays on the back stack. Uses the context field, so call it only after onCreate.
     */
    public void navigateTo(Class<?> target) {
        startActivity(new Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    /**
     * NetworkUtils decides how the no-internet state is shown; this activity is passed as the
     * host.
     */
    public void showNoInternet() {
        NetworkUtils.INSTANCE.showNoInternet(this);
    }

    /**
     * Gives the same text as showServerError. It is the fallback that showError uses for an empty
     * message.
     */
    public void showGenericError() {
        showMessage(context.getString(R.string.oops_something_wrong_server));
    }

    /**
     * Always hides the loader first, so an error never leaves the progress dialog over the toast.
     * A non-empty message is shown as given, and an empty one falls back to the generic server
     * text. The message must not be null, because length() is called on it.
     */
    @Override // app.data.LoadingView
    public void showError(String message) {
        hideProgress();
        if (message.length() > 0) {
            showMessage(message);
        } else {
            showGenericError();
        }
    }

    /**
     * onCreate uses this to store the inflated binding. Replacing the binding later does not
     * change the content view that onCreate set.
     */
    public void setBinding(VB vb) {
        this.binding = vb;
    }

    /**
     * Runs before onCreate, so the context field is still null. The language is therefore read
     * from preferences through newBase, and the wrapped context that results gives every later
     * resource lookup the app language instead of the device language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // A fresh Configuration carries only the locale override, so createConfigurationContext
        // keeps the rest of newBase's configuration as it is.
        Configuration configuration = new Configuration();
        // Locale.forLanguageTag reads BCP 47 tags; for example, "pt-BR" becomes language pt with
        // region BR.
        String appLanguage = FlitrackPrefs.factory.get(newBase).getAppLanguage();
        configuration.setLocale(Locale.forLanguageTag(appLanguage));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
        // Also changes the JVM-wide default locale, so Locale-dependent formatting anywhere in the
        // process follows the app language. This default is built with the Locale constructor from
        // the raw stored value, not with forLanguageTag as the resource locale above is.
        Locale.setDefault(new Locale(FlitrackPrefs.factory.get(newBase).getAppLanguage()));
        // Called on every attach, before onCreate, with the activity that is being created.
        ActivityTracker.track(this);
    }

    /**
     * Only stores the value. Nothing changes until applyLanguage next runs and normalizes and
     * saves it.
     */
    public void setLanguage(String str) {
        this.language = str;
    }

    // Fills the label map with the menu entries offered by this app variant.
    public void loadMenuLabels() {
        // Empties the shared static map before filling it, so entries from an earlier call, or
        // from another app variant, never remain. The map ends up keyed by screen id, each paired
        // with its localized label. Because put replaces on a duplicate key, an id written twice
        // keeps its last label.
        Constants.ALL_SCREEN_IDS_HASHTABLE.clear();
        // A known package name picks a branch of its own that ends in return. Any other name falls
        // through to the default block after the switch.
        String packageName = getPackageName();
        if (packageName != null) {
            // Switching on hashCode and then checking equals is how a switch over strings
            // dispatches. Each case value is paired with the one package name that its equals
            // check tests. If the hash matches but equals fails, break leads to the default block,
            // so an unlisted name never uses a listed variant's menu.
            switch (packageName.hashCode()) {
                case -2121404118:
                    if (packageName.equals("com.taltator.sanagps.vts")) {
                        // Only the first dashboard id that getScreenIds reports is added, checked
                        // in the order 1258, 1694, 1697, 1749. For example, if both 1697 and 1749
                        // are reported, only 1697 is put. If none is reported, there is no
                        // dashboard entry at all.
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }

                        // Live tracking gets at most one entry: 2032 is preferred, and 1475 is
                        // used only when 2032 is absent. Both carry the same label.
                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        // From here on, the entries are added whatever getScreenIds reports. Only
                        // the dashboard and live-tracking ids above depend on it.
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        // Vehicle status is keyed to 1243 in every branch and in the default
                        // block.
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string11 = getString(R.string.DIGITAL_PORT_SUMMARY);
                        labelMap11.put("1285", string11);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        // This return keeps the default block from running. Without it, this
                        // variant would also get the default list's extra entries, such as trip
                        // summary, fuel summary and the employee reports.
                        return;
                    }
                    // Reached only when the hash matched but the name did not, and it leads to the
                    // default block.
                    break;
                case -1184411022:
                    // Unlike the first branch, this one always adds dashboard id 1697 without
                    // asking getScreenIds. It also has no digital-port (1285) or fuel-graph (1453)
                    // entry.
                    if (packageName.equals("com.taltator.uctracking.vts")) {
                        Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string = getString(R.string.DASHBOARD);
                        labelMap.put("1697", string);

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case -270810811:
                    // This branch adds the same entries, in the same order, as the first branch.
                    if (packageName.equals("com.taltator.vts360.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string11 = getString(R.string.DIGITAL_PORT_SUMMARY);
                        labelMap11.put("1285", string11);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 213537398:
                    // This branch matches the first one except that it has no digital-port summary
                    // entry under 1285.
                    if (packageName.equals("com.taltator.indiantrucker.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 554734067:
                    // This branch adds the same entries, in the same order, as the first branch.
                    if (packageName.equals("com.taltator.skgps.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }
                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);
                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string11 = getString(R.string.DIGITAL_PORT_SUMMARY);
                        labelMap11.put("1285", string11);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 822474718:
                    // This branch has the shortest list: the gated dashboard and live-tracking
                    // ids, then only vehicle status (1243) and GPS device (1780).
                    if (packageName.equals("com.taltator.routeinfotechtrackingsolution.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 1294694332:
                    // This branch always adds dashboard id 1697 and has neither a digital-port nor
                    // a fuel-graph entry, like the branch for the second case.
                    if (packageName.equals("com.taltator.aditi.vts")) {
                        Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string = getString(R.string.DASHBOARD);
                        labelMap.put("1697", string);

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 1567866709:
                    // This branch adds the same entries, in the same order, as the first branch.
                    if (packageName.equals("com.taltator.trackbook.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
                            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string = getString(R.string.DASHBOARD);
                            labelMap.put("1258", string);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
                            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string2 = getString(R.string.DASHBOARD);
                            labelMap2.put("1694", string2);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1697", string3);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
                            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string3 = getString(R.string.DASHBOARD);
                            labelMap3.put("1749", string3);
                        }

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string11 = getString(R.string.DIGITAL_PORT_SUMMARY);
                        labelMap11.put("1285", string11);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 1600734824:
                    // This branch always adds dashboard id 1258, without checking getScreenIds.
                    // After that it adds the same entries as the first branch.
                    if (packageName.equals("com.taltator.fleetsecurenew.vts")) {
                        Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string = getString(R.string.DASHBOARD);
                        labelMap.put("1258", string);

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);

                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string11 = getString(R.string.DIGITAL_PORT_SUMMARY);
                        labelMap11.put("1285", string11);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 1779403070:
                    // This branch always adds dashboard id 1697. It keeps the fuel graph under
                    // 1453 but has no digital-port entry.
                    if (packageName.equals("com.taltator.ambica.vts")) {
                        Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string = getString(R.string.DASHBOARD);
                        labelMap.put("1697", string);

                        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);

                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);

                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);
                        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string14 = getString(R.string.FUEL_GRAPH);
                        labelMap14.put("1453", string14);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
                case 2115689053:
                    // This is the only branch that checks 1475 before 2032, so a screen list
                    // holding both keeps 1475 here. It also adds no dashboard entry.
                    if (packageName.equals("com.taltator.findlotracker.vts")) {
                        if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
                            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string5 = getString(R.string.LIVE_TRACKING);
                            labelMap5.put("1475", string5);
                        } else if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
                            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                            String string4 = getString(R.string.LIVE_TRACKING);
                            labelMap4.put("2032", string4);
                        }
                        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string6 = getString(R.string.VEHICLE_STATUS);
                        labelMap6.put("1243", string6);

                        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string8 = getString(R.string.TRAVEL_SUMMARY);
                        labelMap8.put("1228", string8);
                        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string9 = getString(R.string.DAILY_TRAVEL_DETAIL);
                        labelMap9.put("1279", string9);
                        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string10 = getString(R.string.STOPPAGE_SUMMARY);
                        labelMap10.put("1217", string10);
                        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string12 = getString(R.string.ALERT);
                        labelMap12.put("1212", string12);
                        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string13 = getString(R.string.TEMPERATURE_REPORT);
                        labelMap13.put("1611", string13);

                        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
                        String string16 = getString(R.string.GPS_DEVICE);
                        labelMap16.put("1780", string16);
                        return;
                    }
                    break;
            }
        }
        // The default block is used for any package name without a branch of its own. It uses the
        // same gated dashboard chain, 1258 then 1694, 1697 and 1749, and then adds the widest
        // fixed list.
        if (AppConfig.INSTANCE.getScreenIds().contains("1258")) {
            Map<String, String> labelMap = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string = getString(R.string.DASHBOARD);
            labelMap.put("1258", string);
        } else if (AppConfig.INSTANCE.getScreenIds().contains("1694")) {
            Map<String, String> labelMap2 = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string2 = getString(R.string.DASHBOARD);
            labelMap2.put("1694", string2);
        } else if (AppConfig.INSTANCE.getScreenIds().contains("1697")) {
            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string3 = getString(R.string.DASHBOARD);
            labelMap3.put("1697", string3);
        } else if (AppConfig.INSTANCE.getScreenIds().contains("1749")) {
            Map<String, String> labelMap3 = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string3 = getString(R.string.DASHBOARD);
            labelMap3.put("1749", string3);
        }
        // Same preference as most branches: 2032 is used when reported, otherwise 1475.
        if (AppConfig.INSTANCE.getScreenIds().contains("2032")) {
            Map<String, String> labelMap4 = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string4 = getString(R.string.LIVE_TRACKING);
            labelMap4.put("2032", string4);
        } else if (AppConfig.INSTANCE.getScreenIds().contains("1475")) {
            Map<String, String> labelMap5 = Constants.ALL_SCREEN_IDS_HASHTABLE;
            String string5 = getString(R.string.LIVE_TRACKING);
            labelMap5.put("1475", string5);
        }
        // Besides the entries that the branches share, the default list adds announcement detail
        // (2910), trip summary (1374), fuel summary (1447), estimated fuel (1932), machine summary
        // (9999), railway employee (2569), patrol man (2630), geofence trip summary (2749) and
        // work hour summary (1403).
        Map<String, String> labelMap6 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string6 = getString(R.string.VEHICLE_STATUS);
        labelMap6.put("1243", string6);
        Map<String, String> labelMap7 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string7 = getString(R.string.ANNOUNCEMENT_DETAIL);
        labelMap7.put("2910", string7);
        Map<String, String> labelMap8 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string8 = getString(R.string.TRAVEL_SUMMARY);
        labelMap8.put("1228", string8);
        Map<String, String> labelMap9 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string9 = getString(R.string.TRIP_SUMMARY);
        labelMap9.put("1374", string9);
        Map<String, String> labelMap10 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string10 = getString(R.string.FUEL_SUMMARY);
        labelMap10.put("1447", string10);
        Map<String, String> labelMap11 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string11 = getString(R.string.DAILY_TRAVEL_DETAIL);
        labelMap11.put("1279", string11);
        Map<String, String> labelMap12 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string12 = getString(R.string.STOPPAGE_SUMMARY);
        labelMap12.put("1217", string12);
        Map<String, String> labelMap13 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string13 = getString(R.string.ALERT);
        labelMap13.put("1212", string13);
        Map<String, String> labelMap14 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string14 = getString(R.string.TEMPERATURE_REPORT);
        labelMap14.put("1611", string14);
        Map<String, String> labelMap15 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string15 = getString(R.string.FUEL_GRAPH);
        labelMap15.put("1453", string15);
        Map<String, String> labelMap16 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string16 = getString(R.string.ESTIMATE_FUEL);
        labelMap16.put("1932", string16);
        Map<String, String> labelMap17 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string17 = getString(R.string.GPS_DEVICE);
        labelMap17.put("1780", string17);
        Map<String, String> labelMap18 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string18 = getString(R.string.MACHINE_SUMMARY);
        // Machine summary is keyed "9999" here, not with an id in the 1000–2999 range like the
        // other entries.
        labelMap18.put("9999", string18);
        Map<String, String> labelMap19 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string19 = getString(R.string.DIGITAL_PORT_SUMMARY);
        labelMap19.put("1285", string19);
        Map<String, String> labelMap20 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string20 = getString(R.string.RAILWAY_EMPLOYEE_REPORT);
        labelMap20.put("2569", string20);
        Map<String, String> labelMap21 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string21 = getString(R.string.PATROL_MAN_REPORT);
        labelMap21.put("2630", string21);
        Map<String, String> labelMap22 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string22 = getString(R.string.GEOFENCE_TRIP_SUMMARY);
        labelMap22.put("2749", string22);

        Map<String, String> labelMap24 = Constants.ALL_SCREEN_IDS_HASHTABLE;
        String string24 = getString(R.string.work_hour_summary);
        labelMap24.put("1403", string24);
    }

    /**
     * Does nothing below API 21, where Window.setStatusBarColor does not exist. Color.parseColor
     * throws IllegalArgumentException for text it cannot parse. It accepts forms such as
     * "#RRGGBB", "#AARRGGBB" and a few color names.
     */
    public void setStatusBarColor(String str) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Clears one window flag and adds another before setting the color. setProgressVisible
            // uses the same pair on the dialog's own window.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor(str));
        }
    }

    // The names of these two were given after decompiling and are the wrong way round: the screens pass their name
    // (or the vehicle's) to setActionBarSubtitle, which the bar shows as its title, and the date range or the time
    // to setActionBarTitle, which it shows under it (ActionBar x = setSubtitle, z = setTitle).
    public void setActionBarTitle(String str) {
        // Does nothing silently if initToolbar found no toolbar, so callers must run initToolbar
        // first.
        if (actionBar != null) {
            actionBar.setSubtitle(str);
        }
    }

    public void setActionBarSubtitle(String str) {
        // Also needs initToolbar to have set actionBar; otherwise the text is dropped.
        if (actionBar != null) {
            actionBar.setTitle(str);
        }
    }

    /**
     * Normalizes the language field and applies it through LocaleHelper with the context field, so
     * it must run after onCreate has set that field. The normalized code is then written back to
     * preferences. Any exception is printed and ignored, which leaves the previous stored language
     * in place if the failure happens before the save.
     */
    public void applyLanguage() {
        try {
            String str = this.language;
            // Only the part before the first hyphen is kept. For example, "pt-BR" becomes "pt",
            // while a value with no hyphen passes through unchanged.
            List<String> split = StringsKt.split(str, new String[]{"-"}, false, 0);
            if (split.size() > 1) {
                str = split.get(0);
            }
            Locale locale = Locale.ENGLISH;
            // Lower-casing with Locale.ENGLISH keeps the comparison independent of the device
            // locale. Only the comparison uses the lower-case copy: "HE" still maps to "iw", but
            // "EN-us" is saved as "EN".
            String lowerCase = str.toLowerCase(locale);
            // Hebrew and Indonesian are stored with their legacy codes
            if (lowerCase.equals("he")) {
                str = "iw";
            } else if (lowerCase.equals("id")) {
                str = "in";
            }
            new LocaleHelper().setLocale(this.context, str);
            // Saving the normalized code means the next attachBaseContext reads it. For example, a
            // stored "he-IL" is saved back as "iw".
            getPrefs().setAppLanguage(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as the LoadingView calls: it always ends in setProgressVisible.
     */
    public void showLoading() {
        setProgressVisible(true);
    }

    // Called when an answer arrives (BaseObserver, the screens' result handlers): it ends the loader.
    @Override // app.data.LoadingView
    public void dismissProgress() {
        // Follows the same path as hideProgress, so either call closes the dialog. Calling it when
        // no dialog is showing does nothing.
        setProgressVisible(false);
    }

    /**
     * A two-button dialog whose positive button always opens this app's system settings page. The
     * texts are whatever the caller passes, so the message should lead the user toward granting a
     * permission there.
     */
    public void showConfirmDialog(String title, String message, String positiveButtonText, String negativeButtonText) {
        AlertDialogHelper.INSTANCE.show(this, title, message, positiveButtonText, negativeButtonText,
                false, new AlertDialogHelper.DialogListener() {
                    // Nothing is done on the negative choice.
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        // Leads to the app-details settings page and the follow-up toast in
                        // openAppSettings.
                        openAppSettings();
                    }
                });
    }

    /**
     * Shows the dialog for true and hides it for false. Each check of isShowing makes repeated
     * calls harmless; for example, two showLoading calls in a row leave one visible dialog.
     */
    public void setProgressVisible(boolean z) {
        try {
            // The dialog's window gets the ActionBar status-bar color on every call, showing or
            // hiding, so the dialog matches the screen's bar.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = progressDialog.getWindow();
                // The dialog may not have a window yet, and then the recoloring is skipped while
                // show or dismiss still runs.
                if (window != null) {
                    window.clearFlags(67108864);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(ContextCompat.getColor(context, R.color.ActionBar));
                }
            }
            if (z) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The binding must exist before setContentView. context must be set before
     * the dialog and before applyLanguage, which both read it. The language must be loaded before
     * applyLanguage normalizes it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the only call to the constructor's inflater, so the binding is created exactly
        // once for each activity instance.
        VB invoke = inflater.invoke(getLayoutInflater());
        setBinding(invoke);
        setContentView(getBinding().getRoot());
        // From here on, every helper that reads context works; calls made earlier see null.
        this.context = this;
        // Takes the stored language as it is, and applyLanguage below may rewrite it, for example
        // from "id" to "in".
        this.language = getPrefs().getAppLanguage();
        // The dialog is tied to this activity and styled with CustomDialogTheme. It stays hidden
        // until setProgressVisible(true).
        progressDialog = new ProgressDialog(context, R.style.CustomDialogTheme);
        // A fresh container each time means a disposed one from an earlier lifecycle is never
        // reused.
        disposables = new CompositeDisposable();
        // Runs last, once context and language are both set.
        applyLanguage();
    }

    /**
     * Delegates unchanged; this class adds no menu items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription added through addDisposable before the activity is torn
        // down. RxJava disposes anything added to the container afterwards at once.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow enabled by enableHomeUp finishes this screen instead of navigating to
        // a parent. The superclass result is still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Subscriptions registered here live until onDestroy, which disposes them together.
     */
    @Override // app.data.LoadingView
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Identical to dismissProgress: both call setProgressVisible(false).
     */
    @Override // app.data.LoadingView
    public void hideProgress() {
        setProgressVisible(false);
    }

}
