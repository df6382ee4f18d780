package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * Holds the nine value and name text views of a stop-report layout that has a ConstraintLayout
 * root.
 */
public final class StopReportBinding implements ViewBinding {
    /**
     * This is the view that bind received, cast to ConstraintLayout only when the binding is
     * built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from tv_avgValue. Value ids here use underscores while label ids such as
     * tvAvgValueLabel use camel case, so layout edits must keep each spelling exactly as bind uses
     * it.
     */
    @NonNull
    public final TextView avgValue;

    /**
     * Bound from tv_company, one of the two name fields next to vehicle.
     */
    @NonNull
    public final TextView company;

    @NonNull
    public final TextView distanceValue;

    @NonNull
    public final TextView idleValue;

    @NonNull
    public final TextView maxValue;

    @NonNull
    public final TextView runningValue;

    @NonNull
    public final TextView stopValue;

    /**
     * Bound from tv_total_stop; the tvTotalStopLabel beside it is required but not stored.
     */
    @NonNull
    public final TextView totalStop;

    /**
     * Bound from tv_vehicle; it is the twenty-second of the twenty-three lookups in bind.
     */
    @NonNull
    public final TextView vehicle;

    /**
     * Takes the root plus twenty-three views. The two cards, three borders, the next icon, the
     * labels, the stop unit and the divider are only required to exist; nine text views become
     * fields.
     */
    private StopReportBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardIdle,
            @NonNull CardView cardRunning, @NonNull View idleBorder,
            @NonNull AppCompatImageView ivNext, @NonNull View runningBorder,
            @NonNull View statusBorder, @NonNull TextView tvAvgValue,
            @NonNull TextView tvAvgValueLabel, @NonNull TextView tvCompany,
            @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceValue,
            @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue,
            @NonNull TextView tvMaxValue, @NonNull TextView tvMaxValueLabel,
            @NonNull TextView tvRunningLabel, @NonNull TextView tvRunningValue,
            @NonNull TextView tvStopUnit, @NonNull TextView tvStopValue,
            @NonNull TextView tvTotalStop, @NonNull TextView tvTotalStopLabel,
            @NonNull TextView tvVehicle, @NonNull View viewHorizontalDivider) {
        this.rootView = rootView;
        this.avgValue = tvAvgValue;
        this.company = tvCompany;
        this.distanceValue = tvDistanceValue;
        this.idleValue = tvIdleValue;
        this.maxValue = tvMaxValue;
        this.runningValue = tvRunningValue;
        this.stopValue = tvStopValue;
        this.totalStop = tvTotalStop;
        this.vehicle = tvVehicle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, so it is the same object whether the binding
        // came from inflate or from bind.
        return rootView;
    }

    /**
     * There is no single-argument overload, so callers that want no parent pass null and false.
     */
    @NonNull
    public static StopReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. The manual addView below needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.lay_stopreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopReportBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported.
        int id;
        // A null lookup breaks out of the block with id still set to the failed lookup; the two
        // lines after the block turn that id into the thrown message.
        missingId: {
            // The order of the lookups decides which id is reported. For example, if cardRunning
            // and tv_vehicle are both absent, only cardRunning appears in the message.
            id = R.id.cardIdle;
            CardView cardIdle = ViewBindings.findChildViewById(rootView, id);
            if (cardIdle == null) {
                break missingId;
            }

            id = R.id.cardRunning;
            CardView cardRunning = ViewBindings.findChildViewById(rootView, id);
            if (cardRunning == null) {
                break missingId;
            }

            id = R.id.idleBorder;
            View idleBorder = ViewBindings.findChildViewById(rootView, id);
            if (idleBorder == null) {
                break missingId;
            }

            id = R.id.ivNext;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.runningBorder;
            View runningBorder = ViewBindings.findChildViewById(rootView, id);
            if (runningBorder == null) {
                break missingId;
            }

            id = R.id.statusBorder;
            View statusBorder = ViewBindings.findChildViewById(rootView, id);
            if (statusBorder == null) {
                break missingId;
            }

            id = R.id.tv_avgValue;
            TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgValue == null) {
                break missingId;
            }

            id = R.id.tvAvgValueLabel;
            TextView tvAvgValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgValueLabel == null) {
                break missingId;
            }

            id = R.id.tv_company;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvDistanceLabel;
            TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLabel == null) {
                break missingId;
            }

            id = R.id.tv_distanceValue;
            TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }

            id = R.id.tvIdleLabel;
            TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleLabel == null) {
                break missingId;
            }

            id = R.id.tv_idleValue;
            TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleValue == null) {
                break missingId;
            }

            id = R.id.tv_maxValue;
            TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxValue == null) {
                break missingId;
            }

            id = R.id.tvMaxValueLabel;
            TextView tvMaxValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxValueLabel == null) {
                break missingId;
            }

            id = R.id.tvRunningLabel;
            TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningLabel == null) {
                break missingId;
            }

            id = R.id.tv_runningValue;
            TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningValue == null) {
                break missingId;
            }

            // tvStopUnit must be present even though it has no field; removing it from the layout
            // makes bind throw at this point.
            id = R.id.tvStopUnit;
            TextView tvStopUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvStopUnit == null) {
                break missingId;
            }

            id = R.id.tv_stopValue;
            TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStopValue == null) {
                break missingId;
            }

            id = R.id.tv_total_stop;
            TextView tvTotalStop = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStop == null) {
                break missingId;
            }

            id = R.id.tvTotalStopLabel;
            TextView tvTotalStopLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStopLabel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle;
            TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicle == null) {
                break missingId;
            }

            // This is the last check. Passing it means all twenty-three children were found.
            id = R.id.viewHorizontalDivider;
            View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalDivider == null) {
                break missingId;
            }

            // Unlike the other steps, the root is cast only here, so a root that is not a
            // ConstraintLayout throws ClassCastException after every child lookup has already
            // succeeded.
            return new StopReportBinding((ConstraintLayout) rootView, cardIdle, cardRunning,
                    idleBorder, ivNext, runningBorder, statusBorder, tvAvgValue, tvAvgValueLabel,
                    tvCompany, tvDistanceLabel, tvDistanceValue, tvIdleLabel, tvIdleValue,
                    tvMaxValue, tvMaxValueLabel, tvRunningLabel, tvRunningValue, tvStopUnit,
                    tvStopValue, tvTotalStop, tvTotalStopLabel, tvVehicle, viewHorizontalDivider);
        }
        // getResourceName expands the remaining id into its full resource name, for example the
        // one for tvIdleLabel if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
