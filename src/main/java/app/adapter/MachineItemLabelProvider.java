/*
 * Supplies each machine item's vehicle number, returned unchanged, as the text the base adapter
 * extracts from it.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.MachineItems;

public final class MachineItemLabelProvider implements BaseRecyclerAdapter.TextExtractor<MachineItems> {
    MachineItemLabelProvider() {
    }

    @Override
    public String extractText(MachineItems item) {
        String vehicleNo = item.getVehicleNo();
        return vehicleNo;
    }
}
