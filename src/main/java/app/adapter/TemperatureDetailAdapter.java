/*
 * Shows daily temperature summary rows with date, average, minimum and maximum temperature,
 * distance, and start and end location, through BaseRecyclerAdapter and its shared inflater. The
 * constructor registers no text extractors, so bindItem does all the row work.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.taltator.flitrack.vts.models.TemperatureDetailItem;

import app.ui.binding.LayTemperatureSummaryDetailItemBinding;
import app.ui.BaseRecyclerAdapter;

public final class TemperatureDetailAdapter extends BaseRecyclerAdapter<TemperatureDetailItem, LayTemperatureSummaryDetailItemBinding> {

    public TemperatureDetailAdapter(Context mContext) {
        super(TemperatureDetailAdapter$Inflater.INSTANCE);
    }

    @Override
    public void bindItem(LayTemperatureSummaryDetailItemBinding binding, TemperatureDetailItem item, int position) {
        binding.temperatureIcon.setVisibility(View.GONE);
        binding.tvDate.setText(item.getDate());
        // Temperatures get the unit appended with no space, so 24 with unit "°C" gives "24°C",
        // while distance gets a space before its unit.
        binding.tvAvgTemp.setText(item.getAvgTemp() + item.getTemperatureUnit());
        binding.tvMinTemp.setText(item.getMinTemp() + item.getTemperatureUnit());
        binding.tvMaxTemp.setText(item.getMaxTemp() + item.getTemperatureUnit());
        binding.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.tvStartLocation.setText(item.getStartLocation());
        binding.tvEndLocation.setText(item.getEndLocation());
    }
}
