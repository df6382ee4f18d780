// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: hears which entry of a chart the user selected, or that the selection was taken off.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
