/*
 * Holds one timed reading of a temperature detail report as Gson reads it: temperature value and
 * unit, AC and ignition status, speed and location. All seven fields are Strings that default to
 * "" when their key is missing, and none is parsed or checked here.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TemperatureDetailSummaryItem {
    @Expose
    @SerializedName("time")
    private String time = "";
    @Expose
    @SerializedName("temperature_value")
    private String temperatureValue = "";
    @Expose
    @SerializedName("temperature_unit")
    private String temperatureUnit = "";
    /**
     * Status text as sent; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("ac_status")
    private String acStatus = "";
    @Expose
    @SerializedName("ignition_status")
    private String ignitionStatus = "";
    @Expose
    @SerializedName("speed")
    private String speed = "";
    @Expose
    @SerializedName("location")
    private String location = "";

    public final String getTime() {
        return this.time;
    }

    public final String getTemperatureValue() {
        return this.temperatureValue;
    }

    public final String getTemperatureUnit() {
        return this.temperatureUnit;
    }

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final String getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final String getLocation() {
        return this.location;
    }
}
