/*
 * Shows a checkable list of companies for a filter dialog and reports how many are selected.
 * Tapping a row flips that item's checked flag; the row whose company id is 0 instead applies its
 * new state to every row in the filtered list. Each change sends the selected count, as a decimal
 * string, to the optional selection listener. getCheckedSelection rebuilds the comma-joined id
 * string in the checkedIds field on each call and pairs it with the checked items.
 */
package app.adapter;

import android.view.View;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import com.taltator.flitrack.vts.models.CompanyItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyFilterAdapter extends BaseRecyclerAdapter<CompanyItem, FilterDialogItemBinding> {

    /**
     * Holds the last result of getCheckedSelection: ids joined by commas, or null when nothing
     * with a nonzero id is checked.
     */
    private String checkedIds;
    /**
     * Receives the selected count as a string; may be null, so each caller checks before invoking.
     */
    private Function1<? super String, Unit> selectionListener;

    /**
     * Flips the tapped item's flag. The id-0 row hands off to setAllChecked and returns early,
     * since that method redraws every row and reports the count itself.
     */
    private static final void onCompanyClick(CompanyItem item, CompanyFilterAdapter adapter, FilterDialogItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        item.setChecked(!item.isChecked());
        if (item.getCompanyId() == 0) {
            adapter.setAllChecked(item.isChecked());
            return;
        }
        // Only this row's checkbox is updated, with no adapter refresh. The count excludes the
        // id-0 row: with rows 0, 5 and 9, checking 5 reports "1".
        binding.checkBox.setChecked(item.isChecked());
        Function1<? super String, Unit> listener = adapter.selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(adapter.getCheckedSelection().component2().size()));
        }
    }

    public CompanyFilterAdapter() {
        super(CompanyFilterInflater.INSTANCE);
    }

    /**
     * Sets every row in the filtered list, the id-0 row included, then reports the count through
     * getCheckedSelection. That count skips id 0, so checking all of rows 0, 5 and 9 reports "2".
     */
    private final void setAllChecked(boolean check) {
        ArrayList<CompanyItem> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            filteredList.get(i).setChecked(check);
        }
        Function1<? super String, Unit> listener = this.selectionListener;
        if (listener != null) {
            listener.invoke(String.valueOf(getCheckedSelection().component2().size()));
        }
        // Needed because row checkboxes are set only in bindItem.
        notifyDataSetChanged();
    }

    /**
     * Walks the filtered list, skips id 0 and collects checked items, appending each id to
     * checkedIds. With 5 and 9 checked, the result is ("5,9", [item 5, item 9]).
     */
    public final Pair<String, ArrayList<CompanyItem>> getCheckedSelection() {
        this.checkedIds = "";
        ArrayList<CompanyItem> arrayList = new ArrayList<>();
        ArrayList<CompanyItem> filteredList = getFilteredList();
        int size = filteredList.size();
        for (int i = 0; i < size; i++) {
            if (filteredList.get(i).getCompanyId() != 0 && filteredList.get(i).isChecked()) {
                arrayList.add(filteredList.get(i));
                CharSequence charSequence = this.checkedIds;
                Intrinsics.checkNotNull(charSequence);
                // The first id is written without a leading comma; later ones get one.
                boolean hasIds = charSequence.length() > 0;
                String str = hasIds ? this.checkedIds + ',' + filteredList.get(i).getCompanyId() : String.valueOf(filteredList.get(i).getCompanyId());
                this.checkedIds = str;
            }
        }
        // An empty selection is returned as null rather than "".
        if (Intrinsics.areEqual(this.checkedIds, "")) {
            this.checkedIds = null;
        }
        return TuplesKt.to(this.checkedIds, arrayList);
    }

    @Override
    public void bindItem(FilterDialogItemBinding filterDialogItemBinding, CompanyItem companyItem, int i) {
        Intrinsics.checkNotNullParameter(filterDialogItemBinding, "binding");
        Intrinsics.checkNotNullParameter(companyItem, "item");
        filterDialogItemBinding.tvName.setText(companyItem.getCompanyName());
        filterDialogItemBinding.checkBox.setChecked(companyItem.isChecked());
        // The click listener is set again on every bind, so a recycled row always acts on the item
        // it currently shows.
        filterDialogItemBinding.itemLayout.setOnClickListener(view -> onCompanyClick(companyItem, CompanyFilterAdapter.this, filterDialogItemBinding, view));
    }

    public final void setSelectionListener(Function1<? super String, Unit> function1) {
        this.selectionListener = function1;
    }

    /**
     * Sets every filtered row, then sends the filtered list's full size when checking, or "0" when
     * clearing. Nothing is recounted through getCheckedSelection.
     */
    public final void selectAll(boolean z) {
        int size = getFilteredList().size();
        for (int i = 0; i < size; i++) {
            getFilteredList().get(i).setChecked(z);
        }
        if (z) {
            Function1<? super String, Unit> listener = this.selectionListener;
            if (listener != null) {
                listener.invoke(String.valueOf(getFilteredList().size()));
            }
        } else {
            Function1<? super String, Unit> listener = this.selectionListener;
            if (listener != null) {
                listener.invoke("0");
            }
        }
        // Rebinds all rows so their checkboxes match the new flags.
        notifyDataSetChanged();
    }
}
