/*
 * Holds typed references to the parking violation screen, a LinearLayout root with two buttons and
 * a RecyclerView. Both inflate overloads build the tree from R.layout.activity_parking_violation
 * and pass it to bind, which callers may also use on a tree they inflated themselves. bind looks
 * the children up in a fixed order and builds the object only when all three exist, so no public
 * field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ActivityParkingViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseViolation;

  @NonNull
  public final AppCompatButton btnParkingMap;

  @NonNull
  public final RecyclerView rvViolationObjects;

  private ActivityParkingViolationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCloseViolation, @NonNull AppCompatButton btnParkingMap,
      @NonNull RecyclerView rvViolationObjects) {
    this.rootView = rootView;
    this.btnCloseViolation = btnCloseViolation;
    this.btnParkingMap = btnParkingMap;
    this.rvViolationObjects = rvViolationObjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching is done by hand below, and parent is still passed
    // so the root's layout params can come from it. Passing attachToParent as true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingViolationBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.btn_close_violation;
      AppCompatButton btnCloseViolation = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseViolation == null) {
        break missingId;
      }

      id = R.id.btn_parking_map;
      AppCompatButton btnParkingMap = ViewBindings.findChildViewById(rootView, id);
      if (btnParkingMap == null) {
        break missingId;
      }

      id = R.id.rv_violation_objects;
      RecyclerView rvViolationObjects = ViewBindings.findChildViewById(rootView, id);
      if (rvViolationObjects == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityParkingViolationBinding((LinearLayout) rootView, btnCloseViolation,
          btnParkingMap, rvViolationObjects);
    }
    // Example: if btn_parking_map is absent, id still holds R.id.btn_parking_map and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
