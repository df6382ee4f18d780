/*
 * Gives the base adapter's filter the vehicle number of a GarviVoSummaryItem as its text.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(garviVoSummaryItem, "item");
        String vehicleNo = garviVoSummaryItem.getVehicleNo();
        // A null vehicle number throws here instead of being returned to the filter.
        Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
