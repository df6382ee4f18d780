package app.adapter;

import android.widget.TextView;

import app.ui.binding.StopReportBinding;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import java.util.ArrayList;

import app.ui.BaseRecyclerAdapter;

public final class StoppageSummaryAdapter extends BaseRecyclerAdapter<StoppageSummaryItem, StopReportBinding> {

    public StoppageSummaryAdapter() {
        super(StoppageSummaryBindingFactory.instance);
        addFilters(new StoppageVehicleSelector(), new StoppageCompanySelector());
    }

    @Override
    public ArrayList<TextView> findTextViews(StopReportBinding itemView) {
        ib.k_2.e(itemView, "itemView");
        TextView[] views = new TextView[2];
        TextView vehicle = itemView.tvVehicle;
        ib.k_2.d(vehicle, "itemView.tvVehicle");
        views[0] = vehicle;
        TextView companyView = itemView.tvCompany;
        ib.k_2.d(companyView, "itemView.tvCompany");
        views[1] = companyView;
        return xa.j_2.c(views);
    }

    @Override
    public void bindItem(StopReportBinding binding, StoppageSummaryItem item, int position) {
        ib.k_2.e(binding, "binding");
        ib.k_2.e(item, "item");
        binding.tvCompany.setText(item.getCompany());
        binding.tvVehicle.setText(item.getVehicleNumber());
        binding.distanceValue.setText(item.getRunningDistance());
        binding.runningValue.setText(item.getRunningTime());
        binding.idleValue.setText(item.getIdleTime());
        binding.stopValue.setText(item.getStopTime());
        binding.avgValue.setText(item.getAvgSpeed());
        binding.maxValue.setText(item.getMaxSpeed());
        binding.totalStop.setText(item.getTotalStop());
    }
}
