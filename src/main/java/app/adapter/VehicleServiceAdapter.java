/*
 * Binds each vehicle service plan to a row of six fields. Service type, last service date and
 * status are shown as given, and the localized kilometre unit is appended to the next-service and
 * remaining distances.
 */
package app.adapter;

import android.content.Context;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayVehicleServiceBinding;

import com.taltator.flitrack.vts.models.VehicleServiceBean;
import com.taltator.flyinggps.vts.R;

/** The vehicle service info list: one row a service plan, searched by vehicle number. */
public final class VehicleServiceAdapter extends BaseRecyclerAdapter<VehicleServiceBean, LayVehicleServiceBinding> {
    /**
     * Used only to read the kilometre unit string while binding.
     */
    private final Context context;

    public VehicleServiceAdapter(Context mContext) {
        super(LayVehicleServiceBinding::inflate);
        this.context = mContext;
        // The vehicle number getter serves as the text the search matches.
        addFilters(VehicleServiceBean::getVehicleNo);
    }

    @Override
    public void bindItem(LayVehicleServiceBinding binding, VehicleServiceBean item, int position) {
        binding.tvVehicleNo.setText(item.getVehicleNo());
        binding.tvServiceType.setText(item.getServiceType());
        binding.tvLastService.setText(item.getLastServiceDate());
        binding.tvNextService.setText(item.getNextServiceKm() + " " + context.getString(R.string.km));
        binding.tvRemaining.setText(item.getRemainingKm() + " " + context.getString(R.string.km));
        binding.tvStatus.setText(item.getStatus());
    }
}
