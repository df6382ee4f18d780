/*
 * Holds one machine-hours record for a vehicle as Gson reads it: a date in milliseconds and the
 * machine, working, idle and inactive hours as text.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MachineItems {
    /**
     * date_millies is a long, so it can be passed straight to Date or Calendar; a missing key
     * leaves 0, the epoch start, rather than an error.
     */
    @Expose
    @SerializedName("date_millies")
    private long dateMillies;
    @Expose
    @SerializedName("idle_hour")
    private String idleHour = "";
    @Expose
    @SerializedName("inactive_hour")
    private String inactiveHour = "";
    @Expose
    @SerializedName("machine_hour")
    private String machineHour = "";
    @Expose
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @Expose
    @SerializedName("working_hour")
    private String workingHour = "";

    public final long getDateMillies() {
        return this.dateMillies;
    }

    public final String getIdleHour() {
        return this.idleHour;
    }

    public final String getInactiveHour() {
        return this.inactiveHour;
    }

    public final String getMachineHour() {
        return this.machineHour;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getWorkingHour() {
        return this.workingHour;
    }
}
