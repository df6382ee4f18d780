/*
 * Holds a vehicle snapshot read by Gson from upper-case keys: angle, position, location text,
 * status, type, and a list of driver entries in the nested DRIVER_INFO. The list starts empty, so
 * a missing DRIVER_INFO key gives an empty list rather than null, while an explicit JSON null
 * replaces it. Both classes are Serializable, so a whole item, drivers included, can pass through
 * Java serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TooltipItem implements Serializable {
    @Expose
    @SerializedName("ANGLE")
    private int angle;
    @Expose
    @SerializedName("DRIVER_INFO")
    private ArrayList<DRIVER_INFO> driverInfo = new ArrayList<>();
    @Expose
    @SerializedName("LAT")
    private double lat;
    @Expose
    @SerializedName("LOCATION")
    private String location = "";
    @Expose
    @SerializedName("LON")
    private double lon;
    @Expose
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus = "";
    @Expose
    @SerializedName("VEHICLETYPE")
    private String vehicletype = "";

    public static final class DRIVER_INFO implements Serializable {
        @Expose
        @SerializedName("DRIVERIMG")
        private String driverimg = "";
        @Expose
        @SerializedName("DRIVER_NAME")
        private String driverName = "";
        @Expose
        @SerializedName("DRIVER_NO")
        private String driverNo = "";
        @Expose
        @SerializedName("DRIVER_NO2")
        private String driverNo2 = "";

        public final String getDRIVERIMG() {
            return this.driverimg;
        }

        public final String getDRIVER_NAME() {
            return this.driverName;
        }

        public final String getDRIVER_NO() {
            return this.driverNo;
        }

        public final String getDRIVER_NO2() {
            return this.driverNo2;
        }
    }

    public final int getANGLE() {
        return this.angle;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this item.
     */
    public final ArrayList<DRIVER_INFO> getDRIVER_INFO() {
        return this.driverInfo;
    }

    public final double getLAT() {
        return this.lat;
    }

    public final String getLOCATION() {
        return this.location;
    }

    public final double getLON() {
        return this.lon;
    }

    public final String getVEHICLESTATUS() {
        return this.vehiclestatus;
    }

    public final String getVEHICLETYPE() {
        return this.vehicletype;
    }
}
