// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: the chart's drawing area, handed to a value formatter (the app's formatters do not read it).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
