/*
 * Gives the recycler adapter each TalveBexItem's date string as that item's extracted text.
 */
package app.adapter;

import app.ui.BaseRecyclerAdapter;

import com.taltator.flitrack.vts.models.TalveBexItem;

import kotlin.jvm.internal.Intrinsics;

public final class TalveBexKeySelector implements BaseRecyclerAdapter.TextExtractor<TalveBexItem> {

    TalveBexKeySelector() {}

    @Override
    public String extractText(TalveBexItem item) {
        // A null item fails here with an exception naming "item", before getDate is reached.
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDate();
    }
}
