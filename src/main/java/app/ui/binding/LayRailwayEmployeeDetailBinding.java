/*
 * Connects the inflated R.layout.lay_railway_employee_detail tree to typed fields for its five
 * text views, so callers reach them without repeated lookups. Both entry points meet in bind:
 * inflate builds the tree and hands its root to bind. bind searches for each child by id and
 * constructs the binding only when all five are found. The fields are final and set once by the
 * private constructor, and getRoot returns the LinearLayout at the top of the tree.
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

/** The view binding of R.layout.lay_railway_employee_detail: one trip of a railway employee. */
public final class LayRailwayEmployeeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvDistance;

  private LayRailwayEmployeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvStartLocation,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvEndLocation,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.tvStartTime = tvStartTime;
    this.tvStartLocation = tvStartLocation;
    this.tvEndTime = tvEndTime;
    this.tvEndLocation = tvEndLocation;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRailwayEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attachment stays
    // false so that the inflated root is returned, not the parent, and can be bound; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.lay_railway_employee_detail, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRailwayEmployeeDetailBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    // Lookups run in field order, so a layout lacking both tvEndTime and tvDistance reports
    // tvEndTime and never searches for tvDistance.
    missingId: {
      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayRailwayEmployeeDetailBinding((LinearLayout) rootView, tvStartTime, tvStartLocation, tvEndTime, tvEndLocation, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
