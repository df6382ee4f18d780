package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.flyinggps.vts.R;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class GarviVoDetailBinding implements ViewBinding {
    public final AppCompatTextView destinationAddress;
    public final AppCompatTextView destinationDateTime;
    public final AppCompatTextView portDuration;
    private final CardView rootView;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView sourceAddress;
    public final AppCompatTextView sourceDateTime;

    private GarviVoDetailBinding(CardView rootView, Guideline guideLine, AppCompatImageView ivPortStatus, AppCompatTextView tvDestinationAddress, AppCompatTextView tvDestinationDateTime, AppCompatTextView tvPortDuration, AppCompatTextView tvSourceAddress, AppCompatTextView tvSourceDateTime, View viewVehicleStatusBorder, View viewDashLine, View viewPortBackground, View viewSolidRound, View viewStrokeRound, View viewVehicleStatusRound) {
        this.rootView = rootView;
        this.statusIcon = ivPortStatus;
        this.destinationAddress = tvDestinationAddress;
        this.destinationDateTime = tvDestinationDateTime;
        this.portDuration = tvPortDuration;
        this.sourceAddress = tvSourceAddress;
        this.sourceDateTime = tvSourceDateTime;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static GarviVoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_digital_port_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GarviVoDetailBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.ViewIds.guideline1;
        Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideline1);
        if (guideLine != null) {
            id = R.ViewIds.ivPortStatus;
            AppCompatImageView ivPortStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.ivPortStatus);
            if (ivPortStatus != null) {
                id = R.ViewIds.tvDestinationAddress;
                AppCompatTextView tvDestinationAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvDestinationAddress);
                if (tvDestinationAddress != null) {
                    id = R.ViewIds.tvDestinationDateTime;
                    AppCompatTextView tvDestinationDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvDestinationDateTime);
                    if (tvDestinationDateTime != null) {
                        id = R.ViewIds.tvPortDuration;
                        AppCompatTextView tvPortDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvPortDuration);
                        if (tvPortDuration != null) {
                            id = R.ViewIds.tvSourceAddress;
                            AppCompatTextView tvSourceAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSourceAddress);
                            if (tvSourceAddress != null) {
                                id = R.ViewIds.tvSourceDateTime;
                                AppCompatTextView tvSourceDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSourceDateTime);
                                if (tvSourceDateTime != null) {
                                    id = R.ViewIds.vehicleStatusBorder;
                                    View viewVehicleStatusBorder = ViewBindings.findChildViewById(rootView, R.ViewIds.vehicleStatusBorder);
                                    if (viewVehicleStatusBorder != null) {
                                        id = R.ViewIds.viewDashLine;
                                        View viewDashLine = ViewBindings.findChildViewById(rootView, R.ViewIds.viewDashLine);
                                        if (viewDashLine != null) {
                                            id = R.ViewIds.viewPortBackground;
                                            View viewPortBackground = ViewBindings.findChildViewById(rootView, R.ViewIds.viewPortBackground);
                                            if (viewPortBackground != null) {
                                                id = R.ViewIds.viewSolidRound;
                                                View viewSolidRound = ViewBindings.findChildViewById(rootView, R.ViewIds.viewSolidRound);
                                                if (viewSolidRound != null) {
                                                    id = R.ViewIds.viewStrokeRound;
                                                    View viewStrokeRound = ViewBindings.findChildViewById(rootView, R.ViewIds.viewStrokeRound);
                                                    if (viewStrokeRound != null) {
                                                        id = R.ViewIds.viewVehicleStatusRound;
                                                        View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, R.ViewIds.viewVehicleStatusRound);
                                                        if (viewVehicleStatusRound != null) {
                                                            return new GarviVoDetailBinding((CardView) rootView, guideLine, ivPortStatus, tvDestinationAddress, tvDestinationDateTime, tvPortDuration, tvSourceAddress, tvSourceDateTime, viewVehicleStatusBorder, viewDashLine, viewPortBackground, viewSolidRound, viewStrokeRound, viewVehicleStatusRound);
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
}
