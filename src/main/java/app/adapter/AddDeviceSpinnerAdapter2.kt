/*
 * Backs a spinner of device items with a list that can be narrowed by name. The full list stays in
 * allItems, while the adapter shows visibleItems. NameFilter matches a case-insensitive substring
 * over allItems, stores the result in visibleItems, and redraws the spinner with
 * notifyDataSetChanged. replaceItems resets both lists to the same source.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import app.ui.binding.LaySpinerItemBinding
import com.taltator.flitrack.vts.models.AddDeviceSpinnerItem
import com.taltator.flyinggps.vts.R
import java.util.Locale

class AddDeviceSpinnerAdapter2(mContext: Context) : BaseAdapter(), Filterable {
    /**
     * Unfiltered source that every filter pass reads from; filtering never removes entries from
     * it.
     */
    private var allItems = ArrayList<AddDeviceSpinnerItem>()
    /**
     * What getCount, getItem and getView read; it is either allItems itself or a new list built by
     * the filter.
     */
    private var visibleItems = ArrayList<AddDeviceSpinnerItem>()

    /**
     * Both fields now point to the caller's list, so any earlier filter is dropped and later
     * changes to l show through.
     */
    fun replaceItems(l: ArrayList<AddDeviceSpinnerItem>) {
        allItems = l
        visibleItems = l
        notifyDataSetChanged()
    }

    /**
     * After replaceItems the two fields are one list, so this also empties the list the caller
     * passed in.
     */
    fun clear() {
        allItems.clear()
        visibleItems.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = visibleItems.size
    override fun getItem(position: Int): AddDeviceSpinnerItem = visibleItems[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var row = convertView
        val binding: LaySpinerItemBinding
        // The binding is kept in the row's tag, so a recycled row reuses it without inflating
        // again.
        if (row == null) {
            val inflater = LayoutInflater.from(parent?.context)
            binding =LaySpinerItemBinding.inflate(
                inflater,
                parent,
                false
            )
            row = binding.root
        } else {
            binding = row.tag as LaySpinerItemBinding
        }
        binding.tvName.text = visibleItems[position].name
        binding.tvName.setTextColor(
            ContextCompat.getColor(
                row.context,
                R.color.colorEditText
            )
        )
        binding.tvName.setBackgroundColor(
            ContextCompat.getColor(
                row.context,
                R.color.colorSettingBg
            )
        )
        binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        binding.tvName.setText(visibleItems[position].name)
        row.tag = binding
        return row
    }


    override fun getFilter(): Filter = NameFilter()

    private inner class NameFilter : Filter() {
        // Runs off the main thread under the Filter framework, lowercasing both the query and each
        // name with Locale.ROOT, so "bus" matches "School BUS 2"; an empty constraint returns
        // allItems unchanged.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            var typeName = constraint.toString()
            typeName = typeName.lowercase(Locale.ROOT)
            if (constraint.isNotEmpty()) {
                val values = ArrayList<AddDeviceSpinnerItem>()
                val count = allItems.size
                for (i in 0 until count) {
                    val name = allItems[i].name
                    val reportType: String = name.lowercase(Locale.ROOT)
                    if (reportType.contains(typeName)) {
                        values.add(allItems[i])
                    }
                }
                results.count = values.size
                results.values = values
            } else {
                results.count = allItems.size
                results.values = allItems
            }
            return results
        }

        // Runs on the main thread; null results leave the current list in place.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let {
                visibleItems = it as ArrayList<AddDeviceSpinnerItem>
                notifyDataSetChanged()
            }
        }
    }
}
