// Stand-in for toanvc's FloatingActionsMenu (com.github.toanvc:floatingactionmenu is not served by the registry
// here), written from the app's calls: the playback speed menu, a button that holds its action buttons. The menu
// button shows the action buttons (the children the layout puts in the menu) when tapped, and hides them again.
package toan.android.floatingactionmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionsMenu extends LinearLayout {

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton menuButton;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuButton = new FloatingActionButton(context);
        menuButton.setOnClickListener(v -> toggle());
        addView(menuButton);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button comes after the action buttons, which open above it (beside it, in a horizontal menu)
        bringChildToFront(menuButton);
        showActionButtons(false);
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    /** The icon of the menu button. */
    public void setIcon(Drawable drawable) {
        menuButton.setImageDrawable(drawable);
    }

    /** Hides the action buttons, when they are shown. */
    public void collapse() {
        if (expanded) {
            expanded = false;
            showActionButtons(false);
            if (listener != null) {
                listener.onMenuCollapsed();
            }
        }
    }

    private void expand() {
        if (!expanded) {
            expanded = true;
            showActionButtons(true);
            if (listener != null) {
                listener.onMenuExpanded();
            }
        }
    }

    private void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void showActionButtons(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }
}
