/*
 * Binds the lay_tripdetail layout, a relative-layout root holding a playback button, trip and
 * driver text, paired start and end text views numbered One to Seven, and several cards, linear
 * layouts and plain views. bind resolves fifty-two child ids in a fixed order and stops at the
 * first one absent; the constructor then keeps thirty-three of them, the button and most text
 * views, as public fields, while the others still have to exist for binding to succeed. Only the
 * three-argument inflate is offered, so callers always pass a parent argument, which may be null
 * when attachToParent is false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.taltator.flyinggps.vts.R;

public final class TripDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once by the constructor from a view bind has already checked, so
   * none is null after construction.
   */
  @NonNull
  public final MaterialButton btnPlayback;

  /**
   * Looked up by id tv_alertValue; like tvAvgValue, tvDateValue, tvIdleValue, tvMaxValue,
   * tvRunningValue and tvStopValue, its id is spelled differently from the field name, so layout
   * changes must follow the id, not the field.
   */
  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvDateValue;

  /**
   * tvDistance, tvDistanceUnit and tvDistanceValue are three separate ids, each looked up and
   * checked on its own.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvDriver;

  /**
   * Declared as AppCompatTextView, as are the start and end location, time and numbered value
   * fields; the layout view under each id must be that class or a subclass, or binding fails with
   * a cast error.
   */
  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * The End fields run One to Seven and mirror the Start fields one for one; their declaration
   * order here is alphabetical, Five before Four, not numeric.
   */
  @NonNull
  public final AppCompatTextView tvEndValueFive;

  @NonNull
  public final AppCompatTextView tvEndValueFour;

  @NonNull
  public final AppCompatTextView tvEndValueOne;

  @NonNull
  public final AppCompatTextView tvEndValueSeven;

  @NonNull
  public final AppCompatTextView tvEndValueSix;

  @NonNull
  public final AppCompatTextView tvEndValueThree;

  @NonNull
  public final AppCompatTextView tvEndValueTwo;

  /**
   * Unlike the End and Start groups, this field and the other plain value fields are declared as
   * TextView, so any TextView subclass in the layout is accepted.
   */
  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvOverSpeedValue;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvStartValueFive;

  @NonNull
  public final AppCompatTextView tvStartValueFour;

  @NonNull
  public final AppCompatTextView tvStartValueOne;

  @NonNull
  public final AppCompatTextView tvStartValueSeven;

  @NonNull
  public final AppCompatTextView tvStartValueSix;

  @NonNull
  public final AppCompatTextView tvStartValueThree;

  @NonNull
  public final AppCompatTextView tvStartValueTwo;

  @NonNull
  public final TextView tvStopValue;

  @NonNull
  public final TextView tvTotalDistanceLabel;

  /**
   * tvTripNo is the last public field but not the last lookup; six plain views follow it in bind.
   */
  @NonNull
  public final TextView tvTripNo;

  /**
   * Parameters follow the same order as the lookups in bind; since many share a type, swapping two
   * adjacent TextView arguments would still compile and silently bind the wrong views.
   */
  private TripDetailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnPlayback,
      @NonNull CardView cardEndOdometer, @NonNull CardView cardStartOdometer,
      @NonNull LinearLayout llEndOdometer, @NonNull LinearLayout llStartOdometer,
      @NonNull View statusBorder, @NonNull TextView tvAlertLabel, @NonNull TextView tvAlertValue,
      @NonNull TextView tvAvgValue, @NonNull TextView tvAvgValueLabel,
      @NonNull TextView tvDateValue, @NonNull TextView tvDistance, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvDriver, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvEndValueFive,
      @NonNull AppCompatTextView tvEndValueFour, @NonNull AppCompatTextView tvEndValueOne,
      @NonNull AppCompatTextView tvEndValueSeven, @NonNull AppCompatTextView tvEndValueSix,
      @NonNull AppCompatTextView tvEndValueThree, @NonNull AppCompatTextView tvEndValueTwo,
      @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMaxValueLabel, @NonNull TextView tvOverSpeed,
      @NonNull TextView tvOverSpeedValue, @NonNull TextView tvRunningLabel,
      @NonNull TextView tvRunningValue, @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvStartValueFive,
      @NonNull AppCompatTextView tvStartValueFour, @NonNull AppCompatTextView tvStartValueOne,
      @NonNull AppCompatTextView tvStartValueSeven, @NonNull AppCompatTextView tvStartValueSix,
      @NonNull AppCompatTextView tvStartValueThree, @NonNull AppCompatTextView tvStartValueTwo,
      @NonNull TextView tvStopLabel, @NonNull TextView tvStopValue,
      @NonNull TextView tvTotalDistanceLabel, @NonNull TextView tvTripNo, @NonNull View view8,
      @NonNull View viewCentreDivider, @NonNull View viewHorizontalDivider,
      @NonNull View viewRoundBorder, @NonNull View viewRoundGray, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.btnPlayback = btnPlayback;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgValue = tvAvgValue;
    // Fields are assigned in declaration order; each assignment stores a reference, so the binding
    // and the view tree share the same view objects.
    this.tvDateValue = tvDateValue;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDriver = tvDriver;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdleValue = tvIdleValue;
    this.tvMaxValue = tvMaxValue;
    this.tvOverSpeedValue = tvOverSpeedValue;
    this.tvRunningValue = tvRunningValue;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStopValue = tvStopValue;
    this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    this.tvTripNo = tvTripNo;
  }

  /**
   * Returns the RelativeLayout cast in bind, the same view that inflate produced or the caller
   * supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates lay_tripdetail with attachToRoot false so the new view, not the parent, comes back
   * for binding; a non-null parent still supplies layout params. attachToParent true needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static TripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tripdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException from bind, after the view was
    // already inflated and, if requested, added to the parent.
    return bind(root);
  }

  @NonNull
  public static TripDetailBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and the first absent id ends the block; for example, if both
      // tvEndTime and tvTripNo are missing, only tvEndTime is reported, since it is checked first.
      id = R.id.btnPlayback;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // its result is cast to the declared local type, so a view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      MaterialButton btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      // The cards and linear layouts below have no public field, yet a missing one still aborts
      // binding with its own id.
      id = R.id.cardEndOdometer;
      CardView cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndOdometer == null) {
        break missingId;
      }

      id = R.id.cardStartOdometer;
      CardView cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartOdometer == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      // statusBorder is typed as a plain View, so any view class is accepted under this id; the
      // same holds for view8 and the divider and border views at the end.
      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      // Labels and values are looked up as separate ids, for example tvAlertLabel here and
      // tv_alertValue next; both must be present.
      id = R.id.tvAlertLabel;
      TextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertLabel == null) {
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

      // The id uses a capital D, tv_DateValue, while the field is tvDateValue; resource names are
      // case-sensitive, so the layout must match exactly.
      id = R.id.tv_DateValue;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      // End views come before the Start views in the lookup order, so with one of each missing the
      // error names the End id.
      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // Numbered End ids are checked in alphabetical order, Five, Four, One, Seven, Six, Three,
      // Two, so the first missing one in that order is the one reported.
      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      // Idle, max, overspeed, running and stop each pair a label id with a value id; which comes
      // first varies, for example tvIdleLabel before tv_idleValue but tv_maxValue before
      // tvMaxValueLabel.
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

      // The Start group repeats the End group's location, time and seven numbered ids in the same
      // alphabetical order.
      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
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

      id = R.id.tvTotalDistanceLabel;
      TextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTripNo;
      TextView tvTripNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTripNo == null) {
        break missingId;
      }

      // The final six lookups are all plain View, so only presence is checked here, not class.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewHorizontalDivider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      id = R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the fifty-two ids was found.
      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; arguments are
      // passed in lookup order to match the constructor.
      return new TripDetailBinding((RelativeLayout) rootView, btnPlayback, cardEndOdometer,
          cardStartOdometer, llEndOdometer, llStartOdometer, statusBorder, tvAlertLabel,
          tvAlertValue, tvAvgValue, tvAvgValueLabel, tvDateValue, tvDistance, tvDistanceLabel,
          tvDistanceUnit, tvDistanceValue, tvDriver, tvEndLocation, tvEndTime, tvEndValueFive,
          tvEndValueFour, tvEndValueOne, tvEndValueSeven, tvEndValueSix, tvEndValueThree,
          tvEndValueTwo, tvIdleLabel, tvIdleValue, tvMaxValue, tvMaxValueLabel, tvOverSpeed,
          tvOverSpeedValue, tvRunningLabel, tvRunningValue, tvStartLocation, tvStartTime,
          tvStartValueFive, tvStartValueFour, tvStartValueOne, tvStartValueSeven, tvStartValueSix,
          tvStartValueThree, tvStartValueTwo, tvStopLabel, tvStopValue, tvTotalDistanceLabel,
          tvTripNo, view8, viewCentreDivider, viewHorizontalDivider, viewRoundBorder,
          viewRoundGray, viewVerticalDivider);
    }
    // Resolves id, the last one tried, to its full resource name, for example the name of
    // R.id.tvDriver if that view was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
