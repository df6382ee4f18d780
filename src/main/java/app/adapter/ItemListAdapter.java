package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.collections.Checks;
import app.ui.binding.ParkingViolationObjectItemBinding;

import items.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ListItem> items = new ArrayList();

    public ItemListAdapter() {
        new ArrayList();
    }

    public final void setItems(List<ListItem> items) {
        Checks.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkNotNullParameter(holder, "holder");
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        ParkingViolationObjectItemBinding binding = ParkingViolationObjectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Checks.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ParkingViolationObjectItemBinding binding;

        public ItemViewHolder(ParkingViolationObjectItemBinding binding2) {
            super(binding2.getRoot());
            Checks.checkNotNullParameter(ItemListAdapter.this, "this$0");
            Checks.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
        }

        public final void bind(int position) {
            ListItem item = (ListItem) ItemListAdapter.this.items.get(position);
            this.binding.tvObjectNo.setText(item.getTitle());
        }
    }
}
