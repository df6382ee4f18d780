/*
 * Holds one tracked object with its parking switch as Gson reads it, and exposes it as a
 * VehicleClusterItem so map clustering can place and label it. The cluster getters map
 * object_number, object_status and object_type onto vehicle number, status and type, while title
 * and snippet are always null. isParkingOnOff is the only field with a setter, so the parking
 * switch can be flipped on the object after it is read.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.common.AppConfig;

import cluster.VehicleClusterItem;

public final class ParkingObjectBean implements VehicleClusterItem {
    @Expose
    @SerializedName("angle")
    private int angle;
    @Expose
    @SerializedName("imei_no")
    private String imeiNo = "";
    @Expose
    @SerializedName("parking_on_off")
    private boolean isParkingOnOff;
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("location")
    private String location = "";
    @Expose
    @SerializedName("lon")
    private double lon;
    @Expose
    @SerializedName("object_id")
    private int objectId;
    @Expose
    @SerializedName("object_number")
    private String objectNumber = "";
    @Expose
    @SerializedName("object_status")
    private String objectStatus = "";
    @Expose
    @SerializedName("object_type")
    private String objectType = "";
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    /**
     * Not exposed to Gson and set from AppConfig when the object is constructed; Gson uses the
     * implicit no-arg constructor, so parsed objects get this default too.
     */
    private int type = AppConfig.INSTANCE.getDefaultClusterItemType();

    @Override
    public int getAngle() {
        return this.angle;
    }

    public final String getImeiNo() {
        return this.imeiNo;
    }

    public final double getLat() {
        return this.lat;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double getLon() {
        return this.lon;
    }

    public final int getObjectId() {
        return this.objectId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final String getObjectStatus() {
        return this.objectStatus;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    /**
     * A new LatLng is built on every call; the Maps LatLng clamps latitude to -90..90 and wraps
     * longitude, so lon 190 yields -170.
     */
    @Override
    public LatLng getPosition() {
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
        return this.objectNumber;
    }

    @Override
    public String getVehicleStatus() {
        return this.objectStatus;
    }

    @Override
    public String getVehicleType() {
        return this.objectType;
    }

    public final boolean isParkingOnOff() {
        return this.isParkingOnOff;
    }

    /**
     * Changes only this in-memory object; nothing here sends the new state anywhere.
     */
    public final void setParkingOnOff(boolean isParkingOnOff) {
        this.isParkingOnOff = isParkingOnOff;
    }
}
