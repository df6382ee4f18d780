/*
 * Binds the stooppage_map layout to typed fields: a FrameLayout mapContainer and three TextViews
 * under a ConstraintLayout root. Callers either inflate, which builds the layout and passes its
 * root to bind, or call bind on a view they already hold. bind checks the four children in
 * declared order and fails on the first one missing, so a successful result has all four set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class StooppageMapBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to ConstraintLayout, so a root of any other class
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView tvAlertTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  private StooppageMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull TextView tvAlertTime, @NonNull TextView tvLocation, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.tvAlertTime = tvAlertTime;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StooppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root has no parent layout params and is not
    // attached to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StooppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached and the caller must add getRoot() to a
    // view tree itself.
    View root = inflater.inflate(R.layout.stooppage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StooppageMapBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Lookup order decides which id is reported: if both tvAlertTime and tvStatus are absent, the
    // message names tvAlertTime, because the block exits at the first null.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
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

      return new StooppageMapBinding((ConstraintLayout) rootView, mapContainer, tvAlertTime,
          tvLocation, tvStatus);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/name,
    // so the message shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
