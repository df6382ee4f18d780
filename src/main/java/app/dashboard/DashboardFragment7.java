/*
 * Shows a fleet dashboard with vehicle counts by status (running, stop, idle, inactive, no data),
 * a total and an alert count, and lets the user open a filtered vehicle list or the alert report
 * from them. fetchDashboardData hides the count texts and starts a loading animation, then asks
 * the API for the counts. On success the callback stores them in the string fields and
 * renderCounts draws them. loadData is the single entry point, called on resume with "Open" and on
 * swipe-to-refresh with "Reset". onClick reads the same stored counts to decide whether a panel
 * may open anything.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

import api.DashboardResponse;

import app.ui.binding.EasySecureDashboardBinding;

import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.common.PermissionHelper;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.BaseBindingFragment;

/**
 * Acts as its own refresh and click listener, so onRefresh and onClick serve every wired view; the
 * binding type comes from the base class through the inflater handed to it in the constructor.
 */
public final class DashboardFragment7 extends BaseBindingFragment<EasySecureDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Counts are kept as the strings the server sends, and start as "0". That way renderCounts and
     * hasData have valid values even before any response has arrived.
     */
    private String stopCount = "0";
    private String runningCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    private String alertCount = "0";
    /**
     * Decides which arguments loadData sends. It turns false in onResponse whatever the body
     * holds, but onFailure leaves it alone, so a failed first request is retried with the
     * first-load arguments.
     */
    private boolean firstLoad = true;

    public DashboardFragment7() {
        super(DashboardFragment7Inflater.INSTANCE);
    }

    /**
     * Hiding the count texts here means they only reappear through renderCounts. After a failure,
     * a null body or a non-SUCCESS status they stay hidden until a later request succeeds.
     */
    private final void fetchDashboardData(final String action, final String userId, final String section, final int position, final String companyId) {
        Animation loadAnimation = AnimationUtils.loadAnimation(requireContext(), com.taltator.flyinggps.vts.R.anim.dashboard_loading);
        getBinding().mainPanel.setAnimation(loadAnimation);
        loadAnimation.start();
        getBinding().runningPanel.tvText.setVisibility(View.INVISIBLE);
        getBinding().noDataPanel.tvText.setVisibility(View.INVISIBLE);
        getBinding().idlePanel.tvText.setVisibility(View.INVISIBLE);
        getBinding().inactivePanel.tvText.setVisibility(View.INVISIBLE);
        getBinding().stopPanel.tvText.setVisibility(View.INVISIBLE);
        getBinding().totalText.setVisibility(View.INVISIBLE);
        getBinding().alertCountText.setVisibility(View.INVISIBLE);
        try {
            // Retrofit on Android delivers these callbacks on the main thread, which is what lets
            // both of them touch views directly.
            getApiService().getDashboardData("getDashboardData", getHelper().getUserId(), null, false, action, userId, section, position, companyId).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    // Clears the stored sub-action once any response arrives, so the next
                    // first-load request sends an empty company argument.
                    getHelper().setSubAction("");
                    DashboardFragment7.this.firstLoad = false;
                    DashboardFragment7.this.getBinding().mainPanel.clearAnimation();
                    Log.e("getDashboardData", "" + response.body());
                    try {
                        DashboardResponse body = response.body();
                        if (body == null) {
                            DashboardFragment7.this.showToast(DashboardFragment7.this.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                            return;
                        }
                        String status = body.getStatus();
                        if ("SUCCESS".equals(status)) {
                            // Only the first element of data is read. Missing keys or non-string
                            // values throw inside the try and end in the "error" toast.
                            ArrayList<JsonObject> items = body.getData();
                            if (items != null) {
                                // XOR with true is a negation, so an empty list skips the
                                // assignments. renderCounts then shows the previous values, or "0"
                                // everywhere on the first load.
                                if (true ^ items.isEmpty()) {
                                    JsonObject counts = items.get(0);
                                    String running = counts.get("RUNNING").getAsString();
                                    DashboardFragment7.this.runningCount = running;
                                    String stop = counts.get("STOP").getAsString();
                                    DashboardFragment7.this.stopCount = stop;
                                    String inactive = counts.get("INACTIVE").getAsString();
                                    DashboardFragment7.this.inactiveCount = inactive;
                                    String idle = counts.get("IDLE").getAsString();
                                    DashboardFragment7.this.idleCount = idle;
                                    String noData = counts.get("NODATA").getAsString();
                                    DashboardFragment7.this.noDataCount = noData;
                                    String total = counts.get("TOTAL").getAsString();
                                    DashboardFragment7.this.totalCount = total;
                                    String alerts = counts.get("ALERTS").getAsString();
                                    DashboardFragment7.this.alertCount = alerts;
                                }
                            }
                            DashboardFragment7.this.renderCounts();
                            return;
                        }
                        DashboardFragment7 dashboardFragment = DashboardFragment7.this;
                        dashboardFragment.showToast(dashboardFragment.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        DashboardFragment7.this.showToast("error");
                    }
                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable th) {
                    // A failure can arrive after the fragment has been detached, when getBinding
                    // and getString would not be usable, so it is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    DashboardFragment7.this.getBinding().mainPanel.clearAnimation();
                    Log.e("getDashboardData", th.getMessage() + "");
                    DashboardFragment7 dashboardFragment = DashboardFragment7.this;
                    dashboardFragment.showToast(dashboardFragment.getString(com.taltator.flyinggps.vts.R.string.oops_something_wrong_server));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows a "no data" snackbar only when the count is exactly the string "0".
     * Any other string, including an empty one, counts as having data.
     */
    private final boolean hasData(String count) {
        if ("0".equals(count)) {
            MapSettings.Companion companion = MapSettings.Companion;
            ConstraintLayout constraintLayout = getBinding().mainPanel;
            String message = getString(com.taltator.flyinggps.vts.R.string.nodata_available);
            companion.showSnackbar(constraintLayout, message);
            return false;
        }
        return true;
    }

    /**
     * Called only from the SUCCESS branch of fetchDashboardData, after the fields have been
     * updated.
     */
    private final void renderCounts() {
        getBinding().runningPanel.tvText.setVisibility(View.VISIBLE);
        getBinding().noDataPanel.tvText.setVisibility(View.VISIBLE);
        getBinding().idlePanel.tvText.setVisibility(View.VISIBLE);
        getBinding().inactivePanel.tvText.setVisibility(View.VISIBLE);
        getBinding().stopPanel.tvText.setVisibility(View.VISIBLE);
        getBinding().totalText.setVisibility(View.VISIBLE);
        getBinding().alertCountText.setVisibility(View.VISIBLE);
        // The total must parse as an int. A non-numeric value throws NumberFormatException, which
        // lands in onResponse's catch and its "error" toast. By then the texts have already been
        // made visible but still show their old values.
        getHelper().setVehicleRightsCount(Integer.parseInt(this.totalCount));
        TextView textView = getBinding().totalText;
        String total = this.totalCount;
        String totalLabel = getString(com.taltator.flyinggps.vts.R.string.total);
        setCountText(textView, total, totalLabel);
        TextView textView2 = getBinding().runningPanel.tvText;
        String running = this.runningCount;
        String runningLabel = getString(com.taltator.flyinggps.vts.R.string.running);
        setCountText(textView2, running, runningLabel);
        TextView textView3 = getBinding().inactivePanel.tvText;
        String inactive = this.inactiveCount;
        String inactiveLabel = getString(com.taltator.flyinggps.vts.R.string.inactive);
        setCountText(textView3, inactive, inactiveLabel);
        TextView textView4 = getBinding().idlePanel.tvText;
        String idle = this.idleCount;
        String idleLabel = getString(com.taltator.flyinggps.vts.R.string.idle);
        setCountText(textView4, idle, idleLabel);
        TextView textView5 = getBinding().stopPanel.tvText;
        String stop = this.stopCount;
        String stopLabel = getString(com.taltator.flyinggps.vts.R.string.stop);
        setCountText(textView5, stop, stopLabel);
        TextView textView6 = getBinding().noDataPanel.tvText;
        String noData = this.noDataCount;
        String noDataLabel = getString(com.taltator.flyinggps.vts.R.string.no_data);
        setCountText(textView6, noData, noDataLabel);
        // The alert text uses the same two-line layout as setCountText but without the enlarged
        // count. For example, "3" and "Alerts" become "3\nAlerts" after trimIndent drops the blank
        // first and last lines and the common indent.
        getBinding().alertCountText.setText(StringsKt.trimIndent("\n            " + this.alertCount + "\n            " + getString(com.taltator.flyinggps.vts.R.string.alerts) + "\n            "));
    }

    // Shows the count on the first line in a larger size, the label below it
    private final void setCountText(TextView textView, String count, String label) {
        // trimIndent turns the template into "count\nlabel". For count "12" and label "Running"
        // the result is "12\nRunning", and the size span then covers indices 0 to 2, which is just
        // "12".
        Spannable spannableString = new SpannableString(StringsKt.trimIndent("\n    " + count + "\n    " + label + "\n    "));
        // The size is 50 pixels. Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
        // at either edge of the span does not take on the larger size.
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, count.length(), 33);
        textView.setText(spannableString);
    }

    /**
     * Without a connection no request is made and the current texts stay as they are. Before the
     * first response it sends the stored screen id, the "Overview" section and the stored
     * sub-action, and afterwards it sends only nulls and 0. The action passed in is used only on
     * that first-load path.
     */
    public final void loadData(String action) {
        try {
            if (isConnected()) {
                if (this.firstLoad) {
                    fetchDashboardData(action, getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
                } else {
                    fetchDashboardData(null, null, null, 0, null);
                }
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupClickListeners() {
        AppConfig appConfig = AppConfig.INSTANCE;
        // The status panels and the total icon become clickable only when the configured screen id
        // list contains this id. Otherwise onClick is never reached for them.
        if (appConfig.getScreenIds().contains("1243")) {
            getBinding().totalIcon.setOnClickListener(this);
            getBinding().runningPanel.getRoot().setOnClickListener(this);
            getBinding().inactivePanel.getRoot().setOnClickListener(this);
            getBinding().idlePanel.getRoot().setOnClickListener(this);
            getBinding().stopPanel.getRoot().setOnClickListener(this);
            getBinding().noDataPanel.getRoot().setOnClickListener(this);
        }
        // The alert icon is wired by its own id check, separately from the status panels.
        if (appConfig.getScreenIds().contains("1212")) {
            getBinding().alertIcon.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, so counts are refreshed after
        // coming back from the vehicle list or the alert report.
        loadData("Open");
    }

    @Override
    public void onClick(View view) {
        String str;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opening the alert report needs a nonzero alert count and the permission
            // PermissionHelper checks. Without the permission it only requests it, and the user
            // must tap again after granting.
            case com.taltator.flyinggps.vts.R.id.iv_alert:
                if (hasData(this.alertCount)) {
                    PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                    if (permissionHelper.hasPermission(requireContext())) {
                        startActivity(new Intent(requireContext(), AlertReport.class));
                        return;
                    } else {
                        FragmentActivity activity = requireActivity();
                        permissionHelper.requestPermission(activity);
                        return;
                    }
                }
                return;
            // The total icon skips the hasData check, so it navigates even when the total is "0".
            case com.taltator.flyinggps.vts.R.id.iv_total:
                str = "TOTAL";
                break;
            case com.taltator.flyinggps.vts.R.id.panel_idle:
                if (hasData(this.idleCount)) {
                    str = "IDLE";
                    break;
                } else {
                    return;
                }
            case com.taltator.flyinggps.vts.R.id.panel_inactive:
                if (hasData(this.inactiveCount)) {
                    str = "INACTIVE";
                    break;
                } else {
                    return;
                }
            case com.taltator.flyinggps.vts.R.id.panel_no_data:
                if (hasData(this.noDataCount)) {
                    str = "NODATA";
                    break;
                } else {
                    return;
                }
            case com.taltator.flyinggps.vts.R.id.panel_running:
                if (hasData(this.runningCount)) {
                    str = "RUNNING";
                    break;
                } else {
                    return;
                }
            case com.taltator.flyinggps.vts.R.id.panel_stop:
                if (hasData(this.stopCount)) {
                    str = "STOP";
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        // The chosen status string is passed under "status" together with the dashboard flag. This
        // lets the vehicle status screen filter by the same keys the API returned counts under.
        bundle.putString("status", str);
        AppConfig appConfig = AppConfig.INSTANCE;
        bundle.putBoolean(appConfig.getFromDashboardKey(), true);
        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, bundle, true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(com.taltator.flyinggps.vts.R.string.DASHBOARD));
        // Assigns the status images at runtime instead of taking them from the layout.
        // setupClickListeners runs here, so the wiring is done once per created view.
        getBinding().stopPanel.ivCircle.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_circle_blue);
        getBinding().noDataPanel.ivCircle.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_circle_nodata);
        getBinding().idlePanel.ivCircle.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_circle_idle);
        getBinding().inactivePanel.ivCircle.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_circle_inactive);
        getBinding().icon5.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_idle);
        getBinding().handInactiveIcon.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_nodata);
        getBinding().handNoDataIcon.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_blue);
        getBinding().handIdleIcon.setImageResource(com.taltator.flyinggps.vts.R.drawable.hand_inactive);
        setupClickListeners();
        getBinding().refreshLayout.setColorSchemeColors(ResourcesCompat.getColor(getResources(), com.taltator.flyinggps.vts.R.color.mapBlue, null), ResourcesCompat.getColor(getResources(), com.taltator.flyinggps.vts.R.color.mapGreen, null), ResourcesCompat.getColor(getResources(), com.taltator.flyinggps.vts.R.color.mapYellow, null));
        getBinding().refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        loadData("Reset");
        // The spinner is stopped right after the request is queued rather than when it completes;
        // during the request the mainPanel animation is the only loading cue.
        getBinding().refreshLayout.setRefreshing(false);
    }
}
