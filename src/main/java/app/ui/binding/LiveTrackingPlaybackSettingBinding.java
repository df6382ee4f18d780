/*
 * Binds the views of the dialog_live_tracking_playback_setting layout to typed references, so
 * callers can use them without their own id lookups. Callers either inflate the layout, which then
 * delegates to bind, or pass an already inflated root straight to bind. bind resolves twenty child
 * ids in a fixed order. It either builds the binding or throws naming the first id it could not
 * find, so no binding object is ever half filled. Only the root and five of the resolved views are
 * kept as fields; the rest are checked for presence and then dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class LiveTrackingPlaybackSettingBinding implements ViewBinding {
  /**
   * The inflated root itself, returned unchanged by getRoot; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox geofenceCheck;

  @NonNull
  public final EditText overSpeedInput;

  @NonNull
  public final View geofenceLine;

  @NonNull
  public final RelativeLayout overSpeedPanel;

  @NonNull
  public final RelativeLayout stoppagePanel;

  /**
   * Takes every view bind resolved, in bind's lookup order, but stores only the root and the five
   * public ones. The other fifteen are accepted and not stored, so code needing them must look
   * them up again on the root.
   */
  private LiveTrackingPlaybackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatCheckBox chBatteryPercentage,
      @NonNull AppCompatCheckBox chBatteryVoltage, @NonNull AppCompatCheckBox geofenceCheck,
      @NonNull AppCompatCheckBox patrolRoute, @NonNull EditText overSpeedInput,
      @NonNull EditText stoppageInput, @NonNull View geofenceLine,
      @NonNull RelativeLayout panelBatteryPercentage, @NonNull RelativeLayout panelBatteryVoltage,
      @NonNull RelativeLayout overSpeedPanel, @NonNull RelativeLayout stoppagePanel,
      @NonNull TextView minLabel, @NonNull TextView overSpeedLabel, @NonNull TextView overSpeedUnit,
      @NonNull TextView patrolPoiRoute, @NonNull TextView settingTitle,
      @NonNull TextView showGeofenceLabel, @NonNull TextView stoppageLabel) {
    this.rootView = rootView;
    this.geofenceCheck = geofenceCheck;
    this.overSpeedInput = overSpeedInput;
    this.geofenceLine = geofenceLine;
    this.overSpeedPanel = overSpeedPanel;
    this.stoppagePanel = stoppagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from any
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static LiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false here, so the parent only supplies layout parameters.
    // With true the inflater would return the parent instead of the layout root, and bind would
    // then search and cast the wrong view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_live_tracking_playback_setting, parent, false);
    // When attachToParent is true the parent must be non-null despite the Nullable mark, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains all twenty ids below. Each found
   * view must also fit its local variable's type, because the generic lookup result is cast on
   * assignment and a mismatch throws ClassCastException at that step.
   */
  @NonNull
  public static LiveTrackingPlaybackSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for failures: its last statement returns, so the code
    // after the block runs only when some lookup broke out.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ch_battery_percentage;
      AppCompatCheckBox chBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (chBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.ch_battery_voltage;
      AppCompatCheckBox chBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (chBatteryVoltage == null) {
        break missingId;
      }

      // The layout id and the public field name differ here (ch_geofence feeds geofenceCheck), so
      // renaming one does not rename the other.
      id = R.id.ch_geofence;
      AppCompatCheckBox geofenceCheck = ViewBindings.findChildViewById(rootView, id);
      if (geofenceCheck == null) {
        break missingId;
      }

      id = R.id.ch_patrol_route;
      AppCompatCheckBox patrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (patrolRoute == null) {
        break missingId;
      }

      id = R.id.et_over_speed;
      EditText overSpeedInput = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedInput == null) {
        break missingId;
      }

      id = R.id.et_stoppage;
      EditText stoppageInput = ViewBindings.findChildViewById(rootView, id);
      if (stoppageInput == null) {
        break missingId;
      }

      id = R.id.line_geofence;
      View geofenceLine = ViewBindings.findChildViewById(rootView, id);
      if (geofenceLine == null) {
        break missingId;
      }

      id = R.id.panel_battery_percentage;
      RelativeLayout panelBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (panelBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.panel_battery_voltage;
      RelativeLayout panelBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (panelBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.panel_over_speed;
      RelativeLayout overSpeedPanel = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedPanel == null) {
        break missingId;
      }

      id = R.id.panel_stoppage;
      RelativeLayout stoppagePanel = ViewBindings.findChildViewById(rootView, id);
      if (stoppagePanel == null) {
        break missingId;
      }

      // The order of checks decides which id is reported when several are absent: if both tvMinute
      // and tv_stoppage are missing, only tvMinute is named, because its check runs first.
      id = R.id.tvMinute;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView overSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_min;
      TextView overSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvPatrolPoiRoute;
      TextView patrolPoiRoute = ViewBindings.findChildViewById(rootView, id);
      if (patrolPoiRoute == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_geofence;
      TextView showGeofenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (showGeofenceLabel == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView stoppageLabel = ViewBindings.findChildViewById(rootView, id);
      if (stoppageLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; if the root is not a LinearLayout this cast
      // throws ClassCastException rather than the missing-view error.
      return new LiveTrackingPlaybackSettingBinding((LinearLayout) rootView, btnNegative,
          btnPositive, chBatteryPercentage, chBatteryVoltage, geofenceCheck, patrolRoute,
          overSpeedInput, stoppageInput, geofenceLine, panelBatteryPercentage, panelBatteryVoltage,
          overSpeedPanel, stoppagePanel, minLabel, overSpeedLabel, overSpeedUnit, patrolPoiRoute,
          settingTitle, showGeofenceLabel, stoppageLabel);
    }
    // id still holds the value set just before the failed check, e.g. a missing et_stoppage yields
    // the prefix followed by its full name in the package:id/et_stoppage form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
