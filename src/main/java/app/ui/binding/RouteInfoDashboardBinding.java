/*
 * Binds the route_info_dashboard layout, whose root is a SwipeRefreshLayout containing a PieChart,
 * six TextViews and six containers. Both inflate overloads build the tree and pass its root to
 * bind. bind finds each child by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the first missing id. The root serves as both getRoot and
 * swipeRefresh, so the two refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.taltator.flyinggps.vts.R;

public final class RouteInfoDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PieChart pieChart;

  /**
   * Holds the same object as rootView: bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTotal;

  /**
   * vgAlert is a LinearLayout while the other five vg containers are RelativeLayouts; the layout
   * must use these exact classes, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout vgAlert;

  @NonNull
  public final RelativeLayout vgIdle;

  @NonNull
  public final RelativeLayout vgNoData;

  @NonNull
  public final RelativeLayout vgRunning;

  @NonNull
  public final RelativeLayout vgStop;

  @NonNull
  public final RelativeLayout vgTotal;

  private RouteInfoDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PieChart pieChart, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAlert, @NonNull TextView tvIdle, @NonNull TextView tvNoData,
      @NonNull TextView tvRunning, @NonNull TextView tvStop, @NonNull TextView tvTotal,
      @NonNull LinearLayout vgAlert, @NonNull RelativeLayout vgIdle,
      @NonNull RelativeLayout vgNoData, @NonNull RelativeLayout vgRunning,
      @NonNull RelativeLayout vgStop, @NonNull RelativeLayout vgTotal) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.swipeRefresh = swipeRefresh;
    this.tvAlert = tvAlert;
    this.tvIdle = tvIdle;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotal = tvTotal;
    this.vgAlert = vgAlert;
    this.vgIdle = vgIdle;
    this.vgNoData = vgNoData;
    this.vgRunning = vgRunning;
    this.vgStop = vgStop;
    this.vgTotal = vgTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no container layout params; the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInfoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.route_info_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoDashboardBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no id and has no missing-view path. If
      // the root is not a SwipeRefreshLayout, this cast throws ClassCastException, but only after
      // pieChart was found, since a missing pieChart leaves the block first.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The vg_ ids are snake_case, so a missing container is reported by that name: without
      // vg_alert, the six TextView lookups above succeed and the message ends in "id/vg_alert".
      id = R.id.vg_alert;
      LinearLayout vgAlert = ViewBindings.findChildViewById(rootView, id);
      if (vgAlert == null) {
        break missingId;
      }

      id = R.id.vg_idle;
      RelativeLayout vgIdle = ViewBindings.findChildViewById(rootView, id);
      if (vgIdle == null) {
        break missingId;
      }

      id = R.id.vg_no_data;
      RelativeLayout vgNoData = ViewBindings.findChildViewById(rootView, id);
      if (vgNoData == null) {
        break missingId;
      }

      id = R.id.vg_running;
      RelativeLayout vgRunning = ViewBindings.findChildViewById(rootView, id);
      if (vgRunning == null) {
        break missingId;
      }

      id = R.id.vg_stop;
      RelativeLayout vgStop = ViewBindings.findChildViewById(rootView, id);
      if (vgStop == null) {
        break missingId;
      }

      id = R.id.vg_total;
      RelativeLayout vgTotal = ViewBindings.findChildViewById(rootView, id);
      if (vgTotal == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; rootView is passed twice, once as the root and once as
      // swipeRefresh.
      return new RouteInfoDashboardBinding((SwipeRefreshLayout) rootView, pieChart, swipeRefresh,
          tvAlert, tvIdle, tvNoData, tvRunning, tvStop, tvTotal, vgAlert, vgIdle, vgNoData,
          vgRunning, vgStop, vgTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
