/*
 * Models a JSON response, read by Gson, that splits a vehicle's movement into trips, each with
 * path points, alerts and idle spots, plus stoppages, inactive spots, totals in TripInfo, and
 * units and number in VehicleInfo. The lists start empty and survive a missing key, while TripInfo
 * and VehicleInfo stay null when absent. Several nested classes also keep fields without @Expose,
 * such as numbering strings, map markers and Trip's four counts, which are set here only through
 * setters. HeaderValues is an immutable holder of one date with those four counts.
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TripWisePlaybackItem {
    /**
     * Each list starts as an empty ArrayList, so a missing key leaves it empty rather than null,
     * while an explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("inactive")
    private ArrayList<Inactive> inactive = new ArrayList<>();
    @Expose
    @SerializedName("stoppages")
    private ArrayList<Stoppage> stoppages = new ArrayList<>();
    /**
     * No initializer, so tripInfo stays null when the key is absent, unlike the lists; check
     * getTripInfo for null.
     */
    @Expose
    @SerializedName("trip_info")
    private TripInfo tripInfo;
    @Expose
    @SerializedName("trips")
    private ArrayList<Trip> trips = new ArrayList<>();
    /**
     * Null when absent, like tripInfo; it holds the distance_unit and speed_unit strings, because
     * the numeric fields elsewhere in this response carry no unit of their own.
     */
    @Expose
    @SerializedName("vehicle_info")
    private VehicleInfo vehicleInfo;

    public static final class Trip {
        @Expose
        @SerializedName("alerts")
        private ArrayList<Alert> alerts = new ArrayList<>();
        /**
         * Not tied to a JSON key, unlike noOfAlert; it holds whatever setAlertsCount last stored,
         * or 0 if that never ran, so it need not equal noOfAlert or alerts.size().
         */
        private int alertsCount;
        @Expose
        @SerializedName("avg_speed")
        private double avgSpeed;
        /**
         * A float, while totalDistance is a double: passing 12.3456789 to setDistanceCount keeps
         * only 12.345679.
         */
        private float distanceCount;
        @Expose
        @SerializedName("driver_info")
        private String driverInfo = "";
        @Expose
        @SerializedName("end_location")
        private String endLocation = "";
        /**
         * The long millis and the endTime text come from separate keys, and nothing here keeps
         * them consistent.
         */
        @Expose
        @SerializedName("end_millis")
        private long endMillis;
        @Expose
        @SerializedName("end_time")
        private String endTime = "";
        @Expose
        @SerializedName("idle")
        private ArrayList<Idle> idle = new ArrayList<>();
        @Expose
        @SerializedName("no_of_alert")
        private int noOfAlert;
        /**
         * Points stay in the order the JSON lists them; nothing here sorts them by millis.
         */
        @Expose
        @SerializedName("path")
        private ArrayList<Path> path = new ArrayList<>();
        @Expose
        @SerializedName("start_date")
        private String startDate = "";
        @Expose
        @SerializedName("start_location")
        private String startLocation = "";
        @Expose
        @SerializedName("start_millis")
        private long startMillis;
        @Expose
        @SerializedName("start_time")
        private String startTime = "";
        /**
         * Has an initializer, so it reads "" until setTimeCount runs, while the other three counts
         * read 0.
         */
        private String timeCount = "";
        /**
         * A double with no unit field of its own; the unit comes as text in
         * VehicleInfo.distanceUnit.
         */
        @Expose
        @SerializedName("total_distance")
        private double totalDistance;
        @Expose
        @SerializedName("total_duration")
        private String totalDuration = "";
        private int tripCount;

        public static final class Path {
            @Expose
            @SerializedName("angle")
            private double angle;
            /**
             * Starts as "" and changes only through setDataPointNo.
             */
            private String dataPointNo = "";
            @Expose
            @SerializedName("km")
            private double km;
            @Expose
            @SerializedName("lat")
            private double lat;
            @Expose
            @SerializedName("location")
            private String location = "";
            @Expose
            @SerializedName("lon")
            private double lon;
            /**
             * Typed Object, so any map marker can be attached without this model depending on a
             * marker class; it starts null and is set through setMarker.
             */
            private Object marker;
            @Expose
            @SerializedName("millis")
            private long millis;
            /**
             * Speed stays text while km is a double; convert it before doing sums, and expect ""
             * when the key is missing.
             */
            @Expose
            @SerializedName("speed")
            private String speed = "";
            @Expose
            @SerializedName("status")
            private String status = "";
            @Expose
            @SerializedName("time")
            private String time = "";

            public final double getAngle() {
                return this.angle;
            }

            public final double getKm() {
                return this.km;
            }

            public final double getLat() {
                return this.lat;
            }

            public final String getLocation() {
                return this.location;
            }

            public final double getLon() {
                return this.lon;
            }

            public final long getMillis() {
                return this.millis;
            }

            public final String getSpeed() {
                return this.speed;
            }

            public final String getStatus() {
                return this.status;
            }

            public final String getTime() {
                return this.time;
            }

            /**
             * Builds a new LatLng on each call; LatLng clamps latitude to -90..90 and wraps
             * longitude, so lon 190 becomes -170, and a point missing both keys sits at 0,0.
             */
            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }

            public final void setDataPointNo(String dataPointNo) {
                this.dataPointNo = dataPointNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }
        }

        public static final class Alert {
            @Expose
            @SerializedName("alert_millis")
            private long alertMillis;
            /**
             * Starts as "" until setAlertNo stores a label.
             */
            private String alertNo = "";
            @Expose
            @SerializedName("lat")
            private double lat;
            @Expose
            @SerializedName("lon")
            private double lon;
            private Object marker;

            public final long getAlertMillis() {
                return this.alertMillis;
            }

            public final String getAlertNo() {
                return this.alertNo;
            }

            /**
             * Returns a new LatLng per call, with the same clamping and 0,0 default as
             * Path.position().
             */
            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }

            public final void setAlertNo(String alertNo) {
                this.alertNo = alertNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }
        }

        public static final class Idle {
            @Expose
            @SerializedName("duration")
            private String duration = "";
            @Expose
            @SerializedName("idle_millis")
            private long idleMillis;
            private String idleNo = "";
            @Expose
            @SerializedName("lat")
            private double lat;
            @Expose
            @SerializedName("lon")
            private double lon;
            private Object marker;

            public final String getDuration() {
                return this.duration;
            }

            public final long getIdleMillis() {
                return this.idleMillis;
            }

            public final String getIdleNo() {
                return this.idleNo;
            }

            /**
             * Same construction as Path.position(): a new LatLng per call.
             */
            public final LatLng position() {
                return new LatLng(this.lat, this.lon);
            }

            public final void setIdleNo(String idleNo) {
                this.idleNo = idleNo;
            }

            public final void setMarker(Object marker) {
                this.marker = marker;
            }
        }

        /**
         * Returns the live list, not a copy, so a caller that sorts or adds to it changes this
         * trip; the same holds for getIdle and getPath.
         */
        public final ArrayList<Alert> getAlerts() {
            return this.alerts;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final double getAvgSpeed() {
            return this.avgSpeed;
        }

        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final String getDriverInfo() {
            return this.driverInfo;
        }

        public final String getEndLocation() {
            return this.endLocation;
        }

        public final long getEndMillis() {
            return this.endMillis;
        }

        public final String getEndTime() {
            return this.endTime;
        }

        public final ArrayList<Idle> getIdle() {
            return this.idle;
        }

        public final int getNoOfAlert() {
            return this.noOfAlert;
        }

        public final ArrayList<Path> getPath() {
            return this.path;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final String getStartLocation() {
            return this.startLocation;
        }

        public final long getStartMillis() {
            return this.startMillis;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        public final double getTotalDistance() {
            return this.totalDistance;
        }

        public final String getTotalDuration() {
            return this.totalDuration;
        }

        public final int getTripCount() {
            return this.tripCount;
        }

        public final void setAlertsCount(int alertsCount) {
            this.alertsCount = alertsCount;
        }

        public final void setDistanceCount(float distanceCount) {
            this.distanceCount = distanceCount;
        }

        public final void setTimeCount(String timeCount) {
            this.timeCount = timeCount;
        }

        public final void setTripCount(int tripCount) {
            this.tripCount = tripCount;
        }
    }

    public static final class Stoppage {
        @Expose
        @SerializedName("alerts")
        private int alerts;
        @Expose
        @SerializedName("arrival_date")
        private String arrivalDate = "";
        @Expose
        @SerializedName("arrival_millis")
        private long arrivalMillis;
        @Expose
        @SerializedName("arrival_time")
        private String arrivalTime = "";
        @Expose
        @SerializedName("avg_speed")
        private double avgSpeed;
        @Expose
        @SerializedName("departure_date")
        private String departureDate = "";
        @Expose
        @SerializedName("departure_time")
        private String departureTime = "";
        /**
         * Initialized to an empty Distance, so getDistance() returns a non-null object when the
         * key is absent, with both strings reading ""; an explicit JSON null still replaces it.
         */
        @Expose
        @SerializedName("distance")
        private Distance distance = new Distance();
        /**
         * Initialized like distance, so getDuration() is non-null for a missing key.
         */
        @Expose
        @SerializedName("duration")
        private Duration duration = new Duration();
        @Expose
        @SerializedName("halt")
        private String halt = "";
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("location")
        private String location = "";
        @Expose
        @SerializedName("lon")
        private double lon;
        private Object marker;
        /**
         * Mapped from "stop_no" yet also settable: setStopNo replaces the parsed value, and
         * serializing afterwards writes the new one.
         */
        @Expose
        @SerializedName("stop_no")
        private String stopNo = "";

        /**
         * Two strings, from_last_stop and total, each "" when missing; neither is parsed.
         */
        public static final class Distance {
            @Expose
            @SerializedName("from_last_stop")
            private String fromLastStop = "";
            @Expose
            @SerializedName("total")
            private String total = "";

            public final String getFromLastStop() {
                return this.fromLastStop;
            }

            public final String getTotal() {
                return this.total;
            }
        }

        /**
         * Same shape as Distance, holding durations as text.
         */
        public static final class Duration {
            @Expose
            @SerializedName("from_last_stop")
            private String fromLastStop = "";
            @Expose
            @SerializedName("total")
            private String total = "";

            public final String getFromLastStop() {
                return this.fromLastStop;
            }

            public final String getTotal() {
                return this.total;
            }
        }

        public final int getAlerts() {
            return this.alerts;
        }

        public final String getArrivalDate() {
            return this.arrivalDate;
        }

        public final long getArrivalMillis() {
            return this.arrivalMillis;
        }

        public final String getArrivalTime() {
            return this.arrivalTime;
        }

        public final double getAvgSpeed() {
            return this.avgSpeed;
        }

        public final String getDepartureDate() {
            return this.departureDate;
        }

        public final String getDepartureTime() {
            return this.departureTime;
        }

        public final Distance getDistance() {
            return this.distance;
        }

        public final Duration getDuration() {
            return this.duration;
        }

        public final String getHalt() {
            return this.halt;
        }

        public final double getLat() {
            return this.lat;
        }

        public final String getLocation() {
            return this.location;
        }

        public final double getLon() {
            return this.lon;
        }

        public final String getStopNo() {
            return this.stopNo;
        }

        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }

        public final void setStopNo(String stopNo) {
            this.stopNo = stopNo;
        }
    }

    public static final class Inactive {
        @Expose
        @SerializedName("inactive_millis")
        private long inactiveMillis;
        private String inactiveNo = "";
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("lon")
        private double lon;
        private Object marker;

        public final long getInactiveMillis() {
            return this.inactiveMillis;
        }

        public final String getInactiveNo() {
            return this.inactiveNo;
        }

        public final LatLng position() {
            return new LatLng(this.lat, this.lon);
        }

        public final void setInactiveNo(String inactiveNo) {
            this.inactiveNo = inactiveNo;
        }

        public final void setMarker(Object marker) {
            this.marker = marker;
        }
    }

    /**
     * Three strings from JSON, the distance and speed units and the vehicle number, each "" when
     * missing.
     */
    public static final class VehicleInfo {
        @Expose
        @SerializedName("distance_unit")
        private String distanceUnit = "";
        @Expose
        @SerializedName("speed_unit")
        private String speedUnit = "";
        @Expose
        @SerializedName("vehicle_number")
        private String vehicleNumber = "";

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        public final String getSpeedUnit() {
            return this.speedUnit;
        }

        public final String getVehicleNumber() {
            return this.vehicleNumber;
        }
    }

    /**
     * Totals for the whole response: trip and alert counts as ints, distance as a double and time
     * as text, defaulting to 0, 0.0 or "" when missing; nothing here checks them against the trips
     * list.
     */
    public static final class TripInfo {
        @Expose
        @SerializedName("alerts")
        private int alerts;
        @Expose
        @SerializedName("distance")
        private double distance;
        @Expose
        @SerializedName("time")
        private String time = "";
        /**
         * Read independently of the trips array, so it need not equal getTrips().size().
         */
        @Expose
        @SerializedName("trips")
        private int trips;

        public final int getAlerts() {
            return this.alerts;
        }

        public final double getDistance() {
            return this.distance;
        }

        public final String getTime() {
            return this.time;
        }

        public final int getTrips() {
            return this.trips;
        }
    }

    /**
     * Immutable holder of a trip date with the same four counts that Trip keeps through its
     * setters; it has no JSON annotations and is built only through its constructor.
     */
    public static final class HeaderValues {
        private final int alertsCount;
        private final float distanceCount;
        private final String timeCount;
        private final int tripCount;
        private final String tripDate;

        /**
         * The parameter order tripDate, tripCount, distanceCount, alertsCount, timeCount differs
         * from the field order, and tripCount and alertsCount are both int, so swapping them still
         * compiles; new HeaderValues("d", 3, 12.5f, 7, "1h") gives tripCount 3 and alertsCount 7.
         */
        public HeaderValues(String tripDate, int tripCount, float distanceCount, int alertsCount, String timeCount) {
            this.tripDate = tripDate;
            this.tripCount = tripCount;
            this.distanceCount = distanceCount;
            this.alertsCount = alertsCount;
            this.timeCount = timeCount;
        }

        public final int getAlertsCount() {
            return this.alertsCount;
        }

        public final float getDistanceCount() {
            return this.distanceCount;
        }

        public final String getTimeCount() {
            return this.timeCount;
        }

        public final int getTripCount() {
            return this.tripCount;
        }

        public final String getTripDate() {
            return this.tripDate;
        }
    }

    public final ArrayList<Inactive> getInactive() {
        return this.inactive;
    }

    public final ArrayList<Stoppage> getStoppages() {
        return this.stoppages;
    }

    public final TripInfo getTripInfo() {
        return this.tripInfo;
    }

    public final ArrayList<Trip> getTrips() {
        return this.trips;
    }

    public final VehicleInfo getVehicleInfo() {
        return this.vehicleInfo;
    }
}
