/*
 * Shows the navigation drawer entries as icon-and-label rows and reports taps by adapter position.
 * Items come in through setDrawerItems, and each row is filled in onBindViewHolder. The view
 * holder turns a click on its root view into a call on the optional listener. When the stored
 * package name contains a specific substring, the last row also shows the user name passed to the
 * constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.DrawerItem;

import java.util.ArrayList;

import app.common.FlitrackPrefs;
import app.ui.binding.DrawerItemBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    /**
     * Holds the row binding and wires the click listener once, when the holder is created.
     * Recycled rows keep the same listener and look up their position at click time.
     */
    public final class DrawerViewHolder extends RecyclerView.ViewHolder {
        private final DrawerItemBinding binding;

        public DrawerViewHolder(DrawerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(DrawerAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> onItemClicked(DrawerAdapter.this, this, view));
        }

        private static final void onItemClicked(
                DrawerAdapter this$0,
                DrawerViewHolder this$1,
                View it) {

            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            DrawerItemClickListener listener = this$0.listener;

            // Clicks are dropped when no listener was given or when the row no longer has an
            // adapter position, such as while it is being removed.
            if (listener != null && this$1.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(this$1.getAdapterPosition());
            }
        }

        public final DrawerItemBinding getBinding() {
            return this.binding;
        }
    }

    public interface DrawerItemClickListener {
        void onItemClick(int i);
    }

    private final Context context;
    /**
     * setDrawerItems stores the caller's list itself, so later changes to that list show up here
     * only after a notify call.
     */
    private ArrayList<DrawerItem> drawerItems;
    private final DrawerItemClickListener listener;
    private final String userName;

    public DrawerAdapter(String userName, Context mContext, DrawerItemClickListener listener) {
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.userName = userName;
        this.context = mContext;
        this.drawerItems = new ArrayList<>();
        this.listener = listener;
    }

    public final void setDrawerItems(ArrayList<DrawerItem> alDrawerData) {
        Intrinsics.checkNotNullParameter(alDrawerData, "alDrawerData");
        this.drawerItems = alDrawerData;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public final String getLabelAt(int i) {
        String label = this.drawerItems.get(i).getLabel();
        Intrinsics.checkNotNullExpressionValue(label, "alDrawerData[position].label");
        return label;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DrawerItem item = this.drawerItems.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "alDrawerData[position]");
        DrawerItem item2 = item;
        holder.getBinding().imgDrawer.setImageResource(item2.getImageId());
        holder.getBinding().txtDrawer.setText(item2.getLabel());
        // Preferences are read on every bind, so a changed package name takes effect as rows are
        // rebound.
        FlitrackPrefs prefs = FlitrackPrefs.get(context);
        String packageName = prefs.getPackageName();
        // For this build the last drawer entry also shows the user name
        if (packageName != null && StringsKt.contains(packageName, "routeinfotechtrackingsolution", false) && position == this.drawerItems.size() - 1) {
            // The match is case-sensitive, since ignoreCase is false, and needs a non-null name.
            // For example, with 5 items only position 4 gets the label, a space and then the user
            // name.
            holder.getBinding().txtDrawer.setText(item2.getLabel() + " " + this.userName);
        }
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent's context and without attaching, because RecyclerView attaches
        // the row itself.
        DrawerItemBinding inflate = DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new DrawerViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when it moves.
        return (long) i;
    }
}
