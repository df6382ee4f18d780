package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;

/**
 * @see BaseRecyclerAdapter.TextExtractor
 * Supplies the vehicle number of a digital port summary item.
 */
public final class GarviVoSummaryTextProvider
implements BaseRecyclerAdapter.TextExtractor<GarviVoSummaryItem> {
    GarviVoSummaryTextProvider() {
    }

    @Override
    public String extractText(GarviVoSummaryItem garviVoSummaryItem) {
        ib.k_2.e(garviVoSummaryItem, "item");
        String vehicleNo = garviVoSummaryItem.getVehicleNo();
        ib.k_2.d(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
