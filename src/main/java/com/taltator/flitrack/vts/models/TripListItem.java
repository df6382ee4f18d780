/*
 * Models a dated trip list read from JSON by Gson: a date string, a millisecond value, a total
 * travel distance and a list of TripData entries. Each TripData holds one trip's coordinates,
 * times, speeds, costs, driver details and a list of DriverInfo records. Path is a standalone
 * latitude/longitude pair that converts to a Google Maps LatLng on request. The outer date and
 * tripData fields, and DriverInfo.name, start as null, so their getters throw
 * UninitializedPropertyAccessException until Gson or a setter assigns them. Every other String
 * starts as an empty string or as "0".
 */
package com.taltator.flitrack.vts.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unlike its nested types, this outer class does not implement Serializable. Java serialization
 * therefore works on a TripData, Path or DriverInfo alone but fails on a whole TripListItem.
 */
public final class TripListItem {
    /**
     * This field is public and has no initializer, so it is null until Gson or setTripData fills
     * it. Code that assigns the field directly skips the null check in the setter.
     */
    @SerializedName("trip_data")
    public ArrayList<TripData> tripData;
    @SerializedName("date")
    public String date;
    /**
     * The JSON key m_date is read into a long and stays 0 when the key is absent.
     */
    @SerializedName("m_date")
    private long milliSecond;
    /**
     * The raw total is kept unrounded; getTotalRoundTravelDistance derives the whole-number text
     * from it.
     */
    @SerializedName("total_travel_distance")
    private double totalTravelDistance;

    /**
     * The field is copied to a local once, so the null test and the return see the same value.
     * When date was never assigned, the Kotlin runtime throws UninitializedPropertyAccessException
     * naming "date". The call always throws, so the throw null after it is never reached; it only
     * lets Java accept that the method returns or throws on every path.
     */
    public final String getDate() {
        String date = this.date;
        if (date == null) {
            Intrinsics.throwUninitializedPropertyAccessException("date");
            throw null;
        }
        return date;
    }

    public final long getMilliSecond() {
        return this.milliSecond;
    }

    /**
     * Math.round rounds half up and returns a long, which is then turned into text. For example,
     * 12.5 gives "13", 12.49 gives "12" and -0.5 gives "0".
     */
    public final String getTotalRoundTravelDistance() {
        return String.valueOf(Math.round(this.totalTravelDistance));
    }

    public final double getTotalTravelDistance() {
        return this.totalTravelDistance;
    }

    /**
     * An empty list is returned as is; only a null field throws. The list returned is the stored
     * instance, so changes made through it change this object.
     */
    public final ArrayList<TripData> getTripData() {
        ArrayList<TripData> tripData = this.tripData;
        if (tripData != null) {
            return tripData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripData");
        throw null;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setMilliSecond(long milliSecond) {
        this.milliSecond = milliSecond;
    }

    public final void setTotalTravelDistance(double totalTravelDistance) {
        this.totalTravelDistance = totalTravelDistance;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up here too.
     */
    public final void setTripData(ArrayList<TripData> tripData) {
        Intrinsics.checkNotNullParameter(tripData, "<set-?>");
        this.tripData = tripData;
    }

    /**
     * Describes a single trip. Coordinates, the start and end millisecond values, travel distance
     * and toll cost are numeric, while speeds, durations, odometer readings and labels arrive as
     * text.
     */
    public static final class TripData implements Serializable {
        @SerializedName("end_lat")
        private double endLat;
        @SerializedName("end_lng")
        private double endLng;
        @SerializedName("end_mtime")
        private long endMillis;
        private boolean isExpand;
        @SerializedName("start_lat")
        private double startLat;
        @SerializedName("start_lng")
        private double startLng;
        @SerializedName("start_mtime")
        private long startMillis;
        @SerializedName("toll_cost")
        private int tollCost;
        @SerializedName("travel_distance")
        private double travelDistance;
        /**
         * tripNo and tripDate also lack annotations, so Gson maps them by their own field names.
         * When those keys are missing they stay 0 and "".
         */
        private int tripNo;
        private String tripDate = "";
        @SerializedName("total_distance")
        private String totalDistance = "";
        @SerializedName("start_time")
        private String startTime = "";
        /**
         * Unlike the other String fields, the day odometers default to "0" rather than "". A trip
         * whose JSON omits them therefore reads as zero instead of empty text.
         */
        @SerializedName("day_start_odom")
        private String dayStartOdom = "0";
        @SerializedName("day_end_odom")
        private String dayEndOdom = "0";
        @SerializedName("start_date")
        private String startDate = "";
        @SerializedName("end_time")
        private String endTime = "";
        @SerializedName("end_date")
        private String endDate = "";
        @SerializedName("start_location")
        private String startLocation = "";
        @SerializedName("end_location")
        private String endLocation = "";
        @SerializedName("max_speed")
        private String maxSpeed = "";
        /**
         * The key is spelled avrage_speed to match the JSON, and the field and accessors use the
         * same spelling.
         */
        @SerializedName("avrage_speed")
        private String avrageSpeed = "";
        @SerializedName("travel_duration")
        private String travelDuration = "";
        @SerializedName("alerts")
        private String alerts = "";
        @SerializedName("overspeed")
        private String overspeed = "";
        @SerializedName("running_time")
        private String runningTime = "";
        @SerializedName("idle_time")
        private String idleTime = "";
        @SerializedName("park_duration")
        private String parkDuration = "";
        /**
         * These flat driver fields are read independently of the driverInfo list below. Nothing in
         * this class keeps the two in agreement.
         */
        @SerializedName("driver_name")
        private String driverName = "";
        @SerializedName("driver_number1")
        private String driverNumber1 = "";
        @SerializedName("driver_number2")
        private String driverNumber2 = "";
        /**
         * The list starts empty, so getDriverInfo returns a usable list even when the driver_info
         * key is absent. A JSON array in the response replaces this instance.
         */
        @SerializedName("driver_info")
        private ArrayList<DriverInfo> driverInfo = new ArrayList<>();
        @SerializedName("vehicle_id")
        private int vehicleId;
        @SerializedName("distance_unit")
        private String distanceUnit = "";
        @SerializedName("duration_unit")
        private String durationUnit = "";
        @SerializedName("vehicle_no")
        private String vehicleNo = "";
        @SerializedName("vehicle_type")
        private String vehicleType = "";
        /**
         * This field is bound to the upper-case key SPEEDUNIT among otherwise snake_case keys. The
         * field name spedUnit is kept as written.
         */
        @SerializedName("SPEEDUNIT")
        private String spedUnit = "";

        public final String getAlerts() {
            return this.alerts;
        }

        public final String getAvrageSpeed() {
            return this.avrageSpeed;
        }

        public final String getDayEndOdom() {
            return this.dayEndOdom;
        }

        public final String getDayStartOdom() {
            return this.dayStartOdom;
        }

        public final String getDistanceUnit() {
            return this.distanceUnit;
        }

        /**
         * The stored list is returned without copying, so adding or removing entries changes this
         * trip.
         */
        public final ArrayList<DriverInfo> getDriverInfo() {
            return this.driverInfo;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final String getDriverNumber1() {
            return this.driverNumber1;
        }

        public final String getDriverNumber2() {
            return this.driverNumber2;
        }

        public final String getDurationUnit() {
            return this.durationUnit;
        }

        public final String getEndDate() {
            return this.endDate;
        }

        public final double getEndLat() {
            return this.endLat;
        }

        public final double getEndLng() {
            return this.endLng;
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

        public final String getIdleTime() {
            return this.idleTime;
        }

        public final String getMaxSpeed() {
            return this.maxSpeed;
        }

        public final String getOverspeed() {
            return this.overspeed;
        }

        public final String getParkDuration() {
            return this.parkDuration;
        }

        public final String getRunningTime() {
            return this.runningTime;
        }

        public final String getSpedUnit() {
            return this.spedUnit;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final double getStartLat() {
            return this.startLat;
        }

        public final double getStartLng() {
            return this.startLng;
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

        public final int getTollCost() {
            return this.tollCost;
        }

        public final String getTotalDistance() {
            return this.totalDistance;
        }

        public final double getTravelDistance() {
            return this.travelDistance;
        }

        public final String getTravelDuration() {
            return this.travelDuration;
        }

        public final String getTripDate() {
            return this.tripDate;
        }

        public final int getTripNo() {
            return this.tripNo;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final String getVehicleType() {
            return this.vehicleType;
        }

        public final boolean isExpand() {
            return this.isExpand;
        }

        public final void setAlerts(String alerts) {
            Intrinsics.checkNotNullParameter(alerts, "<set-?>");
            this.alerts = alerts;
        }

        public final void setAvrageSpeed(String avrageSpeed) {
            Intrinsics.checkNotNullParameter(avrageSpeed, "<set-?>");
            this.avrageSpeed = avrageSpeed;
        }

        public final void setDayEndOdom(String dayEndOdom) {
            Intrinsics.checkNotNullParameter(dayEndOdom, "<set-?>");
            this.dayEndOdom = dayEndOdom;
        }

        public final void setDayStartOdom(String dayStartOdom) {
            Intrinsics.checkNotNullParameter(dayStartOdom, "<set-?>");
            this.dayStartOdom = dayStartOdom;
        }

        public final void setDistanceUnit(String distanceUnit) {
            Intrinsics.checkNotNullParameter(distanceUnit, "<set-?>");
            this.distanceUnit = distanceUnit;
        }

        /**
         * The reference is stored as given, so the caller and this trip share the same list
         * afterwards.
         */
        public final void setDriverInfo(ArrayList<DriverInfo> driverInfo) {
            Intrinsics.checkNotNullParameter(driverInfo, "<set-?>");
            this.driverInfo = driverInfo;
        }

        public final void setDriverName(String driverName) {
            Intrinsics.checkNotNullParameter(driverName, "<set-?>");
            this.driverName = driverName;
        }

        public final void setDriverNumber1(String driverNumber1) {
            Intrinsics.checkNotNullParameter(driverNumber1, "<set-?>");
            this.driverNumber1 = driverNumber1;
        }

        public final void setDriverNumber2(String driverNumber2) {
            Intrinsics.checkNotNullParameter(driverNumber2, "<set-?>");
            this.driverNumber2 = driverNumber2;
        }

        public final void setDurationUnit(String durationUnit) {
            Intrinsics.checkNotNullParameter(durationUnit, "<set-?>");
            this.durationUnit = durationUnit;
        }

        public final void setEndDate(String endDate) {
            Intrinsics.checkNotNullParameter(endDate, "<set-?>");
            this.endDate = endDate;
        }

        public final void setEndLat(double endLat) {
            this.endLat = endLat;
        }

        public final void setEndLng(double endLng) {
            this.endLng = endLng;
        }

        public final void setEndLocation(String endLocation) {
            Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
            this.endLocation = endLocation;
        }

        public final void setEndMillis(long endMillis) {
            this.endMillis = endMillis;
        }

        public final void setEndTime(String endTime) {
            Intrinsics.checkNotNullParameter(endTime, "<set-?>");
            this.endTime = endTime;
        }

        /**
         * Only this setter and isExpand touch the flag; Gson fills it only when the JSON carries a
         * matching isExpand key.
         */
        public final void setExpand(boolean isExpand) {
            this.isExpand = isExpand;
        }

        public final void setIdleTime(String idleTime) {
            Intrinsics.checkNotNullParameter(idleTime, "<set-?>");
            this.idleTime = idleTime;
        }

        public final void setMaxSpeed(String maxSpeed) {
            Intrinsics.checkNotNullParameter(maxSpeed, "<set-?>");
            this.maxSpeed = maxSpeed;
        }

        public final void setOverspeed(String overspeed) {
            Intrinsics.checkNotNullParameter(overspeed, "<set-?>");
            this.overspeed = overspeed;
        }

        public final void setParkDuration(String parkDuration) {
            Intrinsics.checkNotNullParameter(parkDuration, "<set-?>");
            this.parkDuration = parkDuration;
        }

        public final void setRunningTime(String runningTime) {
            Intrinsics.checkNotNullParameter(runningTime, "<set-?>");
            this.runningTime = runningTime;
        }

        public final void setSpedUnit(String spedUnit) {
            Intrinsics.checkNotNullParameter(spedUnit, "<set-?>");
            this.spedUnit = spedUnit;
        }

        public final void setStartDate(String startDate) {
            Intrinsics.checkNotNullParameter(startDate, "<set-?>");
            this.startDate = startDate;
        }

        public final void setStartLat(double startLat) {
            this.startLat = startLat;
        }

        public final void setStartLng(double startLng) {
            this.startLng = startLng;
        }

        public final void setStartLocation(String startLocation) {
            Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
            this.startLocation = startLocation;
        }

        public final void setStartMillis(long startMillis) {
            this.startMillis = startMillis;
        }

        public final void setStartTime(String startTime) {
            Intrinsics.checkNotNullParameter(startTime, "<set-?>");
            this.startTime = startTime;
        }

        public final void setTollCost(int tollCost) {
            this.tollCost = tollCost;
        }

        public final void setTotalDistance(String totalDistance) {
            Intrinsics.checkNotNullParameter(totalDistance, "<set-?>");
            this.totalDistance = totalDistance;
        }

        public final void setTravelDistance(double travelDistance) {
            this.travelDistance = travelDistance;
        }

        public final void setTravelDuration(String travelDuration) {
            Intrinsics.checkNotNullParameter(travelDuration, "<set-?>");
            this.travelDuration = travelDuration;
        }

        public final void setTripDate(String tripDate) {
            Intrinsics.checkNotNullParameter(tripDate, "<set-?>");
            this.tripDate = tripDate;
        }

        public final void setTripNo(int tripNo) {
            this.tripNo = tripNo;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final void setVehicleNo(String vehicleNo) {
            Intrinsics.checkNotNullParameter(vehicleNo, "<set-?>");
            this.vehicleNo = vehicleNo;
        }

        public final void setVehicleType(String vehicleType) {
            Intrinsics.checkNotNullParameter(vehicleType, "<set-?>");
            this.vehicleType = vehicleType;
        }
    }

    /**
     * Both coordinates are final and set only by the two-argument constructor. No setters exist,
     * so a Path never changes after it is built.
     */
    public static final class Path implements Serializable {
        @SerializedName("lat")
        private final double lat;
        @SerializedName("lon")
        private final double lon;

        public Path(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }

        /**
         * A new LatLng is built on every call rather than cached. LatLng clamps latitude to
         * -90..90 and wraps longitude into -180..180, so a stored lon of 190 comes back as -170
         * here while getLon still returns 190.
         */
        public final LatLng getPosition() {
            return new LatLng(this.lat, this.lon);
        }
    }

    /**
     * A driver's name with two numbers. The name starts as null, while no1 and no2 start as "0",
     * the value that remains when the JSON omits no_1 or no_2.
     */
    public static final class DriverInfo implements Serializable {
        @SerializedName("name")
        public String name;
        @SerializedName("no_1")
        private String no1 = "0";
        @SerializedName("no_2")
        private String no2 = "0";

        /**
         * This getter follows the same guard as getDate: it returns the name when set and
         * otherwise throws UninitializedPropertyAccessException naming "name".
         */
        public final String getName() {
            String name = this.name;
            if (name != null) {
                return name;
            }
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }

        public final String getNo1() {
            return this.no1;
        }

        public final String getNo2() {
            return this.no2;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setNo1(String no1) {
            Intrinsics.checkNotNullParameter(no1, "<set-?>");
            this.no1 = no1;
        }

        public final void setNo2(String no2) {
            Intrinsics.checkNotNullParameter(no2, "<set-?>");
            this.no2 = no2;
        }
    }
}
