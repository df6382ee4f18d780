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

import app.http.ApiCall;
import app.http.ApiCallback;
import app.http.ApiResponse;

import java.util.ArrayList;

import app.ui.binding.StatusDashboardBinding;

import app.json.JsonMap;

import api.DashboardResponse;

import app.collections.Checks;
import app.common.AppConfig;
import app.res.ResourceColors;
import app.ui.BaseBindingFragment;

public final class DashboardFragment extends BaseBindingFragment<StatusDashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private String running;
    private String stop;
    private String inactive;
    private String idle;
    private String noData;
    private String total;
    private String alerts;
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

    private final void loadDashboard(String deviceType, String processId, String sMenu, int startIndex, String searchKey) {
        ((StatusDashboardBinding) this.getBinding()).pbDashboard.setVisibility(View.VISIBLE);

        try {
            ApiCall<DashboardResponse> dashboardData = this.getApiService()
                    .getDashboardData("getDashboardData", this.getHelper().getUserId(), null, false, deviceType, processId,
                            sMenu, startIndex, searchKey);

            dashboardData.enqueue(new ApiCallback<DashboardResponse>() {

                @Override
                public void onResponse(ApiCall<DashboardResponse> call, ApiResponse<DashboardResponse> response) {
                    Checks.checkNotNullParameter(call, "call");
                    Checks.checkNotNullParameter(response, "response");
                    setFirstLoad(DashboardFragment.this, false);
                    DashboardFragment.this.getHelper().setSearchText("");
                    ((StatusDashboardBinding) DashboardFragment.this.getBinding()).pbDashboard.setVisibility(View.INVISIBLE);
                    Log.e("getDashboardData", "" + response.body());

                    try {
                        String it;
                        DashboardResponse body = response.body();
                        if (body != null) {
                            if (Checks.areEqual(body.getStatus(),
                                    "SUCCESS")) {
                                ArrayList<JsonMap> list = body.getData();
                                if (list != null) {
                                    DashboardFragment receiver = DashboardFragment.this;
                                    if (list.size() > 0) {
                                        Object first = list.get(0);
                                        Checks.checkNotNullExpressionValue(first, "it[0]");
                                        JsonMap item = (JsonMap) first;
                                        it = item.get("RUNNING").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"RUNNING\"].asString");
                                        setRunning(receiver, it);
                                        it = item.get("STOP").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"STOP\"].asString");
                                        setStop(receiver, it);
                                        it = item.get("INACTIVE").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"INACTIVE\"].asString");
                                        setInactive(receiver, it);
                                        it = item.get("IDLE").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"IDLE\"].asString");
                                        setIdle(receiver, it);
                                        it = item.get("NODATA").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"NODATA\"].asString");
                                        setNoData(receiver, it);
                                        it = item.get("TOTAL").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"TOTAL\"].asString");
                                        setTotal(receiver, it);
                                        it = item.get("ALERTS").getAsString();
                                        Checks.checkNotNullExpressionValue(it, "`object`[\"ALERTS\"].asString");
                                        setAlerts(receiver, it);
                                    }
                                }

                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvTotal
                                        .setText(getTotal(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvRunning
                                        .setText(getRunning(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvStop
                                        .setText(getStop(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvIdle
                                        .setText(getIdle(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvInactive
                                        .setText(getInactive(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvNoData
                                        .setText(getNoData(DashboardFragment.this));
                                ((StatusDashboardBinding) DashboardFragment.this.getBinding()).tvAlert
                                        .setText(getAlerts(DashboardFragment.this));
                                return;
                            }

                            it = DashboardFragment.this
                                    .getString(R.string.oops_something_wrong_server);
                            DashboardFragment.this.showMessage(it);
                        } else {
                            it = DashboardFragment.this
                                    .getString(R.string.oops_something_wrong_server);
                            DashboardFragment.this.showMessage(it);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(ApiCall<DashboardResponse> call, Throwable t) {
                    Checks.checkNotNullParameter(call, "call");
                    Checks.checkNotNullParameter(t, "t");
                    Log.e("getDashboardData", Checks
                            .stringPlus(t.getMessage(), ""));
                    String message = DashboardFragment.this
                            .getString(R.string.oops_something_wrong_server);
                    DashboardFragment.this.showMessage(message);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final void applyAlertBackground(View target) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(8.0F);
        bg.setColor(ContextCompat.getColor(this.V1(), R.color.cAlert));
        target.setBackground(bg);
    }

    private final void setOvalBackground(View target, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(1);
        bg.setColor(color);
        target.setBackground(bg);
    }

    // detaches the click handlers the user has no rights for
    public final void applyPermissions() {
        if (!AppConfig.INSTANCE.getPermissions().contains("1243")) {
            ((StatusDashboardBinding) this.getBinding()).vgStop.setOnClickListener(null);
            ((StatusDashboardBinding) this.getBinding()).vgNoData.setOnClickListener(null);
            ((StatusDashboardBinding) this.getBinding()).vgRunning.setOnClickListener(null);
            ((StatusDashboardBinding) this.getBinding()).vgIdle.setOnClickListener(null);
            ((StatusDashboardBinding) this.getBinding()).vgDashboard.setOnClickListener(null);
            ((StatusDashboardBinding) this.getBinding()).vgInactive.setOnClickListener(null);
        }

        if (!AppConfig.INSTANCE.getPermissions().contains("1212")) {
            ((StatusDashboardBinding) this.getBinding()).vgAlert.setOnClickListener(null);
        }

    }

    @Override
    public void o1() {
        super.o1();
        if (this.isConnected()) {
            if (this.firstLoad) {
                this.loadDashboard("Open", this.getHelper().getProcessId(), "Overview", 0, this.getHelper().getSearchKey());
            } else {
                loadDashboard(null, null, null, 0, null);
            }
        } else {
            this.clearSession();
        }

    }

    @Override
    public void onClick(View v) {
        Checks.checkNotNullParameter(v, "v");
        Fragment fragment = new DashboardDetailFragment();
        this.getHelper().setSearchText("");
        String message;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.vgAlert:
                boolean startFound = false;
                CharSequence text = ((StatusDashboardBinding) this.getBinding()).tvAlert.getText().toString();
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

                    boolean isSpace = Checks.compare(text.charAt(index), 32) <= 0;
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

                if (Checks.areEqual(trimmed, "0")) {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .P();
                } else if (this.isConnected()) {
                    this.getHelper().setSearchText("");
                    this.startActivity(new Intent(B(), AlertReport.class));
                } else {
                    this.clearSession();
                }
                break;
            case R.id.vgIdle:
                if (!Checks.areEqual(((StatusDashboardBinding) this.getBinding()).tvIdle.getText().toString(), "") && !Checks
                        .areEqual(((StatusDashboardBinding) this.getBinding()).tvIdle.getText().toString(),
                                "0")) {
                    this.j0().l().q(R.id.frame_container, fragment).g("11").i();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "IDLE");
                    fragment.d2(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .P();
                }
                break;
            case R.id.vgInactive:
                if (!Checks.areEqual(((StatusDashboardBinding) this.getBinding()).tvInactive.getText().toString(), "") && !Checks
                        .areEqual(((StatusDashboardBinding) this.getBinding()).tvInactive.getText().toString(),
                                "0")) {
                    this.j0().l().q(R.id.frame_container, fragment).g("12").i();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "INACTIVE");
                    fragment.d2(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .P();
                }
                break;
            case R.id.vgNoData:
                message = this.getString(R.string.no_data);
                Snackbar
                        .make(v, (CharSequence) message, -1)
                        .P();
                break;
            case R.id.vgRunning:
                if (!Checks.areEqual(((StatusDashboardBinding) this.getBinding()).tvRunning.getText().toString(), "") && !Checks
                        .areEqual(((StatusDashboardBinding) this.getBinding()).tvRunning.getText().toString(),
                                "0")) {
                    this.j0().l().q(R.id.frame_container, fragment).g("11").i();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "RUNNING");
                    fragment.d2(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .P();
                }
                break;
            case R.id.vgStop:
                if (!Checks.areEqual(((StatusDashboardBinding) this.getBinding()).tvStop.getText().toString(), "") && !Checks
                        .areEqual(((StatusDashboardBinding) this.getBinding()).tvStop.getText().toString(),
                                "0")) {
                    this.j0().l().q(R.id.frame_container, fragment).g("14").i();
                    bundle = new Bundle();
                    bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                    bundle.putString("status", "STOP");
                    fragment.d2(bundle);
                } else {
                    message = this.getString(R.string.nodata_available);
                    Snackbar
                            .make(v, (CharSequence) message, -1)
                            .P();
                }
                break;
            case R.id.vgTotal: {
                this.j0().l().q(R.id.frame_container, fragment).g("11").i();
                bundle = new Bundle();
                bundle.putString("status", "TOTAL");
                bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
                fragment.d2(bundle);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.f2(false);
        this.setToolbarSubtitle(this.getString(R.string.DASHBOARD));
        ((StatusDashboardBinding) this.getBinding()).swipeLayout
                .setColorSchemeColors(
                        ResourceColors.getColor(this.p0(), R.color.mapBlue, null),
                        ResourceColors.getColor(this.p0(), R.color.mapGreen, null),
                        ResourceColors.getColor(this.p0(), R.color.mapYellow, null)
                );
        ((StatusDashboardBinding) this.getBinding()).swipeLayout.setOnRefreshListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgStop.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgNoData.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgRunning.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgIdle.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgDashboard.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgInactive.setOnClickListener(this);
        ((StatusDashboardBinding) this.getBinding()).vgAlert.setOnClickListener(this);
        this.applyPermissions();
        TextView textView = ((StatusDashboardBinding) this.getBinding()).tvRunning;
        Checks.checkNotNullExpressionValue(textView, "binding.tvRunning");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cMoving));
        textView = ((StatusDashboardBinding) this.getBinding()).tvStop;
        Checks.checkNotNullExpressionValue(textView, "binding.tvStop");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cStop));
        textView = ((StatusDashboardBinding) this.getBinding()).tvIdle;
        Checks.checkNotNullExpressionValue(textView, "binding.tvIdle");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cIdle));
        textView = ((StatusDashboardBinding) this.getBinding()).tvInactive;
        Checks.checkNotNullExpressionValue(textView, "binding.tvInactive");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cInActive));
        textView = ((StatusDashboardBinding) this.getBinding()).tvNoData;
        Checks.checkNotNullExpressionValue(textView, "binding.tvNoData");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cNoData));
        textView = ((StatusDashboardBinding) this.getBinding()).tvTotal;
        Checks.checkNotNullExpressionValue(textView, "binding.tvTotal");
        this.setOvalBackground((View) textView, ContextCompat.getColor(this.V1(), R.color.cTotal));
        LinearLayout alertView = ((StatusDashboardBinding) this.getBinding()).vgAlert;
        Checks.checkNotNullExpressionValue(alertView, "binding.vgAlert");
        this.applyAlertBackground((View) alertView);
    }

    @Override
    public void onRefresh() {
        if (this.isConnected()) {
            this.loadDashboard("Reset", this.getHelper().getProcessId(), "Overview", 0, this.getHelper().getSearchKey());
        } else {
            this.clearSession();
        }

        ((StatusDashboardBinding) this.getBinding()).swipeLayout.setRefreshing(false);
    }
}
