/*
 * Returns a temperature summary item's object name, the text that TemperatureSummaryAdapter2
 * registers with its base adapter's filters.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.TemperatureSummaryItem;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureSummaryKeySelector implements BaseRecyclerAdapter.TextExtractor<TemperatureSummaryItem> {

    TemperatureSummaryKeySelector() {}

    @Override
    public String extractText(TemperatureSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getObjectName();
    }
}
