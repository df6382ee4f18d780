/*
 * Shows sensor readings in a RecyclerView without the shared base adapter: it inflates
 * TemperatureItemBinding rows itself and keeps the list in a field. setTemperatures replaces the
 * whole list and calls notifyDataSetChanged, so getItemCount and onBindViewHolder read the new
 * list afterwards. Each row has temperature, battery and BLE voltage sections, and each section is
 * shown or hidden from its own value.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltator.flitrack.vts.models.TemperatureItems;
import com.taltator.flyinggps.vts.R;
import app.ui.binding.TemperatureItemBinding;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureAdapter extends RecyclerView.Adapter<TemperatureAdapter.TemperatureViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setTemperatures is called; the list passed in
     * is kept by reference, not copied.
     */
    private ArrayList<TemperatureItems> temperatures;
    private final Context context;

    /**
     * Keeps the inflated row binding; the binding's root view becomes the holder's item view.
     */
    public final class TemperatureViewHolder extends RecyclerView.ViewHolder {
        private final TemperatureItemBinding binding;

        public TemperatureViewHolder(TemperatureItemBinding temperatureItemBinding) {
            super(temperatureItemBinding.getRoot());
            this.binding = temperatureItemBinding;
        }

        public final TemperatureItemBinding getBinding() {
            return this.binding;
        }
    }

    public TemperatureAdapter(Context mContext) {
        this.context = mContext;
        this.temperatures = new ArrayList<>();
    }

    /**
     * The list must be non-null, since getItemCount calls size() on it.
     */
    public final void setTemperatures(ArrayList<TemperatureItems> arrayListTemperature) {
        this.temperatures = arrayListTemperature;
        notifyDataSetChanged();
    }

    // Each section is hidden when its value is empty or a single blank
    @Override
    public void onBindViewHolder(TemperatureViewHolder holder, int position) {
        TemperatureItems item = this.temperatures.get(position);
        TemperatureItems dataSet = item;
        if (dataSet.getTemperature().length() == 0 || Intrinsics.areEqual(dataSet.getTemperature(), " ")) {
            holder.getBinding().temperatureLayout.setVisibility(View.GONE);
        } else {
            holder.getBinding().temperatureLayout.setVisibility(View.VISIBLE);
            // The value must parse as a double, or parseDouble throws NumberFormatException; a
            // reading of "25" displays as "25.0 ℃" because the parsed double is printed back.
            double tempValue = Double.parseDouble(dataSet.getTemperature());
            // A unit of "C" in any case picks Celsius; every other unit, including null, shows
            // Fahrenheit.
            if (StringsKt.equals(dataSet.getUnit(), "C", true)) {
                holder.getBinding().temperatureText.setText(String.valueOf(tempValue) + " ℃");
            } else {
                holder.getBinding().temperatureText.setText(String.valueOf(tempValue) + " ℉");
            }
            holder.getBinding().temperaturePort.setText(dataSet.getTemperaturePort());
        }
        if (dataSet.getBattery().length() == 0 || Intrinsics.areEqual(dataSet.getBattery(), " ")) {
            holder.getBinding().batteryLayout.setVisibility(View.GONE);
        } else {
            holder.getBinding().batteryLayout.setVisibility(View.VISIBLE);
            // A battery value of "80" shows as "80%", with no space, unlike the temperature line.
            holder.getBinding().batteryText.setText(Intrinsics.stringPlus(dataSet.getBattery(), "%"));
            holder.getBinding().batteryPortText.setText(dataSet.getBatteryPort());
        }
        if (dataSet.getBleVoltage().length() == 0 || Intrinsics.areEqual(dataSet.getBleVoltage(), " ")) {
            holder.getBinding().bleLayout.setVisibility(View.GONE);
            // Returning here skips only the BLE updates below; the temperature and battery
            // sections are already bound.
            return;
        }
        holder.getBinding().bleLayout.setVisibility(View.VISIBLE);
        holder.getBinding().bleVoltageText.setText(dataSet.getBleVoltage());
        holder.getBinding().bleLabel.setText(this.context.getString(R.string.ble_voltage));
    }

    @Override
    public TemperatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        TemperatureItemBinding temperatureItemBindingInflate = TemperatureItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new TemperatureViewHolder(temperatureItemBindingInflate);
    }

    @Override
    public int getItemCount() {
        return this.temperatures.size();
    }
}
