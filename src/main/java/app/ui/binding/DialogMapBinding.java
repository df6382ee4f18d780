/*
 * Binds the map options dialog: a RecyclerView, a switch and a toolbar under a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind looks up each view by id in order, then
 * either returns a binding with all three set or throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mapsList;

  /**
   * Read from the id chk_traffic, so the layout and any error message use that name rather than
   * swTrafficLayer.
   */
  @NonNull
  public final SwitchCompat swTrafficLayer;

  @NonNull
  public final Toolbar toolbar;

  private DialogMapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mapsList,
      @NonNull SwitchCompat swTrafficLayer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mapsList = mapsList;
    this.swTrafficLayer = swTrafficLayer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a manual addView keeps the inflated root as bind's argument; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.mapsList;
      RecyclerView mapsList = ViewBindings.findChildViewById(rootView, id);
      if (mapsList == null) {
        break missingId;
      }

      // When this lookup fails, id holds R.id.chk_traffic, so the message names chk_traffic.
      id = R.id.chk_traffic;
      SwitchCompat swTrafficLayer = ViewBindings.findChildViewById(rootView, id);
      if (swTrafficLayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new DialogMapBinding((LinearLayout) rootView, mapsList, swTrafficLayer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
