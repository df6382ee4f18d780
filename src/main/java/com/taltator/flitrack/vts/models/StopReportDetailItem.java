/*
 * Holds one stop of a stop report as Gson reads it: stop number, arrival and departure date and
 * time, duration, parking, distance, alert count, location text and coordinates. Every value
 * except lat and lon is a String taken as sent, with "" as default, while lat and lon are doubles
 * defaulting to 0.0. The class is Serializable, and because its fields are Strings and doubles a
 * whole item can pass through Java serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StopReportDetailItem implements Serializable {
    @Expose
    @SerializedName("stopno")
    private String stopno = "";
    @Expose
    @SerializedName("arrivaldate")
    private String arrivaldate = "";
    @Expose
    @SerializedName("arrivaltime")
    private String arrivaltime = "";
    @Expose
    @SerializedName("departuredate")
    private String departuredate = "";
    @Expose
    @SerializedName("departuretime")
    private String departuretime = "";
    @Expose
    @SerializedName("duration")
    private String duration = "";
    @Expose
    @SerializedName("parking")
    private String parking = "";
    @Expose
    @SerializedName("distance")
    private String distance = "";
    /**
     * A count kept as text, so convert it before comparing: as strings, "10" sorts before "9".
     */
    @Expose
    @SerializedName("noofalert")
    private String noofalert = "";
    @Expose
    @SerializedName("location")
    private String location = "";
    /**
     * Stays 0.0 when the key is missing, so a stop without coordinates reads as the point 0,0
     * rather than as absent, and a map caller cannot tell the two apart.
     */
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("lon")
    private double lon;

    public final String getStopno() {
        return this.stopno;
    }

    public final String getArrivaldate() {
        return this.arrivaldate;
    }

    public final String getArrivaltime() {
        return this.arrivaltime;
    }

    public final String getDeparturedate() {
        return this.departuredate;
    }

    public final String getDeparturetime() {
        return this.departuretime;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getParking() {
        return this.parking;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getNoofalert() {
        return this.noofalert;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }
}
