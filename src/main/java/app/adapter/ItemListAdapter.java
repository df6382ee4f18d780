/*
 * Lists items by object number in a RecyclerView using one row layout. setItems replaces the
 * backing list and rebinds everything. Each holder reads its item from the outer adapter's list at
 * the position passed to bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ParkingViolationObjectItemBinding;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setItems, so no rows show; setItems keeps the caller's list itself, not a copy.
     */
    private List<ListItem> items = new ArrayList();

    public ItemListAdapter() {
        new ArrayList();
    }

    public final void setItems(List<ListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ParkingViolationObjectItemBinding binding = ParkingViolationObjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView keeps a separate holder pool
        // per position and never reuses a holder built for one position at another.
        return position;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ParkingViolationObjectItemBinding binding;

        public ItemViewHolder(ParkingViolationObjectItemBinding binding2) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(ItemListAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        public final void bind(int position) {
            // The position comes straight from onBindViewHolder, so it must lie within the list
            // set last.
            ListItem item = (ListItem) ItemListAdapter.this.items.get(position);
            this.binding.tvObjectNo.setText(item.getObjectNumber());
        }
    }
}
