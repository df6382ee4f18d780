/*
 * Shows the fuel event details for one vehicle over a date range passed in the launching Intent.
 * onCreate reads the vehicle id, the dates and the vehicle number from the extras and stores the
 * dates in the activity-scoped EstimateFuelViewModel. It then stretches the end date to the end of
 * its day, observes the view model's event LiveData and starts the load. Each result comes back
 * through observeResult into renderState, which replaces the adapter's contents or shows the
 * failure message.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.adapter.FuelEventAdapter;
import app.common.AppConfig;
import app.data.ApiResult;
import app.ui.binding.ActivityFuelSummaryEventDetailBinding;
import app.talvebex.EstimateFuelViewModel;
import app.ui.BaseActivity;
import app.ui.BaseRecyclerAdapter;
import app.util.DateUtils;

import com.taltator.flitrack.vts.models.FuelEventDetailItem;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class TalveBexEventDetail extends BaseActivity<ActivityFuelSummaryEventDetailBinding> {
    private FuelEventAdapter adapter = new FuelEventAdapter();
    /**
     * ViewModelLazy resolves this on the first getValue, using the store from
     * TalveBexEventDetail$c and the factory from TalveBexEventDetail$b. Every later getViewModel
     * call returns that same cached instance.
     */
    private final Lazy viewModel$delegate;

    public TalveBexEventDetail() {
        // Hands BaseActivity the function that inflates ActivityFuelSummaryEventDetailBinding for
        // this screen.
        super(TalveBexEventDetail$a.INSTANCE);
        TalveBexEventDetail$b factoryProducer = new TalveBexEventDetail$b(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EstimateFuelViewModel.class),
                new TalveBexEventDetail$c(this), factoryProducer);
    }

    private final EstimateFuelViewModel getViewModel() {
        return (EstimateFuelViewModel) viewModel$delegate.getValue();
    }

    /**
     * Progress is hidden and the list is cleared for every state, so a Failure, or any state other
     * than Success, leaves the list empty. On Success the whole data list is submitted, and
     * noDataView's visibility is derived from its size via DateUtils.toVisibility.
     */
    private final void renderState(ApiResult<? extends ArrayList<FuelEventDetailItem>> state) {
        hideProgress();
        adapter.clearItems();
        if (state instanceof ApiResult.Success) {
            BaseRecyclerAdapter baseAdapter = adapter;
            ApiResult.Success<? extends ArrayList<FuelEventDetailItem>> success = (ApiResult.Success) state;
            baseAdapter.submitList(success.getData());
            getBinding().noDataView.setVisibility(DateUtils.toVisibility(success.getData().size()));
        } else if (state instanceof ApiResult.Failure) {
            showError(((ApiResult.Failure) state).getMessage());
        }
    }

    private static final void observeResult(TalveBexEventDetail this$0, ApiResult state) {
        this$0.renderState(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        getBinding().recyclerView.setAdapter(adapter);
        // Without extras nothing is loaded: the list stays empty and no request or loading
        // indicator is started.
        if (getIntent().getExtras() != null) {
            // Missing extras fall back to vehicle id 0 and to timestamps of 0, the epoch instant.
            int vehicleId = getIntent().getIntExtra("vehicleId", 0);
            Intent intent = getIntent();
            AppConfig config = AppConfig.INSTANCE;
            long fromDateTime = intent.getLongExtra(config.fromDateKey(), 0L);
            long toDateTime = getIntent().getLongExtra(config.toDateKey(), 0L);
            setActionBarSubtitle(getIntent().getStringExtra("vehicleNumber"));
            // fromModel and toModel are the same view-model instance, because the lazy delegate
            // caches it.
            EstimateFuelViewModel fromModel = getViewModel();
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTimeInMillis(fromDateTime);
            fromModel.setStartDate(fromCalendar);
            EstimateFuelViewModel toModel = getViewModel();
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTimeInMillis(toDateTime);
            // The end date stored here is adjusted in place just below. The millisecond field is
            // not touched, so an end time of 10:15:30.250 becomes 23:59:59.250 on the same day.
            toModel.setEndDate(toCalendar);
            // move the end date to the last second of its day
            getViewModel().getEndDate().set(Calendar.HOUR_OF_DAY, 23);
            getViewModel().getEndDate().set(12, 59);
            getViewModel().getEndDate().set(13, 59);
            TalveBexEventDetail detail = this;
            // Registered with this activity as the lifecycle owner, so LiveData delivers results
            // to renderState only while the activity is active.
            getViewModel().getEventDetailsData().observe(this, state -> observeResult(detail, state));
            // The vehicle id is passed as a string. The result arrives through the observer above,
            // not as a return value.
            getViewModel().loadFuelEventDetailsSummary(String.valueOf(vehicleId));
            showLoading();
            // Both dates are read back from the view model, so the range shown uses the end-of-day
            // end time rather than the raw extra.
            getBinding().dateRangeView.setDateRange(getViewModel().getStartDate().getTimeInMillis(),
                    getViewModel().getEndDate().getTimeInMillis());
        }
    }
}
