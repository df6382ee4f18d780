/*
 * Binds the railway_employee_report_fragment layout. bind finds its DateRangeSelectView,
 * RecyclerView and TextView children by id, in that order, and wraps them with the LinearLayout
 * root in an immutable binding, or throws naming the first id it could not find. The single
 * inflate method builds the tree and routes it through bind, so both paths share the same checks.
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

/** The view binding of R.layout.railway_employee_report_fragment: the railway employee report (railwayemployee.RailwayEmployeeReportFragment). */
public final class RailwayEmployeeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvRailwayEmployee;

  @NonNull
  public final TextView tvNoData;

  private RailwayEmployeeReportBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView,
      @NonNull RecyclerView rvRailwayEmployee,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvRailwayEmployee = rvRailwayEmployee;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RailwayEmployeeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from it; the
    // explicit addView then attaches only when asked, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.railway_employee_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RailwayEmployeeReportBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvRailwayEmployee;
      // A tree that has dateRangeView but lacks rvRailwayEmployee leaves id set to
      // R.id.rvRailwayEmployee, so the message ends in "id/rvRailwayEmployee".
      RecyclerView rvRailwayEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvRailwayEmployee == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all three views were found, so none of the fields is null.
      return new RailwayEmployeeReportBinding((LinearLayout) rootView, dateRangeView, rvRailwayEmployee, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
