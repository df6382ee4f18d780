/*
 * Binds the fuel_tooltip layout, a LinearLayout root holding one TextView for the tooltip value.
 * It is used both on its own through inflate and through bind as the wrapper that FuelGraphBinding
 * applies to each of its four included tooltip views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class FuelTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFuelTooltipValue;

  /**
   * Called only from bind, after the value text was found.
   */
  private FuelTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFuelTooltipValue) {
    this.rootView = rootView;
    this.tvFuelTooltipValue = tvFuelTooltipValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTooltipBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.tvFuelTooltipValue;
      // With one required view, the only id that can reach the error path is
      // R.id.tvFuelTooltipValue.
      TextView tvFuelTooltipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTooltipValue == null) {
        break missingId;
      }

      // When bound through an include, the included root must itself be a LinearLayout or this
      // cast throws.
      return new FuelTooltipBinding((LinearLayout) rootView, tvFuelTooltipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
