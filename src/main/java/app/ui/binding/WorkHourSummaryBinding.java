/*
 * Binds the work hour summary layout, a LinearLayout root holding a date range selector, a
 * RecyclerView and a no-data text view. inflate builds the tree, optionally attaches it to a
 * parent, then calls bind. bind checks the three child ids in order and throws a
 * NullPointerException naming the first absent one; with all present it wraps the root and those
 * views in a new holder.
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

public final class WorkHourSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvWorkHourSummary;

  @NonNull
  public final TextView tvNoData;

  private WorkHourSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView rvWorkHourSummary,
      @NonNull TextView tvNoData, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvWorkHourSummary = rvWorkHourSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHourSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the step below, which calls addView on parent, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.work_hour_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkHourSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful path returns inside this block; code after it runs only after a lookup
    // returned null.
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvWorkHourSummary;
      RecyclerView rvWorkHourSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkHourSummary == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootLayout is the root itself, so there is no lookup or null check; the cast throws
      // ClassCastException for a non-LinearLayout root, and only after all three children were
      // found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new WorkHourSummaryBinding((LinearLayout) rootView, dateRangeView, rvWorkHourSummary,
          tvNoData, rootLayout);
    }
    // For instance, with tvNoData missing, dateRangeView and rvWorkHourSummary were found, id is
    // R.id.tvNoData, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
