package app.adapter;

import android.content.Context;

import adapter.VehicleNumberSuggestions;

import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;

/**
 * The vehicles offered by the search field of the nearby-vehicle screen (app.dashboard.NearbyVehicleFragment): those
 * whose number contains what is typed. A pick gives the vehicle whose surroundings are searched.
 */
public final class NearbyVehicleAdapter extends VehicleNumberSuggestions<FindNearbyVehicleModel> {

    public NearbyVehicleAdapter(Context mContext) {
        super(mContext, FindNearbyVehicleModel::getVehicleNumber);
    }
}
