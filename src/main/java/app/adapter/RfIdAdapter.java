/*
 * Lists RFID scan records, each row showing the tag, its time, the branch and company with
 * localized labels, and the weapon type with its id. Data is set or cleared from outside, and each
 * change triggers a full rebind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.RfIdItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import app.ui.binding.RfIdItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RfIdAdapter extends RecyclerView.Adapter<RfIdAdapter.RfIdViewHolder> {

    /**
     * Static nested holder that only keeps the row binding for onBindViewHolder.
     */
    public static final class RfIdViewHolder extends RecyclerView.ViewHolder {

        private final RfIdItemBinding binding;

        public RfIdViewHolder(RfIdItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RfIdItemBinding getBinding() {
            return binding;
        }
    }

    private final Context context;
    private ArrayList<RfIdItem> rfIds;

    public RfIdAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.rfIds = new ArrayList<>();
    }

    public final void setRfIds(ArrayList<RfIdItem> rfIdItems) {
        Intrinsics.checkNotNullParameter(rfIdItems, "rfIdItems");
        // Keeps the caller's list itself rather than a copy.
        this.rfIds = rfIdItems;
        notifyDataSetChanged();
    }

    public final void clearItems() {
        // Clears the list in place, so after setRfIds this empties the caller's own list as well.
        this.rfIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RfIdViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RfIdItem item = this.rfIds.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "arrayList[position]");
        RfIdItem rfIdModel = item;
        // For example, with branch "North" the text is the localized branch label, then " :  " and
        // then "North".
        holder.getBinding().tvBranch.setText(context.getString(R.string.branch) + " :  " + rfIdModel.getBranch());
        holder.getBinding().tvCompany.setText(context.getString(R.string.company) + " :  " + rfIdModel.getCompany());
        holder.getBinding().tvRfId.setText(rfIdModel.getRfId());
        holder.getBinding().tvDateTime.setText(rfIdModel.getDateTime());
        // For example, type "Rifle" and id "42" give "Rifle( 42 )".
        holder.getBinding().tvWeapon.setText(rfIdModel.getWeaponType() + "( " + rfIdModel.getWeaponId() + " )");
    }

    @Override
    public RfIdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context rather than the parent's.
        RfIdItemBinding binding = RfIdItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026m(mContext),parent,false)");
        return new RfIdViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.rfIds.size();
    }

}
