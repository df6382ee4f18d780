/*
 * Shows one work-hour summary card per vehicle, with vehicle info, driver name, distance with the
 * item's own unit, alert count, and running and stop durations followed by an hours label. Rows
 * are inflated through WorkHourSummaryInflater. The vehicle info is exposed to the base class in
 * two ways: WorkHourSummaryTextProvider supplies it from the item, and findTextViews supplies the
 * view that shows it.
 */
package app.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.WorkhourSummaryBinding;

import com.taltator.flitrack.vts.models.WorkHourSummaryItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * @see BaseRecyclerAdapter
 * Displays summary cards: vehicle, driver, distance, alerts, running/stop durations.
 * Item text is supplied to the base adapter by {@link WorkHourSummaryTextProvider}.
 */
public final class WorkHourSummaryAdapter
extends BaseRecyclerAdapter<WorkHourSummaryItem, WorkhourSummaryBinding> {
    public WorkHourSummaryAdapter() {
        super(WorkHourSummaryInflater.INSTANCE);
        // Registers the provider with the base class's filters, so the base class can read each
        // item's vehicle info as text.
        this.addFilters(new WorkHourSummaryTextProvider());
    }

    /**
     * Returns a one-element list holding only the vehicle view.
     */
    @Override
    public ArrayList<TextView> findTextViews(WorkhourSummaryBinding workhourSummaryBinding) {
        Intrinsics.checkNotNullParameter(workhourSummaryBinding, "itemView");
        TextView[] textViews = new TextView[1];
        AppCompatTextView appCompatTextView = workhourSummaryBinding.tvVehicle;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemView.tvVehicle");
        textViews[0] = appCompatTextView;
        return CollectionsKt.arrayListOf(textViews);
    }

    @Override
    public void bindItem(WorkhourSummaryBinding workhourSummaryBinding, WorkHourSummaryItem workHourSummaryItem, int position) {
        Intrinsics.checkNotNullParameter(workhourSummaryBinding, "binding");
        Intrinsics.checkNotNullParameter(workHourSummaryItem, "item");
        workhourSummaryBinding.tvVehicle.setText(workHourSummaryItem.getVehicleInfo());
        workhourSummaryBinding.tvDriverName.setText(workHourSummaryItem.getDriverName());
        // Unlike the detail rows, the unit here comes from the item itself. Example: "120" and
        // "km" give "120 km".
        workhourSummaryBinding.tvDistanceValue.setText(workHourSummaryItem.getTotalRunningKm() + " " + workHourSummaryItem.getDistanceUnit());
        // The alert count is converted with String.valueOf, so it is shown as text and not treated
        // as an integer argument.
        workhourSummaryBinding.tvAlert.setText(String.valueOf(workHourSummaryItem.getAlert()));
        // Each duration is followed by a space and the hours resource string, read from the base
        // adapter's context.
        workhourSummaryBinding.tvRunning.setText(workHourSummaryItem.getTotalRunningDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workhourSummaryBinding.tvStop.setText(workHourSummaryItem.getTotalStopDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
    }
}
