/*
 * Robolectric tests of helpers shared by screens, each starting from login(), which saves a
 * 12-hour login in the Asia/Kolkata time zone with the dd-MM-yyyy date format and rights for one
 * screen. They check screen rights read by id, calendars and range text in the login's zone and
 * formats, the seven-day limit on a report range with its toasts, and the message handleFailure
 * passes to a LoadingView.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.LoginDetail;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.data.ApiResult;
import app.data.LoadingView;
import app.util.DateUtils;
import io.reactivex.disposables.Disposable;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The helpers the screens share: the login's rights, time zone and formats, report ranges, failures and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    /**
     * A login using a 12-hour clock, the Asia/Kolkata time zone and the date format dd-MM-yyyy.
     */
    private static final String LOGIN = "{\"USERID\":\"7\",\"USERNAME\":\"fleet\",\"TIMEFORMAT\":\"12\","
            + "\"TIME_ZONE\":\"Asia/Kolkata\",\"USERRIGHTS\":{\"USERDATEFORMAT\":\"dd-MM-yyyy\"}}";

    private VTSApplication login() {
        VTSApplication app = (VTSApplication) RuntimeEnvironment.getApplication();
        FlitrackPrefs prefs = FlitrackPrefs.get(app);
        prefs.saveLogin(new Gson().fromJson(LOGIN, LoginDetail.class), "secret");
        // Rights are stored for screen 1137 only, allowing view and add/delete but not modify.
        prefs.setRestrictScreenRights("[{\"screen_id\":1137,\"is_view\":true,\"is_add_delete\":true,\"is_modify\":false}]");
        return app;
    }

    @Test
    public void theScreenRightsOfTheLoginAreReadPerScreen() {
        VTSApplication app = login();
        MapSettings settings = new MapSettings(app);
        assertTrue(settings.getScreenRights(1137).isAddDelete());
        assertFalse(settings.getScreenRights(1137).isModify());
        // Screen 1258 has no entry, and its rights report no add/delete.
        assertFalse(settings.getScreenRights(1258).isAddDelete());
    }

    @Test
    public void datesFollowTheTimeZoneAndFormatOfTheLogin() {
        VTSApplication app = login();
        // The calendar comes back in the login's time zone, not the device's.
        Calendar from = MapSettings.Companion.getUserCalendar(app);
        assertEquals(TimeZone.getTimeZone("Asia/Kolkata"), from.getTimeZone());
        // Example: from is 5 March 2024 at 00:00:00 and to is 13:30:00 on the same day, both in
        // Asia/Kolkata.
        from.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        Calendar to = MapSettings.Companion.getUserCalendar(app);
        to.set(2024, Calendar.MARCH, 5, 13, 30, 0);
        assertTrue(MapSettings.Companion.is12HourFormat(app));
        // The 12-hour login shows midnight as 12:00:00 AM and 13:30 as 01:30:00 PM, with dates in
        // dd-MM-yyyy.
        assertEquals("05-03-2024 12:00:00 AM - 05-03-2024 01:30:00 PM",
                MapSettings.Companion.formatDateRange(app, from, to));
        // DateFormatter.format of a Calendar uses a 24-hour clock with the login's date order,
        // whatever the login's time format.
        assertEquals("05-03-2024 13:30:00", DateFormatter.Companion.format(to));
    }

    @Test
    public void aReportRangeMustRunForwardAndLastAWeekAtMost() {
        VTSApplication app = login();
        Calendar from = MapSettings.Companion.getUserCalendar(app);
        Calendar to = (Calendar) from.clone();
        // A range of exactly seven days passes the check.
        to.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(MapSettings.Companion.isWithinSevenDays(from, to, app));
        to.add(Calendar.DAY_OF_MONTH, 1);
        // Eight days fail and show the seven-day toast.
        assertFalse(MapSettings.Companion.isWithinSevenDays(from, to, app));
        assertEquals(app.getString(com.taltator.flyinggps.vts.R.string.date_difference_not_allow_more_then_seven_day),
                ShadowToast.getTextOfLatestToast());
        // Swapping from and to fails with the to-before-from toast instead.
        assertFalse(MapSettings.Companion.isWithinSevenDays(to, from, app));
        assertEquals(app.getString(com.taltator.flyinggps.vts.R.string.to_date_must_be_grater_then_from_date),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestEndsTheLoaderWithItsReason() {
        AtomicReference<String> shown = new AtomicReference<>();
        // A stub that keeps only the message passed to showError.
        LoadingView view = new LoadingView() {
            @Override public void addDisposable(Disposable disposable) { }
            @Override public void hideProgress() { }
            @Override public void showError(String message) { shown.set(message); }
            @Override public void dismissProgress() { }
        };
        // A failure's exception message is passed on unchanged to showError.
        DateUtils.handleFailure(new ApiResult.Failure<>(new IllegalStateException("Invalid vehicle")), view);
        assertEquals("Invalid vehicle", shown.get());
        // An unreachable server gets the screen's generic server message (an empty text).
        DateUtils.handleFailure(new ApiResult.Failure<>(new IOException("refused")), view);
        assertEquals("", shown.get());
    }
}
