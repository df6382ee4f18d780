package app.adapter;

import app.collections.Checks;
import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.TemperatureSummaryItem;

public final class TemperatureSummaryKeySelector implements BaseRecyclerAdapter.TextExtractor<TemperatureSummaryItem> {

    TemperatureSummaryKeySelector() {}

    @Override
    public String extractText(TemperatureSummaryItem item) {
        Checks.checkNotNullParameter(item, "item");
        return item.getObjectName();
    }
}
