/*
 * Returns a fuel event's date-time text; FuelEventAdapter registers it through addFilters as its
 * only extractor.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.FuelEventDetailItem;

import app.ui.BaseRecyclerAdapter;

public final class FuelEventAdapter$DateExtractor implements BaseRecyclerAdapter.TextExtractor<FuelEventDetailItem> {
    FuelEventAdapter$DateExtractor() {
    }

    @Override
    public String extractText(FuelEventDetailItem item) {
        return item.getDateTime();
    }
}
