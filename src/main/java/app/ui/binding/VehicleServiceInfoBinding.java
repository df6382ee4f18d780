/*
 * Binds a list screen rooted at a RelativeLayout and exposes a nested search bar binding, a
 * progress bar, a RecyclerView, a swipe-refresh container and a no-data text view. inflate creates
 * the layout and passes it to bind. bind finds each child in order and wraps the laySearch child
 * through SearchBarBinding.bind. It throws a NullPointerException naming the first id it cannot
 * find. Every child that bind finds is kept in a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.vehicle_service_info.
 */
public final class VehicleServiceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by SearchBarBinding.bind from the laySearch child rather than held as a plain view.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under id rv_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Found under id tvNoData.
   */
  @NonNull
  public final TextView noDataText;

  private VehicleServiceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchBarBinding searchLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root stays the inflated layout; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.vehicle_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleServiceInfoBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.laySearch;
      View laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure from this call stops binding before the
      // progress bar is checked.
      SearchBarBinding searchLayout = SearchBarBinding.bind(laySearch);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new VehicleServiceInfoBinding((RelativeLayout) rootView, searchLayout, progressBar,
          recyclerView, swipeRefresh, noDataText);
    }
    // Example: if swipe_refresh is absent, the three earlier lookups succeed, id is left as
    // R.id.swipe_refresh, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
