/*
 * Gives the base adapter's filter the vehicle info of a WorkHourSummaryItem as its text.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.WorkHourSummaryItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see BaseRecyclerAdapter.TextExtractor
 * Supplies the vehicle info of a work-hour summary item.
 */
public final class WorkHourSummaryTextProvider
implements BaseRecyclerAdapter.TextExtractor<WorkHourSummaryItem> {
    WorkHourSummaryTextProvider() {
    }

    @Override
    public String extractText(WorkHourSummaryItem workHourSummaryItem) {
        Intrinsics.checkNotNullParameter(workHourSummaryItem, "item");
        // The value is returned without the null check that GarviVoSummaryTextProvider applies to
        // its vehicle number.
        return workHourSummaryItem.getVehicleInfo();
    }
}
