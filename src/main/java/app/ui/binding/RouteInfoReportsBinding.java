/*
 * Binds the route info reports layout, a LinearLayout root holding one required FrameLayout,
 * frame_rout_info. The one-argument inflate delegates with no parent and no attachment. The
 * three-argument form inflates, optionally attaches, and calls bind, which throws a
 * NullPointerException naming the id when the frame is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class RouteInfoReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameRoutInfo;

  private RouteInfoReportsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameRoutInfo) {
    this.rootView = rootView;
    this.frameRoutInfo = frameRoutInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and attaching is skipped, so the
    // null never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInfoReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_route_info_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoReportsBinding bind(@NonNull View rootView) {
    // Only one child is required, so a failure here always names frame_rout_info.
    int id = R.id.frame_rout_info;
    FrameLayout frameRoutInfo = ViewBindings.findChildViewById(rootView, id);
    if (frameRoutInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new RouteInfoReportsBinding((LinearLayout) rootView, frameRoutInfo);
  }
}
