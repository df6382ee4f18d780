/*
 * Binds fuel report items to a detail row that shows fuel, tank, distance, duration and mileage
 * values, each joined with its unit. The constructor registers TalveBexKeySelector, so the base
 * adapter's filters read each item's vehicle number. findTextViews hands the base adapter the date
 * view of each binding.
 */
package app.adapter;

import android.widget.TextView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TalveBexDetailBinding2;

import com.taltator.flitrack.vts.models.TalveBexItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TalveBexAdapter2 extends BaseRecyclerAdapter<TalveBexItem, TalveBexDetailBinding2> {
    public TalveBexAdapter2() {
        super(TalveBexInflater.INSTANCE);
        addFilters(new TalveBexKeySelector());
    }

    @Override
    public ArrayList<TextView> findTextViews(TalveBexDetailBinding2 itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Only the date view is returned, so it is the one view the base adapter receives per row.
        return CollectionsKt.arrayListOf(itemView.date);
    }

    @Override
    public void bindItem(TalveBexDetailBinding2 binding, TalveBexItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.date.setText(item.getDate());
        binding.fuelConsumption.setText(String.valueOf(item.getFuelConsumption()));
        binding.fuelUnit.setText(item.getFuelUnit());
        binding.startFuel.setText(String.valueOf(item.getStartingFuel()));
        binding.endFuel.setText(String.valueOf(item.getEndingFuel()));
        // Values are joined with their unit by one space; a refill of 20 with unit "L" shows "20
        // L". Start and end fuel instead get their unit in separate views further down.
        binding.refill.setText(item.getRefill() + " " + item.getFuelUnit());
        binding.pilferage.setText(item.getPilfrage() + " " + item.getFuelUnit());
        binding.tankNo.setText(String.valueOf(item.getTankNo()));
        binding.capacity.setText(item.getTankCapacity() + " " + item.getFuelUnit());
        binding.distance.setText(String.valueOf(item.getDistance()));
        binding.distance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.running.setText(item.getRunning() + " " + item.getDurationUnit());
        binding.idle.setText(item.getIdle() + " " + item.getDurationUnit());
        binding.mileage.setText(item.getFuelMileage() + " " + item.getFuelUnit());
        binding.startFuelUnit.setText(item.getFuelUnit());
        binding.endFuelUnit.setText(item.getFuelUnit());
    }
}
