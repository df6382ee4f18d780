/*
 * Shows estimated fuel detail rows. For each item it writes the date, start and end time, start
 * and end location, working duration, distance and fuel consumption into a FuelDetailBinding row,
 * which FuelDetailBindingFactory inflates.
 */
package app.adapter;

import app.ui.binding.FuelDetailBinding;

import com.taltator.flitrack.vts.models.EstimatedFuelDetailModel;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FuelDetailAdapter extends BaseRecyclerAdapter<EstimatedFuelDetailModel, FuelDetailBinding> {

    public FuelDetailAdapter() {
        super(FuelDetailBindingFactory.instance);
    }

    @Override
    public void bindItem(FuelDetailBinding binding, EstimatedFuelDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.date.setText(item.getDate());
        binding.startTime.setText(item.getStartTime());
        binding.endTime.setText(item.getEndTime());
        binding.startLocation.setText(item.getStartLocation());
        binding.endLocation.setText(item.getEndLocation());
        binding.workingDuration.setText(item.getWorkingDuration());
        // Distance and consumption go through String.valueOf before display, while the other
        // fields are set as given.
        binding.distance.setText(String.valueOf(item.getDistance()));
        binding.fuelConsumption.setText(String.valueOf(item.getFuelConsumption()));
    }
}
