/*
 * Binds GPS device items to rows that show the vehicle number and the device model.
 * GpsDeviceInflater supplies row inflation, and the base adapter handles the list.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DeviceItemBinding;

import com.taltator.flitrack.vts.models.GpsDeviceItem;

import kotlin.jvm.internal.Intrinsics;

public final class GpsDeviceAdapter extends BaseRecyclerAdapter<GpsDeviceItem, DeviceItemBinding> {

    public GpsDeviceAdapter() {
        super(GpsDeviceInflater.INSTANCE);
    }

    @Override
    public void bindItem(DeviceItemBinding binding, GpsDeviceItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.vehicleNo.setText(item.getVehicleNo());
        binding.deviceModel.setText(item.getDeviceModel());
    }
}
