/*
 * Shows the work-hour details of one vehicle over a date range, getting the data through a
 * WorkHourSummaryViewModel rather than a direct service call. The constructor sets up a lazy view
 * model tied to this activity's store and default factory. onCreate reads the intent and starts
 * the fetch, then observes the view model's detail result, which handleWorkHours turns into
 * adapter content or a message. The company and group ids from the intent are kept in fields
 * because loadWorkHours sends them with the vehicle id and the formatted range.
 */
package com.taltator.flitrack.vts.reports.workhour;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.adapter.WorkHourDetailAdapter;
import app.common.AppConfig;
import app.common.DateFormatter;
import app.data.ApiResult;
import app.login.WorkHourSummaryViewModel;
import app.ui.BaseActivity;

import app.ui.binding.ActivityWorkHourDetailBinding;
import com.taltator.flyinggps.vts.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;

public final class WorkHourDetail extends BaseActivity<ActivityWorkHourDetailBinding> {

    private WorkHourDetailAdapter adapter = new WorkHourDetailAdapter();
    private String companyIds;
    private String groupId;
    /**
     * ViewModelLazy resolves this on the first getValue call, only then asking
     * WorkHourDetailStoreProvider and WorkHourDetailFactory for the activity's store and factory.
     * Later calls return the same instance from that store.
     */
    private final Lazy<WorkHourSummaryViewModel> viewModel;

    public WorkHourDetail() {
        super(WorkHourDetailBindingInflater.INSTANCE);
        WorkHourDetailFactory factoryProducer = new WorkHourDetailFactory(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(WorkHourSummaryViewModel.class),
                new WorkHourDetailStoreProvider(this), factoryProducer);
    }

    private WorkHourSummaryViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        readIntentAndLoad();
    }

    /**
     * Missing extras fall back to vehicle id 1 and to from and to times of 0 milliseconds. Unlike
     * the trip screen, the loading indicator is shown by loadWorkHours after the fetch starts.
     */
    private void readIntentAndLoad() {
        if (getIntent() != null) {
            int vehicleId = getIntent().getIntExtra("vehicleId", 1);
            long fromDateTime = getIntent().getLongExtra(AppConfig.INSTANCE.fromDateKey(), 0L);
            long toDateTime = getIntent().getLongExtra(AppConfig.INSTANCE.toDateKey(), 0L);
            String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
            getIntent().getStringExtra(AppConfig.INSTANCE.speedUnitKey());
            // Stored before loadWorkHours runs, because it reads these fields instead of taking
            // them as parameters.
            companyIds = getIntent().getStringExtra("company_ids");
            groupId = getIntent().getStringExtra("group_id");
            setActionBarSubtitle(vehicleNumber);
            getBinding().dateRangeView.setDateRange(
                    fromDateTime,
                    toDateTime
            );
            getBinding().recyclerView.setAdapter(adapter);
            Calendar from = Calendar.getInstance();
            from.setTimeInMillis(fromDateTime);
            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(toDateTime);
            loadWorkHours(
                    vehicleId,
                    from,
                    to);
        }
        // The observer is registered after the fetch has been started and even when the intent is
        // null. This activity is its lifecycle owner, so results are tied to the activity's
        // lifetime.
        getViewModel().getWorkHourDetailResult().observe(this, result -> handleWorkHours(result));
    }

    private void loadWorkHours(int vehicleId, Calendar fromDateTime, Calendar toDateTime) {
        if (isNetworkAvailable()) {
            // Both ends of the range are formatted with DateFormatter; the vehicle id is sent as a
            // string and groupId is passed through String.valueOf.
            String from = DateFormatter.Companion.format(fromDateTime);
            String to = DateFormatter.Companion.format(toDateTime);
            getViewModel().fetchWorkHourDetail(
                    getPrefs(), companyIds, String.valueOf(vehicleId), String.valueOf(groupId),
                    from,
                    to
            );
            showLoading();
        } else {
            showNoInternet();
        }
    }


    /**
     * Runs for every result. It first resets the sub-action, empties the adapter and dismisses the
     * progress indicator. A Success with a non-empty list fills the adapter and hides the no-data
     * text, and an empty list shows the no-data message. A Failure shows the server error message,
     * and any other result only gets the clearing steps.
     */
    private void handleWorkHours(ApiResult<?> apiResult) {
        getPrefs().setSubAction("");
        adapter.clearItems();
        dismissProgress();
        if (apiResult instanceof ApiResult.Success) {
            // The data is cast to a raw ArrayList and passed to the adapter as it is, with no
            // renumbering.
            ArrayList value = (ArrayList) ((ApiResult.Success) apiResult).getData();
            if (value.size() > 0) {
                getBinding().noDataText.setVisibility(View.GONE);
                adapter.submitList(value);
            } else {
                getBinding().noDataText.setText(getString(R.string.no_data));
                getBinding().noDataText.setVisibility(View.VISIBLE);
            }
        } else if (apiResult instanceof ApiResult.Failure) {
            showMessage(getString(R.string.oops_something_wrong_server));
        }
    }

}
