/*
 * Fills one row per work-hour interval: running distance with a km label, start and end locations,
 * alert count, running, inactive and stop durations each followed by an hours label, and start and
 * end times. Rows are inflated through WorkHourDetailInflater.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.WorkHourDetailBinding;

import com.taltator.flitrack.vts.models.WorkHourDetailItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see BaseRecyclerAdapter
 * Shows work-hour intervals with distance, alert count, durations, locations and times.
 */
public final class WorkHourDetailAdapter
extends BaseRecyclerAdapter<WorkHourDetailItem, WorkHourDetailBinding> {
    public WorkHourDetailAdapter() {
        super(WorkHourDetailInflater.INSTANCE);
    }

    @Override
    public void bindItem(WorkHourDetailBinding workHourDetailBinding, WorkHourDetailItem workHourDetailItem, int position) {
        Intrinsics.checkNotNullParameter(workHourDetailBinding, "binding");
        Intrinsics.checkNotNullParameter(workHourDetailItem, "item");
        workHourDetailBinding.distanceValue.setText(workHourDetailItem.getTotalRunningKm());
        // The distance value is shown raw from the item, while its unit comes from a string
        // resource through the base adapter's context.
        workHourDetailBinding.distanceUnit.setText(this.getContext().getString(com.taltator.flyinggps.vts.R.string.km));
        workHourDetailBinding.startLocation.setText(workHourDetailItem.getStartLocation());
        workHourDetailBinding.endLocation.setText(workHourDetailItem.getEndLocation());
        // The alert count is converted with String.valueOf, so it is shown as text rather than
        // passed to setText's integer overload.
        workHourDetailBinding.alertText.setText(String.valueOf(workHourDetailItem.getAlert()));
        // Each duration is the raw value, a space and the hours resource string. Example: "02:30"
        // becomes "02:30" followed by a space and that label.
        workHourDetailBinding.runningText.setText(workHourDetailItem.getTotalRunningDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workHourDetailBinding.inactiveText.setText(workHourDetailItem.getInactiveDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workHourDetailBinding.stopText.setText(workHourDetailItem.getStopDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        // The times are shown as the item formats them.
        workHourDetailBinding.startTime.setText(workHourDetailItem.getStartTime());
        workHourDetailBinding.endTime.setText(workHourDetailItem.getEndTime());
    }
}
