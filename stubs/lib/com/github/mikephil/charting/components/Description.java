// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: the description text a chart draws at its bottom right.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    /** Whether the chart draws its description ("Description Label", the library's default text). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return "Description Label";
    }
}
