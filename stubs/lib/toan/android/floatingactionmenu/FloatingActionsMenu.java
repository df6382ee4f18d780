// Stand-in for toanvc's FloatingActionsMenu (com.github.toanvc:floatingactionmenu is not served by the registry
// here), written from the app's calls: the playback speed menu, a button that holds its action buttons.
package toan.android.floatingactionmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {
    public FloatingActionsMenu(Context context) {
        super(context);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
