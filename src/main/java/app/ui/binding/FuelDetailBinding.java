/*
 * Binds the lay_fuel_detail layout, whose root is a LinearLayout holding eight TextViews. bind
 * looks up the eight ids in alphabetical field order and stops at the first that is absent;
 * inflate creates the tree from that layout and passes it to bind. No text is set here, so callers
 * fill the views after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FuelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView fuelConsumption;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView workingDuration;

  /**
   * Private so instances come only through bind, which passes a view only after its null check
   * succeeds.
   */
  private FuelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView distance, @NonNull TextView endLocation, @NonNull TextView endTime,
      @NonNull TextView fuelConsumption, @NonNull TextView startLocation,
      @NonNull TextView startTime, @NonNull TextView workingDuration) {
    this.rootView = rootView;
    this.date = date;
    this.distance = distance;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.fuelConsumption = fuelConsumption;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.workingDuration = workingDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource behind this type is lay_fuel_detail; the class name does not follow it,
    // so search by this id when editing the layout.
    View root = inflater.inflate(R.layout.lay_fuel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById returns null rather than throwing when the id is absent, which the null
      // checks that follow rely on.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.endLocation;
      TextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fuelConsumption;
      TextView fuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumption == null) {
        break missingId;
      }

      id = R.id.startLocation;
      TextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.workingDuration;
      TextView workingDuration = ViewBindings.findChildViewById(rootView, id);
      if (workingDuration == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; all eight are TextViews, so
      // swapping two still compiles and binds the wrong view to a field.
      return new FuelDetailBinding((LinearLayout) rootView, date, distance, endLocation, endTime,
          fuelConsumption, startLocation, startTime, workingDuration);
    }
    // Example: a layout lacking fuelConsumption passes date, distance, endLocation and endTime,
    // leaves the block with id set to R.id.fuelConsumption, and throws with that id's resource
    // name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
