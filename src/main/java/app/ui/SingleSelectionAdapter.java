/*
 * RecyclerView adapter for a radio-style single choice among id and name items, built on
 * BaseRecyclerAdapter with a row binding. The adapter holds selectedId, and each bind checks the
 * radio of the row whose id matches and records that row's name. A row click stores the id and
 * name, rebinds all rows so the old radio clears, and then reports the id to the registered
 * ItemClickListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltator.flitrack.vts.models.DefaultItem;

import app.ui.binding.SingleSelectionItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SingleSelectionAdapter extends BaseRecyclerAdapter<DefaultItem, SingleSelectionItemBinding> {
    /**
     * Filled only when the selected row is bound or clicked, so after setItems it can keep the
     * previous name until the matching row is drawn.
     */
    private String selectedName = "";
    /**
     * Zero until set by setItems, a click or setSelectedIdAndRefresh.
     */
    private int selectedId;
    private ItemClickListener listener;

    /**
     * Adapts the binding's static inflate method to the Function3 form that the base adapter
     * constructor takes.
     */
    static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, SingleSelectionItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/taltator/flitrack/vts/databinding/LaySingleSelectionDialogItemBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
        }

        public final SingleSelectionItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return SingleSelectionItemBinding.inflate(p0, p1, p2);
        }
    }

    public SingleSelectionAdapter() {
        super(BindingInflater.INSTANCE);
    }

    public final void setItems(ArrayList<DefaultItem> alBranch, int selectedId) {
        Intrinsics.checkNotNullParameter(alBranch, "alBranch");
        submitList(alBranch);
        this.selectedId = selectedId;
        // The full refresh rebinds every row against the new selectedId, so the radio states match
        // it.
        notifyDataSetChanged();
    }

    public final int getSelectedId() {
        return this.selectedId;
    }

    public final String getSelectedName() {
        return this.selectedName;
    }

    @Override
    public void bindItem(SingleSelectionItemBinding binding, final DefaultItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.nameText.setText(item.getName());
        // Selection is matched by item id, not by row position.
        if (this.selectedId == item.getId()) {
            binding.radioButton.setChecked(true);
            this.selectedName = item.getName();
        } else {
            binding.radioButton.setChecked(false);
        }
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewUtilsKt.setSafeOnClickListener(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                setSelectedId(SingleSelectionAdapter.this, item.getId());
                setSelectedName(SingleSelectionAdapter.this, item.getName());
                // A full refresh is needed so the previously checked row is rebound and shows as
                // unchecked.
                SingleSelectionAdapter.this.notifyDataSetChanged();
                if (getListener(SingleSelectionAdapter.this) != null) {
                    ItemClickListener listener = getListener(SingleSelectionAdapter.this);
                    if (listener != null) {
                        // Reports the id that was just stored, so the listener sees the clicked
                        // item's id.
                        listener.onItemSelected(getSelectedId());
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.listener = onItemClickListener;
    }

    /**
     * Static accessors let the anonymous click handler read and write the adapter's private state.
     */
    public static final ItemClickListener getListener(SingleSelectionAdapter singleSelectionAdapter) {
        return singleSelectionAdapter.listener;
    }

    public static final void setSelectedId(SingleSelectionAdapter singleSelectionAdapter, int id) {
        singleSelectionAdapter.selectedId = id;
    }

    public static final void setSelectedName(SingleSelectionAdapter singleSelectionAdapter, String str) {
        singleSelectionAdapter.selectedName = str;
    }

    /**
     * Changes only the id. selectedName follows on the next bind of the matching row.
     */
    public final void setSelectedIdAndRefresh(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemSelected(int id);
    }
}
