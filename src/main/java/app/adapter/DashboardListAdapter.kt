/*
 * Binds vehicle status rows in one of two layouts chosen at construction. The expanded layout
 * shows a temperature badge coloured by value. The compact layout fills panelPort with
 * PortStatusView2 tiles for the ports saved in preferences, followed by battery fields, and
 * resolveValue maps each key to the item's text. The port list and battery fields are read once
 * from FlitrackPrefs in init. Expired items are overwritten in place with placeholder values and
 * get a separate card colour, and when the address flag is on, a coroutine resolves the address,
 * writes it back into the item and rebinds the row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.common.AddressResolver
import app.common.AppConfig
import app.common.FlitrackPrefs
import app.common.VehicleMarkerIcons
import app.config.AppFlags
import app.ui.BaseRecyclerAdapter
import app.ui.PortStatusView2
import app.ui.binding.VehicleDetailBinding
import app.util.DateUtils
import com.taltator.flitrack.vts.models.ObjectStatusItem
import com.taltator.flyinggps.vts.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class DashboardListAdapter(mContext: Context, private val expanded: Boolean) :
    BaseRecyclerAdapter<ObjectStatusItem, VehicleDetailBinding>(VehicleDetailBinding::inflate) {

    private val context7 = mContext
    private val iconHelper = VehicleMarkerIcons(mContext)
    /**
     * Port keys in their saved order, without SEATBELT; an empty preference gives a single empty
     * entry.
     */
    private var ports: Array<String>
    /**
     * Battery keys added after the ports in compact rows, in the order init adds them.
     */
    private val extraFields = ArrayList<String>()
    // A tap on a vehicle's icon opens its immobilize and security commands, when its device offers them
    var commandClickListener: ((position: Int, item: ObjectStatusItem) -> Unit)? = null

    init {
        // Example: "IGNITION,SEATBELT,AC" becomes ["IGNITION","AC"], and an empty string becomes
        // [""], which bindItem checks through ports[0].
        ports = FlitrackPrefs.get(mContext)
            .getPortInfo().split(",")
            .filter { !it.equals("SEATBELT", ignoreCase = true) }
            .joinToString(",")
            .split(",")
            .toTypedArray()
        FlitrackPrefs.get(context7).run {
            if (isBatteryPercentage) extraFields.add("internal_battery_percent")
            if (isBatteryVoltage) extraFields.add("internal_battery_voltage")
        }
        // External voltage is always listed, and listed last; bindItem skips it for any item whose
        // value is NA.
        extraFields.add("external_battery_voltage")
    }

    companion object {
    }



    /**
     * Matching ignores case, so "FUEL" and "fuel" both read fuelPort. Voltages go through
     * DateUtils.formatValue, and the percentage gets a trailing "%", so "80" gives "80%". Any
     * other key yields "na".
     */
    private fun resolveValue(key: String, item: ObjectStatusItem): String {
        return when (key.lowercase(Locale.ENGLISH)) {
            "ignition" -> item.ignPort
            "ac"       -> item.acPort
            "door"     -> item.doorPort
            "gps"      -> item.gpsPort
            "fuel"     -> item.fuelPort
            "power"    -> item.pwrPort
            "internal_battery_voltage" -> DateUtils.formatValue(item.internalbatteryvoltage)
            "internal_battery_percent" -> item.internalBatteryPercentage + "%"
            "external_battery_voltage" -> DateUtils.formatValue(item.externalBatteryVoltage)
            else -> "na"
        }
    }

    /**
     * Expired items always take the stop colour whatever their status; an unknown status returns
     * before touching the view and leaves its current background.
     */
    private fun setStatusColor(view: View, status: String, expired: Boolean) {
        val c = when (if (expired) "stop" else status.lowercase(Locale.ENGLISH)) {
            "running" -> ContextCompat.getColor(context7, R.color.running)
            "idle"    -> ContextCompat.getColor(context7, R.color.idle)
            "stop"    -> ContextCompat.getColor(context7, R.color.stop)
            "nodata"  -> ContextCompat.getColor(context7, R.color.nodata)
            "inactive"-> ContextCompat.getColor(context7, R.color.inactive)
            else      -> return
        }
        view.setBackgroundColor(c)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: VehicleDetailBinding, item: ObjectStatusItem, i: Int) {

        try {
            binding.txtVehicleNo.text = item.vehicleNumber
            // These writes change the model object itself, so the placeholders stay on the item
            // after this bind.
            if (item.isExpire) {
                item.ignPort = "NA"
                item.acPort="NA"
                item.fuelPort="NA"
                item.pwrPort="NA"
                item.doorPort="NA"
                item.gpsPort="NA"
                item.internalbatteryvoltage="NA"
                item.externalBatteryVoltage="NA"
                item.internalBatteryPercentage="0"
                item.location="--"
                item.speed="xo"
            }

            if (AppFlags.GET_GOOGLE_ADDRESS) {
                try {

                    // The lookup runs until it succeeds once per item. The coroutine stores the
                    // address, sets the flag and calls notifyItemChanged on the main thread, and
                    // the rebind that follows takes the else branch to show the address.
                    if (!item.isGoogleAddressCollected) {

                        GlobalScope.launch {
                            try {
                                // lat and lon are parsed here, so a non-numeric value throws
                                // inside the coroutine and is only logged; the flag then stays
                                // false and the next bind tries again.
                                val address = withContext(Dispatchers.Default) { AddressResolver.getAddress(context7, item.lat.toDouble(), item.lon.toDouble(), item.location) }
                                item.location = address
                                item.isGoogleAddressCollected = true
                                withContext(Dispatchers.Main) { notifyItemChanged(i) }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    } else binding.txtLocation.text = item.location
                }catch (ex:Exception){
                    binding.txtLocation.text="--"
                }


            } else {
                binding.txtLocation.text = item.location
            }
            // Expired rows show the expired text with the day count in place of the receive time.
            binding.tvDateTime.text = if(item.isExpire){ context7.resources.getString(R.string.expired)+" "+item.expireDayCount+" "+context7.resources.getString(R.string.days_ago)}else{item.dataReceiveTime}

           binding.tvSpeed.text = item.speed

        }catch (e:Exception){
            e.printStackTrace()
        }


        iconHelper.applyVehicleIcon(binding.imgVehicle, item.vehicleType, item.vehicleStatus)
        // The listener is cleared when neither flag is TRUE, so a recycled view does not keep the
        // previous item's click handler.
        val commands = item.immobilize.equals("TRUE", true) || item.security.equals("TRUE", true)
        binding.imgVehicle.setOnClickListener(if (commands) View.OnClickListener { commandClickListener?.invoke(i, item) } else null)
        binding.imgVehicle.isClickable = commands



        if (expanded){
            try {

                if (!item.vehicleStatus.equals("NODATA",true))
                {

                    binding.panelDateSpeed.visibility=View.VISIBLE

                    binding.tvTemperature.visibility=View.VISIBLE
                    // A non-numeric temperature throws here; the catch below logs it and skips the
                    // rest of this block.
                    val temperature=item.temperature.toDouble()

                    // Up to 20 is green, above 20 up to 40 is yellow, and above 40 is red, so 35.0
                    // picks the yellow icon.
                    if(temperature<=20){
                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.temperature_green,
                            0,
                            0
                        );
                    }else if (temperature>20 && temperature<=40) {

                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.temperature_yellow,
                            0,
                            0
                        );
                    }
                    else if(temperature>40)
                    {
                        binding.tvTemperature.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.temperature_red,
                            0,
                            0
                        );
                    }
                    // Any unit other than C, in any case, is shown as Fahrenheit.
                    binding.tvTemperature.text=if (item.temperatureUnit.equals("C",true)) {
                        temperature.toString()+ " ℃"
                    } else {
                        temperature.toString()+ " ℉"
                    }

                }
                else
                {
                    binding.panelDateSpeed.visibility=View.GONE
                }
            }
            catch (ex:Exception)
            {
                ex.printStackTrace()
            }

        }
        else
        {
            binding.tvTemperature.visibility=View.GONE
            binding.panelPort.removeAllViews()


            // These types always get exactly two tiles, gps and then internal battery percent,
            // with no NODATA check.
            if(item.vehicleType=="Male" || item.vehicleType=="Female"){

                var portsname = listOf("gps","internal_battery_percent")

                // This loop's i shadows the position parameter, which the click listener above has
                // already captured.
                for (i in 0..1) {
                    val key = portsname[i]
                    val view = PortStatusView2(context7)
                    val value = resolveValue(key, item)
                    // the first entry shows the port name itself instead of its value
                    val lname=if(i==0) key else value
                    // For i=1 the tile gets the resolved value as both label and value, for
                    // example "80%".
                    view.setPort(lname, lname, iconHelper.getPortDrawable(key, lname))
                    binding.panelPort.addView(view)
                }
            }
            else
            {

                binding.panelPort.visibility=View.VISIBLE

                binding.panelPort.removeAllViews()

                if(!item.vehicleStatus.equals("NODATA",true))
                {
                    try {
                        binding.panelDateSpeed.visibility=View.VISIBLE
                        if (ports.get(0) != "") {
                            for (i in ports.indices) {
                                // Index 4 of the saved port list is never shown.
                                if ( i!=4) {
                                    val key = ports[i]
                                    // FUEL is shown only when AppConfig.screenIds contains "1449".
                                    if (key.equals("FUEL", ignoreCase = true) && !AppConfig.screenIds.contains("1449")) {
                                        continue
                                    } else {
                                        val view = PortStatusView2(context7)
                                        val value = resolveValue(key, item)
                                        view.setPort(key, value, iconHelper.getPortDrawable(key, value))
                                        binding.panelPort.addView(view)
                                    }
                                }
                            }

                        }

                        for (key in extraFields) {
                            if (key == "external_battery_voltage" && item.externalBatteryVoltage.equals("NA", ignoreCase = true)) continue
                            val view = PortStatusView2(context7)
                            val value = resolveValue(key, item)
                            // Battery tiles use the value as their label too, unlike port tiles,
                            // which are labelled by key.
                            view.setPort(value, value, iconHelper.getPortDrawable(key, value))
                            binding.panelPort.addView(view)
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                else
                {
                    binding.panelDateSpeed.visibility=View.GONE
                }


            }

            // Only the compact layout colours the status border.
            setStatusColor(binding.vehicleStatusBorder, item.vehicleStatus, item.isExpire)
        }

        // Runs for both layouts and replaces any colours a recycled card still carries.
        if (item.isExpire) {
            binding.cardVehicle.setCardBackgroundColor(ContextCompat.getColor(context7, R.color.colorExpiredVehicleBg))
            binding.vehicleDivider.setBackgroundColor(ContextCompat.getColor(context7, R.color.colorExpiredVehicleBg))
        } else {
            binding.cardVehicle.setCardBackgroundColor(ContextCompat.getColor(context7, R.color.colorCardBg))
            binding.vehicleDivider.setBackgroundColor(ContextCompat.getColor(context7, R.color.colorObjectStatusSuffix))
        }
    }
}
