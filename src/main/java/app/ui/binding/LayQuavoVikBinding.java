/*
 * Holds the six text views of the lay_quavo_vik layout as public final fields beside a
 * LinearLayout root. The single inflate overload takes a parent and an attach flag, then calls
 * bind. bind resolves each view by id in field order and throws on the first one that is absent.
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

/** The view binding of R.layout.lay_quavo_vik: one vehicle of the patrol-man report. */
public final class LayQuavoVikBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvNoOfTrip;

  @NonNull
  public final TextView tvActualKm;

  private LayQuavoVikBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVehicle,
      @NonNull TextView tvCompany,
      @NonNull TextView tvBranch,
      @NonNull TextView tvSpeed,
      @NonNull TextView tvNoOfTrip,
      @NonNull TextView tvActualKm) {
    this.rootView = rootView;
    this.tvVehicle = tvVehicle;
    this.tvCompany = tvCompany;
    this.tvBranch = tvBranch;
    this.tvSpeed = tvSpeed;
    this.tvNoOfTrip = tvNoOfTrip;
    this.tvActualKm = tvActualKm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayQuavoVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when parent is non-null. The false argument keeps
    // the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.lay_quavo_vik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayQuavoVikBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        // Exits at the first null. With tvSpeed missing, tvNoOfTrip and tvActualKm are not
        // searched and the message names tvSpeed.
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

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvNoOfTrip;
      TextView tvNoOfTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfTrip == null) {
        break missingId;
      }

      id = R.id.tvActualKm;
      TextView tvActualKm = ViewBindings.findChildViewById(rootView, id);
      if (tvActualKm == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. The cast to LinearLayout is the last check and
      // throws ClassCastException for any other root type.
      return new LayQuavoVikBinding((LinearLayout) rootView, tvVehicle, tvCompany, tvBranch, tvSpeed, tvNoOfTrip, tvActualKm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
