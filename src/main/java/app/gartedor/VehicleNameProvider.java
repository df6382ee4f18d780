/*
 * Supplies a VehicleItem's vehicle name as its text under BaseRecyclerAdapter's TextExtractor
 * contract; a null item throws NullPointerException.
 */
package app.gartedor;

import com.taltator.flitrack.vts.models.VehicleItem;

import app.ui.BaseRecyclerAdapter;

public final class VehicleNameProvider implements BaseRecyclerAdapter.TextExtractor<VehicleItem> {
    VehicleNameProvider() {
    }

    @Override // app.ui.BaseRecyclerAdapter.TextExtractor
    public String extractText(VehicleItem vehicleItem) {
        return vehicleItem.getVehicleName();
    }
}
