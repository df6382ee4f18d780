/*
 * Lists command history entries, one row per HistoryBean. setHistory replaces the list and
 * refreshes it. onCreateViewHolder inflates a HistoryBinding for each row, and onBindViewHolder
 * fills it in. Each row shows a lock or unlock icon for the command, the time, who sent it, a
 * localized result, an icon for the source, and a failure reason only for failed entries. Every
 * string match on the bean's fields ignores case.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryBinding;

import com.taltator.flitrack.vts.models.HistoryBean;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Keeps the caller's list itself; getItemCount and onBindViewHolder both read it.
     */
    private ArrayList<HistoryBean> beans = new ArrayList<>();
    /**
     * Used for inflating rows and for looking up strings and drawables.
     */
    private final Context context;

    public HistoryAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    public final void setHistory(ArrayList<HistoryBean> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.beans = arrayList;
        // Redraws everything, since the whole list may differ.
        notifyDataSetChanged();
    }

    public void onBindViewHolder(HistoryViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.beans.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "arrayList[position]");
        HistoryBean historyBean = (HistoryBean) obj;
        AppCompatImageView engineStatusView;
        Resources resources;
        int drawableId;
        // "on" in any case shows the lock icon. Any other value, null included, shows the unlock
        // icon.
        if (StringsKt.equals(historyBean.getCommand(), "on", true)) {
            engineStatusView = holder.getBinding().ivEngineStatus;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_lock;
        } else {
            engineStatusView = holder.getBinding().ivEngineStatus;
            resources = this.context.getResources();
            drawableId = R.drawable.ic_unlock;
        }
        engineStatusView.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
        holder.getBinding().tvDateTime.setText(historyBean.getTime());
        HistoryBinding binding = holder.getBinding();
        StringBuilder sb = new StringBuilder();
        Resources byResources = this.context.getResources();
        // Produces "<by label> : <user name>".
        sb.append(byResources.getString(R.string.by));
        sb.append(" : ");
        sb.append(historyBean.getUserName());
        binding.tvActionBy.setText(sb.toString());
        // "SUCCESS" maps to the success string and "FAIL" to the fail string. Any other status,
        // null included, maps to the send string.
        String str = StringsKt.equals(historyBean.getStatus(), "SUCCESS", true) ? this.context.getResources().getString(R.string.success) : StringsKt.equals(historyBean.getStatus(), "FAIL", true) ? this.context.getResources().getString(R.string.fail) : this.context.getResources().getString(R.string.send);
        StringBuilder resultText = new StringBuilder();
        Resources resultResources = this.context.getResources();
        resultText.append(resultResources.getString(R.string.result));
        resultText.append(" : ");
        resultText.append(str);
        holder.getBinding().tvStatus.setText(resultText.toString());
        // Made visible again first, because a recycled holder may still be INVISIBLE from an
        // earlier row.
        holder.getBinding().imgFrom.setVisibility(View.VISIBLE);
        // "M" or "From Mobile App" shows the phone icon and "W" shows the web icon. Any other
        // remark hides the icon but keeps its space (INVISIBLE rather than GONE).
        if (StringsKt.equals(historyBean.getRemark(), "M", true) || StringsKt.equals(historyBean.getRemark(), "From Mobile App", true)) {
            AppCompatImageView fromView = holder.getBinding().imgFrom;
            Resources fromResources = this.context.getResources();
            fromView.setImageDrawable(ResourcesCompat.getDrawable(fromResources, R.drawable.mobile_phone, null));
        } else if (StringsKt.equals(historyBean.getRemark(), "W", true)) {
            AppCompatImageView fromView = holder.getBinding().imgFrom;
            Resources fromResources = this.context.getResources();
            fromView.setImageDrawable(ResourcesCompat.getDrawable(fromResources, R.drawable.web, null));
        } else {
            holder.getBinding().imgFrom.setVisibility(View.INVISIBLE);
        }
        // Only failed entries show the reason line. The early return skips the GONE branch below.
        if (StringsKt.equals(historyBean.getStatus(), "FAIL", true)) {
            View view = holder.getBinding().tvFailReason;
            Intrinsics.checkNotNullExpressionValue(view, "holder.binding.tvFailReason");
            view.setVisibility(View.VISIBLE);
            HistoryBinding failBinding = holder.getBinding();
            StringBuilder failText = new StringBuilder();
            failText.append(this.context.getString(R.string.fail_reason));
            failText.append(" : ");
            // An empty reason is shown as "--".
            failText.append(historyBean.getFailReason().equals("") ? "--" : historyBean.getFailReason());
            failBinding.tvFailReason.setText(failText.toString());
            return;
        }
        View failReasonView = holder.getBinding().tvFailReason;
        Intrinsics.checkNotNullExpressionValue(failReasonView, "holder.binding.tvFailReason");
        // Collapses the reason line on non-failed rows, so a recycled holder never keeps an
        // earlier row's reason.
        failReasonView.setVisibility(View.GONE);
    }

    /**
     * Holds the inflated binding, so binding code reaches views without repeated lookups.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final HistoryBinding binding;

        public HistoryViewHolder(HistoryBinding historyBinding) {
            super(historyBinding.getRoot());
            Intrinsics.checkNotNullParameter(HistoryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(historyBinding, "binding");
            this.binding = historyBinding;
        }

        public final HistoryBinding getBinding() {
            return this.binding;
        }
    }

    public int getItemCount() {
        return this.beans.size();
    }

    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        HistoryBinding inflate = HistoryBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…mContext), parent, false)");
        return new HistoryViewHolder(inflate);
    }
}
