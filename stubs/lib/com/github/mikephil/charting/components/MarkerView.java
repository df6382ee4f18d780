// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: a view (inflated from a layout) that a line chart draws at its selected entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = new MPPointF(0f, 0f);
    private final MPPointF drawingOffset = new MPPointF(0f, 0f);
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** The chart the marker is drawn on: it keeps the marker within it. */
    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }

    public LineChart getChartView() {
        return chartView;
    }

    /** Where the marker's top left corner goes, from the entry's point (the library's default: at the point). */
    public MPPointF getOffset() {
        return offset;
    }

    /** Called before each drawing for the selected entry: the marker measures and lays itself out again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker at the entry's point (posX, posY in the chart's pixels), moved by its offset into the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffset();
        drawingOffset.x = o.x;
        drawingOffset.y = o.y;
        float width = getWidth();
        float height = getHeight();
        if (posX + drawingOffset.x < 0) {
            drawingOffset.x = -posX;
        } else if (chartView != null && posX + width + drawingOffset.x > chartView.getWidth()) {
            drawingOffset.x = chartView.getWidth() - posX - width;
        }
        if (posY + drawingOffset.y < 0) {
            drawingOffset.y = -posY;
        } else if (chartView != null && posY + height + drawingOffset.y > chartView.getHeight()) {
            drawingOffset.y = chartView.getHeight() - posY - height;
        }
        int saveId = canvas.save();
        canvas.translate(posX + drawingOffset.x, posY + drawingOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
