/*
 * Backs a list of RegionData rows with a case-insensitive name search. Two copies of the
 * constructor list are kept. regions is what getCount, getItem and getView read, while
 * filteredRegions stays the full set that every search scans. A query goes through the Filter:
 * performFiltering collects the matches, and publishResults swaps them into regions and
 * invalidates the list. Because each search scans the untouched full copy, a query can be narrowed
 * and then widened without losing rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.ui.binding.RegionItemBinding
import com.taltator.flitrack.vts.models.RegionData

class RegionAdapter(mContext: Context, region: List<RegionData>) : BaseAdapter(), Filterable {
    private val context: Context = mContext
    private val regions: MutableList<RegionData> = ArrayList(region)
    private var filteredRegions: List<RegionData> = ArrayList(region)
    private var objectItems: ArrayList<RegionData> = ArrayList()

    override fun getItem(position: Int) = regions[position]

    override fun getCount() = regions.size

    override fun getItemId(position: Int) = regions[position].regionId.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val binding: RegionItemBinding
        val rootView: View
        if (view == null) {
            binding = RegionItemBinding.inflate(LayoutInflater.from(context), parent, false)
            rootView = binding.root
        } else {
            binding = RegionItemBinding.bind(view)
            rootView = view
        }
        binding.regionName.text = getItem(position).regionName
        // The divider is hidden only under the last row: with 3 regions, position 2 is INVISIBLE
        // and positions 0 and 1 stay VISIBLE.
        binding.view.visibility = if (position == regions.size - 1) View.INVISIBLE else View.VISIBLE
        return rootView
    }

    // Shows the regions that match the typed text
    fun setFilteredRegions(filteredRegions: ArrayList<RegionData>) {
        // The contents are replaced in place, so regions stays the same list object that the
        // adapter methods read, but the view still has to be notified by the caller.
        regions.clear()
        regions.addAll(filteredRegions)
    }

    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as RegionData).regionName
        }

        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // An empty or null query gives an empty result, so clearing the text shows no regions
            // rather than all of them.
            val filtered = if (!sequence.isNullOrEmpty()) {
                filterRegions(sequence.toString())
            } else {
                ArrayList()
            }
            results.values = filtered
            results.count = filtered.size
            return results
        }

        private fun filterRegions(queryString: String): ArrayList<RegionData> {
            val result = ArrayList<RegionData>()
            for (region in filteredRegions) {
                // Both sides are lowercased for a substring match, so the query "NOR" matches
                // "North Zone" and "Tenor".
                if (region.regionName.lowercase().contains(queryString.lowercase())) {
                    result.add(region)
                }
            }
            return result
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults) {
            // The cast holds because performFiltering stores an ArrayList in both branches.
            setFilteredRegions(results.values as ArrayList<RegionData>)
            notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
