/*
 * Drives a checkable filter list in which the item with id 0 acts as a select-all switch. Tapping
 * a row flips the item's checked flag. For id 0 that state is pushed to every filtered item; for
 * any other id the row updates its own check box and reports the new count of checked items to the
 * listener set through setOnSelectionChanged. getSelection walks the filtered list to build a
 * comma-separated id string plus the checked items, and collapses a full selection to "0".
 */
package app.adapter;

import android.view.View;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDialogAdapter extends BaseRecyclerAdapter<AddDeviceSpinnerItem, FilterDialogItemBinding> {

    /**
     * Holds the comma-separated ids of checked items as last computed by getSelection, or "0" when
     * all are chosen; only the constructor and getSelection write it.
     */
    private String selectedIds;
    private Function1<? super String, Unit> onSelectionChanged;

    public FilterDialogAdapter() {
        super(FilterDialogInflater.INSTANCE);
        selectedIds = "0";
    }

    @Override
    public void bindItem(FilterDialogItemBinding binding, AddDeviceSpinnerItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(item.getName());
        binding.checkBox.setChecked(item.isChecked());
        // The listener captures this item and binding, so a recycled row gets a fresh listener on
        // each bind.
        binding.itemLayout.setOnClickListener(view -> onItemClick(item, this, binding, view));
    }

    private static final void onItemClick(AddDeviceSpinnerItem item, FilterDialogAdapter adapter, FilterDialogItemBinding binding, View it) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        item.setChecked(!item.isChecked());
        // the entry with id 0 stands for "all" and toggles every item
        if (item.getId() == 0) {
            adapter.toggleAll(item.isChecked());
        } else {
            // Only this row's check box is set here, whereas toggleAll refreshes every row through
            // notifyDataSetChanged.
            binding.checkBox.setChecked(item.isChecked());
            Function1<? super String, Unit> listener = adapter.onSelectionChanged;
            if (listener != null) {
                // Passes the count of checked non-zero items as a string, for example "2", not the
                // id string; calling getSelection also rewrites selectedIds as a side effect.
                listener.invoke(String.valueOf(adapter.getSelection().getSecond().size()));
            }
        }
    }

    private final void toggleAll(boolean selected) {
        ArrayList<AddDeviceSpinnerItem> filteredList = getFilteredList();
        int i = 0;
        int size = filteredList.size();
        while (i < size) {
            int index = i;
            i++;
            filteredList.get(index).setChecked(selected);
        }
        notifyDataSetChanged();
    }

    public final Pair<String, ArrayList<AddDeviceSpinnerItem>> getSelection() {
        selectedIds = "";
        ArrayList selectedItems = new ArrayList<>();
        ArrayList<AddDeviceSpinnerItem> filteredList = getFilteredList();
        int iterator = 0;
        int size = filteredList.size();
        int selectable = 0;
        if (iterator < size) {
            do {
                int i = iterator;
                int nextIndex = iterator + 1;
                // The id-0 entry is left out of both the selectable count and the result.
                if (filteredList.get(i).getId() != 0) {
                    selectable++;
                }
                if (filteredList.get(i).getId() != 0 && filteredList.get(i).isChecked()) {
                    selectedItems.add(filteredList.get(i));
                    // With ids 3, 5 and 7 present and 3 and 7 checked, the string grows from "3"
                    // to "3,7"; if 5 is checked too, the check below replaces it with "0".
                    selectedIds = (selectedIds.length() > 0) ? (selectedIds + "," + filteredList.get(i).getId()) : String.valueOf(filteredList.get(i).getId());
                }
                iterator = nextIndex;
            } while (iterator < size);
        }
        // every item selected is reported as "0"
        if (selectedItems.size() == selectable) {
            // An empty filtered list, or one holding only the id-0 entry, also gives 0 == 0 and so
            // reports "0".
            selectedIds = "0";
        }
        return TuplesKt.to(selectedIds, selectedItems);
    }

    public final void setOnSelectionChanged(Function1<? super String, Unit> listener) {
        onSelectionChanged = listener;
    }

    /**
     * Sets every filtered item, the id-0 entry included, and does not call the selection listener.
     */
    public final void setAllChecked(boolean all) {
        int i = 0;
        int size = getFilteredList().size();
        while (i < size) {
            int index = i;
            i++;
            getFilteredList().get(index).setChecked(all);
        }
        notifyDataSetChanged();
    }
}
