/*
 * Binds the single vehicle screen, a LinearLayout root containing a FrameLayout, an androidx
 * Toolbar and three TextViews. inflate builds R.layout.activity_single_vehicle and delegates to
 * bind, which resolves the five children in order and constructs the binding only when none is
 * missing. The Toolbar is held as the widget itself, not wrapped in a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivitySingleVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  private ActivitySingleVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull Toolbar toolbar, @NonNull TextView tvDateTime,
      @NonNull TextView tvLocation, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. When attachToParent is set, addView below does the attaching
    // instead, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_single_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleVehicleBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // mapContainer is checked first, so if several children are missing it is the one named in
      // the error.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups pass; a root of a different type
      // throws ClassCastException.
      return new ActivitySingleVehicleBinding((LinearLayout) rootView, mapContainer, toolbar,
          tvDateTime, tvLocation, tvStatus);
    }
    // getResourceName turns the leftover id into a full name such as package:id/tvLocation, which
    // the thrown message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
