/*
 * Binds the lay_fuel_summary layout, rooted in a ConstraintLayout, to fifteen text views that
 * callers fill with values. inflate creates the tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind walks thirty-eight ids in a fixed order and
 * throws with the name of the first one absent. So the images, cards, borders, dividers and label
 * texts must all exist even though none of them is kept. All fields are final and set once, so a
 * binding always refers to the tree it was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class TalveBexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCapacity;

  /**
   * Declared as plain TextView while several neighbours are AppCompatTextView, so any TextView
   * subclass in the layout satisfies this field; the AppCompat-typed fields are stricter.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEndFuel;

  @NonNull
  public final AppCompatTextView tvEndFuelUnit;

  @NonNull
  public final TextView tvFuelConsumption;

  @NonNull
  public final TextView tvFuelUnit;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final AppCompatTextView tvPilferage;

  @NonNull
  public final AppCompatTextView tvRefill;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStartFuel;

  @NonNull
  public final AppCompatTextView tvStartFuelUnit;

  @NonNull
  public final AppCompatTextView tvTankNo;

  @NonNull
  public final TextView tvVehicle;

  /**
   * Receives the root and all thirty-eight resolved views in bind's lookup order, and keeps the
   * root and fifteen value texts. The twenty-three others (labels, images, cards, borders and
   * dividers) are not stored. Arguments are positional and many share a type, so swapping two of
   * the same type in bind's call would compile and bind the wrong view.
   */
  private TalveBexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardEnd,
      @NonNull CardView cardStart, @NonNull View idleBorder, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivStart,
      @NonNull View runningBorder, @NonNull View statusBorder,
      @NonNull AppCompatTextView tvCapacity, @NonNull AppCompatTextView tvCapacityLabel,
      @NonNull TextView tvDistance, @NonNull AppCompatTextView tvDistanceLabel,
      @NonNull AppCompatTextView tvEndFuel, @NonNull AppCompatTextView tvEndFuelLabel,
      @NonNull AppCompatTextView tvEndFuelUnit, @NonNull TextView tvFuelConsumption,
      @NonNull AppCompatTextView tvFuelConsumptionLabel, @NonNull TextView tvFuelUnit,
      @NonNull TextView tvIdle, @NonNull TextView tvIdleLabel, @NonNull TextView tvMileage,
      @NonNull TextView tvMileageLabel, @NonNull AppCompatTextView tvPilferage,
      @NonNull AppCompatTextView tvPilferageLabel, @NonNull AppCompatTextView tvRefill,
      @NonNull AppCompatTextView tvRefillLabel, @NonNull TextView tvRunning,
      @NonNull AppCompatTextView tvRunningLabel, @NonNull AppCompatTextView tvStartFuel,
      @NonNull AppCompatTextView tvStartFuelLabel, @NonNull AppCompatTextView tvStartFuelUnit,
      @NonNull AppCompatTextView tvTankNo, @NonNull AppCompatTextView tvTankNoLabel,
      @NonNull TextView tvVehicle, @NonNull View viewDash, @NonNull View viewDriverDivider,
      @NonNull View viewDriverDividerTop) {
    this.rootView = rootView;
    this.tvCapacity = tvCapacity;
    this.tvDistance = tvDistance;
    this.tvEndFuel = tvEndFuel;
    this.tvEndFuelUnit = tvEndFuelUnit;
    this.tvFuelConsumption = tvFuelConsumption;
    this.tvFuelUnit = tvFuelUnit;
    this.tvIdle = tvIdle;
    this.tvMileage = tvMileage;
    this.tvPilferage = tvPilferage;
    this.tvRefill = tvRefill;
    this.tvRunning = tvRunning;
    this.tvStartFuel = tvStartFuel;
    this.tvStartFuelUnit = tvStartFuelUnit;
    this.tvTankNo = tvTankNo;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null when attachToParent is false; the root then gets no layout parameters
   * derived from a container.
   */
  @NonNull
  public static TalveBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; with true the
    // inflater would return parent, which bind would then search and try to cast.
    View root = inflater.inflate(R.layout.lay_fuel_summary, parent, false);
    // A null parent combined with attachToParent true ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, and each result is cast to its local's declared type. For
   * example tvDistance may be any TextView, but tvCapacity must be an AppCompatTextView or
   * subclass, or ClassCastException is thrown at that line.
   */
  @NonNull
  public static TalveBexBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If every lookup passes, the return at the end of the block ends the method, so control
    // reaches the code after the block only by break.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cardEnd;
      CardView cardEnd = ViewBindings.findChildViewById(rootView, id);
      if (cardEnd == null) {
        break missingId;
      }

      id = R.id.cardStart;
      CardView cardStart = ViewBindings.findChildViewById(rootView, id);
      if (cardStart == null) {
        break missingId;
      }

      // Views without a public field, such as this border, are still required: removing idleBorder
      // from the layout makes every bind call throw, even though the binding stores nothing for
      // it.
      id = R.id.idleBorder;
      View idleBorder = ViewBindings.findChildViewById(rootView, id);
      if (idleBorder == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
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

      id = R.id.tvCapacity;
      AppCompatTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvCapacityLabel;
      AppCompatTextView tvCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvEndFuel;
      AppCompatTextView tvEndFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFuel == null) {
        break missingId;
      }

      id = R.id.tvEndFuelLabel;
      AppCompatTextView tvEndFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvEndFuelUnit;
      AppCompatTextView tvEndFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFuelUnit == null) {
        break missingId;
      }

      // Ids here mix styles: tv_fuel_consumption, tv_fuel_unit and tv_vehicle use underscores
      // while their fields and most other ids use camelCase, so the layout must keep exactly these
      // spellings.
      id = R.id.tv_fuel_consumption;
      TextView tvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumptionLabel;
      AppCompatTextView tvFuelConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_unit;
      TextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageLabel;
      TextView tvMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageLabel == null) {
        break missingId;
      }

      id = R.id.tvPilferage;
      AppCompatTextView tvPilferage = ViewBindings.findChildViewById(rootView, id);
      if (tvPilferage == null) {
        break missingId;
      }

      id = R.id.tvPilferageLabel;
      AppCompatTextView tvPilferageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPilferageLabel == null) {
        break missingId;
      }

      id = R.id.tvRefill;
      AppCompatTextView tvRefill = ViewBindings.findChildViewById(rootView, id);
      if (tvRefill == null) {
        break missingId;
      }

      id = R.id.tvRefillLabel;
      AppCompatTextView tvRefillLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillLabel == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      AppCompatTextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      // If tvStartFuel and tvTankNo are both absent, the break here fires first and only
      // tvStartFuel is reported; once it is restored, the next run reports tvTankNo.
      id = R.id.tvStartFuel;
      AppCompatTextView tvStartFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFuel == null) {
        break missingId;
      }

      id = R.id.tvStartFuelLabel;
      AppCompatTextView tvStartFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvStartFuelUnit;
      AppCompatTextView tvStartFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFuelUnit == null) {
        break missingId;
      }

      id = R.id.tvTankNo;
      AppCompatTextView tvTankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTankNo == null) {
        break missingId;
      }

      id = R.id.tvTankNoLabel;
      AppCompatTextView tvTankNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTankNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.viewDash;
      View viewDash = ViewBindings.findChildViewById(rootView, id);
      if (viewDash == null) {
        break missingId;
      }

      id = R.id.viewDriverDivider;
      View viewDriverDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverDivider == null) {
        break missingId;
      }

      id = R.id.viewDriverDividerTop;
      View viewDriverDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverDividerTop == null) {
        break missingId;
      }

      // Reached with all thirty-eight views non-null. The ConstraintLayout cast is the one failure
      // left, and it throws ClassCastException instead of the missing-view message.
      return new TalveBexBinding((ConstraintLayout) rootView, appCompatImageView, cardEnd,
          cardStart, idleBorder, ivEnd, ivNext, ivStart, runningBorder, statusBorder, tvCapacity,
          tvCapacityLabel, tvDistance, tvDistanceLabel, tvEndFuel, tvEndFuelLabel, tvEndFuelUnit,
          tvFuelConsumption, tvFuelConsumptionLabel, tvFuelUnit, tvIdle, tvIdleLabel, tvMileage,
          tvMileageLabel, tvPilferage, tvPilferageLabel, tvRefill, tvRefillLabel, tvRunning,
          tvRunningLabel, tvStartFuel, tvStartFuelLabel, tvStartFuelUnit, tvTankNo, tvTankNoLabel,
          tvVehicle, viewDash, viewDriverDivider, viewDriverDividerTop);
    }
    // By now id equals the id of the failed check; for example a missing viewDash yields the
    // prefix followed by the full name of R.id.viewDash as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
