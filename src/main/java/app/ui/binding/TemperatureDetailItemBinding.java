/*
 * Holds views for one lay_temperature_detail_item entry. inflate creates the tree and passes it to
 * bind. bind checks thirteen ids in a fixed order: guideline, icons, a status border, labels,
 * value texts and a trailing view. It stops at the first one absent and throws a
 * NullPointerException naming it. When all are present, the holder exposes six of them as public
 * fields: the AC and ignition port icons and the location, speed, time and temperature texts. The
 * remaining seven views are only required to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class TemperatureDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAcPort;

  @NonNull
  public final AppCompatImageView ivIgnitionPort;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvSpeedValue;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVehicleTemperature;

  /**
   * Receives every checked view but keeps only six. Any other view in the row, such as
   * statusBorder or the port labels, has to be reached through getRoot.
   */
  private TemperatureDetailItemBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline3,
      @NonNull AppCompatImageView ivAcPort, @NonNull AppCompatImageView ivIgnitionPort,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivSpeed,
      @NonNull View statusBorder, @NonNull AppCompatTextView tvAcPortLabel,
      @NonNull AppCompatTextView tvIgnitionPortLabel, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvSpeedValue, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvVehicleTemperature, @NonNull View view5) {
    this.rootView = rootView;
    this.ivAcPort = ivAcPort;
    this.ivIgnitionPort = ivIgnitionPort;
    this.tvLocation = tvLocation;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTime = tvTime;
    this.tvVehicleTemperature = tvVehicleTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the row get layout params from parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_temperature_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id left at the failed id. For example, if
    // statusBorder is missing, the five lookups before it have passed, and the message names
    // statusBorder while tvAcPortLabel onward are never checked.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivAcPort;
      AppCompatImageView ivAcPort = ViewBindings.findChildViewById(rootView, id);
      if (ivAcPort == null) {
        break missingId;
      }

      id = R.id.ivIgnitionPort;
      AppCompatImageView ivIgnitionPort = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnitionPort == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.tvAcPortLabel;
      AppCompatTextView tvAcPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcPortLabel == null) {
        break missingId;
      }

      id = R.id.tvIgnitionPortLabel;
      AppCompatTextView tvIgnitionPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionPortLabel == null) {
        break missingId;
      }

      // tvLocation here is a text view. The AppCompatImageView with id ivLocation is a separate
      // view checked earlier and not stored.
      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      AppCompatTextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleTemperature;
      AppCompatTextView tvVehicleTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleTemperature == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast comes after all thirteen lookups, so a missing child is reported before a
      // root that is not a LinearLayout can throw ClassCastException.
      return new TemperatureDetailItemBinding((LinearLayout) rootView, guideline3, ivAcPort,
          ivIgnitionPort, ivLocation, ivSpeed, statusBorder, tvAcPortLabel, tvIgnitionPortLabel,
          tvLocation, tvSpeedValue, tvTime, tvVehicleTemperature, view5);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message shows the
    // layout id (e.g. id/view5) rather than a field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
