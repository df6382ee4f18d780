// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: what a pie chart draws, its one data set and how its values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

public class PieData {
    private PieDataSet dataSet;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    public PieData() {
    }

    /** A pie has one data set: this one replaces any before it. */
    public void addDataSet(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** The same as {@link #addDataSet(PieDataSet)}: a pie has one data set. */
    public void setDataSet(PieDataSet dataSet) {
        addDataSet(dataSet);
    }

    /** The colour of the values written on the slices. */
    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    /** Whether each slice's value is written on it. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
