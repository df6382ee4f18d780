package app.adapter;

import android.content.Context;
import android.widget.TextView;

import app.collections.Checks;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.TemperatureSummaryDetailBinding;

import com.taltator.flitrack.vts.models.TemperatureSummaryItem;

import java.util.ArrayList;

import lists.CollectionUtils;

public final class TemperatureSummaryAdapter2 extends BaseRecyclerAdapter<TemperatureSummaryItem, TemperatureSummaryDetailBinding> {

    public TemperatureSummaryAdapter2(Context mContext) {
        super(TemperatureSummaryInflater.INSTANCE);
        Checks.checkNotNullParameter(mContext, "mContext");
        addFilters(new TemperatureSummaryKeySelector());
    }

    @Override
    public ArrayList<TextView> findTextViews(TemperatureSummaryDetailBinding itemView) {
        Checks.checkNotNullParameter(itemView, "itemView");
        return CollectionUtils.arrayListOf(itemView.vehicleNo);
    }

    @Override
    public void bindItem(TemperatureSummaryDetailBinding binding, TemperatureSummaryItem item, int position) {
        Checks.checkNotNullParameter(binding, "binding");
        Checks.checkNotNullParameter(item, "item");
        binding.vehicleNo.setText(item.getObjectName());
        binding.avgTemp.setText(item.getAvgTemp() + item.getTemperatureUnit());
        binding.minTemp.setText(item.getMinTemp() + item.getTemperatureUnit());
        binding.maxTemp.setText(item.getMaxTemp() + item.getTemperatureUnit());
        binding.distance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.startLocation.setText(item.getStartLocation());
        binding.endLocation.setText(item.getEndLocation());
    }
}
