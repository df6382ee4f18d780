/*
 * Binds the layout activity_fuel_summary_detail, which has a ConstraintLayout root, exposing a
 * DateRangeSelectView, a RecyclerView, the distance, idle and running text views and a no-data
 * text view. Both inflate overloads end in bind, which checks seventeen child ids in order, casts
 * the root, and hands everything to the private constructor. The first null lookup stops the
 * sequence, and its resource name is thrown in a NullPointerException.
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

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.flyinggps.vts.R;

public final class TalveBexDetailBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to ConstraintLayout and also passed to the
     * constructor as layTalveBex.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DateRangeSelectView dateRangeView;

    /**
     * Bound from rvTalveBex.
     */
    @NonNull
    public final RecyclerView talveBexList;

    /**
     * Bound from tvDistance. Its unit view tvDistanceUnit is required by bind but not stored, and
     * the same holds for the idle and running pairs.
     */
    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final AppCompatTextView idleText;

    /**
     * Bound from tvNoData and declared as a plain TextView, while the three value fields are
     * AppCompatTextView. An id whose layout type does not match its declared type fails with
     * ClassCastException inside bind.
     */
    @NonNull
    public final TextView noDataText;

    @NonNull
    public final AppCompatTextView runningText;

    /**
     * Takes nineteen views: the root twice (as rootView and layTalveBex) plus the seventeen found
     * by id. The parameters guideLineDistance and guideLineRunning receive views found under the
     * ids guildLineDistance and guildLineRunning.
     */
    private TalveBexDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull DateRangeSelectView dateRangeView, @NonNull Guideline guideLineDistance,
            @NonNull Guideline guideLineRunning, @NonNull AppCompatImageView ivDistance,
            @NonNull AppCompatImageView ivIdle, @NonNull AppCompatImageView ivRunning,
            @NonNull RecyclerView talveBexList, @NonNull ConstraintLayout layTalveBex,
            @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDistanceUnit,
            @NonNull AppCompatTextView tvIdle, @NonNull AppCompatTextView tvIdleUnit,
            @NonNull TextView tvNoData, @NonNull AppCompatTextView tvRunning,
            @NonNull AppCompatTextView tvRunningUnit, @NonNull View viewDriverDividerDistance,
            @NonNull View viewDriverDividerRunning) {
        this.rootView = rootView;
        this.dateRangeView = dateRangeView;
        this.talveBexList = talveBexList;
        this.distanceText = tvDistance;
        this.idleText = tvIdle;
        this.noDataText = tvNoData;
        this.runningText = tvRunning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TalveBexDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is detached and gets no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TalveBexDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is done by the addView below, which
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_fuel_summary_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalveBexDetailBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // When any lookup is null, the break skips the constructor call, and id still holds the
        // failed id when the exception is built.
        missingId: {
            // The app bar is checked first, so if it is missing it is reported ahead of every
            // other absent child.
            id = R.id.appBarLay;
            AppBarLayout appBarLay = ViewBindings.findChildViewById(rootView, id);
            if (appBarLay == null) {
                break missingId;
            }

            id = R.id.dateRangeView;
            DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeView == null) {
                break missingId;
            }

            // The layout id is spelled guildLineDistance, and bind must use that exact spelling
            // even though the constructor parameter name differs.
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

            // The root is cast instead of looked up because the search covers only descendants.
            // This cast runs after the RecyclerView check and before the text views are checked.
            ConstraintLayout layTalveBex = (ConstraintLayout) rootView;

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

            // The no-data view is required like the others, so a layout without it throws here
            // even though the list view has already been found.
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

            // layTalveBex is passed twice, first as the root and again as its own argument, so
            // both refer to the one root view.
            return new TalveBexDetailBinding(layTalveBex, appBarLay,
                    dateRangeView, guildLineDistance, guildLineRunning, ivDistance, ivIdle,
                    ivRunning, rvTalveBex, layTalveBex, tvDistance, tvDistanceUnit, tvIdle,
                    tvIdleUnit, tvNoData, tvRunning, tvRunningUnit, viewDriverDividerDistance,
                    viewDriverDividerRunning);
        }
        // getResourceName turns the id from the failed lookup into its full resource name, so the
        // message shows a readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
