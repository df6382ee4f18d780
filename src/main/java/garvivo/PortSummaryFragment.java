package garvivo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiResponse;

import app.adapter.GarviVoSummaryAdapter;
import app.common.AppConfig;
import app.common.FlitrackPrefs;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;
import app.ui.DateRangePicker;
import app.ui.LoadingDialog;
import app.ui.binding.GarviVoSummaryBinding;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;
import com.taltator.flitrack.vts.reports.garvivo.GarviVoDetailActivity;
import com.taltator.flyinggps.vts.R;

import listeners.PortClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class PortSummaryFragment extends BaseBindingFragment<GarviVoSummaryBinding>
        implements View.OnClickListener, TextWatcher, PortClickListener, DateRangePicker.DateRangeListener {

    private GarviVoSummaryAdapter adapter;
    private LoadingDialog dialog;
    private String spUserId;
    private da.b_2 disposable;

    private Calendar fromCalendar;
    private Calendar toCalendar;

    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat displayDateFormat;

    private DateRangePicker datePicker;

    private l9.c_2 fromDateListener;
    private l9.c_2 toDateListener;

    public PortSummaryFragment() {
        super(SummaryBindingInflater.INSTANCE);
    }

    // -------------------------------------------------------
    // Fetch summary
    // -------------------------------------------------------
    private void fetchSummary(String s) {

        if (!isConnected()) {
            clearSession();
            return;
        }

        dialog.show();
        getBinding().searchLayout.searchInput.setText("");

        fromCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.SECOND, 0);

        if (getBinding().noDataView.length() > 0) {
            getBinding().searchLayout.searchInput.setText("");
            getBinding().searchLayout.searchInput.clearFocus();
            getBinding().noDataView.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.clearItems();
        }

        getApiService().getGarviVoSummaries(
                        "getGarviVoSummary",
                        Integer.parseInt(spUserId),
                        dateTimeFormat.format(fromCalendar.getTime()),
                        dateTimeFormat.format(toCalendar.getTime()),
                        null,s,
                        "1285",
                        "Overview",
                        0,
                        getHelper().getSubAction(),
                        "16"
                )
                .f(ta.a_2.b())
                .d(ca.a_2.a())
                .a(new aa.m_2<ApiResponse<ArrayList<GarviVoSummaryItem>>>() {

                    @Override
                    public void a(da.b_2 d2) {
                        disposable = d2;
                    }

                    @Override
                    public void c(Throwable e) {
                        dialog.dismiss();
                        showServerError();
                    }

                    @Override
                    public void b(ApiResponse<ArrayList<GarviVoSummaryItem>> t) {
                        getHelper().setSubAction("");
                        dialog.dismiss();

                        if (!t.isSuccess()) {
                            showServerError();
                            return;
                        }

                        getBinding().noDataView.setText(getString(R.string.no_data));

                        ArrayList<GarviVoSummaryItem> list = t.getData();
                        if (list == null) return;

                        if (adapter != null) {
                            adapter.submitList(list);
                        }

                        getBinding().noDataView.setVisibility(
                                list.isEmpty() ? View.VISIBLE : View.GONE
                        );
                    }
                });
    }

    // -------------------------------------------------------
    // Search
    // -------------------------------------------------------
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        try {
            adapter.getFilter().filter(query, resultCount -> {
                if (resultCount == 0 && !query.equals("")) {
                    String noFoundStr = getString(R.string.no_match_found_for);
                    if (count > 0) {
                        getBinding().noDataView.setText(noFoundStr);
                        MapSettings.Companion.highlightText(
                                noFoundStr + " " + query,
                                noFoundStr.length(),
                                1 + noFoundStr.length() + query.length(),
                                getBinding().noDataView
                        );
                    } else {
                        getBinding().noDataView.setText(getString(R.string.no_data));
                    }
                    getBinding().noDataView.setVisibility(View.VISIBLE);
                } else {
                    getBinding().noDataView.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void afterTextChanged(Editable s) { }

    // -------------------------------------------------------
    // Date range
    // -------------------------------------------------------
    private void hideKeyboard() {
        MapSettings.Companion.hideKeyboard(requireContext(), getBinding().searchLayout.searchInput);
    }

    @Override
    public void onDateRangeSelected(Calendar calFrom, Calendar calTo) {
        datePicker.onResetClick();

        fromCalendar.setTimeInMillis(calFrom.getTimeInMillis());
        toCalendar.setTimeInMillis(calTo.getTimeInMillis());

        setToolbarTitle(
                MapSettings.Companion.formatDateRange(requireContext(), calFrom, calTo)
        );

        fetchSummary("Filter");
    }

    @Override
    public void onCancelled() {
        datePicker.onResetClick();
    }

    // -------------------------------------------------------
    // Setup
    // -------------------------------------------------------
    public void setupViews() {

        dialog = new LoadingDialog(requireContext(), R.style.CustomDialogTheme);
        dialog.show();

        spUserId = FlitrackPrefs.factory.get(requireContext()).getUserId();

        fromCalendar = MapSettings.Companion.getUserCalendar(requireContext());
        toCalendar   = MapSettings.Companion.getUserCalendar(requireContext());

        dateTimeFormat = MapSettings.Companion.getUserDateFormat2(
                requireContext(), "dd-MM-yyyy HH:mm:ss");

        displayDateFormat = MapSettings.Companion.getUserDateFormat2(
                requireContext(),
                qb.h_2.f(getHelper().getDateFormat() + getHelper().getTimeFormat())
        );
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);

        datePicker = new DateRangePicker(requireContext(), false);
        datePicker.setSelectedRange(fromCalendar, toCalendar);
        datePicker.setListener(this, 7);

        setToolbarTitle(
                MapSettings.Companion.formatDateRange(requireContext(), fromCalendar, toCalendar)
        );

        getBinding().dateLayout.btnFromDate.setText(
                displayDateFormat.format(fromCalendar.getTime())
        );
        getBinding().dateLayout.btnToDate.setText(
                displayDateFormat.format(toCalendar.getTime())
        );

        getBinding().searchLayout.searchInput.addTextChangedListener(this);
        getBinding().dateLayout.btnApply.setOnClickListener(this);
        getBinding().filterPanel.setOnClickListener(this);
        getBinding().dateLayout.btnFromDate.setOnClickListener(this);
        getBinding().dateLayout.btnToDate.setOnClickListener(this);

        toDateListener = new l9.c_2() {
            @Override
            public void b(Date date) {
                toCalendar.setTime(date);
                getBinding().dateLayout.btnToDate.setText(displayDateFormat.format(date));
            }
        };

        fromDateListener = new l9.c_2() {
            @Override
            public void b(Date date) {
                fromCalendar.setTime(date);
                getBinding().dateLayout.btnFromDate.setText(displayDateFormat.format(date));
            }
        };

        adapter = new GarviVoSummaryAdapter(requireContext());
        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        getBinding().recyclerView.setAdapter(adapter);
        adapter.setPortClickListener(this);

        fetchSummary("Open");
    }

    // -------------------------------------------------------
    // Menu
    // -------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_vehicle_selection_and_calendar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean h1(MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar) {
            datePicker.setSelectedRange(fromCalendar, toCalendar);
            datePicker.onShow();
        }
        return super.h1(item);
    }

    // -------------------------------------------------------
    // Click handling
    // -------------------------------------------------------
    @Override
    public void onItemClick(int position, GarviVoSummaryItem.Ports port) {

        if (!isConnected()) {
            clearSession();
            return;
        }

        GarviVoSummaryItem item = adapter.getItem(position);
        getHelper().setSubAction("");

        Intent intent = new Intent(requireContext(), GarviVoDetailActivity.class);
        intent.putExtra(AppConfig.INSTANCE.getFromDateKey(), fromCalendar.getTimeInMillis());
        intent.putExtra(AppConfig.INSTANCE.getToDateKey(), toCalendar.getTimeInMillis());
        intent.putExtra("vehicleId", item.getVehicleId());
        intent.putExtra("vehicleNo", item.getVehicleNo());
        intent.putExtra("name", port == null ? null : port.getPort());
        intent.putExtra("portNo", port == null ? null : port.getPortNo());
        intent.putExtra("events", port == null ? null : port.getEvents());

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFromDate:
                new l9.d_2.a_2(requireActivity().m0())
                        .f(fromDateListener)
                        .d(fromCalendar.getTime())
                        .h(1)
                        .e(MapSettings.Companion.is12HourFormat(requireContext()))
                        .g(MapSettings.Companion.getUserCalendar(requireContext()).getTime())
                        .c(Color.parseColor("#1B9FCF"))
                        .a().k();
                break;
            case R.id.btnToDate:
                new l9.d_2.a_2(requireActivity().m0())
                        .f(toDateListener)
                        .d(toCalendar.getTime())
                        .h(1)
                        .e(MapSettings.Companion.is12HourFormat(requireContext()))
                        .g(MapSettings.Companion.getUserCalendar(requireContext()).getTime())
                        .c(Color.parseColor("#1B9FCF"))
                        .a().k();
                break;
            case R.id.btnApply:
                if (MapSettings.Companion.isWithinSevenDays(
                        toCalendar, fromCalendar, requireContext())) {
                    hideKeyboard();
                    fetchSummary("Filter");
                }
                break;
            case R.id.iv_overlay:
                getBinding().overlay.setVisibility(View.INVISIBLE);
                getBinding().filterPanel.setVisibility(View.GONE);
                break;
        }
    }

    // -------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        f2(true);
        setToolbarSubtitle(getString(R.string.DIGITAL_PORT_SUMMARY));
        setupViews();
    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public void a1() {
        super.a1();
        da.b_2 d = disposable;
        if (d != null) {
            d.e();
        }
    }
}
