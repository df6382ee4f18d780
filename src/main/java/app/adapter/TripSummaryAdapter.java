/*
 * Renders per-vehicle trip summary cards. The base adapter receives TripSummaryInflater to create
 * bindings and a TripSummaryTitleProvider that yields each item's vehicle number as its text.
 * findTextViews gives the base adapter the vehicle view. bindItem accepts a null item: plain
 * setters then receive null, and composed or String.valueOf texts contain the word "null".
 */
package app.adapter;

import android.widget.TextView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TripSummaryBinding2;

import com.taltator.flitrack.vts.models.TripSummaryItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TripSummaryAdapter extends BaseRecyclerAdapter<TripSummaryItem, TripSummaryBinding2> {

    public TripSummaryAdapter() {
        super(TripSummaryInflater.INSTANCE);
        // Registers the vehicle-number extractor with the base adapter's filters.
        addFilters(new TripSummaryTitleProvider());
    }

    @Override
    public ArrayList<TextView> findTextViews(TripSummaryBinding2 itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        TextView vehicle = itemView.vehicle;
        Intrinsics.checkNotNullExpressionValue(vehicle, "itemView.tvVehicle");
        // Only the vehicle view is returned, so a list of exactly one entry.
        return CollectionsKt.arrayListOf(vehicle);
    }

    @Override
    public void bindItem(TripSummaryBinding2 binding, TripSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.vehicle.setText(item == null ? null : item.getVehicleNo());
        // For a null item, StringBuilder appends "null", giving "null " followed by the trips
        // string.
        binding.tripCount.setText(new StringBuilder().append(item == null ? null : Integer.valueOf(item.getTotalTrips()))
                .append(' ').append(getContext().getString(R.string.trips)).toString());
        if (item != null) {
            String sepUnit = item.getSpedUnit();
            // The first part of the speed unit is looked up but not used.
            if (sepUnit != null && !StringsKt.split(sepUnit, new String[]{"/"}, false, 0).isEmpty()) {
                StringsKt.split(sepUnit, new String[]{"/"}, false, 0).get(0);
            }
        }
        binding.distanceValue.setText(item == null ? null : item.getDistance());
        binding.distanceUnit.setText(item == null ? null : item.getDistanceUnit());
        binding.runningValue.setText(item == null ? null : item.getRunningTime());
        binding.idleValue.setText(item == null ? null : item.getIdleTime());
        binding.stopValue.setText(item == null ? null : item.getStopTime());
        // Average and maximum are shown as an integer, a space and the speed unit.
        binding.avgValue.setText(new StringBuilder().append(item == null ? null : Integer.valueOf(item.getAvg())).append(' ')
                .append(item == null ? null : item.getSpedUnit()).toString());
        binding.maxValue.setText(new StringBuilder().append(item == null ? null : Integer.valueOf(item.getMax())).append(' ')
                .append(item == null ? null : item.getSpedUnit()).toString());
        // String.valueOf turns a null item into the text "null" here and on the next two lines.
        binding.alertValue.setText(String.valueOf(item == null ? null : Integer.valueOf(item.getAlerts())));
        binding.driver.setText(String.valueOf(item == null ? null : item.getDriverName()));
        binding.overSpeedValue.setText(String.valueOf(item == null ? null : Integer.valueOf(item.getOverSpeed())));
    }
}
