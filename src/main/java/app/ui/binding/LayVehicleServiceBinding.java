/*
 * Binds the six text views of R.layout.lay_vehicle_service, together with its LinearLayout root,
 * to final fields. inflate builds the tree and hands its root to bind. bind searches for the ids
 * in field order, so it is the only path that creates a binding. A missing view ends bind with a
 * NullPointerException naming that view's id, and no partial binding is returned.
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

public final class LayVehicleServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvLastService;

  @NonNull
  public final TextView tvNextService;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStatus;

  /**
   * All six view parameters are TextViews, so their order must match the call in bind; a swap
   * would compile but set the wrong view on a field.
   */
  private LayVehicleServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvServiceType, @NonNull TextView tvLastService, @NonNull TextView tvNextService, @NonNull TextView tvRemaining, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvServiceType = tvServiceType;
    this.tvLastService = tvLastService;
    this.tvNextService = tvNextService;
    this.tvRemaining = tvRemaining;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for it, while false keeps the inflated
    // root as the value handed to bind.
    View root = inflater.inflate(R.layout.lay_vehicle_service, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if tvNextService is absent, id is R.id.tvNextService at the break, and tvRemaining
    // and tvStatus are never searched for.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvLastService;
      TextView tvLastService = ViewBindings.findChildViewById(rootView, id);
      if (tvLastService == null) {
        break missingId;
      }

      id = R.id.tvNextService;
      TextView tvNextService = ViewBindings.findChildViewById(rootView, id);
      if (tvNextService == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout or the cast
      // throws.
      return new LayVehicleServiceBinding((LinearLayout) rootView, tvVehicleNo, tvServiceType, tvLastService, tvNextService, tvRemaining, tvStatus);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
