/*
 * Drives a checklist of expiry filters in which the entry with id -1 acts as a select-all switch.
 * Tapping a row toggles its item. Tapping the select-all row sets every filtered item to match it,
 * while tapping any other row recomputes the select-all entry from the rest. getSelectedIds later
 * reads the checked state back as a comma-separated id string.
 */
package app.adapter;

import android.view.View;

import kotlin.Unit;
import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;
import kotlin.collections.CollectionsKt;

import com.taltator.flitrack.vts.models.ExpiryFilterItem;

import java.util.ArrayList;
import java.util.Collection;

public final class ExpiryFilterAdapter extends BaseRecyclerAdapter<ExpiryFilterItem, FilterDialogItemBinding> {
    /**
     * Holds the comma-joined ids built by the most recent getSelectedIds call.
     */
    private String selectedIds;

    public ExpiryFilterAdapter() {
        super(FilterBindingInflater.INSTANCE);
        this.selectedIds = "-1";
    }

    /**
     * Example: ids -1, 5 and 7 are shown and 5 is checked. Tapping 7 checks it, the scan finds no
     * unchecked entry besides -1, and index 0 becomes checked. Unchecking 5 again clears index 0.
     */
    private static final void onRowClick(ExpiryFilterItem item, ExpiryFilterAdapter adapter, FilterDialogItemBinding binding, View view) {
        item.setChecked(!item.isChecked());
        if (item.getId() == -1) {
            adapter.checkAll(item.isChecked());
        } else {
            binding.checkBox.setChecked(item.isChecked());
            // The first entry is checked only while every entry other than id -1 is checked
            Iterable<ExpiryFilterItem> items = adapter.getItems();
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            boolean allChecked = true;
            for (ExpiryFilterItem listItem : items) {
                if (listItem.getId() != -1 && !listItem.isChecked()) {
                    allChecked = false;
                }
                results.add(Unit.INSTANCE);
            }

            ((ExpiryFilterItem) adapter.getItems().get(0)).setChecked(allChecked);
            adapter.notifyDataSetChanged();
        }

    }

    private final void checkAll(boolean check) {
        ArrayList<ExpiryFilterItem> filteredList = this.getFilteredList();
        int index = 0;

        for (int size = filteredList.size(); index < size; ++index) {
            filteredList.get(index).setChecked(check);
        }

        this.notifyDataSetChanged();
    }

    public final String getSelectedIds() {
        // The string is rebuilt from scratch on each call. With -1, 5 and 7 all checked it grows
        // from "-1" to "-1,5" to "-1,5,7", and with none checked it stays empty. The select-all
        // entry is included whenever it is checked.
        this.selectedIds = "";
        ArrayList<ExpiryFilterItem> selectedItems = new ArrayList<>();
        ArrayList<ExpiryFilterItem> filteredList = this.getFilteredList();
        int index = 0;
        int size = filteredList.size();

        while (index < size) {
            int i;
            i = index++;
            if (filteredList.get(i).isChecked()) {
                selectedItems.add(filteredList.get(i));
                this.selectedIds = this.selectedIds.length() > 0 ? this.selectedIds + "," + filteredList.get(i).getId() : String.valueOf(filteredList.get(i).getId());
            }
        }

        return this.selectedIds;
    }

    @Override
    public void bindItem(FilterDialogItemBinding binding, ExpiryFilterItem item, int position) {
        binding.tvName.setText(item.getTypeName());
        binding.checkBox.setChecked(item.isChecked());
        // The listener is replaced on every bind, so a click acts on the item and binding of the
        // row's current contents.
        binding.itemLayout.setOnClickListener((v) -> {
            onRowClick(item, this, binding, v);
        });
    }
}
