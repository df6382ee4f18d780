/*
 * Shows device spinner items in a RecyclerView, one inflated row per item with a label and a name.
 * setItems replaces the whole backing list and triggers a full rebind. onCreateViewHolder inflates
 * a row binding. onBindViewHolder leaves the lookup to the holder, which reads the item at its own
 * adapter position from the outer adapter's list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AddDeviceItemBinding;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AddDeviceAdapter extends RecyclerView.Adapter<AddDeviceAdapter.AddDeviceViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems; setItems keeps the caller's list
     * itself, not a copy.
     */
    private ArrayList<AddDeviceSpinnerItem> items = new ArrayList<>();

    public final void setItems(ArrayList<AddDeviceSpinnerItem> gpsDeviceItems) {
        Intrinsics.checkNotNullParameter(gpsDeviceItems, "gpsDeviceItems");
        this.items = gpsDeviceItems;
        notifyDataSetChanged();
    }

    @Override
    public AddDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AddDeviceItemBinding binding = AddDeviceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026nt.context),parent,false)");
        return new AddDeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AddDeviceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position argument is not passed on; bind looks up its item through
        // getAdapterPosition instead.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class AddDeviceViewHolder extends RecyclerView.ViewHolder {
        private final AddDeviceItemBinding binding;

        public AddDeviceViewHolder(AddDeviceItemBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(AddDeviceAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        public final void bind() {
            // the item id is used as a string resource id for the label
            this.binding.label.setText(this.itemView.getContext().getString(((AddDeviceSpinnerItem) AddDeviceAdapter.this.items.get(getAdapterPosition())).getId()));
            // Both lines index the list with the same adapter position, so the label and the name
            // come from one item.
            this.binding.name.setText(((AddDeviceSpinnerItem) AddDeviceAdapter.this.items.get(getAdapterPosition())).getName());
        }
    }
}
