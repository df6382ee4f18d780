/*
 * Binds the find_my_vehicle_detail layout to typed fields: an image used as a logout button and a
 * frame reserved for a map, under a ConstraintLayout root. inflate builds the tree and bind finds
 * the two views in field order. bind returns them, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FindMyVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLogout;

  /**
   * The map frame is a plain FrameLayout here; nothing in this class places content in it.
   */
  @NonNull
  public final FrameLayout map;

  /**
   * Private so that instances come only from bind, after both views are found.
   */
  private FindMyVehicleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLogout, @NonNull FrameLayout map) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMyVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMyVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root while still letting the parent supply layout
    // parameters; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.find_my_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMyVehicleDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // If btnLogout is missing, the error names it and map is never looked up; if only map is
    // missing, id holds R.id.map.
    missingId: {
      id = R.id.btnLogout;
      ImageView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FindMyVehicleDetailBinding((ConstraintLayout) rootView, btnLogout, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
