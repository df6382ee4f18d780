/*
 * Binds lay_toolbar, whose root is itself a Toolbar. It exposes a RadioGroup and a SearchView
 * found beneath that root, and the root a second time as the public toolbar field. inflate passes
 * the new root to bind, which looks up the two children and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * rootView and toolbar hold the same object, so getRoot and the toolbar field can be used
   * interchangeably.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RadioGroup searchTypeGroup;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull RadioGroup searchTypeGroup,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchTypeGroup = searchTypeGroup;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the toolbar is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the Toolbar root itself; the parent, if given, only shapes its
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.lay_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.searchTypeGroup;
      RadioGroup searchTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The toolbar is the root view itself, so it is taken by cast rather than by id;
      // findChildViewById searches only beneath the root and would not find it.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, searchTypeGroup, searchView, toolbar);
    }
    // id still holds the last id that was tried, searchTypeGroup or searchView, because the cast
    // above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
