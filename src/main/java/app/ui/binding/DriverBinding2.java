/*
 * Binds the driver card layout by checking that a call image and a driver number text exist under
 * a CardView root, then exposes the number text and the card as root. inflate builds the tree and
 * delegates to bind, which either returns a complete binding or throws NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DriverBinding2 implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDriverNo;

    private DriverBinding2(@NonNull CardView rootView, @NonNull ImageView call,
            @NonNull CardView rootLayout, @NonNull TextView tvDriverNo) {
        this.rootView = rootView;
        this.tvDriverNo = tvDriverNo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DriverBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, so the returned view is the card itself. It is added to
        // parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.lay_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverBinding2 bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, call and then tvDriverNo. The first absent one ends the
        // block, so the message reports that id and later ids are never checked.
        missingId: {
            id = R.id.call;
            ImageView call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            // The root also serves as rootLayout, so no lookup is made for it. A root that is not
            // a CardView fails this cast with ClassCastException before tvDriverNo is searched.
            CardView rootLayout = (CardView) rootView;

            id = R.id.tvDriverNo;
            TextView tvDriverNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverNo == null) {
                break missingId;
            }

            return new DriverBinding2((CardView) rootView, call, rootLayout, tvDriverNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
