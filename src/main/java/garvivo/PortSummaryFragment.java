/*
 * Lists per-vehicle port open and close summaries for a chosen date range, and opens a detail
 * screen for a tapped port. onViewCreated calls setupViews, which builds the dialog, calendars,
 * formats, picker, listeners and adapter and then makes the first fetchSummary request. Later
 * requests come from the range picker or the Apply button. fromCalendar and toCalendar are the
 * shared range state: the from and to buttons, the range picker and the menu read and write them,
 * and fetchSummary and onItemClick send them on. Text typed in the search box filters the loaded
 * rows locally.
 */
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

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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

import kotlin.text.StringsKt;

public final class PortSummaryFragment extends BaseBindingFragment<GarviVoSummaryBinding>
        implements View.OnClickListener, TextWatcher, PortClickListener, DateRangePicker.DateRangeListener {

    private GarviVoSummaryAdapter adapter;
    private LoadingDialog dialog;
    private String spUserId;
    /**
     * Holds only the latest request's subscription; each fetchSummary replaces it, and
     * onDestroyView disposes whatever it holds.
     */
    private Disposable disposable;

    /**
     * The selected range. These objects are assigned only in setupViews and are otherwise changed
     * in place. They are copied out by value into request strings and intent extras.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;

    /**
     * dateTimeFormat fixes the pattern used for request parameters, while displayDateFormat
     * follows the user's date and time settings for the button labels.
     */
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat displayDateFormat;

    private DateRangePicker datePicker;

    /**
     * Built once in setupViews and reused by every picker opened from the from and to buttons.
     * Each one writes the chosen date into its calendar and its button label but does not start a
     * fetch.
     */
    private SlideDateTimeListener fromDateListener;
    private SlideDateTimeListener toDateListener;

    public PortSummaryFragment() {
        super(SummaryBindingInflater.INSTANCE);
    }

    // -------------------------------------------------------
    // Fetch summary
    // -------------------------------------------------------
    private void fetchSummary(String s) {

        // With no connection nothing else happens here; the loading dialog is not shown.
        if (!isConnected()) {
            showNoInternet();
            return;
        }

        // The dialog shown here is dismissed in both onError and onSuccess. Setting the search
        // text also goes through onTextChanged, which resets the adapter filter.
        dialog.show();
        getBinding().searchLayout.searchInput.setText("");

        // Zeroing the seconds makes both bounds format as whole minutes, e.g. 10:15:42 is sent as
        // 10:15:00.
        fromCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.SECOND, 0);

        // Runs only when the no-data view holds text from an earlier load or search. The view is
        // hidden until the new result decides whether to show it.
        if (getBinding().noDataView.length() > 0) {
            getBinding().searchLayout.searchInput.setText("");
            getBinding().searchLayout.searchInput.clearFocus();
            getBinding().noDataView.setVisibility(View.GONE);
        }

        if (adapter != null) {
            adapter.clearItems();
        }

        // The argument s is sent as the sixth parameter: "Open" on the first load and "Filter"
        // after a range change. The range bounds go out formatted with dateTimeFormat.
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ArrayList<GarviVoSummaryItem>>>() {

                    @Override
                    public void onSubscribe(Disposable d2) {
                        disposable = d2;
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        showServerError();
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<GarviVoSummaryItem>> t) {
                        // The helper's sub action is reset on every successful callback, even
                        // before the success flag is checked, but not on onError.
                        getHelper().setSubAction("");
                        dialog.dismiss();

                        if (!t.isSuccess()) {
                            showServerError();
                            return;
                        }

                        getBinding().noDataView.setText(getString(R.string.no_data));

                        ArrayList<GarviVoSummaryItem> list = t.getData();
                        // Null data returns with the list empty and the no-data view hidden. An
                        // empty list instead shows the no-data text set just above.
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
        // Filtering runs asynchronously and its callback gets the number of matching rows. Any
        // exception raised while starting the filter is printed and otherwise ignored.
        try {
            adapter.getFilter().filter(query, resultCount -> {
                if (resultCount == 0 && !query.equals("")) {
                    String noFoundStr = getString(R.string.no_match_found_for);
                    // count is the number of characters just inserted. A miss right after typing
                    // therefore names the query, while a miss right after deleting shows the plain
                    // no-data text.
                    if (count > 0) {
                        getBinding().noDataView.setText(noFoundStr);
                        // The highlighted range runs from the space after the label to the end of
                        // the text. With a 20-character label and the query "ab", it is 20 to 23.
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
        // The picker's calendars are copied by milliseconds, so later changes on either side do
        // not affect the other. The range then becomes the toolbar title and a new fetch starts at
        // once.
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
        // Cancelling only resets the picker; the range and the list stay as they were.
        datePicker.onResetClick();
    }

    // -------------------------------------------------------
    // Setup
    // -------------------------------------------------------
    public void setupViews() {

        // setupViews must run before any fetchSummary, because it creates the dialog, calendars
        // and formats that fetchSummary uses.
        dialog = new LoadingDialog(requireContext(), R.style.CustomDialogTheme);
        dialog.show();

        // This id is later read with Integer.parseInt, so a non-numeric id makes fetchSummary
        // throw NumberFormatException.
        spUserId = FlitrackPrefs.factory.get(requireContext()).getUserId();

        fromCalendar = MapSettings.Companion.getUserCalendar(requireContext());
        toCalendar   = MapSettings.Companion.getUserCalendar(requireContext());

        dateTimeFormat = MapSettings.Companion.getUserDateFormat2(
                requireContext(), "dd-MM-yyyy HH:mm:ss");

        displayDateFormat = MapSettings.Companion.getUserDateFormat2(
                requireContext(),
                StringsKt.trimIndent(getHelper().getDateFormat() + "\n" + getHelper().getTimeFormat())
        );
        // Only fromCalendar is moved to 00:00:00. The first range therefore runs from the start of
        // its day to whatever time toCalendar holds.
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

        // These listeners are attached before the adapter exists; a text change in that window
        // ends in the catch block of onTextChanged.
        getBinding().searchLayout.searchInput.addTextChangedListener(this);
        getBinding().dateLayout.btnApply.setOnClickListener(this);
        getBinding().filterPanel.setOnClickListener(this);
        getBinding().dateLayout.btnFromDate.setOnClickListener(this);
        getBinding().dateLayout.btnToDate.setOnClickListener(this);

        toDateListener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                toCalendar.setTime(date);
                getBinding().dateLayout.btnToDate.setText(displayDateFormat.format(date));
            }
        };

        fromDateListener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                fromCalendar.setTime(date);
                getBinding().dateLayout.btnFromDate.setText(displayDateFormat.format(date));
            }
        };

        // The adapter must exist before fetchSummary runs, or the results are dropped by its null
        // checks.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_calendar) {
            // Re-syncs the picker with the calendars, which the from and to buttons may have
            // changed since it last opened.
            datePicker.setSelectedRange(fromCalendar, toCalendar);
            datePicker.onShow();
        }
        return super.onOptionsItemSelected(item);
    }

    // -------------------------------------------------------
    // Click handling
    // -------------------------------------------------------
    @Override
    public void onItemClick(int position, GarviVoSummaryItem.Ports port) {

        // When offline, a tap only shows the message.
        if (!isConnected()) {
            showNoInternet();
            return;
        }

        // The vehicle comes from the adapter row at position, while the port details come from the
        // tapped port; a null port sends null name, number and events. The range goes as epoch
        // milliseconds under keys from AppConfig.
        GarviVoSummaryItem item = adapter.getItem(position);
        getHelper().setSubAction("");

        Intent intent = new Intent(requireContext(), GarviVoDetailActivity.class);
        intent.putExtra(AppConfig.INSTANCE.fromDateKey(), fromCalendar.getTimeInMillis());
        intent.putExtra(AppConfig.INSTANCE.toDateKey(), toCalendar.getTimeInMillis());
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
                // Opens on the current bound and caps the selection at a calendar created at click
                // time. The clock follows the user's 12- or 24-hour setting.
                new SlideDateTimePicker.Builder(requireActivity().getSupportFragmentManager())
                        .setListener(fromDateListener)
                        .setInitialDate(fromCalendar.getTime())
                        .setTheme(1)
                        .setIs24HourTime(!MapSettings.Companion.is12HourFormat(requireContext()))
                        .setMaxDate(MapSettings.Companion.getUserCalendar(requireContext()).getTime())
                        .setIndicatorColor(Color.parseColor("#1B9FCF"))
                        .build().show();
                break;
            case R.id.btnToDate:
                new SlideDateTimePicker.Builder(requireActivity().getSupportFragmentManager())
                        .setListener(toDateListener)
                        .setInitialDate(toCalendar.getTime())
                        .setTheme(1)
                        .setIs24HourTime(!MapSettings.Companion.is12HourFormat(requireContext()))
                        .setMaxDate(MapSettings.Companion.getUserCalendar(requireContext()).getTime())
                        .setIndicatorColor(Color.parseColor("#1B9FCF"))
                        .build().show();
                break;
            case R.id.btnApply:
                // Apply fetches only when isWithinSevenDays accepts the range; otherwise the click
                // changes nothing here.
                if (MapSettings.Companion.isWithinSevenDays(
                        fromCalendar, toCalendar, requireContext())) {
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
        setHasOptionsMenu(true);
        setToolbarSubtitle(getString(R.string.DIGITAL_PORT_SUMMARY));
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending request stops its callbacks, which use getBinding and the dialog,
        // from running after the view is gone.
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }
}
