/*
 * Binds temperature summary items to a detail row with the object name, average, minimum and
 * maximum temperature, distance, and start and end locations. The constructor registers
 * TemperatureSummaryKeySelector, so the base adapter's filters read each item's object name.
 * findTextViews returns one view per binding.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.LayTemperatureSummaryDetailItemBinding;

import com.taltator.flitrack.vts.models.TemperatureSummaryItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureSummaryAdapter2 extends BaseRecyclerAdapter<TemperatureSummaryItem, LayTemperatureSummaryDetailItemBinding> {

    public TemperatureSummaryAdapter2(Context mContext) {
        super(TemperatureSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        addFilters(new TemperatureSummaryKeySelector());
    }

    @Override
    public ArrayList<TextView> findTextViews(LayTemperatureSummaryDetailItemBinding itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // tvDate is the view that bindItem fills with the object name, the same text the key
        // selector extracts.
        return CollectionsKt.arrayListOf(itemView.tvDate);
    }

    @Override
    public void bindItem(LayTemperatureSummaryDetailItemBinding binding, TemperatureSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvDate.setText(item.getObjectName());
        // Temperatures take the unit with no space, so 25 with unit "°C" shows "25°C". Distance
        // gets a space before its unit.
        binding.tvAvgTemp.setText(item.getAvgTemp() + item.getTemperatureUnit());
        binding.tvMinTemp.setText(item.getMinTemp() + item.getTemperatureUnit());
        binding.tvMaxTemp.setText(item.getMaxTemp() + item.getTemperatureUnit());
        binding.tvDistance.setText(item.getDistance() + " " + item.getDistanceUnit());
        binding.tvStartLocation.setText(item.getStartLocation());
        binding.tvEndLocation.setText(item.getEndLocation());
    }
}
