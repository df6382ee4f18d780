/*
 * Maps a JSON object with upper-case keys onto six String fields through Gson, each defaulting to
 * "" when its key is missing. Nothing is parsed, so temperature, battery level and voltage stay as
 * the text the server sent.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One sensor reading of a vehicle: a temperature with its port, a battery level with its port, a BLE voltage. */
public final class TemperatureItems {
    @Expose
    @SerializedName("TEMPERATURE")
    private String temperature = "";
    @Expose
    @SerializedName("UNIT")
    private String unit = "";
    /**
     * Ports stay separate text, so pairing a reading with its port is left to the caller.
     */
    @Expose
    @SerializedName("TEMPERATURE_PORT")
    private String temperaturePort = "";
    @Expose
    @SerializedName("BATTERY")
    private String battery = "";
    @Expose
    @SerializedName("BATTERY_PORT")
    private String batteryPort = "";
    @Expose
    @SerializedName("BLE_VOLTAGE")
    private String bleVoltage = "";

    public final String getTemperature() {
        return this.temperature;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getTemperaturePort() {
        return this.temperaturePort;
    }

    public final String getBattery() {
        return this.battery;
    }

    public final String getBatteryPort() {
        return this.batteryPort;
    }

    public final String getBleVoltage() {
        return this.bleVoltage;
    }
}
