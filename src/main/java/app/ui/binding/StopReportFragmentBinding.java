/*
 * Provides typed access to a LinearLayout-rooted layout holding a DateRangeSelectView, a
 * RecyclerView and a no-data text. inflate builds the tree and hands it to bind, which requires
 * all three children and throws naming the first one absent. Every checked child is kept as a
 * field.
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

public final class StopReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvStopReportList;

  @NonNull
  public final TextView txtNoDataAvailable;

  private StopReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView rvStopReportList,
      @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvStopReportList = rvStopReportList;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopReportFragmentBinding bind(@NonNull View rootView) {
    // Lookups go date range, then list, then text. id is reassigned before each one, so a break
    // leaves the failing ID, for example R.id.rvStopReportList when the list is missing.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvStopReportList;
      RecyclerView rvStopReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvStopReportList == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or the cast throws.
      return new StopReportFragmentBinding((LinearLayout) rootView, dateRangeView, rvStopReportList,
          txtNoDataAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StopReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root suitable layout params without attaching it.
    // Attachment follows only when asked for, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.stop_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
