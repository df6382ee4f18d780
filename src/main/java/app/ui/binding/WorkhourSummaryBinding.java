/*
 * Binds the lay_workhour_summary layout, a ConstraintLayout holding driver, vehicle, distance,
 * running, stop and alert texts with their titles. It also holds two guidelines, a next icon, a
 * status border and a divider. inflate builds it detached and passes it to bind, which requires
 * all fifteen child ids and throws on the first one absent. The constructor keeps six of the texts
 * as fields. The remaining children must exist in the layout but can be reached only through
 * getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class WorkhourSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvAlert and the five texts below are the only children held as fields after binding.
   */
  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvVehicle;

  /**
   * The guidelines, ivNext, statusBorder, the title and unit texts and viewDivider are accepted
   * but not assigned. bind enforces their presence without exposing them.
   */
  private WorkhourSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineOne, @NonNull Guideline guideLineTwo,
      @NonNull AppCompatImageView ivNext, @NonNull View statusBorder,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAlertTitle,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvRunningTitle, @NonNull AppCompatTextView tvStop,
      @NonNull AppCompatTextView tvStopTitle, @NonNull AppCompatTextView tvVehicle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvAlert = tvAlert;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDriverName = tvDriverName;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkhourSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the ConstraintLayout itself. A null parent
    // with attachToParent true makes addView throw. A non-null parent still lends its layout
    // params to the root.
    View root = inflater.inflate(R.layout.lay_workhour_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkhourSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order below. A layout lacking both tvStopTitle and viewDivider is
    // reported as missing tvStopTitle, the thirteenth check.
    missingId: {
      id = R.id.guideLineOne;
      // Guidelines are found through the same descendant search as visible children, so each
      // guideline needs its own id in the layout.
      Guideline guideLineOne = ViewBindings.findChildViewById(rootView, id);
      if (guideLineOne == null) {
        break missingId;
      }

      id = R.id.guideLineTwo;
      Guideline guideLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTwo == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      // statusBorder and viewDivider are fetched as plain View, so any widget type under those ids
      // is accepted.
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      // The text ids must hold AppCompatTextView instances. Another widget type under one of them
      // throws ClassCastException on assignment instead of reaching the missing-view path.
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningTitle;
      AppCompatTextView tvRunningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTitle == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopTitle;
      AppCompatTextView tvStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked only after all fifteen lookups succeed.
      return new WorkhourSummaryBinding((ConstraintLayout) rootView, guideLineOne, guideLineTwo,
          ivNext, statusBorder, tvAlert, tvAlertTitle, tvDistanceUnit, tvDistanceValue, tvDriverName,
          tvRunning, tvRunningTitle, tvStop, tvStopTitle, tvVehicle, viewDivider);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
