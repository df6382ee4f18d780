/*
 * Binds a port allocation row rooted at a LinearLayout and exposes a checkbox, a port spinner and
 * the layout around the spinner. inflate creates the row and passes it to bind. bind checks four
 * children in order, including a drop-down image it does not keep. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * A view binding for layout file R.layout.lay_port_allocation.
 */
public final class PortAllocationBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ch_property_name.
   */
  @NonNull
  public final CheckBox propertyCheckBox;

  @NonNull
  public final Spinner portSpinner;

  /**
   * Found under id spinnner_layout, so the layout must keep that exact id or bind fails at this
   * lookup.
   */
  @NonNull
  public final RelativeLayout spinnerLayout;

  /**
   * imgDropDown is received but not stored; it must still exist in the layout for bind to succeed.
   */
  private PortAllocationBinding2(@NonNull LinearLayout rootView,
      @NonNull CheckBox propertyCheckBox, @NonNull ImageView imgDropDown,
      @NonNull Spinner portSpinner, @NonNull RelativeLayout spinnerLayout) {
    this.rootView = rootView;
    this.propertyCheckBox = propertyCheckBox;
    this.portSpinner = portSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortAllocationBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies LayoutParams here; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_port_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortAllocationBinding2 bind(@NonNull View rootView) {
    // Every child below is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ch_property_name;
      CheckBox propertyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (propertyCheckBox == null) {
        break missingId;
      }

      id = R.id.img_drop_down;
      ImageView imgDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDropDown == null) {
        break missingId;
      }

      id = R.id.sp_port;
      Spinner portSpinner = ViewBindings.findChildViewById(rootView, id);
      if (portSpinner == null) {
        break missingId;
      }

      id = R.id.spinnner_layout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      return new PortAllocationBinding2((LinearLayout) rootView, propertyCheckBox, imgDropDown,
          portSpinner, spinnerLayout);
    }
    // id still holds the lookup that failed; for example, a missing spinner gives a message ending
    // in the sp_port resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
