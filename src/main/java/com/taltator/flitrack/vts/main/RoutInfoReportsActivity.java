/*
 * Hosts one report fragment, chosen by the ScreenName extra of the launching intent, in the
 * frame_rout_info container. The choices are a stop report, vehicle service, driver info or
 * dashboard detail. Only the stop report receives arguments: a vehicleId copied from the intent
 * when one is present.
 */
package com.taltator.flitrack.vts.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltator.flyinggps.vts.R;

import app.common.MapSettings;
import app.gartedor.DashboardDetailFragment;
import app.gartedor.VehicleServiceFragment;
import app.dashboard.DriverInfoFragment;
import app.ui.binding.RouteInfoReportsBinding;
import app.brarotia.StopReportFragment;
import app.ui.BaseActivity;
import app.ui.BaseBindingFragment;

public final class RoutInfoReportsActivity extends BaseActivity<RouteInfoReportsBinding> {
    public RoutInfoReportsActivity() {
        super(RoutInfoReportsBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initToolbar();
        this.enableHomeUp();

        // A missing ScreenName, or any value other than the four cases, leaves the container empty
        // with only the toolbar set up.
        String screenName = this.getIntent().getStringExtra("ScreenName");
        if (screenName != null) {
            FragmentTransaction transaction;
            BaseBindingFragment reportFragment;
            Fragment fragment;
            switch (screenName) {
                case "stoppageSummary":
                    fragment = new StopReportFragment();
                    Bundle arguments = new Bundle();
                    // Without a vehicleId extra, the stop report still gets a Bundle, just an
                    // empty one.
                    if (this.getIntent().getStringExtra("vehicleId") != null) {
                        arguments.putString("vehicleId", this.getIntent().getStringExtra("vehicleId"));
                    }

                    fragment.setArguments(arguments);
                    FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
                    // replace runs on every onCreate, including recreation after a configuration
                    // change, so a new fragment instance takes the container each time.
                    transaction = beginTransaction.replace(R.id.frame_rout_info, fragment);
                    transaction.commit();
                    break;
                case "vehicleInfo":
                    reportFragment = new VehicleServiceFragment();
                    transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, reportFragment);
                    transaction.commit();
                    break;
                case "driverInfo":
                    reportFragment = new DriverInfoFragment();
                    transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, reportFragment);
                    transaction.commit();
                    break;
                case "playback":
                    reportFragment = new DashboardDetailFragment();
                    transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.frame_rout_info, reportFragment);
                    transaction.commit();
                    break;
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity pauses, passing the fragment container as the
        // view reference to hideKeyboard.
        MapSettings.Companion.hideKeyboard(this.getApplicationContext(), this.getBinding().frameRoutInfo);
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
}
