// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: one slice's value, with its label and the caller's object for it.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    /**
     * value: the slice's size (the slices share the circle in proportion); data: the caller's tag for the entry.
     */
    public PieEntry(float value, Object data) {
        this(value, null, data);
    }

    /** label: the slice's name, which the legend writes beside the slice's colour. */
    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
