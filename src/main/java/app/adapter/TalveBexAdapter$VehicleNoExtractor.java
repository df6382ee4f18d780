/*
 * Returns a TalveBexItem's vehicle number; TalveBexAdapter registers it as its only extractor.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.TalveBexItem;

import app.ui.BaseRecyclerAdapter;

public final class TalveBexAdapter$VehicleNoExtractor implements BaseRecyclerAdapter.TextExtractor<TalveBexItem> {
    TalveBexAdapter$VehicleNoExtractor() {
    }

    @Override
    public String extractText(TalveBexItem item) {
        return item.getVehicleNo();
    }
}
