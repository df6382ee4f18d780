/*
 * Describes one work-hour summary row that Gson fills from the keys in @SerializedName. It holds
 * the driver, vehicle, company, branch, alert code, stop and running totals, and distance with its
 * unit. Values stay as text, in the same way WorkHourDetailItem stores its per-period figures.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WorkHourSummaryItem implements Serializable {

    /**
     * The JSON key "work_summary_pk" goes into a field exposed as vehicleId, so getVehicleId
     * returns that key's value.
     */
    @SerializedName("work_summary_pk")
    private int vehicleId;

    @SerializedName("alert")
    private int alert;

    @SerializedName("driver_name")
    private String driverName = "";

    @SerializedName("vehicle_information")
    private String vehicleInfo = "";

    /**
     * Duration totals default to "00:00" rather than empty text, so a row without them still shows
     * a zero time instead of a blank.
     */
    @SerializedName("total_stop_duration")
    private String totalStopDuration = "00:00";

    /**
     * The distance comes without a unit, and distanceUnit carries the unit separately, so showing
     * the distance needs both fields.
     */
    @SerializedName("total_running_km")
    private String totalRunningKm = "";

    @SerializedName("company")
    private String companyName = "";

    @SerializedName("branch")
    private String branch = "";

    @SerializedName("distance_unit")
    private String distanceUnit = "";

    @SerializedName("total_running_duration")
    private String totalRunningDuration = "00:00";

    public final int getAlert() {
        return this.alert;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getTotalRunningDuration() {
        return this.totalRunningDuration;
    }

    public final String getTotalRunningKm() {
        return this.totalRunningKm;
    }

    public final String getTotalStopDuration() {
        return this.totalStopDuration;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleInfo() {
        return this.vehicleInfo;
    }

    public final void setAlert(int alert) {
        this.alert = alert;
    }

    public final void setBranch(String str) {

        this.branch = str;
    }

    public final void setCompanyName(String str) {

        this.companyName = str;
    }

    public final void setDistanceUnit(String str) {

        this.distanceUnit = str;
    }

    public final void setDriverName(String str) {

        this.driverName = str;
    }

    public final void setTotalRunningDuration(String str) {

        this.totalRunningDuration = str;
    }

    public final void setTotalRunningKm(String str) {

        this.totalRunningKm = str;
    }

    public final void setTotalStopDuration(String str) {

        this.totalStopDuration = str;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleInfo(String str) {

        this.vehicleInfo = str;
    }
}
