/*
 * Shows vehicle status counts: it fetches per-status totals from the dashboard API, writes them
 * into text views and draws them as a pie chart with the total in its centre. onViewCreated wires
 * the click and refresh listeners and configures the chart once, while onResume and onRefresh each
 * call loadDashboard, whose callback fills the views and then calls updateChart. The shared
 * firstLoad flag makes onResume send the "Open" request with screen id and sub action until a
 * response arrives, and all-null arguments afterwards. Taps on a status row open a detail screen
 * filtered by that status, or the alert report.
 */
package app.dashboard;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE;

import com.google.gson.JsonObject;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DashboardResponse;

import app.common.MapSettings;
import app.common.PermissionHelper;
import app.common.AppConfig;
import app.common.Constants;
import app.ui.BaseBindingFragment;
import app.ui.binding.EyesLineDashboardBinding;

import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class DashboardFragment8 extends BaseBindingFragment<EyesLineDashboardBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
  /**
   * Holds the total from the latest response that reached the count parsing; stays 0 until then.
   */
  private int totalCount;
  /**
   * Cleared on the first response of any kind, even a null body or a non-SUCCESS status, so
   * onResume sends the "Open" request only until then; a failed call leaves it true.
   */
  private boolean firstLoad = true;

  public DashboardFragment8() {
    super(DashboardFragment8Inflater.INSTANCE);
  }

  /**
   * Shows progress and enqueues the call asynchronously, so results arrive later in onResponse or
   * onFailure; the API also receives the helper's user id, a null and false alongside these
   * arguments.
   */
  private void loadDashboard(String tag, String from, String countType, int n, String companyId) {
    setProgressVisible(true);
    try {

      getApiService().getDashboardData("getDashboardData", getHelper().getUserId(), null,
        false, tag, from, countType, n, companyId).enqueue(new Callback<DashboardResponse>() {
        @Override
        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
          // The callback can run after the fragment is detached, when getString and the binding
          // are no longer usable, so late results are dropped.
          if (!isAdded()) {
            return;
          }
          // Clears the sub action after one response, so later refreshes send an empty sub action.
          getHelper().setSubAction("");
          firstLoad = false;
          setProgressVisible(false);

          try {

            DashboardResponse models = response.body();
            if (models != null) {
              if (Objects.equals(models.getStatus(), "SUCCESS")) {


                // Defaults of zero mean an empty or null data list still shows zeros and an
                // all-zero chart with total 0.
                int running = 0, stop = 0, idle = 0, inActive = 0, noData = 0, total = 0, alert = 0;

                ArrayList<JsonObject> jsonObjects = models.getData();
                if (jsonObjects != null && jsonObjects.size() > 0) {
                  // Only the first row is read, and every key must be present: Gson's get returns
                  // null for a missing key, getAsInt then throws, and the catch below shows
                  // "error".
                  JsonObject jsonObject = jsonObjects.get(0);

                  running = jsonObject.get("RUNNING").getAsInt();
                  stop = jsonObject.get("STOP").getAsInt();
                  idle = jsonObject.get("IDLE").getAsInt();
                  inActive = jsonObject.get("INACTIVE").getAsInt();
                  noData = jsonObject.get("NODATA").getAsInt();
                  total = jsonObject.get("TOTAL").getAsInt();
                  alert = jsonObject.get("ALERTS").getAsInt();
                }
                DashboardFragment8.this.totalCount = total;

                // These plain decimal strings are what hasData later compares against "0".
                String sRunning = running + "";
                String sStop = stop + "";
                String sIdle = idle + "";
                String sInActive = inActive + "";
                String sNoData = noData + "";
                String sTotal = total + "";
                String sAlert = alert + "";

                getBinding().runningText.setText(sRunning);
                getBinding().stopText.setText(sStop);
                getBinding().idleText.setText(sIdle);
                getBinding().inactiveText.setText(sInActive);
                getBinding().noDataText.setText(sNoData);
                getBinding().alertText.setText(sAlert);

                // for chart
                ArrayList<PieEntry> entries = new ArrayList<>();
                // Each slice is a share of the total, e.g. running 3 of total 12 gives 25.0; the
                // integer is attached as entry data, and this order must match the colour list in
                // updateChart.
                entries.add(new PieEntry(computePercent(running, total), 1));
                entries.add(new PieEntry(computePercent(stop, total), 2));
                entries.add(new PieEntry(computePercent(idle, total), 3));
                entries.add(new PieEntry(computePercent(inActive, total), 4));
                entries.add(new PieEntry(computePercent(noData, total), 5));

                updateChart(entries, total);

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
          if (!isAdded()) {
            return;
          }
          setProgressVisible(false);

          Log.e("getDashboardData", t.getMessage() + "");

          showToast(getString(R.string.oops_something_wrong_server));
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A zero total yields 0 rather than dividing by zero (0f/0f would be NaN); e.g. value 5 of total
   * 20 gives 25.0.
   */
  private float computePercent(int value, int total) {
    return total == 0 ? 0f : ((float) value * 100f) / (float) total;
  }

  /**
   * Makes the chart display-only, with no description, legend or slice labels; a hole radius of 80
   * percent leaves a thin ring with room for the centre text.
   */
  private void setupChart() {
    getBinding().pieChart.setTouchEnabled(false);
    Description description = getBinding().pieChart.getDescription();
    description.setEnabled(false);
    getBinding().pieChart.setDrawEntryLabels(false); // to disable labels on chart
    Legend legend = getBinding().pieChart.getLegend();
    legend.setEnabled(false);
    getBinding().pieChart.setTransparentCircleRadius(0);
    getBinding().pieChart.setHoleColor(Color.TRANSPARENT);
    getBinding().pieChart.setHoleRadius(80);
  }

  /**
   * A count of "0" or an empty text shows a snackbar and returns false, so the caller stops before
   * navigating.
   */
  private boolean hasData(String value) {
    if (Objects.equals(value, "0") || Objects.equals(value, "")) {
      MapSettings.Companion.showSnackbar(getBinding().mainPanel, getString(R.string.nodata_available));
      return false;
    }
    return true;
  }

  private void updateChart(ArrayList<PieEntry> entries, int total) {
    // Clears any child views before new data is set.
    getBinding().pieChart.removeAllViews();
    String centerTextTitle = total + "";
    String centerTextSubTitle = getString(R.string.total);
    String centerTextTotal = centerTextTitle + centerTextSubTitle;

    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(centerTextTotal);

    ForegroundColorSpan clr = new ForegroundColorSpan(Color.RED);
    ForegroundColorSpan clr2 = new ForegroundColorSpan(Color.GREEN);

    spannableStringBuilder.setSpan(clr, 0, centerTextTitle.length(), SPAN_INCLUSIVE_INCLUSIVE);
    spannableStringBuilder.setSpan(clr2, centerTextTitle.length(), centerTextTitle.length() + centerTextSubTitle.length(), SPAN_INCLUSIVE_INCLUSIVE);

    String str = getString(R.string.total);
    Locale locale = Locale.ROOT;
    String upperCase = str.toUpperCase(locale);

    // trimIndent drops the common indent and the blank first and last lines, so a total of 12
    // becomes "12\nTOTAL".
    String centerText = StringsKt.trimIndent("\n    " + centerTextTitle + "\n    " + upperCase + "\n    ");
    SpannableString s = new SpannableString(centerText);
    // For "12\nTOTAL" the number (indices 0 to 2) is white, while the gray span starts at 2 and
    // adds one to the label length to cover the newline.
    s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, centerTextTitle.length(), SPAN_INCLUSIVE_INCLUSIVE);
    s.setSpan(new ForegroundColorSpan(Color.GRAY), centerTextTitle.length(), centerTextTitle.length() + centerTextSubTitle.length() + 1, SPAN_INCLUSIVE_INCLUSIVE);

    // Enlarges only the number to 100 pixels, leaving the label at the chart's default size.
    s.setSpan(new AbsoluteSizeSpan(100), 0, centerTextTitle.length(), SPAN_EXCLUSIVE_EXCLUSIVE);


    getBinding().pieChart.setCenterText(s);
    // Colours are applied by position: running, stop, idle, inactive, no data, matching the entry
    // order.
    List<Integer> colors = new ArrayList<>();
    colors.add(ContextCompat.getColor(requireContext(), R.color.cMoving));
    colors.add(ContextCompat.getColor(requireContext(), R.color.cStop));
    colors.add(ContextCompat.getColor(requireContext(), R.color.cIdle));
    colors.add(ContextCompat.getColor(requireContext(), R.color.cInActive));
    colors.add(ContextCompat.getColor(requireContext(), R.color.cNoData));
    PieDataSet set = new PieDataSet(entries, null);
    set.setColors(colors);
    PieData data = new PieData();
    data.addDataSet(set);
    data.setValueTextColor(Color.WHITE);
    // Slice values are hidden, so the percentages appear only as slice sizes.
    data.setDrawValues(false);
    getBinding().pieChart.setData(data);
    // Animates the slices over 1400 ms; invalidate forces a redraw with the new data.
    getBinding().pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    getBinding().pieChart.invalidate();
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // Every resume reloads the counts when connected; otherwise the no-internet message is
      // shown.
      if (isConnected()) {
        if (firstLoad)
          loadDashboard("Open", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
        else
          loadDashboard(null, null, null, 0, null);
      } else {
        showNoInternet();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    if (isConnected()
    ) {
      // Taps do nothing unless the configured screen ids contain "1243".
      if (AppConfig.INSTANCE.getScreenIds().contains("1243")) {
        Fragment fragment = new DashboardDetailFragment();
        Bundle b = new Bundle();
        b.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
        // The Bundle is the same object handed to navigateTo below, so the status keys put into it
        // later are included too.
        fragment.setArguments(b);
        switch (v.getId()) {
          case R.id.img_total:
            b.putString("status", "TOTAL");
            break;
          case R.id.vg_running:
            if (!hasData(getBinding().runningText.getText().toString())) return;
            b.putString("status", "RUNNING");
            break;
          case R.id.vg_stop:
            if (!hasData(getBinding().stopText.getText().toString())) return;
            b.putString("status", "STOP");
            break;
          case R.id.vg_idle:
            if (!hasData(getBinding().idleText.getText().toString())) return;
            b.putString("status", "IDLE");
            break;
          case R.id.vg_in_active:
            if (!hasData(getBinding().inactiveText.getText().toString())) return;
            b.putString("status", "INACTIVE");
            break;
          case R.id.vg_no_data:
            if (!hasData(getBinding().noDataText.getText().toString())) return;
            b.putString("status", "NODATA");
            break;
          case R.id.vg_alert:
            // The alert row opens the alert report directly when permission is held; otherwise it
            // only requests permission, so the user has to tap again. Returning skips the status
            // navigation.
            if (!hasData(getBinding().alertText.getText().toString())) return;
            if (PermissionHelper.INSTANCE.hasPermission(requireContext())) {
              Intent intent = new Intent(requireContext(), AlertReport.class);
              startActivity(intent);
            } else {
              PermissionHelper.INSTANCE.requestPermission(requireActivity());
            }
            return;
          // Views not listed here return without navigating.
          default:
            return;
        }
        // Reached only by the total and status rows, carrying the from-dashboard flag and the
        // chosen status.
        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, b, true);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbarSubtitle(getString(R.string.DASHBOARD));

    // Pull-to-refresh calls onRefresh, and each container shares the onClick handler.
    getBinding().refreshLayout.setOnRefreshListener(this);

    getBinding().stopContainer.setOnClickListener(this);
    getBinding().idleContainer.setOnClickListener(this);
    getBinding().inactiveContainer.setOnClickListener(this);
    getBinding().noDataContainer.setOnClickListener(this);
    getBinding().runningContainer.setOnClickListener(this);
    getBinding().alertContainer.setOnClickListener(this);
    getBinding().totalIcon.setOnClickListener(this);

    setupChart();
  }

  @Override
  public void onRefresh() {
    try {
      if (isConnected()) {
        // Sends a "Reset" request; after the first response the sub action is already empty.
        loadDashboard("Reset", getHelper().getDashboardScreenId(), "Overview", 0, getHelper().getSubAction());
      } else {
        showNoInternet();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The swipe spinner stops at once, because loading progress is shown through
    // setProgressVisible instead.
    getBinding().refreshLayout.setRefreshing(false);
  }
}
