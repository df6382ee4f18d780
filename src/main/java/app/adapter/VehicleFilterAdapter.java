/*
 * Lists vehicles in a filter dialog in one of two modes fixed at construction. In selectable mode
 * each row toggles a checkbox, an entry with vehicle id 0 acts as a select-all toggle, and
 * onCountChanged hears the new number of selected vehicles. Otherwise checkboxes are hidden and a
 * tap hands the vehicle to onItemSelected. getSelectionResult walks the filtered list to build the
 * comma-separated ids and the list of checked vehicles, and both toggle paths use it for the
 * count.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.flitrack.vts.models.VehicleItem;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleFilterAdapter extends BaseRecyclerAdapter<VehicleItem, FilterDialogItemBinding> {

    private final boolean selectable;
    /**
     * Optional callbacks; each is skipped while it is null.
     */
    private Function1<? super String, Unit> onCountChanged;
    private Function1<? super VehicleItem, Unit> onItemSelected;
    /**
     * Holds the last id string built by getSelectionResult, or null when nothing was selected.
     */
    private String selectedIds;

    public VehicleFilterAdapter(boolean selectable) {
        super(VehicleItemInflater.INSTANCE);
        this.selectable = selectable;
    }

    /**
     * Default-argument constructor, where bit 0 of the mask set means the flag was left out and
     * true is used. For example, (false, 1, null) gives a selectable adapter and (false, 0, null)
     * gives one that is not.
     */
    public VehicleFilterAdapter(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : z);
    }

    private static final void toggleItemCheck(
            VehicleItem $item,
            VehicleFilterAdapter this$0,
            FilterDialogItemBinding $binding,
            View it)
    {
        Intrinsics.checkNotNullParameter(
                $item,
                "$item");
        Intrinsics.checkNotNullParameter(
                this$0,
                "this$0");
        Intrinsics.checkNotNullParameter(
                $binding,
                "$binding");
        // The item's own flag is flipped first, so both branches below read the new state.
        $item.setChecked(!$item.isChecked());
        // A vehicle id of 0 marks the entry that toggles every vehicle
        if ($item.getVehicelId() == 0) {
            this$0.setAllChecked($item.isChecked());
        } else {
            // Only this row's box is updated, and other rows are not rebound.
            $binding.checkBox.setChecked($item.isChecked());
            Function1 listener = this$0.onCountChanged;
            if (listener != null) {
                // The count is the size of the checked list from getSelectionResult, which leaves
                // out the id-0 entry.
                listener.invoke(String.valueOf(((ArrayList) this$0.getSelectionResult().getSecond()).size()));
            }
        }

    }

    private static final void notifySelected(
            VehicleFilterAdapter this$0,
            VehicleItem $item,
            View it) {

        Intrinsics.checkNotNullParameter(
                this$0,
                "this$0");
        Intrinsics.checkNotNullParameter(
                $item,
                "$item");
        Function1 listener = this$0.onItemSelected;
        if (listener != null) {
            listener.invoke($item);
        }
    }

    private final void setAllChecked(boolean checked) {
        // Walks only the filtered list, so vehicles hidden by the current filter keep their state.
        ArrayList itemList = (ArrayList) getFilteredList();
        int i = 0;

        for (int size = itemList.size(); i < size; ++i) {
            ((VehicleItem) itemList.get(i)).setChecked(checked);
        }

        Function1 listener = onCountChanged;
        if (listener != null) {
            listener.invoke(String.valueOf(((ArrayList) getSelectionResult().getSecond()).size()));
        }

        // A full rebind is needed because every row's box may have changed.
        notifyDataSetChanged();
    }

    public final Pair<String, ArrayList<VehicleItem>> getSelectionResult() {
        // The field is reset before each build so an earlier result is never appended to.
        selectedIds = "";
        ArrayList newSelectedList = new ArrayList();
        ArrayList itemList = (ArrayList) this.getFilteredList();
        int i = 0;

        for (int itemListSize = itemList.size(); i < itemListSize; ++i) {
            // The id-0 entry is skipped even when checked. For example, entries 0, 12 and 7 all
            // checked give "12,7" and a list of two vehicles.
            if (((VehicleItem) itemList.get(i)).getVehicelId() != 0 && ((VehicleItem) itemList.get(i)).isChecked()) {
                newSelectedList.add(itemList.get(i));
                Intrinsics.checkNotNull(selectedIds);
                // A comma goes only between ids, never before the first one.
                if (selectedIds.length() > 0) {
                    selectedIds = selectedIds + "," + ((VehicleItem) itemList.get(i)).getVehicelId();
                } else {
                    selectedIds = String.valueOf(((VehicleItem) itemList.get(i)).getVehicelId());
                }
            }
        }

        if (Intrinsics.areEqual(selectedIds, "")) {
            // An empty result is returned as null rather than as an empty string.
            selectedIds = null;
        }

        return TuplesKt.to(selectedIds, newSelectedList);
    }

    @Override
    public void bindItem(
            FilterDialogItemBinding binding,
            VehicleItem item,
            int position) {
        Intrinsics.checkNotNullParameter(
                binding,
                "binding");
        Intrinsics.checkNotNullParameter(
                item,
                "item");
        binding.tvName.setText(item.getVehicleName());
        // selectable is final, so an adapter never switches modes, and a checkbox hidden in the
        // other branch is never shown again.
        if (selectable) {
            binding.checkBox.setChecked(item.isChecked());
            binding.itemLayout.setOnClickListener(view -> toggleItemCheck(item, this, binding, view));
        } else {
            binding.checkBox.setVisibility(View.GONE);
            binding.itemLayout.setOnClickListener(view -> notifySelected(this, item, view));
        }
    }

    public final void setOnCountChanged(Function1<? super String, Unit> listener) {
        this.onCountChanged = listener;
    }

    public final void setOnItemSelected(Function1<? super VehicleItem, Unit> listener) {
        this.onItemSelected = listener;
    }

    /**
     * Sets every filtered item, the id-0 entry included, to the given state.
     */
    public final void selectAll(boolean isChecked) {
        int i = 0;

        for (int size = getFilteredList().size(); i < size; ++i) {
            ((VehicleItem) getFilteredList().get(i)).setChecked(isChecked);
        }

        if (isChecked) {
            Function1 listener = this.onCountChanged;
            if (listener != null) {
                // Here the count is the whole filtered list's size, taken directly rather than
                // through getSelectionResult, and unchecking reports "0".
                listener.invoke(String.valueOf(getFilteredList().size()));
            }
        } else {
            Function1 listener = this.onCountChanged;
            if (listener != null) {
                listener.invoke("0");
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Exposes FilterDialogItemBinding.inflate as a three-argument function the base adapter uses
     * to create rows; INSTANCE is made once in the static block.
     */
    static final class VehicleItemInflater extends FunctionReferenceImpl implements Function3 {

        public static final VehicleItemInflater INSTANCE;

        VehicleItemInflater() {
            super(3, FilterDialogItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LayFilterDialogListItemBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public final FilterDialogItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return FilterDialogItemBinding.inflate(p0, p1, p2);
        }

        static {
            VehicleItemInflater instance = new VehicleItemInflater();
            INSTANCE = instance;
        }
    }
}
