/*
 * Holds one time zone choice read by Gson: its name as a String and its value as an int, which is
 * 0 when the key is missing.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TimeZoneBean {
    @Expose
    @SerializedName("timezone_name")
    private String timezoneName = "";
    @Expose
    @SerializedName("timezone_value")
    private int timezoneValue;

    public final String getTimezoneName() {
        return this.timezoneName;
    }

    public final int getTimezoneValue() {
        return this.timezoneValue;
    }
}
