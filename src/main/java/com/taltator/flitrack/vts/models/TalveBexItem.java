/*
 * Holds one dated row of fuel figures for a vehicle, read by Gson: distance, running and idle
 * text, fuel at start and end, consumption, mileage, refill and pilferage amounts, tank number and
 * capacity, and the vehicle's id and number. Fuel and distance figures are doubles defaulting to
 * 0.0, the ids and tank number are ints defaulting to 0, and the rest are Strings defaulting to
 * "". It is Serializable, and since all its fields are primitives or Strings the whole row can
 * pass through Java serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TalveBexItem implements Serializable {
    @Expose
    @SerializedName("date")
    private String date = "";
    @Expose
    @SerializedName("distance")
    private double distance;
    @Expose
    @SerializedName("distance_unit")
    private String distanceUnit = "";
    @Expose
    @SerializedName("duration_unit")
    private String durationUnit = "";
    /**
     * No relation among starting_fuel, ending_fuel, refill, pilferage and fuel_consumption is
     * checked or computed here; each is the number as sent.
     */
    @Expose
    @SerializedName("ending_fuel")
    private double endingFuel;
    @Expose
    @SerializedName("fuel_consumption")
    private double fuelConsumption;
    @Expose
    @SerializedName("fuel_mileage")
    private double fuelMileage;
    @Expose
    @SerializedName("fuel_unit")
    private String fuelUnit = "";
    @Expose
    @SerializedName("idle")
    private String idle = "";
    @Expose
    @SerializedName("pid")
    private String pid = "";
    @Expose
    @SerializedName("pilferage")
    private double pilfrage;
    @Expose
    @SerializedName("refill")
    private double refill;
    @Expose
    @SerializedName("running")
    private String running = "";
    @Expose
    @SerializedName("starting_fuel")
    private double startingFuel;
    @Expose
    @SerializedName("tank_capacity")
    private double tankCapacity;
    /**
     * An int, so a JSON value such as 1.5 makes Gson throw rather than round, while a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("tank_no")
    private int tankNo;
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    @Expose
    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    public final String getDate() {
        return this.date;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDurationUnit() {
        return this.durationUnit;
    }

    public final double getEndingFuel() {
        return this.endingFuel;
    }

    public final double getFuelConsumption() {
        return this.fuelConsumption;
    }

    public final double getFuelMileage() {
        return this.fuelMileage;
    }

    public final String getFuelUnit() {
        return this.fuelUnit;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final String getPid() {
        return this.pid;
    }

    public final double getPilfrage() {
        return this.pilfrage;
    }

    public final double getRefill() {
        return this.refill;
    }

    public final String getRunning() {
        return this.running;
    }

    public final double getStartingFuel() {
        return this.startingFuel;
    }

    public final double getTankCapacity() {
        return this.tankCapacity;
    }

    public final int getTankNo() {
        return this.tankNo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }
}
