// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: writes the text of a value drawn on a chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
