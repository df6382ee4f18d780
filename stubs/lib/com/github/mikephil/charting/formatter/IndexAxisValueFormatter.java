// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: labels the whole x values 0, 1, 2... with the texts given, in their order.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    /** The text of the index the value is; "" where the value is no whole index or has no text. */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || index != (int) value) {
            return "";
        }
        return values.get(index);
    }
}
