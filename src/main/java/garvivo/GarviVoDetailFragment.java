/*
 * Shows a list of port events with counts of how many are open and how many are closed.
 * onViewCreated creates the item list and the adapter and attaches the adapter to the
 * RecyclerView. Events arrive only through showEvents, which must run after onViewCreated because
 * items and adapter are still null before that.
 */
package garvivo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GarviVoDetailAdapter;
import app.ui.BaseBindingFragment;
import app.ui.binding.GarviVoDetailBinding3;

import com.taltator.flitrack.vts.models.GarviVoDetailItemNew;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

public final class GarviVoDetailFragment extends BaseBindingFragment<GarviVoDetailBinding3> {

    private GarviVoDetailAdapter adapter;
    private ArrayList<GarviVoDetailItemNew.Events> items;

    public GarviVoDetailFragment() {
        super(DetailBindingInflater.INSTANCE);
    }

    /**
     * Clears any earlier contents and counts the events by getIsOpen. Each count is written after
     * its label, so two open events and one closed give "<open> - 2" and "<close> - 1". The whole
     * list then goes to the adapter.
     */
    public final void showEvents(ArrayList<GarviVoDetailItemNew.Events> events) {
        if (items.size() > 0) {
            items.clear();
            adapter.clearItems();
        }

        int openCount=0,closeCount=0;
        for (var event:events) {
            if(event.getIsOpen()){
                openCount++;
            } else {
                closeCount++;
            }
        }
        getBinding().openCountView.setText(getString(R.string.open) + " - " + openCount);
        getBinding().closeCountView.setText(getString(R.string.close) + " - " + closeCount);
        adapter.submitList(events);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        items = new ArrayList<>();
        // The adapter receives the activity rather than the fragment's context.
        adapter = new GarviVoDetailAdapter(requireActivity());
        getBinding().portDetailList.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().portDetailList.setAdapter(adapter);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Plain factory: the fragment is built with no arguments set.
         */
        public final GarviVoDetailFragment create() {
            return new GarviVoDetailFragment();
        }
    }

    public static final GarviVoDetailFragment.Companion companion = new GarviVoDetailFragment.Companion();
}
