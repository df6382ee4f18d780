// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is not served by the registry here),
// written from the app's calls: the fuel graph's chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
