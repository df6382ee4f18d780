/*
 * Holds one row of a railway employee detail report as Gson reads it from JSON: the start and end
 * time and location of a stretch, and the distance covered with its unit. Every value, the
 * distance included, is kept as the text the server sent. Each field starts as "", so a key
 * missing from the JSON yields "" rather than null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RailwayEmployeeDetailItem {
    @Expose
    @SerializedName("start_time")
    private String startTime = "";
    @Expose
    @SerializedName("start_location")
    private String startLocation = "";
    @Expose
    @SerializedName("end_time")
    private String endTime = "";
    @Expose
    @SerializedName("end_location")
    private String endLocation = "";
    /**
     * Text, not a number, so a caller adding distances must convert it first and handle "" or
     * other non-numeric text.
     */
    @Expose
    @SerializedName("distance")
    private String distance = "";
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }
}
