/*
 * Returns an announcement's raw detail string for the extractor that AnnouncementAdapter registers
 * through addFilters.
 */
package app.adapter;

import announcement.AnnouncementItem;

import app.ui.BaseRecyclerAdapter;

public final class AnnouncementAdapter$DetailExtractor implements BaseRecyclerAdapter.TextExtractor<AnnouncementItem> {
    AnnouncementAdapter$DetailExtractor() {
    }

    @Override
    public String extractText(AnnouncementItem item) {
        return item.getDetail();
    }
}
