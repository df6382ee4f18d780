package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flyinggps.vts.R;

import androidx.appcompat.app.AppCompatDialog;

import app.common.MapSettings;
import app.ui.binding.SingleSelectionDialogBinding;

import java.util.ArrayList;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * SingleSelectionDialog
 *
 * Dialog for selecting a single item from a list with search capability.
 * Displays items in a RecyclerView with a radio button selection and search functionality.
 */
public final class SingleSelectionDialog extends AppCompatDialog {

    /**
     * Callback function invoked when user confirms selection
     */
    private Function2<? super Integer, ? super String, Unit> onConfirm;


    /**
     * the view binding for the dialog
     */
    private final SingleSelectionDialogBinding binding;

    /**
     * The adapter for the recycler view
     */
    private SingleSelectionAdapter adapter;

    /**
     * Last committed selection. The adapter may hold a newer, unconfirmed id until
     * confirmSelection runs.
     */
    private int selectedId;

    private final Hashtable<Integer, String> idToName = new Hashtable<>();

    /**
     * Creates the dialog
     *
     * @param context      The context
     * @param theme        The dialog theme
     */
    public SingleSelectionDialog(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");

        binding = SingleSelectionDialogBinding.inflate(LayoutInflater.from(context));
        // Not cancelable, so the base dialog never closes itself on back or outside touch. Closing
        // goes through onBackPressed, the navigation icon, or a row tap.
        setCancelable(false);
        setContentView(binding.getRoot());
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        adapter = new SingleSelectionAdapter();
        binding.rvData.setAdapter(adapter);
        binding.rvData.setLayoutManager(new LinearLayoutManager(context));
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        adapter.addFilters(new ItemNameProvider());
        // Tapping any row confirms and closes at once.
        adapter.setOnItemClickListener(new SingleSelectionAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(int id) {
                SingleSelectionDialog.onItemSelected(SingleSelectionDialog.this);
            }
        });

    }

    private static void onItemSelected(SingleSelectionDialog singleSelectionDialog) {
        singleSelectionDialog.confirmSelection();
    }

    private static void onNavigationClick(SingleSelectionDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Navigation discards any pending pick by restoring the adapter to the committed id before
        // closing.
        this$0.adapter.setSelectedIdAndRefresh(this$0.selectedId);
        this$0.dismiss();
    }

    static final class ItemNameProvider implements BaseRecyclerAdapter.TextExtractor<DefaultItem> {
        @Override
        public String extractText(DefaultItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item.getName();
        }
    }

    /**
     * Confirms the selection and dismisses the dialog
     */
    private void confirmSelection() {
        // Commits the adapter's current id as the selection.
        selectedId = adapter.getSelectedId();
        adapter.setSelectedIdAndRefresh(selectedId);
        if (onConfirm != null) {
            // The name is whatever the adapter recorded for that id, which may be the earlier name
            // if that row was never bound.
            onConfirm.invoke(selectedId, adapter.getSelectedName());
        }
        dismiss();

    }

    @Override
    public void dismiss() {
        // Clears the query and focus on every close path, so the next showing starts without the
        // old search text.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        // Hide keyboard
        MapSettings.Companion.hideKeyboard(getContext(), binding.rvData);
        super.dismiss();
    }

    private static SingleSelectionAdapter adapterOf(SingleSelectionDialog singleSelectionDialog) {
        return singleSelectionDialog.adapter;
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
            Intrinsics.checkNotNullParameter(SingleSelectionDialog.this, "this$0");
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Filtering already runs on each text change. Submitting also drops focus from the
            // search field.
            adapterOf(SingleSelectionDialog.this).getFilter().filter(query);
            getBinding().searchView.clearFocus();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            try {
                // A filter error is logged so that typing continues.
                adapterOf(SingleSelectionDialog.this).getFilter().filter(newText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

    }

    /**
     * Sets the items to display in the dialog
     *
     * @param items      List of items to display
     * @param selectedId the id of the initially selected item
     */
    public void setItems(ArrayList<DefaultItem> items, int selectedId) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedId = selectedId;
        adapter.setItems(items, selectedId);
        // Scrolls to the first item whose id matches. With no match the list keeps its position.
        for (int index = 0, itemsSize = items.size(); index < itemsSize; index++) {
            DefaultItem item = items.get(index);
            if (item.getId() == this.selectedId) {
                binding.rvData.scrollToPosition(index);
                break;
            }
        }
        for (DefaultItem item : items) {
            // Hashtable rejects null values, so an item with a null name throws here. A duplicate
            // id keeps the last name.
            idToName.put(item.getId(), item.getName());
        }

    }

    @Override
    public void onBackPressed() {
        // The base call does not close a non-cancelable dialog. Here the pending pick is reverted
        // and the dialog is dismissed explicitly.
        super.onBackPressed();
        adapter.setSelectedIdAndRefresh(selectedId);
        dismiss();
    }

    /**
     * Gets the adapter
     *
     * @return The adapter
     */
    public SingleSelectionAdapter getAdapter() {
        return adapter;
    }

    /**
     * Gets the view binding
     *
     * @return The view binding
     */
    public SingleSelectionDialogBinding getBinding() {
        return binding;
    }

    /**
     * Sets the callback for confirm action
     *
     * @param onConfirm Callback function
     */
    public void setOnConfirmListener(Function2<? super Integer, ? super String, Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    /**
     * Sets the title of the dialog
     *
     * @param title Title text
     */
    public void setTitle(String title) {
        binding.toolbar.toolbar.setTitle(title);
    }


}
