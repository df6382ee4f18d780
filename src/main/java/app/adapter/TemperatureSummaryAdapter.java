/*
 * Shows time-stamped temperature readings, one per row, with AC and ignition port icons, speed and
 * location. It builds a VehicleMarkerIcons helper once from the given Context and reuses it on
 * every bind to choose the port icons.
 */
package app.adapter;

import android.content.Context;

import com.taltator.flitrack.vts.models.TemperatureDetailSummaryItem;

import app.common.VehicleMarkerIcons;
import app.ui.binding.TemperatureDetailItemBinding;
import app.ui.BaseRecyclerAdapter;

public final class TemperatureSummaryAdapter extends BaseRecyclerAdapter<TemperatureDetailSummaryItem, TemperatureDetailItemBinding> {
    private final Context context;
    private final VehicleMarkerIcons iconHelper;

    public TemperatureSummaryAdapter(Context mContext) {
        super(TemperatureSummaryAdapter$Inflater.INSTANCE);
        this.context = mContext;
        this.iconHelper = new VehicleMarkerIcons(mContext);
    }

    @Override
    public void bindItem(TemperatureDetailItemBinding binding, TemperatureDetailSummaryItem item, int position) {
        binding.tvTime.setText(item.getTime());
        binding.tvVehicleTemperature.setText(item.getTemperatureValue() + item.getTemperatureUnit());
        // The icon id comes from the port name and the item's status; "ac" and "ignition" are the
        // two port names used here.
        binding.ivAcPort.setImageResource(this.iconHelper.getPortIconRes("ac", item.getAcStatus()));
        binding.ivIgnitionPort.setImageResource(this.iconHelper.getPortIconRes("ignition", item.getIgnitionStatus()));
        binding.tvSpeedValue.setText(item.getSpeed() + " km/h");
        binding.tvLocation.setText(item.getLocation());
    }
}
