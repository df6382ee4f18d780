/*
 * Binds views for a port allocation screen to an existing tree whose root is a LinearLayout. bind
 * checks four child ids in order (app bar, select-port image, RecyclerView, Toolbar) and throws a
 * NullPointerException naming the first one absent. The resulting holder exposes the image, list
 * and toolbar, plus container. container is the root itself, so container and getRoot return the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flyinggps.vts.R;

public final class PortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectPort;

  @NonNull
  public final RecyclerView rvPortAllocation;

  @NonNull
  public final Toolbar tbPortAllocation;

  @NonNull
  public final LinearLayout container;

  /**
   * Receives the app bar for the presence check but does not store it. container and rootView
   * arrive as the same object.
   */
  private PortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull ImageView imgSelectPort,
      @NonNull RecyclerView rvPortAllocation, @NonNull Toolbar tbPortAllocation,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgSelectPort = imgSelectPort;
    this.rvPortAllocation = rvPortAllocation;
    this.tbPortAllocation = tbPortAllocation;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method is offered, so the layout must already be inflated by the caller and its
   * root passed here.
   */
  @NonNull
  public static PortAllocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.img_select_port;
      ImageView imgSelectPort = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPort == null) {
        break missingId;
      }

      id = R.id.rv_port_allocation;
      RecyclerView rvPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPortAllocation == null) {
        break missingId;
      }

      id = R.id.tb_port_allocation;
      Toolbar tbPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tbPortAllocation == null) {
        break missingId;
      }

      // The root is obtained by cast because the child search does not match rootView's own id. A
      // root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      LinearLayout container = (LinearLayout) rootView;

      return new PortAllocationBinding((LinearLayout) rootView, appBarLayout3, imgSelectPort,
          rvPortAllocation, tbPortAllocation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
