/*
 * Gson model of a route response: an error message and a list of routes, each route holding legs
 * (each with distance and duration text) and one encoded overview polyline. The @Expose marks
 * matter only to a Gson built to skip unexposed fields. Because every class has a no-argument
 * constructor, keys missing from the JSON keep their initial values.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class WayPointItem {
    @Expose
    @SerializedName("error_message")
    private String errorMessage = "";
    @Expose
    @SerializedName("routes")
    private ArrayList<Route> routes = new ArrayList<>();

    public static final class Route {
        @Expose
        @SerializedName("legs")
        private ArrayList<Leg> legs = new ArrayList<>();
        /**
         * Unlike the list and text fields, this one has no default, so it stays null when a route
         * lacks "overview_polyline", and callers must allow for that.
         */
        @Expose
        @SerializedName("overview_polyline")
        private OverviewPolyline overviewPolyline;

        public final ArrayList<Leg> getLegs() {
            return this.legs;
        }

        public final OverviewPolyline getOverviewPolyline() {
            return this.overviewPolyline;
        }
    }

    public static final class Leg {
        /**
         * Distance and duration likewise stay null when a leg lacks them.
         */
        @Expose
        @SerializedName("distance")
        private Distance distance;
        @Expose
        @SerializedName("duration")
        private Duration duration;

        public final Distance getDistance() {
            return this.distance;
        }

        public final Duration getDuration() {
            return this.duration;
        }
    }

    public static final class Distance {
        @Expose
        @SerializedName("text")
        private String text = "";

        public final String getText() {
            return this.text;
        }
    }

    public static final class Duration {
        @Expose
        @SerializedName("text")
        private String text = "";

        public final String getText() {
            return this.text;
        }
    }

    public static final class OverviewPolyline {
        @Expose
        @SerializedName("points")
        private String points = "";

        public final String getPoints() {
            return this.points;
        }
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show here.
     */
    public final ArrayList<Route> getRoutes() {
        return this.routes;
    }
}
