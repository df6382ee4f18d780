/*
 * Binds a trip summary layout rooted at a ConstraintLayout and exposes twelve of its text views.
 * inflate creates the layout and passes it to bind. bind looks up thirty children one by one in a
 * fixed order and hands them all to the private constructor. The constructor keeps only those
 * twelve text views. The other eighteen children must exist for binding to succeed but cannot be
 * reached through this binding: the cards, the borders, the label text views, the dividers and
 * ivNext. The first missing id aborts binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.lay_tripsummary.
 */
public final class TripSummaryBinding2 implements ViewBinding {
  /**
   * The root as given to bind; bind casts it, so a layout whose root is not a ConstraintLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id tv_alertValue; ids in this layout mix tv_ and tv prefixes, so match the exact
   * id when editing the layout.
   */
  @NonNull
  public final TextView alertValue;

  @NonNull
  public final TextView avgValue;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final TextView distanceValue;

  /**
   * Found under id tvDriver; the field name drops the tv prefix.
   */
  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView idleValue;

  @NonNull
  public final TextView maxValue;

  /**
   * Comes from tvOverSpeedValue, not tvOverSpeed; the latter is looked up but not kept.
   */
  @NonNull
  public final TextView overSpeedValue;

  @NonNull
  public final TextView runningValue;

  @NonNull
  public final TextView stopValue;

  @NonNull
  public final TextView tripCount;

  @NonNull
  public final TextView vehicle;

  /**
   * Takes all thirty looked-up views in the order bind finds them. The call in bind is positional
   * and many parameters share the TextView type, so swapping two of them still compiles and binds
   * a field to the wrong view. Adding a child means changing this list, the lookup and the call
   * together.
   */
  private TripSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardIdle, @NonNull CardView cardRunning, @NonNull CardView cardStop,
      @NonNull View idleBorder, @NonNull AppCompatImageView ivNext,
      @NonNull View runningBorder, @NonNull View statusBorder, @NonNull View stopBorder,
      @NonNull TextView textView, @NonNull TextView tvAlertValue, @NonNull TextView tvAvgValue,
      @NonNull TextView tvAvgValueLabel, @NonNull TextView tvDistanceUnit,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvDriver,
      @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMaxValueLabel, @NonNull TextView tvOverSpeed,
      @NonNull TextView tvOverSpeedValue, @NonNull TextView tvRunningLabel,
      @NonNull TextView tvRunningValue, @NonNull TextView tvStopLabel,
      @NonNull TextView tvStopValue, @NonNull TextView tvTripCount, @NonNull TextView tvVehicle,
      @NonNull View viewCentreDivider, @NonNull View viewDivider,
      @NonNull View viewDriverDivider) {
    // Only twelve of the thirty parameters reach fields; bind checks the rest only for presence.
    this.rootView = rootView;
    this.alertValue = tvAlertValue;
    this.avgValue = tvAvgValue;
    this.distanceUnit = tvDistanceUnit;
    this.distanceValue = tvDistanceValue;
    this.driver = tvDriver;
    this.idleValue = tvIdleValue;
    this.maxValue = tvMaxValue;
    this.overSpeedValue = tvOverSpeedValue;
    this.runningValue = tvRunningValue;
    this.stopValue = tvStopValue;
    this.tripCount = tvTripCount;
    this.vehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies LayoutParams only; when attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.lay_tripsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding2 bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each break leaves id set to the lookup that failed, and the thirty lookups
    // run in this order, so only the earliest missing child is reported.
    missingId: {
      id = R.id.cardIdle;
      // If a view with this id exists but is not a CardView, the assignment throws
      // ClassCastException instead of reaching the missing-id exception.
      CardView cardIdle = ViewBindings.findChildViewById(rootView, id);
      if (cardIdle == null) {
        break missingId;
      }

      id = R.id.cardRunning;
      CardView cardRunning = ViewBindings.findChildViewById(rootView, id);
      if (cardRunning == null) {
        break missingId;
      }

      id = R.id.cardStop;
      CardView cardStop = ViewBindings.findChildViewById(rootView, id);
      if (cardStop == null) {
        break missingId;
      }

      // The borders are looked up as plain Views, so a view of any type under these ids passes the
      // check.
      id = R.id.idleBorder;
      View idleBorder = ViewBindings.findChildViewById(rootView, id);
      if (idleBorder == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.runningBorder;
      View runningBorder = ViewBindings.findChildViewById(rootView, id);
      if (runningBorder == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.stopBorder;
      View stopBorder = ViewBindings.findChildViewById(rootView, id);
      if (stopBorder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tvAvgValueLabel;
      TextView tvAvgValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_distanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMaxValueLabel;
      TextView tvMaxValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValueLabel == null) {
        break missingId;
      }

      // tvOverSpeed is required but not stored; the overSpeedValue field comes from the next
      // lookup.
      id = R.id.tvOverSpeed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tvOverSpeedValue;
      TextView tvOverSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tvStopLabel;
      TextView tvStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLabel == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      id = R.id.tvTripCount;
      TextView tvTripCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCount == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // The last three lookups are plain Views with no field, but losing any of them still aborts
      // binding.
      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDriverDivider;
      View viewDriverDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverDivider == null) {
        break missingId;
      }

      // Runs only when all thirty lookups succeeded.
      return new TripSummaryBinding2((ConstraintLayout) rootView, cardIdle, cardRunning, cardStop,
          idleBorder, ivNext, runningBorder, statusBorder, stopBorder, textView, tvAlertValue,
          tvAvgValue, tvAvgValueLabel, tvDistanceUnit, tvDistanceValue, tvDriver, tvIdleLabel,
          tvIdleValue, tvMaxValue, tvMaxValueLabel, tvOverSpeed, tvOverSpeedValue, tvRunningLabel,
          tvRunningValue, tvStopLabel, tvStopValue, tvTripCount, tvVehicle, viewCentreDivider,
          viewDivider, viewDriverDivider);
    }
    // Example: in a layout without viewDivider, every earlier check passes, so id ends as
    // R.id.viewDivider and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
