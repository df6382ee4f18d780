package app.adapter;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import app.ui.BaseRecyclerAdapter;

public final class StoppageVehicleSelector implements BaseRecyclerAdapter.TextExtractor<StoppageSummaryItem> {

    StoppageVehicleSelector() {
    }

    @Override
    public String extractText(StoppageSummaryItem item) {
        ib.k_2.e(item, "item");
        return item.getVehicleNumber();
    }
}
