// Stand-in for yarolegovich's SlidingRootNav (com.yarolegovich:sliding-root-nav is not served by the registry here),
// written from the app's calls: the layout that holds the menu behind the activity's content and slides the content.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    /** How far the content slides, as a share of the layout's width. */
    private static final float SLIDE_SHARE = 0.7f;

    private final View menu;
    private final View content;
    private final DragListener dragListener;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean opened;

    SlidingRootNavLayout(Context context, View menu, View content, DragListener dragListener) {
        super(context);
        this.menu = menu;
        this.content = content;
        this.dragListener = dragListener;
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
        if (opened) {
            slideTo(1f);
        }
    }

    @Override
    public boolean isMenuOpened() {
        return opened;
    }

    @Override
    public boolean isMenuClosed() {
        return !opened;
    }

    @Override
    public void openMenu() {
        opened = true;
        slideTo(1f);
    }

    @Override
    public void closeMenu() {
        opened = false;
        slideTo(0f);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void slideTo(float progress) {
        float distance = getWidth() * SLIDE_SHARE * progress;
        content.setTranslationX(gravity == SlideGravity.LEFT ? distance : -distance);
        menu.setVisibility(progress > 0f ? VISIBLE : INVISIBLE);
        if (dragListener != null) {
            dragListener.onDrag(progress);
        }
    }

    /** Told how far the menu is open, from 0 (closed) to 1 (open). */
    public interface DragListener {
        void onDrag(float progress);
    }
}
