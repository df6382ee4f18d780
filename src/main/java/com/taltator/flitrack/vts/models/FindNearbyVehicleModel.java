/*
 * Carries one vehicle's status snapshot, which Gson maps from upper-case JSON keys. Nearly every
 * value, including coordinates, speed and battery readings, stays the raw string the server sent;
 * only vehicleId is numeric. getPosition is the one place that interprets data. It parses lat and
 * lon into a Maps LatLng and falls back to zero coordinates. All string fields start empty, so a
 * key missing from the JSON reads back as "".
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FindNearbyVehicleModel {

    /**
     * Each string field defaults to "" and keeps whatever text arrives, including "--"
     * placeholders; apart from lat and lon in getPosition, nothing here parses them.
     */
    @Expose
    @SerializedName("AC")
    private String ac = "";

    @Expose
    @SerializedName("BATTERYSTATUS")
    private String batterystatus = "";

    /**
     * The two received-time strings, from CONT_DATA_RECEIVED_TIME and DATA_RECEIVED_TIME, are kept
     * side by side; nothing here compares or parses them.
     */
    @Expose
    @SerializedName("CONT_DATA_RECEIVED_TIME")
    private String contDataReceivedTime = "";

    @Expose
    @SerializedName("DATA_RECEIVED_TIME")
    private String dataReceivedTime = "";

    @Expose
    @SerializedName("DATE")
    private String date = "";

    @Expose
    @SerializedName("DOOR")
    private String door = "";

    @Expose
    @SerializedName("DRIVER_NO")
    private String driverNo = "";

    @Expose
    @SerializedName("DURATION")
    private String duration = "";

    @Expose
    @SerializedName("FUEL")
    private String fuel = "";

    @Expose
    @SerializedName("GPS")
    private String gps = "";

    @Expose
    @SerializedName("GSM_STRENGTH")
    private String gsmStrength = "";

    @Expose
    @SerializedName("IGNITION")
    private String ignition = "";

    /**
     * Kept as a string, so long digit sequences and leading zeros survive unchanged.
     */
    @Expose
    @SerializedName("IMEINO")
    private String imeino = "";

    @Expose
    @SerializedName("INTERNALBATTERYPERCENTAGE")
    private String internalbatterypercentage = "";

    @Expose
    @SerializedName("INTERNALBATTERYVOLTAGE")
    private String internalbatteryvoltage = "";

    /**
     * Latitude is kept as text; getPosition checks it for empty or a "--" prefix before parsing.
     */
    @Expose
    @SerializedName("LAT")
    private String lat = "";

    @Expose
    @SerializedName("LOCATION")
    private String location = "";

    @Expose
    @SerializedName("LON")
    private String lon = "";

    @Expose
    @SerializedName("POWER")
    private String power = "";

    @Expose
    @SerializedName("SEATPORT")
    private String seatport = "";

    /**
     * speed and speedunit are separate strings, and nothing in this class combines them.
     */
    @Expose
    @SerializedName("SPEED")
    private String speed = "";

    @Expose
    @SerializedName("SPEEDUNIT")
    private String speedunit = "";

    @Expose
    @SerializedName("TIME")
    private String time = "";

    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus = "";

    @Expose
    @SerializedName("VEHICLETYPE")
    private String vehicletype = "";

    /**
     * The only numeric field; a missing key leaves it at 0.
     */
    @Expose
    @SerializedName("VEHICLE_ID")
    private int vehicleId;

    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";

    /**
     * Getters return the stored text unchanged, without trimming or parsing.
     */
    public final String getAc() {
        return this.ac;
    }

    public final String getBatterystatus() {
        return this.batterystatus;
    }

    public final String getContDataReceivedTime() {
        return this.contDataReceivedTime;
    }

    public final String getDataReceivedTime() {
        return this.dataReceivedTime;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDoor() {
        return this.door;
    }

    public final String getDriverNo() {
        return this.driverNo;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getFuel() {
        return this.fuel;
    }

    public final String getGps() {
        return this.gps;
    }

    public final String getGsmStrength() {
        return this.gsmStrength;
    }

    public final String getIgnition() {
        return this.ignition;
    }

    public final String getImeino() {
        return this.imeino;
    }

    public final String getInternalbatterypercentage() {
        return this.internalbatterypercentage;
    }

    public final String getInternalbatteryvoltage() {
        return this.internalbatteryvoltage;
    }

    /**
     * Returns the unparsed text; getPosition gives the numeric coordinate.
     */
    public final String getLat() {
        return this.lat;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLon() {
        return this.lon;
    }

    // Empty or "--" coordinates fall back to (0, 0)
    public final LatLng getPosition() {
        // Both tests are prefix checks, so "--", "--.--" or "--12" all fail them and lead to (0,
        // 0).
        if (!Intrinsics.areEqual(this.lat, "") && !StringsKt.startsWith(this.lat, "--", false)) {
            if (!StringsKt.startsWith(this.lon, "--", false)) {
                // Example: lat "12.97" and lon "77.59" give LatLng(12.97, 77.59).
                // Double.parseDouble also accepts a sign and an exponent, so "-3.5e1" parses to
                // -35.0. The Maps LatLng constructor clamps latitude to [-90, 90] and wraps
                // longitude into [-180, 180).
                return new LatLng(Double.parseDouble(this.lat), Double.parseDouble(this.lon));
            }
        }
        // The fallback is an ordinary coordinate, so callers can tell it apart from a vehicle
        // reported at (0, 0) only by checking lat and lon themselves.
        return new LatLng(0.0d, 0.0d);
    }

    public final String getPower() {
        return this.power;
    }

    public final String getSeatport() {
        return this.seatport;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final String getSpeedunit() {
        return this.speedunit;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getVehiclestatus() {
        return this.vehiclestatus;
    }

    public final String getVehicletype() {
        return this.vehicletype;
    }

    /**
     * Each string setter rejects null with an exception, so values stored through setters stay
     * non-null. Gson writes fields directly and skips these checks.
     */
    public final void setAc(String ac) {
        Intrinsics.checkNotNullParameter(ac, "<set-?>");
        this.ac = ac;
    }

    public final void setBatterystatus(String batterystatus) {
        Intrinsics.checkNotNullParameter(batterystatus, "<set-?>");
        this.batterystatus = batterystatus;
    }

    public final void setContDataReceivedTime(String contDataReceivedTime) {
        Intrinsics.checkNotNullParameter(contDataReceivedTime, "<set-?>");
        this.contDataReceivedTime = contDataReceivedTime;
    }

    public final void setDataReceivedTime(String dataReceivedTime) {
        Intrinsics.checkNotNullParameter(dataReceivedTime, "<set-?>");
        this.dataReceivedTime = dataReceivedTime;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDoor(String door) {
        Intrinsics.checkNotNullParameter(door, "<set-?>");
        this.door = door;
    }

    public final void setDriverNo(String driverNo) {
        Intrinsics.checkNotNullParameter(driverNo, "<set-?>");
        this.driverNo = driverNo;
    }

    public final void setDuration(String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public final void setFuel(String fuel) {
        Intrinsics.checkNotNullParameter(fuel, "<set-?>");
        this.fuel = fuel;
    }

    public final void setGps(String gps) {
        Intrinsics.checkNotNullParameter(gps, "<set-?>");
        this.gps = gps;
    }

    public final void setGsmStrength(String gsmStrength) {
        Intrinsics.checkNotNullParameter(gsmStrength, "<set-?>");
        this.gsmStrength = gsmStrength;
    }

    public final void setIgnition(String ignition) {
        Intrinsics.checkNotNullParameter(ignition, "<set-?>");
        this.ignition = ignition;
    }

    public final void setImeino(String imeino) {
        Intrinsics.checkNotNullParameter(imeino, "<set-?>");
        this.imeino = imeino;
    }

    public final void setInternalbatterypercentage(String internalbatterypercentage) {
        Intrinsics.checkNotNullParameter(internalbatterypercentage, "<set-?>");
        this.internalbatterypercentage = internalbatterypercentage;
    }

    public final void setInternalbatteryvoltage(String internalbatteryvoltage) {
        Intrinsics.checkNotNullParameter(internalbatteryvoltage, "<set-?>");
        this.internalbatteryvoltage = internalbatteryvoltage;
    }

    public final void setLat(String lat) {
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        this.lat = lat;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setLon(String lon) {
        Intrinsics.checkNotNullParameter(lon, "<set-?>");
        this.lon = lon;
    }

    public final void setPower(String power) {
        Intrinsics.checkNotNullParameter(power, "<set-?>");
        this.power = power;
    }

    public final void setSeatport(String seatport) {
        Intrinsics.checkNotNullParameter(seatport, "<set-?>");
        this.seatport = seatport;
    }

    public final void setSpeed(String speed) {
        Intrinsics.checkNotNullParameter(speed, "<set-?>");
        this.speed = speed;
    }

    public final void setSpeedunit(String speedunit) {
        Intrinsics.checkNotNullParameter(speedunit, "<set-?>");
        this.speedunit = speedunit;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    /**
     * No range check; any int, including a negative one, is stored.
     */
    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehiclestatus(String vehiclestatus) {
        Intrinsics.checkNotNullParameter(vehiclestatus, "<set-?>");
        this.vehiclestatus = vehiclestatus;
    }

    public final void setVehicletype(String vehicletype) {
        Intrinsics.checkNotNullParameter(vehicletype, "<set-?>");
        this.vehicletype = vehicletype;
    }
}
