/*
 * Binds the filters_layout layout to typed fields. The layout is a panel of five filter containers
 * with apply and cancel buttons and a progress bar. inflate builds the tree and bind looks up nine
 * views under the root. bind returns them with the LinearLayout root, or throws a
 * NullPointerException naming the first id not found. Several field names differ from the layout
 * ids they come from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.TrackingFilterContainer;
import com.taltator.flyinggps.vts.R;

public final class FiltersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id btnApply.
   */
  @NonNull
  public final AppCompatButton applyButton;

  /**
   * Filled from layFilterBranch; the filter containers are the custom TrackingFilterContainer
   * type.
   */
  @NonNull
  public final TrackingFilterContainer branchFilter;

  /**
   * Filled from the view with id btnCancel.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Filled from layFilterCompany.
   */
  @NonNull
  public final TrackingFilterContainer companyFilter;

  @NonNull
  public final LinearLayout filterPanel;

  /**
   * Filled from layFilterGroupBy.
   */
  @NonNull
  public final TrackingFilterContainer groupFilter;

  /**
   * Filled from layFilterObject.
   */
  @NonNull
  public final TrackingFilterContainer objectFilter;

  @NonNull
  public final ProgressBar progress;

  /**
   * Filled from layFilterBasedOn, not from an id named after vehicles, so searching the layout for
   * vehicle finds nothing.
   */
  @NonNull
  public final TrackingFilterContainer vehicleFilter;

  /**
   * Private so that instances come only from bind, which checks all nine views.
   */
  private FiltersLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton applyButton,
      @NonNull TrackingFilterContainer branchFilter, @NonNull AppCompatButton cancelButton,
      @NonNull TrackingFilterContainer companyFilter, @NonNull LinearLayout filterPanel,
      @NonNull TrackingFilterContainer groupFilter, @NonNull TrackingFilterContainer objectFilter,
      @NonNull ProgressBar progress, @NonNull TrackingFilterContainer vehicleFilter) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.branchFilter = branchFilter;
    this.cancelButton = cancelButton;
    this.companyFilter = companyFilter;
    this.filterPanel = filterPanel;
    this.groupFilter = groupFilter;
    this.objectFilter = objectFilter;
    this.progress = progress;
    this.vehicleFilter = vehicleFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; false returns the panel's own root, and attaching
    // happens below. That step requires a non-null parent.
    View root = inflater.inflate(R.layout.filters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersLayoutBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Lookups follow the field order, not the order of ids in the layout: btnApply,
    // layFilterBranch, btnCancel, layFilterCompany, filterPanel, layFilterGroupBy,
    // layFilterObject, progress, layFilterBasedOn. For example, if btnCancel and layFilterObject
    // are both absent, the error names btnCancel, because it is searched first.
    missingId: {
      id = R.id.btnApply;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.layFilterBranch;
      TrackingFilterContainer branchFilter = ViewBindings.findChildViewById(rootView, id);
      if (branchFilter == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layFilterCompany;
      TrackingFilterContainer companyFilter = ViewBindings.findChildViewById(rootView, id);
      if (companyFilter == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.layFilterGroupBy;
      TrackingFilterContainer groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.layFilterObject;
      TrackingFilterContainer objectFilter = ViewBindings.findChildViewById(rootView, id);
      if (objectFilter == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.layFilterBasedOn;
      TrackingFilterContainer vehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFilter == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; several share a type, so a swap would still
      // compile but wire the wrong view. The cast requires a LinearLayout root.
      return new FiltersLayoutBinding((LinearLayout) rootView, applyButton, branchFilter,
          cancelButton, companyFilter, filterPanel, groupFilter, objectFilter, progress,
          vehicleFilter);
    }
    // The id is turned into its resource name, so the message names the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
