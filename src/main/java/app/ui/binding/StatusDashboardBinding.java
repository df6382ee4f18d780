/*
 * Binds a status dashboard whose root is a SwipeRefreshLayout holding seven count texts (total,
 * running, idle, stop, inactive, no data, alert), a group view named for each, a progress bar and
 * a dashboard container. bind looks up twenty-five required children in a fixed order and throws
 * NullPointerException naming the first one absent. Only after all of them are found does bind
 * build the object. The root is also exposed as swipeLayout, so that field and getRoot() return
 * the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class StatusDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pbDashboard;

  /**
   * This is the same object as rootView, set from a cast in bind rather than from a lookup.
   * Refresh handling on this field therefore acts on the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The count texts are named in pairs with group fields, such as tvIdle with vgIdle. vgAlert is a
   * LinearLayout, while the other groups are RelativeLayouts.
   */
  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout vgAlert;

  /**
   * This field is found through the resource id vg_dashboard, the only snake-case id here.
   * Renaming that layout id means changing this lookup, which does not follow the field name.
   */
  @NonNull
  public final RelativeLayout vgDashboard;

  @NonNull
  public final RelativeLayout vgIdle;

  @NonNull
  public final RelativeLayout vgInactive;

  @NonNull
  public final RelativeLayout vgNoData;

  @NonNull
  public final RelativeLayout vgRunning;

  @NonNull
  public final RelativeLayout vgStop;

  @NonNull
  public final RelativeLayout vgTotal;

  /**
   * Takes the root, the 25 views bind found, and the root again as swipeLayout, in bind's order.
   * The containers first, second, third and pane to pane5 arrive only as arguments, so they must
   * exist in the layout but cannot be reached from the binding.
   */
  private StatusDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout first, @NonNull LinearLayout pane, @NonNull LinearLayout pane1,
      @NonNull LinearLayout pane2, @NonNull LinearLayout pane3, @NonNull LinearLayout pane4,
      @NonNull LinearLayout pane5, @NonNull ProgressBar pbDashboard, @NonNull LinearLayout second,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout third,
      @NonNull TextView tvAlert, @NonNull TextView tvIdle, @NonNull TextView tvInactive,
      @NonNull TextView tvNoData, @NonNull TextView tvRunning, @NonNull TextView tvStop,
      @NonNull TextView tvTotal, @NonNull LinearLayout vgAlert,
      @NonNull RelativeLayout vgDashboard, @NonNull RelativeLayout vgIdle,
      @NonNull RelativeLayout vgInactive, @NonNull RelativeLayout vgNoData,
      @NonNull RelativeLayout vgRunning, @NonNull RelativeLayout vgStop,
      @NonNull RelativeLayout vgTotal) {
    this.rootView = rootView;
    this.pbDashboard = pbDashboard;
    this.swipeLayout = swipeLayout;
    this.tvAlert = tvAlert;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTotal = tvTotal;
    this.vgAlert = vgAlert;
    this.vgDashboard = vgDashboard;
    this.vgIdle = vgIdle;
    this.vgInactive = vgInactive;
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
  public static StatusDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the SwipeRefreshLayout root reaches bind. It is added to
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.aditi_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order. For example, if pane3 is missing, first, pane, pane1 and
    // pane2 are found, id becomes R.id.pane3 and the block ends. The message then names pane3, and
    // none of the 18 later views are searched.
    missingId: {
      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.pane;
      LinearLayout pane = ViewBindings.findChildViewById(rootView, id);
      if (pane == null) {
        break missingId;
      }

      id = R.id.pane1;
      LinearLayout pane1 = ViewBindings.findChildViewById(rootView, id);
      if (pane1 == null) {
        break missingId;
      }

      id = R.id.pane2;
      LinearLayout pane2 = ViewBindings.findChildViewById(rootView, id);
      if (pane2 == null) {
        break missingId;
      }

      id = R.id.pane3;
      LinearLayout pane3 = ViewBindings.findChildViewById(rootView, id);
      if (pane3 == null) {
        break missingId;
      }

      id = R.id.pane4;
      LinearLayout pane4 = ViewBindings.findChildViewById(rootView, id);
      if (pane4 == null) {
        break missingId;
      }

      id = R.id.pane5;
      LinearLayout pane5 = ViewBindings.findChildViewById(rootView, id);
      if (pane5 == null) {
        break missingId;
      }

      id = R.id.pbDashboard;
      ProgressBar pbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pbDashboard == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast sits between second and third. A root that is not a SwipeRefreshLayout, but has
      // first through second, fails here with ClassCastException instead of the missing-view
      // message.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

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

      id = R.id.tvInactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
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

      id = R.id.vgAlert;
      LinearLayout vgAlert = ViewBindings.findChildViewById(rootView, id);
      if (vgAlert == null) {
        break missingId;
      }

      // The id uses snake case while the field uses camel case, so the two names differ at this
      // one lookup.
      id = R.id.vg_dashboard;
      RelativeLayout vgDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vgDashboard == null) {
        break missingId;
      }

      id = R.id.vgIdle;
      RelativeLayout vgIdle = ViewBindings.findChildViewById(rootView, id);
      if (vgIdle == null) {
        break missingId;
      }

      id = R.id.vgInactive;
      RelativeLayout vgInactive = ViewBindings.findChildViewById(rootView, id);
      if (vgInactive == null) {
        break missingId;
      }

      id = R.id.vgNoData;
      RelativeLayout vgNoData = ViewBindings.findChildViewById(rootView, id);
      if (vgNoData == null) {
        break missingId;
      }

      id = R.id.vgRunning;
      RelativeLayout vgRunning = ViewBindings.findChildViewById(rootView, id);
      if (vgRunning == null) {
        break missingId;
      }

      id = R.id.vgStop;
      RelativeLayout vgStop = ViewBindings.findChildViewById(rootView, id);
      if (vgStop == null) {
        break missingId;
      }

      id = R.id.vgTotal;
      RelativeLayout vgTotal = ViewBindings.findChildViewById(rootView, id);
      if (vgTotal == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object already stored as swipeLayout.
      return new StatusDashboardBinding((SwipeRefreshLayout) rootView, first, pane, pane1, pane2,
          pane3, pane4, pane5, pbDashboard, second, swipeLayout, third, tvAlert, tvIdle, tvInactive,
          tvNoData, tvRunning, tvStop, tvTotal, vgAlert, vgDashboard, vgIdle, vgInactive, vgNoData,
          vgRunning, vgStop, vgTotal);
    }
    // getResourceName turns the int id into its package:type/name form. A missing tvStop, for
    // example, produces a message ending in package:id/tvStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
