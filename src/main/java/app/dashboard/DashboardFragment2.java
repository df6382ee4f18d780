/*
 * Shows a dashboard of status counts fetched from a remote service and lets the user drill into
 * one status. onResume and onRefresh call loadDashboard, which enqueues an asynchronous request.
 * Its callback copies the first data row into seven string counters and draws them with
 * updateCounters. onClick reads those same counters to choose between opening
 * DashboardDetailFragment with a status filter, opening the alert report activity, or showing a
 * "no data" snackbar. onViewCreated must run before any click, because it creates the filterArgs
 * bundle that openStatusList fills.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import app.common.AppConfig;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;
import app.ui.binding.AmbicaDashboardBinding;

import api.DashboardResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public final class DashboardFragment2 extends BaseBindingFragment<AmbicaDashboardBinding> implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * One bundle is created per view and reused for every detail navigation, so each tap
     * overwrites the "status" key rather than starting from an empty bundle.
     */
    private Bundle filterArgs;

    /**
     * Counts are kept as the strings the server returns. They start at "0", so a tap before any
     * response fails hasValue and shows the snackbar instead of navigating.
     */
    private String totalCount = "0";
    private String movingCount = "0";
    private String stopCount = "0";
    private String idleCount = "0";
    private String inactiveCount = "0";
    private String noDataCount = "0";
    private String alertsCount = "0";

    /** True until the first dashboard response arrives; selects the "Open" request on resume. */
    private boolean firstLoad = true;

    public DashboardFragment2() {
        super(DashboardBindingInflater.INSTANCE);
    }

    /**
     * Shows the progress bar and enqueues the request, then returns at once. The counters change
     * only later, in the callback. The first four request arguments are fixed, and the five
     * parameters are passed through unchanged. Both callers pass 0 for appVersion.
     */
    private void loadDashboard(
            @Nullable String action,
            @Nullable String userId,
            @Nullable String screenName,
            int appVersion,
            @Nullable String languageId
    ) {
        getBinding().progressBar.setVisibility(View.VISIBLE);

        try {
            getApiService().getDashboardData(
                            "getDashboardData",
                            getHelper().getUserId(),
                            null,
                            false,
                            action,
                            userId,
                            screenName,
                            appVersion,
                            languageId
                    )
                    .enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DashboardResponse> call,
                                @NonNull Response<DashboardResponse> response) {
                            // Runs for any HTTP response, including a null body or a non-success
                            // status. After the first response, onResume therefore sends the
                            // all-null request and no longer the "Open" one.
                            getHelper().setSubAction("");
                            DashboardFragment2.this.firstLoad = false;
                            getBinding().progressBar.setVisibility(View.INVISIBLE);
                            Log.e("getDashboardData", "" + response.body());

                            try {
                                DashboardResponse body = response.body();
                                // areEqual tolerates a null status. Only the exact text "SUCCESS"
                                // updates the screen; anything else shows the server-error toast.
                                if (body != null && Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                    ArrayList<JsonObject> dataList = body.getData();
                                    // A null or empty list keeps the previous counters but still
                                    // redraws them. A missing key makes Gson's get return null,
                                    // and the resulting exception is caught below. For example, if
                                    // "IDLE" is absent, the running, stop and inactive counts are
                                    // already stored, but updateCounters is skipped and the screen
                                    // keeps its old text.
                                    if (dataList != null && dataList.size() > 0) {
                                        JsonObject object = dataList.get(0);
                                        movingCount = object.get("RUNNING").getAsString();
                                        stopCount = object.get("STOP").getAsString();
                                        inactiveCount = object.get("INACTIVE").getAsString();
                                        idleCount = object.get("IDLE").getAsString();
                                        noDataCount = object.get("NODATA").getAsString();
                                        totalCount = object.get("TOTAL").getAsString();
                                        alertsCount = object.get("ALERTS").getAsString();
                                    }
                                    updateCounters();
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                            // Returns early when the fragment is no longer attached, since
                            // getString needs an attached fragment.
                            if (!isAdded()) {
                                return;
                            }
                            Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                            getBinding().progressBar.setVisibility(View.INVISIBLE);
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comparison is textual. "12" gives true, while null, "" and "0" give false; "00" would
     * give true.
     */
    private boolean hasValue(@Nullable String count) {
        return count != null && !Intrinsics.areEqual(count, "") && !Intrinsics.areEqual(count, "0");
    }

    /**
     * Stores the status filter and the from-dashboard flag in the shared bundle, then replaces
     * frame_container. Adding the transaction to the back stack lets Back return to this
     * dashboard.
     */
    private void openStatusList(String status) {
        Fragment fragment = new DashboardDetailFragment();
        getHelper().setSubAction("");
        filterArgs.putString("status", status);
        filterArgs.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
        fragment.setArguments(filterArgs);
        getParentFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void updateCounters() {
        getBinding().tvTotal.setText(totalCount);
        getBinding().tvRunning.setText(movingCount);
        getBinding().tvStop.setText(stopCount);
        getBinding().tvIdle.setText(idleCount);
        getBinding().tvInActive.setText(inactiveCount);
        getBinding().tvNoData.setText(noDataCount);
        getBinding().tvAlert.setText(alertsCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // firstLoad picks the request. The first resume sends "Open" with the dashboard screen id,
        // "Overview" and the stored sub-action. Later resumes send all nulls.
        if (isConnected()) {
            if (firstLoad) {
                loadDashboard("Open",
                        getHelper().getDashboardScreenId(),
                        "Overview",
                        0,
                        getHelper().getSubAction());
            } else {
                loadDashboard(null, null, null, 0, null);
            }
        } else {
            showNoInternet();
        }
    }

    @Override
    public void onClick(View v) {
        // Any tap needs a connection, whatever view was clicked.
        if (!isConnected()) {
            showNoInternet();
            return;
        }
        int id = v.getId();
        if (id == R.id.vg_moving) {
            if (hasValue(movingCount)) {
                openStatusList("RUNNING");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_stop) {
            if (hasValue(stopCount)) {
                openStatusList("STOP");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_in_active) {
            if (hasValue(inactiveCount)) {
                openStatusList("INACTIVE");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_idle) {
            if (hasValue(idleCount)) {
                openStatusList("IDLE");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_no_data) {
            if (hasValue(noDataCount)) {
                openStatusList("NODATA");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_total) {
            if (hasValue(totalCount)) {
                openStatusList("TOTAL");
            } else {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
            }
        } else if (id == R.id.vg_alert) {
            // This test is looser than hasValue. Only the exact text "0" blocks the tap, so an
            // empty alerts count still opens AlertReport.
            if (alertsCount != null && Intrinsics.areEqual(alertsCount, "0")) {
                MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                return;
            }
            // Checks connectivity again right before starting the activity.
            if (isConnected()) {
                Intent intent = new Intent(requireActivity(), AlertReport.class);
                startActivity(intent);
            } else {
                showNoInternet();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        // Must be assigned before openStatusList can run, since that method writes into this
        // bundle without a null check.
        filterArgs = new Bundle();
        setToolbarSubtitle(getString(R.string.DASHBOARD));

        // All seven tiles share one listener, and onClick tells them apart by view id.
        getBinding().vgTotal.setOnClickListener(this);
        getBinding().vgMoving.setOnClickListener(this);
        getBinding().vgIdle.setOnClickListener(this);
        getBinding().vgStop.setOnClickListener(this);
        getBinding().vgInActive.setOnClickListener(this);
        getBinding().vgNoData.setOnClickListener(this);
        getBinding().vgAlert.setOnClickListener(this);
        getBinding().swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        if (isConnected()) {
            // A pull-to-refresh sends "Reset" instead of "Open", with the same screen id, screen
            // name and sub-action.
            loadDashboard("Reset",
                    getHelper().getDashboardScreenId(),
                    "Overview",
                    0,
                    getHelper().getSubAction());
        } else {
            showNoInternet();
        }
        // Runs right after the request is enqueued, not when the response arrives. The swipe
        // spinner stops at once, and the progress bar shown by loadDashboard remains the loading
        // indicator.
        getBinding().swipeRefresh.setRefreshing(false);
    }
}
