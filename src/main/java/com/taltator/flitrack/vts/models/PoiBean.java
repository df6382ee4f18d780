/*
 * Holds one point of interest as Gson reads it and presents it as a VehicleClusterItem, so points
 * can be clustered on the map like vehicles. POI_ID, POI_NAME, POI_STATUS and POI_TYPE are stored
 * straight into the vehicle-named fields that the interface reads.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import cluster.VehicleClusterItem;

public final class PoiBean implements VehicleClusterItem {
    @Expose
    @SerializedName("ANGLE")
    private int angle;
    @Expose
    @SerializedName("LAT")
    private double lat;
    @Expose
    @SerializedName("LON")
    private double lon;
    @Expose
    @SerializedName("POI_ID")
    private int vehicleId;
    @Expose
    @SerializedName("POI_NAME")
    private String vehicleNumber = "";
    @Expose
    @SerializedName("POI_STATUS")
    private String vehicleStatus = "";
    @Expose
    @SerializedName("POI_TYPE")
    private String vehicleType = "";
    private int type;

    @Override
    public int getAngle() {
        return this.angle;
    }

    @Override
    public LatLng getPosition() {
        // Built fresh on each call from the stored lat and lon.
        return new LatLng(this.lat, this.lon);
    }

    @Override
    public String getSnippet() {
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
        return this.vehicleStatus;
    }

    @Override
    public String getVehicleType() {
        return this.vehicleType;
    }
}
