/*
 * Binds the tracknsync_dashboard layout, whose root is a SwipeRefreshLayout that is also exposed
 * as swipeRefresh. It holds an alert group (alertLayout, imgAlert and txtAlertCount), a
 * CircleMenuView, and five more count TextViews. inflate builds the layout and hands its root to
 * bind. bind looks up nine children in declared order, casts the root for swipeRefresh, and throws
 * on the first child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.circleMenu.CircleMenuView;
import com.taltator.flyinggps.vts.R;

public final class TracknsyncDashboardBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh hold the same object; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final CircleMenuView circleMenu;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtAlertCount;

  /**
   * bind sets no text; each count view shows whatever the layout gives it until calling code
   * changes it.
   */
  @NonNull
  public final TextView txtIdleCount;

  @NonNull
  public final TextView txtInactiveCount;

  @NonNull
  public final TextView txtNoDataCount;

  @NonNull
  public final TextView txtRunningCount;

  @NonNull
  public final TextView txtStopCount;

  /**
   * Private; eleven arguments, including the root twice, all supplied by bind after every lookup
   * has succeeded.
   */
  private TracknsyncDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull CircleMenuView circleMenu,
      @NonNull ImageView imgAlert, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtAlertCount, @NonNull TextView txtIdleCount,
      @NonNull TextView txtInactiveCount, @NonNull TextView txtNoDataCount,
      @NonNull TextView txtRunningCount, @NonNull TextView txtStopCount) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.circleMenu = circleMenu;
    this.imgAlert = imgAlert;
    this.swipeRefresh = swipeRefresh;
    this.txtAlertCount = txtAlertCount;
    this.txtIdleCount = txtIdleCount;
    this.txtInactiveCount = txtInactiveCount;
    this.txtNoDataCount = txtNoDataCount;
    this.txtRunningCount = txtRunningCount;
    this.txtStopCount = txtStopCount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracknsyncDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TracknsyncDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the SwipeRefreshLayout root itself, which bind needs; with
    // true it would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.tracknsync_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracknsyncDashboardBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Trace: for a layout missing txtNoDataCount and txtStopCount, the lookups pass through
    // txtInactiveCount, the next lookup sets id to txtNoDataCount and returns null, and the
    // exception names only txtNoDataCount.
    missingId: {
      id = R.id.alertLayout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.circleMenu;
      CircleMenuView circleMenu = ViewBindings.findChildViewById(rootView, id);
      if (circleMenu == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      // The refresh layout is the root, which findChildViewById would not search, so it is cast
      // instead; a root of any other class throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtAlertCount;
      TextView txtAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertCount == null) {
        break missingId;
      }

      id = R.id.txtIdleCount;
      TextView txtIdleCount = ViewBindings.findChildViewById(rootView, id);
      if (txtIdleCount == null) {
        break missingId;
      }

      id = R.id.txtInactiveCount;
      TextView txtInactiveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInactiveCount == null) {
        break missingId;
      }

      id = R.id.txtNoDataCount;
      TextView txtNoDataCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataCount == null) {
        break missingId;
      }

      id = R.id.txtRunningCount;
      TextView txtRunningCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRunningCount == null) {
        break missingId;
      }

      id = R.id.txtStopCount;
      TextView txtStopCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStopCount == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, the three alert and menu views, the root
      // again as swipeRefresh, then the six count TextViews.
      return new TracknsyncDashboardBinding((SwipeRefreshLayout) rootView, alertLayout, circleMenu,
          imgAlert, swipeRefresh, txtAlertCount, txtIdleCount, txtInactiveCount, txtNoDataCount,
          txtRunningCount, txtStopCount);
    }
    // getResourceName turns the int id into its full resource name, such as
    // package:id/txtStopCount, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
