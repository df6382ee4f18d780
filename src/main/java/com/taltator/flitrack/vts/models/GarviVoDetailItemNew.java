/*
 * Wraps the list of events Gson reads under "events"; each Events entry gives a start and end
 * time, a start and end location, a duration and an is_open flag. The list starts empty, so a
 * response without the key yields an empty list instead of null.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class GarviVoDetailItemNew {
    @Expose
    @SerializedName("events")
    private ArrayList<Events> events = new ArrayList<>();

    /**
     * Serializable so entries can go through Java serialization; GarviVoSummaryItem.Ports reuses
     * this same type for its per-port events.
     */
    public static final class Events implements Serializable {
        @Expose
        @SerializedName("start_time")
        private String startTime = "";
        @Expose
        @SerializedName("end_time")
        private String endTime = "";
        @Expose
        @SerializedName("start_location")
        private String startLocation = "";
        @Expose
        @SerializedName("end_location")
        private String endLocation = "";
        @Expose
        @SerializedName("duration")
        private String duration = "";
        @Expose
        @SerializedName("is_open")
        private boolean isOpen;

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final boolean getIsOpen() {
            return this.isOpen;
        }
    }

    public final ArrayList<Events> getEvents() {
        return this.events;
    }
}
