/*
 * Holds vehicle counts per movement status and returns one of them as text for a given status key.
 */
package com.taltator.flitrack.vts.models;

public final class LiveTrackingObjectStatusFilterItem {
    private int idle;
    private int inactive;
    private int nodata;
    private int running;
    private int stop;
    /**
     * Stored independently of the other counts, and nothing here checks that it equals their sum.
     */
    private int total;

    public final int getIdle() {
        return this.idle;
    }

    public final int getInactive() {
        return this.inactive;
    }

    public final int getNodata() {
        return this.nodata;
    }

    public final int getRunning() {
        return this.running;
    }

    public final int getStop() {
        return this.stop;
    }

    public final int getTotal() {
        return this.total;
    }

    /**
     * Matching is exact and case-sensitive. With running=5 and total=12, "running" gives "5",
     * while "Running" or any unknown key falls to the default and gives "12". A null status throws
     * NullPointerException, as any switch on a null String does.
     */
    public final String getVehicleCountByStatus(String status) {
        int count;
        switch (status) {
            case "nodata":
                count = this.nodata;
                break;
            case "idle":
                count = this.idle;
                break;
            case "stop":
                count = this.stop;
                break;
            case "inactive":
                count = this.inactive;
                break;
            case "running":
                count = this.running;
                break;
            default:
                return String.valueOf(this.total);
        }
        return String.valueOf(count);
    }

    public final void setIdle(int idle) {
        this.idle = idle;
    }

    public final void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public final void setNodata(int nodata) {
        this.nodata = nodata;
    }

    public final void setRunning(int running) {
        this.running = running;
    }

    public final void setStop(int stop) {
        this.stop = stop;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
