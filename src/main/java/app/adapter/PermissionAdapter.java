/*
 * A RecyclerView adapter over a list of PermissionItem. setPermissions swaps in the whole list and
 * redraws it. onCreateViewHolder inflates one binding per row, and the holder keeps it.
 * onBindViewHolder fills in the title, the description and the switch, then installs the tap
 * handler.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PermissionItemBinding;

import com.taltator.flitrack.vts.models.PermissionItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rows of the permission screen (PermissionActivity): each permission the app uses, whether it is granted, and
 * what it is for. A tap on a row hands its position to the listener, which opens the app's system settings.
 */
public final class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first setPermissions.
     */
    private ArrayList<PermissionItem> permissions = new ArrayList<>();
    private final PermissionClickListener listener;

    public PermissionAdapter(PermissionClickListener listener) {
        // Throws at construction on a null listener instead of at the first tap.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface PermissionClickListener {
        void onPermissionSelected(int position);
    }

    public final void setPermissions(ArrayList<PermissionItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        // The caller's list itself is kept, so later edits to it appear only after another notify.
        this.permissions = arrayList;
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PermissionItem item = this.permissions.get(position);
        holder.getBinding().tvPermissionName.setText(item.getTitle());
        holder.getBinding().tvPermissionDescription.setText(item.getDescription());
        // ContextCompat.checkSelfPermission's result: 0 is PackageManager.PERMISSION_GRANTED
        holder.getBinding().switchPermission.setChecked(item.getStatus() == 0);
        // The position is read at tap time, not captured at bind, so it stays right after rows
        // move; it can be RecyclerView.NO_POSITION (-1) while a row is being removed.
        holder.getBinding().getRoot().setOnClickListener(view -> this.listener.onPermissionSelected(holder.getAdapterPosition()));
    }

    /**
     * Keeps the row binding, so each bind reaches the views without looking them up.
     */
    public final class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final PermissionItemBinding binding;

        public PermissionViewHolder(PermissionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final PermissionItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.permissions.size();
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        PermissionItemBinding inflate = PermissionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…context), parent, false)");
        return new PermissionViewHolder(inflate);
    }
}
