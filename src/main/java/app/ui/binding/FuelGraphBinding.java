/*
 * Binds the fuel_graph layout: a LineChart from the MPAndroidChart library, four TextViews
 * including a no-data text, and four included tooltip layouts, each wrapped in its own
 * FuelTooltipBinding. bind walks the ids in alphabetical field order and wraps each tooltip right
 * after finding it, so a tooltip missing its value text fails inside FuelTooltipBinding.bind
 * before later ids are checked. inflate builds the tree and delegates to bind; the root must be a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.taltator.flyinggps.vts.R;

public final class FuelGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four tooltip fields share the FuelTooltipBinding type, but each wraps a separate included
   * view, so each has its own tvFuelTooltipValue.
   */
  @NonNull
  public final FuelTooltipBinding distanceTooltip;

  @NonNull
  public final LineChart fuelChart;

  @NonNull
  public final FuelTooltipBinding ignitionTooltip;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final FuelTooltipBinding speedTooltip;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelPercentage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FuelTooltipBinding voltageTooltip;

  private FuelGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull FuelTooltipBinding distanceTooltip, @NonNull LineChart fuelChart,
      @NonNull FuelTooltipBinding ignitionTooltip, @NonNull TextView noDataView,
      @NonNull FuelTooltipBinding speedTooltip, @NonNull TextView tvFuel,
      @NonNull TextView tvFuelPercentage, @NonNull TextView tvTime,
      @NonNull FuelTooltipBinding voltageTooltip) {
    this.rootView = rootView;
    this.distanceTooltip = distanceTooltip;
    this.fuelChart = fuelChart;
    this.ignitionTooltip = ignitionTooltip;
    this.noDataView = noDataView;
    this.speedTooltip = speedTooltip;
    this.tvFuel = tvFuel;
    this.tvFuelPercentage = tvFuelPercentage;
    this.tvTime = tvTime;
    this.voltageTooltip = voltageTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelGraphBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.distanceTooltip;
      View distanceTooltip = ViewBindings.findChildViewById(rootView, id);
      if (distanceTooltip == null) {
        break missingId;
      }
      // FuelTooltipBinding.bind casts the included view to LinearLayout and requires
      // tvFuelTooltipValue inside it; either failing aborts this bind.
      FuelTooltipBinding binding_distanceTooltip = FuelTooltipBinding.bind(distanceTooltip);

      id = R.id.fuelChart;
      // The result is cast to LineChart at this assignment, so the view under this id must be a
      // LineChart or a subclass or a ClassCastException is thrown here.
      LineChart fuelChart = ViewBindings.findChildViewById(rootView, id);
      if (fuelChart == null) {
        break missingId;
      }

      id = R.id.ignitionTooltip;
      View ignitionTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ignitionTooltip == null) {
        break missingId;
      }
      FuelTooltipBinding binding_ignitionTooltip = FuelTooltipBinding.bind(ignitionTooltip);

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.speedTooltip;
      View speedTooltip = ViewBindings.findChildViewById(rootView, id);
      if (speedTooltip == null) {
        break missingId;
      }
      FuelTooltipBinding binding_speedTooltip = FuelTooltipBinding.bind(speedTooltip);

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelPercentage;
      TextView tvFuelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelPercentage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.voltageTooltip;
      View voltageTooltip = ViewBindings.findChildViewById(rootView, id);
      if (voltageTooltip == null) {
        break missingId;
      }
      FuelTooltipBinding binding_voltageTooltip = FuelTooltipBinding.bind(voltageTooltip);

      // Ten constructor arguments, several sharing a type: keep the order aligned with the
      // constructor, since swapped tooltips or TextViews compile without error.
      return new FuelGraphBinding((ConstraintLayout) rootView, binding_distanceTooltip, fuelChart,
          binding_ignitionTooltip, noDataView, binding_speedTooltip, tvFuel, tvFuelPercentage,
          tvTime, binding_voltageTooltip);
    }
    // Example: if the layout has no speedTooltip, then distanceTooltip, fuelChart, ignitionTooltip
    // and noDataView pass, id is R.id.speedTooltip when the block is left, and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
