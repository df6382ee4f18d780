/*
 * Holds a fuel-event summary: total distance with its unit, running and idle durations as text
 * sharing one duration unit, and a list of TalveBexItem events. Defaults fill every field, so a
 * response missing a key still yields a usable object, such as "hrs" for the unit and "--" for the
 * durations.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class TalveBexData implements Serializable {

    @SerializedName("distance")
    private double distance;

    @SerializedName("distance_unit")
    private String distanceUnit = "";

    /**
     * Defaults to "hrs" when the key is absent, unlike distanceUnit, which defaults to an empty
     * string.
     */
    @SerializedName("duration_unit")
    private String durationUnit = "hrs";

    /**
     * Starts as an empty list, so a response without "fuel_event" gives zero items rather than
     * null.
     */
    @SerializedName("fuel_event")
    private ArrayList<TalveBexItem> fuelEvent = new ArrayList<>();

    @SerializedName("idle")
    private String idle = "--";

    @SerializedName("running")
    private String running = "--";

    public final double getDistance() {
        return this.distance;
    }

    public final String getDistanceUnit() {
        return this.distanceUnit;
    }

    public final String getDurationUnit() {
        return this.durationUnit;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public final ArrayList<TalveBexItem> getFuelEvent() {
        return this.fuelEvent;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final String getRunning() {
        return this.running;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDistanceUnit(String distanceUnit) {
        Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
        this.distanceUnit = distanceUnit;
    }

    public final void setDurationUnit(String durationUnit) {
        Intrinsics.checkNotNullParameter(durationUnit, "<set-?>");
        this.durationUnit = durationUnit;
    }

    /**
     * Replaces the list reference; later changes made to the passed list show through this object.
     */
    public final void setFuelEvent(ArrayList<TalveBexItem> fuelEvent) {
        Intrinsics.checkNotNullParameter(fuelEvent, "<set-?>");
        this.fuelEvent = fuelEvent;
    }

    public final void setIdle(String idle) {
        Intrinsics.checkNotNullParameter(idle, "<set-?>");
        this.idle = idle;
    }

    public final void setRunning(String running) {
        Intrinsics.checkNotNullParameter(running, "<set-?>");
        this.running = running;
    }
}
