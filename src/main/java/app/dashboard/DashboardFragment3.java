package app.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import a3.p_2;
import app.common.AppConfig;
import app.common.Utils;
import app.ui.BaseBindingFragment;
import app.ui.binding.RouteInfoDashboardBinding;
import com.google.android.material.snackbar.Snackbar;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import hd.d_2;
import hd.t_2;

import api.DashboardResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import u6.o_2;

/** @noinspection ALL*/
public final class DashboardFragment3 extends BaseBindingFragment<RouteInfoDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private boolean firstLoad = true;
    private int runningCount, stopCount, inactiveCount, idleCount, noDataCount, totalCount, alertCount;
    private int displayedTotal;

    public DashboardFragment3() {
        super(DashboardBindingInflater.INSTANCE);
    }


    private void fetchDashboardData(String command, String userId, String type, int pageNum, String selectedCompny) {
        setProgressVisible(true);
        try {


            getApiService().request("getDashboardData", getHelper().getToken(), null, false, command, userId, type, pageNum, selectedCompny).n(new d_2<DashboardResponse>() {
                @Override
                public void a(@NonNull hd.b_2<DashboardResponse> call, @NonNull t_2<DashboardResponse> response) {

                    getHelper().updateMessage("");
                    firstLoad = false;
                    setProgressVisible(false);

                    runningCount = 0;
                    stopCount = 0;
                    inactiveCount = 0;
                    idleCount = 0;
                    noDataCount = 0;
                    totalCount = 0;
                    alertCount = 0;
                    try {
                        DashboardResponse finalResponse = response.a();

                        if (finalResponse != null) {
                            if (Objects.equals(finalResponse.getStatus(), "SUCCESS")) {
                                ArrayList<o_2> data = finalResponse.getData();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        o_2 totalJO = data.get(0);

                                        runningCount = totalJO.M("RUNNING").d();
                                        stopCount = totalJO.M("STOP").d();

                                        idleCount = totalJO.M("IDLE").d();
                                        inactiveCount = totalJO.M("INACTIVE").d();
                                        noDataCount = totalJO.M("NODATA").d();
                                        totalCount = totalJO.M("TOTAL").d();
                                        alertCount = totalJO.M("ALERTS").d();
                                    }
                                }
                                displayedTotal = totalCount;

                                ArrayList<p_2> pieEntries = new ArrayList<>();

                                float runningPer = computePercent(runningCount, totalCount);
                                pieEntries.add(new p_2(runningPer, getString(R.string.running), runningCount));

                                float stopPer = computePercent(stopCount, totalCount);
                                pieEntries.add(new p_2(stopPer, getString(R.string.stop), stopCount));

                                float idlePer = computePercent(idleCount, totalCount);

                                pieEntries.add(new p_2(idlePer, getString(R.string.idle), idleCount));

                                float nodataPer = computePercent(inactiveCount + noDataCount, totalCount);

                                pieEntries.add(new p_2(nodataPer, getString(R.string.no_data), noDataCount + inactiveCount));

                                drawPieChart(pieEntries);
                            }
                        } else {
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                        showCounts();
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                    }
                }

                @Override
                public void b(@NonNull hd.b_2<DashboardResponse> call, @NonNull Throwable t) {
                    setProgressVisible(false);
                    Log.e("getDashboardData", t.getMessage() + "");
                    showToast(getString(R.string.oops_something_wrong_server));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private float computePercent(int count, int totalCount) {
        float per = (count * 100f) / totalCount;
        Log.e("PERCENT", per + "");
        return per;
    }

    private void configureChart() {
        getBinding().pieChart.setTouchEnabled(false);
        getBinding().pieChart.getDescription().g(false);
        getBinding().pieChart.setDrawEntryLabels(false);
        getBinding().pieChart.getLegend().g(true);
        getBinding().pieChart.setDrawHoleEnabled(false);
    }


    @SuppressLint("SetTextI18n")
    private void showCounts() {
        getBinding().pieChart.removeAllViews();

        getBinding().tvTotal.setText(getString(R.string.total) + " - " + displayedTotal);
        // label and count on two lines, common indentation trimmed
        getBinding().tvRunning.setText(qb.h_2.f("\n            " + getString(R.string.running) + "\n            "
                + runningCount + "\n            "));
        getBinding().tvStop.setText(qb.h_2.f("\n            " + getString(R.string.stop) + "\n            "
                + stopCount + "\n            "));
        getBinding().tvIdle.setText(qb.h_2.f("\n            " + getString(R.string.idle) + "\n            "
                + idleCount + "\n            "));
        getBinding().tvNoData.setText(qb.h_2.f("\n            " + getString(R.string.no_data) + "\n            "
                + (noDataCount + inactiveCount) + "\n            "));

        getBinding().tvAlert.setText(qb.h_2.f("\n            " + getString(R.string.alert) + "\n            "
                + alertCount + "\n            "));
    }


    private void drawPieChart(ArrayList<p_2> pieEntries) {
        getBinding().pieChart.removeAllViews();
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(X1(), R.color.r_running));
        colors.add(ContextCompat.getColor(X1(), R.color.r_stop));
        colors.add(ContextCompat.getColor(X1(), R.color.r_idle));
        colors.add(ContextCompat.getColor(X1(), R.color.r_no_data));

        a3.o_2 pieDataSet = new a3.o_2(pieEntries, null);
        pieDataSet.S0(1f);
        pieDataSet.J0(colors);
        a3.n_2 pieData = new a3.n_2();
        pieData.z(pieDataSet);
        pieData.u(Color.WHITE);
        pieData.v(12f);
        pieData.s(true);
        getBinding().pieChart.setUsePercentValues(true);
        DecimalFormat dfFormat1 = new DecimalFormat();
        dfFormat1.setMaximumFractionDigits(2);


        pieData.t(
                (value, entry, index, handler) -> {
                    if (value == 0) {
                        return "";
                    } else {
                        return dfFormat1.format(value) + "%";
                    }
                }
        );

        getBinding().pieChart.setData(pieData);
        getBinding().pieChart.h(1400, x2.b_2.c_2.EaseInOutQuad);
        // Invalidate to update chart
        getBinding().pieChart.invalidate();
    }


    @Override
    public void o1() {
        super.o1();
        try {
            if (isConnected()) {
                if (firstLoad) {
                    fetchDashboardData("Open", getHelper().getUserId(), "Overview", 0, getHelper().getCompanyId());
                } else {
                    fetchDashboardData(null, null, null, 0, null);
                }
            } else {
                clearSession();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(@NonNull View view) {
        if (isConnected()) {
            final AppConfig appConfig = AppConfig.INSTANCE;
            if (!appConfig.getEnabledFeatures().contains("1243")) {
                return;
            }

            Fragment fragment = new DashboardDetailFragment();
            getHelper().updateMessage("");
            Bundle args = new Bundle();
            args.putBoolean(appConfig.getFromDashboardKey(), true);
            fragment.d2(args);
            String status;
            switch (view.getId()) {


                case R.id.vg_stop:
                    status = "STOP";
                    if (stopCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(appConfig.getDetailRoute(), args, true);
                    } else {
                        Utils.Companion.showMessage(view, getString(R.string.nodata_available));
                    }
                    break;
                case R.id.vg_running:
                    status = "RUNNING";
                    if (runningCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(appConfig.getDetailRoute(), args, true);
                    } else {
                        Utils.Companion.showMessage(view, getString(R.string.nodata_available));
                    }

                    break;
                case R.id.vg_idle:
                    status = "IDLE";
                    if (idleCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(appConfig.getDetailRoute(), args, true);
                    } else {
                        Utils.Companion.showMessage(view, getString(R.string.nodata_available));
                    }

                    break;
                case R.id.vg_no_data:
                    status = "INACTIVE";
                    if (noDataCount + inactiveCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(appConfig.getDetailRoute(), args, true);
                    } else {
                        Utils.Companion.showMessage(view, getString(R.string.nodata_available));
                    }

                    break;

                case R.id.vg_total:
                    status = "TOTAL";
                    if (displayedTotal != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(appConfig.getDetailRoute(), args, true);
                    } else {
                        Utils.Companion.showMessage(view, getString(R.string.nodata_available));
                    }
                    break;

                case R.id.vg_alert:
                    if (appConfig.getEnabledFeatures().contains("1212")) {
                        if (alertCount != 0) {

                            if (isConnected()) {
                                startActivity(new Intent(B(), AlertReport.class));
                            } else {
                                clearSession();
                            }
                        } else {
                            Snackbar.c0(view, getString(R.string.nodata_available), Snackbar.LENGTH_SHORT).P();
                        }
                    }
                    break;


            }

            return;
        }
        clearSession();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.DASHBOARD));
        getBinding().vgRunning.setOnClickListener(this);
        getBinding().vgIdle.setOnClickListener(this);
        getBinding().vgStop.setOnClickListener(this);
        getBinding().vgNoData.setOnClickListener(this);
        getBinding().vgAlert.setOnClickListener(this);
        getBinding().vgTotal.setOnClickListener(this);
        getBinding().swipeRefresh.setOnRefreshListener(this);
        configureChart();

    }

    @Override
    public void onRefresh() {
        try {

            if (isConnected()) {
                fetchDashboardData("Reset", getHelper().getUserId(), "Overview", 0, getHelper().getCompanyId());
            } else {
                clearSession();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().swipeRefresh.setRefreshing(false);
    }


}
