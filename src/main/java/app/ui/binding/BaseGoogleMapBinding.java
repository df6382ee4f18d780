/*
 * Binds a map layout rooted at a ConstraintLayout and exposes its scale view. inflate creates the
 * layout, optionally attaches it, and passes it to bind. bind requires both a map container and
 * the scale view, and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.lay_base_google_map.
 */
public final class BaseGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id baseMapScaleView; it is the only child kept in a field.
   */
  @NonNull
  public final MapScaleView mapScaleView;

  /**
   * baseMapContainer is required by bind but not stored, so code that needs it must look it up
   * from getRoot().
   */
  private BaseGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseMapContainer, @NonNull MapScaleView baseMapScaleView) {
    this.rootView = rootView;
    this.mapScaleView = baseMapScaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies LayoutParams; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.lay_base_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseGoogleMapBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.baseMapContainer;
      FrameLayout baseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMapContainer == null) {
        break missingId;
      }

      id = R.id.baseMapScaleView;
      MapScaleView baseMapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (baseMapScaleView == null) {
        break missingId;
      }

      return new BaseGoogleMapBinding((ConstraintLayout) rootView, baseMapContainer, baseMapScaleView);
    }
    // Reached only through a break, with id holding the last lookup tried, so a missing scale view
    // is reported by its own name even though the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
