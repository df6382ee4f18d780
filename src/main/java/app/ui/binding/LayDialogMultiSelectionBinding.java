/*
 * Binds the lay_dialog_multi_selection layout, rooted at a ConstraintLayout, and exposes a list, a
 * search view and a nested toolbar binding. inflate creates the view tree and passes its root to
 * bind. bind looks up five ids in order (appBarLayout5, rvData, searchDataDialog, toolbar, view9)
 * and either throws, naming the first one that is absent, or returns the filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;
import com.taltator.flyinggps.vts.R;

public final class LayDialogMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id rvData.
   */
  @NonNull
  public final BaseRecyclerView dataList;

  /**
   * Filled from searchDataDialog; this is the androidx SearchView, not the framework one.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding2 toolbar;

  private LayDialogMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull BaseRecyclerView dataList,
      @NonNull SearchView searchView, @NonNull ToolbarBinding2 toolbar, @NonNull View view9) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_dialog_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDialogMultiSelectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup so the exception below names exactly the first missing
    // view. For example, if view9 is missing, the toolbar has already been bound but the error
    // still names view9.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.rvData;
      BaseRecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.searchDataDialog;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding2.bind for the toolbar's own children propagates from
      // here instead of the message built below.
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new LayDialogMultiSelectionBinding((ConstraintLayout) rootView, appBarLayout5,
          dataList, searchView, binding_toolbar, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
