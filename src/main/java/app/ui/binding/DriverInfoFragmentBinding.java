/*
 * Binds the driver_info_fragment layout to typed fields. The layout has a progress bar, a
 * swipe-refresh container, a driver list, an included search bar and a no-match text. inflate
 * builds the tree and bind resolves those five children in field order. The search bar include is
 * wrapped in its own SearchBarBinding. bind returns everything with the ConstraintLayout root, or
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DriverInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDrivers;

  /**
   * The included layout comes as a nested binding, so its inner views are reached through this
   * field rather than directly on this class.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final TextView tvNoMatch;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private DriverInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDrivers, @NonNull SearchBarBinding searchBar,
      @NonNull TextView tvNoMatch) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvDrivers = rvDrivers;
    this.searchBar = searchBar;
    this.tvNoMatch = tvNoMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; false returns the layout's own root so bind can
    // search it. Attaching is done below and fails at addView if the parent is null.
    View root = inflater.inflate(R.layout.driver_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverInfoFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvDrivers;
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // The include is fetched as a plain View because only its id is known here; its type is
      // settled by SearchBarBinding.bind.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      // tvNoMatch is searched only after the search bar has been found and bound. So when both the
      // search bar and tvNoMatch are absent, the reported id is the search bar's.
      id = R.id.tvNoMatch;
      TextView tvNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DriverInfoFragmentBinding((ConstraintLayout) rootView, progressBar, refreshLayout,
          rvDrivers, binding_searchBar, tvNoMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
