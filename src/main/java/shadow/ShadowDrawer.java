/*
 * Draws soft shadow pieces with gradients of one color at three alpha levels: radial wedges for
 * corners and linear strips for edges, each under a matrix the caller supplies. The gradient color
 * and stop arrays are static, so all instances share them and each draw call rewrites them before
 * building its shader. Both draw methods modify the RectF they receive.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    /**
     * Shared scratch arrays; in radialStops only entries 1 and 2 change per call.
     */
    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = new float[] {0.0F, 0.5F, 1.0F};
    private static final int[] radialColors = new int[4];
    private static final float[] radialStops = new float[] {0.0F, 0.0F, 0.5F, 1.0F};
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private final Path cornerPath;
    private int startColor;
    private int midColor;
    private int fullColor;

    public ShadowDrawer() {
        // Only the RGB part of this color matters, since setShadowColor replaces its alpha.
        this(-16777216);
    }

    public ShadowDrawer(int startColor_) {
        cornerPath = new Path();
        transparentPaint = new Paint();
        shadowPaint = new Paint();
        // shadowPaint must already exist here, because setShadowColor sets its color.
        setShadowColor(startColor_);
        transparentPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    private Paint transparentPaint;
    /**
     * startAngle and endAngle go to arcTo and drawArc as start angle and sweep in degrees.
     */
    public void drawCorner(Canvas canvas, Matrix transform, RectF bounds, int shadowOffset, float startAngle, float endAngle) {
        boolean negative = endAngle < 0.0F;
        final Path cornerPath_ = cornerPath;
        if (negative) {
            // negative sweep: reversed gradient, no inset and no clipping
            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = fullColor;
        } else {
            cornerPath_.rewind();
            cornerPath_.moveTo(bounds.centerX(), bounds.centerY());
            cornerPath_.arcTo(bounds, startAngle, endAngle);
            cornerPath_.close();
            // Grows the rect by shadowOffset on every side, so the shadow reaches beyond the
            // corner.
            bounds.inset(-shadowOffset, -shadowOffset);
            radialColors[0] = 0;
            radialColors[1] = fullColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        }
        float radius = bounds.width()/2.0F;
        // A zero-width rect gives radius 0 and returns before the division and the height/width
        // scale.
        if (radius <= 0.0F) {
            return;
        } else {
            // Where the original corner edge lies as a fraction of the outer radius. Example: a
            // rect 32 wide grown by 4 gives radius 20, midRatio 0.8 and second stop 0.9, so
            // fullColor at 0.8 fades through midColor to transparent at the rim.
            float midRatio = 1.0F - (float)shadowOffset/radius;
            radialStops[1] = midRatio;
            radialStops[2] = midRatio + (1.0F - midRatio)/2.0F;
            RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP);
            Paint cornerPaint_ = cornerPaint;
            cornerPaint_.setShader(gradient);
            canvas.save();
            canvas.concat(transform);
            // A circle of radius width/2 is scaled vertically so it fills the rect's height.
            canvas.scale(1.0F, bounds.height()/bounds.width());
            if (!negative) {
                // Excludes the wedge itself, so only the ring outside the original corner is
                // painted.
                canvas.clipPath(cornerPath_, Region.Op.DIFFERENCE);
                canvas.drawPath(cornerPath_, transparentPaint);
            }

            canvas.drawArc(bounds, startAngle, endAngle, true, cornerPaint);
            canvas.restore();
        }
    }

    public void drawEdge(Canvas canvas, Matrix transform, RectF bounds, int shadowOffset) {
        // Extends the rect upward by shadowOffset: top 10, bottom 20 and offset 4 become top 6,
        // bottom 20.
        bounds.bottom += shadowOffset;
        bounds.offset(0.0F, -shadowOffset);
        linearColors[0] = startColor;
        linearColors[1] = midColor;
        linearColors[2] = fullColor;
        Paint edgePaint_ = edgePaint;
        // Vertical gradient from transparent at the top to fullColor at the bottom.
        LinearGradient gradient = new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
        edgePaint_.setShader(gradient);
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    private final Paint shadowPaint;

    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void setShadowColor(int colorArg) {
        // Alphas 68, 20 and 0 out of 255 give the dark, middle and clear ends; shadowPaint takes
        // the darkest.
        fullColor = ColorUtils.setAlphaComponent(colorArg, 68);
        midColor = ColorUtils.setAlphaComponent(colorArg, 20);
        startColor = ColorUtils.setAlphaComponent(colorArg, 0);
        shadowPaint.setColor(fullColor);
    }
}
