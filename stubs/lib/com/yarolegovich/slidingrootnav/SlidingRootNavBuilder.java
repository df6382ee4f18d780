// Stand-in for yarolegovich's SlidingRootNav (com.yarolegovich:sliding-root-nav is not served by the registry here),
// written from the app's calls: puts the menu layout behind the activity's content view.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Moves the activity's content view into a SlidingRootNavLayout, with the menu layout behind it.
 */
public class SlidingRootNavBuilder {
    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private int menuLayout;
    private SlidingRootNavLayout.DragListener dragListener;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayout = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder addDragListener(SlidingRootNavLayout.DragListener listener) {
        // Keeps only the last listener; the library's addDragListener adds each listener to a
        // list.
        this.dragListener = listener;
        return this;
    }

    /** Moves the activity's content into a sliding layout, with the menu behind it. */
    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        View menu = LayoutInflater.from(activity).inflate(menuLayout, contentParent, false);
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, menu, content, dragListener);
        contentParent.addView(layout);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (layout.isMenuOpened()) {
                    layout.closeMenu();
                } else {
                    layout.openMenu();
                }
            });
        }
        if (menuOpened) {
            layout.openMenu();
        } else {
            layout.closeMenu();
        }
        return layout;
    }
}
