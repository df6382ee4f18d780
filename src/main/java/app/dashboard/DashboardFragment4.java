/*
 * Shows a dashboard of status counts. When the view is created, and again on swipe refresh, it
 * requests summary counts from the API and stores seven of them in fields. It then renders them as
 * styled labels and as a five-slice pie chart of percentages. Those fields are the state shared by
 * the network callback, rendering and click handling. Icon taps read the counts to choose between
 * a "no data" snackbar and navigation with a status string. The pending call is kept so
 * onDestroyView can cancel it, and the failure callback ignores cancelled calls.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import app.ui.binding.AnsDashboardBinding;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;
import java.util.List;

import api.DashboardResponse;

import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DashboardFragment4 extends BaseBindingFragment<AnsDashboardBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * The counts stay zero until the first successful response, so taps made before then show the
     * "no data" snackbar. A response with an empty data list leaves the previous values unchanged.
     */
    private int runningCount = 0;
    private int stopCount = 0;
    private int idleCount = 0;
    private int inactiveCount = 0;
    private int noDataCount = 0;
    private int totalCount = 0;
    private int alertCount = 0;

    /**
     * Holds the most recent request. Each fetch replaces it, and onDestroyView cancels it.
     */
    private Call<DashboardResponse> dashboardCall;

    public DashboardFragment4() {
        // The binding is built through the BindingInflater singleton, which forwards to the
        // binding's static inflate.
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.DASHBOARD));

        // This fragment is the listener for refresh and for all seven icons; onClick tells the
        // icons apart by the tapped view's id.
        getBinding().swipeRefresh.setOnRefreshListener(this);
        getBinding().runningIcon.setOnClickListener(this);
        getBinding().stopIcon.setOnClickListener(this);
        getBinding().idleIcon.setOnClickListener(this);
        getBinding().inactiveIcon.setOnClickListener(this);
        getBinding().noDataIcon.setOnClickListener(this);
        getBinding().totalIcon.setOnClickListener(this);
        getBinding().alertIcon.setOnClickListener(this);

        // The first load sends "Open" as the mode string, while onRefresh sends "Reset".
        fetchDashboardData("Open");
    }

    /**
     * When offline this returns silently, with no spinner and no message. The five count labels
     * are hidden here and only made visible again in renderDashboard, so after a server error or
     * parse failure they stay hidden.
     */
    private void fetchDashboardData(String response) {
        if (!isConnected()) return;
        getBinding().runningText.setVisibility(View.INVISIBLE);
        getBinding().idleText.setVisibility(View.INVISIBLE);
        getBinding().inactiveText.setVisibility(View.INVISIBLE);
        getBinding().noDataText.setVisibility(View.INVISIBLE);
        getBinding().stopText.setVisibility(View.INVISIBLE);
        getBinding().progressBar.setVisibility(View.VISIBLE);

        try {
            // The mode string and the helper's user id, screen id and sub-action are sent together
            // with fixed values for the remaining parameters.
            dashboardCall = getApiService().getDashboardData(
                            "getDashboardData",
                            getHelper().getUserId(), null, false,
                            response, getHelper().getDashboardScreenId(),
                            "Overview", 0,
                            getHelper().getSubAction()
                    );
            // enqueue runs the request asynchronously, and Retrofit on Android delivers both
            // callbacks on the main thread, which is what lets them touch the binding directly.
            dashboardCall.enqueue(new Callback<DashboardResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> result) {
                            try {
                                getBinding().progressBar.setVisibility(View.GONE);
                                DashboardResponse apiResult = result.body();
                                // areEqual is null-safe, so a missing body or a null status both
                                // go to the error toast.
                                if (apiResult != null && Intrinsics.areEqual(apiResult.getStatus(), "SUCCESS")) {
                                    ArrayList<JsonObject> data = apiResult.getData();
                                    if (data != null && data.size() > 0) {
                                        // Only the first object is read. If any key is missing,
                                        // get returns null and getAsInt throws into the catch
                                        // below. Counts assigned before the missing key keep their
                                        // new values, and renderDashboard is skipped.
                                        JsonObject jsonObject = data.get(0);
                                        runningCount = jsonObject.get("RUNNING").getAsInt();
                                        stopCount = jsonObject.get("STOP").getAsInt();
                                        inactiveCount = jsonObject.get("INACTIVE").getAsInt();
                                        idleCount = jsonObject.get("IDLE").getAsInt();
                                        noDataCount = jsonObject.get("NODATA").getAsInt();
                                        totalCount = jsonObject.get("TOTAL").getAsInt();
                                        alertCount = jsonObject.get("ALERTS").getAsInt();
                                    }
                                    // This runs even when the data list is empty, which redraws
                                    // the previous counts.
                                    renderDashboard();
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server));
                                }
                            } catch (Exception e) {
                                // The progress bar was already hidden at the top of the try, so a
                                // parse error does not leave the spinner running.
                                Log.e("dashboard", "msg",e);
                                showToast("error");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable e) {
                            // Cancellation from onDestroyView arrives here, and returning early
                            // keeps the code from touching a binding whose view is gone.
                            if (call.isCanceled()) {
                                return;
                            }
                            getBinding().progressBar.setVisibility(View.GONE);
                            // stringPlus turns a null message into the text "null" instead of
                            // throwing.
                            Log.e("getDashboardData", Intrinsics.stringPlus(e.getMessage(), ""));
                            showToast(getString(R.string.oops_something_wrong_server));
                        }
                    });
        } catch (Exception e) {
            // This catches errors thrown while building or enqueueing the call; in that case the
            // progress bar set visible above stays visible.
            e.printStackTrace();
        }
    }

    /**
     * A zero total yields 0 to avoid division by zero. Float arithmetic keeps fractions: 1 of 3
     * gives 33.33, and 3 of 12 gives 25.0.
     */
    private float percentOf(int count, int total) {
        return total == 0 ? 0f : (count * 100f) / total;
    }

    private void renderDashboard() {
        getBinding().runningText.setVisibility(View.VISIBLE);
        getBinding().idleText.setVisibility(View.VISIBLE);
        getBinding().inactiveText.setVisibility(View.VISIBLE);
        getBinding().noDataText.setVisibility(View.VISIBLE);
        getBinding().stopText.setVisibility(View.VISIBLE);
        getBinding().totalCountText.setVisibility(View.VISIBLE);

        // The helper receives the total count on every render.
        getHelper().setVehicleRightsCount(totalCount);

        // Running
        setCountText(getBinding().runningText, String.valueOf(runningCount), getString(R.string.running));
        // Inactive
        setCountText(getBinding().inactiveText, String.valueOf(inactiveCount), getString(R.string.inactive));
        // Idle
        setCountText(getBinding().idleText, String.valueOf(idleCount), getString(R.string.idle));
        // Stop
        setCountText(getBinding().stopText, String.valueOf(stopCount), getString(R.string.stop));
        // No Data
        setCountText(getBinding().noDataText, String.valueOf(noDataCount), getString(R.string.no_data));

        // Alerts
        Spannable spannable = new SpannableString(String.valueOf(alertCount));
        // The same bold StyleSpan object is attached to both the count and the caption spannables.
        StyleSpan str = new StyleSpan(Typeface.BOLD);
        // The whole alert count is drawn at 40 pixels, bold and underlined.
        spannable.setSpan(new AbsoluteSizeSpan(40), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(str, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        getBinding().totalCountText.setText(spannable);
        Spannable alertText = new SpannableString(getString(R.string.total_alert));
        alertText.setSpan(str, 0, alertText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().totalAlertText.setText(alertText);

        // Chart
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Slices go in a fixed order, running, stop, idle, inactive and no data, which must match
        // the colour order in setupChart. For example, running 6 and stop 2 out of 8 give 75 and
        // 25, with 0 for the rest. The slices sum to 100 only if the five counts add up to the
        // total.
        pieEntries.add(new PieEntry(percentOf(runningCount, totalCount), 1));
        pieEntries.add(new PieEntry(percentOf(stopCount, totalCount), 2));
        pieEntries.add(new PieEntry(percentOf(idleCount, totalCount), 3));
        pieEntries.add(new PieEntry(percentOf(inactiveCount, totalCount), 4));
        pieEntries.add(new PieEntry(percentOf(noDataCount, totalCount), 5));
        setupChart(pieEntries, totalCount);
    }

    /**
     * trimIndent drops the blank first and last lines and the common four-space indent, leaving
     * "value\nlabel". That is why offset 0 is the first digit. With "12" the 40-pixel bold span
     * covers 0 to 2 of "12\nRunning", and the label stays plain.
     */
    private void setCountText(TextView textView, String value, String label) {
        String text = "\n    " + value + "\n    " + label + "\n    ";
        Spannable spannable = new SpannableString(StringsKt.trimIndent(text));
        StyleSpan str = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(new AbsoluteSizeSpan(40), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(str, 0, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannable);
    }

    private void setupChart(ArrayList<PieEntry> typeAmountMap, int total) {
        getBinding().pieChart.removeAllViews();
        // stringPlus with an int gives its decimal text, for example "25".
        String centerText = Intrinsics.stringPlus("", total);
        String string = getString(R.string.total);
        String string1 = getString(R.string.total);
        String upperCase = string1.toUpperCase();

        // After trimIndent this becomes "number\nLABEL", for example "25\nTOTAL" with length 8.
        String s2 = "\n    " + centerText + "\n    " + upperCase + "\n    ";
        Spannable spannable = new SpannableString(StringsKt.trimIndent(s2));
        ForegroundColorSpan TOP = new ForegroundColorSpan(Color.WHITE);
        ForegroundColorSpan BOTTOM = new ForegroundColorSpan(Color.WHITE);
        spannable.setSpan(TOP, 0, centerText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The end offset counts the newline plus the label: with "25" and "Total" that is 2 + 5 +
        // 1 = 8, covering 2 to 8. This holds as long as upper-casing does not change the label's
        // length.
        spannable.setSpan(BOTTOM, centerText.length(), centerText.length() + string.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The number is drawn at 100 pixels and everything after it at 50 pixels, both measured
        // from the number's length.
        spannable.setSpan(new AbsoluteSizeSpan(100), 0, centerText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(50), centerText.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);

        getBinding().pieChart.setCenterText(spannable);
        getBinding().pieChart.setHoleColor(Color.parseColor("#454444"));
        getBinding().pieChart.getDescription().setEnabled(false);
        getBinding().pieChart.getLegend().setEnabled(false);

        // These colours are applied to the slices in order, so their order follows the entry order
        // built in renderDashboard.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(requireContext(), R.color.cMoving));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cStop));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cIdle));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cInActive));
        colors.add(ContextCompat.getColor(requireContext(), R.color.cNoData));

        PieDataSet dataSet = new PieDataSet(typeAmountMap, (String) null);
        getBinding().pieChart.setHighlightPerTapEnabled(false);
        dataSet.setColors(colors);

        getBinding().pieChart.setDrawHoleEnabled(true);
        // In this chart library the hole radius is a percentage of the chart radius, so 84 leaves
        // a thin ring.
        getBinding().pieChart.setHoleRadius(84);

        PieData data = new PieData();
        data.setDataSet(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);

        getBinding().pieChart.setData(data);
        // The slices animate in along the Y axis over 1400 ms, and the chart is then redrawn with
        // the new data.
        getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        getBinding().pieChart.invalidate();
        getBinding().pieChart.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling makes the pending callback's onFailure see isCanceled and return without
        // touching the released views.
        if (dashboardCall != null) {
            dashboardCall.cancel();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe indicator is cleared right after enqueueing, not when the response arrives;
        // the progress bar shows loading instead. When offline it is still cleared, but nothing is
        // fetched.
        fetchDashboardData("Reset");
        getBinding().swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // Unlike fetchDashboardData, a tap while offline tells the user instead of doing nothing.
        if (!isConnected()) {
            showNoInternet();
            return;
        }
        // Nothing happens on a tap unless the screen ids contain "1243". The alert icon
        // additionally needs "1212".
        if (AppConfig.INSTANCE.getScreenIds().contains("1243")) {
            Fragment targetFragment = new DashboardDetailFragment();
            // Clearing the sub-action changes the value that fetchDashboardData sends in later
            // requests.
            getHelper().setSubAction("");
            Bundle bundle = new Bundle();
            bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
            targetFragment.setArguments(bundle);
            String status;
            switch (v.getId()) {
                case R.id.iv_alert:
                    if (AppConfig.INSTANCE.getScreenIds().contains("1212")) {
                        // The alert case reads the displayed text rather than alertCount. The loop
                        // below trims like Kotlin's trim, treating every char at or below a space
                        // as whitespace: it advances from the start to the first other char, then
                        // steps back from the end. So " 7 " becomes "7". Empty text never enters
                        // the loop, gives "", and opens the report.
                        String text = getBinding().totalCountText.getText().toString();
                        // Trim whitespace around the alert count text
                        int startIndex = 0;
                        int endIndex = text.length() - 1;
                        boolean startFound = false;
                        while (startIndex <= endIndex) {
                            boolean match = Intrinsics.compare(text.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                            if (!startFound) {
                                if (!match) {
                                    startFound = true;
                                } else {
                                    startIndex++;
                                }
                            } else {
                                if (!match) {
                                    break;
                                }
                                endIndex--;
                            }
                        }
                        if (Intrinsics.areEqual(text.subSequence(startIndex, endIndex + 1).toString(), "0")) {
                            // -1 is Snackbar.LENGTH_SHORT.
                            Snackbar.make(v, getString(R.string.nodata_available), -1).show();
                        } else {
                            if (!isConnected()) {
                                showNoInternet();
                                return;
                            }
                            startActivity(new Intent(getContext(), AlertReport.class));
                        }
                    }
                    // The alert case always returns here, so it never reaches the navigation
                    // below; without "1212" the tap does nothing.
                    return;
                case R.id.iv_total:
                    // Each count case shows the snackbar when its count is zero. Otherwise it sets
                    // a status string that matches the JSON key its count was read from.
                    if (totalCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "TOTAL";
                    break;
                case R.id.iv_running:
                    if (runningCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "RUNNING";
                    break;
                case R.id.iv_stop:
                    if (stopCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "STOP";
                    break;
                case R.id.iv_inactive:
                    if (inactiveCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "INACTIVE";
                    break;
                case R.id.iv_idle:
                    if (idleCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "IDLE";
                    break;
                case R.id.iv_no_data:
                    if (noDataCount == 0) {
                        MapSettings.Companion.showSnackbar(v, getString(R.string.nodata_available));
                        return;
                    }
                    status = "NODATA";
                    break;
                default:
                    // Taps on any other view are ignored.
                    return;
            }
            bundle.putString("status", status);
            // The bundle carries both the status and the from-dashboard flag to the vehicle status
            // screen.
            MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, bundle, true);
        }
    }
}
