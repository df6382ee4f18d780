/*
 * Exposes the two status image views and three text views of the lay_vehicle_expiry layout as
 * typed fields. inflate creates the tree and passes its root to bind. bind looks up eleven child
 * views in a fixed order and builds an instance only if every one is found; otherwise it throws,
 * naming the first missing id. Only the three-argument inflate exists here, so callers always
 * supply a parent, or null, and the attach flag.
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

public final class DorteBexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivVehicleStatus;

  /**
   * expireDate is filled from the view with id tvExpireDate, and expiryStatus and vehicle likewise
   * come from tvExpiryStatus and tvVehicle, so look in the layout under the tv-prefixed ids.
   */
  @NonNull
  public final AppCompatTextView expireDate;

  @NonNull
  public final AppCompatTextView expiryStatus;

  @NonNull
  public final AppCompatTextView vehicle;

  /**
   * Takes the root and all eleven looked-up views but keeps only five of them. guideline1, ivClock
   * and the four views typed as plain View are still required by bind, even though no field holds
   * them.
   */
  private DorteBexBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivClock,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivVehicleStatus,
      @NonNull AppCompatTextView expireDate, @NonNull AppCompatTextView expiryStatus,
      @NonNull AppCompatTextView vehicle, @NonNull View vehicleStatusBorder,
      @NonNull View view5, @NonNull View viewBackground,
      @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivVehicleStatus = ivVehicleStatus;
    this.expireDate = expireDate;
    this.expiryStatus = expiryStatus;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorteBexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given. Attaching happens in the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_vehicle_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorteBexBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a null result breaks out of the labelled block with
    // id still naming the missing view. For example, if tvVehicle is absent, the first six lookups
    // pass, the seventh breaks, and the message names tvVehicle.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivClock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivVehicleStatus;
      AppCompatImageView ivVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      AppCompatTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tvExpiryStatus;
      AppCompatTextView expiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (expiryStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      AppCompatTextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicleStatusBorder;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleStatusRound == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new DorteBexBinding((LinearLayout) rootView, guideline1, ivClock, ivStatus,
          ivVehicleStatus, expireDate, expiryStatus, vehicle, vehicleStatusBorder, view5,
          viewBackground, viewVehicleStatusRound);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
