/*
 * Holds one trip-summary record read from JSON by Gson, keyed by a vehicle id. Counts, speeds and
 * toll cost are ints, distance is a double, and durations and labels are text. Absent keys leave
 * empty strings or zero from the field initializers, and String setters reject null. getDistance
 * is the one accessor that transforms its field: it returns the distance formatted to two decimals
 * instead of the raw double.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Locale;

public final class TripSummaryItem implements Serializable {
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @SerializedName("vehicle_type")
    private String vehicleType = "";
    /**
     * This record reads the speed unit from sped_unit, while TripListItem.TripData reads a field
     * with the same name from SPEEDUNIT. The two keys are not interchangeable.
     */
    @SerializedName("sped_unit")
    private String spedUnit = "";
    /**
     * Average and maximum speed are ints. Gson accepts 42 or 42.0 but rejects a fractional value
     * such as 42.7 with a parse error instead of rounding it.
     */
    @SerializedName("avg")
    private int avg;
    @SerializedName("max")
    private int max;
    @SerializedName("running_time")
    private String runningTime = "";
    @SerializedName("idle_time")
    private String idleTime = "";
    /**
     * The JSON key duration fills the field and accessors named stopTime.
     */
    @SerializedName("duration")
    private String stopTime = "";
    @SerializedName("total_trips")
    private int totalTrips;
    @SerializedName("overspeed")
    private int overSpeed;
    @SerializedName("alerts")
    private int alerts;
    @SerializedName("distance")
    private double distance;
    @SerializedName("toll_cost")
    private int tollCost;
    /**
     * The JSON key driver fills driverName.
     */
    @SerializedName("driver")
    private String driverName = "";
    @SerializedName("distance_unit")
    private String distanceUnit = "";


    public final int getAlerts() {
        return this.alerts;
    }

    public final int getAvg() {
        return this.avg;
    }

    /**
     * Formats with Locale.ENGLISH so the decimal separator is always a dot, whatever the device
     * locale. For example, 3.456 gives "3.46", 1234.5 gives "1234.50" without grouping, and an
     * unset distance gives "0.00".
     */
    public final String getDistance() {
        return String.format(Locale.ENGLISH, "%.2f", Double.valueOf(this.distance));
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final int getMax() {
        return this.max;
    }

    public final int getOverSpeed() {
        return this.overSpeed;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getSpedUnit() {
        return this.spedUnit;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final int getTollCost() {
        return this.tollCost;
    }

    public final int getTotalTrips() {
        return this.totalTrips;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * The int setters need no null check and store any value, including negatives.
     */
    public final void setAlerts(int alerts) {
        this.alerts = alerts;
    }

    public final void setAvg(int avg) {
        this.avg = avg;
    }

    /**
     * The full-precision double is stored; rounding to two places happens only when getDistance
     * reads it. Passing a formatted string back in therefore needs parsing by the caller first.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDriverName(String driverName) {
        Intrinsics.checkNotNullParameter(driverName, "<set-?>");
        this.driverName = driverName;
    }

    public final void setIdleTime(String idleTime) {
        Intrinsics.checkNotNullParameter(idleTime, "<set-?>");
        this.idleTime = idleTime;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final void setOverSpeed(int overSpeed) {
        this.overSpeed = overSpeed;
    }

    public final void setRunningTime(String runningTime) {
        Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
        this.runningTime = runningTime;
    }

    public final void setSpedUnit(String spedUnit) {
        Intrinsics.checkNotNullParameter(spedUnit, "<set-?>");
        this.spedUnit = spedUnit;
    }

    public final void setStopTime(String stopTime) {
        Intrinsics.checkNotNullParameter(stopTime, "<set-?>");
        this.stopTime = stopTime;
    }

    public final void setTollCost(int tollCost) {
        this.tollCost = tollCost;
    }

    public final void setTotalTrips(int totalTrips) {
        this.totalTrips = totalTrips;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNo(String vehicleNo) {
        Intrinsics.checkNotNullParameter(vehicleNo, "<set-?>");
        this.vehicleNo = vehicleNo;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }
}
