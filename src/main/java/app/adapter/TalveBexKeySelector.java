package app.adapter;

import app.collections.Checks;
import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.TalveBexItem;

public final class TalveBexKeySelector implements BaseRecyclerAdapter.TextExtractor<TalveBexItem> {

    TalveBexKeySelector() {}

    @Override
    public String extractText(TalveBexItem item) {
        Checks.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
