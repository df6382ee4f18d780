/*
 * Holds a branch parsed from JSON by the keys BRANCHID and BRANCHNAME, plus a checked flag for a
 * selection list.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BranchItem {
    @Expose
    @SerializedName("BRANCHID")
    private int branchId;
    @Expose
    @SerializedName("BRANCHNAME")
    private String branchName = "";
    private boolean isChecked;

    public final int getBranchId() {
        return this.branchId;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
