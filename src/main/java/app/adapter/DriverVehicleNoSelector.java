/*
 * Supplies a driver's vehicle number as the text for one of DriverAdapter's filters, failing fast
 * if it is null.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.DriverBean;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DriverVehicleNoSelector implements BaseRecyclerAdapter.TextExtractor<DriverBean> {

    DriverVehicleNoSelector() {
    }

    @Override
    public String extractText(DriverBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String vehicleNo = item.getVehicleNo();
        Intrinsics.checkNotNullExpressionValue(vehicleNo, "item.vehicleNo");
        return vehicleNo;
    }
}
