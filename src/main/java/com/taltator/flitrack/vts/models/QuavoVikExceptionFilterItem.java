/*
 * Holds filter values as Gson reads them: a list of exceptional filter strings plus speed,
 * no_of_trip and actual_km values kept as text.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class QuavoVikExceptionFilterItem {
    /**
     * The list starts empty, so a response without exceptional_filter gives an empty list rather
     * than null.
     */
    @Expose
    @SerializedName("exceptional_filter")
    private ArrayList<String> exceptionalFilters = new ArrayList<>();
    @Expose
    @SerializedName("speed")
    private String speed = "";
    @Expose
    @SerializedName("no_of_trip")
    private String noOfTrip = "";
    @Expose
    @SerializedName("actual_km")
    private String actualKm = "";

    public final ArrayList<String> getExceptionalFilters() {
        return this.exceptionalFilters;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final String getNoOfTrip() {
        return this.noOfTrip;
    }

    public final String getActualKm() {
        return this.actualKm;
    }
}
