/*
 * Maps the six text views of the lay_machine_item layout to fields of a binding object. inflate
 * builds the layout, optionally adds it to a parent, and calls bind. bind finds each view by id
 * and returns the binding, or throws with the resource name of the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LayMachineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idleHour;

  @NonNull
  public final TextView inactiveHour;

  @NonNull
  public final TextView machineHour;

  @NonNull
  public final TextView tvTime;

  /**
   * Unlike its plain TextView siblings, the view found under this id must be an AppCompatTextView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final TextView workingHour;

  private LayMachineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idleHour,
      @NonNull TextView inactiveHour, @NonNull TextView machineHour, @NonNull TextView tvTime,
      @NonNull AppCompatTextView tvVehicleNo, @NonNull TextView workingHour) {
    this.rootView = rootView;
    this.idleHour = idleHour;
    this.inactiveHour = inactiveHour;
    this.machineHour = machineHour;
    this.tvTime = tvTime;
    this.tvVehicleNo = tvVehicleNo;
    this.workingHour = workingHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMachineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). It gives an unattached view whose root layout
    // attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_machine_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent. The view is added as
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMachineItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.idleHour;
      TextView idleHour = ViewBindings.findChildViewById(rootView, id);
      if (idleHour == null) {
        break missingId;
      }

      id = R.id.inactiveHour;
      TextView inactiveHour = ViewBindings.findChildViewById(rootView, id);
      if (inactiveHour == null) {
        break missingId;
      }

      id = R.id.machineHour;
      TextView machineHour = ViewBindings.findChildViewById(rootView, id);
      if (machineHour == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      // The generic lookup result is cast to AppCompatTextView here, the only lookup in this bind
      // with that type.
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.workingHour;
      TextView workingHour = ViewBindings.findChildViewById(rootView, id);
      if (workingHour == null) {
        break missingId;
      }

      return new LayMachineItemBinding((LinearLayout) rootView, idleHour, inactiveHour, machineHour,
          tvTime, tvVehicleNo, workingHour);
    }
    // Converts the int id held at the break into its resource name. For example, the name ends in
    // id/idleHour when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
