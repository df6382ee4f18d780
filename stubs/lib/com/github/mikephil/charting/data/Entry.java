// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: one point of a line chart, with the caller's object for it.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    /** x: the point's place on the x axis; y: its value; data: the caller's object, handed back on a selection. */
    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
