// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: one slice's value.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    /**
     * value: the slice's size (the slices share the circle in proportion); data: the caller's tag for the entry,
     * which the app never reads back, so this stand-in does not keep it.
     */
    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
