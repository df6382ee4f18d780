/*
 * Binds a dashboard whose SwipeRefreshLayout root holds a PieChart, a ProgressBar, seven
 * ImageViews and seven TextViews. inflate builds R.layout.ans_dashboard and hands it to bind,
 * which resolves these sixteen children by id in a fixed order and throws on the first one
 * missing. Several field names differ from their ids; for example, alertIcon comes from
 * R.id.iv_alert, so trace a view to the layout through bind rather than by the field name.
 * swipeRefresh is the root itself, not a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.flyinggps.vts.R;

public final class AnsDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Bound from R.id.iv_alert; every Icon field likewise comes from an iv_ id.
   */
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView idleIcon;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final ImageView inactiveIcon;

  @NonNull
  public final TextView inactiveText;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  /**
   * The generic lookup casts its result to PieChart on assignment, so another view class under
   * R.id.pieChart throws ClassCastException in bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView runningIcon;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final TextView stopText;

  /**
   * This is the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView totalAlertText;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final ImageView totalIcon;

  private AnsDashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView alertIcon,
      @NonNull ImageView idleIcon, @NonNull TextView idleText, @NonNull ImageView inactiveIcon,
      @NonNull TextView inactiveText, @NonNull ImageView noDataIcon, @NonNull TextView noDataText,
      @NonNull PieChart pieChart, @NonNull ProgressBar progressBar, @NonNull ImageView runningIcon,
      @NonNull TextView runningText, @NonNull ImageView stopIcon, @NonNull TextView stopText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView totalAlertText,
      @NonNull TextView totalCountText, @NonNull ImageView totalIcon) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.idleIcon = idleIcon;
    this.idleText = idleText;
    this.inactiveIcon = inactiveIcon;
    this.inactiveText = inactiveText;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
    this.pieChart = pieChart;
    this.progressBar = progressBar;
    this.runningIcon = runningIcon;
    this.runningText = runningText;
    this.stopIcon = stopIcon;
    this.stopText = stopText;
    this.swipeRefresh = swipeRefresh;
    this.totalAlertText = totalAlertText;
    this.totalCountText = totalCountText;
    this.totalIcon = totalIcon;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies the layout params. addView below attaches the
    // root when attachToParent is true, which fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.ans_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnsDashboardBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // Example: if iv_alert and iv_total are both missing, the break happens here with
      // R.id.iv_alert, so only the first missing view in this order is ever reported.
      id = R.id.iv_alert;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.iv_idle;
      ImageView idleIcon = ViewBindings.findChildViewById(rootView, id);
      if (idleIcon == null) {
        break missingId;
      }

      id = R.id.idleText;
      TextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.iv_inactive;
      ImageView inactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (inactiveIcon == null) {
        break missingId;
      }

      id = R.id.inactiveText;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_running;
      ImageView runningIcon = ViewBindings.findChildViewById(rootView, id);
      if (runningIcon == null) {
        break missingId;
      }

      id = R.id.runningText;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.stopText;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      // The root is cast here, between stopText and totalAlertText. A root that is not a
      // SwipeRefreshLayout throws ClassCastException after thirteen lookups but before the last
      // three are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.totalAlertText;
      TextView totalAlertText = ViewBindings.findChildViewById(rootView, id);
      if (totalAlertText == null) {
        break missingId;
      }

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // iv_total is the last lookup; passing it means all sixteen children were found.
      id = R.id.iv_total;
      ImageView totalIcon = ViewBindings.findChildViewById(rootView, id);
      if (totalIcon == null) {
        break missingId;
      }

      // rootView and swipeRefresh receive the same object. The argument order must follow the
      // constructor's, where swipeRefresh sits between stopText and totalAlertText.
      return new AnsDashboardBinding((SwipeRefreshLayout) rootView, alertIcon, idleIcon, idleText,
          inactiveIcon, inactiveText, noDataIcon, noDataText, pieChart, progressBar, runningIcon,
          runningText, stopIcon, stopText, swipeRefresh, totalAlertText, totalCountText, totalIcon);
    }
    // getResourceName turns the failed id into its full package:id/name form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
