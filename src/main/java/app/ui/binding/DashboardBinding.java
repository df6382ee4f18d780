/*
 * Holds typed references to the views of the dashboard layout, so callers skip repeated id
 * lookups. Both inflate overloads inflate that layout and pass the result to bind. bind looks up
 * each required child by id, casts the root to SwipeRefreshLayout, and then either builds a
 * binding with every reference set or throws with the resource name of the first absent id. All
 * fields are final and set once in the private constructor, so a binding always reflects the one
 * view tree it was built from; a new tree needs a new inflate or bind call.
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

import com.taltator.flyinggps.vts.R;

public final class DashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; in this layout it is the same object as
   * swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final LinearLayout layIdle;

  @NonNull
  public final LinearLayout layInactive;

  @NonNull
  public final LinearLayout layNoData;

  @NonNull
  public final LinearLayout layRunning;

  @NonNull
  public final LinearLayout layStop;

  @NonNull
  public final LinearLayout layTotal;

  @NonNull
  public final TextView lblAlert;

  /**
   * Not found by id: bind casts the root view itself into this field, so swipeRefresh and getRoot
   * return one and the same view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtAlerts;

  @NonNull
  public final TextView txtIdle;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private DashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView imgAlert,
      @NonNull ImageView imgCircle, @NonNull LinearLayout layIdle,
      @NonNull LinearLayout layInactive, @NonNull LinearLayout layNoData,
      @NonNull LinearLayout layRunning, @NonNull LinearLayout layStop,
      @NonNull LinearLayout layTotal, @NonNull TextView lblAlert,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtAlerts,
      @NonNull TextView txtIdle, @NonNull TextView txtInactive, @NonNull TextView txtNoData,
      @NonNull TextView txtRunning, @NonNull TextView txtStop, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.imgCircle = imgCircle;
    this.layIdle = layIdle;
    this.layInactive = layInactive;
    this.layNoData = layNoData;
    this.layRunning = layRunning;
    this.layStop = layStop;
    this.layTotal = layTotal;
    this.lblAlert = lblAlert;
    this.swipeRefresh = swipeRefresh;
    this.txtAlerts = txtAlerts;
    this.txtIdle = txtIdle;
    this.txtInactive = txtInactive;
    this.txtNoData = txtNoData;
    this.txtRunning = txtRunning;
    this.txtStop = txtStop;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the attach is done by hand below, so bind receives the
    // inflated root itself; giving a parent still lets its layout params apply. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception comes once the root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Each step stores its id before the lookup, and the checks run in this fixed order. For
    // example, if imgAlert is found and imgCircle is not, id still holds R.id.imgCircle when
    // control leaves the block, and that is the id reported.
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.layIdle;
      LinearLayout layIdle = ViewBindings.findChildViewById(rootView, id);
      if (layIdle == null) {
        break missingId;
      }

      id = R.id.layInactive;
      LinearLayout layInactive = ViewBindings.findChildViewById(rootView, id);
      if (layInactive == null) {
        break missingId;
      }

      id = R.id.layNoData;
      LinearLayout layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }

      id = R.id.layRunning;
      LinearLayout layRunning = ViewBindings.findChildViewById(rootView, id);
      if (layRunning == null) {
        break missingId;
      }

      id = R.id.layStop;
      LinearLayout layStop = ViewBindings.findChildViewById(rootView, id);
      if (layStop == null) {
        break missingId;
      }

      id = R.id.layTotal;
      LinearLayout layTotal = ViewBindings.findChildViewById(rootView, id);
      if (layTotal == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView lblAlert = ViewBindings.findChildViewById(rootView, id);
      if (lblAlert == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must itself be a SwipeRefreshLayout. Any other root type
      // fails here with ClassCastException rather than with the missing-view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtAlerts;
      TextView txtAlerts = ViewBindings.findChildViewById(rootView, id);
      if (txtAlerts == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView txtIdle = ViewBindings.findChildViewById(rootView, id);
      if (txtIdle == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView txtInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtInactive == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field.
      return new DashboardBinding((SwipeRefreshLayout) rootView, imgAlert, imgCircle, layIdle,
          layInactive, layNoData, layRunning, layStop, layTotal, lblAlert, swipeRefresh, txtAlerts,
          txtIdle, txtInactive, txtNoData, txtRunning, txtStop, txtTotal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message ends in something like id/imgCircle rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
