/*
 * Binds the fragment_geofence_trip layout to typed fields. The layout holds filter and content
 * panels, two buttons, a vehicle list, an overlay image and a fixed table view. It also has two
 * includes, a date layout and a search bar, each wrapped in its own nested binding. inflate builds
 * the tree and bind resolves all nine children in field order. bind returns them with the
 * RelativeLayout root, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;
import com.welratec.report.overview.FixTableLayout;

public final class FragmentGeofenceTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilterApply;

  @NonNull
  public final Button btnVehicle;

  @NonNull
  public final LinearLayout contentPanel;

  /**
   * Holds the included date layout as a nested binding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final DateLayoutBinding dateLayout;

  @NonNull
  public final LinearLayout filterPanel;

  /**
   * A custom table view from a separate library, found like any other child view.
   */
  @NonNull
  public final FixTableLayout fixTableLayout;

  @NonNull
  public final AppCompatImageView ivOverlay;

  @NonNull
  public final ListView lvVehicle;

  /**
   * The search bar include, held as a nested binding; this id is searched last.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  /**
   * Private so that instances come only from bind, after every view and include has been resolved.
   */
  private FragmentGeofenceTripBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFilterApply, @NonNull Button btnVehicle,
      @NonNull LinearLayout contentPanel, @NonNull DateLayoutBinding dateLayout,
      @NonNull LinearLayout filterPanel, @NonNull FixTableLayout fixTableLayout,
      @NonNull AppCompatImageView ivOverlay, @NonNull ListView lvVehicle,
      @NonNull SearchBarBinding searchLayout) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.btnVehicle = btnVehicle;
    this.contentPanel = contentPanel;
    this.dateLayout = dateLayout;
    this.filterPanel = filterPanel;
    this.fixTableLayout = fixTableLayout;
    this.ivOverlay = ivOverlay;
    this.lvVehicle = lvVehicle;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofenceTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false returns the layout's own root for bind.
    // Attaching happens below and fails at addView if the parent is null.
    View root = inflater.inflate(R.layout.fragment_geofence_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceTripBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Order: btnFilterApply, btnVehicle, contentPanel, dateLayout, filterPanel, fixTableLayout,
    // ivOverlay, lvVehicle, searchLayout. For example, if dateLayout is found but filterPanel is
    // absent, the error names filterPanel. By then the date include has already been bound, though
    // the result is discarded.
    missingId: {
      id = R.id.btnFilterApply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btnVehicle;
      Button btnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicle == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      // Fetched as a plain View because it is an include; DateLayoutBinding.bind resolves its
      // inner views.
      View dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      DateLayoutBinding binding_dateLayout = DateLayoutBinding.bind(dateLayout);

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.lvVehicle;
      ListView lvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lvVehicle == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Also an include, so it is found untyped and passed to SearchBarBinding.bind.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // Arguments must follow the constructor's order. The two LinearLayouts and two Buttons share
      // types, so a swap would compile but wire the wrong view. The cast requires a RelativeLayout
      // root.
      return new FragmentGeofenceTripBinding((RelativeLayout) rootView, btnFilterApply, btnVehicle,
          contentPanel, binding_dateLayout, filterPanel, fixTableLayout, ivOverlay, lvVehicle,
          binding_searchLayout);
    }
    // The numeric id is turned into a resource name so that the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
