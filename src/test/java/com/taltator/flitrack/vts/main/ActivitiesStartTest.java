/*
 * Before each test, logs in against a fresh server and fetches the first live-tracking vehicle
 * synchronously. Two sweeping tests then create every manifest activity and open every main-menu
 * screen, checking that each builds and that every RecyclerView in its view tree has a layout
 * manager. Their failures are collected per screen and reported together, so one broken screen
 * does not hide the rest. The other three tests drive real taps on views and dialogs, then wait
 * for the server's answers by repeating settle for up to 50 rounds. The helpers at the end walk
 * view trees recursively and dispatch touch events.
 */
package com.taltator.flitrack.vts.main;

import static app.login.LoginStandInTest.logIn;
import static app.login.LoginStandInTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import api.ApiService;
import api.RetrofitClient;
import app.common.AppConfig;
import app.common.Constants;
import app.dashboard.DashboardFragment10;
import app.dashboard.DashboardFragment2;
import app.dashboard.DashboardFragment3;
import app.dashboard.DashboardFragment4;
import app.dashboard.DashboardFragment5;
import app.dashboard.DashboardFragment6;
import app.dashboard.DashboardFragment7;
import app.dashboard.DashboardFragment8;
import app.dashboard.DashboardFragment9;
import app.dashboard.DriverInfoFragment;
import app.dashboard.NearbyVehicleFragment;
import app.dashboard.ReportsHomeFragment;
import app.gartedor.VehicleServiceFragment;
import app.common.FlitrackPrefs;
import app.login.LoginStandInTest;

import com.google.gson.Gson;
import com.taltator.flitrack.vts.models.AlertDetailItem;
import com.taltator.flitrack.vts.models.GpsDeviceItem;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.LiveTrackingVehicleFind;
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.FlitrackStandIn;

/**
 * Every Activity of the manifest is created, with the extras its callers give it, and every screen of the main menu is
 * opened in MainActivity, the stand-in's user logged in; Settings' start-up screen and Daily Travel Detail's vehicle
 * picker are used by taps on their views, and Find my vehicle offers the detail of the vehicle chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    /**
     * One server per test, started in setup and stopped in teardown.
     */
    private FlitrackStandIn server;
    /**
     * This is the first vehicle in the server's live-tracking data; it is passed to
     * SingleVehicleActivity and searched for in the vehicle picker.
     */
    private LiveTrackingItem vehicle;

    @Before
    public void logInAtTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        FlitrackPrefs prefs = LoginStandInTest.pointTheAppAt(server);
        // logIn stores the user id that the request below parses and sends.
        logIn();
        // blockingFirst waits on this thread for the first emission, so the vehicle is known
        // before any test runs; an empty data list makes get(0) throw here.
        vehicle = RetrofitClient.INSTANCE.getInstance(prefs.getBaseUrl(), Integer.parseInt(prefs.getUserId()), 0)
                .create(ApiService.class)
                .getLiveTrackingItems("getLiveTrackingData", prefs.getUserId(), null, null, null, null, null, null, null, null, null)
                .blockingFirst().getData().get(0);
    }

    @After
    public void stopTheStandIn() throws InterruptedException {
        LoginStandInTest.stop(server);
    }

    /** The extras the screen's callers put in its intent. */
    private Intent extras(Intent intent, String screen) {
        // The switch is keyed by simple class name; any activity not listed here starts with a
        // bare intent.
        switch (screen) {
            case "EditGpsDeviceOverview":
            case "EditGpsDevice":
                GpsDeviceItem device = new GpsDeviceItem("1", "GT06 Pune", "1", "Flitrack Demo", "1", "Pune",
                        "GT06", "1", "359710000000001", "101", "MH12AB1234", "Truck 1", "9000000001", "01-01-2026",
                        "01-01-2026", "Active", "4", "[]", "31-12-2027", "330", false, 0L);
                device.setDocuments(new ArrayList<>());
                return intent.putExtra("GpsDeviceItem", device);
            case "FullScreenImageActivity":
                return intent.putExtra(AppConfig.INSTANCE.getPositionKey(), 0).putExtra(AppConfig.INSTANCE.getAttachmentKey(), new AttachmentItem());
            case "SingleVehicleActivity":
                return intent.putExtra("openTooltipModel", vehicle);
            case "AlertMap":
                return intent.putExtra("data", new Gson().fromJson("{\"vehicle_number\": \"MH12AB1234\", \"category_id\": \"11\","
                        + " \"location\": \"Wakad\", \"LAT\": 18.6001, \"LON\": 73.7610}", AlertDetailItem.class));
            case "StoppageMap":
                return intent.putExtra("isFromGarteDor", true).putExtra("vehicleNo", "MH12AB1234")
                        .putExtra("location", "Wakad").putExtra("latitude", 18.6001).putExtra("longitude", 73.7610);
            case "RoutInfoReportsActivity":
                return intent.putExtra("ScreenName", "playback");
            case "TravelDetail":
                return intent.putExtra("vehicleId", 101).putExtra("vehicleNumber", "MH12AB1234")
                        .putExtra(AppConfig.INSTANCE.getDetailType(), "km");
            default:
                return intent;
        }
    }

    @Test
    public void everyActivityStarts() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Activities are read from the manifest through the package manager, so a newly declared
        // activity is covered without changing this test.
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo screen : screens) {
            // This line sits outside the try, so a declared class that is not an Activity ends the
            // whole test with ClassCastException.
            Class<? extends Activity> type = Class.forName(screen.name).asSubclass(Activity.class);
            try {
                // setup takes the activity from creation to resumed and visible, and the idle that
                // follows runs work posted during those steps before the view tree is checked.
                Activity activity = Robolectric.buildActivity(type, extras(new Intent(app, type), type.getSimpleName())).setup().get();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                listsWithoutLayout(type.getSimpleName(), activity.getWindow().getDecorView(), failed);
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        // The message lists every failure, one per line, and is shown only when the count is not
        // zero.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /**
     * The main menu's screens, with the dialogs some open (tracking filter, vehicle picker), then the screens that
     * MainActivity shows first for some users and brands.
     */
    @Test
    public void everyScreenOfTheMainMenuOpens() throws Exception {
        // Every screen is opened in this one activity, one after another.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // GPS devices last: closing that screen cancels every call under way (GpsDeviceOverviewFragment.onDestroy)
        String[] screens = {Constants.DASHBOARD, Constants.LIVE_TRACKING, Constants.VEHICLE_STATUS, Constants.TRAVEL_SUMMARY,
                Constants.DAILY_TRAVEL_DETAIL, Constants.STOPPAGE_SUMMARY, Constants.WEAPON_TRACKING, Constants.RF_ID_REPORT,
                Constants.FUEL_GRAPH, Constants.TEMPERATURE_REPORT, Constants.DIGITAL_PORT_SUMMARY,
                Constants.RAILWAY_EMPLOYEE_REPORT, Constants.PATROL_MAN_REPORT, Constants.ESTIMATE_FUEL,
                Constants.GEOFENCE_TRIP_SUMMARY, Constants.VEHICLE_EXPIRY, Constants.ANNOUNCEMENT_DETAIL, Constants.FUEL_SUMMARY,
                Constants.TRIP_SUMMARY, Constants.WORK_HOUR_SUMMARY, Constants.GPS_DEVICE};
        List<String> failed = new ArrayList<>();
        for (String screen : screens) {
            try {
                main.navigateTo(screen, null, false);
                settle();
                // Each screen is expected to be added under its constant as the fragment tag; if
                // no fragment has that tag, the screen is recorded as not shown.
                if (main.getSupportFragmentManager().findFragmentByTag(screen) == null) failed.add(screen + ": not shown");
                listsWithoutLayout(screen, main.getWindow().getDecorView(), failed);
                // Only four of the screens have a dialog to check; the helper returns at once for
                // the rest.
                dialogListsWithoutLayout(main, screen, failed);
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(screen + ": " + e);
            }
        }
        // The other brands' dashboards
        for (Class<? extends Fragment> type : Arrays.asList(DashboardFragment2.class, DashboardFragment3.class,
                DashboardFragment4.class, DashboardFragment5.class, DashboardFragment6.class, DashboardFragment7.class,
                DashboardFragment8.class, DashboardFragment9.class, DashboardFragment10.class, ReportsHomeFragment.class,
                NearbyVehicleFragment.class, DriverInfoFragment.class, VehicleServiceFragment.class)) {
            try {
                // These fragments are placed in the container directly, and commitNow runs the
                // transaction immediately so the view tree can be checked after settle.
                main.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, type.getDeclaredConstructor().newInstance()).commitNow();
                settle();
                listsWithoutLayout(type.getSimpleName(), main.getWindow().getDecorView(), failed);
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** Settings' start-up screen: the choice tapped is what the server and the prefs then hold. */
    @Test
    public void theStartUpScreenTappedIsSaved() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tvStartUp).performClick();
        // The tap opens the start-up dialog, which is taken as the latest dialog shown.
        Dialog startUp = ShadowDialog.getLatestDialog();
        startUp.findViewById(R.id.rbStatus).performClick();
        ((Toolbar) startUp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_save, 0);
        FlitrackPrefs prefs = new FlitrackPrefs(settings);
        // Settles for up to 50 rounds, stopping once the dialog has closed.
        for (int i = 0; i < 50 && startUp.isShowing(); i++) settle();
        assertEquals(1243, prefs.getStartUpPosition());
        // Removing the saved position locally means the second check can pass only if logging in
        // restores it from what the server now holds.
        prefs.removeStartUpPosition();
        logIn();
        assertEquals(1243, prefs.getStartUpPosition());
    }

    /** Daily Travel Detail: a tap on a vehicle of the picker chooses it, and the report shows that vehicle's days. */
    @Test
    public void aVehicleTappedInThePickerGetsItsDailyTravel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigateTo(Constants.DAILY_TRAVEL_DETAIL, null, false);
        Dialog picker = shownDialog();
        RecyclerView vehicles = picker.findViewById(R.id.rvObject);
        TextView name = null;
        // Only rows the list has laid out as children are searched, and the last row whose text
        // matches the vehicle number is kept.
        for (int i = 0; i < vehicles.getChildCount(); i++) {
            TextView row = vehicles.getChildAt(i).findViewById(R.id.tvName);
            if (row.getText().toString().equals(vehicle.getVehicleNumber())) name = row;
        }
        assertNotNull("the picker shows " + vehicle.getVehicleNumber(), name);
        // A real touch rather than performClick, so the click goes to whichever view under that
        // point takes it.
        tap(name);
        assertFalse("the tap chose the vehicle", picker.isShowing());
        // The chosen vehicle's number becomes the action bar title.
        assertEquals(vehicle.getVehicleNumber(), main.getSupportActionBar().getTitle());
        // Its last three days (today's may not have begun): the calendar's from date two days back, then OK
        Shadows.shadowOf(main).clickMenuItem(R.id.menu_calendar);
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -2);
        // Calendar months are zero-based, which is what DatePicker.updateDate expects.
        datePicker(range.getWindow().getDecorView()).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        range.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView report = main.findViewById(R.id.rvGarteDor);
        // After OK, the report fills rvGarteDor; this waits up to 50 settle rounds for its first
        // row.
        for (int i = 0; i < 50 && report.getChildCount() == 0; i++) settle();
        assertTrue(report.getChildCount() > 0);
    }

    /** Find my vehicle: the detail button shows once a vehicle is chosen in the search, and opens that vehicle. */
    @Test
    public void findMyVehicleOffersTheDetailOfTheVehicleChosen() throws Exception {
        FindMyVehicle find = Robolectric.buildActivity(FindMyVehicle.class).setup().get();
        AutoCompleteTextView search = find.findViewById(R.id.tvAutoComplete);
        // Waits up to 50 settle rounds for the search field's adapter to be set.
        for (int i = 0; i < 50 && search.getAdapter() == null; i++) settle();
        View detail = find.findViewById(R.id.ivFindVehicle);
        assertFalse("no detail before a vehicle is chosen", detail.isShown());
        // Position 0 is chosen by calling the listener directly; parent and view are passed as
        // null, so this works only if the listener reads nothing from them.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        for (int i = 0; i < 50 && !detail.isShown(); i++) settle();
        tap(detail);
        Intent opened = Shadows.shadowOf(find).getNextStartedActivity();
        assertEquals(FindMyVehicleDetail.class.getName(), opened.getComponent().getClassName());
        // The extra must equal the id of the adapter's item at position 0, the one chosen above.
        assertEquals(((LiveTrackingVehicleFind) search.getAdapter().getItem(0)).getVehicleId(), opened.getStringExtra("VehicleId"));
    }

    /**
     * Searches depth-first and returns the first DatePicker found, or null when the tree holds
     * none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on the middle of the view: the touch goes to what the window holds there. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The window location plus half the size gives the view's centre in window coordinates.
        // For example, a 200×60 view at (100, 40) gives (200, 70).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are sent to the same point 50 ms apart, dispatched from the root view so
        // hit-testing picks the target.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click, which the view posts on ACTION_UP, before the caller checks
        // anything.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dialog a screen opens: Live Tracking's and Travel Summary's tracking filter from the menu, Daily Travel
     * Detail's and Fuel Graph's vehicle picker as soon as the vehicles have come.
     */
    private static void dialogListsWithoutLayout(MainActivity main, String screen, List<String> failed) throws InterruptedException {
        // Only these two open their filter from the menu; the pickers of the other two open on
        // their own, so no click is made for them.
        boolean filtered = screen.equals(Constants.LIVE_TRACKING) || screen.equals(Constants.TRAVEL_SUMMARY);
        if (!filtered && !screen.equals(Constants.DAILY_TRAVEL_DETAIL) && !screen.equals(Constants.FUEL_GRAPH)) return;
        if (filtered) Shadows.shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog dialog = shownDialog();
        // null means no dialog was showing after 50 settle rounds.
        if (dialog == null) {
            failed.add(screen + ": no dialog shown");
            return;
        }
        listsWithoutLayout(screen + "'s dialog", dialog.getWindow().getDecorView(), failed);
        // Once dismissed, this dialog is skipped by shownDialog, since it ignores dialogs not
        // showing, so the next screen cannot be handed it.
        dialog.dismiss();
    }

    /** The dialog showing last, once the screen has shown it (null when none shows). */
    private static Dialog shownDialog() throws InterruptedException {
        // Fifty settle rounds of roughly 200 ms each give about 10 seconds before giving up.
        for (int i = 0; i < 50; i++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** A list without a layout manager shows none of its rows. */
    private static void listsWithoutLayout(String screen, View view, List<String> failed) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() == null) {
            // A list with no id makes getResourceEntryName throw; both sweeping tests catch that
            // and record it as the screen's failure.
            failed.add(screen + ": list " + view.getResources().getResourceEntryName(view.getId()) + " has no layout manager");
        }
        if (view instanceof ViewGroup) {
            // The walk covers every descendant, so lists nested at any depth, including those
            // inside fragments' views, are checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) listsWithoutLayout(screen, ((ViewGroup) view).getChildAt(i), failed);
        }
    }

}
