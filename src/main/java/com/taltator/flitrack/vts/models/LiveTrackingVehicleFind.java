/*
 * Holds a vehicle id, a vehicle number and an inserted time as Gson reads them; the keys mix cases
 * (inserted_time lower, VEHICLE_ID upper) and must match the JSON exactly, and absent keys leave
 * empty strings. The id is kept as text.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveTrackingVehicleFind {
    @Expose
    @SerializedName("inserted_time")
    private String insertedTime = "";
    @Expose
    @SerializedName("VEHICLE_ID")
    private String vehicleId = "";
    @Expose
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber = "";

    public final String getInsertedTime() {
        return this.insertedTime;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }
}
