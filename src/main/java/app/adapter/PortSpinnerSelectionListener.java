/*
 * Handles a pick in one port-allocation row's spinner and keeps PortAllocationAdapter's
 * selectedPorts in step. It uses the spinner adapter, holder and item captured when the row was
 * bound. Picking the entry whose name equals the select string clears the row: an item that was
 * checked when loaded is recorded with mode "D", otherwise its entry is removed. Picking any other
 * port records it under the item's property name, with mode "U" for a checked item or "I"
 * otherwise. Before that, a scan warns if another property already holds the same port name.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.common.MapSettings;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.PortAllocationItem;
import com.taltator.flyinggps.vts.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PortSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final AddDeviceSpinnerAdapter2 spinnerAdapter;
    final PortAllocationAdapter.PortViewHolder holder;
    final PortAllocationAdapter adapter;
    final PortAllocationItem portAllocationItem;

    PortSpinnerSelectionListener(AddDeviceSpinnerAdapter2 addDeviceSpinnerAdapter, PortAllocationAdapter.PortViewHolder portViewHolder, PortAllocationAdapter portAllocationAdapter, PortAllocationItem portAllocationItem) {
        this.spinnerAdapter = addDeviceSpinnerAdapter;
        this.holder = portViewHolder;
        this.adapter = portAllocationAdapter;
        this.portAllocationItem = portAllocationItem;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the entry at the spinner's current position, not the position argument.
        AddDeviceSpinnerItem addDeviceSpinnerItem = this.spinnerAdapter.getItem(this.holder.getBinding().portSpinner.getSelectedItemPosition());
        String portName = addDeviceSpinnerItem.getName();
        // Snapshot of the property-name keys, used by index in the scan below.
        ArrayList propertyNames = new ArrayList(PortAllocationAdapter.selectedPortsOf(this.adapter).keySet());
        PortAllocationAdapter.PortSelection portSelection;
        if (Intrinsics.areEqual(portName, PortAllocationAdapter.contextOf(this.adapter).getResources().getString(R.string.select))) {
            if (this.portAllocationItem.isChecked()) {
                portSelection = this.adapter.new PortSelection(this.portAllocationItem, addDeviceSpinnerItem);
                portSelection.setMode("D");
            } else {
                PortAllocationAdapter.selectedPortsOf(this.adapter).remove(this.portAllocationItem.getPropertyName());
                return;
            }
        } else {
            // Walks the keys and flags a clash when a different property's entry has the same port
            // name. Example: the map holds {"Fuel": P1}, and row "Temp", unchecked, picks P2.
            // There is no clash, so "Temp" is stored with P2 and mode "I".
            int size = PortAllocationAdapter.selectedPortsOf(this.adapter).size();
            int index = 0;
            while (index < size) {
                int current = index++;
                Object selected = PortAllocationAdapter.selectedPortsOf(this.adapter).get(propertyNames.get(current));
                kotlin.jvm.internal.Intrinsics.checkNotNull(selected);
                PortAllocationAdapter.PortSelection existingSelection = (PortAllocationAdapter.PortSelection)selected;
                if (!Intrinsics.areEqual(propertyNames.get(current), this.portAllocationItem.getPropertyName()) && Intrinsics.areEqual(existingSelection.getSpinnerItem().getName(), portName)) {
                    this.holder.getBinding().portSpinner.setSelection(0);
                    MapSettings.Companion.showShortToast(PortAllocationAdapter.contextOf(this.adapter), "This port already selected");
                    break;
                }
            }
            portSelection = this.adapter.new PortSelection(this.portAllocationItem, addDeviceSpinnerItem);
            portSelection.setMode(this.portAllocationItem.isChecked() ? "U" : "I");
        }
        // put replaces any earlier entry for the same property, which keeps one selection per
        // property.
        PortAllocationAdapter.selectedPortsOf(this.adapter).put(this.portAllocationItem.getPropertyName(), portSelection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
