/*
 * Gson fills the fields from snake_case keys. With no initial values, a key absent from the JSON
 * leaves its getter returning null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

/** One service plan of a vehicle (getVehicleService): the last service and how far the next one is. */
public final class VehicleServiceBean {
    @SerializedName("vehicle_no")
    private String vehicleNo;
    @SerializedName("service_type")
    private String serviceType;
    @SerializedName("last_service_date")
    private String lastServiceDate;
    /**
     * Both distance values are kept as strings; any arithmetic needs a parse by the caller.
     */
    @SerializedName("next_service_km")
    private String nextServiceKm;
    @SerializedName("remaining_km")
    private String remainingKm;
    /**
     * Kept as the server's text; no values are checked here.
     */
    @SerializedName("status")
    private String status;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getServiceType() {
        return this.serviceType;
    }

    public final String getLastServiceDate() {
        return this.lastServiceDate;
    }

    public final String getNextServiceKm() {
        return this.nextServiceKm;
    }

    public final String getRemainingKm() {
        return this.remainingKm;
    }

    public final String getStatus() {
        return this.status;
    }
}
