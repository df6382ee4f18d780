/*
 * Holds one row of a fuel-estimate detail report and turns it into table cells through the
 * TableDataSource contract. Gson fills the row from snake_case JSON keys. The static Companion
 * builds the header row from localized strings, and getTableRowData emits cells in that same
 * column order. The two lists must therefore be edited together, or headings end up over the wrong
 * values. String fields start as empty strings and numeric fields at 0, so a key missing from the
 * JSON leaves that default in place.
 */
package com.taltator.flitrack.vts.models;

import android.content.Context;

import table.TableDataSource;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltator.flyinggps.vts.R;

import tableitems.ColumnTitleItem;
import tableitems.TableCell;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EstimatedFuelDetailModel implements TableDataSource {
    /**
     * Single shared instance through which callers reach getTitleItems without needing an
     * EstimatedFuelDetailModel object.
     */
    public static final Companion Companion = new Companion(null);

    @Expose
    @SerializedName("date")
    private String date = "";

    /**
     * Distance and fuel consumption stay raw doubles and are turned into text only when a row is
     * built.
     */
    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("end_location")
    private String endLocation = "";

    @Expose
    @SerializedName("end_time")
    private String endTime = "";

    @Expose
    @SerializedName("fuel_consumption")
    private double fuelConsumption;

    @Expose
    @SerializedName("start_location")
    private String startLocation = "";

    @Expose
    @SerializedName("start_time")
    private String startTime = "";

    @Expose
    @SerializedName("working_duration")
    private String workingDuration = "";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry used by the static field above; the marker argument is ignored and
         * construction goes to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds eight headings in the order date, start time, start location, end time, end
         * location, distance, working duration, fuel consumption, which is exactly the order
         * getTableRowData fills its cells. Each text comes from Context.getString, so it follows
         * the resources of the active locale.
         */
        public final ArrayList<ColumnTitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<ColumnTitleItem> items = new ArrayList<>();
            String string = context.getString(R.string.master_report_date);
            // Throws if getString yields null, so the returned list never holds a null title.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_date)");
            items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
            string = context.getString(R.string.master_report_start_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…master_report_start_time)");
            items.add(new ColumnTitleItem(string, 0, false, 17, null, null, false, 118, null));
            string = context.getString(R.string.master_report_start_location);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…er_report_start_location)");
            // Both location headings pass 200 as the second ColumnTitleItem argument, where every
            // other heading passes 0.
            items.add(new ColumnTitleItem(string, 200, false, 8388611, null, null, false, 116, null));
            string = context.getString(R.string.master_report_end_time);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_end_time)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            string = context.getString(R.string.master_report_end_location);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ster_report_end_location)");
            items.add(new ColumnTitleItem(string, 200, false, 8388611, null, null, false, 116, null));
            string = context.getString(R.string.distance);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.distance)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            string = context.getString(R.string.working_duration);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.working_duration)");
            items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
            string = context.getString(R.string.fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.fuel_consumption)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            return items;
        }
    }

    public final String getDate() {
        return this.date;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getEndLocation() {
        return this.endLocation;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final double getFuelConsumption() {
        return this.fuelConsumption;
    }

    public final String getStartLocation() {
        return this.startLocation;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getWorkingDuration() {
        return this.workingDuration;
    }

    /**
     * Rejects null with an exception before assigning, keeping the non-null state the field
     * initializers set up. Gson writes fields directly and does not pass through these setters.
     */
    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    /**
     * Numeric setters take any double, including negatives or NaN, and store it unchanged.
     */
    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setEndLocation(String endLocation) {
        Intrinsics.checkNotNullParameter(endLocation, "<set-?>");
        this.endLocation = endLocation;
    }

    public final void setEndTime(String endTime) {
        Intrinsics.checkNotNullParameter(endTime, "<set-?>");
        this.endTime = endTime;
    }

    public final void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public final void setStartLocation(String startLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "<set-?>");
        this.startLocation = startLocation;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setWorkingDuration(String workingDuration) {
        Intrinsics.checkNotNullParameter(workingDuration, "<set-?>");
        this.workingDuration = workingDuration;
    }

    /**
     * Creates a fresh list on every call, so callers may modify it without touching this model.
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> items = new ArrayList<>();
        items.add(new TableCell(this.date));
        items.add(new TableCell(this.startTime));
        items.add(new TableCell(this.startLocation));
        items.add(new TableCell(this.endTime));
        items.add(new TableCell(this.endLocation));
        // String.valueOf prints the double unformatted: 12.5 becomes "12.5", 12 becomes "12.0",
        // and 12345678.0 becomes "1.2345678E7".
        items.add(new TableCell(String.valueOf(this.distance)));
        items.add(new TableCell(this.workingDuration));
        // Added last so it sits under the fuel consumption heading, the eighth title from
        // getTitleItems.
        items.add(new TableCell(String.valueOf(this.fuelConsumption)));
        return items;
    }
}
