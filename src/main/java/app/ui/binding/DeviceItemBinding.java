/*
 * Binds a device list row rooted at a LinearLayout and exposes its deviceModel and vehicleNo text
 * views. inflate builds the row and hands it to bind. Before returning, bind also requires two
 * image views, ivArrow and ivVehicle. The first of the four children it cannot find stops binding
 * with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.lay_gps_device_item.
 */
public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from id tvDeviceModel; the field name drops the tv prefix, as vehicleNo does for
   * tvVehicleNo.
   */
  @NonNull
  public final AppCompatTextView deviceModel;

  @NonNull
  public final AppCompatTextView vehicleNo;

  /**
   * Both image views are passed in but not kept, so code that needs them must find them from
   * getRoot().
   */
  private DeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivVehicle,
      @NonNull AppCompatTextView deviceModel, @NonNull AppCompatTextView vehicleNo) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row takes the parent's LayoutParams without being added yet;
    // if attachToParent is true and parent is null, the addView below throws.
    View root = inflater.inflate(R.layout.lay_gps_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      AppCompatTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeviceItemBinding((LinearLayout) rootView, ivArrow, ivVehicle, deviceModel,
          vehicleNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
