// Stand-in for androidx.viewbinding (not served by the registry here): the type every view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
