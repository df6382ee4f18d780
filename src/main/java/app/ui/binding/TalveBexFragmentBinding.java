/*
 * Exposes a ConstraintLayout-rooted screen with a DateRangeSelectView, a RecyclerView, a no-data
 * text and distance, idle and running texts. The screen also holds three icons, three unit texts,
 * two guidelines and two divider views. bind looks up sixteen children in a fixed order and throws
 * with the resource name of the first missing one. Six children plus the root become fields; the
 * rest only have to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

public final class TalveBexFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DateRangeSelectView dateRangeView;

    @NonNull
    public final RecyclerView rvTalveBex;

    /**
     * Holds the distance text. Its unit text, under R.id.tvDistanceUnit, is a separate view that
     * bind requires but does not expose.
     */
    @NonNull
    public final AppCompatTextView tvDistance;

    @NonNull
    public final AppCompatTextView tvIdle;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final AppCompatTextView tvRunning;

    /**
     * Parameters follow bind's lookup order, with root inserted after rvTalveBex at the point
     * where bind creates it. root and rootView are the same object, cast twice.
     */
    private TalveBexFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull DateRangeSelectView dateRangeView, @NonNull Guideline guildLineDistance,
            @NonNull Guideline guildLineRunning, @NonNull AppCompatImageView ivDistance,
            @NonNull AppCompatImageView ivIdle, @NonNull AppCompatImageView ivRunning,
            @NonNull RecyclerView rvTalveBex, @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceUnit,
            @NonNull AppCompatTextView tvIdle, @NonNull AppCompatTextView tvIdleUnit,
            @NonNull TextView tvNoData, @NonNull AppCompatTextView tvRunning,
            @NonNull AppCompatTextView tvRunningUnit,
            @NonNull View viewDriverDividerDistance, @NonNull View viewDriverDividerRunning) {
        this.rootView = rootView;
        this.dateRangeView = dateRangeView;
        this.rvTalveBex = rvTalveBex;
        this.tvDistance = tvDistance;
        this.tvIdle = tvIdle;
        this.tvNoData = tvNoData;
        this.tvRunning = tvRunning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Validates the tree and builds the holder in one pass; a caller gets either a complete
     * binding or an exception, never a partly filled one.
     */
    @NonNull
    public static TalveBexFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The sixteen lookups run in order, with id tracking the current one. If ivIdle and
        // tvNoData are both absent, only R.id.ivIdle is reported, because the block is left at the
        // first miss.
        missingId: {
            id = R.id.dateRangeView;
            // If rootView is not a ViewGroup, this first lookup already returns null, so the error
            // names R.id.dateRangeView rather than failing on a cast.
            DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeView == null) {
                break missingId;
            }

            id = R.id.guildLineDistance;
            Guideline guildLineDistance = ViewBindings.findChildViewById(rootView, id);
            if (guildLineDistance == null) {
                break missingId;
            }

            id = R.id.guildLineRunning;
            Guideline guildLineRunning = ViewBindings.findChildViewById(rootView, id);
            if (guildLineRunning == null) {
                break missingId;
            }

            id = R.id.ivDistance;
            AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }

            id = R.id.ivIdle;
            AppCompatImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
            if (ivIdle == null) {
                break missingId;
            }

            id = R.id.ivRunning;
            AppCompatImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
            if (ivRunning == null) {
                break missingId;
            }

            id = R.id.rvTalveBex;
            RecyclerView rvTalveBex = ViewBindings.findChildViewById(rootView, id);
            if (rvTalveBex == null) {
                break missingId;
            }

            // The root itself is not looked up, because findChildViewById searches only below
            // rootView, so it is taken by cast instead. A ViewGroup of another type therefore
            // fails here with ClassCastException, before the remaining children are checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvDistance;
            AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvDistanceUnit;
            AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }

            id = R.id.tvIdle;
            AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
            if (tvIdle == null) {
                break missingId;
            }

            id = R.id.tvIdleUnit;
            AppCompatTextView tvIdleUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleUnit == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvRunning;
            AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
            if (tvRunning == null) {
                break missingId;
            }

            id = R.id.tvRunningUnit;
            AppCompatTextView tvRunningUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningUnit == null) {
                break missingId;
            }

            id = R.id.viewDriverDividerDistance;
            View viewDriverDividerDistance = ViewBindings.findChildViewById(rootView, id);
            if (viewDriverDividerDistance == null) {
                break missingId;
            }

            id = R.id.viewDriverDividerRunning;
            View viewDriverDividerRunning = ViewBindings.findChildViewById(rootView, id);
            if (viewDriverDividerRunning == null) {
                break missingId;
            }

            // The same root is passed twice, as rootView and as root, each time after the same
            // cast.
            return new TalveBexFragmentBinding((ConstraintLayout) rootView, dateRangeView,
                    guildLineDistance, guildLineRunning, ivDistance, ivIdle, ivRunning,
                    rvTalveBex, root, tvDistance, tvDistanceUnit, tvIdle, tvIdleUnit, tvNoData,
                    tvRunning, tvRunningUnit, viewDriverDividerDistance, viewDriverDividerRunning);
        }
        // Reached only through a break; getResourceName turns the stored id into a readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TalveBexFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Whichever layout this ID names must provide all sixteen children that bind checks. The
        // parent only shapes the layout params, and attaching with attachToParent true needs it to
        // be non-null.
        View root = inflater.inflate(R.layout.fuel_summary_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
