/*
 * Lists map types as single-choice rows, each a name with a checkbox, and remembers the chosen row
 * in selectedPosition, where -1 means none. bindItem sets each checkbox from that position and
 * attaches a click handler. A click on a new row tells the base class's item click listener, asks
 * the old row to redraw unchecked and then moves the selection. getSelectedItem reads the chosen
 * entry back from the filtered list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.flitrack.vts.models.MapTypeBean;

import app.ui.BaseRecyclerAdapter;
import app.ui.binding.FilterDialogItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeAdapter2 extends BaseRecyclerAdapter<MapTypeBean.TypesEntity, FilterDialogItemBinding> {

    /**
     * Row index of the chosen map type, or -1 for none; it is used as an index into
     * getFilteredList().
     */
    private int selectedPosition;

    static {
        new Companion(null);
    }

    public MapTypeAdapter2() {
        super(MapTypeItemInflater.INSTANCE);
        selectedPosition = -1;
    }

    private static final void onItemClicked(
            FilterDialogItemBinding $binding,
            MapTypeAdapter2 this$0,
            int position,
            MapTypeBean.TypesEntity $item,
            View it) {
        Intrinsics.checkNotNullParameter($binding, "$binding");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(
                $item,
                "$item");

        // The tapped box is checked at once, without waiting for a rebind.
        $binding.checkBox.setChecked(true);

        if (this$0.selectedPosition != position) {
            Function2<Integer, MapTypeBean.TypesEntity, Unit> listener = this$0.getItemClickListener();
            if (listener != null) {
                listener.invoke(position, $item);
            }
            // The old index is redrawn before it is overwritten, so that row's bind sees the new
            // selection and unchecks itself. For example, with selection 2, a tap on 5 sends (5,
            // item) to the listener, rebinds row 2 and sets selectedPosition to 5. A second tap on
            // 5 changes nothing.
            this$0.notifyItemChanged(this$0.selectedPosition);
            this$0.selectedPosition = position;
        }

    }

    /**
     * Does not notify the adapter, so rows show the new choice only once they are rebound.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final MapTypeBean.TypesEntity getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        // The position must be within the filtered list's current size, or get throws.
        return getFilteredList().get(selectedPosition);
    }

    @Override
    public void bindItem(
            FilterDialogItemBinding binding,
            MapTypeBean.TypesEntity item,
            int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvName.setText(item.getTypeName());

        if (selectedPosition == -1) {
            binding.checkBox.setChecked(false);
        } else {
            binding.checkBox.setChecked(selectedPosition == position);
            if (binding.checkBox.isChecked()) {
                Function2<Integer, MapTypeBean.TypesEntity, Unit> listener = this.getItemClickListener();
                if (listener != null) {
                    // Binding the selected row also calls the click listener with it, so a
                    // selection preset through setSelectedPosition is reported as the row is
                    // shown.
                    listener.invoke(position, item);
                }
            }
        }

        // The lambda captures this bind's position, so a row that moves without being rebound
        // reports its old position.
        binding.itemLayout.setOnClickListener(v -> {
            onItemClicked(binding, this, position, item, v);
        });
    }

    /**
     * Exposes FilterDialogItemBinding.inflate as a three-argument function for the base adapter,
     * and the INSTANCE singleton is shared by every adapter of this class.
     */
    static final class MapTypeItemInflater extends FunctionReferenceImpl implements Function3 {
        public static final MapTypeItemInflater INSTANCE = new MapTypeItemInflater();

        MapTypeItemInflater() {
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
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
