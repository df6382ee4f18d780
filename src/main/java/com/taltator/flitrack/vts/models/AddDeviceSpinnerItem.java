package com.taltator.flitrack.vts.models;

/**
 * One entry of a spinner or a checkable list: an id and the text shown. The id is what the list needs: a string
 * resource id for the rows of the device overview, a port allocation, device model or time-zone id in the spinners,
 * and 0 for the "select" / "all" entry.
 */
public final class AddDeviceSpinnerItem {
    private final int id;
    private final String name;
    private boolean isChecked;

    public AddDeviceSpinnerItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
