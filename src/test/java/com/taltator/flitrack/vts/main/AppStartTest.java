package com.taltator.flitrack.vts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.common.FlitrackPrefs;
import app.login.LoginStandInTest;

import com.taltator.flitrack.vts.extra.MapProvider;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.FlitrackStandIn;

/**
 * The app's start, as the README runs it: the stand-in server is started and the app's server setting points at it;
 * Activation (the launcher) is created under Robolectric and activates by itself with this build's key, then the user
 * and password are typed on the login screen; each screen reached prints its visible texts, its messages and dialogs
 * (a dialog is answered with its positive button). The user and password come from {@code -Duser= -Dpassword=}, by
 * default the stand-in's; with the defaults the run must end on MainActivity with its dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private FlitrackStandIn server;
    private int toasts;
    private final List<Dialog> answered = new ArrayList<>();

    @Before
    public void startTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        FlitrackPrefs prefs = LoginStandInTest.pointTheAppAt(server);
        prefs.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        // a phone has an Android id (the app's IMEI); Robolectric's device has none until it is given one
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void stopTheStandIn() throws InterruptedException {
        LoginStandInTest.stop(server);
    }

    @Test
    public void start() throws Exception {
        // Only a run with the default user is checked for where it ends; with a user given by
        // -Duser the run just prints the screens it reaches.
        boolean typed = System.getProperty("user") != null;
        Activity last = run(System.getProperty("user", "fleet"), System.getProperty("password", "fleet123"));
        if (!typed) {
            assertTrue(last.getClass().getName(), last instanceof MainActivity);
            assertNotNull(((FragmentActivity) last).getSupportFragmentManager().findFragmentById(R.id.frame_container));
        }
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithTheServersMessage() throws Exception {
        Activity last = run("fleet", "wrong-password");
        assertTrue(last.getClass().getName(), last instanceof LoginActivity);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlockedUserGetsTheBlockDialogWithTheServersMessage() throws Exception {
        Activity last = run("blocked", "block123");
        assertTrue(last.getClass().getName(), last instanceof LoginActivity);
        List<String> texts = new ArrayList<>();
        // answered holds every dialog clicked during the run, so the blocked dialog's text is
        // searched in all of them.
        for (Dialog dialog : answered) collect(dialog.getWindow().getDecorView(), texts);
        assertTrue(String.valueOf(texts), texts.contains("This account is blocked by the administrator."));
        assertTrue("the dialog's button closes the login", last.isFinishing());
    }

    @Test
    public void aWrongOtpShowsTheServersMessage() throws Exception {
        Activity otp = run("dispatch", "otp123");
        assertTrue(otp.getClass().getName(), otp instanceof OtpActivity);
        ((EditText) otp.findViewById(R.id.otpInput)).setText("1111");
        otp.findViewById(R.id.verifyButton).performClick();
        // The loop stops once a toast beyond the count messages() last recorded appears, or after
        // 10 s. The main looper is idled on each pass because the server's answer comes on another
        // thread and is posted back to it.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.shownToastCount() == toasts
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("The OTP does not match, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** Goes from Activation as far as the inputs lead, and returns the last screen reached. */
    private Activity run(String user, String password) throws Exception {
        Activity activation = Robolectric.buildActivity(Activation.class).setup().get();
        show(activation);
        Activity login = next(activation);
        // No screen was started from Activation within 10 s: the run ends there and returns
        // Activation itself.
        if (login == null) return activation;
        ((EditText) login.findViewById(R.id.edUsername)).setText(user);
        ((EditText) login.findViewById(R.id.edPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        Activity main = next(login);
        // When login starts nothing (a wrong password, a blocked user), the login screen is the
        // last one reached.
        return main == null ? login : main;
    }

    /**
     * Waits for the screen to start another one (the server answers on OkHttp's threads), answering its dialogs;
     * then creates and shows that one, and returns it (null when the screen started none).
     */
    private Activity next(Activity from) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            intent = Shadows.shadowOf(from).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // answered keeps each dialog already clicked, so a dialog still showing after its
            // click is not clicked again on the next pass.
            if (dialog != null && dialog.isShowing() && !answered.contains(dialog)) answer(dialog);
            if (intent == null) Thread.sleep(20);
        }
        // Messages are printed even when no screen was started, so a refused login still prints
        // the server's toast.
        messages();
        if (intent == null) return null;
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        // After setup the new screen's own requests may still be in flight; 100 passes of 20 ms
        // give them about 2 s before its texts are printed.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        show(next);
        return next;
    }

    private void show(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": "
                + (texts.isEmpty() ? "(nothing visible)" : String.join(" | ", texts)));
        messages();
    }

    private void messages() {
        // toasts holds the count already printed. Only the latest toast is printed, so two toasts
        // between calls print as one.
        if (ShadowToast.shownToastCount() > toasts) System.out.println("   message: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
    }

    private void answer(Dialog dialog) {
        answered.add(dialog);
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        if (!texts.isEmpty()) System.out.println("   dialog: " + String.join(" | ", texts));
        // Only an AlertDialog has a positive button to click; any other dialog is printed and left
        // showing.
        if (dialog instanceof AlertDialog) ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            // A filled password field prints as asterisks; an empty one prints its hint like any
            // other field.
            boolean secret = view instanceof EditText && text.getText().length() > 0
                    && (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            if (secret) shown = "********";
            if (shown != null && shown.toString().trim().length() > 0) texts.add(shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
