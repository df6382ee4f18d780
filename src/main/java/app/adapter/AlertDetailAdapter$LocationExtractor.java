/*
 * Gives the base adapter each alert item's location text; AlertDetailAdapter registers it in its
 * constructor through addFilters.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import app.ui.BaseRecyclerAdapter;

public final class AlertDetailAdapter$LocationExtractor implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem> {
    AlertDetailAdapter$LocationExtractor() {
    }

    @Override
    public String extractText(AlertDetailItem item) {
        String location = item.getLocation();
        return location;
    }
}
