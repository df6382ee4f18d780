package app.adapter;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;

public final class DriverVehicleNoSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {

    DriverVehicleNoSelector() {
    }

    @Override
    public String extractText(DriverBean item) {
        ib.k_2.e(item, "item");
        String vehicleNo = item.getVehicleNo();
        ib.k_2.d(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
