/*
 * Holds typed references to the views of the lay_data_point_marker layout. Either inflate overload
 * builds the view tree and hands its root to bind, which finds the single image view and wraps
 * both in an instance. Callers that already have an inflated root call bind directly, and getRoot
 * returns that same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DataPointMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dataPoint;

  private DataPointMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView dataPoint) {
    this.rootView = rootView;
    this.dataPoint = dataPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPointMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPointMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from that
    // parent. Attaching is done separately by addView, so a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.lay_data_point_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPointMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDataPoint;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if nothing matches.
      ImageView dataPoint = ViewBindings.findChildViewById(rootView, id);
      if (dataPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new DataPointMarkerBinding((FrameLayout) rootView, dataPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
