/*
 * Subclasses say how to read an item's id, name and check state and how to set that state.
 * bindItem draws each row and routes its tap to onItemClick, which flips the item's state in
 * place. After each change the listener receives a count as a string; getSelectedFilter produces
 * the count, and the dialog also calls getSelectedFilter to read the result. Every loop reads
 * getFilteredList from the base adapter.
 */
package app.adapter;

import android.view.View;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// The branches or groups of the tracking filter dialog: checkable rows, the checked ids joined with commas; the row of
// id 0 toggles every row
public abstract class CheckedFilterAdapter<T> extends BaseRecyclerAdapter<T, FilterDialogItemBinding> {

    /**
     * Rebuilt on each getSelectedFilter call; holds only the last result.
     */
    private String checkedIds;
    private Function1<? super String, Unit> selectionListener;

    CheckedFilterAdapter() {
        super(FilterBindingInflater.INSTANCE);
    }

    abstract int idOf(T item);

    abstract String nameOf(T item);

    abstract boolean isChecked(T item);

    abstract void setChecked(T item, boolean checked);

    private void onItemClick(T item, FilterDialogItemBinding binding, View view) {
        setChecked(item, !isChecked(item));
        // The id-0 row's new state is copied to every row, and setAllChecked redraws the list, so
        // the single-box update below is skipped.
        if (idOf(item) == 0) {
            setAllChecked(isChecked(item));
            return;
        }
        // Only this row's box changes; the rest of the list is not redrawn.
        binding.checkBox.setChecked(isChecked(item));
        if (this.selectionListener != null) {
            // Sends the count, not the ids, and the id-0 row is never counted: items with ids 0, 3
            // and 5 checked give "2".
            this.selectionListener.invoke(String.valueOf(getSelectedFilter().component2().size()));
        }
    }

    private void setAllChecked(boolean check) {
        ArrayList<T> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            setChecked(filteredList.get(i), check);
        }
        if (this.selectionListener != null) {
            this.selectionListener.invoke(String.valueOf(getSelectedFilter().component2().size()));
        }
        // Redraws every row, the id-0 row included, whose state was set first.
        notifyDataSetChanged();
    }

    // The checked ids ("1,4,7", or null when none) and the checked rows
    public final Pair<String, ArrayList<T>> getSelectedFilter() {
        this.checkedIds = "";
        ArrayList<T> checkedItems = new ArrayList<>();
        ArrayList<T> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            T item = filteredList.get(i);
            if (idOf(item) != 0 && isChecked(item)) {
                checkedItems.add(item);
                // Ids are appended in list order, so checked items with ids 4, 1 and 7 give
                // "4,1,7".
                this.checkedIds = this.checkedIds.length() > 0 ? this.checkedIds + ',' + idOf(item) : String.valueOf(idOf(item));
            }
        }
        // An empty selection yields null rather than "".
        if (Intrinsics.areEqual(this.checkedIds, "")) {
            this.checkedIds = null;
        }
        return TuplesKt.to(this.checkedIds, checkedItems);
    }

    @Override
    public void bindItem(FilterDialogItemBinding binding, T item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(nameOf(item));
        binding.checkBox.setChecked(isChecked(item));
        // A fresh listener on each bind captures this binding, so the tap updates the box of the
        // view that now shows the item.
        binding.itemLayout.setOnClickListener(view -> onItemClick(item, binding, view));
    }

    public final void setSelectionListener(Function1<? super String, Unit> listener) {
        this.selectionListener = listener;
    }

    public final void selectAll(boolean checked) {
        int size = getFilteredList().size();
        for (int i = 0; i < size; i++) {
            setChecked(getFilteredList().get(i), checked);
        }
        if (this.selectionListener != null) {
            // Sends the list size as it stands, the id-0 row included: with ids 0, 3 and 5 all
            // checked it is "3"; clearing sends "0".
            this.selectionListener.invoke(checked ? String.valueOf(getFilteredList().size()) : "0");
        }
        notifyDataSetChanged();
    }
}
