/*
 * Binds the fragment_vehicle_expiry layout: a support button, an included search bar wrapped in
 * SearchBarBinding, and a RecyclerView named rvDorteBex. bind resolves them in declaration order,
 * wraps the included view as soon as it is found, and only then moves on to the list. inflate
 * simply inflates the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FragmentVehicleExpiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSupport;

  /**
   * A nested binding over the included view; the search bar's inner views are reached through it,
   * not through this class.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final RecyclerView rvDorteBex;

  private FragmentVehicleExpiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSupport, @NonNull SearchBarBinding layoutSearch,
      @NonNull RecyclerView rvDorteBex) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.layoutSearch = layoutSearch;
    this.rvDorteBex = rvDorteBex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root in the file are not turned into layout
    // params; the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleExpiryBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.btnSupport;
      AppCompatButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Any exception from SearchBarBinding.bind propagates from here, so a fault inside the
      // search bar is reported before rvDorteBex is checked.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.rvDorteBex;
      RecyclerView rvDorteBex = ViewBindings.findChildViewById(rootView, id);
      if (rvDorteBex == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so the root type is checked only after all
      // three children resolve.
      return new FragmentVehicleExpiryBinding((ConstraintLayout) rootView, btnSupport,
          binding_layoutSearch, rvDorteBex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
