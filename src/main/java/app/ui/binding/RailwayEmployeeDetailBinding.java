/*
 * Gives typed access to the DateRangeSelectView, RecyclerView and TextView of the
 * activity_railway_employee_detail layout. Both inflate overloads create the tree and pass its
 * root to bind. bind looks up the three ids in order and constructs the binding only when all are
 * found; otherwise it throws with the first missing id's resource name. Because every field is
 * final and assigned once, a binding always refers to the one tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

/** The view binding of R.layout.activity_railway_employee_detail: one employee's trips (railwayemployee.RailwayEmployeeDetailActivity). */
public final class RailwayEmployeeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvRailwayEmployeeDetail;

  @NonNull
  public final TextView tvNoData;

  private RailwayEmployeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView,
      @NonNull RecyclerView rvRailwayEmployeeDetail,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvRailwayEmployeeDetail = rvRailwayEmployeeDetail;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container; the
   * caller places getRoot itself.
   */
  @NonNull
  public static RailwayEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RailwayEmployeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params for the
    // root; attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_railway_employee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RailwayEmployeeDetailBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvRailwayEmployeeDetail;
      RecyclerView rvRailwayEmployeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRailwayEmployeeDetail == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All three lookups succeeded here; the LinearLayout cast throws ClassCastException if the
      // root is of another type.
      return new RailwayEmployeeDetailBinding((LinearLayout) rootView, dateRangeView, rvRailwayEmployeeDetail, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
