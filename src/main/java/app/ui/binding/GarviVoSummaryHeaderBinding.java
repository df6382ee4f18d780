/*
 * Binds the lay_digital_port_summary_item_header layout and keeps its LinearLayout root, the trip
 * panel and the vehicle number text. inflate creates the view detached and attaches it on request.
 * bind resolves both children by id and throws NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class GarviVoSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelTripView;

  @NonNull
  public final AppCompatTextView vehicleNoText;

  private GarviVoSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelTripView, @NonNull AppCompatTextView vehicleNoText) {
    this.rootView = rootView;
    this.panelTripView = panelTripView;
    this.vehicleNoText = vehicleNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarviVoSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the header's own view. A non-null parent still supplies
    // its layout params. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lay_digital_port_summary_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarviVoSummaryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // panel_trip_view is checked before tv_vehicle_no, so panel_trip_view is the id named when
    // both are absent.
    missingId: {
      id = R.id.panel_trip_view;
      LinearLayout panelTripView = ViewBindings.findChildViewById(rootView, id);
      if (panelTripView == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      AppCompatTextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens last. A root of a different type throws
      // ClassCastException.
      return new GarviVoSummaryHeaderBinding((LinearLayout) rootView, panelTripView,
          vehicleNoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
