/*
 * Robolectric tests of FlitrackPrefs on the real application object: one saves server settings and
 * a login, then checks what resetPreservingSettings keeps and clears; the other stores a login's
 * map list, refreshes the map provider and checks that the map flagged as default is chosen. Both
 * build the login by parsing the same JSON with Gson.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.taltator.flitrack.vts.extra.MapProvider;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.LoginDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app keeps between screens and starts: the activated server, the login and its map. */
@RunWith(RobolectricTestRunner.class)
public class FlitrackPrefsTest {

    /**
     * A login with user 7, 24-hour time, the date format yyyy-MM-dd and two maps, of which only
     * the second (OSM) has default_map set.
     */
    private static final String LOGIN = "{\"USERID\":\"7\",\"USERNAME\":\"fleet\",\"TIMEFORMAT\":\"24\","
            + "\"USERRIGHTS\":{\"USERDATEFORMAT\":\"yyyy-MM-dd\"},"
            + "\"maps\":[{\"map_id\":1,\"map_name\":\"Google\"},{\"map_id\":2,\"map_name\":\"OSM\",\"default_map\":true}]}";

    @Test
    public void loggingOutKeepsTheActivatedServerAndDropsTheLogin() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        FlitrackPrefs prefs = FlitrackPrefs.get(app);
        prefs.saveServerSettings("KEY1", "VTS1", "10.0.0.1", "sender", "http://127.0.0.1:8080/");
        LoginDetail login = new Gson().fromJson(LOGIN, LoginDetail.class);
        prefs.saveLogin(login, "secret");
        prefs.setLoggedIn(true);
        assertEquals("7", prefs.getUserId());
        assertEquals("fleet", prefs.getUserName());
        // With TIMEFORMAT 24 the date-time format is the login's date format followed by HH:mm:ss.
        assertEquals("yyyy-MM-dd HH:mm:ss", prefs.getDateTimeFormat());

        // Everything checked after this line shows what this reset keeps and what it clears.
        prefs.resetPreservingSettings();

        assertEquals("KEY1", prefs.getActivationKey());
        assertEquals("VTS1", prefs.getServerName());
        assertEquals("http://127.0.0.1:8080/", prefs.getBaseUrl());
        // The user id survives the reset, while the user name, password and logged-in flag are
        // cleared.
        assertEquals("7", prefs.getUserId());
        assertEquals("", prefs.getUserName());
        assertEquals("", prefs.getPassword());
        assertFalse(prefs.isLoggedIn());
    }

    @Test
    public void theLoginsDefaultMapChoosesTheMapProvider() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        FlitrackPrefs prefs = FlitrackPrefs.get(app);
        LoginDetail login = new Gson().fromJson(LOGIN, LoginDetail.class);
        // The map list is stored first so that refreshMapProvider and saveLogin have it to choose
        // from.
        prefs.setMapProviderData(new Gson().toJson(login.getMaps()));

        new MapSettings(app).refreshMapProvider();
        prefs.saveLogin(login, "secret");

        // OSM wins because it is the map flagged default_map, even though Google comes first in
        // the list.
        assertEquals(MapProvider.MAP_PROVIDER_OSM, prefs.getSelectedMapProvider());
        // The application's map provider matches the saved choice.
        assertEquals(MapProvider.MAP_PROVIDER_OSM, app.getMapProvider());
    }
}
