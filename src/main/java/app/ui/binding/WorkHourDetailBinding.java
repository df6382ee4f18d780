package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.flyinggps.vts.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class WorkHourDetailBinding implements ViewBinding {
    public final AppCompatTextView alertText;
    public final AppCompatTextView distanceUnit;
    public final AppCompatTextView distanceValue;
    public final AppCompatTextView endLocation;
    public final AppCompatTextView endTime;
    public final AppCompatTextView inactiveText;
    private final ConstraintLayout rootView;
    public final AppCompatTextView runningText;
    public final AppCompatTextView startLocation;
    public final AppCompatTextView startTime;
    public final AppCompatTextView stopText;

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

    public static WorkHourDetailBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.ViewIds.guideLineDivider;
        Guideline guideLineDivider = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideLineDivider);
        if (guideLineDivider != null) {
            id = R.ViewIds.statusBorder;
            View statusBorder = ViewBindings.findChildViewById(rootView, R.ViewIds.statusBorder);
            if (statusBorder != null) {
                id = R.ViewIds.tvAlert;
                AppCompatTextView tvAlert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvAlert);
                if (tvAlert != null) {
                    id = R.ViewIds.tvAlertTitle;
                    AppCompatTextView tvAlertTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvAlertTitle);
                    if (tvAlertTitle != null) {
                        id = R.ViewIds.tvDistanceUnit;
                        AppCompatTextView tvDistanceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvDistanceUnit);
                        if (tvDistanceUnit != null) {
                            id = R.ViewIds.tvDistanceValue;
                            AppCompatTextView tvDistanceValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvDistanceValue);
                            if (tvDistanceValue != null) {
                                id = R.ViewIds.tvEndLocation;
                                AppCompatTextView tvEndLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvEndLocation);
                                if (tvEndLocation != null) {
                                    id = R.ViewIds.tvEndTime;
                                    AppCompatTextView tvEndTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvEndTime);
                                    if (tvEndTime != null) {
                                        id = R.ViewIds.tvInactive;
                                        AppCompatTextView tvInactive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvInactive);
                                        if (tvInactive != null) {
                                            id = R.ViewIds.tvInactiveTitle;
                                            AppCompatTextView tvInactiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvInactiveTitle);
                                            if (tvInactiveTitle != null) {
                                                id = R.ViewIds.tvRunning;
                                                AppCompatTextView tvRunning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRunning);
                                                if (tvRunning != null) {
                                                    id = R.ViewIds.tvRunningTitle;
                                                    AppCompatTextView tvRunningTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRunningTitle);
                                                    if (tvRunningTitle != null) {
                                                        id = R.ViewIds.tvStartLocation;
                                                        AppCompatTextView tvStartLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStartLocation);
                                                        if (tvStartLocation != null) {
                                                            id = R.ViewIds.tvStartTime;
                                                            AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStartTime);
                                                            if (tvStartTime != null) {
                                                                id = R.ViewIds.tvStop;
                                                                AppCompatTextView tvStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStop);
                                                                if (tvStop != null) {
                                                                    id = R.ViewIds.tvStopTitle;
                                                                    AppCompatTextView tvStopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvStopTitle);
                                                                    if (tvStopTitle != null) {
                                                                        id = R.ViewIds.viewBottomDivider;
                                                                        View viewBottomDivider = ViewBindings.findChildViewById(rootView, R.ViewIds.viewBottomDivider);
                                                                        if (viewBottomDivider != null) {
                                                                            id = R.ViewIds.viewEndPoint;
                                                                            View viewEndPoint = ViewBindings.findChildViewById(rootView, R.ViewIds.viewEndPoint);
                                                                            if (viewEndPoint != null) {
                                                                                id = R.ViewIds.viewLine;
                                                                                View viewLine = ViewBindings.findChildViewById(rootView, R.ViewIds.viewLine);
                                                                                if (viewLine != null) {
                                                                                    id = R.ViewIds.viewStartPoint;
                                                                                    View viewStartPoint = ViewBindings.findChildViewById(rootView, R.ViewIds.viewStartPoint);
                                                                                    if (viewStartPoint != null) {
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
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static WorkHourDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_workhour_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
