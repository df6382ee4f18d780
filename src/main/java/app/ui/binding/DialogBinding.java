/*
 * Binds a LinearLayout dialog built from two sub-layouts and exposes each as its own nested
 * binding, VehicleSearchBinding and LayoutSpinnerBinding, rather than as plain views. bind finds
 * each sub-layout root by id and wraps it with the nested class's bind. It throws with the id's
 * resource name if either root is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers reach the search sub-layout's children through this nested binding, not through fields
   * on this class.
   */
  @NonNull
  public final VehicleSearchBinding layoutSearch;

  @NonNull
  public final LayoutSpinnerBinding layoutSpinner;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull VehicleSearchBinding layoutSearch,
      @NonNull LayoutSpinnerBinding layoutSpinner) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.layoutSpinner = layoutSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked, so bind works on it directly;
    // parent must be non-null for a true flag.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.layoutSearch;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Wrapped at once, before the spinner lookup, so the search part's own bind runs first.
      VehicleSearchBinding binding_layoutSearch = VehicleSearchBinding.bind(layoutSearch);

      id = R.id.layoutSpinner;
      View layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }
      LayoutSpinnerBinding binding_layoutSpinner = LayoutSpinnerBinding.bind(layoutSpinner);

      // Both nested bindings exist by this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogBinding((LinearLayout) rootView, binding_layoutSearch,
          binding_layoutSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
