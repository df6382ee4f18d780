/*
 * Wraps the GPS device edit overview layout, which must hold an app bar and a BaseRecyclerView
 * list under a ConstraintLayout root, and exposes the list. The one-argument inflate creates a
 * detached tree that the caller places itself, while the three-argument form can attach it to a
 * parent. Both forms end in bind, which checks all required children before the object is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;
import com.taltator.flyinggps.vts.R;

public final class EditGpsDeviceOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseRecyclerView rvEditGpsDevice;

    private EditGpsDeviceOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull BaseRecyclerView rvEditGpsDevice) {
        this.rootView = rootView;
        this.rvEditGpsDevice = rvEditGpsDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditGpsDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree gets no parent layout params and is not
        // attached anywhere. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditGpsDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached so bind receives the layout root. It is added to parent
        // only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_edit_gps_device_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditGpsDeviceOverviewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Both lookups must succeed. appBarLayout is checked first, so when both views are absent
        // the message names appBarLayout.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.rvEditGpsDevice;
            BaseRecyclerView rvEditGpsDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvEditGpsDevice == null) {
                break missingId;
            }

            // The root is cast only after both children were found. A wrong root type therefore
            // surfaces as ClassCastException rather than as the missing-view message.
            return new EditGpsDeviceOverviewBinding((ConstraintLayout) rootView, appBarLayout,
                    rvEditGpsDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
