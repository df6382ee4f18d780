/*
 * Ties the four text views of the lay_railway_employee layout to fields of a binding with a
 * LinearLayout root. inflate creates the tree, attaches it to parent when asked, and returns
 * bind's result. bind finds the four ids in order and throws if one is missing.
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

/** The view binding of R.layout.lay_railway_employee: one employee of the railway employee report. */
public final class LayRailwayEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmployee;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDistance;

  private LayRailwayEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmployee,
      @NonNull TextView tvCompany,
      @NonNull TextView tvBranch,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.tvEmployee = tvEmployee;
    this.tvCompany = tvCompany;
    this.tvBranch = tvBranch;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRailwayEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value on the layout root.
    // Passing true would return parent and break the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.lay_railway_employee, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a later missing-view exception in bind still leaves root
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRailwayEmployeeBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.tvEmployee;
      TextView tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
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
      // tvDistance is the last lookup, so reaching the return below means all four views exist.
      if (tvDistance == null) {
        break missingId;
      }

      return new LayRailwayEmployeeBinding((LinearLayout) rootView, tvEmployee, tvCompany, tvBranch, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvBranch ends the block at that lookup, and the message
    // carries a name of the form package:id/tvBranch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
