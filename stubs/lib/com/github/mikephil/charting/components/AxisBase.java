// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: what the x axis and the y axes of a line chart share: whether they are drawn, their labels'
// colour, size, spacing and texts, and a fixed top.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

public abstract class AxisBase {
    /** How many labels the axis aims at, as in the library. */
    private static final int LABEL_COUNT = 6;

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSizeDp = 10f;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private IAxisValueFormatter valueFormatter;
    private boolean customAxisMax;
    private float axisMaximum;
    private boolean drawLimitLinesBehindData;
    private int decimals;

    /** Whether the axis (its line, grid and labels) is drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The labels' text size, in dp. */
    public void setTextSize(float size) {
        this.textSizeDp = size;
    }

    public float getTextSize() {
        return textSizeDp;
    }

    /** The smallest step between two labels (the axis then never labels values closer than it). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The axis ends at this value, whatever the data. */
    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Removes the limit lines (the lines across the chart at a set value). The app adds none, so this stand-in
     * keeps none: there is nothing to remove.
     */
    public void removeAllLimitLines() {
    }

    /** Whether limit lines are drawn behind the data rather than over it (the app adds none, see above). */
    public void setDrawLimitLinesBehindData(boolean behind) {
        this.drawLimitLinesBehindData = behind;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    /** The values labelled between min and max: round steps of about a sixth of the range, as the library picks. */
    public float[] computeLabelValues(float min, float max) {
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            return new float[0];
        }
        double interval = roundToNextSignificant(range / LABEL_COUNT);
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int count = 0;
        for (double v = first; v <= last + interval / 1e6; v += interval) {
            count++;
        }
        float[] values = new float[count];
        double v = first;
        for (int i = 0; i < count; i++, v += interval) {
            values[i] = (float) (v == 0.0 ? 0.0 : v);
        }
        decimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        return values;
    }

    /** The label of a value: the formatter's text, else the value with the decimals its step needs. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    private static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
