/*
 * Wraps a fuel summary detail view, inflating the lay_fuel_summary_detail layout on request, and
 * gives callers typed references to its capacity, fuel level, refill, pilferage, distance, idle,
 * running and mileage text views. inflate creates the view tree and then delegates to bind, while
 * bind can also be used on a tree that was inflated elsewhere. bind looks up each required child
 * in a fixed order and throws on the first missing one, naming its resource. Only the value and
 * unit text views are kept as fields; images, cards, borders, labels and dividers are checked for
 * presence but not exposed.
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

public final class TalveBexDetailBinding2 implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with id tvCapacity must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  public final AppCompatTextView capacity;

  /**
   * Typed as plain TextView, so any TextView subclass under tvDate is accepted here.
   */
  public final TextView date;

  public final TextView distance;

  public final AppCompatTextView endFuel;

  /**
   * Unit text that sits beside endFuel; the binding sets neither value nor unit, so callers fill
   * both.
   */
  public final AppCompatTextView endFuelUnit;

  /**
   * Looked up by the snake_case id tv_fuel_consumption, unlike most ids in this layout, so a
   * rename in the layout must keep that exact name.
   */
  public final TextView fuelConsumption;

  public final TextView fuelUnit;

  public final TextView idle;

  public final TextView mileage;

  /**
   * pilferage and refill are exposed separately, each with its own label that bind requires but
   * does not keep.
   */
  public final AppCompatTextView pilferage;

  public final AppCompatTextView refill;

  public final TextView running;

  public final AppCompatTextView startFuel;

  public final AppCompatTextView startFuelUnit;

  /**
   * Last kept field; tvTankNoLabel after it in bind is required but not stored.
   */
  public final AppCompatTextView tankNo;

  /**
   * Private so that every instance comes through bind, which has already rejected any missing
   * view; arguments arrive in the same order bind looks them up.
   */
  private TalveBexDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardEnd,
      @NonNull CardView cardStart, @NonNull View idleBorder, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivStart,
      @NonNull View runningBorder, @NonNull View statusBorder, @NonNull AppCompatTextView capacity,
      @NonNull AppCompatTextView tvCapacityLabel, @NonNull TextView date,
      @NonNull TextView distance, @NonNull AppCompatTextView tvDistanceLabel,
      @NonNull AppCompatTextView endFuel, @NonNull AppCompatTextView tvEndFuelLabel,
      @NonNull AppCompatTextView endFuelUnit, @NonNull TextView fuelConsumption,
      @NonNull AppCompatTextView tvFuelConsumptionLabel, @NonNull TextView fuelUnit,
      @NonNull TextView idle, @NonNull TextView tvIdleLabel, @NonNull TextView mileage,
      @NonNull TextView tvMileageLabel, @NonNull AppCompatTextView pilferage,
      @NonNull AppCompatTextView tvPilferageLabel, @NonNull AppCompatTextView refill,
      @NonNull AppCompatTextView tvRefillLabel, @NonNull TextView running,
      @NonNull AppCompatTextView tvRunningLabel, @NonNull AppCompatTextView startFuel,
      @NonNull AppCompatTextView tvStartFuelLabel, @NonNull AppCompatTextView startFuelUnit,
      @NonNull AppCompatTextView tankNo, @NonNull AppCompatTextView tvTankNoLabel,
      @NonNull View viewDash, @NonNull View viewDriverDivider,
      @NonNull View viewDriverDividerTop) {
    this.rootView = rootView;
    this.capacity = capacity;
    this.date = date;
    this.distance = distance;
    this.endFuel = endFuel;
    this.endFuelUnit = endFuelUnit;
    this.fuelConsumption = fuelConsumption;
    this.fuelUnit = fuelUnit;
    this.idle = idle;
    this.mileage = mileage;
    this.pilferage = pilferage;
    this.refill = refill;
    this.running = running;
    this.startFuel = startFuel;
    this.startFuelUnit = startFuelUnit;
    this.tankNo = tankNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding so generic code can reach the root without this concrete type.
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static TalveBexDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.lay_fuel_summary_detail, parent, false);
    if (attachToParent) {
      // Attaching before bind means a bind failure still leaves the new view inside parent.
      parent.addView(root);
    }
    // Inflating and binding share one path, so the missing-view check also covers a freshly
    // inflated layout.
    return bind(root);
  }

  /**
   * Does not inflate; rootView must already contain every listed id below it, and the returned
   * binding shares those same view objects with the tree.
   */
  @NonNull
  public static TalveBexDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still naming the lookup that
    // failed; success leaves only through the return.
    missingId: {
      id = R.id.appCompatImageView;
      // The result is cast to the declared type, so a view found under this id with another class
      // throws ClassCastException instead of the missing-view error.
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

      // Field-backed views such as this one are found in the same pass as the unkept ones, so one
      // missing divider blocks access to all values.
      id = R.id.tvCapacity;
      AppCompatTextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.tvCapacityLabel;
      AppCompatTextView tvCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvEndFuel;
      AppCompatTextView endFuel = ViewBindings.findChildViewById(rootView, id);
      if (endFuel == null) {
        break missingId;
      }

      id = R.id.tvEndFuelLabel;
      AppCompatTextView tvEndFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvEndFuelUnit;
      AppCompatTextView endFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (endFuelUnit == null) {
        break missingId;
      }

      // Must match the layout id exactly, including underscores; a missing tv_fuel_consumption
      // breaks out here and the message names that id.
      id = R.id.tv_fuel_consumption;
      TextView fuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumption == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumptionLabel;
      AppCompatTextView tvFuelConsumptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumptionLabel == null) {
        break missingId;
      }

      // Paired with fuelConsumption, also by a snake_case id, and typed as plain TextView.
      id = R.id.tv_fuel_unit;
      TextView fuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (fuelUnit == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView idle = ViewBindings.findChildViewById(rootView, id);
      if (idle == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tvMileageLabel;
      TextView tvMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageLabel == null) {
        break missingId;
      }

      id = R.id.tvPilferage;
      AppCompatTextView pilferage = ViewBindings.findChildViewById(rootView, id);
      if (pilferage == null) {
        break missingId;
      }

      id = R.id.tvPilferageLabel;
      AppCompatTextView tvPilferageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPilferageLabel == null) {
        break missingId;
      }

      id = R.id.tvRefill;
      AppCompatTextView refill = ViewBindings.findChildViewById(rootView, id);
      if (refill == null) {
        break missingId;
      }

      id = R.id.tvRefillLabel;
      AppCompatTextView tvRefillLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillLabel == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      AppCompatTextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tvStartFuel;
      AppCompatTextView startFuel = ViewBindings.findChildViewById(rootView, id);
      if (startFuel == null) {
        break missingId;
      }

      id = R.id.tvStartFuelLabel;
      AppCompatTextView tvStartFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvStartFuelUnit;
      AppCompatTextView startFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (startFuelUnit == null) {
        break missingId;
      }

      // tankNo is the last kept view looked up, but bind still needs the four views after it
      // before it can return.
      id = R.id.tvTankNo;
      AppCompatTextView tankNo = ViewBindings.findChildViewById(rootView, id);
      if (tankNo == null) {
        break missingId;
      }

      id = R.id.tvTankNoLabel;
      AppCompatTextView tvTankNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTankNoLabel == null) {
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

      // Root cast happens only after all lookups succeed, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view message.
      return new TalveBexDetailBinding2((ConstraintLayout) rootView, appCompatImageView,
          cardEnd, cardStart, idleBorder, ivEnd, ivNext, ivStart, runningBorder, statusBorder,
          capacity, tvCapacityLabel, date, distance, tvDistanceLabel, endFuel, tvEndFuelLabel,
          endFuelUnit, fuelConsumption, tvFuelConsumptionLabel, fuelUnit, idle, tvIdleLabel,
          mileage, tvMileageLabel, pilferage, tvPilferageLabel, refill, tvRefillLabel, running,
          tvRunningLabel, startFuel, tvStartFuelLabel, startFuelUnit, tankNo, tvTankNoLabel,
          viewDash, viewDriverDivider, viewDriverDividerTop);
    }
    // getResourceName gives the full name, for example a missing viewDash yields a message ending
    // in the app package followed by ":id/viewDash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
