/*
 * Describes one geofence as Gson reads it: name, region, a type code, fill and stroke colours as
 * text, and the outline as a list of GEOPOINT latitude and longitude pairs. The point list starts
 * empty, so a fence sent without GEOPOINT has no vertices rather than a null list.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GeofenceDataBean {
    @Expose
    @SerializedName("FILL_COLOR")
    private String fillColor = "";
    @Expose
    @SerializedName("GEONAME")
    private String geoname = "";
    @Expose
    @SerializedName("GEOPOINT")
    private ArrayList<GEOPOINT> geopoint = new ArrayList<>();
    @Expose
    @SerializedName("GEOTYPE")
    private int geotype;
    @Expose
    @SerializedName("REGION")
    private String region = "";
    @Expose
    @SerializedName("STROKE_COLOR")
    private String strokeColor = "";

    /**
     * Lat and lon are plain doubles defaulting to 0.0, so a point missing either key sits on the
     * equator or the prime meridian.
     */
    public static final class GEOPOINT {
        @Expose
        @SerializedName("LAT")
        private double lat;
        @Expose
        @SerializedName("LON")
        private double lon;

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }
    }

    public final String getFillColor() {
        return this.fillColor;
    }

    public final String getGeoname() {
        return this.geoname;
    }

    public final ArrayList<GEOPOINT> getGeopoint() {
        return this.geopoint;
    }

    public final int getGeotype() {
        return this.geotype;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }
}
