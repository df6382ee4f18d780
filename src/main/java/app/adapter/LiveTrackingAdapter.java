/*
 * Shows live vehicles as rows with a number and an icon chosen by type and status, and reports row
 * taps to an optional listener. Each ViewHolder sends a tap on its root to the listener, along
 * with the item at its current adapter position. retainVisible narrows a fresh batch of items to
 * the vehicles already on screen and makes that batch the shown list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.VehicleMarkerIcons;
import app.ui.binding.LiveTrackingItemBinding;

import com.taltator.flitrack.vts.models.LiveTrackingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class LiveTrackingAdapter extends RecyclerView.Adapter<LiveTrackingAdapter.ViewHolder> {
    /**
     * visibleItems backs the count, binding and clicks. After setItems, both fields refer to the
     * very list the caller passed rather than to copies.
     */
    private ArrayList<LiveTrackingItem> visibleItems = new ArrayList<>();
    private ArrayList<LiveTrackingItem> allItems = new ArrayList<>();
    private final VehicleMarkerIcons imageHelper;

    private LiveTrackingAdapter.OnItemClickListener listener;

    public LiveTrackingAdapter(Context mContext) {
        super();
        this.imageHelper = new VehicleMarkerIcons(mContext);
    }

    /**
     * Static accessor the inner ViewHolder uses to read the listener field.
     */
    public static final OnItemClickListener getListener(LiveTrackingAdapter adapter) {
        return adapter.listener;
    }

    public final void setItems(ArrayList<LiveTrackingItem> items) {
        this.visibleItems = items;
        this.allItems = items;
        this.notifyDataSetChanged();
    }

    public final void clearItems() {
        // Because both fields normally share one list, this empties the list last given to
        // setItems, including for any caller still holding it.
        this.visibleItems.clear();
        this.allItems.clear();
        this.notifyDataSetChanged();
    }

    public final LiveTrackingItem getItem(int position) {
        return this.visibleItems.get(position);
    }

    @Override
    public void onBindViewHolder(LiveTrackingAdapter.ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        LiveTrackingItem item = this.visibleItems.get(holder.getAdapterPosition());
        holder.getBinding().vehicleNumber.setText(item.getVehicleNumber());
        VehicleMarkerIcons iconHelper = this.imageHelper;
        ImageView targetView = holder.getBinding().imgVehicle;
        String vehicleType = item.getVehicleType();
        // A null vehicle type or status makes requireNonNull throw NullPointerException here.
        Objects.requireNonNull(vehicleType);
        String vehicleStatus = item.getVehicleStatus();
        Objects.requireNonNull(vehicleStatus);
        iconHelper.applyVehicleIcon(targetView, vehicleType, vehicleStatus);
    }

    @Override
    public LiveTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveTrackingItemBinding trackingItem = LiveTrackingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LiveTrackingAdapter.ViewHolder(trackingItem);
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Keeps only the new items whose vehicle is already shown
    public final void retainVisible(ArrayList<LiveTrackingItem> itemsNew) {
        // Example: with vehicles 1 and 2 shown and new items for vehicles 2 and 3, only the new
        // vehicle-2 item is kept. Shown vehicles missing from the new batch drop out, and every
        // matching new item stays, duplicates included.
        ArrayList<LiveTrackingItem> filteredArray = new ArrayList<>();
        Iterator<LiveTrackingItem> newIterator = itemsNew.iterator();

        while (newIterator.hasNext()) {
            LiveTrackingItem item = newIterator.next();
            Iterator<LiveTrackingItem> visibleIterator = this.visibleItems.iterator();

            while (visibleIterator.hasNext()) {
                LiveTrackingItem visibleItem = visibleIterator.next();
                if (item.getVehicleId() == visibleItem.getVehicleId()) {
                    filteredArray.add(item);
                    break;
                }
            }
        }

        // The filtering must finish before this clear, because clearing empties visibleItems, the
        // list the loop above scans.
        this.clearItems();
        this.setItems(filteredArray);
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever it moves.
        return (long) position;
    }

    public interface OnItemClickListener {
        void onItemClick(LiveTrackingItem item);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final LiveTrackingItemBinding binding;

        public ViewHolder(LiveTrackingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once per holder rather than per bind, so handleClick looks
            // up the item at click time.
            binding.getRoot().setOnClickListener((it) -> {
                handleClick();
            });
        }
        private void handleClick() {
            // NO_POSITION means the holder is not mapped to an item, so the tap is ignored. The
            // tap is also ignored when no listener is set.
            if (this.getAdapterPosition() != RecyclerView.NO_POSITION && LiveTrackingAdapter.getListener(LiveTrackingAdapter.this) != null) {
                OnItemClickListener clickListener = LiveTrackingAdapter.getListener(LiveTrackingAdapter.this);
                Objects.requireNonNull(clickListener);
                clickListener.onItemClick(LiveTrackingAdapter.this.getItem(this.getAdapterPosition()));
            }
        }
        public LiveTrackingItemBinding getBinding() {
            return this.binding;
        }
    }
}
