/*
 * Fetches per-status counts (running, stop, idle, inactive, no data) and an alert count from a
 * remote API, shows them, and sends taps on to a status list or the alert report. onResume and
 * pull-to-refresh both call loadDashboard. It hides the count views and enqueues an asynchronous
 * request. On a SUCCESS reply it copies the first data row into the six string fields, and
 * displayCounts then shows them again. Those fields are the shared state: the circle menu reads
 * them, and the alert button reads the shown alert text, through validateCount, which blocks
 * navigation when a count is "0". Screen-id checks in applyPermissions and in the menu listener
 * decide which taps do anything.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DashboardResponse;

import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.common.PermissionHelper;
import app.ui.BaseBindingFragment;
import app.ui.binding.TracknsyncDashboardBinding;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flitrack.vts.widgets.circleMenu.CircleMenuView;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the pull-to-refresh listener and the click listener for the alert image. The view
 * binding comes from the inflater handed to the base class.
 */
public final class DashboardFragment9
        extends BaseBindingFragment<TracknsyncDashboardBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Counts are kept as the text the server sends, not as numbers, so only the exact string "0"
     * counts as empty in validateCount.
     */
    private String stopCount, runningCount, inactiveCount, idleCount, noDataCount, alertsCount;
    /**
     * Stays true until the first onResponse arrives, whether that reply succeeds or not. onFailure
     * leaves it set, so the next onResume sends the "Open" request again.
     */
    private boolean firstload = true;

    public DashboardFragment9() {
        super(DashboardFragment9Inflater.INSTANCE);
        // Starting every count at "0" means menu taps show the no-data snackbar until a load fills
        // the fields, and a reply with an empty data list still displays zeros.
        this.stopCount = "0";
        this.runningCount = "0";
        this.inactiveCount = "0";
        this.idleCount = "0";
        this.noDataCount = "0";
        this.alertsCount = "0";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setToolbarSubtitle(getString(R.string.DASHBOARD));

        // The listener is set before applyPermissions runs, so that call can still clear it.
        getBinding().imgAlert.setOnClickListener(this);

        getBinding().swipeRefresh.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.mapBlue, null),
                ResourcesCompat.getColor(getResources(), R.color.mapGreen, null),
                ResourcesCompat.getColor(getResources(), R.color.mapYellow, null)
        );
        // A swipe gesture leads to onRefresh, which reloads with the "Reset" action.
        getBinding().swipeRefresh.setOnRefreshListener(this);

        // Must come after the alert listener is registered above. Run earlier, the removal would
        // be overridden by that registration.
        applyPermissions();
        setupCircleMenu();
    }

    /**
     * The parameters go straight into the request after the fixed method name, the user id, a null
     * and false. onResume passes either the "Open" set or all nulls, and onRefresh passes the
     * "Reset" set. Results arrive only through the callback, which updates fields and views.
     */
    private final void loadDashboard(String action, String userName, String type, int days, String date) {
        setProgressVisible(true);

        // The counts stay hidden until a SUCCESS reply reaches displayCounts. After an error reply
        // or a failed call they remain invisible.
        getBinding().txtRunningCount.setVisibility(View.INVISIBLE);
        getBinding().txtIdleCount.setVisibility(View.INVISIBLE);
        getBinding().txtInactiveCount.setVisibility(View.INVISIBLE);
        getBinding().txtNoDataCount.setVisibility(View.INVISIBLE);
        getBinding().txtStopCount.setVisibility(View.INVISIBLE);
        getBinding().txtAlertCount.setVisibility(View.INVISIBLE);
        getBinding().alertLayout.setVisibility(View.INVISIBLE);

        try {
            Call<DashboardResponse> call = getApiService().getDashboardData(
                    "getDashboardData",
                    getHelper().getUserId(),
                    null,
                    false,
                    action,
                    userName,
                    type,
                    days,
                    date
            );

            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks back on the main thread, so views can be touched directly.
            call.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");

                    // Any HTTP response, even an error one, clears the sub action and ends the
                    // first-load state before the body is examined.
                    getHelper().setSubAction("");
                    firstload = false;

                    Log.e("getDashboardData", "" + response.body());
                    setProgressVisible(false);

                    String message;

                    try {
                        DashboardResponse body = response.body();
                        if (body != null) {
                            if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {

                                ArrayList<JsonObject> listObject = body.getData();
                                if (listObject != null) {
                                    DashboardFragment9 dashboard = DashboardFragment9.this;
                                    // A null or empty list skips the update, and displayCounts
                                    // then shows whatever values the fields already held.
                                    if (listObject.size() > 0) {
                                        JsonObject object = listObject.get(0);
                                        Intrinsics.checkNotNullExpressionValue(object, "it[0]");

                                        // Gson's get returns null for a missing key, so a row
                                        // lacking any of these six keys throws here. The catch
                                        // below shows a toast. Counts copied before the missing
                                        // key keep their new values, while the views stay hidden.
                                        String runningCount = object.get("RUNNING").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(runningCount, "`object`[\"RUNNING\"].asString");
                                        dashboard.runningCount = runningCount;

                                        String stopCount = object.get("STOP").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(stopCount, "`object`[\"STOP\"].asString");
                                        dashboard.stopCount = stopCount;

                                        String inactiveCount = object.get("INACTIVE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(inactiveCount, "`object`[\"INACTIVE\"].asString");
                                        dashboard.inactiveCount = inactiveCount;

                                        String idleCount = object.get("IDLE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(idleCount, "`object`[\"IDLE\"].asString");
                                        dashboard.idleCount = idleCount;

                                        String noDataCount = object.get("NODATA").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(noDataCount, "`object`[\"NODATA\"].asString");
                                        dashboard.noDataCount = noDataCount;

                                        String alertsCount = object.get("ALERTS").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(alertsCount, "`object`[\"ALERTS\"].asString");
                                        dashboard.alertsCount = alertsCount;
                                    }
                                }
                                displayCounts();
                                return;
                            }
                            // The body parsed but its status is not SUCCESS, so the counts are
                            // left hidden and unchanged.
                            DashboardFragment9.this.setProgressVisible(false);
                            message = DashboardFragment9.this.getString(R.string.oops_something_wrong_server);
                            DashboardFragment9.this.showToast(message);
                            return;
                        }
                        // A null body is what Retrofit gives for a non-2xx response. Progress was
                        // already hidden a few lines above.
                        message = DashboardFragment9.this.getString(R.string.oops_something_wrong_server);
                        DashboardFragment9.this.showToast(message);

                    } catch (Exception e) {
                        DashboardFragment9.this.setProgressVisible(false);
                        Log.e("dashboard", "msg", e);
                        DashboardFragment9.this.showToast("error");
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // getString needs the fragment to be attached, so a failure that arrives after
                    // it detaches is dropped silently.
                    if (!isAdded()) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    DashboardFragment9.this.setProgressVisible(false);
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    String message = DashboardFragment9.this.getString(R.string.oops_something_wrong_server);
                    DashboardFragment9.this.showToast(message);
                }
            });
        } catch (Exception e2) {
            // Only errors raised while building or enqueuing the call land here. Errors inside the
            // callbacks are handled there.
            e2.printStackTrace();
        }
    }

    /**
     * Returns false and shows a snackbar anchored on the circle menu when the count is exactly
     * "0". Any other text passes, including an empty string.
     */
    private final boolean validateCount(String count) {
        if (Intrinsics.areEqual(count, "0")) {
            MapSettings.Companion utils = MapSettings.Companion;
            CircleMenuView circleMenuView = getBinding().circleMenu;
            Intrinsics.checkNotNullExpressionValue(circleMenuView, "binding.circleMenu");
            String string = getString(R.string.nodata_available);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.nodata_available)");
            utils.showSnackbar(circleMenuView, string);
            return false;
        }
        return true;
    }

    private final void setupCircleMenu() {
        getBinding().circleMenu.setEventListener(new CircleMenuView.OnItemClickListener() {
            @Override
            public void onItemClick(CircleMenuView view, int index) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Menu taps do nothing unless screen id "1243" is allowed, the same code
                // applyPermissions checks for the count views.
                if (!AppConfig.INSTANCE.getScreenIds().contains("1243")) {
                    return;
                }

                Bundle bundle = new Bundle();
                String str;

                // The index picks the status: 0 running, 1 stop, 2 idle, 3 inactive, 4 no data,
                // and any other index returns without navigating. For example, index 2 with
                // idleCount "5" passes validation and sends status "IDLE", while idleCount "0"
                // shows the snackbar instead.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    DashboardFragment9 dashboard = DashboardFragment9.this;
                                    if (!dashboard.validateCount(dashboard.noDataCount)) {
                                        return;
                                    }
                                    str = "NODATA";
                                } else {
                                    return;
                                }
                            } else {
                                DashboardFragment9 dashboard = DashboardFragment9.this;
                                if (!dashboard.validateCount(dashboard.inactiveCount)) {
                                    return;
                                }
                                str = "INACTIVE";
                            }
                        } else {
                            DashboardFragment9 dashboard = DashboardFragment9.this;
                            if (!dashboard.validateCount(dashboard.idleCount)) {
                                return;
                            }
                            str = "IDLE";
                        }
                    } else {
                        DashboardFragment9 dashboard = DashboardFragment9.this;
                        if (!dashboard.validateCount(dashboard.stopCount)) {
                            return;
                        }
                        str = "STOP";
                    }
                } else {
                    DashboardFragment9 dashboard = DashboardFragment9.this;
                    if (!dashboard.validateCount(dashboard.runningCount)) {
                        return;
                    }
                    str = "RUNNING";
                }
                // The target screen receives the chosen status under "status", plus true under
                // AppConfig's from-dashboard key.
                bundle.putString("status", str);
                AppConfig appConfig = AppConfig.INSTANCE;
                bundle.putBoolean(appConfig.getFromDashboardKey(), true);

                MainActivity.Companion.getInstance()
                        .navigateTo(Constants.VEHICLE_STATUS, bundle, true);
            }
        });
    }

    /**
     * Reveals the six count views and the alert layout that loadDashboard hid, then writes the
     * stored strings. The alert count is set as plain text, while the status counts go through
     * setCountText.
     */
    private final void displayCounts() {
        getBinding().txtRunningCount.setVisibility(View.VISIBLE);
        getBinding().txtIdleCount.setVisibility(View.VISIBLE);
        getBinding().txtInactiveCount.setVisibility(View.VISIBLE);
        getBinding().txtNoDataCount.setVisibility(View.VISIBLE);
        getBinding().txtStopCount.setVisibility(View.VISIBLE);
        getBinding().txtAlertCount.setVisibility(View.VISIBLE);
        getBinding().alertLayout.setVisibility(View.VISIBLE);

        getBinding().txtAlertCount.setText(alertsCount);
        setCountText(getBinding().txtRunningCount, runningCount);
        setCountText(getBinding().txtInactiveCount, inactiveCount);
        setCountText(getBinding().txtIdleCount, idleCount);
        setCountText(getBinding().txtStopCount, stopCount);
        setCountText(getBinding().txtNoDataCount, noDataCount);
    }

    private final void setCountText(TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The size span covers the whole text, from 0 to its length. AbsoluteSizeSpan built
        // without the dip flag treats 36 as pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(36), 0, text.length(), 33);
        Intrinsics.checkNotNull(textView);
        textView.setText(spannableString);
    }

    // Removes click actions for features missing from the allowed codes
    public final void applyPermissions() {
        AppConfig appConfig = AppConfig.INSTANCE;
        // The two codes are checked separately, so the alert image can keep its action while the
        // count views lose theirs, or the reverse.
        if (!appConfig.getScreenIds().contains("1243")) {
            getBinding().txtRunningCount.setOnClickListener(null);
            getBinding().txtIdleCount.setOnClickListener(null);
            getBinding().txtInactiveCount.setOnClickListener(null);
            getBinding().txtNoDataCount.setOnClickListener(null);
            getBinding().txtStopCount.setOnClickListener(null);
        }
        if (!appConfig.getScreenIds().contains("1212")) {
            getBinding().imgAlert.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads on every resume, not only the first. Until a response arrives it sends
            // "Open" with the screen id, "Overview", 0 and the stored sub action. After that it
            // sends only nulls and 0.
            if (isConnected()) {
                if (firstload) {
                    loadDashboard("Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
                } else {
                    loadDashboard(null, null, null, 0, null);
                }
            } else showNoInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        int id = v.getId();

        // The alert count is read back from the text view, not from the alertsCount field.
        if (id == R.id.imgAlert || id == R.id.txtDasAlert) {
            String text = getBinding().txtAlertCount.getText().toString();
            // trim leading and trailing whitespace
            int i = 0;
            // Characters with codes at or below 32 count as whitespace. Trace for " 5 ": i=0 and
            // length=2. The leading space moves i to 1, the '5' switches i2 to 1, the trailing
            // space at index 2 drops length to 1, and the '5' at index 1 breaks the loop. That
            // leaves subSequence(1, 2) = "5".
            int length = text.length() - 1;
            int i2 = 0;
            while (i <= length) {
                boolean z = Intrinsics.compare(text.charAt(i2 == 0 ? i : length), 32) <= 0;
                if (i2 == 0) {
                    if (!z) {
                        i2 = 1;
                    } else {
                        i++;
                    }
                } else if (!z) {
                    break;
                } else {
                    length--;
                }
            }

            // The report opens only for a non-zero count and when PermissionHelper reports the
            // permission as held. Otherwise the permission is requested and no report opens on
            // this tap.
            if (validateCount(text.subSequence(i, length + 1).toString())) {
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                if (permissionHelper.hasPermission(requireContext())) {
                    startActivity(new Intent(requireActivity(), AlertReport.class));
                } else {
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    permissionHelper.requestPermission(activity);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            if (isConnected()) {
                // Sends "Reset" in place of "Open" but reuses the screen id and sub action, so the
                // server gets the same context as the first load.
                loadDashboard("Reset", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
            } else showNoInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the call is enqueued, not when it completes, so the swipe spinner stops
        // at once. Loading is then shown only through setProgressVisible.
        getBinding().swipeRefresh.setRefreshing(false);
    }

}
