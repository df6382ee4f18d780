/*
 * Extracts an alert item's vehicle number as text; it is one of four extractors AlertDetailAdapter
 * passes to addFilters when constructed.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.AlertDetailItem;

import app.ui.BaseRecyclerAdapter;

public final class AlertDetailAdapter$VehicleNumberExtractor implements BaseRecyclerAdapter.TextExtractor<AlertDetailItem> {
    AlertDetailAdapter$VehicleNumberExtractor() {
    }

    @Override
    public String extractText(AlertDetailItem item) {
        String vehicle_number = item.getVehicle_number();
        return vehicle_number;
    }
}
