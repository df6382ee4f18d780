/*
 * Binds the report_fragment layout, whose root is a FrameLayout holding a RecyclerView with id
 * rvDistanceSummary and a TextView with id tvNoData. inflate builds the tree under the given
 * parent and passes it to bind. bind finds both children in that order and returns a binding only
 * when both exist; otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/** The view binding of R.layout.report_fragment: one tab of the distance summary (app.dashboard.ReportFragment). */
public final class ReportFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDistanceSummary;

  @NonNull
  public final TextView tvNoData;

  private ReportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDistanceSummary, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvDistanceSummary = rvDistanceSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView attaches the root when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFragmentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.rvDistanceSummary;
      RecyclerView rvDistanceSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvDistanceSummary == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's return type; a root of another class
      // throws ClassCastException.
      return new ReportFragmentBinding((FrameLayout) rootView, rvDistanceSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
