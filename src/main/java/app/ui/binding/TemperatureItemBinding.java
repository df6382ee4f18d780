/*
 * Binds the temperature_item layout: three LinearLayout groups, batteryLayout, bleLayout and
 * temperatureLayout, and six TextViews, all under a LinearLayout root. inflate builds the layout
 * and passes its root to bind, which looks up the nine children in declared order and builds the
 * instance only if every lookup succeeds. The first absent child stops the search and is named in
 * a NullPointerException.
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

public final class TemperatureItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout groups are exposed next to the TextViews, so a caller can act on a
   * whole group at once, for instance by changing its visibility.
   */
  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final TextView batteryPortText;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView bleLabel;

  @NonNull
  public final LinearLayout bleLayout;

  @NonNull
  public final TextView bleVoltageText;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperaturePort;

  @NonNull
  public final TextView temperatureText;

  /**
   * Private; bind is the only caller, and it passes the nine found views in the same order they
   * were looked up.
   */
  private TemperatureItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batteryLayout, @NonNull TextView batteryPortText,
      @NonNull TextView batteryText, @NonNull TextView bleLabel, @NonNull LinearLayout bleLayout,
      @NonNull TextView bleVoltageText, @NonNull LinearLayout temperatureLayout,
      @NonNull TextView temperaturePort, @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.batteryPortText = batteryPortText;
    this.batteryText = batteryText;
    this.bleLabel = bleLabel;
    this.bleLayout = bleLayout;
    this.bleVoltageText = bleVoltageText;
    this.temperatureLayout = temperatureLayout;
    this.temperaturePort = temperaturePort;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens in the next step,
    // so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.temperature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    // All nine lookups are required, and no branch tolerates a null, so a layout lacking, say,
    // bleVoltageText cannot be bound and ends in the exception below with that id.
    missingId: {
      id = R.id.batteryLayout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.batteryPortText;
      TextView batteryPortText = ViewBindings.findChildViewById(rootView, id);
      if (batteryPortText == null) {
        break missingId;
      }

      id = R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.bleLabel;
      TextView bleLabel = ViewBindings.findChildViewById(rootView, id);
      if (bleLabel == null) {
        break missingId;
      }

      id = R.id.bleLayout;
      LinearLayout bleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bleLayout == null) {
        break missingId;
      }

      id = R.id.bleVoltageText;
      TextView bleVoltageText = ViewBindings.findChildViewById(rootView, id);
      if (bleVoltageText == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperaturePort;
      TextView temperaturePort = ViewBindings.findChildViewById(rootView, id);
      if (temperaturePort == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all nine children were found.
      return new TemperatureItemBinding((LinearLayout) rootView, batteryLayout, batteryPortText,
          batteryText, bleLabel, bleLayout, bleVoltageText, temperatureLayout, temperaturePort,
          temperatureText);
    }
    // getResourceName gives the id's full name, such as package:id/temperatureText, so the message
    // names the id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
