/*
 * Shows a fleet status dashboard with seven counts: total, running, stop, idle, inactive, no data
 * and alerts. The counts are fetched from the API service and drawn into bound text views, and
 * tapping a tile opens a filtered detail list or an alert report. onViewCreated styles the tiles
 * and attaches click and swipe listeners, then applyPermissions removes those the configured
 * screen ids do not allow. onResume and onRefresh both call loadDashboard, whose asynchronous
 * callback stores the counts in the string fields through the static accessors and then copies
 * them to the views. onClick decides whether a tile has anything to show by reading the displayed
 * text, not the fields.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import app.ui.binding.StatusDashboardBinding;

import com.google.gson.JsonObject;

import api.DashboardResponse;

import kotlin.jvm.internal.Intrinsics;
import app.common.AppConfig;
import androidx.core.content.res.ResourcesCompat;
import app.ui.BaseBindingFragment;

/**
 * Serves as both the click listener for every tile and the swipe-refresh listener, so each tile is
 * told apart only by its view id in onClick's switch.
 */
public final class DashboardFragment extends BaseBindingFragment<StatusDashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Counts are kept as the strings the server sends and shown as they are; each starts at "0",
     * so tiles show zero until the first successful response.
     */
    private String running;
    private String stop;
    private String inactive;
    private String idle;
    private String noData;
    private String total;
    private String alerts;
    /**
     * Stays true until the first response of any status arrives; onResume reads it to choose which
     * request arguments to send.
     */
    private boolean firstLoad;

    public DashboardFragment() {
        super(DashboardInflater.INSTANCE);
        running = "0";
        stop = "0";
        inactive = "0";
        idle = "0";
        noData = "0";
        total = "0";
        alerts = "0";
        firstLoad = true;
    }

    /**
     * These static accessors take the fragment explicitly; the anonymous Callback in loadDashboard
     * uses them, passing DashboardFragment.this, to read and write the private fields.
     */
    public static final String getAlerts(DashboardFragment receiver) {
        return receiver.alerts;
    }

    public static final String getIdle(DashboardFragment receiver) {
        return receiver.idle;
    }

    public static final String getInactive(DashboardFragment receiver) {
        return receiver.inactive;
    }

    public static final String getNoData(DashboardFragment receiver) {
        return receiver.noData;
    }

    public static final String getRunning(DashboardFragment receiver) {
        return receiver.running;
    }

    public static final String getStop(DashboardFragment receiver) {
        return receiver.stop;
    }

    public static final String getTotal(DashboardFragment receiver) {
        return receiver.total;
    }

    public static final void setAlerts(DashboardFragment receiver, String value) {
        receiver.alerts = value;
    }

    /**
     * firstLoad has a setter but no getter; onResume reads the field directly.
     */
    public static final void setFirstLoad(DashboardFragment receiver, boolean value) {
        receiver.firstLoad = value;
    }

    public static final void setIdle(DashboardFragment receiver, String value) {
        receiver.idle = value;
    }

    public static final void setInactive(DashboardFragment receiver, String value) {
        receiver.inactive = value;
    }

    public static final void setNoData(DashboardFragment receiver, String value) {
        receiver.noData = value;
    }

    public static final void setRunning(DashboardFragment receiver, String value) {
        receiver.running = value;
    }

    public static final void setStop(DashboardFragment receiver, String value) {
        receiver.stop = value;
    }

    public static final void setTotal(DashboardFragment receiver, String value) {
        receiver.total = value;
    }

    /**
     * Shows the progress bar, then enqueues one asynchronous getDashboardData request for the
     * helper's user id with the given filter arguments. The method returns before any result
     * arrives, and the callback hides the bar and fills the tiles. The action name and the null
     * and false arguments are the same on every call.
     */
    private final void loadDashboard(String deviceType, String processId, String sMenu, int startIndex, String searchKey) {
        this.getBinding().pbDashboard.setVisibility(View.VISIBLE);

        try {
            Call<DashboardResponse> dashboardData = this.getApiService()
                    .getDashboardData("getDashboardData", this.getHelper().getUserId(), null, false, deviceType, processId,
                            sMenu, startIndex, searchKey);

            // Retrofit on Android delivers onResponse or onFailure later on the main thread, which
            // is why the callbacks can update the binding directly.
            dashboardData.enqueue(new Callback<DashboardResponse>() {

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Cleared on any HTTP response, even an error status or a missing body, so the
                    // next onResume sends the all-null request instead of the "Open" one. The
                    // helper's sub-action is reset at the same moment.
                    setFirstLoad(DashboardFragment.this, false);
                    DashboardFragment.this.getHelper().setSubAction("");
                    DashboardFragment.this.getBinding().pbDashboard.setVisibility(View.INVISIBLE);
                    Log.e("getDashboardData", "" + response.body());

                    try {
                        String it;
                        DashboardResponse body = response.body();
                        // A null body, such as Retrofit returns for a non-2xx response, and any
                        // status other than "SUCCESS" both end in the same server-error alert.
                        if (body != null) {
                            if (Intrinsics.areEqual(body.getStatus(),
                                    "SUCCESS")) {
                                ArrayList<JsonObject> list = body.getData();
                                if (list != null) {
                                    DashboardFragment receiver = DashboardFragment.this;
                                    // Only the first element is read. An empty or null list skips
                                    // parsing, but the tiles are still redrawn below from the
                                    // stored values, so they keep the previous counts or the "0"
                                    // defaults.
                                    if (list.size() > 0) {
                                        Object first = list.get(0);
                                        Intrinsics.checkNotNullExpressionValue(first, "it[0]");
                                        JsonObject item = (JsonObject) first;
                                        // A missing key makes get return null and getAsString
                                        // throw, and the outer catch swallows that. Keys read
                                        // before the gap keep their new values, but none of the
                                        // text views below is updated. For example, if "IDLE" is
                                        // absent, the running, stop and inactive fields change
                                        // while every tile keeps its old text.
                                        it = item.get("RUNNING").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"RUNNING\"].asString");
                                        setRunning(receiver, it);
                                        it = item.get("STOP").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"STOP\"].asString");
                                        setStop(receiver, it);
                                        it = item.get("INACTIVE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"INACTIVE\"].asString");
                                        setInactive(receiver, it);
                                        it = item.get("IDLE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"IDLE\"].asString");
                                        setIdle(receiver, it);
                                        it = item.get("NODATA").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"NODATA\"].asString");
                                        setNoData(receiver, it);
                                        it = item.get("TOTAL").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"TOTAL\"].asString");
                                        setTotal(receiver, it);
                                        it = item.get("ALERTS").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(it, "`object`[\"ALERTS\"].asString");
                                        setAlerts(receiver, it);
                                    }
                                }

                                // Views are written from the fields, not from item, which is why a
                                // success with no data repaints the last known counts.
                                DashboardFragment.this.getBinding().tvTotal
                                        .setText(getTotal(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvRunning
                                        .setText(getRunning(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvStop
                                        .setText(getStop(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvIdle
                                        .setText(getIdle(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvInactive
                                        .setText(getInactive(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvNoData
                                        .setText(getNoData(DashboardFragment.this));
                                DashboardFragment.this.getBinding().tvAlert
                                        .setText(getAlerts(DashboardFragment.this));
                                // Returning here skips the server-error alert that follows for
                                // non-success responses.
                                return;
                            }

                            it = DashboardFragment.this
                                    .getString(R.string.oops_something_wrong_server);
                            DashboardFragment.this.showAlert(it);
                        } else {
                            it = DashboardFragment.this
                                    .getString(R.string.oops_something_wrong_server);
                            DashboardFragment.this.showAlert(it);
                        }
                    } catch (Exception e) {
                        // Errors while parsing or writing views are only printed. The progress bar
                        // is already hidden and no alert is shown.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    // This check runs before the binding is touched, so a failure that arrives
                    // after the fragment is detached is dropped silently.
                    if (!isAdded()) {
                        return;
                    }
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    DashboardFragment.this.getBinding().pbDashboard.setVisibility(View.INVISIBLE);
                    // stringPlus with a null message yields the text "null" instead of throwing.
                    Log.e("getDashboardData", Intrinsics
                            .stringPlus(t.getMessage(), ""));
                    String message = DashboardFragment.this
                            .getString(R.string.oops_something_wrong_server);
                    DashboardFragment.this.showAlert(message);
                }
            });
        } catch (Exception e) {
            // Only a failure while building or enqueueing the call lands here, and in that case
            // the progress bar stays visible.
            e.printStackTrace();
        }

    }

    /**
     * Fills the view with a rounded rectangle in the alert colour. setCornerRadius takes pixels,
     * so the 8 px radius looks smaller on denser screens.
     */
    private final void applyAlertBackground(View target) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8.0F);
        bg.setColor(ContextCompat.getColor(this.requireContext(), R.color.cAlert));
        target.setBackground(bg);
    }

    /**
     * Shape 1 is GradientDrawable.OVAL, so with a solid fill each count sits on a coloured oval; a
     * new drawable is made per call, so views never share one.
     */
    private final void setOvalBackground(View target, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(1);
        bg.setColor(color);
        target.setBackground(bg);
    }

    // detaches the click handlers the user has no rights for
    public final void applyPermissions() {
        // Each check tests whether a value is in the configured screen id list. The first check
        // covers all six status tiles together and the second covers only the alert tile. This
        // method only removes listeners, so it must run after onViewCreated attaches them; a
        // removed tile then does nothing on tap.
        if (!AppConfig.INSTANCE.getScreenIds().contains("1243")) {
            this.getBinding().vgStop.setOnClickListener(null);
            this.getBinding().vgNoData.setOnClickListener(null);
            this.getBinding().vgRunning.setOnClickListener(null);
            this.getBinding().vgIdle.setOnClickListener(null);
            this.getBinding().vgTotal.setOnClickListener(null);
            this.getBinding().vgInactive.setOnClickListener(null);
        }

        if (!AppConfig.INSTANCE.getScreenIds().contains("1212")) {
            this.getBinding().vgAlert.setOnClickListener(null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the counts reload on every return to this
        // screen.
        if (this.isConnected()) {
            if (this.firstLoad) {
                // The first request sends "Open", the helper's dashboard screen id, "Overview" and
                // the pending sub-action. Later resumes send start index 0 with every filter null.
                this.loadDashboard("Open", this.getHelper().getDashboardScreenId(), "Overview", 0, this.getHelper().getSubAction());
            } else {
                loadDashboard(null, null, null, 0, null);
            }
        } else {
            this.showNoInternet();
        }

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // A new detail fragment and a cleared sub-action are made for every click, even when the
        // tile only shows a snackbar or the id matches no case.
        Fragment fragment = new DashboardDetailFragment();
        this.getHelper().setSubAction("");
        String message;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.vgAlert:
                boolean startFound = false;
                // Only the alert count is trimmed before comparing; the other tiles compare their
                // raw text.
                CharSequence text = this.getBinding().tvAlert.getText().toString();
                int end = text.length() - 1;
                int start = 0;

                // trims surrounding whitespace from the alert count
                while (start <= end) {
                    int index;
                    if (!startFound) {
                        index = start;
                    } else {
                        index = end;
                    }

                    // Characters at or below 32, which are space and control codes, count as
                    // blank. Tracing " 5 ": start moves from 0 to 1 and sets startFound, then end
                    // steps from 2 to 1 and stops on '5', giving "5". Text that is all blank
                    // pushes start past end and yields an empty string.
                    boolean isSpace = Intrinsics.compare(text.charAt(index), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                        } else {
                            ++start;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }

                        --end;
                    }
                }

                String trimmed = text.subSequence(start, end + 1).toString();

                // Only an exact "0" is turned away with a message. Anything else, including an
                // empty count, opens the report when connected. A duration of -1 is
                // Snackbar.LENGTH_SHORT.
                if (Intrinsics.areEqual(trimmed, "0")) {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .show();
                } else if (this.isConnected()) {
                    this.getHelper().setSubAction("");
                    // Alerts open a separate activity, and the detail fragment created above is
                    // not used.
                    this.startActivity(new Intent(this.getActivity(), AlertReport.class));
                } else {
                    this.showNoInternet();
                }
                break;
            case R.id.vgIdle:
                // Navigates only when the displayed idle count is neither empty nor exactly "0";
                // the running, inactive and stop tiles follow the same rule.
                if (!Intrinsics.areEqual(this.getBinding().tvIdle.getText().toString(), "") && !Intrinsics
                        .areEqual(this.getBinding().tvIdle.getText().toString(),
                                "0")) {
                    // commit() only schedules the transaction, so the arguments set just after are
                    // in place when the detail fragment is created. The arguments carry the
                    // dashboard flag and a status string naming the tapped tile.
                    this.getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "IDLE");
                    fragment.setArguments(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .show();
                }
                break;
            case R.id.vgInactive:
                if (!Intrinsics.areEqual(this.getBinding().tvInactive.getText().toString(), "") && !Intrinsics
                        .areEqual(this.getBinding().tvInactive.getText().toString(),
                                "0")) {
                    this.getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("12").commit();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "INACTIVE");
                    fragment.setArguments(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .show();
                }
                break;
            // The no-data tile never navigates; it always shows the no_data message, whatever its
            // count.
            case R.id.vgNoData:
                message = this.getString(R.string.no_data);
                Snackbar
                        .make(v, (CharSequence) message, -1)
                        .show();
                break;
            case R.id.vgRunning:
                if (!Intrinsics.areEqual(this.getBinding().tvRunning.getText().toString(), "") && !Intrinsics
                        .areEqual(this.getBinding().tvRunning.getText().toString(),
                                "0")) {
                    this.getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "RUNNING");
                    fragment.setArguments(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .show();
                }
                break;
            case R.id.vgStop:
                if (!Intrinsics.areEqual(this.getBinding().tvStop.getText().toString(), "") && !Intrinsics
                        .areEqual(this.getBinding().tvStop.getText().toString(),
                                "0")) {
                    this.getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("14").commit();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "STOP");
                    fragment.setArguments(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .show();
                }
                break;
            // Total navigates without checking its count or connectivity and passes status
            // "TOTAL".
            case R.id.vgTotal: {
                this.getParentFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack("11").commit();
                bundle = new Bundle();
                bundle.putString("status", "TOTAL");
                bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                fragment.setArguments(bundle);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(false);
        this.setToolbarSubtitle(this.getString(R.string.DASHBOARD));
        this.getBinding().swipeLayout
                .setColorSchemeColors(
                        ResourcesCompat.getColor(this.getResources(), R.color.mapBlue, null),
                        ResourcesCompat.getColor(this.getResources(), R.color.mapGreen, null),
                        ResourcesCompat.getColor(this.getResources(), R.color.mapYellow, null)
                );
        // All seven tile listeners are attached before applyPermissions runs, so it can detach the
        // ones that are not allowed. Running it first would leave every tile active.
        this.getBinding().swipeLayout.setOnRefreshListener(this);
        this.getBinding().vgStop.setOnClickListener(this);
        this.getBinding().vgNoData.setOnClickListener(this);
        this.getBinding().vgRunning.setOnClickListener(this);
        this.getBinding().vgIdle.setOnClickListener(this);
        this.getBinding().vgTotal.setOnClickListener(this);
        this.getBinding().vgInactive.setOnClickListener(this);
        this.getBinding().vgAlert.setOnClickListener(this);
        this.applyPermissions();
        // Each status count gets an oval in its own colour; the alert tile gets a rounded
        // rectangle on the whole layout instead of on its text view.
        TextView textView = this.getBinding().tvRunning;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvRunning");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cMoving));
        textView = this.getBinding().tvStop;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStop");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cStop));
        textView = this.getBinding().tvIdle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvIdle");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cIdle));
        textView = this.getBinding().tvInactive;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvInactive");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cInActive));
        textView = this.getBinding().tvNoData;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvNoData");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cNoData));
        textView = this.getBinding().tvTotal;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTotal");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.requireContext(), R.color.cTotal));
        LinearLayout alertView = this.getBinding().vgAlert;
        Intrinsics.checkNotNullExpressionValue(alertView, "binding.vgAlert");
        this.applyAlertBackground((View) alertView);
    }

    @Override
    public void onRefresh() {
        if (this.isConnected()) {
            // A pull sends "Reset" instead of "Open", with the same screen id, "Overview" menu and
            // sub-action, whether or not the first load has completed.
            this.loadDashboard("Reset", this.getHelper().getDashboardScreenId(), "Overview", 0, this.getHelper().getSubAction());
        } else {
            this.showNoInternet();
        }

        // The swipe spinner stops right after the request is enqueued, before any response;
        // pbDashboard shows the load while it is in progress.
        this.getBinding().swipeLayout.setRefreshing(false);
    }
}
