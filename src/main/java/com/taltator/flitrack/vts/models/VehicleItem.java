/*
 * Gson fills a vehicle's id and number from the VEHICLEID and VEHICLENO keys; the setters let code
 * build one directly.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VehicleItem {
    @Expose
    @SerializedName("VEHICLEID")
    private int vehicelId;
    @Expose
    @SerializedName("VEHICLENO")
    private String vehicleName = "";
    private boolean isChecked;

    public final int getVehicelId() {
        return this.vehicelId;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final void setVehicelId(int vehicelId) {
        this.vehicelId = vehicelId;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }
}
