/*
 * Holds one employee's line of a railway summary report, filled by Gson from JSON: vehicle id,
 * employee name, company, branch, and total distance with its unit. The String fields default to
 * "" and vehicleId to 0 when their key is missing.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RailwayEmployeeSummaryItem {
    /**
     * An int, unlike distance, which stays text; a fractional or non-numeric JSON value makes Gson
     * throw instead of filling it.
     */
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    @Expose
    @SerializedName("employee_name")
    private String employeeName = "";
    @Expose
    @SerializedName("company")
    private String company = "";
    @Expose
    @SerializedName("branch")
    private String branch = "";
    @Expose
    @SerializedName("distance")
    private String distance = "";
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getEmployeeName() {
        return this.employeeName;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }
}
