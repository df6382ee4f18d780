/*
 * Binds the fragment_gps_device layout to typed fields. The layout has a clear button, a filter
 * panel, two lists for devices and projects, a progress bar and an included search bar. inflate
 * builds the tree and bind finds the six children in field order, wrapping the search bar include
 * in its own SearchBarBinding. bind returns everything with the ConstraintLayout root, or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FragmentGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout filterPanel;

  /**
   * One of two RecyclerViews in this layout; it is kept apart from projectList only by its id.
   */
  @NonNull
  public final RecyclerView gpsDeviceList;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView projectList;

  /**
   * The included search bar held as a nested binding; its inner views are reached through this
   * field.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private FragmentGpsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull LinearLayout filterPanel,
      @NonNull RecyclerView gpsDeviceList, @NonNull ProgressBar progressView,
      @NonNull RecyclerView projectList, @NonNull SearchBarBinding searchLayout) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.filterPanel = filterPanel;
    this.gpsDeviceList = gpsDeviceList;
    this.progressView = progressView;
    this.projectList = projectList;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; false returns the layout's root for bind.
    // Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsDeviceBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // The order is clearButton, filterPanel, gpsDeviceList, progressView, projectList,
    // searchLayout. For example, with the first three present and progressView missing, id stays
    // at R.id.progressView, and projectList and the search bar are never looked up.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.gpsDeviceList;
      RecyclerView gpsDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (gpsDeviceList == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.projectList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // The include is found as a plain View and typed by SearchBarBinding.bind, so this lookup
      // cannot check what the include contains.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // gpsDeviceList and projectList share a type, so swapping them here would compile but mix up
      // the two lists. The cast requires a ConstraintLayout root.
      return new FragmentGpsDeviceBinding((ConstraintLayout) rootView, clearButton, filterPanel,
          gpsDeviceList, progressView, projectList, binding_searchLayout);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
