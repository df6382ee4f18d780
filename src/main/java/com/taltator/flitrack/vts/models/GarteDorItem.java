/*
 * Carries one immutable row that is built in code rather than by Gson: every value is set once
 * through the constructor and read back through getters. Apart from the int vehicle id and the map
 * LatLng, each value is kept as display text, so distance, average speed and ignition are shown as
 * given and are not computed here.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;

/** One row of the daily travel detail: where a vehicle was at the end of a day and how it travelled. */
public final class GarteDorItem {
    private final int vehicleId;
    private final String vehicleType;
    private final String vehicleNumber;
    private final String dateTime;
    private final String distance;
    private final String avgSpeed;
    private final String ignition;
    private final String location;
    /**
     * Position for placing the row on a map; it is stored as passed, so a null here reaches
     * getLatlng unchanged.
     */
    private final LatLng latlng;
    private final String companyName;

    /**
     * Arguments are stored in the order given with no checks, so swapping two string arguments
     * still compiles and silently mislabels the row.
     */
    public GarteDorItem(int vehicleId, String vehicleType, String vehicleNumber, String dateTime, String distance,
                        String avgSpeed, String ignition, String location, LatLng latlng, String companyName) {
        this.vehicleId = vehicleId;
        this.vehicleType = vehicleType;
        this.vehicleNumber = vehicleNumber;
        this.dateTime = dateTime;
        this.distance = distance;
        this.avgSpeed = avgSpeed;
        this.ignition = ignition;
        this.location = location;
        this.latlng = latlng;
        this.companyName = companyName;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getDateTime() {
        return this.dateTime;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getIgnition() {
        return this.ignition;
    }

    public final String getLocation() {
        return this.location;
    }

    public final LatLng getLatlng() {
        return this.latlng;
    }

    public final String getCompanyName() {
        return this.companyName;
    }
}
