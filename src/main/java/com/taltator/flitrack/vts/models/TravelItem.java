/*
 * Carries the values of one row built by the caller through a sixteen-argument constructor, with
 * no JSON mapping declared. All fields are final and set once, and each getter returns its field
 * unchanged, so any null passed in comes back out.
 */
package com.taltator.flitrack.vts.models;

/** One day of the travel detail report of a vehicle. */
public final class TravelItem {
    private final String date;
    /**
     * Distance and the times are kept as text; nothing here parses them.
     */
    private final String distance;
    private final String running;
    private final String idle;
    private final String stop;
    private final String inactive;
    private final String avg;
    private final String max;
    private final String alert;
    private final String vehicleNumber;
    private final String COMPANY;
    private final String vehicleType;
    /**
     * Boxed Long, so these may be null; unboxing a null, as in getDayEndOdom() -
     * getDayStartOdom(), throws NullPointerException, so check both first.
     */
    private final Long dayStartOdom;
    private final Long dayEndOdom;
    private final String startLocation;
    private final String endLocation;

    /**
     * Fourteen String parameters sit side by side, so swapping two of them, such as idle and stop,
     * still compiles; keep each call's argument order matched to this list.
     */
    public TravelItem(String date, String distance, String running, String idle, String stop, String inactive,
                      String avg, String max, String alert, String vehicleNumber, String COMPANY, String vehicleType,
                      Long dayStartOdom, Long dayEndOdom, String startLocation, String endLocation) {
        this.date = date;
        this.distance = distance;
        this.running = running;
        this.idle = idle;
        this.stop = stop;
        this.inactive = inactive;
        this.avg = avg;
        this.max = max;
        this.alert = alert;
        this.vehicleNumber = vehicleNumber;
        this.COMPANY = COMPANY;
        this.vehicleType = vehicleType;
        this.dayStartOdom = dayStartOdom;
        this.dayEndOdom = dayEndOdom;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getRunning() {
        return this.running;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final String getStop() {
        return this.stop;
    }

    public final String getInactive() {
        return this.inactive;
    }

    public final String getAvg() {
        return this.avg;
    }

    public final String getMax() {
        return this.max;
    }

    public final String getAlert() {
        return this.alert;
    }

    public final String getCOMPANY() {
        return this.COMPANY;
    }

    public final Long getDayStartOdom() {
        return this.dayStartOdom;
    }

    public final Long getDayEndOdom() {
        return this.dayEndOdom;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }
}
