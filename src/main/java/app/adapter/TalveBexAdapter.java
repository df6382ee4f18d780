/*
 * Shows per-vehicle fuel summary rows: consumption, start and end fuel, refill, pilferage, tank
 * number and capacity, distance, running and idle time, and mileage. The constructor registers a
 * vehicle-number extractor, and findTextViews returns only the vehicle view. bindItem fills every
 * field and attaches the item's fuel, distance or duration unit where one is shown.
 */
package app.adapter;

import android.widget.TextView;

import com.taltator.flitrack.vts.models.TalveBexItem;

import app.ui.binding.TalveBexBinding;
import kotlin.collections.CollectionsKt;
import app.ui.BaseRecyclerAdapter;

import java.util.ArrayList;

public final class TalveBexAdapter extends BaseRecyclerAdapter<TalveBexItem, TalveBexBinding> {

    public TalveBexAdapter() {
        super(TalveBexAdapter$Inflater.INSTANCE);
        addFilters(new TalveBexAdapter$VehicleNoExtractor());
    }

    @Override
    public ArrayList<TextView> findTextViews(TalveBexBinding itemView) {
        TextView textView = itemView.tvVehicle;
        return CollectionsKt.arrayListOf(new TextView[]{textView});
    }

    @Override
    public void bindItem(TalveBexBinding binding, TalveBexItem item, int position) {
        binding.tvVehicle.setText(item.getVehicleNo());
        binding.tvFuelConsumption.setText(String.valueOf(item.getFuelConsumption()));
        binding.tvFuelUnit.setText(item.getFuelUnit());
        binding.tvStartFuel.setText(String.valueOf(item.getStartingFuel()));
        binding.tvEndFuel.setText(String.valueOf(item.getEndingFuel()));
        // Units are joined with a single space, so a refill of 20 with unit "L" shows as "20 L".
        binding.tvRefill.setText(item.getRefill() + " " + item.getFuelUnit());
        binding.tvPilferage.setText(item.getPilfrage() + " " + item.getFuelUnit());
        binding.tvTankNo.setText(String.valueOf(item.getTankNo()));
        binding.tvCapacity.setText(item.getTankCapacity() + " " + item.getFuelUnit());
        binding.tvDistance.setText(String.valueOf(item.getDistance()));
        binding.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        // Running and idle time share the duration unit, so 3 with unit "h" gives "3 h".
        binding.tvRunning.setText(item.getRunning() + " " + item.getDurationUnit());
        binding.tvIdle.setText(item.getIdle() + " " + item.getDurationUnit());
        binding.tvMileage.setText(item.getFuelMileage() + " " + item.getFuelUnit());
        // The start and end fuel unit views show the bare unit next to the unitless numbers set
        // above.
        binding.tvStartFuelUnit.setText(item.getFuelUnit());
        binding.tvEndFuelUnit.setText(item.getFuelUnit());
    }
}
