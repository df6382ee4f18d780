/*
 * Supplies each alert item's connected-entity text to the base adapter; AlertDetailAdapter
 * registers it through addFilters alongside three sibling extractors.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import app.ui.BaseRecyclerAdapter;

public final class AlertDetailAdapter$ConnectedEntityExtractor implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem> {
    AlertDetailAdapter$ConnectedEntityExtractor() {
    }

    @Override
    public String extractText(AlertDetailItem item) {
        String connected_entity = item.getConnected_entity();
        return connected_entity;
    }
}
