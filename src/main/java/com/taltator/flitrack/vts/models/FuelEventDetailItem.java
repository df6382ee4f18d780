/*
 * Holds one fuel event record as the server delivers it. It carries an action label, a timestamp,
 * a location text with its lat/lng, and start, end and difference readings, each as a value and as
 * a percentage. It only stores and exposes these fields; no value is computed from another here.
 * Its fields carry @SerializedName without @Expose, so Gson maps them only when it is not limited
 * to exposed fields.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FuelEventDetailItem implements Serializable {

    /**
     * Text fields default to "--" rather than "", so a key missing from the JSON reads back as a
     * dash placeholder.
     */
    @SerializedName("action")
    private String action = "--";

    @SerializedName("date_time")
    private String dateTime = "--";

    /**
     * Numeric fields default to 0, so a missing key reads the same as a true zero reading.
     */
    @SerializedName("diff_percentage")
    private double diffPercentage;

    @SerializedName("difference")
    private double difference;

    @SerializedName("end_percentage")
    private double endPercentage;

    @SerializedName("end_val")
    private double endVal;

    /**
     * Coordinates are doubles here, unlike the string coordinates of the vehicle model, so no
     * parsing or fallback is needed.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("location")
    private String location = "--";

    @SerializedName("start_percentage")
    private double startPercentage;

    @SerializedName("start_val")
    private double startVal;

    public final String getAction() {
        return this.action;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final double getDiffPercentage() {
        return this.diffPercentage;
    }

    public final double getDifference() {
        return this.difference;
    }

    public final double getEndPercentage() {
        return this.endPercentage;
    }

    public final double getEndVal() {
        return this.endVal;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double getStartPercentage() {
        return this.startPercentage;
    }

    public final double getStartVal() {
        return this.startVal;
    }

    public final void setAction(String action) {
        // Rejects null with an exception; Gson fills the field directly and bypasses this check.
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.action = action;
    }

    public final void setDateTime(String dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<set-?>");
        this.dateTime = dateTime;
    }

    /**
     * Numeric setters store any double, including negatives, with no check.
     */
    public final void setDiffPercentage(double diffPercentage) {
        this.diffPercentage = diffPercentage;
    }

    public final void setDifference(double difference) {
        this.difference = difference;
    }

    public final void setEndPercentage(double endPercentage) {
        this.endPercentage = endPercentage;
    }

    public final void setEndVal(double endVal) {
        this.endVal = endVal;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setStartPercentage(double startPercentage) {
        this.startPercentage = startPercentage;
    }

    public final void setStartVal(double startVal) {
        this.startVal = startVal;
    }
}
