/*
 * Shows a dashboard of per-status counts fetched from the API, each drawn as a large number above
 * its label. onResume and swipe-to-refresh start loads through fetchDashboard, which hides the
 * count views until a response arrives and showCounts shows them again. The refreshNeeded flag is
 * cleared by the first response, and it decides whether a load sends the "Open" parameters or
 * none. Tapping a status tile opens the vehicle status screen filtered by that status unless its
 * count is "0". The alert tile opens the alert report after a permission check.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.common.PermissionHelper;
import app.ui.BaseBindingFragment;
import app.ui.binding.DashboardBinding2;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import api.DashboardResponse;

public final class DashboardFragment5 extends BaseBindingFragment<DashboardBinding2> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Counts are kept as the strings the response holds. Their "0" defaults make hasData refuse
     * navigation until a load brings nonzero values.
     */
    private String stopCount = "0";
    private String runningCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    private String alertCount = "0";
    /**
     * True until any response arrives, even one without SUCCESS status; onResume reads it to pick
     * the request parameters.
     */
    private boolean refreshNeeded=true;


    public DashboardFragment5() {
        super(DashboardFragment5Inflater.INSTANCE);
    }

    /**
     * The five arguments are passed unchanged to getDashboardData, after the fixed action name,
     * the helper's user id, null and false.
     */
    private void fetchDashboard(String type,String user,String USERTYPE,int parentId,String userType){
        // The counts stay hidden if the call fails or the status is not SUCCESS, because only
        // showCounts makes them visible again.
        getBinding().txtTotal.setVisibility(View.INVISIBLE);
        getBinding().txtRunning.setVisibility(View.INVISIBLE);
        getBinding().txtIdle.setVisibility(View.INVISIBLE);
        getBinding().txtInactive.setVisibility(View.INVISIBLE);
        getBinding().txtStop.setVisibility(View.INVISIBLE);
        getBinding().txtDasAlert.setVisibility(View.INVISIBLE);
        try {
            // The call is asynchronous, so this method returns before any callback runs. Only
            // exceptions thrown while building or enqueuing the call reach the outer catch.
            getApiService().getDashboardData("getDashboardData",getHelper().getUserId(),null,false,type,user,USERTYPE,parentId,userType)
                    .enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            // This is cleared before the body is checked, so an error response
                            // also makes later onResume loads send null parameters. The sub action
                            // is then reset to an empty string.
                            refreshNeeded = false;
                            getHelper().setSubAction("");
                            Log.e("getDashboardData", "" + response.body());
                            try {
                                DashboardResponse res = response.body();
                                if (res != null) {
                                    if (Intrinsics.areEqual(res.getStatus(), "SUCCESS")) {

                                        ArrayList<JsonObject> dash = res.getData();
                                        if (dash != null) {
                                            // An empty data list keeps the previous counts, and
                                            // showCounts still redraws them.
                                            if (dash.size() > 0) {
                                                JsonObject object = dash.get(0);
                                                Intrinsics.checkNotNullExpressionValue(object, "it[0]");
                                                // A missing key makes get return null and
                                                // getAsString throw. The catch below handles it, and
                                                // fields assigned before the missing key keep their
                                                // new values.
                                                runningCount = object.get("RUNNING").getAsString();
                                                stopCount = object.get("STOP").getAsString();
                                                inactiveCount = object.get("INACTIVE").getAsString();
                                                idleCount = object.get("IDLE").getAsString();
                                                noDataCount = object.get("NODATA").getAsString();
                                                totalCount = object.get("TOTAL").getAsString();
                                                alertCount = object.get("ALERTS").getAsString();
                                            }
                                        }

                                        showCounts();

                                    } else {
                                        showToast(getString(R.string.oops_something_wrong_server));
                                    }
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server));
                                }
                            } catch (Exception e) {
                                Log.e("dashboard", "msg", e);
                                showToast("error");
                            }
                        }

                        @Override
                        public void onFailure(Call<DashboardResponse> call, Throwable t) {
                            // Once the fragment is detached, getString would throw, so the failure
                            // is dropped silently.
                            if (!isAdded()) {
                                return;
                            }
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only removes listeners, so it must run after onViewCreated attaches them. Screen id
     * "1243" gates the five status tiles and "1212" gates the alert tile.
     */
    public final void applyClickPermissions() {
        AppConfig primaryValue = AppConfig.INSTANCE;

        if (!primaryValue.getScreenIds().contains("1243")) {
            getBinding().txtTotal.setOnClickListener(null);
            getBinding().txtRunning.setOnClickListener(null);
            getBinding().txtIdle.setOnClickListener(null);
            getBinding().txtInactive.setOnClickListener(null);
            getBinding().txtStop.setOnClickListener(null);
            getBinding().totalView.setOnClickListener(null);
            getBinding().runningView.setOnClickListener(null);
            getBinding().idleView.setOnClickListener(null);
            getBinding().inactiveView.setOnClickListener(null);
            getBinding().stopView.setOnClickListener(null);
        }

        if (!primaryValue.getScreenIds().contains("1212")) {
            getBinding().alertView.setOnClickListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isConnected()) {
                // The first load opens the dashboard; later loads send no filter
                if (refreshNeeded) {
                    fetchDashboard("Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
                } else {
                    fetchDashboard(null, null, null, 0, null);
                }
            }
            else
                showNoInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false and shows a no-data snackbar anchored on the alert view when the value is
     * exactly "0". Any other string, including an empty one, counts as data.
     */
    private boolean hasData(String data){
        boolean res=true;
        if(Intrinsics.areEqual(data, "0")){
            MapSettings.Companion utils = MapSettings.Companion;
            View view = getBinding().alertView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.viewAlert");
            String string = getString(R.string.nodata_available);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.nodata_available)");
            utils.showSnackbar(view, string);
            res=false;
        }
        return res;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Bundle data = new Bundle();
        AppConfig primaryKey = AppConfig.INSTANCE;

        // Ids without a case fall to default and do nothing. Status tiles put their filter in the
        // bundle and break to the shared navigation at the end.
        switch (v.getId()) {
            case R.id.txtNodata:
                if (!hasData(noDataCount)) return;
                data.putString("status", "NODATA");
                break;

            case R.id.view_alert:
                // This reads the alert tile's displayed text rather than the alertCount field.
                String alert=getBinding().txtDasAlert.getText().toString().trim();
                if(!hasData(alert)) return;
                PermissionHelper primaryValue = PermissionHelper.INSTANCE;
                // With permission the report opens. Without it, only the request is made, and the
                // user must tap again after granting it.
                if (primaryValue.hasPermission(requireContext())) {
                    startActivity(new Intent(requireActivity(), AlertReport.class));
                } else {
                    FragmentActivity fragmentActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    primaryValue.requestPermission(fragmentActivity);
                    return;
                }
                return;

            case R.id.view_idle:
                if (!hasData(idleCount)) return;
                data.putString("status", "IDLE");
                break;

            case R.id.view_inactive:
                if (!hasData(inactiveCount)) return;
                data.putString("status", "INACTIVE");
                break;

            case R.id.view_running:
                if (!hasData(runningCount)) return;
                data.putString("status", "RUNNING");
                break;

            case R.id.view_stop:
                if (!hasData(stopCount)) return;
                data.putString("status", "STOP");
                break;

            // Total is not checked by hasData, so it navigates even when the count is "0".
            case R.id.view_total:
                data.putString("status", "TOTAL");
                break;

            default:
                return;
        }

        // Every status tile reaches here, flagging the bundle as coming from the dashboard before
        // opening the vehicle status screen.
        data.putBoolean(primaryKey.getFromDashboardKey(), true);
        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, data, true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().txtTotal.setOnClickListener(this);
        getBinding().txtRunning.setOnClickListener(this);
        getBinding().txtIdle.setOnClickListener(this);
        getBinding().txtInactive.setOnClickListener(this);
        getBinding().txtStop.setOnClickListener(this);
        getBinding().totalView.setOnClickListener(this);
        getBinding().alertView.setOnClickListener(this);
        getBinding().stopView.setOnClickListener(this);
        getBinding().inactiveView.setOnClickListener(this);
        getBinding().runningView.setOnClickListener(this);
        getBinding().idleView.setOnClickListener(this);
        // The refresh spinner cycles through these three colours.
        getBinding().swipeRefresh.setColorSchemeColors(new int[]{

                ResourcesCompat.getColor(getResources(),R.color.mapBlue,null),
                ResourcesCompat.getColor(getResources(),R.color.mapGreen,null),
                ResourcesCompat.getColor(getResources(),R.color.mapYellow,null)});
        getBinding().swipeRefresh.setOnRefreshListener(this);
        Typeface typeface =
                Typeface.createFromAsset(requireContext().getAssets(), "BankGthd.ttf");
        getBinding().supportNo.setTypeface(typeface);
        // Called last so it can remove the listeners attached above.
        applyClickPermissions();

    }
    @Override
    public void onRefresh() {
        try {
            // Sends "Reset" instead of "Open", and does not depend on refreshNeeded.
            if (isConnected())
                fetchDashboard("Reset", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
            else
                showNoInternet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner stops as soon as the request is queued, not when its response arrives.
        getBinding().swipeRefresh.setRefreshing(false);
    }

    private void showCounts(){
        getBinding().txtTotal.setVisibility(View.VISIBLE);
        getBinding().txtRunning.setVisibility(View.VISIBLE);
        getBinding().txtIdle.setVisibility(View.VISIBLE);
        getBinding().txtInactive.setVisibility(View.VISIBLE);
        getBinding().txtStop.setVisibility(View.VISIBLE);
        getBinding().txtDasAlert.setVisibility(View.VISIBLE);
        // This plain text is replaced by the styled label that setCountLabel writes below.
        getBinding().txtDasAlert.setText(alertCount);
        // parseInt throws on a non-numeric total such as an empty string. The exception is caught
        // by the onResponse handler, which logs it and shows an "error" toast.
        getHelper().setVehicleRightsCount(Integer.parseInt(totalCount));

        TextView textView = getBinding().txtTotal;
        String str = this.totalCount;
        String string = getString(R.string.total);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.total)");
        setCountLabel(textView,str,string);

        TextView textView2 = getBinding().txtRunning;
        String str2 = this.runningCount;
        String string2 = getString(R.string.running);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.running)");
        setCountLabel(textView2,str2,string2);

        TextView textView3 = getBinding().txtInactive;
        String str3 = this.inactiveCount;
        String string3 = getString(R.string.inactive);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.inactive)");
        setCountLabel(textView3,str3,string3);

        TextView textView4 = getBinding().txtIdle;
        String str4 = this.idleCount;
        String string4 = getString(R.string.idle);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.idle)");
        setCountLabel(textView4,str4,string4);

        TextView textView5 = getBinding().txtStop;
        String str5 = this.stopCount;
        String string5 = getString(R.string.stop);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.stop)");
        setCountLabel(textView5,str5,string5);

        TextView textView6 = getBinding().txtDasAlert;
        String str6 = this.alertCount;
        String string6 = getString(R.string.alert);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.alert)");
        setCountLabel(textView6,str6,string6);
    }

    // Shows the count in large text on the line above its label
    private void setCountLabel(TextView textView, String count,String label) {
        // trimIndent drops the first and last blank lines and the common indent, so count "12" and
        // label "Running" become "12\nRunning".
        SpannableString spannableString = new SpannableString(StringsKt.trimIndent("\n    " + count + "\n    " + label + "\n    "));
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The 50 is in pixels and covers only the count
        // characters, which is 0 to 2 for "12".
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, count.length(), 33);
        Intrinsics.checkNotNull(textView);
        textView.setText(spannableString);
    }

}
