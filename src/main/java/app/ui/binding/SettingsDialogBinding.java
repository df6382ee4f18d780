/*
 * Holds the views of a settings dialog built on a ConstraintLayout root. These include apply and
 * cancel buttons, checkbox rows for geofence, show-label, AllocatedRoute, BatterPercentage and
 * BatterVoltage options, their text labels, a header image, a title, a scroll view and a bottom
 * bar. Only bind is offered, so the caller inflates the layout and passes its root. bind resolves
 * twenty-six child ids in a fixed order and throws on the first one absent. The constructor then
 * keeps fourteen of those views besides the root, several under field names that differ from their
 * ids.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class SettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplySetting;

  @NonNull
  public final AppCompatButton btnCancelSetting;

  /**
   * Holds the view found under id btnGeofence.
   */
  @NonNull
  public final View rowGeofence;

  @NonNull
  public final View btnLayBatterPercentage;

  @NonNull
  public final View btnLayBatterVoltage;

  /**
   * Holds the view found under id btnLayShowLabel.
   */
  @NonNull
  public final View rowGeofenceTooltip;

  /**
   * Holds the checkbox found under id chShowLabel.
   */
  @NonNull
  public final AppCompatCheckBox cbGeofenceTooltip;

  @NonNull
  public final AppCompatCheckBox chkBatterPercentageValue;

  @NonNull
  public final AppCompatCheckBox chkBatterVoltageValue;

  /**
   * Holds the checkbox found under id chkGeofenceValue.
   */
  @NonNull
  public final AppCompatCheckBox cbGeofence;

  @NonNull
  public final ConstraintLayout layBatterPercentage;

  @NonNull
  public final ConstraintLayout layBatterVoltage;

  /**
   * Holds the ConstraintLayout found under id layGeofence.
   */
  @NonNull
  public final ConstraintLayout layoutGeofenceSetting;

  @NonNull
  public final ConstraintLayout layShowLabel;

  /**
   * Parameters follow the layout ids. The assignments below move btnGeofence, btnLayShowLabel,
   * chShowLabel, chkGeofenceValue and layGeofence onto fields with other names. Arguments not
   * assigned are still required, so bind fails if the layout lacks any of them.
   */
  private SettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplySetting, @NonNull AppCompatButton btnCancelSetting,
      @NonNull View btnGeofence, @NonNull View btnLayAllocatedRoute,
      @NonNull View btnLayBatterPercentage, @NonNull View btnLayBatterVoltage,
      @NonNull View btnLayShowLabel, @NonNull AppCompatCheckBox chShowLabel,
      @NonNull AppCompatCheckBox chkAllocatedRouteValue,
      @NonNull AppCompatCheckBox chkBatterPercentageValue,
      @NonNull AppCompatCheckBox chkBatterVoltageValue,
      @NonNull AppCompatCheckBox chkGeofenceValue, @NonNull AppCompatImageView ivDialogHeader,
      @NonNull ConstraintLayout layAllocatedRoute, @NonNull ConstraintLayout layBatterPercentage,
      @NonNull ConstraintLayout layBatterVoltage, @NonNull ConstraintLayout layBottom,
      @NonNull ConstraintLayout layGeofence, @NonNull ConstraintLayout rootView2,
      @NonNull ConstraintLayout layShowLabel, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvAllocatedRouteValue,
      @NonNull AppCompatTextView tvBatterPercentageValue,
      @NonNull AppCompatTextView tvBatterVoltageValue, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvGeofenceValue, @NonNull AppCompatTextView tvShowLabelValue) {
    this.rootView = rootView;
    this.btnApplySetting = btnApplySetting;
    this.btnCancelSetting = btnCancelSetting;
    this.rowGeofence = btnGeofence;
    this.btnLayBatterPercentage = btnLayBatterPercentage;
    this.btnLayBatterVoltage = btnLayBatterVoltage;
    this.rowGeofenceTooltip = btnLayShowLabel;
    this.cbGeofenceTooltip = chShowLabel;
    this.chkBatterPercentageValue = chkBatterPercentageValue;
    this.chkBatterVoltageValue = chkBatterVoltageValue;
    this.cbGeofence = chkGeofenceValue;
    this.layBatterPercentage = layBatterPercentage;
    this.layBatterVoltage = layBatterVoltage;
    this.layoutGeofenceSetting = layGeofence;
    this.layShowLabel = layShowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists, so callers must supply an already inflated root whose top view is a
   * ConstraintLayout.
   */
  @NonNull
  public static SettingsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order below. A layout lacking both chkAllocatedRouteValue and
    // tvDialogTitle reports chkAllocatedRouteValue, the ninth lookup, and never reaches the text
    // views.
    missingId: {
      id = R.id.btnApplySetting;
      AppCompatButton btnApplySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySetting == null) {
        break missingId;
      }

      id = R.id.btnCancelSetting;
      AppCompatButton btnCancelSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSetting == null) {
        break missingId;
      }

      id = R.id.btnGeofence;
      // btnGeofence and the btnLay views are fetched as plain View, so any widget type under those
      // ids is accepted.
      View btnGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnGeofence == null) {
        break missingId;
      }

      id = R.id.btnLayAllocatedRoute;
      View btnLayAllocatedRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnLayAllocatedRoute == null) {
        break missingId;
      }

      id = R.id.btnLayBatterPercentage;
      View btnLayBatterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (btnLayBatterPercentage == null) {
        break missingId;
      }

      id = R.id.btnLayBatterVoltage;
      View btnLayBatterVoltage = ViewBindings.findChildViewById(rootView, id);
      if (btnLayBatterVoltage == null) {
        break missingId;
      }

      id = R.id.btnLayShowLabel;
      View btnLayShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnLayShowLabel == null) {
        break missingId;
      }

      id = R.id.chShowLabel;
      AppCompatCheckBox chShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (chShowLabel == null) {
        break missingId;
      }

      id = R.id.chkAllocatedRouteValue;
      AppCompatCheckBox chkAllocatedRouteValue = ViewBindings.findChildViewById(rootView, id);
      if (chkAllocatedRouteValue == null) {
        break missingId;
      }

      id = R.id.chkBatterPercentageValue;
      AppCompatCheckBox chkBatterPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (chkBatterPercentageValue == null) {
        break missingId;
      }

      id = R.id.chkBatterVoltageValue;
      AppCompatCheckBox chkBatterVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (chkBatterVoltageValue == null) {
        break missingId;
      }

      id = R.id.chkGeofenceValue;
      // The checkbox ids must hold checkboxes. A view of another type under one of them throws
      // ClassCastException on assignment rather than the missing-view exception.
      AppCompatCheckBox chkGeofenceValue = ViewBindings.findChildViewById(rootView, id);
      if (chkGeofenceValue == null) {
        break missingId;
      }

      id = R.id.ivDialogHeader;
      AppCompatImageView ivDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogHeader == null) {
        break missingId;
      }

      id = R.id.layAllocatedRoute;
      ConstraintLayout layAllocatedRoute = ViewBindings.findChildViewById(rootView, id);
      if (layAllocatedRoute == null) {
        break missingId;
      }

      id = R.id.layBatterPercentage;
      ConstraintLayout layBatterPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layBatterPercentage == null) {
        break missingId;
      }

      id = R.id.layBatterVoltage;
      ConstraintLayout layBatterVoltage = ViewBindings.findChildViewById(rootView, id);
      if (layBatterVoltage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layGeofence;
      ConstraintLayout layGeofence = ViewBindings.findChildViewById(rootView, id);
      if (layGeofence == null) {
        break missingId;
      }

      // The root is cast here, after layGeofence and before layShowLabel. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the last eight ids are
      // checked, even if one of those eight is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.layShowLabel;
      ConstraintLayout layShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (layShowLabel == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvAllocatedRouteValue;
      AppCompatTextView tvAllocatedRouteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedRouteValue == null) {
        break missingId;
      }

      id = R.id.tvBatterPercentageValue;
      AppCompatTextView tvBatterPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterPercentageValue == null) {
        break missingId;
      }

      id = R.id.tvBatterVoltageValue;
      AppCompatTextView tvBatterVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterVoltageValue == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvGeofenceValue;
      AppCompatTextView tvGeofenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceValue == null) {
        break missingId;
      }

      id = R.id.tvShowLabelValue;
      AppCompatTextView tvShowLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLabelValue == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootView2, and only the first
      // is stored.
      return new SettingsDialogBinding((ConstraintLayout) rootView, btnApplySetting,
          btnCancelSetting, btnGeofence, btnLayAllocatedRoute, btnLayBatterPercentage,
          btnLayBatterVoltage, btnLayShowLabel, chShowLabel, chkAllocatedRouteValue,
          chkBatterPercentageValue, chkBatterVoltageValue, chkGeofenceValue, ivDialogHeader,
          layAllocatedRoute, layBatterPercentage, layBatterVoltage, layBottom, layGeofence, rootView2,
          layShowLabel, scroll, tvAllocatedRouteValue, tvBatterPercentageValue, tvBatterVoltageValue,
          tvDialogTitle, tvGeofenceValue, tvShowLabelValue);
    }
    // This line is reached only through a break. id then holds the resource id of the failing
    // lookup, which is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
