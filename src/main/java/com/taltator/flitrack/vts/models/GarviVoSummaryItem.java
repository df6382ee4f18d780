/*
 * Holds a per-vehicle summary as Gson reads it: the vehicle id and number, then one Ports entry
 * per port with open and close counts, open and close durations and that port's events. Those
 * events reuse GarviVoDetailItemNew.Events, so summary and detail data share one event shape.
 * Lists start empty and strings as "", so absent keys never leave nulls.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GarviVoSummaryItem {
    @Expose
    @SerializedName("vehicle_id")
    private int vehicleId;
    @Expose
    @SerializedName("vehicle_no")
    private String vehicleNo = "";
    @Expose
    @SerializedName("ports")
    private ArrayList<Ports> ports = new ArrayList<>();

    public static final class Ports {
        @Expose
        @SerializedName("port")
        private String port = "";
        @Expose
        @SerializedName("port_no")
        private String portNo = "";
        /**
         * Counts arrive as strings such as "3"; arithmetic on them needs Integer.parseInt, which
         * throws on the "" default.
         */
        @Expose
        @SerializedName("no_of_open")
        private String noOfOpen = "";
        @Expose
        @SerializedName("no_of_close")
        private String noOfClose = "";
        @Expose
        @SerializedName("open_duration")
        private String openDuration = "";
        @Expose
        @SerializedName("close_duration")
        private String closeDuration = "";
        @Expose
        @SerializedName("events")
        private ArrayList<GarviVoDetailItemNew.Events> events = new ArrayList<>();

        public final String getPort() {
            return this.port;
        }

        public final String getPortNo() {
            return this.portNo;
        }

        public final String getNoOfOpen() {
            return this.noOfOpen;
        }

        public final String getNoOfClose() {
            return this.noOfClose;
        }

        public final String getOpenDuration() {
            return this.openDuration;
        }

        public final String getCloseDuration() {
            return this.closeDuration;
        }

        public final ArrayList<GarviVoDetailItemNew.Events> getEvents() {
            return this.events;
        }
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show in this object.
     */
    public final ArrayList<Ports> getPorts() {
        return this.ports;
    }
}
