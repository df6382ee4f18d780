// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: the legend a chart draws below itself, one coloured square a slice.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    /** Whether the chart draws its legend. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
