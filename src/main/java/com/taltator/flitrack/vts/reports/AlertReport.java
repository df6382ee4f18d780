/*
 * onCreate sets the range from the start of today to now in the user's calendar and starts the
 * first load. loadAlerts sends that range with an action word: "Open" at start, "Filter" from
 * Apply, "Reset" from a pull to refresh. The pickers only change the two Calendars and their
 * buttons, so a new range takes effect on the next load. The search box filters the rows already
 * loaded, and every load first clears it.
 */
package com.taltator.flitrack.vts.reports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.AlertMap;
import com.taltator.flitrack.vts.models.AlertDetailItem;
import com.taltator.flyinggps.vts.R;

import api.DashboardResponse;

import app.adapter.AlertDetailAdapter;
import app.common.MapSettings;
import app.ui.BaseActivity;
import app.ui.binding.AlertReportBinding;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The alert report (screen 1212): the user's alerts over a date range (today by default), searchable, pulled down to
 * reload. Opened from the dashboards, the reports home, the drawer and an alert's notification; a row shows the alert
 * on the map (AlertMap).
 */
public final class AlertReport extends BaseActivity<AlertReportBinding>
        implements View.OnClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {
    private AlertDetailAdapter adapter;
    /**
     * Changed in place by the pickers and read by every load; neither is reset between loads.
     */
    private Calendar fromDate;
    private Calendar toDate;
    /**
     * dateFormat is the fixed pattern the request uses; displayFormat follows the user's prefs and
     * only labels the buttons.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat displayFormat;
    private SlideDateTimeListener fromPicker;
    private SlideDateTimeListener toPicker;

    public AlertReport() {
        super(AlertReportBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.ALERT));

        adapter = new AlertDetailAdapter(this);
        getBinding().alertList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().alertList.setAdapter(adapter);
        adapter.setItemClickListener((position, item) -> {
            startActivity(new Intent(this, AlertMap.class).putExtra("data", item));
            // The listener is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        fromDate = MapSettings.Companion.getUserCalendar(this);
        // Seconds, minutes and hours are zeroed to start at midnight; milliseconds stay, but the
        // request pattern drops them. At 14:35:20 the range runs from 00:00:00 to 14:35:20.
        fromDate.set(Calendar.SECOND, 0);
        fromDate.set(Calendar.MINUTE, 0);
        fromDate.set(Calendar.HOUR_OF_DAY, 0);
        toDate = MapSettings.Companion.getUserCalendar(this);
        // Day-month-year with 24-hour time to the second, whatever the user's display setting.
        dateFormat = MapSettings.Companion.getUserDateFormat2(this, "dd-MM-yyyy HH:mm:ss");
        displayFormat = MapSettings.Companion.getUserDateFormat2(this, getPrefs().getDateTimeFormat());
        getBinding().panelDate.btnFromDate.setText(displayFormat.format(fromDate.getTime()));
        getBinding().panelDate.btnToDate.setText(displayFormat.format(toDate.getTime()));

        fromPicker = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                fromDate.setTime(date);
                getBinding().panelDate.btnFromDate.setText(displayFormat.format(date));
            }
        };
        toPicker = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                toDate.setTime(date);
                getBinding().panelDate.btnToDate.setText(displayFormat.format(date));
            }
        };

        getBinding().panelDate.btnFromDate.setOnClickListener(this);
        getBinding().panelDate.btnToDate.setOnClickListener(this);
        getBinding().panelDate.btnApply.setOnClickListener(this);
        getBinding().panelSearch.searchInput.addTextChangedListener(this);
        getBinding().refreshLayout.setOnRefreshListener(this);

        loadAlerts("Open");
    }

    private void loadAlerts(String action) {
        if (!isNetworkAvailable()) {
            // Without network, a pull-to-refresh spinner is stopped and no request is made.
            getBinding().refreshLayout.setRefreshing(false);
            showNoInternet();
            return;
        }
        getBinding().refreshLayout.setRefreshing(true);
        // Clearing the search also fires onTextChanged, which resets the adapter's filter before
        // the new rows arrive.
        getBinding().panelSearch.searchInput.setText("");
        getVtsService().getDateRangeReport("getAlertDetail", getPrefs().getUserId(),
                dateFormat.format(fromDate.getTime()), dateFormat.format(toDate.getTime()),
                action, "1212", "Overview", 0, getPrefs().getSubAction()).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                getBinding().refreshLayout.setRefreshing(false);
                // The subAction pref is blanked on any response, so it goes out with the first
                // load that gets one and is empty afterwards.
                getPrefs().setSubAction("");
                DashboardResponse body = response.body();
                // A missing body or a status other than SUCCESS shows the server error and leaves
                // the earlier rows in the list.
                if (body == null || !"SUCCESS".equals(body.getStatus())) {
                    showServerError();
                    return;
                }
                ArrayList<AlertDetailItem> alerts = new ArrayList<>();
                Gson gson = new Gson();
                // Null data counts as no rows, which shows the no-data text.
                if (body.getData() != null) {
                    for (JsonObject row : body.getData()) {
                        alerts.add(gson.fromJson(row, AlertDetailItem.class));
                    }
                }
                adapter.submitList(alerts);
                getBinding().noDataText.setText(getString(R.string.no_data));
                getBinding().noDataText.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                getBinding().refreshLayout.setRefreshing(false);
                showServerError();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnFromDate) {
            // Each picker opens at its current value and can't go past the present moment; 24-hour
            // mode follows the user's setting.
            new SlideDateTimePicker.Builder(getSupportFragmentManager()).setListener(fromPicker)
                    .setInitialDate(fromDate.getTime()).setTheme(1)
                    .setIs24HourTime(!MapSettings.Companion.is12HourFormat(this))
                    .setMaxDate(MapSettings.Companion.getUserCalendar(this).getTime())
                    .setIndicatorColor(Color.parseColor("#1B9FCF")).build().show();
        } else if (id == R.id.btnToDate) {
            new SlideDateTimePicker.Builder(getSupportFragmentManager()).setListener(toPicker)
                    .setInitialDate(toDate.getTime()).setTheme(1)
                    .setIs24HourTime(!MapSettings.Companion.is12HourFormat(this))
                    .setMaxDate(MapSettings.Companion.getUserCalendar(this).getTime())
                    .setIndicatorColor(Color.parseColor("#1B9FCF")).build().show();
        } else if (id == R.id.btnApply) {
            // A range that fails the seven-day check loads nothing here.
            if (MapSettings.Companion.isWithinSevenDays(fromDate, toDate, this)) {
                MapSettings.Companion.hideKeyboard(this, getBinding().panelSearch.searchInput);
                loadAlerts("Filter");
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the same range with the "Reset" action.
        loadAlerts("Reset");
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every keystroke and filters only the rows the adapter holds.
        adapter.getFilter().filter(text);
    }

    /**
     * Required by TextWatcher; only onTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
