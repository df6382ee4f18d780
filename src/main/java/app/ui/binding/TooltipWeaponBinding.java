/*
 * Binds the tooltip_weapon layout: two FloatingActionButtons, five TextViews, and the LinearLayout
 * root, which is also exposed as tooltipWeapon. inflate builds the layout and passes its root to
 * bind. bind looks up the children in declared order, takes tooltipWeapon by casting the root, and
 * throws on the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.flyinggps.vts.R;

public final class TooltipWeaponBinding implements ViewBinding {
  /**
   * rootView and tooltipWeapon are the same object; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are required; if either is absent, bind throws before any TextView is looked up.
   */
  @NonNull
  public final FloatingActionButton fabPlayBack;

  @NonNull
  public final FloatingActionButton fabSoldier;

  @NonNull
  public final LinearLayout tooltipWeapon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStopDuration;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvTravelDuration;

  /**
   * Private; bind is the only caller, so no argument is null when it runs.
   */
  private TooltipWeaponBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabPlayBack, @NonNull FloatingActionButton fabSoldier,
      @NonNull LinearLayout tooltipWeapon, @NonNull TextView tvLocation, @NonNull TextView tvSpeed,
      @NonNull TextView tvStopDuration, @NonNull TextView tvTravelDistance,
      @NonNull TextView tvTravelDuration) {
    this.rootView = rootView;
    this.fabPlayBack = fabPlayBack;
    this.fabSoldier = fabSoldier;
    this.tooltipWeapon = tooltipWeapon;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvStopDuration = tvStopDuration;
    this.tvTravelDistance = tvTravelDistance;
    this.tvTravelDuration = tvTravelDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipWeaponBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWeaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the LinearLayout root instead of the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.tooltip_weapon, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWeaponBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Trace: if fabSoldier is absent, id is fabSoldier when the block exits; if both buttons exist
    // but tvSpeed does not, the cast and the tvLocation lookup pass and the message names tvSpeed.
    missingId: {
      id = R.id.fabPlayBack;
      FloatingActionButton fabPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayBack == null) {
        break missingId;
      }

      id = R.id.fabSoldier;
      FloatingActionButton fabSoldier = ViewBindings.findChildViewById(rootView, id);
      if (fabSoldier == null) {
        break missingId;
      }

      // The root itself carries this view's id, so it is taken by cast; a root that is not a
      // LinearLayout throws ClassCastException here, before the TextViews are looked up.
      LinearLayout tooltipWeapon = (LinearLayout) rootView;

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      TextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      TextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as tooltipWeapon.
      return new TooltipWeaponBinding((LinearLayout) rootView, fabPlayBack, fabSoldier,
          tooltipWeapon, tvLocation, tvSpeed, tvStopDuration, tvTravelDistance, tvTravelDuration);
    }
    // getResourceName resolves the int id to its full name, such as package:id/tvTravelDuration,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
