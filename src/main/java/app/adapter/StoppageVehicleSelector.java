/*
 * Supplies a stoppage item's vehicle number as the text for one of StoppageSummaryAdapter's
 * filters, returned without a null check.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StoppageVehicleSelector implements BaseRecyclerAdapter.TextExtractor<StoppageSummaryItem> {

    StoppageVehicleSelector() {
    }

    @Override
    public String extractText(StoppageSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
