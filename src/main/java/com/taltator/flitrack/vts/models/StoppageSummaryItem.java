/*
 * Holds one vehicle's line of a stoppage summary, read by Gson from JSON with upper-case keys:
 * identity, company, running distance and time, idle and stop time, average and maximum speed, and
 * stop count. Every field, ids and numbers included, is a String defaulting to "", so nothing is
 * parsed here.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class StoppageSummaryItem {
    @Expose
    @SerializedName("VEHICLE_ID")
    private String vehicleId = "";
    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";
    @Expose
    @SerializedName("COMPANY")
    private String company = "";
    @Expose
    @SerializedName("RUNNINGDISTANCE")
    private String runningDistance = "";
    @Expose
    @SerializedName("RUNNINGTIME")
    private String runningTime = "";
    /**
     * Mapped from the key "IDELTIME" exactly as written; Gson fills this field only when the JSON
     * uses that name, and renaming the Java field does not change it.
     */
    @Expose
    @SerializedName("IDELTIME")
    private String idleTime = "";
    @Expose
    @SerializedName("STOPTIME")
    private String stopTime = "";
    @Expose
    @SerializedName("AVGSPEED")
    private String avgSpeed = "";
    @Expose
    @SerializedName("MAXSPEED")
    private String maxSpeed = "";
    @Expose
    @SerializedName("TOTALSTOP")
    private String totalStop = "";

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getRunningDistance() {
        return this.runningDistance;
    }

    public final String getRunningTime() {
        return this.runningTime;
    }

    public final String getIdleTime() {
        return this.idleTime;
    }

    public final String getStopTime() {
        return this.stopTime;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getTotalStop() {
        return this.totalStop;
    }
}
