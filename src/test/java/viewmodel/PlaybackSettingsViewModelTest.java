/*
 * Checks that PlaybackSettingsViewModel reads settings from the server and saves them there, so
 * that a later read returns the saved values. Setup clears the FlitrackPrefs and RetrofitClient
 * singletons, sets the started server's URL as the base URL, and saves a login detail. fetch
 * builds a view model, asks for the settings and waits on its result LiveData through await. The
 * test fetches once, saves a changed PlaybackSettingItem, and fetches again.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import api.RetrofitClient;
import app.common.FlitrackPrefs;
import app.data.ApiResult;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.PlaybackSettingItem;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.FlitrackStandIn;

/** The playback settings are read from and saved on the server (getUserCustomization / saveUserCustomization). */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSettingsViewModelTest {

    private FlitrackStandIn server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = FlitrackStandIn.start();
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        // Both singletons are cleared before FlitrackPrefs.get and setBaseUrl, so this setup
        // configures the instance obtained here and not one left from an earlier test.
        FlitrackPrefs.setInstance(null);
        RetrofitClient.INSTANCE.reset();
        FlitrackPrefs prefs = FlitrackPrefs.get(app);
        prefs.setBaseUrl(server.baseUrl());
        LoginDetail login = new LoginDetail();
        // The user id "7" is the only login field this setup fills in.
        login.setUserId("7");
        prefs.saveLoginDetail(login);
    }

    @After
    public void stopTheStandIn() {
        server.close();
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // LiveData hands an existing value to a new observer at once. The observer is never
        // removed, and each later emission overwrites the reference.
        live.observeForever(value::set);
        long end = System.currentTimeMillis() + 20_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            // Idling the main looper delivers values posted from background threads; the loop
            // stops at the first non-null value or after 20 seconds.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer from the view model", value.get());
        return value.get();
    }

    private static JsonObject fetch() throws InterruptedException {
        // A new model for each fetch means await cannot return a result left from an earlier
        // request.
        PlaybackSettingsViewModel model = new PlaybackSettingsViewModel();
        model.fetchSettings();
        ApiResult<JsonObject> result = await(model.getSettingsResult());
        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        return ((ApiResult.Success<JsonObject>) result).getData();
    }

    @Test
    public void aChangedSettingIsSavedAndReadBack() throws Exception {
        JsonObject settings = fetch();
        // These are the server's initial values; the stoppage of 30 and show_route false saved
        // below both differ from them, so the second fetch proves the save reached the server.
        assertEquals(10, settings.get("stoppage").getAsInt());
        assertTrue(settings.get("show_route").getAsBoolean());

        PlaybackSettingsViewModel model = new PlaybackSettingsViewModel();
        // Called with the fetched JSON before the item is set; only the result of the no-argument
        // saveSettings below is awaited.
        model.saveSettings(settings.toString());
        PlaybackSettingItem item = new PlaybackSettingItem();
        item.setShowStoppage(true);
        item.setStoppage(30);
        item.setApplySpeed(true);
        item.setSpeed(80);
        item.setSpeedType(0);
        item.setShowRoute(false);
        // setValue runs on the main thread, which is the thread Robolectric runs the test on.
        model.getSettingItem().setValue(item);
        model.saveSettings();
        ApiResult<JsonObject> saved = await(model.getSaveResult());
        assertTrue(String.valueOf(saved), saved instanceof ApiResult.Success);

        JsonObject again = fetch();
        assertEquals(30, again.get("stoppage").getAsInt());
        assertEquals(80, again.get("speed").getAsInt());
        assertEquals(0, again.get("speed_type").getAsInt());
        assertTrue(again.get("apply_speed").getAsBoolean());
        assertFalse(again.get("show_route").getAsBoolean());
    }
}
