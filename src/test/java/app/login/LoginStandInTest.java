/*
 * Drives LoginViewModel's login and activation against a server started for each test, and asserts
 * both the ApiResult the view model publishes and what ends up in FlitrackPrefs. Other tests share
 * the static helpers. pointTheAppAt clears the prefs instance and resets the Retrofit client, then
 * aims both at the server. await pumps the main looper until a LiveData holds a value. stop
 * cancels calls before closing the server. Because the prefs and client are static singletons,
 * pointTheAppAt must run before any view model call, and stop must run after.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import api.ApiResponse;
import api.RetrofitClient;
import app.common.FlitrackPrefs;
import app.common.MapSettings;
import app.data.ApiResult;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.LoginDetail;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.FlitrackStandIn;

/** Activation and login through the app's own view model and Retrofit client, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginStandInTest {

    private FlitrackStandIn server;
    private VTSApplication app;
    private FlitrackPrefs prefs;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        app = (VTSApplication) RuntimeEnvironment.getApplication();
        prefs = pointTheAppAt(server);
    }

    /** A fresh FlitrackPrefs and Retrofit client, with the stand-in as the app's server and directions service. */
    public static FlitrackPrefs pointTheAppAt(FlitrackStandIn server) {
        // Clearing the saved instance means get() below does not return the prefs an earlier test
        // set up.
        FlitrackPrefs.setInstance(null);
        // Resetting the Retrofit client means the calls that follow start from the base URL set
        // below.
        RetrofitClient.INSTANCE.reset();
        FlitrackPrefs prefs = FlitrackPrefs.get(RuntimeEnvironment.getApplication());
        prefs.setBaseUrl(server.baseUrl());
        // Directions calls also go to the test server.
        prefs.setDirectionsBaseUrl(server.baseUrl());
        return prefs;
    }

    @After
    public void stopTheStandIn() throws InterruptedException {
        stop(server);
    }

    /** Stops the stand-in once the calls under way are cancelled and answered, so that none answers in the next test. */
    public static void stop(FlitrackStandIn server) throws InterruptedException {
        // Cancelling before closing leaves no call waiting on a closed server, and settle then
        // runs whatever those calls posted to the main looper.
        RetrofitClient.INSTANCE.cancelAll();
        server.close();
        settle();
    }

    /** Lets the screens take the server's answers (they come on OkHttp's threads). */
    public static void settle() throws InterruptedException {
        // This makes ten rounds of idling the main looper, each followed by a 20 ms sleep, so
        // background threads get about 200 ms to post their answers; anything slower is not waited
        // for.
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs the stand-in's user fleet in, through the app's own view model. */
    public static void logIn() throws InterruptedException {
        // The answer is awaited only so the prefs hold the logged-in user before the caller goes
        // on; whether the login succeeded is not checked here.
        LoginViewModel login = new LoginViewModel();
        login.login("fleet", "fleet123", new MapSettings(RuntimeEnvironment.getApplication()), false);
        await(login.getLoginResult());
    }

    /** Waits for the view model's answer: Retrofit answers on OkHttp's threads, the view model on the main looper. */
    public static <T> T await(LiveData<T> live) throws InterruptedException {
        // observeForever needs no lifecycle owner, and the value is filled when idle() dispatches
        // the answer the view model posted.
        AtomicReference<T> value = new AtomicReference<>();
        live.observeForever(value::set);
        // Polls every 10 ms for up to 20 seconds. A timeout and an answer that never came look the
        // same, and both fail the assertNotNull below.
        long end = System.currentTimeMillis() + 20_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the view model", value.get());
        return value.get();
    }

    @Test
    public void theRightPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.login("fleet", "fleet123", new MapSettings(app), false);
        ApiResult<Pair<ApiResponse<ArrayList<LoginDetail>>, String>> result = await(login.getLoginResult());

        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        Pair<ApiResponse<ArrayList<LoginDetail>>, String> answer =
                ((ApiResult.Success<Pair<ApiResponse<ArrayList<LoginDetail>>, String>>) result).getData();
        // The pair's second value is the status text; the first is the server response, whose
        // first detail carries the user id.
        assertEquals("SUCCESS", answer.getSecond());
        assertEquals("7", answer.getFirst().getData().get(0).getUserId());
        // Login also writes the user id and name into the prefs; ActivitiesStartTest's setup reads
        // the id back after logIn.
        assertEquals("7", prefs.getUserId());
        assertEquals("fleet", prefs.getUserName());

        // A fresh view model is used, so the Success still held by the first one's LiveData cannot
        // satisfy await.
        LoginViewModel wrong = new LoginViewModel();
        wrong.login("fleet", "not-the-password", new MapSettings(app), false);
        ApiResult<Pair<ApiResponse<ArrayList<LoginDetail>>, String>> refused = await(wrong.getLoginResult());

        assertTrue(String.valueOf(refused), refused instanceof ApiResult.Failure);
        assertEquals("Invalid user name or password", ((ApiResult.Failure<?>) refused).getMessage());
    }

    @Test
    public void activationSavesTheStandInAsTheServerAndAWrongKeyIsRefused() throws Exception {
        LoginViewModel activation = new LoginViewModel();
        activation.performActivation(server.activationKey());
        ApiResult<JsonObject> result = await(activation.getActivationResult());

        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        // Activation writes the key, the server name and the base URL into the prefs; the base URL
        // must equal the one pointTheAppAt set.
        assertEquals(server.activationKey(), prefs.getActivationKey());
        assertEquals("Flitrack stand-in", prefs.getServerName());
        assertEquals(server.baseUrl(), prefs.getBaseUrl());

        LoginViewModel wrong = new LoginViewModel();
        wrong.performActivation("NO-SUCH-KEY");
        ApiResult<JsonObject> refused = await(wrong.getActivationResult());

        assertTrue(String.valueOf(refused), refused instanceof ApiResult.Failure);
        // A refused key is reported through the exception's message, which includes the key; the
        // login refusal above is read from getMessage instead.
        assertEquals("Invalid activation key: NO-SUCH-KEY", ((ApiResult.Failure<?>) refused).getException().getMessage());
    }
}
