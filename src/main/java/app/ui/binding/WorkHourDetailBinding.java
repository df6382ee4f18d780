/*
 * Binds the lay_workhour_detail layout, rooted in a ConstraintLayout, to typed text views. These
 * cover start and end times and locations, a distance value with its unit, and the running, stop,
 * inactive and alert values; the last four each have a title view that bind also requires. bind
 * checks twenty children in a fixed order and throws a NullPointerException naming the first
 * missing id. inflate builds the tree and delegates to bind, which sits above it in the class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.flyinggps.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkHourDetailBinding implements ViewBinding {
    /**
     * alertText holds the view under tvAlert, not tvAlertTitle. runningText, stopText and
     * inactiveText likewise hold tvRunning, tvStop and tvInactive rather than their title views.
     */
    public final AppCompatTextView alertText;
    /**
     * distanceUnit and distanceValue come from tvDistanceUnit and tvDistanceValue.
     */
    public final AppCompatTextView distanceUnit;
    public final AppCompatTextView distanceValue;
    /**
     * The location and time fields map to tvEndLocation, tvEndTime, tvStartLocation and
     * tvStartTime.
     */
    public final AppCompatTextView endLocation;
    public final AppCompatTextView endTime;
    public final AppCompatTextView inactiveText;
    /**
     * This is the same ConstraintLayout that bind casts from its argument.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView runningText;
    public final AppCompatTextView startLocation;
    public final AppCompatTextView startTime;
    public final AppCompatTextView stopText;

    /**
     * Parameters follow bind's lookup order, which is sorted by id: the guideline, statusBorder,
     * the sixteen-minus-two text views, then the four plain views whose ids start with view.
     */
    private WorkHourDetailBinding(ConstraintLayout rootView, Guideline guideLineDivider, View statusBorder, AppCompatTextView tvAlert, AppCompatTextView tvAlertTitle, AppCompatTextView tvDistanceUnit, AppCompatTextView tvDistanceValue, AppCompatTextView tvEndLocation, AppCompatTextView tvEndTime, AppCompatTextView tvInactive, AppCompatTextView tvInactiveTitle, AppCompatTextView tvRunning, AppCompatTextView tvRunningTitle, AppCompatTextView tvStartLocation, AppCompatTextView tvStartTime, AppCompatTextView tvStop, AppCompatTextView tvStopTitle, View viewBottomDivider, View viewEndPoint, View viewLine, View viewStartPoint) {
        this.rootView = rootView;
        this.alertText = tvAlert;
        this.distanceUnit = tvDistanceUnit;
        this.distanceValue = tvDistanceValue;
        this.endLocation = tvEndLocation;
        this.endTime = tvEndTime;
        this.inactiveText = tvInactive;
        this.runningText = tvRunning;
        this.startLocation = tvStartLocation;
        this.startTime = tvStartTime;
        this.stopText = tvStop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nested checks keep id equal to the last id tried, so when a lookup yields null the method
     * falls straight through to the error with that id.
     */
    public static WorkHourDetailBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.guideLineDivider;
        // The guideline is the first requirement, so a layout without it fails here before any
        // text view is searched.
        Guideline guideLineDivider = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideLineDivider);
        if (guideLineDivider != null) {
            id = R.id.statusBorder;
            // statusBorder and the four view-prefixed lookups take no cast, so a view of any class
            // under those ids passes.
            View statusBorder = ViewBindings.findChildViewById(rootView, R.id.statusBorder);
            if (statusBorder != null) {
                id = R.id.tvAlert;
                // Text lookups cast to AppCompatTextView. A view of another class under one of
                // these ids throws ClassCastException rather than the missing-view error.
                AppCompatTextView tvAlert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAlert);
                if (tvAlert != null) {
                    id = R.id.tvAlertTitle;
                    AppCompatTextView tvAlertTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAlertTitle);
                    if (tvAlertTitle != null) {
                        id = R.id.tvDistanceUnit;
                        AppCompatTextView tvDistanceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDistanceUnit);
                        if (tvDistanceUnit != null) {
                            id = R.id.tvDistanceValue;
                            AppCompatTextView tvDistanceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDistanceValue);
                            if (tvDistanceValue != null) {
                                id = R.id.tvEndLocation;
                                AppCompatTextView tvEndLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEndLocation);
                                if (tvEndLocation != null) {
                                    id = R.id.tvEndTime;
                                    AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
                                    if (tvEndTime != null) {
                                        id = R.id.tvInactive;
                                        AppCompatTextView tvInactive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvInactive);
                                        if (tvInactive != null) {
                                            id = R.id.tvInactiveTitle;
                                            AppCompatTextView tvInactiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvInactiveTitle);
                                            if (tvInactiveTitle != null) {
                                                id = R.id.tvRunning;
                                                AppCompatTextView tvRunning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRunning);
                                                if (tvRunning != null) {
                                                    id = R.id.tvRunningTitle;
                                                    AppCompatTextView tvRunningTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRunningTitle);
                                                    if (tvRunningTitle != null) {
                                                        id = R.id.tvStartLocation;
                                                        AppCompatTextView tvStartLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStartLocation);
                                                        if (tvStartLocation != null) {
                                                            id = R.id.tvStartTime;
                                                            AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
                                                            if (tvStartTime != null) {
                                                                id = R.id.tvStop;
                                                                AppCompatTextView tvStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStop);
                                                                if (tvStop != null) {
                                                                    id = R.id.tvStopTitle;
                                                                    AppCompatTextView tvStopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvStopTitle);
                                                                    if (tvStopTitle != null) {
                                                                        id = R.id.viewBottomDivider;
                                                                        View viewBottomDivider = ViewBindings.findChildViewById(rootView, R.id.viewBottomDivider);
                                                                        if (viewBottomDivider != null) {
                                                                            id = R.id.viewEndPoint;
                                                                            View viewEndPoint = ViewBindings.findChildViewById(rootView, R.id.viewEndPoint);
                                                                            if (viewEndPoint != null) {
                                                                                id = R.id.viewLine;
                                                                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                                                                if (viewLine != null) {
                                                                                    id = R.id.viewStartPoint;
                                                                                    View viewStartPoint = ViewBindings.findChildViewById(rootView, R.id.viewStartPoint);
                                                                                    if (viewStartPoint != null) {
                                                                                        // The root is cast to ConstraintLayout only after
                                                                                        // all twenty children are found, and the cast throws
                                                                                        // ClassCastException for any other root type.
                                                                                        return new WorkHourDetailBinding((ConstraintLayout) rootView, guideLineDivider, statusBorder, tvAlert, tvAlertTitle, tvDistanceUnit, tvDistanceValue, tvEndLocation, tvEndTime, tvInactive, tvInactiveTitle, tvRunning, tvRunningTitle, tvStartLocation, tvStartTime, tvStop, tvStopTitle, viewBottomDivider, viewEndPoint, viewLine, viewStartPoint);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvStopTitle is missing, the lookups from viewBottomDivider onward never
        // run, and the message ends with id/tvStopTitle.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates detached so parent only lends layout params, and attaches when asked, which needs a
     * non-null parent. It then binds the inflated root; there is no overload without a parent.
     */
    public static WorkHourDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_workhour_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
