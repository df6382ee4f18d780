/*
 * Lists the stoppages of one vehicle for a date range taken from the launching Intent, and opens a
 * map for a tapped stoppage. onCreate runs setupViews, which builds the dialog, the
 * activity-scoped StoppageViewModel and the adapter, reads the extras and subscribes to the
 * stop-detail LiveData. When a network is available, setupViews also calls loadStopDetail.
 * setAdapterListener must run after it because it needs the adapter built there. Results flow from
 * the view model through onStateChanged into render, which dismisses the dialog and then fills the
 * list or reports a server error.
 */
package com.taltator.flitrack.vts.reports.stoppage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.StopReportDetailAdapter;
import app.common.AppConfig;
import app.common.DateFormatter;
import app.data.ApiResult;
import app.ui.binding.StopDetailFragmentBinding;
import app.brarotia.StoppageViewModel;
import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;
import app.ui.LoadingDialog;

import com.taltator.flitrack.vts.main.StoppageMap;
import com.taltator.flitrack.vts.models.StopReportDetailItem;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StopDetail extends BaseActivity<StopDetailFragmentBinding> {
    private int vehicleId;
    private String vehicleNumber;
    /**
     * Shown while a request runs, and dismissed in render as soon as any result arrives.
     */
    private LoadingDialog progressDialog2;
    private StoppageViewModel viewModel;
    private StopReportDetailAdapter adapter;
    
    public StopDetail() {
        super(StopDetail$a.INSTANCE);
    }

    /**
     * Static accessor that lets the item click listener read the private vehicleNumber field.
     */
    public static final String access$getVehicleNumber$p(StopDetail detail) {
        return detail.vehicleNumber;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        setAdapterListener();
    }
    
    private final void setupViews() {
        initToolbar();
        enableHomeUp();
        progressDialog2 = new LoadingDialog(this, com.taltator.flyinggps.vts.R.style.CustomDialogTheme);
        // Scoped to this activity, so the same StoppageViewModel is returned after a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(StoppageViewModel.class);
        adapter = new StopReportDetailAdapter(this);
        getBinding().recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        AppConfig config = AppConfig.INSTANCE;
        long fromDateTime = intent.getLongExtra(config.fromDateKey(), 0L);
        long toDateTime = getIntent().getLongExtra(config.toDateKey(), 0L);
        // A missing vehicle id extra defaults to 1, and missing date extras default to 0.
        vehicleId = getIntent().getIntExtra("vehicleId", 1);
        // The number is kept in vehicleNumber for the map screen and also shown as the subtitle;
        // it is null when the extra is absent.
        setActionBarSubtitle(vehicleNumber = getIntent().getStringExtra("vehicleNumber"));
        getBinding().dateRangeView.setDateRange(fromDateTime, toDateTime);
        StoppageViewModel model = viewModel;
        StopDetail detail = this;
        // Subscribed before any load is started, so results from loadStopDetail reach render while
        // the activity is active.
        model.getStopDetails().observe(this, state -> onStateChanged(detail, state));
        // The network is checked here and again inside loadStopDetail; either failed check ends in
        // showNoInternet.
        if (isNetworkAvailable()) {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTimeInMillis(fromDateTime);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTimeInMillis(toDateTime);
            loadStopDetail(fromCalendar, toCalendar);
        } else {
            showNoInternet();
        }
    }

    private final void setAdapterListener() {
        BaseRecyclerAdapter baseAdapter = adapter;
        // adapter is assigned in setupViews, which onCreate runs first, so this check passes in
        // the flow shown.
        if (baseAdapter != null) {
            // opens the map for the clicked stoppage
            final class ItemClickListener extends Lambda implements Function2 {
                ItemClickListener() {
                    super(2);
                }

                /**
                 * Without a network only the no-internet notice is shown, and a null item is
                 * ignored. The item goes to StoppageMap under stoppageDetailItem and the vehicle
                 * number under vehicleNo, a different key from the vehicleNumber extra this screen
                 * reads.
                 */
                public final void onItemClick(int position, StopReportDetailItem item) {
                    if (StopDetail.this.isNetworkAvailable()) {
                        if (item != null) {
                            StopDetail detail = StopDetail.this;
                            Intent intent = new Intent(detail, StoppageMap.class);
                            intent.putExtra("stoppageDetailItem", item);
                            intent.putExtra("vehicleNo", StopDetail.access$getVehicleNumber$p(detail));
                            detail.startActivity(intent);
                        }
                    } else {
                        StopDetail.this.showNoInternet();
                    }
                }

                @Override
                public Object invoke(Object position, Object item) {
                    onItemClick(((Number) position).intValue(), (StopReportDetailItem) item);
                    return Unit.INSTANCE;
                }
            }
            baseAdapter.setItemClickListener(new ItemClickListener());
        }
    }
    
    private static final void onStateChanged(StopDetail this$0, ApiResult state) {
        this$0.render(state);
    }
    
    /**
     * The dialog is dismissed first for every state. A non-empty Success hides noDataView and
     * submits the list. An empty Success only shows noDataView and submits nothing, so the adapter
     * keeps whatever it already held. Failure shows the generic server error and ignores its
     * message. Any other ApiResult throws NoWhenBranchMatchedException.
     */
    private final void render(ApiResult<? extends ArrayList<StopReportDetailItem>> state) {
        Dialog dialog = progressDialog2;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (state instanceof ApiResult.Success) {
            ApiResult.Success<? extends ArrayList<StopReportDetailItem>> success = (ApiResult.Success) state;
            if (success.getData().size() > 0) {
                getBinding().noDataView.setVisibility(View.GONE);
                BaseRecyclerAdapter baseAdapter = adapter;
                if (baseAdapter != null) {
                    baseAdapter.submitList(success.getData());
                }
            } else {
                getBinding().noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!(state instanceof ApiResult.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            showServerError();
        }
    }

    /**
     * Both calendars are formatted by DateFormatter before the request. The fixed action name and
     * arguments are sent unchanged, together with the user id from preferences. The outcome
     * arrives through the stop-details LiveData rather than as a return value.
     */
    private final void loadStopDetail(Calendar fromCalendar, Calendar toCalendar) {
        if (isNetworkAvailable()) {
            Dialog dialog = progressDialog2;
            if (dialog != null) {
                dialog.show();
            }
            StoppageViewModel model = viewModel;
            int id = vehicleId;
            DateFormatter.Companion formatter = DateFormatter.Companion;
            model.fetchStopDetail("getStopPageDetailSummary", id, formatter.format(fromCalendar),
                    formatter.format(toCalendar), "Open", "1218", "Overview", 0,
                    getPrefs().getUserId());
        } else {
            showNoInternet();
        }
    }
}
