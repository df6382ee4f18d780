/*
 * Exposes the views of the easy_secure_dashboard layout: icons, two text counters, a main panel
 * and five status panels, each panel wrapped in a CircleDataBinding. The root view is a
 * SwipeRefreshLayout, so the whole dashboard is the pull-to-refresh container, and refreshLayout
 * refers to that same root. inflate creates the tree under an optional parent and passes the root
 * to bind. bind checks every required id in order and throws, naming the first missing one. Only
 * the three-argument inflate exists here, so callers with no parent pass null and false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class EasySecureDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Filled from the view with id iv_5.
   */
  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final AppCompatImageView handIdleIcon;

  @NonNull
  public final AppCompatImageView handInactiveIcon;

  @NonNull
  public final AppCompatImageView handNoDataIcon;

  @NonNull
  public final AppCompatImageView handStopIcon;

  /**
   * Filled from the view with id iv_total.
   */
  @NonNull
  public final AppCompatImageView totalIcon;

  /**
   * Each CircleDataBinding field wraps one panel view (panel_idle, panel_inactive, panel_no_data,
   * panel_running or panel_stop) and gives access to that panel's inner views.
   */
  @NonNull
  public final CircleDataBinding idlePanel;

  @NonNull
  public final CircleDataBinding inactivePanel;

  @NonNull
  public final ConstraintLayout mainPanel;

  @NonNull
  public final CircleDataBinding noDataPanel;

  @NonNull
  public final CircleDataBinding runningPanel;

  @NonNull
  public final CircleDataBinding stopPanel;

  /**
   * The root itself, cast in bind, so refreshLayout and getRoot() return one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Filled from tv_alert_count; totalText below comes from tv_total.
   */
  @NonNull
  public final TextView alertCountText;

  @NonNull
  public final TextView totalText;

  private EasySecureDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout imgBg, @NonNull AppCompatImageView icon5,
      @NonNull ImageView alertIcon, @NonNull AppCompatImageView handIdleIcon,
      @NonNull AppCompatImageView handInactiveIcon, @NonNull AppCompatImageView handNoDataIcon,
      @NonNull AppCompatImageView handStopIcon, @NonNull AppCompatImageView totalIcon,
      @NonNull CircleDataBinding idlePanel,
      @NonNull CircleDataBinding inactivePanel, @NonNull ConstraintLayout mainPanel,
      @NonNull CircleDataBinding noDataPanel, @NonNull CircleDataBinding runningPanel,
      @NonNull CircleDataBinding stopPanel, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView alertCountText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.icon5 = icon5;
    this.alertIcon = alertIcon;
    this.handIdleIcon = handIdleIcon;
    this.handInactiveIcon = handInactiveIcon;
    this.handNoDataIcon = handNoDataIcon;
    this.handStopIcon = handStopIcon;
    this.totalIcon = totalIcon;
    this.idlePanel = idlePanel;
    this.inactivePanel = inactivePanel;
    this.mainPanel = mainPanel;
    this.noDataPanel = noDataPanel;
    this.runningPanel = runningPanel;
    this.stopPanel = stopPanel;
    this.refreshLayout = refreshLayout;
    this.alertCountText = alertCountText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasySecureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.easy_secure_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasySecureDashboardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break out of this block leaves id set to the view whose lookup returned null. For example,
    // if panel_running is missing, the twelve earlier lookups (img_bg through panel_no_data) have
    // passed, panel_stop and the two text views are not searched, and the message names
    // panel_running.
    missingId: {
      id = R.id.img_bg;
      ConstraintLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.iv_hand_idle;
      AppCompatImageView handIdleIcon = ViewBindings.findChildViewById(rootView, id);
      if (handIdleIcon == null) {
        break missingId;
      }

      id = R.id.iv_hand_inactive;
      AppCompatImageView handInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (handInactiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_hand_no_data;
      AppCompatImageView handNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (handNoDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_hand_stop;
      AppCompatImageView handStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (handStopIcon == null) {
        break missingId;
      }

      id = R.id.iv_total;
      AppCompatImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.panel_idle;
      View idlePanel = ViewBindings.findChildViewById(rootView, id);
      if (idlePanel == null) {
        break missingId;
      }
      // Each panel is bound right after its own null check, so a later missing id can still throw
      // after earlier panel bindings were built; those bindings are then dropped with the
      // exception.
      CircleDataBinding binding_idlePanel = CircleDataBinding.bind(idlePanel);

      id = R.id.panel_inactive;
      View inactivePanel = ViewBindings.findChildViewById(rootView, id);
      if (inactivePanel == null) {
        break missingId;
      }
      CircleDataBinding binding_inactivePanel = CircleDataBinding.bind(inactivePanel);

      id = R.id.panel_main;
      ConstraintLayout mainPanel = ViewBindings.findChildViewById(rootView, id);
      if (mainPanel == null) {
        break missingId;
      }

      id = R.id.panel_no_data;
      View noDataPanel = ViewBindings.findChildViewById(rootView, id);
      if (noDataPanel == null) {
        break missingId;
      }
      CircleDataBinding binding_noDataPanel = CircleDataBinding.bind(noDataPanel);

      id = R.id.panel_running;
      View runningPanel = ViewBindings.findChildViewById(rootView, id);
      if (runningPanel == null) {
        break missingId;
      }
      CircleDataBinding binding_runningPanel = CircleDataBinding.bind(runningPanel);

      id = R.id.panel_stop;
      View stopPanel = ViewBindings.findChildViewById(rootView, id);
      if (stopPanel == null) {
        break missingId;
      }
      CircleDataBinding binding_stopPanel = CircleDataBinding.bind(stopPanel);

      // No lookup for the root; the cast throws ClassCastException if the layout root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_alert_count;
      TextView alertCount = ViewBindings.findChildViewById(rootView, id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new EasySecureDashboardBinding((SwipeRefreshLayout) rootView, imgBg, icon5, alertIcon,
          handIdleIcon, handInactiveIcon, handNoDataIcon, handStopIcon, ivTotal, binding_idlePanel,
          binding_inactivePanel, mainPanel, binding_noDataPanel, binding_runningPanel,
          binding_stopPanel, refreshLayout, alertCount, tvTotal);
    }
    // Resolves the id left by the break into its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
