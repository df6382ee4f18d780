/*
 * Shows per-vehicle stoppage summary rows: company, vehicle number, running distance and time,
 * idle and stop time, average and maximum speed, and total stops. The constructor registers
 * vehicle-number and company extractors through the base adapter's addFilters. findTextViews
 * returns the vehicle and company views in that same order.
 */
package app.adapter;

import android.widget.TextView;

import app.ui.binding.StopReportBinding;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import java.util.ArrayList;

import app.ui.BaseRecyclerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoppageSummaryAdapter extends BaseRecyclerAdapter<StoppageSummaryItem, StopReportBinding> {

    public StoppageSummaryAdapter() {
        super(StoppageSummaryBindingFactory.instance);
        // Registered as vehicle first, then company, the order findTextViews follows.
        addFilters(new StoppageVehicleSelector(), new StoppageCompanySelector());
    }

    @Override
    public ArrayList<TextView> findTextViews(StopReportBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        TextView[] views = new TextView[2];
        TextView vehicle = itemView.vehicle;
        Intrinsics.checkNotNullExpressionValue(vehicle, "itemView.vehicle");
        views[0] = vehicle;
        TextView companyView = itemView.company;
        Intrinsics.checkNotNullExpressionValue(companyView, "itemView.company");
        views[1] = companyView;
        return CollectionsKt.arrayListOf(views);
    }

    @Override
    public void bindItem(StopReportBinding binding, StoppageSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.company.setText(item.getCompany());
        binding.vehicle.setText(item.getVehicleNumber());
        // Values are shown as the item gives them; this adapter adds no units or formatting.
        binding.distanceValue.setText(item.getRunningDistance());
        binding.runningValue.setText(item.getRunningTime());
        binding.idleValue.setText(item.getIdleTime());
        binding.stopValue.setText(item.getStopTime());
        binding.avgValue.setText(item.getAvgSpeed());
        binding.maxValue.setText(item.getMaxSpeed());
        binding.totalStop.setText(item.getTotalStop());
    }
}
