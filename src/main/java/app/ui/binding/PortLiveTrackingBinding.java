/*
 * Holds the port image and name views of the live-tracking port layout, whose root must be a
 * ConstraintLayout. inflate creates the tree, optionally attaches it to a parent, then calls bind.
 * bind looks up img_port and tv_port_name and throws a NullPointerException naming whichever is
 * missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class PortLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPort;

  @NonNull
  public final TextView tvPortName;

  private PortLiveTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPort,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvPortName) {
    this.rootView = rootView;
    this.imgPort = imgPort;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root parent-specific layout params without
    // attaching it; the attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_port_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortLiveTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_port;
      ImageView imgPort = ViewBindings.findChildViewById(rootView, id);
      if (imgPort == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a child, so it needs no lookup; a root of
      // another type throws ClassCastException here, after img_port was found but before
      // tv_port_name is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      return new PortLiveTrackingBinding((ConstraintLayout) rootView, imgPort, rootLayout,
          tvPortName);
    }
    // Reached only by a break, so id is img_port or tv_port_name, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
