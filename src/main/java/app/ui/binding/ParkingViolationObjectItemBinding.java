/*
 * Holds views for the lay_parking_violation_object_item layout. inflate creates the tree under a
 * given parent and passes it to bind. bind requires both iv_parking and tv_object_no, in that
 * order, and exposes only tvObjectNo besides the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ParkingViolationObjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvObjectNo;

  /**
   * ivParking is required by bind but not kept, so only tvObjectNo and the root are reachable from
   * the holder.
   */
  private ParkingViolationObjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivParking, @NonNull AppCompatTextView tvObjectNo) {
    this.rootView = rootView;
    this.tvObjectNo = tvObjectNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so each caller must pass a parent (or null) and choose
   * whether to attach. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_parking;
      AppCompatImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.tv_object_no;
      AppCompatTextView tvObjectNo = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectNo == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a missing view is reported before a root of
      // the wrong type can throw ClassCastException.
      return new ParkingViolationObjectItemBinding((LinearLayout) rootView, ivParking, tvObjectNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
