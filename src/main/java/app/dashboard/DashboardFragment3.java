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

import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;
import app.ui.binding.RouteInfoDashboardBinding;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.DashboardResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** @noinspection ALL*/
public final class DashboardFragment3 extends BaseBindingFragment<RouteInfoDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Stays true until the first onResponse call, whatever the response holds. onResume reads it
     * to choose between the "Open" request, which carries the screen id and sub-action, and a
     * request whose command, user, type and company are all null.
     */
    private boolean firstLoad = true;
    /**
     * Filled from the first element of the response data. All seven are reset to zero at the start
     * of every onResponse, so an empty list, a null list or a non-SUCCESS status leaves them at
     * zero. showCounts displays them, and onClick reads them to decide whether a tile may
     * navigate.
     */
    private int runningCount, stopCount, inactiveCount, idleCount, noDataCount, totalCount, alertCount;
    /**
     * Copied from totalCount only when the status is SUCCESS. For a null body or any other status
     * it keeps the previous successful value, while totalCount drops to zero. The total text and
     * the total tile read this field, not totalCount.
     */
    private int displayedTotal;

    public DashboardFragment3() {
        // Hands the base class the inflater object it uses to create RouteInfoDashboardBinding.
        super(DashboardFragment3Inflater.INSTANCE);
    }


    /**
     * Shows progress and enqueues an asynchronous Retrofit call, so the method returns before any
     * data arrives. The parameters follow the fixed action name, the helper's user id, null and
     * false in the request. Callers pass the dashboard screen id as userId and the helper's
     * sub-action as selectedCompny.
     */
    private void fetchDashboardData(String command, String userId, String type, int pageNum, String selectedCompny) {
        setProgressVisible(true);
        try {


            getApiService().getDashboardData("getDashboardData", getHelper().getUserId(), null, false, command, userId, type, pageNum, selectedCompny).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {

                    // Clearing the sub-action here means a later Open or Reset request sends an
                    // empty company value.
                    getHelper().setSubAction("");
                    // Cleared on any response, even a null body, so the next onResume sends the
                    // null-argument request.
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
                        // Reading the body and parsing the counts below all sit inside the try. A
                        // missing key makes get return null and getAsInt throw, which is logged
                        // and shown as "error". Counts parsed before that key keep their values,
                        // and showCounts is skipped.
                        DashboardResponse finalResponse = response.body();

                        if (finalResponse != null) {
                            if (Objects.equals(finalResponse.getStatus(), "SUCCESS")) {
                                ArrayList<JsonObject> data = finalResponse.getData();
                                if (data != null) {
                                    if (data.size() > 0) {
                                        // Only the first object is read. It holds the aggregate
                                        // counts under fixed upper-case keys.
                                        JsonObject totalJO = data.get(0);

                                        runningCount = totalJO.get("RUNNING").getAsInt();
                                        stopCount = totalJO.get("STOP").getAsInt();

                                        idleCount = totalJO.get("IDLE").getAsInt();
                                        inactiveCount = totalJO.get("INACTIVE").getAsInt();
                                        noDataCount = totalJO.get("NODATA").getAsInt();
                                        totalCount = totalJO.get("TOTAL").getAsInt();
                                        alertCount = totalJO.get("ALERTS").getAsInt();
                                    }
                                }
                                displayedTotal = totalCount;

                                // Four slices in a fixed order (running, stop, idle, no data) that
                                // must match the colour order in drawPieChart. Each entry's value
                                // is a percentage and its data object is the raw count.
                                ArrayList<PieEntry> pieEntries = new ArrayList<>();

                                float runningPer = computePercent(runningCount, totalCount);
                                pieEntries.add(new PieEntry(runningPer, getString(R.string.running), runningCount));

                                float stopPer = computePercent(stopCount, totalCount);
                                pieEntries.add(new PieEntry(stopPer, getString(R.string.stop), stopCount));

                                float idlePer = computePercent(idleCount, totalCount);

                                pieEntries.add(new PieEntry(idlePer, getString(R.string.idle), idleCount));

                                // Inactive and no-data share one slice. With TOTAL 20, running 8,
                                // stop 6, idle 2, inactive 1 and no data 3, the slices are 40, 30,
                                // 10 and 20.
                                float nodataPer = computePercent(inactiveCount + noDataCount, totalCount);

                                pieEntries.add(new PieEntry(nodataPer, getString(R.string.no_data), noDataCount + inactiveCount));

                                drawPieChart(pieEntries);
                            }
                        } else {
                            // Only a null body shows this message. A non-SUCCESS status draws no
                            // chart and shows zero counts.
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                        // Runs after both branches, so the text views are refreshed even when the
                        // body is null.
                        showCounts();
                    } catch (Exception e) {
                        Log.e("dashboard", "msg", e);
                        showToast("error");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                    // Returns early once the fragment is detached, because the steps below need
                    // its views and getString.
                    if (!isAdded()) {
                        return;
                    }
                    setProgressVisible(false);
                    // Appending "" turns a null message into the text "null" before logging.
                    Log.e("getDashboardData", t.getMessage() + "");
                    showToast(getString(R.string.oops_something_wrong_server));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns count as a percentage of totalCount. A zero total returns 0 rather than dividing by
     * zero, which in float arithmetic would give NaN or Infinity. For example, 3 of 8 gives 37.5.
     */
    private float computePercent(int count, int totalCount) {
        float per = totalCount == 0 ? 0f : (count * 100f) / totalCount;
        Log.e("PERCENT", per + "");
        return per;
    }

    /**
     * Sets the chart's fixed appearance once, from onViewCreated, before any data exists. Entry
     * labels are off, so the enabled legend is where the slice names appear. Touch is disabled, so
     * slices cannot be selected.
     */
    private void configureChart() {
        getBinding().pieChart.setTouchEnabled(false);
        getBinding().pieChart.getDescription().setEnabled(false);
        getBinding().pieChart.setDrawEntryLabels(false);
        getBinding().pieChart.getLegend().setEnabled(true);
        getBinding().pieChart.setDrawHoleEnabled(false);
    }


    @SuppressLint("SetTextI18n")
    private void showCounts() {
        getBinding().pieChart.removeAllViews();

        // Uses displayedTotal, so after a null body the last successful total stays on screen
        // while the other tiles show zero.
        getBinding().tvTotal.setText(getString(R.string.total) + " - " + displayedTotal);
        // label and count on two lines, common indentation trimmed
        getBinding().tvRunning.setText(StringsKt.trimIndent("\n            " + getString(R.string.running) + "\n            "
                + runningCount + "\n            "));
        getBinding().tvStop.setText(StringsKt.trimIndent("\n            " + getString(R.string.stop) + "\n            "
                + stopCount + "\n            "));
        getBinding().tvIdle.setText(StringsKt.trimIndent("\n            " + getString(R.string.idle) + "\n            "
                + idleCount + "\n            "));
        // Shows the same combined inactive and no-data figure as the fourth slice and the
        // vg_no_data click check.
        getBinding().tvNoData.setText(StringsKt.trimIndent("\n            " + getString(R.string.no_data) + "\n            "
                + (noDataCount + inactiveCount) + "\n            "));

        // The alert count is shown as text only and has no pie slice.
        getBinding().tvAlert.setText(StringsKt.trimIndent("\n            " + getString(R.string.alert) + "\n            "
                + alertCount + "\n            "));
    }


    /**
     * Colours are matched to entries by index, so this list must stay in the same order as the
     * entries built in onResponse.
     */
    private void drawPieChart(ArrayList<PieEntry> pieEntries) {
        getBinding().pieChart.removeAllViews();
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(requireContext(), R.color.r_running));
        colors.add(ContextCompat.getColor(requireContext(), R.color.r_stop));
        colors.add(ContextCompat.getColor(requireContext(), R.color.r_idle));
        colors.add(ContextCompat.getColor(requireContext(), R.color.r_no_data));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, null);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData();
        pieData.setDataSet(pieDataSet);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12f);
        pieData.setDrawValues(true);
        // With percent values on, the chart rescales each entry to its share of the sum of all
        // entries. If the parts add up to less than TOTAL, the labels differ from computePercent.
        // For example, 40, 30 and 10 (summing to 80) are shown as 50, 37.5 and 12.5.
        getBinding().pieChart.setUsePercentValues(true);
        // Caps the text at two decimals using the default locale's formatting, so 33.3333 becomes
        // "33.33".
        DecimalFormat dfFormat1 = new DecimalFormat();
        dfFormat1.setMaximumFractionDigits(2);


        pieData.setValueFormatter(
                (value, entry, index, handler) -> {
                    // Zero-value slices get an empty label, so no "0%" text is drawn for slices
                    // with no width.
                    if (value == 0) {
                        return "";
                    } else {
                        return dfFormat1.format(value) + "%";
                    }
                }
        );

        getBinding().pieChart.setData(pieData);
        // Animates the slices growing over 1400 milliseconds.
        getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // Invalidate to update chart
        getBinding().pieChart.invalidate();
    }


    @Override
    public void onResume() {
        // Refetches on every resume. Exceptions from the helper or the connectivity check are
        // printed rather than thrown.
        super.onResume();
        try {
            if (isConnected()) {
                if (firstLoad) {
                    fetchDashboardData("Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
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

    @Override
    public void onClick(@NonNull View view) {
        // Offline taps fall through to showNoInternet. Online taps are ignored entirely unless the
        // configured screen id list contains the checked value.
        if (isConnected()) {
            final AppConfig appConfig = AppConfig.INSTANCE;
            if (!appConfig.getScreenIds().contains("1243")) {
                return;
            }

            Fragment fragment = new DashboardDetailFragment();
            getHelper().setSubAction("");
            Bundle args = new Bundle();
            // The bundle starts with the dashboard flag set true; a status string is added only
            // when a tile navigates.
            args.putBoolean(appConfig.getFromDashboardKey(), true);
            fragment.setArguments(args);
            String status;
            // A status tile navigates only when its count is nonzero; otherwise it shows a no-data
            // snackbar.
            switch (view.getId()) {


                case R.id.vg_stop:
                    status = "STOP";
                    if (stopCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, args, true);
                    } else {
                        MapSettings.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    }
                    break;
                case R.id.vg_running:
                    status = "RUNNING";
                    if (runningCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, args, true);
                    } else {
                        MapSettings.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    }

                    break;
                case R.id.vg_idle:
                    status = "IDLE";
                    if (idleCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, args, true);
                    } else {
                        MapSettings.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    }

                    break;
                case R.id.vg_no_data:
                    // Sends "INACTIVE" but checks the combined inactive and no-data count,
                    // matching the tile's displayed figure.
                    status = "INACTIVE";
                    if (noDataCount + inactiveCount != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, args, true);
                    } else {
                        MapSettings.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    }

                    break;

                case R.id.vg_total:
                    status = "TOTAL";
                    // Checks displayedTotal, the value shown on the total tile.
                    if (displayedTotal != 0) {
                        args.putString("status", status);
                        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, args, true);
                    } else {
                        MapSettings.Companion.showSnackbar(view, getString(R.string.nodata_available));
                    }
                    break;

                case R.id.vg_alert:
                    // The alert tile needs a second screen id in the list; without it the tap does
                    // nothing. It opens the alert report activity instead of navigating with the
                    // bundle.
                    if (appConfig.getScreenIds().contains("1212")) {
                        if (alertCount != 0) {

                            if (isConnected()) {
                                startActivity(new Intent(getActivity(), AlertReport.class));
                            } else {
                                showNoInternet();
                            }
                        } else {
                            Snackbar.make(view, getString(R.string.nodata_available), Snackbar.LENGTH_SHORT).show();
                        }
                    }
                    break;


            }

            // Returning here keeps showNoInternet for offline taps only.
            return;
        }
        showNoInternet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers this fragment as the listener for the six tiles and the swipe gesture. It
        // configures the chart before onResume triggers the first fetch.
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
                // Sends "Reset" instead of "Open" with the same screen id, type, page and
                // sub-action.
                fetchDashboardData("Reset", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the call is enqueued, or after the offline message, so the swipe
        // spinner stops at once. setProgressVisible covers the wait for the response instead.
        getBinding().swipeRefresh.setRefreshing(false);
    }


}
