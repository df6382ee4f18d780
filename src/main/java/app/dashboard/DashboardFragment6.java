/*
 * Fetches per-status vehicle counts from the server and shows them as tappable dashboard tiles
 * that open a status-filtered vehicle list or the alert report. onResume and pull-to-refresh both
 * call loadDashboard. It hides the count views and enqueues a request. Its callback copies the
 * first data row's counts into the string fields through the static setters, then calls bindCounts
 * to show them. onClick reads those same fields to decide whether a tile has anything to open.
 * hideRestrictedActions runs after onViewCreated attaches the click listeners and removes any that
 * the configured screen ids don't allow.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import app.ui.binding.DashboardSigvtsngtBinding;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click and refresh listener. It keeps the last received counts as strings
 * so they can be shown and compared to "0" without parsing.
 */
public final class DashboardFragment6 extends BaseBindingFragment<DashboardSigvtsngtBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each count starts as "0", so a tile tapped before any response arrives shows the no-data
     * snackbar instead of navigating.
     */
    private String stopCount = "0";
    private String runningCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    private String alertCount = "0";
    /**
     * Chooses the request parameters in onResume. It is cleared on the first response that reaches
     * onResponse, whatever its status, but not in onFailure, so a failed first call is repeated as
     * an "Open" request on the next resume.
     */
    private boolean firstLoad = true;

    /**
     * Hands the base class a function that inflates this screen's binding.
     */
    public DashboardFragment6() {
        super(Inflater.INSTANCE);
    }

    /**
     * Static entry point used by the anonymous Callback in loadDashboard to redraw the counts once
     * new values are stored.
     */
    public static final void onDataLoaded(DashboardFragment6 dashboard) {
        dashboard.bindCounts();
    }

    /**
     * The static setters below give the anonymous Callback a direct way to write each private
     * field of the enclosing fragment.
     */
    public static final void setFirstLoad(DashboardFragment6 dashboard, boolean firstLoad) {
        dashboard.firstLoad = firstLoad;
    }

    public static final void setAlertCount(DashboardFragment6 dashboard, String alertCount) {
        dashboard.alertCount = alertCount;
    }

    public static final void setIdleCount(DashboardFragment6 dashboard, String idleCount) {
        dashboard.idleCount = idleCount;
    }

    public static final void setInactiveCount(DashboardFragment6 dashboard, String inactiveCount) {
        dashboard.inactiveCount = inactiveCount;
    }

    public static final void setNoDataCount(DashboardFragment6 dashboard, String noDataCount) {
        dashboard.noDataCount = noDataCount;
    }

    public static final void setRunningCount(DashboardFragment6 dashboard, String runningCount) {
        dashboard.runningCount = runningCount;
    }

    public static final void setStopCount(DashboardFragment6 dashboard, String stopCount) {
        dashboard.stopCount = stopCount;
    }

    public static final void setTotalCount(DashboardFragment6 dashboard, String totalCount) {
        dashboard.totalCount = totalCount;
    }

    /**
     * The action, fleet, type, page index and user id are forwarded unchanged as request
     * arguments; onResume may pass null for all four object arguments.
     */
    private final void loadDashboard(String action, String fleet, String type, int pageIndex, String userId) {
        // The count views stay hidden until bindCounts makes them visible again, so stale numbers
        // are not shown during a reload.
        getBinding().txtTotal.setVisibility(View.INVISIBLE);
        getBinding().txtRunning.setVisibility(View.INVISIBLE);
        getBinding().txtIdle.setVisibility(View.INVISIBLE);
        getBinding().txtInactive.setVisibility(View.INVISIBLE);
        getBinding().txtNodata.setVisibility(View.INVISIBLE);
        getBinding().txtStop.setVisibility(View.INVISIBLE);
        getBinding().txtDasAlert.setVisibility(View.INVISIBLE);
        getBinding().lblAlert.setVisibility(View.INVISIBLE);
        setProgressVisible(true);
        try {
            // The request is asynchronous; enqueue delivers onResponse or onFailure later, and the
            // try only catches errors thrown while building or enqueuing the call.
            Call<DashboardResponse> call2 = getApiService().getDashboardData("getDashboardData", getHelper().getUserId(), null, false, action, fleet, type, pageIndex, userId);
            call2.enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    // The response can arrive after the fragment is detached; getString, the
                    // binding and the helper are touched only while it is added.
                    if (!isAdded()) {
                        return;
                    }
                    // The sub-action is cleared after each response, so later refreshes send an
                    // empty sub-action unless it is set again elsewhere.
                    getHelper().setSubAction("");
                    DashboardFragment6.setFirstLoad(DashboardFragment6.this, false);
                    Log.e("getDashboardData", "" + response.body());
                    try {
                        BaseBindingFragment target;
                        DashboardResponse body = response.body();
                        if (body != null) {
                            // Only a body whose status equals "SUCCESS" updates the counts; any
                            // other status or a null body shows the server-error toast.
                            if ("SUCCESS".equals(body.getStatus())) {
                                setProgressVisible(false);
                                ArrayList<JsonObject> it = body.getData();
                                if (it != null) {
                                    DashboardFragment6 dashboard = DashboardFragment6.this;
                                    // Only the first object of the data list is read. Each of the
                                    // seven keys must be present, otherwise get returns null and
                                    // getAsString throws into the catch below, which shows
                                    // "error". With an empty or null list the previous counts are
                                    // redrawn unchanged.
                                    if (it.size() > 0) {
                                        JsonObject jsonObject = it.get(0);
                                        String asString = jsonObject.get("RUNNING").getAsString();
                                        DashboardFragment6.setRunningCount(dashboard, asString);
                                        String asString2 = jsonObject.get("STOP").getAsString();
                                        DashboardFragment6.setStopCount(dashboard, asString2);
                                        String asString3 = jsonObject.get("INACTIVE").getAsString();
                                        DashboardFragment6.setInactiveCount(dashboard, asString3);
                                        String asString4 = jsonObject.get("IDLE").getAsString();
                                        DashboardFragment6.setIdleCount(dashboard, asString4);
                                        String asString5 = jsonObject.get("NODATA").getAsString();
                                        DashboardFragment6.setNoDataCount(dashboard, asString5);
                                        String asString6 = jsonObject.get("TOTAL").getAsString();
                                        DashboardFragment6.setTotalCount(dashboard, asString6);
                                        String asString7 = jsonObject.get("ALERTS").getAsString();
                                        DashboardFragment6.setAlertCount(dashboard, asString7);
                                    }
                                }
                                // Returns early because the progress indicator was already hidden
                                // at the top of the success branch.
                                DashboardFragment6.onDataLoaded(DashboardFragment6.this);
                                return;
                            } else {
                                DashboardFragment6 dashboard2 = DashboardFragment6.this;
                                showToast(dashboard2.getString(R.string.oops_something_wrong_server));
                                target = DashboardFragment6.this;
                            }
                        } else {
                            DashboardFragment6 dashboard3 = DashboardFragment6.this;
                            showToast(dashboard3.getString(R.string.oops_something_wrong_server));
                            target = DashboardFragment6.this;
                        }
                        // Both non-success branches set target to this fragment, so this line
                        // hides the progress indicator once for either case.
                        target.setProgressVisible(false);
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                        setProgressVisible(false);
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // Logs before the isAdded check, so failures are recorded even after the
                    // fragment has left the screen.
                    Log.e("getDashboardData", t.getMessage() + "");
                    if (!isAdded()) {
                        return;
                    }
                    DashboardFragment6 dashboard = DashboardFragment6.this;
                    dashboard.showToast(dashboard.getString(R.string.oops_something_wrong_server));
                    setProgressVisible(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any text other than exactly "0" counts as having data, including an empty string. For "0" a
     * snackbar is shown on the given view and the caller stops.
     */
    private final boolean hasData(View view, String text) {
        if (!"0".equals(text)) {
            return true;
        }
        MapSettings.Companion compn = MapSettings.Companion;
        String string = getString(R.string.nodata_available);
        compn.showSnackbar(view, string);
        return false;
    }

    /**
     * Shows the views hidden by loadDashboard and writes each count followed by a space and its
     * localized label. For example, runningCount "12" gives "12 " plus the running string. The
     * alert count is written without a label.
     */
    private final void bindCounts() {
        getBinding().txtTotal.setVisibility(View.VISIBLE);
        getBinding().txtRunning.setVisibility(View.VISIBLE);
        getBinding().txtIdle.setVisibility(View.VISIBLE);
        getBinding().txtInactive.setVisibility(View.VISIBLE);
        getBinding().txtNodata.setVisibility(View.VISIBLE);
        getBinding().txtStop.setVisibility(View.VISIBLE);
        getBinding().txtDasAlert.setVisibility(View.VISIBLE);
        getBinding().lblAlert.setVisibility(View.VISIBLE);
        // Stores the total as an int in the helper. Integer.parseInt throws for a non-numeric
        // value such as "", which ends bindCounts before any text is set.
        getHelper().setVehicleRightsCount(Integer.parseInt(totalCount));
        getBinding().txtTotal.setText(totalCount + ' ' + getString(R.string.total));
        getBinding().txtRunning.setText(runningCount + ' ' + getString(R.string.running));
        getBinding().txtIdle.setText(idleCount + ' ' + getString(R.string.idle));
        getBinding().txtInactive.setText(inactiveCount + ' ' + getString(R.string.inactive));
        getBinding().txtNodata.setText(noDataCount + ' ' + getString(R.string.no_data));
        getBinding().txtStop.setText(stopCount + ' ' + getString(R.string.stop));
        getBinding().txtDasAlert.setText(alertCount);
    }

    /**
     * Must run after the listeners are attached in onViewCreated, since it only removes them.
     * Status tiles and the alert image are controlled by separate screen ids in the configured
     * list.
     */
    public final void hideRestrictedActions() {
        if (!AppConfig.INSTANCE.getScreenIds().contains("1243")) {
            getBinding().rlTotal.setOnClickListener(null);
            getBinding().rlRunning.setOnClickListener(null);
            getBinding().rlIdle.setOnClickListener(null);
            getBinding().rlInactive.setOnClickListener(null);
            getBinding().rlNodata.setOnClickListener(null);
            getBinding().rlStop.setOnClickListener(null);
        }
        // Only the alert image loses its listener; txtDasAlert has no listener set here, though
        // onClick accepts its id.
        if (!AppConfig.INSTANCE.getScreenIds().contains("1212")) {
            getBinding().imgAlert.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isConnected()) {
                // The first load sends "Open" with the dashboard screen id, "Overview" and the
                // stored sub-action. Later resumes send nulls for those arguments.
                if (this.firstLoad) {
                    loadDashboard("Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
                    return;
                }
                loadDashboard(null, null, null, 0, null);
                return;
            }
            // Nothing is requested while offline, so the previously bound counts stay on screen.
            showNoInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A function object for the binding's static inflate method, with the three arguments the base
     * class passes: inflater, parent and attach flag.
     */
    private static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE = new Inflater();

        Inflater() {
            // The arity 3 and the name and signature string identify the referenced inflate
            // method.
            super(3, DashboardSigvtsngtBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayDashboardSigvtsngtBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Casts the untyped arguments; a null third argument would fail when the Boolean is
            // unboxed.
            return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
        }

        public final DashboardSigvtsngtBinding inflate(LayoutInflater p0, ViewGroup p1, boolean attachToParent) {
            return DashboardSigvtsngtBinding.inflate(p0, p1, attachToParent);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Every navigation carries the from-dashboard flag; status tiles also add a "status" value
        // below.
        bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
        String string = "";
        switch (v.getId()) {
            case R.id.imgAlert:
            case R.id.txtDasAlert:
                RelativeLayout relativeLayout = getBinding().imgAlert;
                // The alert check uses the displayed alert text, not alertCount, so it reflects
                // what bindCounts last wrote.
                CharSequence charSequence1 = getBinding().txtDasAlert.getText().toString();
                // trim leading and trailing whitespace / control characters
                int startIndex = 0;
                // Scans inward from both ends over characters at or below the space character. For
                // " 7 ", startIndex becomes 1 and endIndex 1, giving "7". For an empty text the
                // loop never runs and subSequence(0, 0) is empty.
                int endIndex = charSequence1.length() - 1;
                boolean startFound = false;
                while (startIndex <= endIndex) {
                    // The same test is applied to the front character until a kept one is found,
                    // then to the back character.
                    boolean match = charSequence1.charAt(!startFound ? startIndex : endIndex) <= ' ';
                    if (!startFound) {
                        if (!match) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else if (!match) {
                        break;
                    } else {
                        endIndex--;
                    }
                }
                if (hasData(relativeLayout, charSequence1.subSequence(startIndex, endIndex + 1).toString())) {
                    PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                    // The alert report opens only when the permission is granted; otherwise the
                    // permission is requested and the report is not opened in this tap.
                    if (permissionHelper.hasPermission(requireContext())) {
                        startActivity(new Intent(requireContext(), AlertReport.class));
                        return;
                    }
                    FragmentActivity activity = requireActivity();
                    permissionHelper.requestPermission(activity);
                    return;
                }
                return;
            // The total tile skips the hasData check, so it navigates even when the total is "0".
            case R.id.rl_Total:
                string = "TOTAL";
                break;
            case R.id.rl_idle:
                TextView textView = getBinding().txtIdle;
                // Each status tile compares its stored count with "0" and shows the snackbar on
                // its own text view when empty.
                if (!hasData(textView, idleCount)) {
                    return;
                }
                string = "IDLE";
                break;
            case R.id.rl_inactive:
                TextView textView2 = getBinding().txtInactive;
                if (!hasData(textView2, inactiveCount)) {
                    return;
                }
                string = "INACTIVE";
                break;
            case R.id.rl_nodata:
                TextView textView3 = getBinding().txtNodata;
                if (!hasData(textView3, noDataCount)) {
                    return;
                }
                string = "NODATA";
                break;
            case R.id.rl_running:
                TextView textView4 = getBinding().txtRunning;
                if (!hasData(textView4, runningCount)) {
                    return;
                }
                string = "RUNNING";
                break;
            case R.id.rl_stop:
                TextView textView5 = getBinding().txtStop;
                if (!hasData(textView5, stopCount)) {
                    return;
                }
                string = "STOP";
                break;
            default:
                return;
        }
        // The status key is one of TOTAL, IDLE, INACTIVE, NODATA, RUNNING or STOP, matching the
        // keys read from the response.
        bundle.putString("status", string);
        // Navigation goes through the shared MainActivity instance rather than this fragment's
        // host.
        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, bundle, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().rlTotal.setOnClickListener(this);
        getBinding().rlRunning.setOnClickListener(this);
        getBinding().rlIdle.setOnClickListener(this);
        getBinding().rlInactive.setOnClickListener(this);
        getBinding().rlNodata.setOnClickListener(this);
        getBinding().rlStop.setOnClickListener(this);
        getBinding().imgAlert.setOnClickListener(this);
        // Sets the colours of the refresh spinner from three colour resources.
        getBinding().refreshLayout.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.mapBlue, null), ResourcesCompat.getColor(getResources(), R.color.mapGreen, null), ResourcesCompat.getColor(getResources(), R.color.mapYellow, null));
        getBinding().refreshLayout.setOnRefreshListener(this);
        hideRestrictedActions();
    }

    /**
     * Pull-to-refresh sends "Reset" with the same screen id, type and sub-action that the first
     * load uses.
     */
    @Override
    public void onRefresh() {
        try {
            if (isConnected()) {
                loadDashboard("Reset", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner is stopped at once, before the enqueued request finishes, because loading
        // progress is shown through setProgressVisible.
        getBinding().refreshLayout.setRefreshing(false);
    }
}
