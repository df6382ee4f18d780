/*
 * Holds a company parsed from JSON by the keys COMPANYID and COMPANYNAME, plus a checked flag for
 * a selection list.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CompanyItem {
    @Expose
    @SerializedName("COMPANYID")
    private int companyId;
    @Expose
    @SerializedName("COMPANYNAME")
    private String companyName = "";
    private boolean isChecked;

    public final int getCompanyId() {
        return this.companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
