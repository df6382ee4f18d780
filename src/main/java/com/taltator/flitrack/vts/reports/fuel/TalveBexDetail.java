/*
 * Shows the totals and fuel-event list for the pid passed in the launching Intent, over a date
 * range also taken from it. onCreate stores the range on an EstimateFuelViewModel, subscribes
 * renderState to the summary-by-pid LiveData and requests the load. It also wires row clicks to
 * open TalveBexEventDetail for the tapped row's vehicle and day. renderState fills the list from
 * the fuel events and writes distance, running and idle totals with their units. View-model
 * scoping and binding inflation work as in EstimateFuelDetail.
 */
package com.taltator.flitrack.vts.reports.fuel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.adapter.TalveBexAdapter2;
import app.common.AppConfig;
import app.common.DateFormatter;
import app.data.ApiResult;
import app.talvebex.EstimateFuelViewModel;
import app.ui.BaseActivity;
import app.util.DateUtils;

import app.ui.binding.TalveBexDetailBinding;
import com.taltator.flitrack.vts.models.TalveBexData;
import com.taltator.flitrack.vts.models.TalveBexItem;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TalveBexDetail extends BaseActivity<TalveBexDetailBinding> {
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(EstimateFuelViewModel.class), new ActivityStoreProvider(this), new ActivityFactoryProvider(this));
    private TalveBexAdapter2 adapter = new TalveBexAdapter2();

    public TalveBexDetail() {
        super(InflaterHolder.INSTANCE);
    }

    private final EstimateFuelViewModel getViewModel() {
        return (EstimateFuelViewModel) this.viewModel.getValue();
    }

    /**
     * Every state dismisses progress and clears the rows first, so old events never remain after a
     * new result. The text fields are rewritten only on Success, so after a failure they keep
     * their earlier values.
     */
    private final void renderState(ApiResult<TalveBexData> state) {
        dismissProgress();
        this.adapter.clearItems();
        if (state instanceof ApiResult.Success) {
            this.adapter.submitList(((TalveBexData)((ApiResult.Success) state).getData()).getFuelEvent());
            // Each total is its value and unit joined by one space; for example, a distance of
            // 12.5 with unit km shows as "12.5 km". Running and idle both use the duration unit.
            getBinding().distanceText.setText(((TalveBexData)((ApiResult.Success) state).getData()).getDistance() + " " + ((TalveBexData)((ApiResult.Success) state).getData()).getDistanceUnit());
            getBinding().runningText.setText(((TalveBexData)((ApiResult.Success) state).getData()).getRunning() + " " + ((TalveBexData)((ApiResult.Success) state).getData()).getDurationUnit());
            getBinding().idleText.setText(((TalveBexData)((ApiResult.Success) state).getData()).getIdle() + " " + ((TalveBexData)((ApiResult.Success) state).getData()).getDurationUnit());
            TextView textView = getBinding().noDataText;
            // The no-data text depends on the number of fuel events, not on the totals.
            textView.setVisibility(DateUtils.toVisibility(((TalveBexData)((ApiResult.Success) state).getData()).getFuelEvent().size()));
        } else if (state instanceof ApiResult.Failure) {
            showToast(((ApiResult.Failure) state).getMessage());
        }
    }

    private static final void onStateChanged(TalveBexDetail activity, ApiResult state) {
        activity.renderState(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        enableHomeUp();
        getBinding().talveBexList.setAdapter(this.adapter);
        if (getIntent().getExtras() != null) {
            int vehicleId = getIntent().getIntExtra("vehicleId", 0);
            long longExtra = getIntent().getLongExtra(AppConfig.INSTANCE.fromDateKey(), 0);
            long longExtra2 = getIntent().getLongExtra(AppConfig.INSTANCE.toDateKey(), 0);
            String stringExtra = getIntent().getStringExtra("vehicleNumber");
            // String.valueOf turns a missing pid into the text "null", and that text is what
            // loadFuelDetailsSummary receives.
            String stringExtra2 = getIntent().getStringExtra("pid");
            setActionBarSubtitle(stringExtra);
            // The dates reach the view model before the load, because that call receives only the
            // pid.
            EstimateFuelViewModel viewModel = getViewModel();
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(longExtra);
            viewModel.setStartDate(instance);
            EstimateFuelViewModel viewModel2 = getViewModel();
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(longExtra2);
            viewModel2.setEndDate(instance2);
            TalveBexDetail activity = this;
            // With the activity as owner, results arrive only while it is at least started, and
            // the observer is removed on destroy.
            getViewModel().getSummaryDataByPid().observe(activity, state -> TalveBexDetail.onStateChanged(activity, state));
            getViewModel().loadFuelDetailsSummary(String.valueOf(stringExtra2));
            showLoading();
            getBinding().dateRangeView.setDateRange(longExtra, longExtra2);
            // The click position is passed along, but onItemClick uses only the row data.
            this.adapter.setItemClickListener((Function2<Integer, TalveBexItem, Unit>) new Function2<Integer, TalveBexItem, Unit>() {
                @Override
                public Unit invoke(Integer num, TalveBexItem talveBexItem) {
                    onItemClick(num.intValue(), talveBexItem);
                    return Unit.INSTANCE;
                }

                public final void onItemClick(int i, TalveBexItem data) {
                    TalveBexDetail talveBexDetail = TalveBexDetail.this;
                    // Both the from and to extras are parsed from the row's single dd-MM-yyyy
                    // date, so the event screen opens on a one-day range. The vehicle id and
                    // number come from the row, not from this screen's extras.
                    talveBexDetail.startActivity(new Intent(talveBexDetail.getApplicationContext(), TalveBexEventDetail.class).putExtra("vehicleId", data.getVehicleId()).putExtra("vehicleNumber", data.getVehicleNo()).putExtra(AppConfig.INSTANCE.fromDateKey(), DateFormatter.Companion.parse("dd-MM-yyyy", data.getDate())).putExtra(AppConfig.INSTANCE.toDateKey(), DateFormatter.Companion.parse("dd-MM-yyyy", data.getDate())));
                }
            });
        }
    }

    /**
     * Returns this activity's ViewModelStore. The view model is first requested in onCreate, when
     * the activity is already attached and the store is available.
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
     * Adapts the binding's static inflate to Function1 for BaseActivity. The Object overload casts
     * its argument to LayoutInflater.
     */
    static final class InflaterHolder extends FunctionReferenceImpl implements Function1 {
        public static final InflaterHolder INSTANCE = new InflaterHolder();

        InflaterHolder() {
            super(1, TalveBexDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/taltator/flitrack/vts/databinding/ActivityTalveBexDetailBinding;", 0);
        }

        @Override
        public Object invoke(Object p0) {
            return invoke((LayoutInflater) p0);
        }

        public final TalveBexDetailBinding invoke(LayoutInflater p0) {
            return TalveBexDetailBinding.inflate(p0);
        }
    }
}
