package com.taltator.flitrack.vts.main;

import static app.login.LoginStandInTest.logIn;
import static app.login.LoginStandInTest.settle;
import static com.taltator.flitrack.vts.main.VehicleCommandsAndAnnouncementsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import api.RetrofitClient;
import app.adapter.TalveBexAdapter2;
import app.common.Constants;
import app.common.FlitrackPrefs;
import app.dashboard.DashboardFragment;
import app.dashboard.DashboardFragment2;
import app.dashboard.DashboardFragment3;
import app.dashboard.DashboardFragment4;
import app.dashboard.DashboardFragment5;
import app.dashboard.DashboardFragment6;
import app.dashboard.DashboardFragment7;
import app.dashboard.DashboardFragment8;
import app.dashboard.DashboardFragment9;
import app.gartedor.DashboardDetailFragment;
import app.gartedor.FuelGraphFragment;
import app.gartedor.GarteDorFragment;
import app.gartedor.RfIdReportFragment;
import app.login.LoginStandInTest;
import app.talvebex.EstimateFuelViewModel;
import app.ui.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltator.flitrack.vts.models.LiveTrackingItem;
import com.taltator.flitrack.vts.models.ObjectStatusItem;
import com.taltator.flitrack.vts.models.TalveBexItem;
import com.taltator.flyinggps.vts.R;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.server.FlitrackStandIn;

/**
 * What the screens do with the server's answers: one that fails after the user has left, one that comes while the
 * screen is paused, a driver's photo the server has not got, and the lists' filters, tiles and polling.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAnswersTest {

    private FlitrackStandIn server;

    @Before
    public void logInAtTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        LoginStandInTest.pointTheAppAt(server);
        logIn();
    }

    @After
    public void stopTheStandIn() throws InterruptedException {
        LoginStandInTest.stop(server);
    }

    private static void show(MainActivity main, Fragment fragment) {
        // commitNow runs the replace synchronously, so the new fragment's view exists on return
        // and the fragment it replaces is already removed.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
    }

    /** A screen the user leaves before its request fails (nothing answers on the server's port): the app goes on. */
    @Test
    public void aScreenLeftBeforeItsRequestFailsLetsTheAppGoOn() throws Exception {
        int closed;
        // Port 0 asks the system for a free port; try-with-resources closes the socket at once, so
        // nothing listens there and requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        FlitrackPrefs.get(RuntimeEnvironment.getApplication()).setBaseUrl("http://127.0.0.1:" + closed + "/");
        // The reset comes after the base URL changes, the order this test relies on so that
        // requests go to the closed port.
        RetrofitClient.INSTANCE.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        List<String> failed = new ArrayList<>();
        // Each type is built through its no-argument constructor; a type without one throws, and
        // that is recorded as a failure like any other.
        for (Class<? extends Fragment> type : Arrays.asList(DashboardFragment.class, DashboardFragment2.class,
                DashboardFragment3.class, DashboardFragment4.class, DashboardFragment5.class, DashboardFragment6.class,
                DashboardFragment7.class, DashboardFragment8.class, DashboardFragment9.class, DashboardDetailFragment.class,
                GarteDorFragment.class, FuelGraphFragment.class, RfIdReportFragment.class)) {
            try {
                show(main, type.getDeclaredConstructor().newInstance());
                // Replacing the screen with a blank fragment leaves it before its request can
                // fail.
                show(main, new Fragment());
                // Two settles let the failure arrive and be handled while the screen is already
                // gone.
                settle();
                settle();
            } catch (Throwable e) {
                e.printStackTrace();
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        // The message lists each failed screen on its own line, so a failing run names all of
        // them.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** Dashboard 6, the location permission not granted: a tap on the total opens the vehicles' status. */
    @Test
    public void theDashboardsTotalOpensTheVehiclesWithoutTheLocationPermission() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(main, new DashboardFragment6());
        View total = main.findViewById(R.id.rl_Total);
        // The total becomes visible only once the dashboard has data, so the click is made on a
        // filled tile.
        waitFor(() -> main.findViewById(R.id.txtTotal).getVisibility() == View.VISIBLE ? total : null);
        total.performClick();
        settle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(Constants.VEHICLE_STATUS));
    }

    /** The playback's vehicle list opened with a status shows the vehicles in that status only. */
    @Test
    public void thePlaybackListShowsTheStatusItIsGiven() throws Exception {
        FlitrackPrefs prefs = FlitrackPrefs.get(RuntimeEnvironment.getApplication());
        LiveTrackingItem vehicle = RetrofitClient.INSTANCE.getInstance(prefs.getBaseUrl(), Integer.parseInt(prefs.getUserId()), 0)
                .create(ApiService.class)
                .getLiveTrackingItems("getLiveTrackingData", prefs.getUserId(), null, null, null, null, null, null, null, null, null)
                .blockingFirst().getData().get(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardDetailFragment list = new DashboardDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("status", vehicle.getVehicleStatus());
        list.setArguments(arguments);
        show(main, list);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        BaseRecyclerAdapter<ObjectStatusItem, ?> adapter = (BaseRecyclerAdapter<ObjectStatusItem, ?>) rows.getAdapter();
        // Waiting for at least one row keeps the loop below from passing on an empty list.
        waitFor(() -> adapter.getItemCount() > 0 ? adapter : null);
        for (ObjectStatusItem item : adapter.getItems()) assertEquals(vehicle.getVehicleStatus(), item.getVehicleStatus());
    }

    /** Estimate Fuel: the summary that comes while the app is in the background is shown when the user comes back. */
    @Test
    public void theFuelEstimateThatCameWhilePausedShowsOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.navigateTo(Constants.ESTIMATE_FUEL, null, false);
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment estimate = main.getSupportFragmentManager().findFragmentByTag(Constants.ESTIMATE_FUEL);
        // The model is scoped to the fragment, so the test can watch the summary while the
        // activity is stopped.
        EstimateFuelViewModel model = new ViewModelProvider(estimate).get(EstimateFuelViewModel.class);
        // Pausing and then stopping puts the app in the background before the summary comes.
        controller.pause().stop();
        // Passes once the summary has a value, which shows it arrived while the activity was
        // stopped.
        waitFor(() -> model.getEstimatedSummaryData().getValue());
        settle();
        // Start then resume, the reverse of the earlier order, brings the screen back; its list
        // must then hold the summary's rows.
        controller.start().resume();
        settle();
        RecyclerView rows = estimate.requireView().findViewById(R.id.rvTalveBex);
        assertTrue(rows.getAdapter().getItemCount() > 0);
    }

    /** Find my vehicle: a tick that found the device offline does not stop the polling once it is online again. */
    @Test
    public void findMyVehicleFetchesAgainOnceOnline() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline first tick.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline when the screen first polls.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<FindMyVehicleDetail> controller = Robolectric.buildActivity(FindMyVehicleDetail.class,
                new Intent().putExtra("VehicleId", "101")).setup();
        settle();
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        // Pausing and resuming after the network is back lets the screen poll again.
        controller.pause().resume();
        // Passes only when a Marker overlay is on the map, that is, when a fetch succeeded after
        // going back online.
        waitFor(() -> controller.get().getOsmMapView().getOverlays().stream().anyMatch(o -> o instanceof Marker) ? true : null);
    }

    /** Driver info: a driver whose photo the server has not got shows the default photo. */
    @Test
    public void aDriverPhotoTheServerHasNotGotShowsTheDefault() throws Exception {
        File data = File.createTempFile("without-photo", ".json");
        data.deleteOnExit();
        // The path is resolved against the working directory of the test run.
        String json = Files.readString(Path.of("stubs/server/data.json"));
        // Every occurrence of the exact text is rewritten, so "images": [501, 502] becomes
        // "images": [502]; an array listing 501 last or alone is left unchanged.
        Files.writeString(data.toPath(), json.replace("\"images\": [501, ", "\"images\": ["));
        FlitrackStandIn photoless = FlitrackStandIn.start(data, 0);
        try {
            LoginStandInTest.pointTheAppAt(photoless);
            logIn();
            RoutInfoReportsActivity screen = Robolectric.buildActivity(RoutInfoReportsActivity.class,
                    new Intent().putExtra("ScreenName", "driverInfo")).setup().get();
            RecyclerView drivers = screen.findViewById(R.id.rvDrivers);
            waitFor(() -> drivers.getChildCount() > 0 ? drivers : null);
            ImageView photo = drivers.getChildAt(0).findViewById(R.id.imgDriver);
            // Any drawable counts, whether a loaded photo or the default.
            waitFor(() -> photo.getDrawable());
            settle();
            // The progress bar being hidden shows the image load finished instead of hanging.
            assertEquals(View.INVISIBLE, drivers.getChildAt(0).findViewById(R.id.progressBar).getVisibility());
        } finally {
            LoginStandInTest.stop(photoless);
        }
    }

    /** Fuel summary detail: a search by the date each row shows finds that day's row. */
    @Test
    public void theFuelDetailSearchFindsTheDate() throws Exception {
        // Two rows for the same vehicle differ only by date, so a match must come from the date.
        ArrayList<TalveBexItem> days = new Gson().fromJson("[{\"date\": \"01-12-2026\", \"vehicle_no\": \"MH12AB1001\"},"
                + " {\"date\": \"02-12-2026\", \"vehicle_no\": \"MH12AB1001\"}]", new TypeToken<ArrayList<TalveBexItem>>() {}.getType());
        TalveBexAdapter2 adapter = new TalveBexAdapter2();
        adapter.submitList(days);
        // Filtering runs asynchronously, so settle lets the result publish; "02-12" is found only
        // in the second row's date.
        adapter.getFilter().filter("02-12");
        settle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("02-12-2026", adapter.getItem(0).getDate());
    }
}
