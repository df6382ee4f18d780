/*
 * Supplies the dropdown rows of a search field over a list of vehicles of any type, reading each
 * one's number through the function passed in. setVehicleList installs the full list. The widget
 * runs the filter as the user types. The filter narrows the full list without regard to case and
 * publishes the matches into the shown list, which getCount, getItem and getView read. A picked
 * row is turned back into text by its number.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

/**
 * The vehicles a search field offers (FindMyVehicle, the nearby-vehicle screen): those whose number, given by [number],
 * contains what is typed.
 */
open class VehicleNumberSuggestions<T>(private val context: Context, private val number: (T) -> String?) :
    BaseAdapter(), Filterable {
    /**
     * allItems is what the filter searches; items is what the rows show, the same list until a
     * filter result replaces it.
     */
    private var allItems = ArrayList<T>()
    private var items = ArrayList<T>()

    fun setVehicleList(vehicles: ArrayList<T>) {
        // Both fields take the caller's list itself, so a later change the caller makes to that
        // list is seen here too.
        allItems = vehicles
        items = vehicles
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val textView = view.findViewById<TextView>(android.R.id.text1)
        // A vehicle whose number is null gets a row with no text.
        textView.text = number(items[position])
        textView.setTextColor(ResourcesCompat.getColor(context.resources, android.R.color.black, null))
        return view
    }

    override fun getFilter(): Filter = VehicleFilter()

    inner class VehicleFilter : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or empty query gives back the whole list, as when the field is cleared.
            val matches = if (sequence.isNullOrEmpty()) {
                allItems
            } else {
                // Both sides are lower-cased with Locale.ROOT, so typing "ab" matches
                // "KA-01-AB-12"; a null number is compared as "", which contains no non-empty
                // query, so such a vehicle never matches here.
                val typed = sequence.toString().lowercase(Locale.ROOT)
                ArrayList(allItems.filter { (number(it) ?: "").lowercase(Locale.ROOT).contains(typed) })
            }
            results.count = matches.size
            results.values = matches
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Runs on the UI thread after performFiltering; results.values is always the ArrayList
            // built there, so the cast holds.
            items = results.values as ArrayList<T>
            notifyDataSetChanged()
        }

        // The text put into the field when a row is picked: the vehicle's number, or "" when the
        // item or its number is null.
        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            resultValue?.let { number(it as T) } ?: ""
    }
}
