/*
 * Binds a layout holding a date range selector, a RecyclerView and a no-data text under a
 * LinearLayout root, and exposes all three views. inflate creates the tree and passes it to bind,
 * which checks the three ids in order and throws NullPointerException naming the first one
 * missing. A returned binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

public final class EstimateTalveBexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DateRangeSelectView dateRangeView;

    @NonNull
    public final RecyclerView rvTalveBex;

    @NonNull
    public final TextView tvNoData;

    private EstimateTalveBexBinding(@NonNull LinearLayout rootView,
            @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView rvTalveBex,
            @NonNull LinearLayout rootLayout, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.dateRangeView = dateRangeView;
        this.rvTalveBex = rvTalveBex;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EstimateTalveBexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates the fuel summary layout resource detached and adds it to parent only when
        // attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_estimate_fuel_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EstimateTalveBexBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The order is dateRangeView, rvTalveBex, then tvNoData. For example, if only tvNoData is
        // absent, the first two lookups succeed, id ends as R.id.tvNoData, and the message names
        // it.
        missingId: {
            id = R.id.dateRangeView;
            DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeView == null) {
                break missingId;
            }

            id = R.id.rvTalveBex;
            RecyclerView rvTalveBex = ViewBindings.findChildViewById(rootView, id);
            if (rvTalveBex == null) {
                break missingId;
            }

            // The root itself serves as rootLayout. This cast runs after the two earlier lookups,
            // so a root that is not a LinearLayout and also lacks dateRangeView reports the
            // missing id instead of failing the cast.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new EstimateTalveBexBinding((LinearLayout) rootView, dateRangeView,
                    rvTalveBex, rootLayout, tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
