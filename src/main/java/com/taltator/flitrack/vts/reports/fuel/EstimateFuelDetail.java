/*
 * Shows the estimated fuel details of one vehicle over a date range passed in by the launching
 * Intent. onCreate reads the vehicle id, number and range, then stores the range on an
 * EstimateFuelViewModel. It subscribes renderState to the view model's estimated-detail LiveData
 * and asks the view model to load. Each result clears the list and then either refills it or shows
 * a toast. The activity's own ViewModelStore and default factory, supplied through the two
 * provider classes, decide which view-model instance is used.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.adapter.FuelDetailAdapter;
import app.common.AppConfig;
import app.data.ApiResult;
import app.talvebex.EstimateFuelViewModel;
import app.ui.BaseActivity;
import app.util.DateUtils;

import app.ui.binding.ActivityEstimateFuelDetailBinding;
import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EstimateFuelDetail extends BaseActivity<ActivityEstimateFuelDetailBinding> {
    /**
     * ViewModelLazy creates or fetches the view model on the first getValue, scoped to this
     * activity's store, so the same instance and its data survive configuration changes.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EstimateFuelViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    private FuelDetailAdapter adapter = new FuelDetailAdapter();

    public EstimateFuelDetail() {
        // Hands BaseActivity the function that inflates this screen's binding.
        super(InflaterHolder.INSTANCE);
    }

    private final EstimateFuelViewModel getViewModel() {
        return (EstimateFuelViewModel) this.viewModel.getValue();
    }

    /**
     * Every state dismisses progress and clears the adapter first. A failure therefore leaves an
     * empty list rather than the previous rows, and any state other than Success or Failure only
     * resets the screen.
     */
    private final void renderState(ApiResult<? extends ArrayList<EstimatedFuelDetailModel>> state) {
        dismissProgress();
        this.adapter.clearItems();
        if (state instanceof ApiResult.Success) {
            this.adapter.submitList((ArrayList<EstimatedFuelDetailModel>) ((ApiResult.Success) state).getData());
            TextView textView = getBinding().noDataText;
            // The visibility of the no-data text is worked out from the row count of each new
            // result.
            textView.setVisibility(DateUtils.toVisibility(((ArrayList<?>)((ApiResult.Success) state).getData()).size()));
        } else if (state instanceof ApiResult.Failure) {
            showToast(((ApiResult.Failure) state).getMessage());
        }
    }

    private static final void onStateChanged(EstimateFuelDetail activity, ApiResult state) {
        activity.renderState(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        getBinding().estimateList.setAdapter(this.adapter);
        // Without extras nothing loads and no loading indicator appears. A single missing key
        // falls back to 0 for the vehicle id, to the Unix epoch for either date, or to null for
        // the vehicle number.
        if (getIntent().getExtras() != null) {
            int vehicleId = getIntent().getIntExtra("vehicleId", 0);
            long longExtra = getIntent().getLongExtra(AppConfig.INSTANCE.fromDateKey(), 0);
            long longExtra2 = getIntent().getLongExtra(AppConfig.INSTANCE.toDateKey(), 0);
            String stringExtra = getIntent().getStringExtra("vehicleNumber");
            setActionBarSubtitle(stringExtra);
            EstimateFuelViewModel viewModel = getViewModel();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(longExtra);
            // The range is stored on the view model before the load. loadEstimatedFuelDetail
            // receives only the vehicle id, so any range it uses has to come from this view-model
            // state.
            viewModel.setStartDate(instance);
            EstimateFuelViewModel viewModel2 = getViewModel();
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(longExtra2);
            viewModel2.setEndDate(instance2);
            EstimateFuelDetail activity = this;
            // With the activity as owner, results arrive only while it is at least started, and
            // the observer is removed when the activity is destroyed.
            getViewModel().getEstimatedDetailData().observe(activity, state -> EstimateFuelDetail.onStateChanged(activity, state));
            getViewModel().loadEstimatedFuelDetail(vehicleId);
            showLoading();
            getBinding().dateRangeView.setDateRange(longExtra, longExtra2);
        }
    }

    /**
     * Supplies the activity's ViewModelStore lazily. It is first called from getViewModel in
     * onCreate, after the activity is attached, which getViewModelStore needs.
     */
    public static final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;

        public ActivityStoreProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            return viewModelStore;
        }
    }

    public static final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;

        public ActivityFactoryProvider(ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Function reference that adapts the binding's static inflate to Function1. The Object
     * overload casts its argument to LayoutInflater, so any other type fails with
     * ClassCastException.
     */
    static final class InflaterHolder extends FunctionReferenceImpl implements Function1 {
        public static final InflaterHolder INSTANCE = new InflaterHolder();

        InflaterHolder() {
            super(1, ActivityEstimateFuelDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityEstimateFuelDetailBinding;", 0);
        }

        @Override
        public Object invoke(Object p0) {
            return invoke((LayoutInflater) p0);
        }

        public final ActivityEstimateFuelDetailBinding invoke(LayoutInflater p0) {
            return ActivityEstimateFuelDetailBinding.inflate(p0);
        }
    }
}
