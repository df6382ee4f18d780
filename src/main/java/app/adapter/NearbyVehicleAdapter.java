package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.taltator.flitrack.vts.models.FindNearbyVehicleModel;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The vehicles offered by the search field of the nearby-vehicle screen (app.dashboard.NearbyVehicleFragment): those
 * whose number contains what is typed. A pick gives the vehicle whose surroundings are searched.
 */
public final class NearbyVehicleAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private ArrayList<FindNearbyVehicleModel> allItems = new ArrayList<>();
    private ArrayList<FindNearbyVehicleModel> items = new ArrayList<>();

    public NearbyVehicleAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final void submitList(ArrayList<FindNearbyVehicleModel> vehicles) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        this.allItems = vehicles;
        this.items = vehicles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public FindNearbyVehicleModel getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(this.items.get(position).getVehicleNumber());
        textView.setTextColor(ResourcesCompat.getColor(this.context.getResources(), android.R.color.black, null));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new VehicleNumberFilter();
    }

    private final class VehicleNumberFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<FindNearbyVehicleModel> matches;
            if (constraint == null || constraint.length() == 0) {
                matches = allItems;
            } else {
                String typed = constraint.toString().toLowerCase(Locale.ROOT);
                matches = new ArrayList<>();
                for (FindNearbyVehicleModel vehicle : allItems) {
                    if (vehicle.getVehicleNumber().toLowerCase(Locale.ROOT).contains(typed)) {
                        matches.add(vehicle);
                    }
                }
            }
            results.count = matches.size();
            results.values = matches;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (ArrayList<FindNearbyVehicleModel>) results.values;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return resultValue instanceof FindNearbyVehicleModel ? ((FindNearbyVehicleModel) resultValue).getVehicleNumber() : "";
        }
    }
}
