/*
 * Returns an alert item's ignition-type text for the filters that AlertDetailAdapter registers
 * through addFilters in its constructor.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import app.ui.BaseRecyclerAdapter;

public final class AlertDetailAdapter$IgnitionTypeExtractor implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem> {
    AlertDetailAdapter$IgnitionTypeExtractor() {
    }

    @Override
    public String extractText(AlertDetailItem item) {
        String ignition_type = item.getIgnition_type();
        return ignition_type;
    }
}
