/*
 * Binds the single-selection dialog layout: a ConstraintLayout root with an app bar, a search
 * view, a list, a no-data panel, a plain view and an included toolbar. bind resolves seven ids in
 * order. For the toolbar it finds the included root view and passes it to ToolbarBinding2.bind, so
 * the holder exposes a nested binding instead of a raw view. inflate creates the tree, optionally
 * attaches it to a parent, then binds it; the one-argument form uses no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;
import com.taltator.flyinggps.vts.R;

public final class SingleSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView rvData;

  @NonNull
  public final SearchView searchView;

  /**
   * A nested binding built from the view with id toolbar, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  private SingleSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull RelativeLayout noDataView,
      @NonNull BaseRecyclerView rvData, @NonNull SearchView searchView,
      @NonNull ToolbarBinding2 toolbar, @NonNull AppCompatTextView tvNoData,
      @NonNull View view9) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params and no attach, so addView is never
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.noDataView;
      RelativeLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvData;
      BaseRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the presence of the toolbar root is checked here; ToolbarBinding2.bind then works on
      // that view, and anything it throws leaves this method as-is, before tvNoData and view9 are
      // checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise, after
      // every lookup succeeded.
      return new SingleSelectionDialogBinding((ConstraintLayout) rootView, appBarLayout5,
          noDataView, rvData, searchView, binding_toolbar, tvNoData, view9);
    }
    // For example, if searchView is absent, id is R.id.searchView, the toolbar has not been bound
    // yet, and the message names searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
