// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here), written from
// the app's calls: a pie chart that draws its data set's slices, its hole and centre text, the values, legend and
// description, animates in, and highlights a slice on a tap.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

/**
 * A pie chart. The first slice starts at the top and the slices go clockwise, each as large as its share of the
 * values. Defaults as in the library: a white hole of 50% of the radius inside a half-transparent circle of 55%,
 * values written on the slices, legend and description shown, a tap highlights the slice under it.
 * A ViewGroup, as the library's charts are (the app calls removeAllViews); views added to it cover it.
 * Entry labels: the legend writes each entry's label beside its colour; on the slices no label is drawn, whatever
 * {@link #setDrawEntryLabels(boolean)} says (the app turns them off).
 */
public class PieChart extends ViewGroup {
    private static final float ROTATION_ANGLE = 270f;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private final RectF sliceBox = new RectF();
    private final RectF holeBox = new RectF();
    private final Path path = new Path();
    private final float selectionShift;
    private final int touchSlop;

    private PieData data;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues = false;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private CharSequence centerText = "";
    private float phaseY = 1f;
    private ValueAnimator animator;
    private int highlighted = -1;
    private float downX;
    private float downY;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        selectionShift = dp(18f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(dp(12f));
    }

    /** Whether the chart answers touches at all (its one gesture: a tap highlights a slice). */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Whether a tap highlights the slice under it (a second tap on it takes the highlight off). */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether the values written on the slices are each slice's percentage of the whole rather than its value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Whether each slice's entry label is written on it (see the class comment). */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** The half-transparent circle around the hole, in percent of the radius (0: none). */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
        invalidate();
    }

    /** Whether the chart has a hole in the middle (else the slices meet at the centre). */
    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    /** The hole in the middle, in percent of the radius (0: none). */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
        invalidate();
    }

    /** The text in the middle of the chart; its spans (colours, sizes) apply. */
    public void setCenterText(CharSequence text) {
        this.centerText = text != null ? text : "";
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlighted = -1;
        invalidate();
    }

    /** Redraws the chart from its data, after the data changed in place. */
    public void notifyDataSetChanged() {
        if (highlighted >= 0 && (slices() == null || highlighted >= slices().size())) {
            highlighted = -1;
        }
        invalidate();
    }

    /** Grows the slices from nothing to their size over durationMillis, along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        phaseY = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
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
        if (!touchEnabled || slices() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (highlightPerTap && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
                    int slice = sliceAt(event.getX(), event.getY());
                    highlighted = slice == highlighted ? -1 : slice;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<PieEntry> entries = slices();
        if (entries == null) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendHeight = legend.isEnabled() ? dp(20f) : 0f;
        float boxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float boxHeight = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(boxWidth, boxHeight) / 2f - selectionShift;
        if (radius > 0f) {
            float centerX = getPaddingLeft() + boxWidth / 2f;
            float centerY = getPaddingTop() + boxHeight / 2f;
            circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
            drawSlices(canvas, set, entries, holeRadius);
            drawHole(canvas, centerX, centerY, radius, holeRadius);
            if (data.isDrawValuesEnabled()) {
                drawValues(canvas, entries, centerX, centerY, radius, holeRadius);
            }
            drawCenterText(canvas, centerX, centerY, holeRadius > 0f ? holeRadius : radius);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, set, entries, getHeight() - getPaddingBottom() - legendHeight / 2f);
        }
        if (description.isEnabled()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
        }
    }

    // Each slice from the hole's edge to the rim: the hole shows what is behind the chart unless it has a colour.
    private void drawSlices(Canvas canvas, PieDataSet set, List<PieEntry> entries, float holeRadius) {
        float total = total(entries);
        float angle = ROTATION_ANGLE;
        holeBox.set(circleBox.centerX() - holeRadius, circleBox.centerY() - holeRadius,
                circleBox.centerX() + holeRadius, circleBox.centerY() + holeRadius);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            // the data set's slice space: a gap of that width at the rim between two slices
            float gap = entries.size() > 1 && circleBox.width() > 0f
                    ? (float) Math.toDegrees(dp(set.getSliceSpace()) / (circleBox.width() / 2f)) : 0f;
            if (gap > 0f && sweep > gap) {
                float start = angle + gap / 2f;
                drawSlice(canvas, i, start, sweep - gap, holeRadius);
                angle += sweep;
                continue;
            }
            slicePaint.setColor(set.getColor(i));
            sliceBox.set(circleBox);
            if (i == highlighted) {
                sliceBox.inset(-selectionShift, -selectionShift);
            }
            if (holeRadius > 0f) {
                path.reset();
                if (sweep >= 360f) {
                    path.addOval(sliceBox, Path.Direction.CW);
                    path.addOval(holeBox, Path.Direction.CCW);
                } else {
                    path.arcTo(sliceBox, angle, sweep, true);
                    path.arcTo(holeBox, angle + sweep, -sweep);
                    path.close();
                }
                canvas.drawPath(path, slicePaint);
            } else {
                canvas.drawArc(sliceBox, angle, sweep, true, slicePaint);
            }
            angle += sweep;
        }
    }

    // One slice from the hole's edge (or the centre) to the rim.
    private void drawSlice(Canvas canvas, int i, float angle, float sweep, float holeRadius) {
        slicePaint.setColor(data.getDataSet().getColor(i));
        sliceBox.set(circleBox);
        if (i == highlighted) {
            sliceBox.inset(-selectionShift, -selectionShift);
        }
        if (holeRadius > 0f) {
            path.reset();
            path.arcTo(sliceBox, angle, sweep, true);
            path.arcTo(holeBox, angle + sweep, -sweep);
            path.close();
            canvas.drawPath(path, slicePaint);
        } else {
            canvas.drawArc(sliceBox, angle, sweep, true, slicePaint);
        }
    }

    // The half-transparent ring around the hole, and the hole's colour.
    private void drawHole(Canvas canvas, float centerX, float centerY, float radius, float holeRadius) {
        float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
        if (holeRadius > 0f && transparentRadius > holeRadius) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addCircle(centerX, centerY, transparentRadius, Path.Direction.CW);
            path.addCircle(centerX, centerY, holeRadius, Path.Direction.CW);
            canvas.drawPath(path, transparentCirclePaint);
            path.setFillType(Path.FillType.WINDING);
        }
        if (holeRadius > 0f) {
            canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        }
    }

    // Each value in the middle of its slice's ring.
    private void drawValues(Canvas canvas, List<PieEntry> entries, float centerX, float centerY, float radius,
            float holeRadius) {
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.7f;
        float total = total(entries);
        float angle = ROTATION_ANGLE;
        for (PieEntry entry : entries) {
            float sweep = Math.abs(entry.getValue()) / total * 360f * phaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) (textRadius * Math.cos(middle));
            float y = centerY + (float) (textRadius * Math.sin(middle)) - (textPaint.ascent() + textPaint.descent()) / 2f;
            float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.format(Locale.getDefault(), "%.1f", value);
            canvas.drawText(text, x, y, textPaint);
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas, float centerX, float centerY, float innerRadius) {
        if (centerText.length() == 0) {
            return;
        }
        int width = (int) (innerRadius * 2f);
        if (width <= 0) {
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    // One square a slice in its colour, then the data set's label.
    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries, float middleY) {
        float square = dp(8f);
        float x = getPaddingLeft() + dp(4f);
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, middleY - square / 2f, x + square, middleY + square / 2f, slicePaint);
            x += square + dp(6f);
            String label = entries.get(i).getLabel();
            if (label != null) {
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(dp(10f));
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, x, middleY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
                x += textPaint.measureText(label) + dp(10f);
            }
        }
        if (set.getLabel() != null) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(10f));
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), x, middleY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }

    // The slice under (x, y), or -1.
    private int sliceAt(float x, float y) {
        List<PieEntry> entries = slices();
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        if (entries == null || Math.hypot(dx, dy) > circleBox.width() / 2f) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((angle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        float total = total(entries);
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (fromStart < end) {
                return i;
            }
        }
        return -1;
    }

    // The entries to draw, or null when there is nothing to draw.
    private List<PieEntry> slices() {
        if (data == null || data.getDataSet() == null) {
            return null;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        return entries.isEmpty() || total(entries) <= 0f ? null : entries;
    }

    private static float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        return total;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
