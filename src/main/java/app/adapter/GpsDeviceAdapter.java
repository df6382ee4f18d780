package app.adapter;

import app.collections.Checks;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DeviceItemBinding;

import com.taltator.flitrack.vts.models.GpsDeviceItem;

public final class GpsDeviceAdapter extends BaseRecyclerAdapter<GpsDeviceItem, DeviceItemBinding> {

    public GpsDeviceAdapter() {
        super(GpsDeviceInflater.INSTANCE);
    }

    @Override
    public void bindItem(DeviceItemBinding binding, GpsDeviceItem item, int position) {
        Checks.checkNotNullParameter(binding, "binding");
        Checks.checkNotNullParameter(item, "item");
        binding.vehicleNo.setText(item.getVehicleNo());
        binding.deviceModel.setText(item.getDeviceModel());
    }
}
