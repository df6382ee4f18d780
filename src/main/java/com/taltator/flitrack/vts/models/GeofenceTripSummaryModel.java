/*
 * Holds one geofence trip record as Gson reads it and turns it into a report table row. The static
 * getTitleItems builds the column headers from string resources, and getTableRowData builds the
 * matching cells for one record; both lists hold fourteen entries in the same order, so a column
 * added or moved in one must be changed in the other or cells land under the wrong headers.
 * Several fields read from JSON, such as the millis values, speed unit, vehicle id and vehicle
 * type, reach no column and are only available through getters.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import table.TableDataSource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltator.flyinggps.vts.R;

import tableitems.ColumnTitleItem;
import tableitems.TableCell;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GeofenceTripSummaryModel implements TableDataSource {

    @Expose
    @SerializedName("branch")
    private String branch = "";

    @Expose
    @SerializedName("company")
    private String company = "";

    /**
     * Distance is the only number among the report fields; it becomes text only when the row is
     * built.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("driver")
    private String driver = "";

    @Expose
    @SerializedName("end_fence")
    private String endFence = "";

    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    /**
     * The millis values come as strings next to the start_time and end_time text; nothing here
     * parses or compares them.
     */
    @Expose
    @SerializedName("end_millis")
    private String endMillis = "";

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    @Expose
    @SerializedName("idle")
    private String idle = "";

    @Expose
    @SerializedName("running")
    private String running = "";

    @Expose
    @SerializedName("speed_unit")
    private String speedUnit = "";

    @Expose
    @SerializedName("start_fence")
    private String startFence = "";

    @Expose
    @SerializedName("start_location")
    private String startLocation = "";

    @Expose
    @SerializedName("start_millis")
    private String startMillis = "";

    @Expose
    @SerializedName("start_time")
    private String startTime = "";

    @Expose
    @SerializedName("stop")
    private String stop = "";

    @Expose
    @SerializedName("vehicle")
    private String vehicle = "";

    /**
     * vehicle_id arrives here as a string, unlike the int vehicle ids in other models of this
     * package.
     */
    @Expose
    @SerializedName("vehicle_id")
    private String vehicleId = "";

    @Expose
    @SerializedName("vehicle_type")
    private String vehicleType = "";

    /**
     * Static, so the header row can be built before any record exists; the Context is needed only
     * to resolve the strings. The argument patterns repeat: company, branch, driver and the two
     * fence columns share one set, object, running, idle and stop another, the two time columns
     * another and distance its own, while the two location columns pass 200 as the second argument
     * where all others pass 0.
     */
    public static final ArrayList<ColumnTitleItem> getTitleItems(Context context) {
        // Kotlin's check throws at once if a null Context is passed, before any list is built.
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<ColumnTitleItem> items = new ArrayList<>();
        String string = context.getString(R.string.company);
        // The same kind of check follows every getString call below, so a null result throws
        // instead of adding a header with no text.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.company)");
        items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
        string = context.getString(R.string.branch);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.branch)");
        items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
        string = context.getString(R.string.master_report_object);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_object)");
        // The object column sits above the vehicle value in getTableRowData, not above a separate
        // object field.
        items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
        string = context.getString(R.string.master_report_driver);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_driver)");
        items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
        string = context.getString(R.string.master_report_start_fence);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…aster_report_start_fence)");
        items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
        string = context.getString(R.string.master_report_start_location);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…er_report_start_location)");
        items.add(new ColumnTitleItem(string, 200, false, 8388611, null, null, false, 116, null));
        string = context.getString(R.string.master_report_start_time);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…master_report_start_time)");
        items.add(new ColumnTitleItem(string, 0, false, 17, null, null, false, 118, null));
        string = context.getString(R.string.master_report_end_fence);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…master_report_end_fence)");
        items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
        string = context.getString(R.string.master_report_end_location);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ster_report_end_location)");
        items.add(new ColumnTitleItem(string, 200, false, 8388611, null, null, false, 116, null));
        string = context.getString(R.string.master_report_end_time);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_end_time)");
        items.add(new ColumnTitleItem(string, 0, false, 17, null, null, false, 118, null));
        string = context.getString(R.string.distance);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.distance)");
        items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
        string = context.getString(R.string.running);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.running)");
        items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
        string = context.getString(R.string.idle);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.idle)");
        items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
        string = context.getString(R.string.stop);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.stop)");
        items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
        return items;
    }

    public final String getBranch() {
        return this.branch;
    }

    public final String getCompany() {
        return this.company;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final String getEndFence() {
        return this.endFence;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getEndMillis() {
        return this.endMillis;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getIdle() {
        return this.idle;
    }

    public final String getRunning() {
        return this.running;
    }

    public final String getSpeedUnit() {
        return this.speedUnit;
    }

    public final String getStartFence() {
        return this.startFence;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getStartMillis() {
        return this.startMillis;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStop() {
        return this.stop;
    }

    public final String getVehicle() {
        return this.vehicle;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * Cells follow the exact order of getTitleItems; strings are passed as stored, so a field the
     * JSON left out shows as an empty cell.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> items = new ArrayList<>();
        items.add(new TableCell(this.company));
        items.add(new TableCell(this.branch));
        items.add(new TableCell(this.vehicle));
        items.add(new TableCell(this.driver));
        items.add(new TableCell(this.startFence));
        items.add(new TableCell(this.startLocation));
        items.add(new TableCell(this.startTime));
        items.add(new TableCell(this.endFence));
        items.add(new TableCell(this.endLocation));
        items.add(new TableCell(this.endTime));
        // String.valueOf on the double always keeps a decimal part, so 12.5 shows as "12.5" and a
        // whole 3 as "3.0"; the speed unit is not appended.
        items.add(new TableCell(String.valueOf(this.distance)));
        items.add(new TableCell(this.running));
        items.add(new TableCell(this.idle));
        items.add(new TableCell(this.stop));
        return items;
    }
}
