/*
 * Holds one dated row of a temperature report read by Gson: average, minimum and maximum
 * temperature with their unit, distance with its unit, and start and end location. Every value is
 * a String defaulting to "", so nothing here parses the temperatures or checks that the minimum is
 * at most the average and the maximum.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TemperatureDetailItem {
    @Expose
    @SerializedName("date")
    private String date = "";
    @Expose
    @SerializedName("avg_temp")
    private String avgTemp = "";
    /**
     * Text, so comparing readings needs conversion first: as strings, "10.2" sorts before "9.5".
     */
    @Expose
    @SerializedName("min_temp")
    private String minTemp = "";
    @Expose
    @SerializedName("max_temp")
    private String maxTemp = "";
    @Expose
    @SerializedName("temperature_unit")
    private String temperatureUnit = "";
    @Expose
    @SerializedName("distance")
    private String distance = "";
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    @Expose
    @SerializedName("start_location")
    private String startLocation = "";
    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    public final String getDate() {
        return this.date;
    }

    public final String getAvgTemp() {
        return this.avgTemp;
    }

    public final String getMinTemp() {
        return this.minTemp;
    }

    public final String getMaxTemp() {
        return this.maxTemp;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }
}
