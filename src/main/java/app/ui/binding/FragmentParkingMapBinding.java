/*
 * Binds the fragment_parking_map layout, exposing its map frame and RecyclerView as typed fields.
 * inflate builds the tree and passes it to bind, which finds both children by id in that order and
 * requires the root to be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FragmentParkingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapParking;

  @NonNull
  public final RecyclerView rvParking;

  private FragmentParkingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapParking, @NonNull RecyclerView rvParking) {
    this.rootView = rootView;
    this.mapParking = mapParking;
    this.rvParking = rvParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      // The field is mapParking but the lookup id is map_parking, so renaming the id in the layout
      // means changing this line as well.
      id = R.id.map_parking;
      FrameLayout mapParking = ViewBindings.findChildViewById(rootView, id);
      if (mapParking == null) {
        break missingId;
      }

      id = R.id.rvParking;
      RecyclerView rvParking = ViewBindings.findChildViewById(rootView, id);
      if (rvParking == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // children were found.
      return new FragmentParkingMapBinding((ConstraintLayout) rootView, mapParking, rvParking);
    }
    // Example: with rvParking absent from the layout, id still holds R.id.rvParking, and the
    // message ends with its resource name in package:id/rvParking form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
