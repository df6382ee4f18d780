package com.taltator.flitrack.vts.main;

import static com.taltator.flitrack.vts.main.ActivitiesStartTest.tap;
import static com.taltator.flitrack.vts.main.VehicleCommandsAndAnnouncementsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;
import app.common.Constants;
import app.dashboard.LiveTrackingFragment;
import app.login.LoginStandInTest;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.taltator.flitrack.vts.main.gpsdevice.AddDeviceActivity;
import com.taltator.flitrack.vts.main.gpsdevice.FullScreenImageActivity;
import com.taltator.flitrack.vts.main.gpsdevice.ObjectDocumentActivity;
import com.taltator.flitrack.vts.main.playback.PlaybackActivity;
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem;
import com.taltator.flyinggps.vts.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.FlitrackStandIn;
import viewmodel.PlaybackSettingsViewModel;

/**
 * The icons a user taps, on a phone-sized screen: each has a size of its own and a tap on it (a touch sent to the
 * window, not performClick) starts what its listener starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class IconTapsTest {

    private FlitrackStandIn server;

    @Before
    public void logInAtTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        LoginStandInTest.pointTheAppAt(server);
        LoginStandInTest.logIn();
    }

    @After
    public void stopTheStandIn() throws InterruptedException {
        LoginStandInTest.stop(server);
    }

    /** The icon is shown at least 24 dp each way, as a finger needs. */
    private static void assertFingerSized(View icon) {
        float density = icon.getResources().getDisplayMetrics().density;
        String name = icon.getResources().getResourceEntryName(icon.getId());
        assertTrue(name + " is " + icon.getWidth() + "x" + icon.getHeight() + " px",
                icon.isShown() && icon.getWidth() >= 24 * density && icon.getHeight() >= 24 * density);
    }

    private static void tapIcon(View icon) {
        assertFingerSized(icon);
        // The size is checked before any touch is sent, so an icon that is hidden or too small
        // fails here rather than by ignoring the tap.
        tap(icon);
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward, so delayed posts such as a sheet's
        // animation run; idle() alone runs only what is already due.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Immobilize: each command's history icon opens the history sheet, whose close icon puts it away. */
    @Test
    public void theImmobilizeHistoryOpensAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("vehicleId", "101").putExtra("vehicleNumber", "MH12AB1001")
                .putExtra("imeiNo", "356938035643801").putExtra("isImmobilize", "TRUE").putExtra("isSecurity", "TRUE");
        ImmobilizeActivity screen = Robolectric.buildActivity(ImmobilizeActivity.class, intent).setup().get();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(screen.findViewById(R.id.historySheet));
        for (int history : new int[]{R.id.img_imb_history, R.id.img_sec_history}) {
            tapIcon(screen.findViewById(history));
            waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED ? sheet : null);
            idle(1000);
            tapIcon(screen.findViewById(R.id.img_close_history));
            idle(1000);
            // Each pass must leave the sheet collapsed, so the second history icon opens it from
            // the same state as the first.
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        }
    }

    /** Settings' port dialog: the first port, dragged by its handle one row and a half down, becomes the second. */
    @Test
    public void settingsPortsAreReorderedByDraggingTheirHandle() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.tvPort));
        RecyclerView ports = ShadowDialog.getLatestDialog().findViewById(R.id.rv_ports);
        idle(500);
        String first = ((TextView) ports.getChildAt(0).findViewById(R.id.tv_port_name)).getText().toString();
        View handle = ports.getChildAt(0).findViewById(R.id.handleView);
        assertFingerSized(handle);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        // A drag of 1.5 rows takes the handle past the next row's middle. With rows 120 px tall
        // the finger moves 180 px.
        float drag = ports.getChildAt(0).getHeight() * 1.5f;
        View window = handle.getRootView();
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the window, since the events go to the root view and reach the handle
        // only through its parents.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of a tenth each, 20 ms apart, with the looper idled between them, so the
            // drag is seen as gradual. With 120 px rows the fifth move is 90 px down.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + drag * step / 10, 0));
            idle(20);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + drag, 0));
        idle(1000);
        // The first port's name is now on the second row.
        assertEquals(first, ((TextView) ports.getChildAt(1).findViewById(R.id.tv_port_name)).getText().toString());
    }

    /** Find my vehicle's logout, on the search screen and on the vehicle's map, asks whether to log out. */
    @Test
    public void findMyVehicleAsksToLogOut() throws Exception {
        FindMyVehicle find = Robolectric.buildActivity(FindMyVehicle.class).setup().get();
        tapIcon(find.findViewById(R.id.ivToolbarRightIcon));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first dialog is dismissed so that getLatestDialog below returns the one opened on
        // the detail screen.
        ShadowDialog.getLatestDialog().dismiss();
        FindMyVehicleDetail detail = Robolectric.buildActivity(FindMyVehicleDetail.class,
                new Intent().putExtra("VehicleId", "101")).setup().get();
        idle(1000);
        tapIcon(detail.findViewById(R.id.btnLogout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Playback: Play replays the whole route; after Back, a trip of the list opens that trip. */
    @Test
    public void playbackPlaysTheRouteAndOpensATrip() throws Exception {
        // Yesterday's whole day, as a report opens it: today has no trip yet before the stand-in's first point (06:50)
        long yesterday = LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, new Intent().putExtra("vehicleId", 101)
                .putExtra(AppConfig.INSTANCE.getExtraCustomDateRange(), true)
                .putExtra(AppConfig.INSTANCE.fromDateKey(), yesterday)
                .putExtra(AppConfig.INSTANCE.toDateKey(), yesterday + Duration.ofDays(1).toMillis() - 1)).setup().get();
        RecyclerView trips = playback.findViewById(R.id.rvPlaybackTrips);
        View controller = playback.findViewById(R.id.layPlaybackController);
        waitFor(() -> trips.getChildCount() > 0 ? trips : null);
        idle(1000);
        tapIcon(playback.findViewById(R.id.btnPlayback));
        idle(1000);
        assertEquals(View.VISIBLE, controller.getVisibility());
        // Back stops the replay and hides the controller instead of leaving the screen.
        playback.onBackPressed();
        assertEquals(View.GONE, controller.getVisibility());
        // The sheet is expanded so the trip's row is shown; tapIcon fails on a view that is not
        // shown.
        BottomSheetBehavior.from(playback.findViewById(R.id.panelBottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        idle(1000);
        tapIcon(trips.getChildAt(0).findViewById(R.id.detailButton));
        idle(1000);
        assertEquals(View.VISIBLE, controller.getVisibility());
    }

    /** Playback's settings, opened from the menu and closed unchanged, keep the stoppage time (the idle time went there). */
    @Test
    public void playbackSettingsClosedUnchangedKeepTheStoppageTime() throws Exception {
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, new Intent().putExtra("vehicleId", 101))
                .setup().get();
        PlaybackSettingsViewModel settings = new ViewModelProvider(playback).get(PlaybackSettingsViewModel.class);
        // The settings must be loaded before the menu opens them; the dialog closed with Back must
        // leave the stoppage at 10.
        waitFor(() -> settings.getSettingItem().getValue());
        Shadows.shadowOf(playback).clickMenuItem(R.id.menu_setting);
        ShadowDialog.getLatestDialog().onBackPressed();
        idle(1000);
        assertEquals(10, settings.getSettingItem().getValue().getStoppage());
    }

    /** A device's documents: a file is opened by its icon and taken off the list by the other. */
    @Test
    public void aDocumentIsOpenedAndTakenOff() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "insurance.pdf");
        // The attachment points at a file that exists in the app's external files directory.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        AttachmentItem document = new Gson().fromJson("{\"document_name\": \"Insurance\", \"attachment_path\": \""
                + pdf.getAbsolutePath() + "\"}", AttachmentItem.class);
        AppConfig.INSTANCE.setAttachments(new ArrayList<>(Arrays.asList(document)));
        ActivityController<ObjectDocumentActivity> controller = Robolectric.buildActivity(ObjectDocumentActivity.class).setup();
        // Back on the list (from adding a document), the rows are bound again: the file now shows its open icon
        controller.pause().resume();
        idle(500);
        RecyclerView list = controller.get().findViewById(R.id.rvDocuments);
        tapIcon(list.getChildAt(0).findViewById(R.id.openIcon));
        // The open icon's intent is only recorded here, not run, so its action and type can be
        // checked.
        Intent opened = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        tapIcon(list.getChildAt(0).findViewById(R.id.selectIcon));
        idle(1000);
        assertTrue(document.isSelected());
        // Taking the document off leaves the list with no rows.
        assertEquals(0, list.getChildCount());
    }

    /** Add device: the port sheet, a port allocated, is closed by its icon and the label counts that port. */
    @Test
    public void thePortSheetClosesWithItsCount() throws Exception {
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        AutoCompleteTextView model = add.findViewById(R.id.act_device_model);
        waitFor(() -> model.getAdapter().getCount() > 0 ? model : null);
        // The listener is called directly for position 0, once the adapter has at least one model
        // to pick.
        model.getOnItemClickListener().onItemClick(null, null, 0, 0);
        RecyclerView ports = add.findViewById(R.id.rv_port_allocation);
        waitFor(() -> ports.getChildCount() > 0 ? ports : null);
        TextView label = add.findViewById(R.id.tvPortAllocation);
        // The label may lie below the 820 dp screen; this scrolls it into view so the touch
        // reaches it.
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        idle(500);
        tap(label);
        idle(1000);
        tap(ports.getChildAt(0).findViewById(R.id.ch_property_name));
        // The port picked in the spinner's list: selected as a device selects it, once the spinner is laid out again
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            ((Spinner) ports.getChildAt(0).findViewById(R.id.sp_port)).setSelection(1);
            idle(500);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        tapIcon(add.findViewById(R.id.img_select_port));
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(add.findViewById(R.id.bottomSheetPortAllocation)).getState());
        // One port allocated: the label ends with its count in brackets.
        assertTrue(label.getText().toString(), label.getText().toString().endsWith("(1)"));
    }

    /** Live Tracking: the list of a cluster's vehicles is closed by its icon. */
    @Test
    public void theLiveTrackingVehicleListCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigateTo(Constants.LIVE_TRACKING, null, false);
        idle(2000);
        LiveTrackingFragment live = (LiveTrackingFragment) main.getSupportFragmentManager().findFragmentByTag(Constants.LIVE_TRACKING);
        // The cluster's listener is called directly with two vehicle ids, as a tap on a cluster of
        // those two would call it.
        live.getMarkerClickListener().invoke(new ArrayList<>(Arrays.asList("101", "102")));
        idle(1000);
        Dialog list = ShadowDialog.getLatestDialog();
        tapIcon(list.findViewById(R.id.ivClose));
        idle(1000);
        assertFalse(list.isShowing());
    }

    /** A document's full-screen image: its back icon closes it. */
    @Test
    public void theFullScreenImageCloses() {
        // An empty attachment is enough here, since only the back icon is tapped.
        Intent intent = new Intent().putExtra(AppConfig.INSTANCE.getPositionKey(), 0)
                .putExtra(AppConfig.INSTANCE.getAttachmentKey(), new AttachmentItem());
        Activity image = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        tapIcon(image.findViewById(R.id.backButton));
        assertTrue(image.isFinishing());
    }
}
