package app.adapter;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.WorkHourDetailBinding;

import com.taltator.flitrack.vts.models.WorkHourDetailItem;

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
        ib.k_2.e(workHourDetailBinding, "binding");
        ib.k_2.e(workHourDetailItem, "item");
        workHourDetailBinding.distanceUnit.setText(workHourDetailItem.getTotalRunningKm());
        workHourDetailBinding.alertTitle.setText(this.getContext().getString(com.taltator.flyinggps.vts.R.string.km));
        workHourDetailBinding.inactiveTitle.setText(workHourDetailItem.getStartLocation());
        workHourDetailBinding.distanceValue.setText(workHourDetailItem.getEndLocation());
        workHourDetailBinding.alertText.setText(String.valueOf(workHourDetailItem.getAlert()));
        workHourDetailBinding.inactiveText.setText(workHourDetailItem.getTotalRunningDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workHourDetailBinding.endTime.setText(workHourDetailItem.getInactiveDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workHourDetailBinding.runningTitle.setText(workHourDetailItem.getStopDuration() + " " + this.getContext().getString(com.taltator.flyinggps.vts.R.string.hrs));
        workHourDetailBinding.runningText.setText(workHourDetailItem.getStartTime());
        workHourDetailBinding.endLocation.setText(workHourDetailItem.getEndTime());
    }
}
