/*
 * Binds the activity_temprature_detail_summary layout, rooted in a LinearLayout, to its list and
 * its no-data text. inflate creates the tree and calls bind. bind requires an app bar, the list
 * and the text in that order, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.flyinggps.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemperatureDetailSummaryBinding implements ViewBinding {
    public final AppCompatTextView noDataText;
    /**
     * temperatureList holds the RecyclerView found under rvTemperatureDetailSummary, and
     * noDataText the view under tvNoData.
     */
    public final RecyclerView temperatureList;
    private final LinearLayout rootView;

    private TemperatureDetailSummaryBinding(LinearLayout rootView, AppBarLayout appBarLayout2, RecyclerView rvTemperatureDetailSummary, AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.temperatureList = rvTemperatureDetailSummary;
        this.noDataText = tvNoData;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TemperatureDetailSummaryBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    public static TemperatureDetailSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_temprature_detail_summary, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TemperatureDetailSummaryBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.appBarLayout2;
        // The app bar is looked up first. If it is missing, id still names appBarLayout2, and the
        // list and text are never searched.
        AppBarLayout appBarLayout2 = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout2);
        if (appBarLayout2 != null) {
            id = R.id.rvTemperatureDetailSummary;
            RecyclerView rvTemperatureDetailSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvTemperatureDetailSummary);
            if (rvTemperatureDetailSummary != null) {
                id = R.id.tvNoData;
                AppCompatTextView tvNoData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvNoData);
                if (tvNoData != null) {
                    // The LinearLayout cast throws ClassCastException if the layout's root has
                    // another type.
                    return new TemperatureDetailSummaryBinding((LinearLayout) rootView, appBarLayout2, rvTemperatureDetailSummary, tvNoData);
                }
            }
        }
        // For example, a missing tvNoData gives a message ending in id/tvNoData.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
