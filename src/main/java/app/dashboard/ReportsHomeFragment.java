/*
 * Lists report cards and opens the matching report activity on tap. onViewCreated hides the
 * playback card, registers this fragment as every card's listener, then applyPermissions hides
 * cards whose screen id is absent from AppConfig and shows playback if either of its ids is
 * present. onClick needs a connection and maps each card id to an activity; several cards open one
 * activity told apart by a "ScreenName" extra.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltator.flitrack.vts.main.DistanceSummary;
import com.taltator.flitrack.vts.main.RoutInfoReportsActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.flyinggps.vts.R;

import app.common.AppConfig;
import app.ui.BaseBindingFragment;
import app.ui.binding.ReportsHomeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportsHomeFragment extends BaseBindingFragment<ReportsHomeBinding> implements View.OnClickListener {
   public ReportsHomeFragment() {
      super(ReportsHomeInflater.INSTANCE);
   }

   // hides or shows the report cards according to the user's rights
   public final void applyPermissions() {
      // These checks change only visibility; listeners stay registered, but a GONE card cannot be
      // tapped.
      if (!AppConfig.INSTANCE.getScreenIds().contains("1228")) {
         this.getBinding().cvDistanceSummary.setVisibility(View.GONE);
      }

      if (!AppConfig.INSTANCE.getScreenIds().contains("1217")) {
         this.getBinding().cvStoppageSummary.setVisibility(View.GONE);
      }

      // Playback is the one card shown rather than hidden: it starts GONE from onViewCreated and
      // appears when screen id "1475" or "2032" is present.
      if (AppConfig.INSTANCE.getScreenIds().contains("1475") || AppConfig.INSTANCE.getScreenIds().contains("2032")) {
         this.getBinding().cvPlaybackReport.setVisibility(View.VISIBLE);
      }

      if (!AppConfig.INSTANCE.getScreenIds().contains("1212")) {
         this.getBinding().cvAlertReport.setVisibility(View.GONE);
      }

      // One screen id, "1243", controls two cards, vehicle info and driver info.
      if (!AppConfig.INSTANCE.getScreenIds().contains("1243")) {
         this.getBinding().cvVehicleInfo.setVisibility(View.GONE);
         this.getBinding().cvDriverInfo.setVisibility(View.GONE);
      }

   }

   @Override
   public void onClick(View v) {
      if (this.isConnected()) {
         // A null view yields a null id, which matches no branch, so no activity starts.
         Integer id = v != null ? v.getId() : null;
         Intent intent;
         if (id != null && id == R.id.cv_distance_summary) {
            intent = new Intent(this.requireActivity(), DistanceSummary.class);
         } else if (id != null && id == R.id.cv_stoppage_summary) {
            // Stoppage, vehicle, driver and playback all open RoutInfoReportsActivity, which gets
            // the report kind in the "ScreenName" extra.
            intent = (new Intent(this.requireActivity(), RoutInfoReportsActivity.class)).putExtra("ScreenName", "stoppageSummary");
         } else if (id != null && id == R.id.cv_vehicle_info) {
            intent = (new Intent(this.requireActivity(), RoutInfoReportsActivity.class)).putExtra("ScreenName", "vehicleInfo");
         } else if (id != null && id == R.id.cv_driver_info) {
            intent = (new Intent(this.requireActivity(), RoutInfoReportsActivity.class)).putExtra("ScreenName", "driverInfo");
         } else if (id != null && id == R.id.cv_alert_report) {
            intent = new Intent(this.requireActivity(), AlertReport.class);
         } else if (id != null && id == R.id.cv_playback_report) {
            intent = (new Intent(this.requireActivity(), RoutInfoReportsActivity.class)).putExtra("ScreenName", "playback");
         } else {
            // Ids not matched above return without starting anything.
            return;
         }

         this.startActivity(intent);
      } else {
         this.showNoInternet();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setToolbarSubtitle(this.getString(R.string.reports));
      // Hidden before applyPermissions so it stays hidden unless a permitted id shows it.
      this.getBinding().cvPlaybackReport.setVisibility(View.GONE);
      this.getBinding().cvDistanceSummary.setOnClickListener(this);
      this.getBinding().cvStoppageSummary.setOnClickListener(this);
      this.getBinding().cvVehicleInfo.setOnClickListener(this);
      this.getBinding().cvDriverInfo.setOnClickListener(this);
      this.getBinding().cvAlertReport.setOnClickListener(this);
      this.getBinding().cvPlaybackReport.setOnClickListener(this);
      this.applyPermissions();
   }
}
