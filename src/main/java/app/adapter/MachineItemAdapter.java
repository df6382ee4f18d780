/*
 * Binds machine usage rows showing idle, inactive, working and machine hours, plus the vehicle
 * number and a time. The constructor registers MachineItemLabelProvider through addFilters, and
 * findTextViews reports the vehicle-number view. Together these give the base adapter's text
 * handling the vehicle number on both the item side and the view side.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.MapSettings;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayMachineItemBinding;
import kotlin.collections.CollectionsKt;

import com.taltator.flitrack.vts.models.MachineItems;

import java.util.ArrayList;

public final class MachineItemAdapter extends BaseRecyclerAdapter<MachineItems, LayMachineItemBinding> {
    public MachineItemAdapter(Context mContext) {
        super(MachineBindingInflater.INSTANCE);
        this.addFilters(new MachineItemLabelProvider());
    }

    @Override
    public ArrayList<TextView> findTextViews(LayMachineItemBinding itemView) {
        AppCompatTextView vehicleNo = itemView.tvVehicleNo;
        return CollectionsKt.arrayListOf(new TextView[]{vehicleNo});
    }

    @Override
    public void bindItem(LayMachineItemBinding binding, MachineItems item, int position) {
        binding.idleHour.setText(item.getIdleHour());
        binding.inactiveHour.setText(item.getInactiveHour());
        binding.workingHour.setText(item.getWorkingHour());
        binding.machineHour.setText(item.getMachineHour());
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // The item's millisecond timestamp is formatted through MapSettings with the pattern
        // "hh:mm a".
        binding.tvTime.setText(MapSettings.Companion.formatMillis("hh:mm a", item.getDateMillies()));
    }
}
