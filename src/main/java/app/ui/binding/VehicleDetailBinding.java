/*
 * Binds the vehicle detail layout: a LinearLayout root with a card, an image, a constraint Group,
 * a LinearLayout panel, several text views and plain views. inflate builds the tree, optionally
 * attaches it to a parent and then calls bind. bind looks up fourteen ids in a fixed order and
 * constructs the holder only when each is found; the first absent id is named in a
 * NullPointerException. The holder keeps its fields final, so they stay tied to the tree passed to
 * bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class VehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVehicle;

  @NonNull
  public final ImageView imgVehicle;

  /**
   * A ConstraintLayout Group is not a container: changing its visibility applies to the widgets it
   * references.
   */
  @NonNull
  public final Group panelDateSpeed;

  @NonNull
  public final LinearLayout panelPort;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Bound from id tvspeed, and txtVehicleNo below from id txtV_No; field names do not follow these
   * ids directly, so search by id when editing the layout.
   */
  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final AppCompatTextView txtVehicleNo;

  /**
   * This field and the two below are plain Views, so a widget of any type with these ids passes
   * bind.
   */
  @NonNull
  public final View vehicleDivider;

  @NonNull
  public final View vehicleStatusBorder;

  @NonNull
  public final View viewObjectStatusSuffix;

  private VehicleDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVehicle,
      @NonNull Guideline guideline2, @NonNull ImageView imgVehicle, @NonNull Group panelDateSpeed,
      @NonNull LinearLayout panelPort, @NonNull AppCompatTextView tvDateTime,
      @NonNull TextView tvTemperature, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView txtLocation, @NonNull AppCompatTextView txtVehicleNo,
      @NonNull View vehicleDivider, @NonNull View vehicleStatusBorder,
      @NonNull View viewObjectStatusSuffix, @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.cardVehicle = cardVehicle;
    this.imgVehicle = imgVehicle;
    this.panelDateSpeed = panelDateSpeed;
    this.panelPort = panelPort;
    this.tvDateTime = tvDateTime;
    this.tvTemperature = tvTemperature;
    this.tvSpeed = tvSpeed;
    this.txtLocation = txtLocation;
    this.txtVehicleNo = txtVehicleNo;
    this.vehicleDivider = vehicleDivider;
    this.vehicleStatusBorder = vehicleStatusBorder;
    this.viewObjectStatusSuffix = viewObjectStatusSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still taking parent layout params; attaching below calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardVehicle;
      CardView cardVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicle == null) {
        break missingId;
      }

      // A Guideline is required too: a layout without guideline2 fails bind with that id before
      // imgVehicle is checked.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.panel_date_speed;
      // findChildViewById is generic, so the cast to Group happens at this assignment; a view with
      // this id of another type throws ClassCastException here instead of the missing-id error.
      Group panelDateSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelDateSpeed == null) {
        break missingId;
      }

      id = R.id.panel_port;
      LinearLayout panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvspeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtV_No;
      AppCompatTextView txtVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleNo == null) {
        break missingId;
      }

      id = R.id.vehicleDivider;
      View vehicleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDivider == null) {
        break missingId;
      }

      id = R.id.vehicleStatusBorder;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.viewObjectStatusSuffix;
      View viewObjectStatusSuffix = ViewBindings.findChildViewById(rootView, id);
      if (viewObjectStatusSuffix == null) {
        break missingId;
      }

      // The last check: control reaches the constructor call only when viewVehicleStatusRound is
      // present as well.
      id = R.id.viewVehicleStatusRound;
      View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleStatusRound == null) {
        break missingId;
      }

      // Arguments follow the lookup order; many share the View or AppCompatTextView type, so a
      // swapped pair would still compile and wire the wrong widget.
      return new VehicleDetailBinding((LinearLayout) rootView, cardVehicle, guideline2,
          imgVehicle, panelDateSpeed, panelPort, tvDateTime, tvTemperature, tvSpeed, txtLocation,
          txtVehicleNo, vehicleDivider, vehicleStatusBorder, viewObjectStatusSuffix,
          viewVehicleStatusRound);
    }
    // For example, with panel_port absent, the four earlier checks passed, id is R.id.panel_port,
    // and the remaining nine ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
