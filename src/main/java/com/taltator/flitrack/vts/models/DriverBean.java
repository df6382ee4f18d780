/*
 * Holds one driver record as Gson reads it: a contact number, the employee, an image value and the
 * vehicle number, each under an upper-case JSON key. Every field starts as an empty string, so a
 * key missing from the JSON leaves "" rather than null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DriverBean {
    @Expose
    @SerializedName("CONTACTNO1")
    private String contactNo1 = "";
    @Expose
    @SerializedName("EMPLOYEE")
    private String employee = "";
    @Expose
    @SerializedName("IMAGEOFEMPLOYEE")
    private String imageOfEmployee = "";
    @Expose
    @SerializedName("VEHICLENO")
    private String vehicleNo = "";

    public final String getContactNo1() {
        return this.contactNo1;
    }

    public final String getEmployee() {
        return this.employee;
    }

    public final String getImageOfEmployee() {
        return this.imageOfEmployee;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }
}
