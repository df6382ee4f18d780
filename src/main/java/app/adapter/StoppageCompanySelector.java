package app.adapter;

import com.taltator.flitrack.vts.models.StoppageSummaryItem;

import app.ui.BaseRecyclerAdapter;

public final class StoppageCompanySelector implements BaseRecyclerAdapter.TextExtractor<StoppageSummaryItem> {

    StoppageCompanySelector() {
    }

    @Override
    public String extractText(StoppageSummaryItem item) {
        ib.k_2.e(item, "item");
        return item.getCompany();
    }
}
