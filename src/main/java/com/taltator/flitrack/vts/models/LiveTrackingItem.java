/*
 * Represents one vehicle's latest reported position and status for live tracking. Gson fills it
 * from upper-case keys, or it is built directly from a LatLng. Through VehicleClusterItem it
 * supplies the id, number, status, type, angle and position for clustering, while getGeoPosition
 * gives the same coordinates as an osmdroid GeoPoint. Both position getters build a new object
 * from lat and lon on every call, so setLat and setLon take effect at once.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import app.common.AppConfig;

import cluster.VehicleClusterItem;

import org.osmdroid.util.GeoPoint;

public final class LiveTrackingItem implements VehicleClusterItem, Serializable {
    @Expose
    @SerializedName("ANGLE")
    private int angle;
    @Expose
    @SerializedName("inserted_time")
    private String insertedTime = "";
    @Expose
    @SerializedName("ISCLUSTER")
    private String iscluster = "";
    @Expose
    @SerializedName("LAT")
    private double lat;
    @Expose
    @SerializedName("LON")
    private double lon;
    @Expose
    @SerializedName("VEHICLE_ID")
    private int vehicleId;
    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";

    /**
     * Reading accepts either key, so {"VEHICLE_TYPE":"x"} fills this field just as VEHICLETYPE
     * does, while writing always uses VEHICLETYPE.
     */
    @Expose
    @SerializedName(value = "VEHICLETYPE", alternate = {"VEHICLE_TYPE"})
    private String vehicletype = "";

    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus = "";
    /**
     * Set once from AppConfig when the object is created and never read from JSON. No setter
     * exists, so it cannot change afterwards. The explicit no-argument constructor keeps this
     * initializer running when Gson creates the object.
     */
    private int type = AppConfig.INSTANCE.getDefaultClusterItemType();

    public LiveTrackingItem() {
    }

    /**
     * Here angle stays 0, and insertedTime and iscluster stay empty. A null position throws
     * NullPointerException on the first coordinate read.
     */
    public LiveTrackingItem(int vehicleId, String vehicleNumber, String vehiclestatus, String vehicletype, LatLng position) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.vehiclestatus = vehiclestatus;
        this.vehicletype = vehicletype;
        this.lat = position.latitude;
        this.lon = position.longitude;
    }

    @Override
    public int getAngle() {
        return this.angle;
    }

    public final GeoPoint getGeoPosition() {
        return new GeoPoint(this.lat, this.lon);
    }

    public final String getInsertedTime() {
        return this.insertedTime;
    }

    public final String getIscluster() {
        return this.iscluster;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(this.lat, this.lon);
    }

    @Override
    public String getSnippet() {
        // Returns null, as getTitle does, so this class supplies no marker text of its own.
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public int getVehicleId() {
        return this.vehicleId;
    }

    @Override
    public String getVehicleNumber() {
        return this.vehicleNumber;
    }

    @Override
    public String getVehicleStatus() {
        return this.vehiclestatus;
    }

    @Override
    public String getVehicleType() {
        return this.vehicletype;
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setInsertedTime(String insertedTime) {
        this.insertedTime = insertedTime;
    }

    public final void setIscluster(String iscluster) {
        this.iscluster = iscluster;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        // This is the only setter that rejects null. It throws NullPointerException before the
        // assignment, so on failure the field keeps its previous value.
        Objects.requireNonNull(vehicleNumber);
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public final void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }
}
