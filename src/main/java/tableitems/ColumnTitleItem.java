/*
 * Holds the settings for one report-table column heading: its text, width, boldness, cell gravity,
 * optional colour and typeface, and a sortable flag, all fixed at construction and read through
 * getters. A second constructor replaces the parameters picked by bits of a mask with their
 * defaults before delegating to the first one.
 */
package tableitems;

import android.graphics.Typeface;
import android.view.Gravity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The title of a report table's column, with its width (0: as wide as its text) and the gravity of its cells. */
public final class ColumnTitleItem {
    private final String title;
    private final int width;
    private final boolean isBold;
    private final int gravity;
    private final Integer textColor;
    private final Typeface typeface;
    private final boolean isSortable;

    public ColumnTitleItem(String title, int width, boolean isBold, int gravity, Integer textColor,
            Typeface typeface, boolean isSortable) {
        this.title = title;
        this.width = width;
        this.isBold = isBold;
        this.gravity = gravity;
        this.textColor = textColor;
        this.typeface = typeface;
        this.isSortable = isSortable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean isBold() {
        return this.isBold;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    // Each set bit in the mask selects the default for that parameter.
    public ColumnTitleItem(String title, int width, boolean isBold, int gravity, Integer textColor,
            Typeface typeface, boolean isSortable, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (the title) has no default, so the title is always taken as passed. For example,
        // mask 10 (bits 2 and 8) gives width 0 and Gravity.CENTER, and keeps the passed boldness,
        // colour, typeface and sortable flag.
        this(title, (mask & 2) != 0 ? 0 : width, (mask & 4) != 0 ? false : isBold,
                (mask & 8) != 0 ? Gravity.CENTER : gravity, (mask & 16) != 0 ? null : textColor,
                (mask & 32) != 0 ? null : typeface, (mask & 64) != 0 ? false : isSortable);
    }
}
