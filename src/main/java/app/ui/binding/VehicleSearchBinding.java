/*
 * Binds a layout's search input, progress bar, list and empty-state text to typed fields. Only
 * bind is offered, so the layout is inflated elsewhere and its root, which must be a
 * ConstraintLayout, is passed in. bind looks up seven children and throws, naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltator.flyinggps.vts.R;

public final class VehicleSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: edSearch is bound from edVehicle, progressBar from
   * progress and rvVehicles from rvObject. Only tvNoData matches its id.
   */
  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Parameter names are yet another naming: vehicleInput becomes edSearch, objectList becomes
   * rvVehicles and noDataText becomes tvNoData. searchVehicle and the two divider views are
   * accepted but not kept.
   */
  private VehicleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText vehicleInput, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView objectList, @NonNull TextInputLayout searchVehicle,
      @NonNull AppCompatTextView noDataText, @NonNull View viewBottomSearchDivider,
      @NonNull View viewTopSearchDivider) {
    this.rootView = rootView;
    this.edSearch = vehicleInput;
    this.progressBar = progressBar;
    this.rvVehicles = objectList;
    this.tvNoData = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edVehicle;
      TextInputEditText edVehicle = ViewBindings.findChildViewById(rootView, id);
      if (edVehicle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvObject;
      RecyclerView rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      id = R.id.searchVehicle;
      // The TextInputLayout with this id must exist for bind to succeed, even though no field
      // holds it.
      TextInputLayout searchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewBottomSearchDivider;
      View viewBottomSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSearchDivider == null) {
        break missingId;
      }

      id = R.id.viewTopSearchDivider;
      View viewTopSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSearchDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new VehicleSearchBinding((ConstraintLayout) rootView, edVehicle, progress, rvObject,
          searchVehicle, tvNoData, viewBottomSearchDivider, viewTopSearchDivider);
    }
    // getResourceName turns the failing id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
