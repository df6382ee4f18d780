/*
 * Holds one vehicle's distance total as parsed from JSON, with the distance and its unit kept as
 * text.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DistanceSummaryItem {
    @Expose
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @Expose
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    @Expose
    @SerializedName("distance")
    private String distance = "";
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    /**
     * Parses the distance text on each call, e.g. "12.5" gives 12.5; the default "" or any
     * non-numeric text throws NumberFormatException, and surrounding spaces are accepted.
     */
    public final double getDistanceInDouble() {
        return Double.parseDouble(this.distance);
    }
}
