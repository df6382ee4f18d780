// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart is not served by the registry here),
// written from the app's calls: a line chart that draws its data sets (the area under each line, the line, its points
// and values) over its axes' grid and labels, with its legend and description; animates in; zooms and pans along x
// (pinch, double tap, drag); and selects the entry under a tap (or under a drag when zoomed out), drawing the
// selection lines and the marker there and telling the listener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * A line chart, with the library's defaults: x axis on top, left and right y axes, grid lines, legend and
 * description shown, the y axes 10% above and below the data unless a maximum is set. Each data set's entries are
 * joined in their order. The whole x range is shown until the user zooms in (never closer than the visible x range
 * minimum); a zoomed chart pans with a drag. A ViewGroup, as the library's charts are (the app calls
 * removeAllViews); views added to it cover it.
 */
public class LineChart extends ViewGroup {
    private static final float SPACE_PERCENT = 10f;
    private static final float DOUBLE_TAP_ZOOM = 1.4f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private LineData data;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;
    private Entry highlightedEntry;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();

    // The axes' ranges, from the data (and the y axes' fixed maximum)
    private float xMin;
    private float xMax;
    private float leftMin;
    private float leftMax;
    private float rightMin;
    private float rightMax;

    // Zoom along x: 1 shows the whole x range; lowX is the x value at the content's left edge
    private float zoom = 1f;
    private float lowX;
    private float visibleXRangeMinimum;

    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(dp(1f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY(), true);
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This zooms along x only, by 1.4 around the tap. The library's double tap zooms
                // both x and y by 1.4 while y scaling is enabled, as it is by default.
                zoomAround(DOUBLE_TAP_ZOOM, e.getX());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinch zoom here changes only the x scale and ignores the vertical spread of the
                // fingers. The library's chart scales y as well unless y scaling is turned off.
                zoomAround(detector.getScaleFactor(), detector.getFocusX());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The text at the bottom right; null draws none. */
    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        this.noDataText = text != null ? text : "";
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlight = null;
        this.highlightedEntry = null;
        notifyDataSetChanged();
    }

    /** Takes the data (and the selection) off the chart. */
    public void clear() {
        data = null;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    /** Computes the axes again from the data, after the data changed; keeps the zoom within the new range. */
    public void notifyDataSetChanged() {
        if (data != null && data.hasEntries()) {
            xMin = data.getXMin();
            xMax = data.getXMax();
            if (xMax == xMin) {
                xMin -= 1f;
                xMax += 1f;
            }
            float[] left = yRange(axisLeft);
            leftMin = left[0];
            leftMax = left[1];
            float[] right = yRange(axisRight);
            rightMin = right[0];
            rightMax = right[1];
            zoom = Math.max(1f, Math.min(zoom, maxZoom()));
            lowX = clampLowX(lowX);
        }
        invalidate();
    }

    /** Shows the whole x range again (no zoom). */
    public void fitScreen() {
        zoom = 1f;
        lowX = xMin;
        invalidate();
    }

    /** The chart never zooms in closer than this much of the x axis. */
    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
        zoom = Math.max(1f, Math.min(zoom, maxZoom()));
        lowX = clampLowX(lowX);
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Draws the entries from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        if (animatorX != null) {
            animatorX.cancel();
        }
        phaseX = 0f;
        animatorX = phaseAnimator(durationMillis, value -> phaseX = value);
        animatorX.start();
    }

    /** Grows the entries' values from 0 over durationMillis. */
    public void animateY(int durationMillis) {
        if (animatorY != null) {
            animatorY.cancel();
        }
        phaseY = 0f;
        animatorY = phaseAnimator(durationMillis, value -> phaseY = value);
        animatorY.start();
    }

    private interface PhaseSetter {
        void set(float value);
    }

    private ValueAnimator phaseAnimator(int durationMillis, PhaseSetter setter) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            setter.set((float) animation.getAnimatedValue());
            invalidate();
        });
        return animator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    // Views added to the chart cover it, as in the library.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                    dragging = false;
                    lastX = event.getX();
                    break;
                }
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (zoom <= 1f) {
                        // Zoomed out, a drag selects the entry under the finger
                        selectAt(event.getX(), event.getY(), false);
                    } else {
                        lowX = clampLowX(lowX - (event.getX() - lastX) / content.width() * visibleXRange());
                        invalidate();
                    }
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Panning stops as soon as the finger lifts. The library's chart keeps gliding
                // after a fling, since its drag deceleration is on by default.
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeContent();
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        float[] xLabels = xAxis.computeLabelValues(lowX, lowX + visibleXRange());
        float[] leftLabels = axisLeft.computeLabelValues(leftMin, leftMax);
        float[] rightLabels = axisRight.computeLabelValues(rightMin, rightMax);
        // Grid lines are drawn for one y axis only (the left one when it is enabled), and for any
        // enabled axis without checking a grid-line setting. The library draws the grid of each
        // enabled axis, left and right, unless that axis has its grid lines turned off.
        drawGrid(canvas, xLabels, axisLeft.isEnabled() ? leftLabels : rightLabels);
        drawZeroLine(canvas, axisLeft, leftMin, leftMax);
        drawZeroLine(canvas, axisRight, rightMin, rightMax);

        canvas.save();
        canvas.clipRect(content);
        // Every data set is drawn, with no check on its visibility. The library skips a set made
        // invisible with setVisible(false).
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        drawHighlight(canvas);
        canvas.restore();

        drawXLabels(canvas, xLabels);
        drawYLabels(canvas, axisLeft, leftLabels, leftMin, leftMax, true);
        drawYLabels(canvas, axisRight, rightLabels, rightMin, rightMax, false);
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (description != null && description.isEnabled()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
        }
        drawMarker(canvas);
    }

    // The area the data is drawn in: the view less its padding, the labels of the enabled axes and the legend.
    private void computeContent() {
        float minOffset = dp(15f);
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? yLabelWidth(axisLeft, leftMin, leftMax) : 0f);
        float right = getPaddingRight() + (axisRight.isEnabled() ? yLabelWidth(axisRight, rightMin, rightMax) : 0f);
        float xLabelsHeight = xAxis.isEnabled() ? textHeight(xAxis) + dp(5f) : 0f;
        float top = getPaddingTop();
        float bottom = getPaddingBottom() + (legend.isEnabled() ? dp(20f) : 0f);
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom += xLabelsHeight;
        } else {
            top += xLabelsHeight;
        }
        content.set(left + minOffset, top + minOffset, getWidth() - right - minOffset, getHeight() - bottom - minOffset);
    }

    private void drawGrid(Canvas canvas, float[] xLabels, float[] yLabels) {
        if (xAxis.isEnabled()) {
            for (float value : xLabels) {
                float x = xToPixel(value);
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            }
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
        YAxis axis = axisLeft.isEnabled() ? axisLeft : axisRight;
        if (axis.isEnabled()) {
            float min = axis == axisLeft ? leftMin : rightMin;
            float max = axis == axisLeft ? leftMax : rightMax;
            for (float value : yLabels) {
                float y = yToPixel(value, min, max);
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, gridPaint);
        }
    }

    private void drawZeroLine(Canvas canvas, YAxis axis, float min, float max) {
        if (axis.isEnabled() && axis.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
            float y = yToPixel(0f, min, max);
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    // The area under the line, the line, its circles and values, up to the entries the x animation has reached.
    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = visibleEntryCount(set);
        if (count == 0) {
            return;
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            float fillY = yToPixel(fillLevel(set), leftMin, leftMax);
            path.reset();
            path.moveTo(xToPixel(set.getEntryForIndex(0).getX()), fillY);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                path.lineTo(xToPixel(e.getX()), entryY(e));
            }
            path.lineTo(xToPixel(set.getEntryForIndex(count - 1).getX()), fillY);
            path.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(path);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, fillPaint);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        path.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(xToPixel(e.getX()), entryY(e));
            } else {
                path.lineTo(xToPixel(e.getX()), entryY(e));
            }
        }
        canvas.drawPath(path, linePaint);

        fillPaint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        float holeRadius = dp(set.getCircleHoleRadius());
        textPaint.setColor(set.getColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xToPixel(e.getX());
            float y = entryY(e);
            // A circle is drawn at each entry whatever the set's setting. The library draws
            // circles only for sets that have them enabled (setDrawCircles, on by default).
            fillPaint.setColor(set.getCircleColor());
            fillPaint.setAlpha(255);
            canvas.drawCircle(x, y, radius, fillPaint);
            if (set.isDrawCircleHoleEnabled() && holeRadius < radius) {
                fillPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, holeRadius, fillPaint);
            }
            // Values are written with one decimal and for any number of entries. The library's
            // default formatter picks its decimals from the data's magnitude, and its chart writes
            // values only while fewer entries are shown than the maximum visible count (100 by
            // default, scaled by the zoom).
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(String.format(Locale.getDefault(), "%.1f", e.getY()), x, y - radius - dp(4f), textPaint);
            }
        }
    }

    // The lines through the selected entry, across the content, in its data set's highlight colour.
    private void drawHighlight(Canvas canvas) {
        ILineDataSet set = highlightedSet();
        if (set == null) {
            return;
        }
        float x = xToPixel(highlightedEntry.getX());
        float y = entryY(highlightedEntry);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getHighLightColor());
        linePaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        linePaint.setPathEffect(set.getDashPathEffectHighlight());
        path.reset();
        path.moveTo(x, content.top);
        path.lineTo(x, content.bottom);
        path.moveTo(content.left, y);
        path.lineTo(content.right, y);
        canvas.drawPath(path, linePaint);
        linePaint.setPathEffect(null);
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlightedSet() == null) {
            return;
        }
        float x = xToPixel(highlightedEntry.getX());
        float y = entryY(highlightedEntry);
        if (x < content.left || x > content.right) {
            return;
        }
        marker.refreshContent(highlightedEntry, highlight);
        marker.draw(canvas, x, y);
    }

    private void drawXLabels(Canvas canvas, float[] values) {
        if (!xAxis.isEnabled()) {
            return;
        }
        applyTextStyle(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + dp(5f) - textPaint.ascent()
                : content.top - dp(5f) - textPaint.descent();
        for (float value : values) {
            float x = xToPixel(value);
            if (x >= content.left - 1f && x <= content.right + 1f) {
                canvas.drawText(xAxis.getFormattedLabel(value), x, y, textPaint);
            }
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        applyTextStyle(axis);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - dp(5f) : content.right + dp(5f);
        float centre = (textPaint.ascent() + textPaint.descent()) / 2f;
        for (float value : values) {
            canvas.drawText(axis.getFormattedLabel(value), x, yToPixel(value, min, max) - centre, textPaint);
        }
    }

    // One square a data set in its colour, then its label.
    private void drawLegend(Canvas canvas) {
        float square = dp(8f);
        float middleY = getHeight() - getPaddingBottom() - dp(10f);
        float x = getPaddingLeft() + dp(4f);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(10f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getColor());
            canvas.drawRect(x, middleY - square / 2f, x + square, middleY + square / 2f, fillPaint);
            x += square + dp(4f);
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, middleY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            x += textPaint.measureText(label) + dp(8f);
        }
    }

    // Selects the entry nearest (x, y), or takes the selection off when a tap hits the selected entry again.
    private void selectAt(float touchX, float touchY, boolean tap) {
        if (!hasData()) {
            return;
        }
        float value = lowX + (touchX - content.left) / content.width() * visibleXRange();
        Highlight found = null;
        Entry foundEntry = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            Entry nearest = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - value) < Math.abs(nearest.getX() - value)) {
                    nearest = e;
                }
            }
            if (nearest == null) {
                continue;
            }
            float distance = Math.abs(entryY(nearest) - touchY) + Math.abs(xToPixel(nearest.getX()) - touchX);
            if (distance < best) {
                best = distance;
                found = new Highlight(nearest.getX(), nearest.getY(), s);
                foundEntry = nearest;
            }
        }
        if (found == null || (found.equalTo(highlight) && tap)) {
            highlight = null;
            highlightedEntry = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else if (!found.equalTo(highlight)) {
            highlight = found;
            highlightedEntry = foundEntry;
            if (selectionListener != null) {
                selectionListener.onValueSelected(foundEntry, found);
            }
        }
        invalidate();
    }

    private void zoomAround(float factor, float focusX) {
        if (!hasData() || content.width() <= 0f) {
            return;
        }
        float focusValue = lowX + (focusX - content.left) / content.width() * visibleXRange();
        zoom = Math.max(1f, Math.min(zoom * factor, maxZoom()));
        lowX = clampLowX(focusValue - (focusX - content.left) / content.width() * visibleXRange());
        invalidate();
    }

    private float maxZoom() {
        float range = xMax - xMin;
        return visibleXRangeMinimum > 0f && range > visibleXRangeMinimum ? range / visibleXRangeMinimum
                : visibleXRangeMinimum > 0f ? 1f : Float.MAX_VALUE;
    }

    private float visibleXRange() {
        return (xMax - xMin) / zoom;
    }

    private float clampLowX(float value) {
        return Math.max(xMin, Math.min(value, xMax - visibleXRange()));
    }

    // The axis' range: the data's, 10% more above and below, unless the maximum is set; never empty.
    private float[] yRange(YAxis axis) {
        float min = data.getYMin();
        float max = data.getYMax();
        float range = Math.abs(max - min);
        if (range == 0f) {
            max += 1f;
            min -= 1f;
        }
        float axisMin = min - range / 100f * SPACE_PERCENT;
        // Only a fixed maximum is honoured here. In the library each axis also honours a fixed
        // minimum set with setAxisMinimum.
        float axisMax = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : max + range / 100f * SPACE_PERCENT;
        if (axisMax <= axisMin) {
            axisMax = axisMin + 1f;
        }
        return new float[]{axisMin, axisMax};
    }

    // The level the area under a line reaches down to: 0 when the line crosses it, else the axis' bottom.
    private float fillLevel(ILineDataSet set) {
        if (set.getYMax() > 0f && set.getYMin() < 0f) {
            return 0f;
        }
        return set.getYMin() >= 0f ? leftMin : leftMax;
    }

    private int visibleEntryCount(ILineDataSet set) {
        int count = set.getEntryCount();
        if (phaseX >= 1f || count == 0) {
            return count;
        }
        float limit = set.getXMin() + (set.getXMax() - set.getXMin()) * phaseX;
        int visible = 0;
        while (visible < count && set.getEntryForIndex(visible).getX() <= limit) {
            visible++;
        }
        return Math.max(1, visible);
    }

    private ILineDataSet highlightedSet() {
        if (highlight == null || highlightedEntry == null || data == null) {
            return null;
        }
        return data.getDataSetByIndex(highlight.getDataSetIndex());
    }

    private boolean hasData() {
        return data != null && data.hasEntries();
    }

    private float xToPixel(float x) {
        return content.left + (x - lowX) / visibleXRange() * content.width();
    }

    private float yToPixel(float y, float min, float max) {
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    private float entryY(Entry e) {
        // Every entry is placed against the left axis' range, and both axes take their range from
        // all the data. The library scales each set against the axis it depends on, and sizes each
        // axis from those sets only.
        return yToPixel(e.getY() * phaseY, leftMin, leftMax);
    }

    private float yLabelWidth(YAxis axis, float min, float max) {
        applyTextStyle(axis);
        float widest = 0f;
        for (float value : axis.computeLabelValues(min, max)) {
            widest = Math.max(widest, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest + dp(10f);
    }

    private float textHeight(AxisBase axis) {
        applyTextStyle(axis);
        return textPaint.descent() - textPaint.ascent();
    }

    private void applyTextStyle(AxisBase axis) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
