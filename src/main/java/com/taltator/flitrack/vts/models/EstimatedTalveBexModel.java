/*
 * Holds one summary row of a fuel-estimate report and exposes it as table cells through
 * TableDataSource. Gson fills the row from snake_case keys. The Companion supplies eight localized
 * column headings, and getTableRowData yields eight cells in the same order. A column added or
 * moved in one of them must be mirrored in the other. The class is also Serializable, so a whole
 * row can be handled as one serialized object.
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

import java.io.Serializable;
import java.util.ArrayList;

public final class EstimatedTalveBexModel implements TableDataSource, Serializable {
    /**
     * Single shared instance that callers use to reach getTitleItems statically.
     */
    public static final Companion Companion = new Companion(null);

    @Expose
    @SerializedName("avg_fuel")
    private double avgFuel;

    @Expose
    @SerializedName("based_on")
    private String basedOn = "";

    @Expose
    @SerializedName("branch")
    private String branch = "";

    @Expose
    @SerializedName("company")
    private String company = "";

    @Expose
    @SerializedName("distance")
    private double distance;

    @Expose
    @SerializedName("fuel_consumption")
    private double fuelConsumption;

    /**
     * objectId is read from the JSON but not shown in any cell; the first column displays
     * objectNumber, which is read from the key "object".
     */
    @Expose
    @SerializedName("object_id")
    private int objectId;

    @Expose
    @SerializedName("object")
    private String objectNumber = "";

    @Expose
    @SerializedName("working_duration")
    private String workingDuration = "";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor used by the static field; it ignores the marker and delegates to the
         * private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Produces headings in the order object, company, branch, distance, working duration,
         * average fuel consumption, based on, fuel consumption. The heading at index i labels the
         * cell at index i of getTableRowData.
         */
        public final ArrayList<ColumnTitleItem> getTitleItems(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<ColumnTitleItem> items = new ArrayList<>();
            String string = context.getString(R.string.master_report_object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.master_report_object)");
            items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
            string = context.getString(R.string.company);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.company)");
            // The text columns company, branch and based on pass the same fourth argument, while
            // the numeric columns distance, average and fuel share another value. A new column can
            // copy the call of its own kind.
            items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
            string = context.getString(R.string.branch);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.branch)");
            items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
            string = context.getString(R.string.distance);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.distance)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            string = context.getString(R.string.working_duration);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.working_duration)");
            items.add(new ColumnTitleItem(string, 0, false, 0, null, null, false, 126, null));
            string = context.getString(R.string.average_fuel_consumption);
            // Throws if getString returns null, which keeps every heading non-null.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…average_fuel_consumption)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            string = context.getString(R.string.fuel_consumption_based_on);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…uel_consumption_based_on)");
            items.add(new ColumnTitleItem(string, 0, false, 8388611, null, null, false, 118, null));
            string = context.getString(R.string.fuel_consumption);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.fuel_consumption)");
            items.add(new ColumnTitleItem(string, 0, false, 8388613, null, null, false, 118, null));
            return items;
        }
    }

    public final double getAvgFuel() {
        return this.avgFuel;
    }

    public final String getBasedOn() {
        return this.basedOn;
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

    public final double getFuelConsumption() {
        return this.fuelConsumption;
    }

    public final int getObjectId() {
        return this.objectId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final String getWorkingDuration() {
        return this.workingDuration;
    }

    /**
     * Any double is stored as given, with no range check.
     */
    public final void setAvgFuel(double avgFuel) {
        this.avgFuel = avgFuel;
    }

    public final void setBasedOn(String basedOn) {
        // Rejects null with an exception; values that Gson sets go straight to the fields and skip
        // this check.
        Intrinsics.checkNotNullParameter(basedOn, "<set-?>");
        this.basedOn = basedOn;
    }

    public final void setBranch(String branch) {
        Intrinsics.checkNotNullParameter(branch, "<set-?>");
        this.branch = branch;
    }

    public final void setCompany(String company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setFuelConsumption(double fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public final void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public final void setObjectNumber(String objectNumber) {
        Intrinsics.checkNotNullParameter(objectNumber, "<set-?>");
        this.objectNumber = objectNumber;
    }

    public final void setWorkingDuration(String workingDuration) {
        Intrinsics.checkNotNullParameter(workingDuration, "<set-?>");
        this.workingDuration = workingDuration;
    }

    /**
     * Builds a new eight-cell list per call. Numbers are stringified with String.valueOf, so a
     * missing distance shows as "0.0".
     */
    @Override
    public ArrayList<TableCell> getTableRowData() {
        ArrayList<TableCell> items = new ArrayList<>();
        items.add(new TableCell(this.objectNumber));
        items.add(new TableCell(this.company));
        items.add(new TableCell(this.branch));
        items.add(new TableCell(String.valueOf(this.distance)));
        items.add(new TableCell(this.workingDuration));
        // avgFuel and fuelConsumption are separate JSON values; the row shows both and derives
        // neither from the other.
        items.add(new TableCell(String.valueOf(this.avgFuel)));
        // The basedOn text sits between the two fuel figures, matching the based-on heading at
        // index 6.
        items.add(new TableCell(this.basedOn));
        items.add(new TableCell(String.valueOf(this.fuelConsumption)));
        return items;
    }
}
