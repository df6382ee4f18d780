// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: the entries of one line and how they are drawn: the line, its points (circles), the area under
// it, the values and the selection lines. Defaults as in the library.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private List<Entry> entries;
    private final String label;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    private int color = DEFAULT_COLOR;
    private float lineWidth = 2.5f;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float valueTextSize = 17f;
    private int circleColor = DEFAULT_COLOR;
    private float circleRadius = 8f;
    private final float circleHoleRadius = 4f;
    private boolean drawCircleHole = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = 0.5f;
    private DashPathEffect dashPathEffectHighlight;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = DEFAULT_COLOR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        calcMinMax();
    }

    /** Replaces the entries (the chart shows them once told that its data changed). */
    public void setValues(List<Entry> values) {
        this.entries = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    /**
     * Whether the entries' icons are drawn. The app's entries carry no icon (Entry(x, y, data)), so there is none
     * to draw, whatever this says.
     */
    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    /** Whether each entry's value is written above its point. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /** The values' text size, in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    /** The colour of the line (and of the values). */
    public void setColor(int color) {
        this.color = color;
    }

    /** The line's width, in dp (0.2 to 10). */
    public void setLineWidth(float width) {
        this.lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /** The radius of the entries' circles, in dp (at least 1). */
    public void setCircleRadius(float radius) {
        this.circleRadius = Math.max(1f, radius);
    }

    /** Whether the circles have a white hole in their middle. */
    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    /** The colour of the lines through the selected entry. */
    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    /** The width of the lines through the selected entry, in dp. */
    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = width;
    }

    /** Draws the lines through the selected entry dashed: dashes and gaps of these lengths (dp), from the phase. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.dashPathEffectHighlight = new DashPathEffect(new float[]{lineLength * density, spaceLength * density},
                phase * density);
    }

    /** Whether the area under the line is filled (with the fill drawable, else the fill colour). */
    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        this.fillDrawable = null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    @Override
    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return dashPathEffectHighlight;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public int getFillAlpha() {
        return 85;
    }
}
