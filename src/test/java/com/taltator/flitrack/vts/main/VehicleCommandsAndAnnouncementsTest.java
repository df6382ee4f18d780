/*
 * Drives MainActivity and ImmobilizeActivity under Robolectric with a user logged in at the server
 * started before each test, and checks what the screens show once the server's answers arrive.
 * Each test builds an activity, clicks its views as a user would, and then polls with waitFor
 * until the expected view appears. rowOf and shows search a RecyclerView's current children, depth
 * first, for a TextView whose text equals the given string exactly. waitFor is static and
 * package-visible, so other tests in this package import it.
 */
package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import announcement.AnnouncementFragment;
import app.common.Constants;
import app.login.LoginStandInTest;

import com.taltator.flyinggps.vts.R;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.FlitrackStandIn;

/**
 * Two screens reached as the user reaches them, the stand-in's user logged in: a vehicle's immobilize screen from the
 * vehicle status list, and the announcements from their notification.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCommandsAndAnnouncementsTest {

    private FlitrackStandIn server;

    /**
     * The order matters: the server must be started before pointTheAppAt can take it, and the app
     * must point at it before logIn runs.
     */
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

    @Test
    public void aVehicleOfTheStatusListOpensItsImmobilizeScreenWhereACommandWithThePinTurnsItOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rows come from the server, so the row is not there right after the click; waitFor
        // retries until it is bound.
        main.findViewById(R.id.vgTotal).performClick();
        View row = waitFor(() -> rowOf(main.findViewById(R.id.recyclerView), "MH12AB1001"));
        row.findViewById(R.id.imgVehicle).performClick();

        // Robolectric only records the started intent and does not launch it. The test therefore
        // builds ImmobilizeActivity itself from this same intent, with the extras checked below.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, ImmobilizeActivity.class), intent.getComponent());
        assertEquals("101", intent.getStringExtra("vehicleId"));
        assertEquals("MH12AB1001", intent.getStringExtra("vehicleNumber"));
        assertEquals("356938035643801", intent.getStringExtra("imeiNo"));
        assertEquals("TRUE", intent.getStringExtra("isImmobilize"));
        assertEquals("TRUE", intent.getStringExtra("isSecurity"));

        ImmobilizeActivity screen = Robolectric.buildActivity(ImmobilizeActivity.class, intent).setup().get();
        TextView state = screen.findViewById(R.id.imbStateText);
        // The command is sent only after the screen has loaded its current state from the server.
        waitFor(() -> state.getText().toString().equals("Immobilize Off") ? state : null);
        screen.findViewById(R.id.btn_imb).performClick();
        AlertDialog pin = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) pin.findViewById(R.id.edPassword)).setText("1234");
        pin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The supplier is inverted: it returns null while the button is still enabled. The wait
        // therefore ends once the button is disabled, which means the command is under way.
        waitFor(() -> screen.findViewById(R.id.btn_imb).isEnabled() ? null : state);
        // Advances the main looper's clock by ten seconds, so that tasks delayed within that span
        // run without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> state.getText().toString().equals("Immobilize On") ? state : null);
    }

    @Test
    public void theAnnouncementNotificationOpensTheAnnouncements() throws Exception {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constants.IS_FROM_ANNOUNCEMENT, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        waitFor(() -> rowOf(main.findViewById(R.id.recyclerView), "Depot closed on Sunday for maintenance."));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof AnnouncementFragment);
    }

    /** The row of the list that shows the text, else null. */
    private static View rowOf(RecyclerView list, String text) {
        // The null check lets waitFor keep polling while findViewById finds no list yet. Only rows
        // that currently exist as child views are searched, so rows not laid out are never found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lets the screen take the server's answers (they come on OkHttp's threads) until it shows what is looked for. */
    static <T> T waitFor(Supplier<T> shown) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time, counted from the first call.
        long end = System.currentTimeMillis() + 10_000;
        T found = null;
        while (found == null && System.currentTimeMillis() < end) {
            // Runs the main-looper tasks that network callbacks have posted, so the supplier sees
            // the screen as updated so far.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            found = shown.get();
            if (found == null) Thread.sleep(20);
        }
        // On timeout found is still null and the test fails here; otherwise the non-null value is
        // returned for further use.
        assertNotNull("not shown in time", found);
        return found;
    }
}
