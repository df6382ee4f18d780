/*
 * Holds one travel-summary record that Gson reads from JSON. Each field is bound to an upper-case
 * or snake_case key through @SerializedName and exposed through a plain getter and setter. Every
 * String field starts as an empty string, and the odometers and vehicle id start at zero. Because
 * Gson builds the object through the implicit no-argument constructor, a key missing from the JSON
 * keeps that default. String setters reject null through Kotlin's Intrinsics check, while the
 * numeric setters store any value given.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TravelSummaryItem implements Serializable {
    /**
     * Gson matches these keys exactly as written, case included. The record mixes upper-case keys
     * such as COMPANY with the lower snake_case keys further down, so each annotation must keep
     * the server's spelling even if the field is renamed.
     */
    @SerializedName("COMPANY")
    private String company = "";
    @SerializedName("VEHICLE_ID")
    private int vehicleId;
    @SerializedName("VEHICLE_TYPE")
    private String vehicleType = "";
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";
    /**
     * Times are kept as the text received and are never parsed here. Gson also reads a JSON number
     * into a String field as its text, so 12 arrives as "12".
     */
    @SerializedName("STOPTIME")
    private String stopTime = "";
    @SerializedName("RUNNINGDISTANCE")
    private String runningDistance = "";
    @SerializedName("RUNNINGTIME")
    private String runningTime = "";
    /**
     * Both speeds are text with no unit inside them; the unit is held separately in speedUnit.
     */
    @SerializedName("AVGSPEED")
    private String avgSpeed = "";
    @SerializedName("MAXSPEED")
    private String maxSpeed = "";
    @SerializedName("SPEEDUNIT")
    private String speedUnit = "";
    /**
     * The key is spelled IDELTIME to match the JSON. Renaming the field or its accessors is
     * harmless only while this annotation keeps that exact key.
     */
    @SerializedName("IDELTIME")
    private String idelTime = "";
    @SerializedName("INACTIVETIME")
    private String inactiveTime = "";
    @SerializedName("ALERT")
    private String alert = "";
    @SerializedName("DATE")
    private String date = "";
    @SerializedName("start_location")
    private String startLocation = "";
    @SerializedName("end_location")
    private String endLocation = "";
    /**
     * The odometers are doubles and stay 0.0 when their keys are absent. The key end_odometer
     * feeds the field and accessors named stopOdometer, so searching for "end" will not find them.
     */
    @SerializedName("start_odometer")
    private double startOdometer;
    @SerializedName("end_odometer")
    private double stopOdometer;

    public final String getAlert() {
        return alert;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getIdelTime() {
        return this.idelTime;
    }

    public final String getInactiveTime() {
        return this.inactiveTime;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getRunningDistance() {
        return this.runningDistance;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final double getStartOdometer() {
        return this.startOdometer;
    }

    public final double getStopOdometer() {
        return this.stopOdometer;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * Each String setter calls checkNotNullParameter before assigning, which throws on null and
     * keeps the non-null state set up by the empty-string defaults. Gson writes fields by
     * reflection and never passes through these setters.
     */
    public final void setAlert(String alert) {
        Intrinsics.checkNotNullParameter(alert, "<set-?>");
        this.alert = alert;
    }

    public final void setAvgSpeed(String avgSpeed) {
        Intrinsics.checkNotNullParameter(avgSpeed, "<set-?>");
        this.avgSpeed = avgSpeed;
    }

    public final void setCompany(String company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public final void setIdelTime(String idelTime) {
        Intrinsics.checkNotNullParameter(idelTime, "<set-?>");
        this.idelTime = idelTime;
    }

    public final void setInactiveTime(String inactiveTime) {
        Intrinsics.checkNotNullParameter(inactiveTime, "<set-?>");
        this.inactiveTime = inactiveTime;
    }

    public final void setMaxSpeed(String maxSpeed) {
        Intrinsics.checkNotNullParameter(maxSpeed, "<set-?>");
        this.maxSpeed = maxSpeed;
    }

    public final void setRunningDistance(String runningDistance) {
        Intrinsics.checkNotNullParameter(runningDistance, "<set-?>");
        this.runningDistance = runningDistance;
    }

    public final void setRunningTime(String runningTime) {
        Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
        this.runningTime = runningTime;
    }

    public final void setSpeedUnit(String speedUnit) {
        Intrinsics.checkNotNullParameter(speedUnit, "<set-?>");
        this.speedUnit = speedUnit;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    /**
     * No null check is needed here because a primitive double cannot be null. Negative or
     * out-of-order readings are stored exactly as given.
     */
    public final void setStartOdometer(double startOdometer) {
        this.startOdometer = startOdometer;
    }

    public final void setStopOdometer(double stopOdometer) {
        this.stopOdometer = stopOdometer;
    }

    public final void setStopTime(String stopTime) {
        Intrinsics.checkNotNullParameter(stopTime, "<set-?>");
        this.stopTime = stopTime;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehicleType(String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
        this.vehicleType = vehicleType;
    }
}
