/*
 * Binds a root LinearLayout that must contain an edSearch view, and exposes that view as
 * searchInput.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline without a labeled block, and the
    // thrown message names edSearch through getResourceName.
    AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, R.id.edSearch);
    if (searchInput == null) {
      String missingId = rootView.getResources().getResourceName(R.id.edSearch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new SearchBarBinding((LinearLayout) rootView, searchInput);
  }
}
