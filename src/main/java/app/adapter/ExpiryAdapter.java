/*
 * Renders one expiry row per vehicle. The vehicle number, expiry date and status message go
 * straight into text views, and the item's numeric status id picks the two status images. Row
 * views are created through ExpiryBindingInflater, which the constructor hands to the base
 * adapter.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.DorteBexBinding;

import com.taltator.flitrack.vts.models.ExpiryVehicleItem;

public final class ExpiryAdapter extends BaseRecyclerAdapter<ExpiryVehicleItem, DorteBexBinding> {
    public ExpiryAdapter() {
        super(ExpiryBindingInflater.INSTANCE);
    }

    @Override
    public void bindItem(DorteBexBinding binding, ExpiryVehicleItem item, int position) {
        binding.vehicle.setText(item.getVehicleNo());
        binding.expireDate.setText(item.getExpireDate());
        binding.expiryStatus.setText(item.getStatusMessage());
        // The status id arrives as a string and is parsed at bind time, so a non-numeric value
        // throws NumberFormatException while the row is being bound.
        int statusId = Integer.parseInt(item.getStatusId());
        // Ids 0 to 3 each set a matching icon and circle background. Any other id sets neither, so
        // both image views keep whatever they showed before.
        switch(statusId) {
            case 0:
                binding.ivVehicleStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.ic_inactive);
                binding.ivStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.bg_inactive_circle);
                break;
            case 1:
                binding.ivVehicleStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.ic_soon_expired);
                binding.ivStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.bg_soon_expiry_circle);
                break;
            case 2:
                binding.ivVehicleStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.ic_active);
                binding.ivStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.bg_active_circle);
                break;
            case 3:
                binding.ivVehicleStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.ic_expired);
                binding.ivStatus.setImageResource(com.taltator.flyinggps.vts.R.drawable.bg_expire_circle);
                break;
        }

    }
}
