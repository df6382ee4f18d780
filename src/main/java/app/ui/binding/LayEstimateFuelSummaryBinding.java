/*
 * Connects the eight text views of the lay_estimate_fuel_summary layout to public final fields
 * under a LinearLayout root. Only the three-argument inflate exists, so callers state parent and
 * attachToParent every time. It inflates and then delegates to bind, which can also be used
 * directly on a tree inflated elsewhere. bind checks the ids in field order and either builds the
 * binding or throws.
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

/** The view binding of R.layout.lay_estimate_fuel_summary: one object of the estimated fuel summary. */
public final class LayEstimateFuelSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvWorkingDuration;

  @NonNull
  public final TextView tvAvgFuel;

  @NonNull
  public final TextView tvBasedOn;

  @NonNull
  public final TextView tvFuelConsumption;

  private LayEstimateFuelSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvObject,
      @NonNull TextView tvCompany,
      @NonNull TextView tvBranch,
      @NonNull TextView tvDistance,
      @NonNull TextView tvWorkingDuration,
      @NonNull TextView tvAvgFuel,
      @NonNull TextView tvBasedOn,
      @NonNull TextView tvFuelConsumption) {
    this.rootView = rootView;
    this.tvObject = tvObject;
    this.tvCompany = tvCompany;
    this.tvBranch = tvBranch;
    this.tvDistance = tvDistance;
    this.tvWorkingDuration = tvWorkingDuration;
    this.tvAvgFuel = tvAvgFuel;
    this.tvBasedOn = tvBasedOn;
    this.tvFuelConsumption = tvFuelConsumption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEstimateFuelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it. Passing false
    // keeps the return value on the inflated root, and the explicit addView below then attaches
    // it.
    View root = inflater.inflate(R.layout.lay_estimate_fuel_summary, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEstimateFuelSummaryBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.tvObject;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        // Leaves at the first absent view. With tvCompany and tvBranch both missing, the exception
        // names only tvCompany, and the later ids are never searched.
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvWorkingDuration;
      TextView tvWorkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDuration == null) {
        break missingId;
      }

      id = R.id.tvAvgFuel;
      TextView tvAvgFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFuel == null) {
        break missingId;
      }

      id = R.id.tvBasedOn;
      TextView tvBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvBasedOn == null) {
        break missingId;
      }

      id = R.id.tvFuelConsumption;
      TextView tvFuelConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumption == null) {
        break missingId;
      }

      // The root cast happens last. A layout whose views all exist but whose root is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new LayEstimateFuelSummaryBinding((LinearLayout) rootView, tvObject, tvCompany, tvBranch, tvDistance, tvWorkingDuration, tvAvgFuel, tvBasedOn, tvFuelConsumption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
