/*
 * Describes one work-hour period as Gson reads it from the JSON keys in @SerializedName. It holds
 * the start and end time and place, stop, inactive and running durations, distance run and an
 * alert code. Times, durations and distance stay as unparsed text, so callers do any arithmetic or
 * formatting.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has only String and int fields, so Java serialization can write it whole.
 */
public final class WorkHourDetailItem implements Serializable {

    @SerializedName("work_hour_pk")
    private int workHourPk;

    @SerializedName("alert")
    private int alert;

    /**
     * The empty-string defaults stay when a key is missing, so getters return "" rather than null;
     * int fields fall back to 0.
     */
    @SerializedName("start_time")
    private String startTime = "";

    @SerializedName("start_location")
    private String startLocation = "";

    @SerializedName("inactive_duration")
    private String inactiveDuration = "";

    @SerializedName("total_stop_duration")
    private String stopDuration = "";

    @SerializedName("end_time")
    private String endTime = "";

    /**
     * Distance is stored as text with no unit beside it, unlike the summary record, which carries
     * a separate distance unit.
     */
    @SerializedName("total_running_km")
    private String totalRunningKm = "";

    @SerializedName("end_location")
    private String endLocation = "";

    @SerializedName("total_running_duration")
    private String totalRunningDuration = "";

    public final int getAlert() {
        return this.alert;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getInactiveDuration() {
        return this.inactiveDuration;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStopDuration() {
        return this.stopDuration;
    }

    public final String getTotalRunningDuration() {
        return this.totalRunningDuration;
    }

    public final String getTotalRunningKm() {
        return this.totalRunningKm;
    }

    public final int getWorkHourPk() {
        return this.workHourPk;
    }

    public final void setAlert(int alert) {
        this.alert = alert;
    }

    public final void setEndLocation(String str) {
        this.endLocation = str;
    }

    public final void setEndTime(String str) {
        this.endTime = str;
    }

    public final void setInactiveDuration(String str) {
        this.inactiveDuration = str;
    }

    public final void setStartLocation(String str) {
        this.startLocation = str;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public final void setStopDuration(String str) {
        this.stopDuration = str;
    }

    public final void setTotalRunningDuration(String str) {
        this.totalRunningDuration = str;
    }

    public final void setTotalRunningKm(String str) {
        this.totalRunningKm = str;
    }

    public final void setWorkHourPk(int workHourPk) {
        this.workHourPk = workHourPk;
    }

}
