/*
 * Loads and lists one vehicle's travel summary rows for a date range by calling the VTS API with
 * Retrofit. onCreate creates the shared items list and then calls loadData. loadData reads the
 * Intent extras, builds the TravelAdapter for the requested detail type and calls
 * fetchTravelDetails. The response callback turns each JSON row into a TravelItem appended to
 * items, then submits that list to the adapter; items and adapter reach the callback through
 * static accessors. Failed calls, non-SUCCESS replies and row-parsing errors are reported through
 * showMessage.
 */
package com.taltator.flitrack.vts.reports.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.adapter.TravelAdapter;
import app.common.AppConfig;
import app.common.DateFormatter;
import app.ui.binding.TravelDetailBinding;
import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;

import api.ApiService;
import api.DashboardResponse;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.models.TravelItem;
import com.taltator.flyinggps.vts.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TravelDetail extends BaseActivity<TravelDetailBinding> {
    /**
     * Read from the Intent in loadData, and required there to build the adapter.
     */
    private String detailType;
    /**
     * Created in onCreate before loadData runs, so the callback's checkNotNull calls pass. It is
     * cleared and refilled on each successful response.
     */
    private ArrayList<TravelItem> items;
    private TravelAdapter adapter;
    
    public TravelDetail() {
        super(TravelDetail$a.INSTANCE);
    }

    /**
     * Static accessors that let the anonymous Callback read the private adapter and items fields.
     */
    public static final TravelAdapter access$getAdapter$p(TravelDetail detail) {
        return detail.adapter;
    }

    public static final ArrayList access$getItems$p(TravelDetail detail) {
        return detail.items;
    }
    
    /**
     * The progress bar is shown before the call and hidden in both callback methods. If building
     * the call throws, the outer catch only prints the trace, and the progress bar stays visible.
     */
    private final void fetchTravelDetails(int vehicleId, Calendar fromCalendar, Calendar toCalendar) {
        if (isNetworkAvailable()) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            try {
                ApiService apiService = getVtsService();
                String userId = getPrefs().getUserId();
                DateFormatter.Companion formatter = DateFormatter.Companion;
                // The request sends the action name, user id, vehicle id, both formatted dates,
                // fixed arguments and the sub-action from preferences. enqueue runs it
                // asynchronously, and Retrofit on Android delivers the callbacks on the main
                // thread, where the views below are updated.
                apiService.getVehicleTripReport("getTravelDetailSummary", userId, vehicleId, formatter.format(fromCalendar),
                        formatter.format(toCalendar), "Open", "1229", "Overview", 0,
                        getPrefs().getSubAction()).enqueue(new Callback<DashboardResponse>() {
                    @Override
                    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                        try {
                            TravelDetail.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                            // Retrofit gives a null body for unsuccessful HTTP codes, which leads
                            // to the server-error branch.
                            DashboardResponse body = response.body();
                            TravelDetail detail;
                            String message;
                            if (body != null) {
                                // The status must equal SUCCESS exactly. areEqual is null-safe, so
                                // a missing status also falls through to the server-error message.
                                if (Intrinsics.areEqual(body.getStatus(), "SUCCESS")) {
                                    ArrayList currentItems = TravelDetail.access$getItems$p(TravelDetail.this);
                                    Intrinsics.checkNotNull(currentItems);
                                    // Old rows are dropped from both the list and the adapter
                                    // before new rows are added, so repeated loads do not
                                    // accumulate.
                                    if (currentItems.size() > 0) {
                                        ArrayList oldItems = TravelDetail.access$getItems$p(TravelDetail.this);
                                        Intrinsics.checkNotNull(oldItems);
                                        oldItems.clear();
                                        BaseRecyclerAdapter oldAdapter = TravelDetail.access$getAdapter$p(TravelDetail.this);
                                        Intrinsics.checkNotNull(oldAdapter);
                                        oldAdapter.clearItems();
                                    }
                                    TravelDetail.this.getBinding().noDataText.setVisibility(View.GONE);
                                    ArrayList<JsonObject> data = body.getData();
                                    // A null data array returns with both the progress bar and the
                                    // no-data text hidden, and nothing else shown.
                                    if (data == null) {
                                        return;
                                    }
                                    TravelDetail activity = TravelDetail.this;
                                    int size = data.size();
                                    // An empty array skips the loop and shows noDataText instead.
                                    if (size > 0) {
                                        int count = data.size();
                                        for (int index = 0; index < count; index++) {
                                            JsonObject json = data.get(index);
                                            // Each field is read by key. Rows parsed before a
                                            // failing row stay in items but are not submitted,
                                            // because the catch below skips submitList.
                                            String date = json.get("DATE").getAsString();
                                            String runningDistance = json.get("RUNNINGDISTANCE").getAsString();
                                            String runningTime = json.get("RUNNINGTIME").getAsString();
                                            String idleTime = json.get("IDELTIME").getAsString();
                                            String stopTime = json.get("STOPTIME").getAsString();
                                            String inactiveTime = json.get("INACTIVETIME").getAsString();
                                            String avgSpeed = json.get("AVGSPEED").getAsString();
                                            String maxSpeed = json.get("MAXSPEED").getAsString();
                                            String alert = json.get("ALERT").getAsString();
                                            String vehicleNumber = json.get("VEHICLE_NUMBER").getAsString();
                                            String company = json.get("COMPANY").getAsString();
                                            String vehicleType = json.get("VEHICLE_TYPE").getAsString();
                                            // Odometer readings are read as longs and boxed for
                                            // TravelItem.
                                            long dayStartOdometer = json.get("day_start_odom").getAsLong();
                                            long dayEndOdometer = json.get("day_end_odom").getAsLong();
                                            String startLocation = json.get("start_location").getAsString();
                                            String endLocation = json.get("end_location").getAsString();
                                            ArrayList itemList = TravelDetail.access$getItems$p(activity);
                                            Intrinsics.checkNotNull(itemList);
                                            itemList.add(new TravelItem(date, runningDistance, runningTime, idleTime,
                                                    stopTime, inactiveTime, avgSpeed, maxSpeed, alert, vehicleNumber,
                                                    company, vehicleType, Long.valueOf(dayStartOdometer),
                                                    Long.valueOf(dayEndOdometer), startLocation, endLocation));
                                        }
                                        // The whole items list is submitted once after the loop
                                        // rather than row by row.
                                        BaseRecyclerAdapter travelAdapter = TravelDetail.access$getAdapter$p(activity);
                                        Intrinsics.checkNotNull(travelAdapter);
                                        ArrayList allItems = TravelDetail.access$getItems$p(activity);
                                        Intrinsics.checkNotNull(allItems);
                                        travelAdapter.submitList(allItems);
                                        return;
                                    }
                                    activity.getBinding().noDataText.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // A non-SUCCESS status and a null body both end in the same
                                // server-error message.
                                detail = TravelDetail.this;
                                message = detail.getString(R.string.oops_something_wrong_server);
                            } else {
                                detail = TravelDetail.this;
                                message = detail.getString(R.string.oops_something_wrong_server);
                            }
                            detail.showMessage(message);
                        } catch (Exception e) {
                            // Exceptions while handling the response end here as the plain message
                            // error. Examples are a row missing a key, where json.get returns null
                            // and the chained call throws, or a JSON null value, whose getAsString
                            // throws.
                            TravelDetail.this.showMessage("error");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DashboardResponse> call, Throwable t) {
                        TravelDetail.this.getBinding().progressBar.setVisibility(View.INVISIBLE);
                        TravelDetail detail = TravelDetail.this;
                        detail.showMessage(detail.getString(R.string.oops_something_wrong_server));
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
     * The progress bar is shown before the Intent is read. If getIntent() returns null, nothing is
     * fetched and the bar stays visible.
     */
    private final void loadData() {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Missing extras default to vehicle id 1 and to timestamps of 0.
            int vehicleId = getIntent().getIntExtra("vehicleId", 1);
            Intent intent = getIntent();
            AppConfig config = AppConfig.INSTANCE;
            long fromDateTime = intent.getLongExtra(config.fromDateKey(), 0L);
            long toDateTime = getIntent().getLongExtra(config.toDateKey(), 0L);
            String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
            detailType = getIntent().getStringExtra(config.getDetailType());
            setActionBarSubtitle(vehicleNumber);
            getBinding().dateRangeView.setDateRange(fromDateTime, toDateTime);
            String type = detailType;
            // A missing detail-type extra throws NullPointerException here, before the adapter
            // exists.
            Intrinsics.checkNotNull(type);
            // The adapter is created only here, so the callback's adapter checks rely on loadData
            // having run first.
            adapter = new TravelAdapter(type);
            getBinding().travelDetailList.setAdapter(adapter);
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTimeInMillis(fromDateTime);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTimeInMillis(toDateTime);
            fetchTravelDetails(vehicleId, fromCalendar, toCalendar);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // items must exist before loadData runs, because the response callback checks it for null
        // and adds to it.
        items = new ArrayList<>();
        initToolbar();
        enableHomeUp();
        loadData();
    }
}
