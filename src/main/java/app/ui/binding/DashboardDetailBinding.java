/*
 * Gives typed access to the dashboard detail layout: a text view, a progress bar, a RecyclerView,
 * a nested search bar and a swipe-refresh container under a ConstraintLayout root. inflate builds
 * the layout and hands it to bind. bind looks up each view by id in a fixed order and wraps the
 * search bar's view in its own SearchBarBinding. It then either returns a binding with every field
 * set or throws, naming the first id it could not find.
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

public final class DashboardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar pbDD;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view: the search bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private DashboardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
      @NonNull ProgressBar pbDD, @NonNull RecyclerView recyclerView,
      @NonNull SearchBarBinding searchBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.pbDD = pbDD;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind gets the inflated root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // Because the lookups run in this order, a layout missing both pbDD and swipeRefresh reports
    // only pbDD.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.pbDD;
      ProgressBar pbDD = ViewBindings.findChildViewById(rootView, id);
      if (pbDD == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The found view is wrapped right away, before swipeRefresh is checked, so the search bar's
      // own bind runs before the last lookup.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      // Here swipeRefresh is a child found by id, unlike the dashboard layout, where the root
      // itself is the SwipeRefreshLayout.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new DashboardDetailBinding((ConstraintLayout) rootView, emptyText, pbDD, recyclerView,
          binding_searchBar, swipeRefresh);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
