package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.common.MapSettings;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.PortAllocationItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

public final class PortSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final AddDeviceSpinnerAdapter spinnerAdapter;
    final PortAllocationAdapter.PortViewHolder holder;
    final PortAllocationAdapter adapter;
    final PortAllocationItem portAllocationItem;

    PortSpinnerSelectionListener(AddDeviceSpinnerAdapter addDeviceSpinnerAdapter, PortAllocationAdapter.PortViewHolder portViewHolder, PortAllocationAdapter portAllocationAdapter, PortAllocationItem portAllocationItem) {
        this.spinnerAdapter = addDeviceSpinnerAdapter;
        this.holder = portViewHolder;
        this.adapter = portAllocationAdapter;
        this.portAllocationItem = portAllocationItem;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ib.k_2.e(view, "view");
        AddDeviceSpinnerItem addDeviceSpinnerItem = this.spinnerAdapter.getItem(this.holder.getBinding().portSpinner.getSelectedItemPosition());
        String portName = addDeviceSpinnerItem.getName();
        ArrayList propertyNames = new ArrayList(PortAllocationAdapter.selectedPortsOf(this.adapter).keySet());
        PortAllocationAdapter.PortSelection portSelection;
        if (ib.k_2.a(portName, PortAllocationAdapter.contextOf(this.adapter).getResources().getString(R.string.select))) {
            if (this.portAllocationItem.isChecked()) {
                portSelection = this.adapter.new PortSelection(this.portAllocationItem, addDeviceSpinnerItem);
                portSelection.setMode("D");
            } else {
                PortAllocationAdapter.selectedPortsOf(this.adapter).remove(this.portAllocationItem.getPropertyName());
                return;
            }
        } else {
            int size = PortAllocationAdapter.selectedPortsOf(this.adapter).size();
            int index = 0;
            while (index < size) {
                int current = index++;
                Object selected = PortAllocationAdapter.selectedPortsOf(this.adapter).get(propertyNames.get(current));
                ib.k_2.c(selected);
                PortAllocationAdapter.PortSelection existingSelection = (PortAllocationAdapter.PortSelection)selected;
                if (ib.k_2.a(existingSelection.getSpinnerItem().getName(), portName)) {
                    this.holder.getBinding().portSpinner.setSelection(0);
                    MapSettings.Companion.showMessage(PortAllocationAdapter.contextOf(this.adapter), "This port already selected");
                    break;
                }
            }
            portSelection = this.adapter.new PortSelection(this.portAllocationItem, addDeviceSpinnerItem);
            portSelection.setMode(this.portAllocationItem.isChecked() ? "U" : "I");
        }
        PortAllocationAdapter.selectedPortsOf(this.adapter).put(this.portAllocationItem.getPropertyName(), portSelection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
