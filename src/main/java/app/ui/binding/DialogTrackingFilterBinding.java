/*
 * Binds the tracking filter dialog, a LinearLayout holding two sub-layouts that are exposed as
 * nested ErrorLayoutBinding and FiltersLayoutBinding objects. inflate creates the layout and
 * passes it to bind. bind finds each sub-layout root by id, wraps it with that class's bind, and
 * throws with the id's resource name if either root is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DialogTrackingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding: the error sub-layout's children are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final FiltersLayoutBinding filtersLayout;

  private DialogTrackingFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull FiltersLayoutBinding filtersLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.filtersLayout = filtersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked, so bind always gets the root; parent must
    // be non-null for a true flag.
    View root = inflater.inflate(R.layout.dialog_tracking_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackingFilterBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapped before the filters lookup, so the error part's own bind runs first.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.filtersLayout;
      View filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }
      FiltersLayoutBinding binding_filtersLayout = FiltersLayoutBinding.bind(filtersLayout);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTrackingFilterBinding((LinearLayout) rootView, binding_errorLayout,
          binding_filtersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
