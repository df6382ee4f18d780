/*
 * Fills a daily travel row with company, location, time, distance and average speed text. It then
 * uses one VehicleMarkerIcons helper, built once from the context and shared by all rows, to set
 * the ignition and vehicle images.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.common.VehicleMarkerIcons;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayTravelDailyBinding;

import com.taltator.flitrack.vts.models.GarteDorItem;

public final class GarteDorAdapter extends BaseRecyclerAdapter<GarteDorItem, LayTravelDailyBinding> {
    private final VehicleMarkerIcons imageHelper;

    public GarteDorAdapter(Context mContext) {
        super(GarteDorBindingInflater.INSTANCE);
        this.imageHelper = new VehicleMarkerIcons(mContext);
    }

    @Override
    public void bindItem(LayTravelDailyBinding binding, GarteDorItem item, int position) {
        binding.companyName.setText(item.getCompanyName());
        binding.location.setText(item.getLocation());
        binding.dateTime.setText(item.getDateTime());
        binding.distance.setText(item.getDistance());
        binding.avgSpeed.setText(item.getAvgSpeed());

        // The helper maps the IGNITION port and the item's ignition value to a drawable resource
        // id.
        int icon = imageHelper.getPortIconRes("IGNITION", item.getIgnition());
        binding.ivIgnition.setImageResource(icon);

        VehicleMarkerIcons iconHelper = this.imageHelper;
        ImageView vehicleImage = binding.imgVehicle;

        String vehicleType = item.getVehicleType();
        // The status passed is always the fixed string "running", so each row's vehicle image
        // varies only with its vehicle type.
        iconHelper.applyVehicleIcon(vehicleImage, vehicleType, "running");

    }
}
