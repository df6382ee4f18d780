/*
 * Supplies a trip summary's vehicle number as its text for TripSummaryAdapter's filters.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.TripSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class TripSummaryTitleProvider implements BaseRecyclerAdapter.TextExtractor<TripSummaryItem> {

    TripSummaryTitleProvider() {
    }

    @Override
    public String extractText(TripSummaryItem tripSummary) {
        String vehicleNo = null;
        if (tripSummary != null) {
            vehicleNo = tripSummary.getVehicleNo();
        }
        Intrinsics.checkNotNull(vehicleNo);
        return vehicleNo;
    }
}
