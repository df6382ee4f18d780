/*
 * Binds the lay_digital_port_detail layout, whose root is a CardView, to typed references for a
 * status icon and for source, destination and duration texts. inflate builds the tree and hands
 * its root to bind. bind requires thirteen children in a fixed order and throws a
 * NullPointerException naming the first missing id. Besides the views kept in fields, bind also
 * requires a guideline and six plain View children to be present before it returns a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.flyinggps.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarviVoDetailBinding implements ViewBinding {
    /**
     * Field names differ from the layout ids: destinationAddress comes from tvDestinationAddress,
     * statusIcon from ivPortStatus, portDuration from tvPortDuration, and the source fields from
     * tvSourceAddress and tvSourceDateTime.
     */
    public final AppCompatTextView destinationAddress;
    public final AppCompatTextView destinationDateTime;
    public final AppCompatTextView portDuration;
    private final CardView rootView;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView sourceAddress;
    public final AppCompatTextView sourceDateTime;

    /**
     * Receives the views in bind's lookup order. The view under the id vehicleStatusBorder arrives
     * as the parameter viewVehicleStatusBorder.
     */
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

    /**
     * Inflates without attaching so parent only supplies layout params. When attachToParent is
     * true, parent must be non-null because addView is called on it, and bind then runs on the
     * attached root.
     */
    public static GarviVoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_digital_port_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each found view guards the next lookup, so when the nested checks are left, id holds the id
     * of the view that came back null.
     */
    public static GarviVoDetailBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.guideline1;
        // guideline1 is checked first; if it is absent, no other view is looked up.
        Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
        if (guideLine != null) {
            id = R.id.ivPortStatus;
            AppCompatImageView ivPortStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivPortStatus);
            if (ivPortStatus != null) {
                id = R.id.tvDestinationAddress;
                AppCompatTextView tvDestinationAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDestinationAddress);
                if (tvDestinationAddress != null) {
                    id = R.id.tvDestinationDateTime;
                    AppCompatTextView tvDestinationDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDestinationDateTime);
                    if (tvDestinationDateTime != null) {
                        id = R.id.tvPortDuration;
                        AppCompatTextView tvPortDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvPortDuration);
                        if (tvPortDuration != null) {
                            id = R.id.tvSourceAddress;
                            AppCompatTextView tvSourceAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSourceAddress);
                            if (tvSourceAddress != null) {
                                id = R.id.tvSourceDateTime;
                                AppCompatTextView tvSourceDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSourceDateTime);
                                if (tvSourceDateTime != null) {
                                    id = R.id.vehicleStatusBorder;
                                    // The six View lookups carry no cast, so a view of any class
                                    // under these ids satisfies the check.
                                    View viewVehicleStatusBorder = ViewBindings.findChildViewById(rootView, R.id.vehicleStatusBorder);
                                    if (viewVehicleStatusBorder != null) {
                                        id = R.id.viewDashLine;
                                        View viewDashLine = ViewBindings.findChildViewById(rootView, R.id.viewDashLine);
                                        if (viewDashLine != null) {
                                            id = R.id.viewPortBackground;
                                            View viewPortBackground = ViewBindings.findChildViewById(rootView, R.id.viewPortBackground);
                                            if (viewPortBackground != null) {
                                                id = R.id.viewSolidRound;
                                                View viewSolidRound = ViewBindings.findChildViewById(rootView, R.id.viewSolidRound);
                                                if (viewSolidRound != null) {
                                                    id = R.id.viewStrokeRound;
                                                    View viewStrokeRound = ViewBindings.findChildViewById(rootView, R.id.viewStrokeRound);
                                                    if (viewStrokeRound != null) {
                                                        id = R.id.viewVehicleStatusRound;
                                                        View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, R.id.viewVehicleStatusRound);
                                                        if (viewVehicleStatusRound != null) {
                                                            // The CardView cast throws ClassCastException if the
                                                            // layout's root has another type, even though every
                                                            // child was found.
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
        // For example, a missing viewDashLine leaves id at R.id.viewDashLine, so the message ends
        // with that id's resource name and the last three lookups never run.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
