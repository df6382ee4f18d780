/*
 * Holds one per-vehicle row as Gson reads it: vehicle id and number, company, branch, speed, trip
 * count and actual kilometres. Only vehicle_id is numeric; the rest are strings, so a speed of
 * "45.5" must be parsed before sorting or comparing, and the "" default would fail that parse. It
 * shares the speed, no_of_trip and actual_km keys with QuavoVikExceptionFilterItem.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class QuavoVikItem {
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    @Expose
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @Expose
    @SerializedName("company")
    private String company = "";
    @Expose
    @SerializedName("branch")
    private String branch = "";
    @Expose
    @SerializedName("speed")
    private String speed = "";
    @Expose
    @SerializedName("no_of_trip")
    private String noOfTrip = "";
    @Expose
    @SerializedName("actual_km")
    private String actualKm = "";

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final String getNoOfTrip() {
        return this.noOfTrip;
    }

    public final String getActualKm() {
        return this.actualKm;
    }
}
