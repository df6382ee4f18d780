// Stand-in for pengrad's mapscaleview (com.github.pengrad:mapscaleview, not served by the registry here), written
// from the app's calls: the scale bar over a map. The app places it in lay_base_google_map and never yet gives it
// the camera's zoom and latitude (the library's update(...)), so, as the library does before that, it has no scale
// to draw and stays blank; it keeps the library's size (100dp wide, a 12sp line of text over the bar).
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MapScaleView extends View {

    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, getResources().getDisplayMetrics());
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics());
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(textSize * 1.2f + stroke * 2f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
