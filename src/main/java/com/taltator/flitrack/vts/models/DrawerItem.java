package com.taltator.flitrack.vts.models;

/** One entry of the main drawer: its label and its icon's drawable id. */
public final class DrawerItem {
    private final String label;
    private final int imageId;

    public DrawerItem(String label, int imageId) {
        this.label = label;
        this.imageId = imageId;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getImageId() {
        return this.imageId;
    }
}
