/*
 * Shows a list of RFID records for a user-chosen date-time range, fetched from a remote report API
 * and rendered in a RecyclerView. onViewCreated builds the adapter, backing list, both range
 * calendars, both formatters and the picker listeners, then requests the report once with mode
 * "Open". The from and to buttons open date-time pickers whose listeners write the chosen time
 * into fromDate or toDate and relabel the button. Apply checks the range with isDateRangeValid
 * and, if it passes, requests again with mode "Filter". Every field is assigned in onViewCreated,
 * so the other methods depend on it having run first.
 */
package app.gartedor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RfIdReportBinding;
import com.taltator.flitrack.vts.models.RfIdItem;
import com.taltator.flyinggps.vts.R;

import api.DashboardResponse;

import app.adapter.RfIdAdapter;
import app.common.MapSettings;
import app.ui.BaseBindingFragment;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class RfIdReportFragment extends BaseBindingFragment<RfIdReportBinding> implements View.OnClickListener {
    /**
     * Formats both range ends for the request parameters, using the pattern "dd-MM-yyyy HH:mm:ss";
     * it is separate from displayFormat, which only labels the buttons.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat displayFormat;
    /**
     * Start of the range, set to midnight of the current day and then changed in place by
     * fromPicker.
     */
    private Calendar fromDate;
    private RfIdAdapter adapter;
    /**
     * Backing list kept across requests; each successful response clears it, refills it and passes
     * it to the adapter.
     */
    private ArrayList<RfIdItem> rfIdItems;
    private SlideDateTimeListener toPicker;
    private SlideDateTimeListener fromPicker;
    /**
     * End of the range, starting at the current user-calendar time and changed in place by
     * toPicker.
     */
    private Calendar toDate;

    public RfIdReportFragment() {
        // The inflater singleton lets the base class create the RfIdReportBinding returned by
        // getBinding.
        super(RfIdReportInflater.INSTANCE);
    }

    /**
     * The mode string is sent unchanged: "Open" for the first load and "Filter" from Apply. When
     * offline, only the no-internet notice is shown and no request is made.
     */
    private final void fetchRfIdReport(String mode) {
        if (isConnected()) {
            SimpleDateFormat fromFormat = this.dateFormat;
            Intrinsics.checkNotNull(fromFormat);
            Calendar from = this.fromDate;
            Intrinsics.checkNotNull(from);
            String fromText = fromFormat.format(from.getTime());
            SimpleDateFormat toFormat = this.dateFormat;
            Intrinsics.checkNotNull(toFormat);
            Calendar to = this.toDate;
            Intrinsics.checkNotNull(to);
            String toText = toFormat.format(to.getTime());
            // The progress bar appears before the asynchronous call, and each callback path hides
            // it again.
            getBinding().pbReport.setVisibility(View.VISIBLE);
            try {
                // This try only catches errors raised while building or enqueuing the call;
                // network failures arrive later in onFailure.
                getApiService().getDateRangeReport("getRFIDData", getHelper().getUserId(), fromText, toText, mode, "1785", "Overview", 0, getHelper().getSubAction()).enqueue(new Callback<DashboardResponse>() {
                    @Override
                    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                        try {
                            RfIdReportFragment.this.getBinding().pbReport.setVisibility(View.INVISIBLE);
                            DashboardResponse body = response.body();
                            // Retrofit returns a null body for an unsuccessful HTTP response,
                            // which gets the same server-error toast as a non-SUCCESS status.
                            if (body == null) {
                                RfIdReportFragment fragment = RfIdReportFragment.this;
                                fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                            } else if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                ArrayList<RfIdItem> list = RfIdReportFragment.this.rfIdItems;
                                Intrinsics.checkNotNull(list);
                                // Old rows are removed from both the list and the adapter, so a
                                // new range replaces the previous results instead of appending to
                                // them.
                                if (list.size() > 0) {
                                    ArrayList<RfIdItem> oldItems = RfIdReportFragment.this.rfIdItems;
                                    Intrinsics.checkNotNull(oldItems);
                                    oldItems.clear();
                                    RfIdAdapter currentAdapter = RfIdReportFragment.this.adapter;
                                    Intrinsics.checkNotNull(currentAdapter);
                                    currentAdapter.clearItems();
                                }
                                ArrayList<JsonObject> data = body.getData();
                                // A null data array leaves the list and adapter empty and does not
                                // touch tvNoData.
                                if (data != null) {
                                    RfIdReportFragment fragment = RfIdReportFragment.this;
                                    if (data.size() > 0) {
                                        int i = 0;
                                        int size = data.size();
                                        if (size > 0) {
                                            // Visits indices 0 to size-1 and breaks after the last
                                            // one; for three rows it handles 0, 1 and 2, then
                                            // stops when next reaches 3.
                                            while (true) {
                                                int next = i + 1;
                                                Object obj = data.get(i);
                                                JsonObject row = (JsonObject) obj;
                                                // Every key must be present. A missing key makes get
                                                // return null, so getAsString throws and the outer
                                                // catch shows "error". Rows added before that stay
                                                // in rfIdItems, but they never reach the adapter.
                                                String vehicleId = row.get("VEHICLE_ID").getAsString();
                                                String companyName = row.get("COMPANYNAME").getAsString();
                                                String branchName = row.get("BRANCHNAME").getAsString();
                                                String rfId = row.get("RFID").getAsString();
                                                String weaponType = row.get("WEAPONTYPE").getAsString();
                                                String dateTime = row.get("DATETIME").getAsString();
                                                ArrayList<RfIdItem> items = fragment.rfIdItems;
                                                Intrinsics.checkNotNull(items);
                                                // The constructor order differs from the order the
                                                // keys are read: vehicle id, RFID, weapon type,
                                                // company, branch, then date-time.
                                                items.add(new RfIdItem(vehicleId, rfId, weaponType, companyName, branchName, dateTime));
                                                if (next >= size) {
                                                    break;
                                                }
                                                i = next;
                                            }
                                        }
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setVisibility(View.GONE);
                                        // The adapter receives the same list instance that the
                                        // fragment clears on the next successful response.
                                        RfIdAdapter reportAdapter = fragment.adapter;
                                        Intrinsics.checkNotNull(reportAdapter);
                                        ArrayList<RfIdItem> items = fragment.rfIdItems;
                                        Intrinsics.checkNotNull(items);
                                        reportAdapter.setRfIds(items);
                                    } else {
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setText(fragment.getString(R.string.no_data));
                                        ((RfIdReportBinding) fragment.getBinding()).tvNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Any status other than "SUCCESS" shows the same generic server
                                // toast as a missing body.
                                RfIdReportFragment fragment = RfIdReportFragment.this;
                                fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating views ends here with a short
                            // generic toast.
                            RfIdReportFragment fragment = RfIdReportFragment.this;
                            fragment.showToast("error");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardResponse> call, Throwable t) {
                        // Once the fragment is detached, getString would fail because no context
                        // is available, so the callback stops here.
                        if (!isAdded()) {
                            return;
                        }
                        RfIdReportFragment.this.getBinding().pbReport.setVisibility(View.INVISIBLE);
                        RfIdReportFragment fragment = RfIdReportFragment.this;
                        fragment.showToast(fragment.getString(R.string.oops_something_wrong_server));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showNoInternet();
        }
    }

    /**
     * Works on whole units by truncating division of the millisecond difference. A negative
     * difference of under a minute gives 0 minutes and passes. For days, 7 days 23 hours truncates
     * to 7 and is allowed, while exactly 8 days (691200000 ms) gives 8 and is rejected. Each
     * rejection shows a long toast and returns false.
     */
    public final boolean isDateRangeValid() {
        Calendar from = this.fromDate;
        Intrinsics.checkNotNull(from);
        long fromMillis = from.getTimeInMillis();
        Calendar to = this.toDate;
        Intrinsics.checkNotNull(to);
        long difference = to.getTimeInMillis() - fromMillis;
        long minutes = difference / 60000;
        long days = difference / 86400000;
        if (minutes < 0) {
            Toast.makeText(requireContext(), getString(R.string.to_date_must_be_grater_then_from_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (days <= 7) {
            return true;
        } else {
            Toast.makeText(requireContext(), getString(R.string.date_difference_not_allow_more_then_seven_day), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Apply validates the range and then fetches; the from and to buttons each open a picker.
        // Other ids do nothing.
        int id = view.getId();
        if (id != R.id.btnApply) {
            if (id == R.id.btnFromDate) {
                // The picker starts at the current fromDate and cannot go past the present
                // user-calendar time. It uses a 24-hour clock unless the user setting asks for
                // 12-hour time.
                SlideDateTimePicker.Builder fromBuilder = new SlideDateTimePicker.Builder(requireActivity().getSupportFragmentManager()).setListener(this.fromPicker);
                Calendar calendar = this.fromDate;
                Intrinsics.checkNotNull(calendar);
                fromBuilder.setInitialDate(calendar.getTime()).setTheme(1).setIs24HourTime(!MapSettings.Companion.is12HourFormat(requireContext())).setMaxDate(MapSettings.Companion.getUserCalendar(requireContext()).getTime()).setIndicatorColor(Color.parseColor("#1B9FCF")).build().show();
            } else if (id == R.id.btnToDate) {
                // Same picker setup as for the start, but it starts at toDate and reports to
                // toPicker.
                SlideDateTimePicker.Builder toBuilder = new SlideDateTimePicker.Builder(requireActivity().getSupportFragmentManager()).setListener(this.toPicker);
                Calendar calendar = this.toDate;
                Intrinsics.checkNotNull(calendar);
                toBuilder.setInitialDate(calendar.getTime()).setTheme(1).setIs24HourTime(!MapSettings.Companion.is12HourFormat(requireContext())).setMaxDate(MapSettings.Companion.getUserCalendar(requireContext()).getTime()).setIndicatorColor(Color.parseColor("#1B9FCF")).build().show();
            }
        } else if (isDateRangeValid()) {
            fetchRfIdReport("Filter");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setToolbarSubtitle(getString(R.string.RF_ID_REPORT));
        Context context = requireContext();
        // The adapter and list must exist before the fetch below, because its callback
        // dereferences both.
        this.adapter = new RfIdAdapter(context);
        this.rfIdItems = new ArrayList<>();
        Context layoutContext = requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(layoutContext);
        getBinding().rvReport.setLayoutManager(linearLayoutManager);
        Context recyclerContext = getBinding().rvReport.getContext();
        int orientation = linearLayoutManager.getOrientation();
        // The divider follows the layout manager's orientation, which is vertical by default.
        getBinding().rvReport.addItemDecoration(new DividerItemDecoration(recyclerContext, orientation));
        getBinding().rvReport.setAdapter(this.adapter);
        MapSettings.Companion companion = MapSettings.Companion;
        Context fromContext = requireContext();
        // Seconds, minutes and hours are zeroed so the range starts at midnight, so 14:37:52
        // becomes 00:00:00 on the same day; milliseconds are left unchanged.
        Calendar userCalendar = companion.getUserCalendar(fromContext);
        this.fromDate = userCalendar;
        Intrinsics.checkNotNull(userCalendar);
        userCalendar.set(Calendar.SECOND, 0);
        Calendar calendar = this.fromDate;
        Intrinsics.checkNotNull(calendar);
        calendar.set(Calendar.MINUTE, 0);
        Calendar startOfDay = this.fromDate;
        Intrinsics.checkNotNull(startOfDay);
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);

        Context toContext = requireContext();
        // toDate keeps the current time, so the first load covers midnight until now.
        Calendar toCalendar = companion.getUserCalendar(toContext);
        this.toDate = toCalendar;
        Context requestFormatContext = requireContext();
        this.dateFormat = companion.getUserDateFormat2(requestFormatContext, "dd-MM-yyyy HH:mm:ss");

        Context displayFormatContext = requireContext();
        // The display pattern joins the user's date and time formats with a newline, so labels
        // show the date above the time. trimIndent drops a blank first or last line, so an empty
        // time format leaves only the date.
        this.displayFormat = companion.getUserDateFormat2(displayFormatContext, StringsKt.trimIndent(getHelper().getDateFormat() + "\n" + getHelper().getTimeFormat()));
        getBinding().layDate.btnFromDate.setText(this.displayFormat.format(this.fromDate.getTime()));
        getBinding().layDate.btnToDate.setText(this.displayFormat.format(this.toDate.getTime()));
        // The listeners write into the calendars without any checks; the range is only validated
        // when Apply is pressed.
        this.toPicker = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                Calendar calendar = RfIdReportFragment.this.toDate;
                Intrinsics.checkNotNull(calendar);
                calendar.setTime(date);
                RfIdReportFragment.this.getBinding().layDate.btnToDate.setText(RfIdReportFragment.this.displayFormat.format(date));
            }
        };
        this.fromPicker = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                Calendar calendar = RfIdReportFragment.this.fromDate;
                Intrinsics.checkNotNull(calendar);
                calendar.setTime(date);
                RfIdReportFragment.this.getBinding().layDate.btnFromDate.setText(RfIdReportFragment.this.displayFormat.format(date));
            }
        };
        // The click listeners are registered only after both picker listeners exist, so onClick
        // never passes a null listener to the builder.
        getBinding().layDate.btnFromDate.setOnClickListener(this);
        getBinding().layDate.btnToDate.setOnClickListener(this);
        getBinding().layDate.btnApply.setOnClickListener(this);
        // The first load skips isDateRangeValid; its range of midnight until now is always under a
        // day.
        fetchRfIdReport("Open");
    }
}
