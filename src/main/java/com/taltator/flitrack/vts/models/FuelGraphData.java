/*
 * Holds one sample of a fuel graph as Gson reads it: time, distance, fuel level and percentage,
 * speed, voltage and ignition state. Gson fills fields by their @SerializedName keys, and fields
 * whose key is absent keep their initial values, so strings fall back to "", ignition to 0 and
 * ignitionAttach to false.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FuelGraphData {
    @Expose
    @SerializedName("distance")
    private String distance = "";
    @Expose
    @SerializedName("fuel")
    private String fuel = "";
    @Expose
    @SerializedName("fuel_percentage")
    private String fuelPercentage = "";
    @Expose
    @SerializedName("ignition")
    private int ignition;
    @Expose
    @SerializedName("ignition_attach")
    private boolean ignitionAttach;
    @Expose
    @SerializedName("speed")
    private String speed = "";
    @Expose
    @SerializedName("time")
    private String time = "";
    /**
     * time_millis arrives as text, not a number, so sorting or plotting by it needs a parse such
     * as Long.parseLong, which throws on the "" default.
     */
    @Expose
    @SerializedName("time_millis")
    private String timeMillis = "";
    @Expose
    @SerializedName("voltage")
    private String voltage = "";

    public final String getDistance() {
        return this.distance;
    }

    public final String getFuel() {
        return this.fuel;
    }

    public final String getFuelPercentage() {
        return this.fuelPercentage;
    }

    public final int getIgnition() {
        return this.ignition;
    }

    public final boolean getIgnitionAttach() {
        return this.ignitionAttach;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTimeMillis() {
        return this.timeMillis;
    }

    public final String getVoltage() {
        return this.voltage;
    }
}
