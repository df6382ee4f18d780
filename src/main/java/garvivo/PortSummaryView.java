/*
 * Compound row view that shows one port's name, open and close counts, durations and a port-number
 * icon. The constructor inflates the item layout directly into this LinearLayout. setTripData then
 * fills it from a GarviVoSummaryItem.Ports.
 */
package garvivo;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.VehicleMarkerIcons;
import app.ui.binding.GarviVoSummaryItemBinding;

import com.taltator.flitrack.vts.models.GarviVoSummaryItem;

public final class PortSummaryView extends LinearLayout {

    private GarviVoSummaryItemBinding binding;
    private Context context;
    private VehicleMarkerIcons portImageMapper;

    public PortSummaryView(Context context) {
        super(context);
        this.context = context;
        GarviVoSummaryItemBinding inflate = GarviVoSummaryItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        portImageMapper = new VehicleMarkerIcons(this.context);
    }

    /**
     * Each call overwrites all six views, so a reused view keeps nothing from its previous port.
     * The icon resource is looked up by port number through VehicleMarkerIcons.
     */
    public final void setTripData(GarviVoSummaryItem.Ports item) {
        binding.portText.setText(item.getPort());
        binding.openCountText.setText(item.getNoOfOpen());
        binding.closeCountText.setText(item.getNoOfClose());
        AppCompatImageView portImage = binding.portImage;
        VehicleMarkerIcons vehicleMarkerIcons = portImageMapper;
        String portNo = item.getPortNo();
        portImage.setImageResource(vehicleMarkerIcons.getPortNumberIconRes(portNo));
        binding.closeDurationText.setText(item.getCloseDuration());
        binding.openDurationText.setText(item.getOpenDuration());
    }
}
