package app.adapter;

import android.widget.TextView;

import com.taltator.flitrack.vts.models.TalveBexItem;

import databinding.LayFuelSummaryBinding;
import lists.CollectionUtils;
import app.ui.BaseRecyclerAdapter;

import java.util.ArrayList;

public final class TalveBexAdapter extends BaseRecyclerAdapter<TalveBexItem, LayFuelSummaryBinding> {

    public TalveBexAdapter() {
        super(TalveBexAdapter$Inflater.INSTANCE);
        addFilters(new TalveBexAdapter$VehicleNoExtractor());
    }

    @Override
    public ArrayList<TextView> collectTextViews(LayFuelSummaryBinding itemView) {
        TextView textView = itemView.tvVehicle;
        return CollectionUtils.arrayListOf(new TextView[]{textView});
    }

    @Override
    public void bindItem(LayFuelSummaryBinding binding, TalveBexItem item, int position) {
        binding.tvVehicle.setText(item.getVehicleNo());
        binding.fuelConsumptionValue.setText(String.valueOf(item.getFuelConsumption()));
        binding.fuelUnit.setText(item.getFuelUnit());
        binding.startFuelValue.setText(String.valueOf(item.getStartingFuel()));
        binding.endFuelValue.setText(String.valueOf(item.getEndingFuel()));
        binding.refillValue.setText(item.getRefill() + " " + item.getFuelUnit());
        binding.pilferageValue.setText(item.getPilfrage() + " " + item.getFuelUnit());
        binding.tankNoValue.setText(String.valueOf(item.getTankNo()));
        binding.capacityValue.setText(item.getTankCapacity() + " " + item.getFuelUnit());
        binding.distanceValue.setText(String.valueOf(item.getDistance()));
        binding.distanceValue.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.runningValue.setText(item.getRunning() + " " + item.getDurationUnit());
        binding.idleValue.setText(item.getIdle() + " " + item.getDurationUnit());
        binding.mileageValue.setText(item.getFuelMileage() + " " + item.getFuelUnit());
        binding.startFuelUnit.setText(item.getFuelUnit());
        binding.endFuelUnit.setText(item.getFuelUnit());
    }
}
