/*
 * Lists the trips in a playback period, one row per TripWisePlaybackItem.Trip. Each row shows its
 * 1-based position, start and end times, locations, driver, duration, distance, average speed and
 * alert count. The row's detail button passes that trip to the TripClickListener given at
 * construction. setTrips replaces the list and clearTrips empties it in place, each followed by a
 * full refresh. getTrip and getStartDate give callers access to a trip by position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TripPlaybackItemBinding;

import com.taltator.flitrack.vts.models.TripWisePlaybackItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TripPlaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checked non-null at construction and used only by the detail button on each row.
     */
    private TripClickListener listener;
    /**
     * Starts empty, so the list shows nothing until setTrips is called.
     */
    private ArrayList<TripWisePlaybackItem.Trip> trips = new ArrayList<>();

    public interface TripClickListener {
        void onTripSelected(TripWisePlaybackItem.Trip trip);
    }

    /**
     * The context is checked but not stored.
     */
    public TripPlaybackAdapter(Context context, TripClickListener iPlaybackTripClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iPlaybackTripClickListener, "iPlaybackTripClickListener");
        this.listener = iPlaybackTripClickListener;
    }

    /**
     * Static accessors that TripViewHolder uses to reach the adapter's private list and listener.
     */
    public static final ArrayList getTrips(TripPlaybackAdapter adapter) {
        return adapter.trips;
    }

    public static final TripClickListener getListener(TripPlaybackAdapter adapter) {
        return adapter.listener;
    }

    public final void setTrips(ArrayList<TripWisePlaybackItem.Trip> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alTripData");
        this.trips = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Clears the stored list object itself. If it is the list passed to setTrips, the caller's
     * list is emptied too.
     */
    public final void clearTrips() {
        this.trips.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns "" only when the list is empty. On a non-empty list, an out-of-range index still
     * throws.
     */
    public final String getStartDate(int i) {
        if (this.trips.size() > 0) {
            return this.trips.get(i).getStartDate();
        }
        return "";
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public final TripWisePlaybackItem.Trip getTrip(int i) {
        Object obj = this.trips.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "alTripData[position]");
        return (TripWisePlaybackItem.Trip) obj;
    }

    public int getItemCount() {
        return this.trips.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ((TripViewHolder) viewHolder).bind();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TripPlaybackItemBinding inflate = TripPlaybackItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new TripViewHolder(inflate);
    }

    public final class TripViewHolder extends RecyclerView.ViewHolder {
        private final TripPlaybackItemBinding binding;

        /**
         * Forwards the trip captured when the row was bound to the adapter's listener.
         */
        private static final void onTripClick(TripPlaybackAdapter tripPlaybackAdapter, final TripWisePlaybackItem.Trip trip, View view) {
            Intrinsics.checkNotNullParameter(tripPlaybackAdapter, "this$0");
            Intrinsics.checkNotNullParameter(trip, "$tripInfo");
            TripPlaybackAdapter.getListener(tripPlaybackAdapter).onTripSelected(trip);
        }

        public TripViewHolder(TripPlaybackItemBinding tripPlaybackItemBinding) {
            super(tripPlaybackItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(TripPlaybackAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(tripPlaybackItemBinding, "binding");
            this.binding = tripPlaybackItemBinding;
        }

        public final void bind() {
            // Reads the trip at the holder's adapter position rather than at a position passed in.
            Object item = TripPlaybackAdapter.getTrips(TripPlaybackAdapter.this).get(getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "alTripData[adapterPosition]");
            final TripWisePlaybackItem.Trip trip = (TripWisePlaybackItem.Trip) item;
            // Shown 1-based: position 0 displays "1".
            this.binding.tripNumber.setText(String.valueOf(getAdapterPosition() + 1));
            // Start and end times are joined with a single space.
            this.binding.tripTime.setText(trip.getStartTime() + " " + trip.getEndTime());
            this.binding.startLocation.setText(trip.getStartLocation());
            this.binding.endLocation.setText(trip.getEndLocation());
            this.binding.driverInfo.setText(trip.getDriverInfo());
            this.binding.totalDuration.setText(trip.getTotalDuration());
            this.binding.totalDistance.setText(String.valueOf(trip.getTotalDistance()));
            this.binding.avgSpeed.setText(String.valueOf(trip.getAvgSpeed()));
            this.binding.alertCount.setText(String.valueOf(trip.getNoOfAlert()));
            ImageView imageView = this.binding.detailButton;
            final TripPlaybackAdapter tripPlaybackAdapter = TripPlaybackAdapter.this;
            // Set again on each bind, so the button always reports the trip this row currently
            // shows.
            imageView.setOnClickListener(view -> onTripClick(tripPlaybackAdapter, trip, view));
        }
    }
}
