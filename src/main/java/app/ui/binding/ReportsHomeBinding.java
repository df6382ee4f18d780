/*
 * Binds the reports_home layout, whose ConstraintLayout root holds six CardView children. inflate
 * creates the tree and bind looks the cards up by their snake_case ids, storing each under a
 * camelCase field. The binding is built only if all six are found; if one is missing, bind throws
 * with that id's resource name. Callers reach the cards through the public final fields and the
 * whole screen through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ReportsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every card field is final and set in the private constructor, which only bind calls, so each
   * is non-null for the life of the binding.
   */
  @NonNull
  public final CardView cvAlertReport;

  @NonNull
  public final CardView cvDistanceSummary;

  @NonNull
  public final CardView cvDriverInfo;

  @NonNull
  public final CardView cvPlaybackReport;

  @NonNull
  public final CardView cvStoppageSummary;

  @NonNull
  public final CardView cvVehicleInfo;

  private ReportsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAlertReport,
      @NonNull CardView cvDistanceSummary, @NonNull CardView cvDriverInfo,
      @NonNull CardView cvPlaybackReport, @NonNull CardView cvStoppageSummary,
      @NonNull CardView cvVehicleInfo) {
    this.rootView = rootView;
    this.cvAlertReport = cvAlertReport;
    this.cvDistanceSummary = cvDistanceSummary;
    this.cvDriverInfo = cvDriverInfo;
    this.cvPlaybackReport = cvPlaybackReport;
    this.cvStoppageSummary = cvStoppageSummary;
    this.cvVehicleInfo = cvVehicleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching stays with the explicit
    // addView; a true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.reports_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsHomeBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // The resource ids use snake_case while the fields use camelCase, so a missing card is
      // reported by its id name: without cv_alert_report, the message ends in
      // "id/cv_alert_report", not cvAlertReport.
      id = R.id.cv_alert_report;
      CardView cvAlertReport = ViewBindings.findChildViewById(rootView, id);
      if (cvAlertReport == null) {
        break missingId;
      }

      id = R.id.cv_distance_summary;
      CardView cvDistanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvDistanceSummary == null) {
        break missingId;
      }

      id = R.id.cv_driver_info;
      CardView cvDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvDriverInfo == null) {
        break missingId;
      }

      id = R.id.cv_playback_report;
      CardView cvPlaybackReport = ViewBindings.findChildViewById(rootView, id);
      if (cvPlaybackReport == null) {
        break missingId;
      }

      id = R.id.cv_stoppage_summary;
      CardView cvStoppageSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvStoppageSummary == null) {
        break missingId;
      }

      id = R.id.cv_vehicle_info;
      CardView cvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvVehicleInfo == null) {
        break missingId;
      }

      // All six cards were found; the cast requires the root to be a ConstraintLayout, as getRoot
      // declares.
      return new ReportsHomeBinding((ConstraintLayout) rootView, cvAlertReport, cvDistanceSummary,
          cvDriverInfo, cvPlaybackReport, cvStoppageSummary, cvVehicleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
