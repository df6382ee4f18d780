/*
 * Blends a color toward a theme tint by an amount that grows with font size relative to screen
 * density, optionally adds a faint overlay, and keeps the input color's alpha. The Context
 * constructor reads the elevation-overlay switch, two overlay colors and the surface color from
 * the theme, plus the display density. tintIfEnabled applies tint only when the switch is on and
 * the color, made opaque, equals the stored surface color.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorTinter {
    /**
     * Math.round(5.1000000000000005) is 5, the alpha given to the overlay color in tint.
     */
    private static final int MAX_LEVEL = (int) Math.round(5.1000000000000005);
    private final boolean enabled;
    private final int tintColor;
    private final int overlayColor;
    private final int alpha;
    private final float density;

    public ColorTinter(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ColorTinter(boolean enabled, int tintColor, int overlayColor, int alpha, float density) {
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.overlayColor = overlayColor;
        this.alpha = alpha;
        this.density = density;
    }

    // Compares the color, made fully opaque, with the configured one
    private boolean matchesAlpha(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == alpha;
    }

    // Logarithmic blend fraction, capped at 1
    public float densityScale(float fontSize) {
        // Zero or negative density or font size gives 0, and tint then skips the overlay. For font
        // size 8 at density 2, log1p(4) is about 1.609; times 4.5 plus 2 gives about 9.24, so the
        // result is 0.0924.
        if (density <= 0.0f || fontSize <= 0.0f) {
            return 0.0f;
        }
        return Math.min((((float) Math.log1p(fontSize / density)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }

    public int tint(int color, float fontSize) {
        float scale = densityScale(fontSize);
        int originalAlpha = Color.alpha(color);
        // Tinting works on an opaque copy of the color, and the caller's original alpha is
        // reapplied at the end.
        int tinted = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.tintColor, scale);
        if (scale > 0.0f && this.overlayColor != 0) {
            tinted = MaterialColors.layer(tinted, ColorUtils.setAlphaComponent(this.overlayColor, MAX_LEVEL));
        }
        return ColorUtils.setAlphaComponent(tinted, originalAlpha);
    }

    public int tintIfEnabled(int color, float fontSize) {
        return (this.enabled && matchesAlpha(color)) ? tint(color, fontSize) : color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
