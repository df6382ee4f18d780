// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: what a pie chart draws, its one data set and how its values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private PieDataSet dataSet;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;
    private float valueTextSize = 13f;
    private IValueFormatter valueFormatter;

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

    /** The size of the values written on the slices, in dp. */
    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    /** Writes each value's text; without one a value is written with one decimal. */
    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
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
