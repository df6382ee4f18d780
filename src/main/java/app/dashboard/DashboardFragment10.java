/*
 * Shows a dashboard of vehicle counts by status, backed by a MainViewModel shared with the hosting
 * activity. onViewCreated wires the click and refresh listeners, removes some of them based on
 * screen access, starts a fetch through startLoading and observes the view model's dashboard
 * LiveData. handleResult then stops the spinner animation, stores the first DashboardItem and
 * fills in the counts. Tapping a count card opens the vehicle status screen filtered by that
 * status unless its count is "0", and tapping the alert icon opens the alert report, asking for
 * permission first.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.DashboardBinding;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.models.DashboardItem;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import app.ui.BaseBindingFragment;
import app.data.ApiResult;
import app.common.AppConfig;
import app.common.Constants;
import app.common.MapSettings;
import app.common.PermissionHelper;
import app.login.MainViewModel;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

public final class DashboardFragment10 extends BaseBindingFragment<DashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private final Lazy viewModel;
    private DashboardItem dashboardItem;
    private boolean loading;

    public DashboardFragment10() {
        super(DashboardFragment10Inflater.INSTANCE);
        // The view model is resolved lazily on the first getValue, using the hosting activity's
        // ViewModelStore and default factory, so the same MainViewModel instance is shared with
        // anything else in that activity that requests it.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        // Starts with an empty item so dashboardItem is never null when onClick reads counts
        // before the first result arrives.
        this.dashboardItem = new DashboardItem();
    }

    /**
     * Spins imgCircle and hides the count sections until handleResult shows them again, then asks
     * the view model to fetch. The result arrives through the LiveData observed in onViewCreated,
     * not as a return value, and an exception from fetchDashboard is printed and swallowed.
     */
    private final void startLoading(String currentState, String userId, String tab, int page, String token) {
        Animation animation = AnimationUtils.loadAnimation(this.requireContext(), R.anim.dashboard_loading);
        this.getBinding().imgCircle.setAnimation(animation);
        animation.setInterpolator(this.requireContext(), android.R.anim.linear_interpolator);
        animation.start();
        this.setSectionsVisible(false);
        try {
            this.getViewModel().fetchDashboard(currentState, userId, tab, page, token);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Returns false and shows a "no data" snackbar only when the value equals "0" exactly; any
     * other text, including null or " 0", counts as data. For example "0" gives false and "12"
     * gives true.
     */
    private final boolean hasData(String value) {
        boolean condition;
        if (Intrinsics.areEqual((Object) value, (Object) "0")) {
            MapSettings.Companion utils = MapSettings.Companion;
            ImageView imageView = this.getBinding().imgCircle;
            String message = this.getString(R.string.nodata_available);
            utils.showSnackbar(imageView, message);
            condition = false;
        } else {
            condition = true;
        }
        return condition;
    }

    private static final void handleResult(DashboardFragment10 this$0, ApiResult result) {
        this$0.loading = false;
        // Clearing the sub action means later fetches started by onRefresh pass an empty string as
        // the last argument of startLoading.
        this$0.getHelper().setSubAction("");
        ((DashboardBinding) this$0.getBinding()).imgCircle.clearAnimation();
        // A Success with an empty list leaves the sections hidden with no message, a Failure shows
        // a toast, and any other result type only stops the animation.
        boolean condition = result instanceof ApiResult.Success;
        if (condition) {
            boolean condition2 = ((ArrayList) ((ApiResult.Success) result).getData()).size() > 0;
            if (condition2) {
                ArrayList arrayList = (ArrayList) ((ApiResult.Success) result).getData();
                // Only the first item of the list is used; any further items are ignored.
                this$0.dashboardItem = (DashboardItem) arrayList.get(0);
                this$0.setSectionsVisible(true);
                this$0.bindCounts();
            }
        } else if (result instanceof ApiResult.Failure) {
            this$0.showToast(this$0.getString(R.string.oops_something_wrong_server));
        }
    }

    /**
     * The getters return Strings, since they also feed hasData, so each count is shown as literal
     * text.
     */
    private final void bindCounts() {
        this.getBinding().txtRunning.setText(this.dashboardItem.getRunning());
        this.getBinding().txtIdle.setText(this.dashboardItem.getIdle());
        this.getBinding().txtStop.setText(this.dashboardItem.getStop());
        this.getBinding().txtInactive.setText(this.dashboardItem.getInactive());
        this.getBinding().txtNoData.setText(this.dashboardItem.getNodata());
        this.getBinding().txtTotal.setText(this.dashboardItem.getTotal());
        this.getBinding().txtAlerts.setText(this.dashboardItem.getAlerts());
    }

    private final void setSectionsVisible(boolean visible) {
        View view = this.getBinding().layTotal;
        View view2 = view;
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden sections take no layout space.
        view2.setVisibility(visible ? 0 : 8);
        View view3 = this.getBinding().layRunning;
        View view4 = view3;
        view4.setVisibility(visible ? 0 : 8);
        View view5 = this.getBinding().layIdle;
        View view6 = view5;
        view6.setVisibility(visible ? 0 : 8);
        View view7 = this.getBinding().layInactive;
        View view8 = view7;
        view8.setVisibility(visible ? 0 : 8);
        View view9 = this.getBinding().layNoData;
        View view10 = view9;
        view10.setVisibility(visible ? 0 : 8);
        View view11 = this.getBinding().layStop;
        View view12 = view11;
        view12.setVisibility(visible ? 0 : 8);
        View view13 = this.getBinding().imgAlert;
        View view14 = view13;
        view14.setVisibility(visible ? 0 : 8);
        View view15 = this.getBinding().lblAlert;
        View view16 = view15;
        view16.setVisibility(visible ? 0 : 8);
    }

    // Detaches the click handlers the user has no rights for
    public final void applyClickRestrictions() {
        // Each check looks for a screen id in AppConfig's list, and when it is absent, removes the
        // matching listeners set in onViewCreated so taps on those views do nothing. This only
        // works if it runs after those listeners are attached.
        if (!AppConfig.INSTANCE.getScreenIds().contains("1243")) {
            this.getBinding().layTotal.setOnClickListener((View.OnClickListener) null);
            this.getBinding().layRunning.setOnClickListener((View.OnClickListener) null);
            this.getBinding().layIdle.setOnClickListener((View.OnClickListener) null);
            this.getBinding().layInactive.setOnClickListener((View.OnClickListener) null);
            this.getBinding().layNoData.setOnClickListener((View.OnClickListener) null);
            this.getBinding().layStop.setOnClickListener((View.OnClickListener) null);
        }

        if (!AppConfig.INSTANCE.getScreenIds().contains("1212")) {
            this.getBinding().imgAlert.setOnClickListener((View.OnClickListener) null);
        }

    }

    @Override
    public void onClick(View view) {
        String status;
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layTotal:
                status = "TOTAL";
                break;
            case R.id.imgAlert:
            case R.id.txtDasAlert:
                // The alert branch reads the displayed text rather than dashboardItem and trims
                // it. It then needs PermissionHelper's permission before opening AlertReport;
                // without it, the permission is requested and the tap does nothing more.
                String alertCount = this.getBinding().txtAlerts.getText().toString();
                if (this.hasData(alertCount.trim())) {
                    if (PermissionHelper.INSTANCE.hasPermission(this.requireContext())) {
                        Intent intent = new Intent(this.requireActivity(), AlertReport.class);
                        this.startActivity(intent);
                    } else {
                        FragmentActivity activity = this.requireActivity();
                        PermissionHelper.INSTANCE.requestPermission(activity);
                    }
                }

                // Returns here because the alert views never navigate to the vehicle status
                // screen.
                return;
            case R.id.layStop:
                // Each status card refuses navigation when its count is "0", and hasData shows the
                // snackbar in that case.
                if (!this.hasData(this.dashboardItem.getStop())) return;
                status = "STOP";
                break;
            case R.id.layRunning:
                if (!this.hasData(this.dashboardItem.getRunning())) return;
                status = "RUNNING";
                break;
            case R.id.layNoData:
                if (!this.hasData(this.dashboardItem.getNodata())) return;
                status = "NODATA";
                break;
            case R.id.layInactive:
                if (!this.hasData(this.dashboardItem.getInactive())) return;
                status = "INACTIVE";
                break;
            case R.id.layIdle:
                if (!this.hasData(this.dashboardItem.getIdle())) return;
                status = "IDLE";
                break;
            default:
                return;
        }

        // The status string and a from-dashboard flag set to true go to the vehicle status screen.
        // TOTAL skips the zero check, so it navigates even when the total is "0".
        bundle.putString("status", status);
        bundle.putBoolean(AppConfig.INSTANCE.getFromDashboardKey(), true);
        MainActivity.Companion.getInstance().navigateTo(Constants.VEHICLE_STATUS, bundle, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setToolbarSubtitle(this.getString(R.string.DASHBOARD));
        // Listeners are attached before applyClickRestrictions so that it can remove the ones the
        // user lacks access to; reversing the order would leave every card clickable.
        this.getBinding().layTotal.setOnClickListener(this);
        this.getBinding().layRunning.setOnClickListener(this);
        this.getBinding().layIdle.setOnClickListener(this);
        this.getBinding().layInactive.setOnClickListener(this);
        this.getBinding().layNoData.setOnClickListener(this);
        this.getBinding().layStop.setOnClickListener(this);
        this.getBinding().imgAlert.setOnClickListener(this);
        this.getBinding().swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(this.getResources(), R.color.mapBlue, null), ResourcesCompat.getColor(this.getResources(), R.color.mapGreen, null), ResourcesCompat.getColor(this.getResources(), R.color.mapYellow, null));
        this.getBinding().swipeRefresh.setOnRefreshListener(this);
        this.applyClickRestrictions();
        // The first load passes "Open" while onRefresh passes "Reset"; both request the "Overview"
        // tab, page 0.
        this.startLoading("Open", this.getHelper().getDashboardScreenId(), "Overview", 0, this.getHelper().getSubAction());
        // Observing with the view lifecycle owner stops delivery once the view is destroyed.
        // Because the view model is activity-scoped, a result it already holds is delivered on
        // registration, including after the view is recreated.
        this.getViewModel().getDashboardLiveData().observe(this.getViewLifecycleOwner(), newState -> DashboardFragment10.handleResult(this, newState));
    }

    @Override
    public void onRefresh() {
        try {
            // Without a connection no fetch starts and the shown counts stay as they are.
            if (this.isConnected()) {
                this.startLoading("Reset", this.getHelper().getDashboardScreenId(), "Overview", 0, this.getHelper().getSubAction());
            } else {
                this.showNoInternet();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The swipe spinner is always hidden right away, because progress is shown by the
        // imgCircle animation instead.
        this.getBinding().swipeRefresh.setRefreshing(false);
    }
}
