/*
 * Shows fuel events as list rows, each with date, location, start and end values and percentages,
 * the difference, and a refill or drain action. The constructor registers a date extractor, and
 * findTextViews hands the base class only the date view. bindItem fills every field and picks the
 * action's text, color and icon.
 */
package app.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltator.flitrack.vts.models.FuelEventDetailItem;
import com.taltator.flyinggps.vts.R;

import app.ui.binding.LayFuelSummaryEventDetailBinding;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.ui.BaseRecyclerAdapter;

import java.util.ArrayList;

public final class FuelEventAdapter extends BaseRecyclerAdapter<FuelEventDetailItem, LayFuelSummaryEventDetailBinding> {

    public FuelEventAdapter() {
        super(FuelEventAdapter$Inflater.INSTANCE);
        addFilters(new FuelEventAdapter$DateExtractor());
    }

    @Override
    public ArrayList<TextView> findTextViews(LayFuelSummaryEventDetailBinding itemView) {
        TextView textView = itemView.tvDate;
        return CollectionsKt.arrayListOf(new TextView[]{textView});
    }

    @Override
    public void bindItem(LayFuelSummaryEventDetailBinding binding, FuelEventDetailItem item, int position) {
        binding.tvDate.setText(item.getDateTime());
        binding.tvLocation.setText(item.getLocation());
        binding.tvStartValue.setText(String.valueOf(item.getStartVal()));
        binding.tvEndValue.setText(String.valueOf(item.getEndVal()));
        // Percentages get a space and a percent sign, so a value of 45 shows as "45 %"; the raw
        // start, end and difference values carry no unit.
        binding.tvStartPercentage.setText(item.getStartPercentage() + " %");
        binding.tvEndPercentage.setText(item.getEndPercentage() + " %");
        binding.tvDifference.setText(String.valueOf(item.getDifference()));
        binding.tvDiffPercentage.setText(item.getDiffPercentage() + " %");
        // Matches "Refilling" ignoring case; any other action, including null or an empty string,
        // is shown with the drain text, color and icon.
        if (StringsKt.equals(item.getAction(), "Refilling", true)) {
            binding.tvAction.setText(getContext().getString(R.string.refill));
            binding.tvAction.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRefill));
            binding.ivAction.setImageResource(R.drawable.ic_fill);
        } else {
            binding.tvAction.setText(getContext().getString(R.string.drain));
            binding.tvAction.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDrain));
            binding.ivAction.setImageResource(R.drawable.ic_drain);
        }
    }
}
