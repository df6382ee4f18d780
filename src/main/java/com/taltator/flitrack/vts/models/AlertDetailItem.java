/*
 * Holds one alert as Gson reads it from JSON, using the keys in @SerializedName. The string fields
 * start as "", so a key missing from the response leaves "" rather than null. LAT and LON are left
 * at 0.0 when absent. Only getters exist, so nothing changes after parsing, and the fields are
 * Strings and doubles, which lets the whole object go into an Intent extra as Serializable.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One alert of the alert report; AlertMap gets it in the "data" extra. */
public final class AlertDetailItem implements Serializable {
    @Expose
    @SerializedName("vehicle_number")
    private String vehicle_number = "";
    @Expose
    @SerializedName("alert_datetime")
    private String alert_datetime = "";
    @Expose
    @SerializedName("connected_entity")
    private String connected_entity = "";
    @Expose
    @SerializedName("ignition_type")
    private String ignition_type = "";
    @Expose
    @SerializedName("location")
    private String location = "";
    @Expose
    @SerializedName("category_id")
    private String category_id = "";
    /**
     * The JSON keys are the upper-case LAT and LON.
     */
    @Expose
    @SerializedName("LAT")
    private double LAT;
    @Expose
    @SerializedName("LON")
    private double LON;

    public final String getVehicle_number() {
        return this.vehicle_number;
    }

    public final String getAlert_datetime() {
        return this.alert_datetime;
    }

    public final String getConnected_entity() {
        return this.connected_entity;
    }

    public final String getIgnition_type() {
        return this.ignition_type;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getCategory_id() {
        return this.category_id;
    }

    public final double getLAT() {
        return this.LAT;
    }

    public final double getLON() {
        return this.LON;
    }
}
