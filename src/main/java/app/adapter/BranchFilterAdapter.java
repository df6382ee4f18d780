package app.adapter;

import android.view.View;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import com.taltator.flitrack.vts.models.BranchItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// The branches of the tracking filter dialog: checkable rows, the checked ids joined with commas
public final class BranchFilterAdapter extends BaseRecyclerAdapter<BranchItem, FilterDialogItemBinding> {

    private String checkedIds;
    private Function1<? super String, Unit> selectionListener;

    private static final void onBranchClick(BranchItem item, BranchFilterAdapter adapter, FilterDialogItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        item.setChecked(!item.isChecked());
        // a branch id of 0 marks the entry that toggles every branch
        if (item.getBranchId() == 0) {
            adapter.setAllChecked(item.isChecked());
            return;
        }
        binding.checkBox.setChecked(item.isChecked());
        Function1<? super String, Unit> listener = adapter.selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(adapter.getSelectedFilter().component2().size()));
        }
    }

    public BranchFilterAdapter() {
        super(FilterBindingInflater.INSTANCE);
    }

    private final void setAllChecked(boolean check) {
        ArrayList<BranchItem> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            filteredList.get(i).setChecked(check);
        }
        Function1<? super String, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(getSelectedFilter().component2().size()));
        }
        notifyDataSetChanged();
    }

    // The checked branch ids ("1,4,7", or null when none) and the checked branches
    public final Pair<String, ArrayList<BranchItem>> getSelectedFilter() {
        this.checkedIds = "";
        ArrayList<BranchItem> checkedItems = new ArrayList<>();
        ArrayList<BranchItem> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            if (filteredList.get(i).getBranchId() != 0 && filteredList.get(i).isChecked()) {
                checkedItems.add(filteredList.get(i));
                this.checkedIds = this.checkedIds.length() > 0 ? this.checkedIds + ',' + filteredList.get(i).getBranchId() : String.valueOf(filteredList.get(i).getBranchId());
            }
        }
        if (Intrinsics.areEqual(this.checkedIds, "")) {
            this.checkedIds = null;
        }
        return TuplesKt.to(this.checkedIds, checkedItems);
    }

    @Override
    public void bindItem(FilterDialogItemBinding binding, BranchItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(item.getBranchName());
        binding.checkBox.setChecked(item.isChecked());
        binding.itemLayout.setOnClickListener(view -> onBranchClick(item, BranchFilterAdapter.this, binding, view));
    }

    public final void setSelectionListener(Function1<? super String, Unit> listener) {
        this.selectionListener = listener;
    }

    public final void selectAll(boolean checked) {
        int size = getFilteredList().size();
        for (int i = 0; i < size; i++) {
            getFilteredList().get(i).setChecked(checked);
        }
        Function1<? super String, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(checked ? String.valueOf(getFilteredList().size()) : "0");
        }
        notifyDataSetChanged();
    }
}
