/*
 * Wraps the fragment_rf_id_report layout. inflate creates the tree and bind checks firstPanel,
 * layDate, pb_report, rv_report and tvNoData in order. The view found at layDate is wrapped in a
 * DateLayoutBinding rather than stored directly, so callers reach its inner views through layDate.
 * A missing id makes bind throw with that id's resource name. Otherwise the holder exposes the
 * progress bar, list, empty-state text and nested binding under a RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class RfIdReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DateLayoutBinding layDate;

  @NonNull
  public final ProgressBar pbReport;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvNoData;

  /**
   * rootView and root are the same object. firstPanel is checked by bind but not stored.
   */
  private RfIdReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstPanel, @NonNull DateLayoutBinding layDate,
      @NonNull RelativeLayout root, @NonNull ProgressBar pbReport,
      @NonNull RecyclerView rvReport, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layDate = layDate;
    this.pbReport = pbReport;
    this.rvReport = rvReport;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfIdReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rf_id_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfIdReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.layDate;
      // Looked up as a plain View because the nested binding below, not this class, gives it a
      // typed form.
      View layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }
      // Runs before pb_report and the later ids are checked, so the nested bind happens even if
      // one of those later views turns out to be missing.
      DateLayoutBinding binding_layDate = DateLayoutBinding.bind(layDate);

      // This cast sits between the layDate and pb_report checks, so a non-RelativeLayout root
      // throws ClassCastException before the last three ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.pb_report;
      ProgressBar pbReport = ViewBindings.findChildViewById(rootView, id);
      if (pbReport == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new RfIdReportBinding((RelativeLayout) rootView, firstPanel, binding_layDate, root,
          pbReport, rvReport, tvNoData);
    }
    // id still holds the failed lookup's id, e.g. R.id.pb_report when the progress bar is absent,
    // and getResourceName renders it as a name ending in id/pb_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
