/*
 * Lists port properties, one row each, with a checkbox naming the property and a spinner of that
 * property's ports. The user's choices are collected into a Hashtable keyed by property name.
 * Binding wires each checkbox to onPortCheckChanged and each spinner to a
 * PortSpinnerSelectionListener. Both write PortSelection entries, pairing the item with the chosen
 * spinner entry and a mode of "I", "U" or "D", through the static accessors. Rows come from
 * setPortData, which also resets the selections. toPortDataJson, toPortJsonArray and
 * countChangedPorts all read the same map. The selectable flag only decides whether a row's saved
 * port is preselected.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PortAllocationBinding2;

import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem;
import com.taltator.flitrack.vts.models.PortAllocationItem;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PortAllocationAdapter
extends RecyclerView.Adapter<PortAllocationAdapter.PortViewHolder> {
    /**
     * Used to build each row's spinner adapter. contextOf also hands it to the selection listener
     * for resources and toasts.
     */
    private final Context context;
    /**
     * Pending choices, keyed by property name, so each property holds at most one PortSelection
     * and a later choice replaces the earlier one. Hashtable rejects null keys and values, so a
     * null property name throws on put or remove.
     */
    private final Hashtable<String, PortSelection> selectedPorts;
    private final boolean selectable;
    /**
     * Row source. setPortData replaces it by reference rather than copying, so clearPortData
     * empties the list the caller passed in.
     */
    private ArrayList<PortAllocationItem> portData;

    public PortAllocationAdapter(Context mContext, boolean selectable) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.selectable = selectable;
        this.selectedPorts = new Hashtable();
        this.portData = new ArrayList();
    }

    /**
     * Lets PortSpinnerSelectionListener and the static callbacks reach the private map. It returns
     * the live map, so writes through it change adapter state.
     */
    public static final Hashtable selectedPortsOf(PortAllocationAdapter portAllocationAdapter) {
        return portAllocationAdapter.selectedPorts;
    }

    /**
     * Used by the listener to read the select string resource and to show toasts.
     */
    public static final Context contextOf(PortAllocationAdapter portAllocationAdapter) {
        return portAllocationAdapter.context;
    }

    /**
     * Forwards a tap on the surrounding layout to the spinner, so the whole area opens the
     * dropdown.
     */
    private static final void performSpinnerClick(PortViewHolder portViewHolder, View view) {
        Intrinsics.checkNotNullParameter(portViewHolder, "$holder");
        portViewHolder.getBinding().portSpinner.performClick();
    }

    /**
     * Runs when the user toggles a row's checkbox. Checking enables the spinner; nothing is
     * recorded until a port is picked there. Unchecking disables the spinner. Then, only if the
     * map has a key equal to the spinner's current port name, it either records mode "D" for an
     * item that was checked when loaded or drops this property's pending entry. Finally the
     * spinner is reset to its first entry.
     */
    private static final void onPortCheckChanged(PortViewHolder portViewHolder, AddDeviceSpinnerAdapter2 addDeviceSpinnerAdapter, PortAllocationAdapter portAllocationAdapter, PortAllocationItem portAllocationItem, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(portViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(addDeviceSpinnerAdapter, "$adPort");
        Intrinsics.checkNotNullParameter(portAllocationAdapter, "this$0");
        Intrinsics.checkNotNullParameter(portAllocationItem, "$item");
        if (checked) {
            portViewHolder.getBinding().portSpinner.setEnabled(true);
            portViewHolder.getBinding().propertyCheckBox.setChecked(true);
        } else {
            portViewHolder.getBinding().propertyCheckBox.setChecked(false);
            portViewHolder.getBinding().portSpinner.setEnabled(false);
            String portName = addDeviceSpinnerAdapter.getItem(portViewHolder.getBinding().portSpinner.getSelectedItemPosition()).getName();
            if (PortAllocationAdapter.selectedPortsOf(portAllocationAdapter).containsKey(portName)) {
                if (portAllocationItem.isChecked()) {
                    AddDeviceSpinnerItem addDeviceSpinnerItem = addDeviceSpinnerAdapter.getItem(portViewHolder.getBinding().portSpinner.getSelectedItemPosition());
                    PortSelection portSelection = portAllocationAdapter.new PortSelection(portAllocationItem, addDeviceSpinnerItem);
                    portSelection.setMode("D");
                    PortAllocationAdapter.selectedPortsOf(portAllocationAdapter).put(portAllocationItem.getPropertyName(), portSelection);
                } else {
                    PortAllocationAdapter.selectedPortsOf(portAllocationAdapter).remove(portAllocationItem.getPropertyName());
                }
            }
            // If this changes the spinner position, the row's PortSpinnerSelectionListener runs
            // again for the first entry.
            portViewHolder.getBinding().portSpinner.setSelection(0);
        }
    }

    /**
     * Every pending selection is dropped before the list is swapped, because those entries refer
     * to the old items. Then all rows are rebound.
     */
    public final void setPortData(ArrayList<PortAllocationItem> portData) {
        Intrinsics.checkNotNullParameter(portData, "portData");
        this.selectedPorts.clear();
        this.portData = portData;
        this.notifyDataSetChanged();
    }

    /**
     * Empties the current list in place and rebinds. The entries in selectedPorts are not touched.
     */
    public final void clearPortData() {
        this.portData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Writes every pending selection, "D" entries included, as {"port_data":[...]}. Each object
     * holds the model and device specification ids, the property category and name, MODE, and the
     * chosen port's id and name. Entries come out in Hashtable iteration order, which is
     * unspecified. An empty map gives {"port_data":[]}.
     */
    public final String toPortDataJson() {
        JSONArray jsonArray = new JSONArray();
        // Takes a snapshot of the values so the loop indexes a fixed list.
        ArrayList selections = new ArrayList(this.selectedPorts.values());
        JSONObject mainObject = new JSONObject();
        try {
            int size = selections.size();
            int index = 0;
            while (index < size) {
                int current = index++;
                JSONObject portObject = new JSONObject();
                PortSelection portSelection = (PortSelection)selections.get(current);
                PortAllocationItem portAllocationItem = portSelection.getPortAllocationItem();
                AddDeviceSpinnerItem addDeviceSpinnerItem = portSelection.getSpinnerItem();
                portObject.put("MODELPORTSPECIFICATIONID", portAllocationItem.getPropertyId());
                portObject.put("PROPERTYCATEGORY", portAllocationItem.getPropertyCategory());
                portObject.put("PROPERTYNAME", portAllocationItem.getPropertyName());
                portObject.put("DEVICEPORTSPECIFICATIONID", portAllocationItem.getDevicePortSpeciId());
                portObject.put("MODE", portSelection.getMode());
                portObject.put("PORTALLOCATIONID", addDeviceSpinnerItem.getId());
                portObject.put("PORTNAME", addDeviceSpinnerItem.getName());
                jsonArray.put(portObject);
            }
            // port_data is added only after the loop, so a JSONException midway leaves the result
            // as "{}".
            mainObject.put("port_data", jsonArray);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String result = mainObject.toString();
        Intrinsics.checkNotNullExpressionValue(result, "objMain.toString()");
        return result;
    }

    /**
     * Counts the entries whose mode is not "D"; a null mode also counts. Example: modes "U", "I"
     * and "D" give 2.
     */
    public final int countChangedPorts() {
        ArrayList selections = new ArrayList(this.selectedPorts.values());
        int count = 0;
        int size = selections.size();
        int index = 0;
        while (index < size) {
            int current = index++;
            if (Intrinsics.areEqual(((PortSelection)selections.get(current)).getMode(), "D")) continue;
            ++count;
        }
        return count;
    }

    /**
     * Builds a flat array, one object per pending selection including "D" ones, with no MODE
     * field. READINGTYPE carries the property category and PORTALLOCATION the chosen port name. If
     * a JSONException occurs, the objects added so far are still returned.
     */
    public final String toPortJsonArray() {
        JSONArray jsonArray = new JSONArray();
        ArrayList selections = new ArrayList(this.selectedPorts.values());
        try {
            int size = selections.size();
            for (int i = 0; i < size; ++i) {
                JSONObject portObject = new JSONObject();
                PortSelection portSelection = (PortSelection)selections.get(i);
                PortAllocationItem portAllocationItem = portSelection.getPortAllocationItem();
                AddDeviceSpinnerItem addDeviceSpinnerItem = portSelection.getSpinnerItem();
                portObject.put("DEVICEPORTSPECIFICATIONID", portAllocationItem.getDevicePortSpeciId());
                portObject.put("PROPERTYNAME", portAllocationItem.getPropertyName());
                portObject.put("READINGTYPE", portAllocationItem.getPropertyCategory());
                portObject.put("PORTALLOCATION", addDeviceSpinnerItem.getName());
                jsonArray.put(portObject);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        String result = jsonArray.toString();
        Intrinsics.checkNotNullExpressionValue(result, "jsonArray.toString()");
        return result;
    }

    /**
     * Rebinds a row that may be recycled. Every setting here overwrites state left by the previous
     * item, and the order of the steps matters.
     */
    @Override
    public void onBindViewHolder(PortViewHolder portViewHolder, int position) {
        Intrinsics.checkNotNullParameter(portViewHolder, "holder");
        // The spinner starts disabled; only a checked item enables it further down.
        portViewHolder.getBinding().portSpinner.setEnabled(false);
        // The old listener is detached first, so the setChecked calls below don't run
        // onPortCheckChanged for the previous item or change selectedPorts while binding.
        portViewHolder.getBinding().propertyCheckBox.setOnCheckedChangeListener(null);
        Object object = this.portData.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "arrayList[position]");
        PortAllocationItem portAllocationItem = (PortAllocationItem)object;
        portViewHolder.getBinding().propertyCheckBox.setText(portAllocationItem.getPropertyName());
        // A new spinner adapter is built for each bind from this item's port list, so a recycled
        // row never shows another item's ports.
        AddDeviceSpinnerAdapter2 addDeviceSpinnerAdapter = new AddDeviceSpinnerAdapter2(this.context);
        ArrayList<AddDeviceSpinnerItem> spinnerItems = portAllocationItem.getAlPortData();
        Intrinsics.checkNotNullExpressionValue(spinnerItems, "alSpinner");
        addDeviceSpinnerAdapter.replaceItems(spinnerItems);
        portViewHolder.getBinding().portSpinner.setAdapter(addDeviceSpinnerAdapter);
        // setOnClickListener makes the layout clickable. That is why the clickable state is set
        // after this call, further down.
        portViewHolder.getBinding().spinnerLayout.setOnClickListener(view -> PortAllocationAdapter.performSpinnerClick(portViewHolder, view));
        // Preselects the first spinner entry whose name equals the item's saved port name; if
        // nothing matches, setSelection is not called. Example: saved "P2" with entries "A", "P1",
        // "P2" selects index 2.
        if (this.selectable) {
            Log.e("SELECTEDPORT_NAME", portAllocationItem.getSelectedPortName());
            int size = spinnerItems.size();
            for (int index = 0; index < size; ++index) {
                AddDeviceSpinnerItem addDeviceSpinnerItem = spinnerItems.get(index);
                if (!Intrinsics.areEqual(portAllocationItem.getSelectedPortName(), addDeviceSpinnerItem.getName())) continue;
                portViewHolder.getBinding().portSpinner.setSelection(index);
                break;
            }
        }
        // This per-row listener records port picks into selectedPorts, using the spinner adapter
        // and item of this bind.
        portViewHolder.getBinding().portSpinner.setOnItemSelectedListener(new PortSpinnerSelectionListener(addDeviceSpinnerAdapter, portViewHolder, this, portAllocationItem));
        // Checked items get an enabled spinner and a tappable layout. Unchecked ones keep the
        // spinner disabled and the layout unclickable.
        if (portAllocationItem.isChecked()) {
            portViewHolder.getBinding().propertyCheckBox.setChecked(true);
            portViewHolder.getBinding().portSpinner.setEnabled(true);
            portViewHolder.getBinding().spinnerLayout.setClickable(true);
        } else {
            portViewHolder.getBinding().propertyCheckBox.setChecked(false);
            portViewHolder.getBinding().spinnerLayout.setClickable(false);
        }
        // The listener is attached last, once the checkbox already shows this item's state.
        portViewHolder.getBinding().propertyCheckBox.setOnCheckedChangeListener((button, checked) -> PortAllocationAdapter.onPortCheckChanged(portViewHolder, addDeviceSpinnerAdapter, this, portAllocationItem, button, checked));
    }

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    @Override
    public PortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PortAllocationBinding2 portAllocationBinding2 = PortAllocationBinding2.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(portAllocationBinding2, "inflate(LayoutInflater.f\u2026mContext), parent, false)");
        return new PortViewHolder(portAllocationBinding2);
    }

    @Override
    public int getItemCount() {
        return this.portData.size();
    }

    /**
     * Pairs an item with its chosen spinner entry and a mode. It is an inner class, so it is
     * created with adapter.new. The mode stays null until setMode, which every creation site in
     * this document calls.
     */
    final class PortSelection {
        private AddDeviceSpinnerItem spinnerItem;
        private String mode;
        private PortAllocationItem portAllocationItem;

        public PortSelection(PortAllocationItem portAllocationItem, AddDeviceSpinnerItem addDeviceSpinnerItem) {
            Intrinsics.checkNotNullParameter(PortAllocationAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(portAllocationItem, "portAllocationItem");
            Intrinsics.checkNotNullParameter(addDeviceSpinnerItem, "portSelectData");
            this.portAllocationItem = portAllocationItem;
            this.spinnerItem = addDeviceSpinnerItem;
        }

        public final PortAllocationItem getPortAllocationItem() {
            return this.portAllocationItem;
        }

        public final AddDeviceSpinnerItem getSpinnerItem() {
            return this.spinnerItem;
        }

        public final String getMode() {
            return this.mode;
        }

        public final void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Holds the row's binding so the callbacks can reach the checkbox, spinner and layout
     * directly.
     */
    public final class PortViewHolder
    extends RecyclerView.ViewHolder {
        private final PortAllocationBinding2 binding;

        public PortViewHolder(PortAllocationBinding2 portAllocationBinding2) {
            super(portAllocationBinding2.getRoot());
            Intrinsics.checkNotNullParameter(PortAllocationAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(portAllocationBinding2, "binding");
            this.binding = portAllocationBinding2;
        }

        public final PortAllocationBinding2 getBinding() {
            return this.binding;
        }
    }
}
