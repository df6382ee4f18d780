/*
 * Backs an autocomplete dropdown with a list of AutoCorrectItem entries, showing each entry's
 * userName in a one-line platform row. setModels fills both lists. The filter scans the full list
 * for entries whose lowercased userName contains the lowercased typed text. It then publishes the
 * matches into the shown list, which getCount, getItem and getView read.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.taltator.flitrack.vts.models.AutoCorrectItem
import java.util.Locale

class AutoCompleteAdapter(private val context: Context) : BaseAdapter(), Filterable {
    private var allItems = ArrayList<AutoCorrectItem>()
    private var items = ArrayList<AutoCorrectItem>()
    /**
     * Both fields end up pointing at the same list. Only a published filter result later gives
     * items a separate list, while allItems keeps the full set.
     */
    fun setModels(models: ArrayList<AutoCorrectItem>) {
        items = models
        allItems = models
    }

    override fun getCount(): Int = items.size


    // This is used to filter the list
    override fun getFilter(): Filter = AutoCompleteFilter()

    override fun getItem(position: Int): Any = items[position]

    /**
     * The id is just the position, so it changes whenever filtering changes the shown list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: ItemHolder
        val mCurrentItem = items[position]

        // A fresh row stores its holder in the view tag, so a recycled convertView can skip
        // findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, viewGroup, false)
            holder = ItemHolder()
            holder.textView = view.findViewById(android.R.id.text1)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.textView!!.text = mCurrentItem.userName
        holder.textView!!.setTextColor(ResourcesCompat.getColor(context.resources,android.R.color.black,null))
        return view
    }

    class ItemHolder {
        var textView: TextView? = null
    }

    inner class AutoCompleteFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Null or empty input publishes the full list; for example, clearing the field
            // restores every entry.
            if (sequence != null && sequence.isNotEmpty()) {
                val filteredList = ArrayList<AutoCorrectItem>()
                for (i in allItems.indices) {

                    if (allItems[i].userName.lowercase(Locale.getDefault()).contains(sequence.toString().lowercase(Locale.ROOT)))
                        filteredList.add(allItems[i])
                }

                filterResults.count = filteredList.size
                filterResults.values = filteredList
            } else {
                filterResults.count = allItems.size
                filterResults.values = allItems
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
            items = filterResults.values as ArrayList<AutoCorrectItem>
            notifyDataSetChanged()
        }
    }
}
