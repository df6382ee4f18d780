/*
 * Inflates or wraps a drawer row layout and exposes its image and text views as final fields.
 * Callers can go through inflate, which creates the tree and hands it to bind, or call bind
 * directly on a tree that already exists. bind resolves every required child and throws rather
 * than returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

public final class DrawerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDrawer;

    @NonNull
    public final TextView txtDrawer;

    private DrawerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDrawer, @NonNull TextView txtDrawer) {
        this.rootView = rootView;
        this.imgDrawer = imgDrawer;
        this.txtDrawer = txtDrawer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new layout root rather than the parent,
        // so bind gets the view it expects, and passing parent still lets the inflater build
        // matching layout params. When attachToParent is true, parent must not be null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.lay_drawer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A missing view breaks out of this labeled block to the throw below, with id left at the
        // lookup that failed. For example, if imgDrawer is found but txtDrawer is not, id is
        // R.id.txtDrawer and the message names that id.
        missingId: {
            id = R.id.imgDrawer;
            ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
            if (imgDrawer == null) {
                break missingId;
            }

            id = R.id.txtDrawer;
            TextView txtDrawer = ViewBindings.findChildViewById(rootView, id);
            if (txtDrawer == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, and any other root type
            // fails here with ClassCastException.
            return new DrawerItemBinding((ConstraintLayout) rootView, imgDrawer, txtDrawer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
