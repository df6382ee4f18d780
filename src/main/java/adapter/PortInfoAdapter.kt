package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PortItemBinding
import com.taltator.flyinggps.vts.R
import dragdrop.OnStartDragListener
import java.util.Collections

/**
 * The ports of the settings' port dialog: the vehicle list shows the checked ports, in the order of this list.
 * The user checks ports and drags them by their handle; the saved setting (the login's PORTINFO) is the checked
 * names joined by commas.
 */
class PortInfoAdapter(
    private val context: Context,
    private val dragListener: OnStartDragListener
) : RecyclerView.Adapter<PortInfoAdapter.PortViewHolder>() {

    private class Port(val name: String, var checked: Boolean)

    private val ports = ArrayList<Port>()

    /** The saved setting: its ports come first, checked and in its order, then the other ports unchecked. */
    var portData: String = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            ports.clear()
            value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { name -> if (ports.none { it.name.equals(name, true) }) ports.add(Port(name, true)) }
            KNOWN_PORTS.filter { known -> ports.none { it.name.equals(known, true) } }
                .forEach { ports.add(Port(it, false)) }
            notifyDataSetChanged()
        }

    /** The checked ports in the order shown, joined by commas: what is saved. */
    val selectedPort: String
        get() = ports.filter { it.checked }.joinToString(",") { it.name }

    /** Moves a dragged row (ItemTouchCallback). */
    fun moveItem(from: Int, to: Int) {
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return
        Collections.swap(ports, from, to)
        notifyItemMoved(from, to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortViewHolder =
        PortViewHolder(PortItemBinding.inflate(LayoutInflater.from(context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PortViewHolder, position: Int) {
        val port = ports[position]
        holder.binding.tvPortName.text = port.name
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.isChecked = port.checked
        holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked -> port.checked = isChecked }
        holder.binding.root.findViewById<View>(R.id.handleView).setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder)
            false
        }
    }

    override fun getItemCount(): Int = ports.size

    class PortViewHolder(val binding: PortItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        /** The ports the vehicle list can show (DashboardListAdapter.resolveValue). */
        val KNOWN_PORTS = listOf("IGNITION", "AC", "DOOR", "GPS", "FUEL", "POWER")
    }
}
