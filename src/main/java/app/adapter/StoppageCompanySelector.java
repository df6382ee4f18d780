/*
 * Supplies a stoppage item's company as the text for one of StoppageSummaryAdapter's filters,
 * returned without a null check.
 */
package app.adapter;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import app.ui.BaseRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StoppageCompanySelector implements BaseRecyclerAdapter.TextExtractor<StoppageSummaryItem> {

    StoppageCompanySelector() {
    }

    @Override
    public String extractText(StoppageSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getCompany();
    }
}
