/*
 * Lists parking objects in a RecyclerView, each row with a parking toggle, a blinking marker when
 * selected and red bold highlighting of the search text. setData stores the full list, the
 * selected ids and the search text, sorts, then runs the filter. The filter narrows allItems by
 * object number or location and publishes the matches into items. Binding reads items,
 * selectedIds, searchText and the stored parking ids; toggle changes go to
 * OnParkingActionListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.FlitrackPrefs
import app.common.VehicleMarkerIcons
import app.ui.binding.ItemParkingBinding
import com.taltator.flitrack.vts.models.ParkingObjectBean
import com.taltator.flyinggps.vts.R
import java.util.Locale

class ParkingAdapter(private val mContext: Context,private val listener: OnParkingActionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private var items = ArrayList<ParkingObjectBean>()
    private var allItems = ArrayList<ParkingObjectBean>()
    /**
     * Written by the filter and read during bind to pick the part of the object number and address
     * to highlight.
     */
    private var searchText = ""
    private val statusStore = FlitrackPrefs.get(mContext)
    private val iconResolver = VehicleMarkerIcons(mContext)

    /**
     * Holds the caller's own list, so ids removed when a toggle is switched off are also removed
     * from the list the caller passed in.
     */
    private var selectedIds = ArrayList<Int>()

    fun setData(items: ArrayList<ParkingObjectBean>,alIds: ArrayList<Int>, searchingText: String) {
        searchText = searchingText
        selectedIds = alIds
        // items and allItems are the same list here, so sortItems orders allItems too. The filter
        // call that follows runs asynchronously and later replaces items with its own list.
        this.items = items
        allItems = items

        sortItems()
        filter.filter(searchingText)

    }

    interface OnParkingActionListener {
        fun onItemClick(position: Int, itemBean: ParkingObjectBean)
        fun onItemToggle(position: Int, itemBean: ParkingObjectBean, isOn: Boolean)
    }

    /**
     * Reads items, the filtered list, so objects hidden by the current search are not included.
     */
    fun getParkingOnVehicleIds(): ArrayList<String> {
        var ids = ArrayList<String>()
        for (b in items){
            if(b.isParkingOnOff){
                ids.add(b.vehicleId.toString())
            }
        }
        return ids
    }

    /**
     * Two stable sorts: the second keeps the first's order within ties, so selected vehicles come
     * first and, within each group, parked-on items lead. Example: A(on), B(off, selected), C(off)
     * becomes A, B, C after the first sort and B, A, C after the second.
     */
    fun sortItems() {
        // Sort by isParkingOnOff, parked items first
        items.sortWith(Comparator { item1, item2 ->
            java.lang.Boolean.valueOf(item2.isParkingOnOff)
                .compareTo(item1.isParkingOnOff)
        })

        // Then move selected vehicles to the top
        items.sortWith(Comparator { item1, item2 ->
            when {
                selectedIds.contains(item1.vehicleId) && !selectedIds.contains(item2.vehicleId) -> -1
                selectedIds.contains(item2.vehicleId) && !selectedIds.contains(item1.vehicleId) -> 1
                else -> 0
            }
        })

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getFilter(): Filter = ParkingFilter()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemParkingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemParkingBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(position: Int) {
            val item = items[position]

            binding.root.setOnClickListener { listener?.onItemClick(position, item) }

            binding.tvObjectNo.text = item.objectNumber
            binding.tvAddress.text = item.location

            val iconRes = iconResolver.getVehicleIconRes(
                item.objectType.orEmpty(),
                item.objectStatus
            )

            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(mContext, iconRes)
            )


            val toggle = binding.toggle
            val blinkView = binding.blinkView

// Remove old listener
            toggle.setOnCheckedChangeListener(null)

// Set initial state

            if (item.objectStatus.equals("stop", ignoreCase = true)
                || selectedIds.contains(item.objectId)) {
                toggle.isEnabled = true
                // The checked state comes from the saved parking ids, compared as the string form
                // of objectId.
                val isOn = statusStore.parkingObjectIds.contains(item.objectId.toString())
                toggle.isChecked = isOn
                toggle.visibility = View.VISIBLE
            }else{
                toggle.isEnabled = false
                toggle.isChecked = false
                toggle.visibility = View.INVISIBLE
            }

            val blinkAnimation = AnimationUtils.loadAnimation(mContext, R.anim.blink)

// Start/stop blinking depending on whether the object is selected


            if (selectedIds.contains(item.objectId)) {
                blinkView.alpha = 1f
                blinkView.startAnimation(blinkAnimation)
            } else {
                blinkView.alpha = 0f
                blinkView.clearAnimation()
                blinkAnimation.cancel()
                blinkAnimation.reset()
            }
            // Handle user toggle changes
            toggle.setOnCheckedChangeListener { _, isChecked ->
                listener?.onItemToggle(position, item, isChecked)

                // Only switching off changes the row here; switching on just reports to the
                // listener. For a selected object that is not stopped, the toggle is disabled.
                // isChecked is already false, so setting it again fires no further callback.
                if (!isChecked) {
                    // Stop blinking immediately if turned off
                    blinkView.alpha = 0f
                    blinkView.clearAnimation()
                    blinkAnimation.cancel()
                    blinkAnimation.reset()

                    if (item.objectStatus.equals("stop", ignoreCase = true) == false
                        && selectedIds.contains(item.objectId)
                    ) {
                        toggle.isEnabled = false
                        toggle.isChecked = false  // Make sure it's off visually
                    }
                    // Dropping the id means the next bind shows this object without blinking and,
                    // unless stopped, with a disabled, hidden toggle.
                    selectedIds.remove(item.objectId)
                }
            }


            // The match is found in lowercased text, and the spans are then applied to the
            // displayed text at the same indices. Example: object number MH12AB with search 12
            // gives start 2 and end 4, colouring 12. An empty search gives start and end 0, so
            // nothing is highlighted.
            val tagTxt = item.objectNumber!!.lowercase(Locale.ENGLISH)
            val vehicleAdd = item.location!!.lowercase(Locale.ENGLISH)
            if (tagTxt.contains(searchText.toString())) {
                val startIndex = tagTxt.indexOf(searchText)
                val endIndex = startIndex + searchText.length

                // Create a Spannable and set the color for the matching portion
                val spannable = Spannable.Factory.getInstance().newSpannable(binding.tvObjectNo.text)
                highlightMatchText(spannable, startIndex, endIndex, binding.tvObjectNo)

            }

            if (vehicleAdd.contains(searchText.toString())) {
                val startIndex = vehicleAdd.indexOf(searchText)
                val endIndex = startIndex + searchText.length

                // Create a Spannable and set the color for the matching portion
                val spannable = Spannable.Factory.getInstance().newSpannable(binding.tvAddress.text)
                highlightMatch(spannable, startIndex, endIndex, binding.tvAddress)

            }


        }

    }

    private inner class ParkingFilter : Filter() {
        /**
         * Runs on the filter's worker thread and updates searchText before publishResults rebinds,
         * so the new rows highlight the new text. An empty constraint keeps a full copy of
         * allItems; otherwise a case-insensitive substring match on object number or location
         * decides.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            searchText = constraint.toString()
            val results = FilterResults()
            val filteredList = ArrayList<ParkingObjectBean>(allItems)
            if (!constraint.isEmpty()) {
                filteredList.clear()
                val filterPattern = constraint.toString().lowercase(Locale.ROOT)
                for (i in allItems.indices) {
                    if (allItems[i].objectNumber!!.lowercase(Locale.ROOT).contains(filterPattern) || allItems[i].location!!.lowercase(
                            Locale.ROOT).contains(filterPattern)) {
                        filteredList.add(allItems[i])

                    }
                }
            }
            results.count = filteredList.size
            results.values = filteredList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // items now refers to a new list, separate from allItems, so later filtering still
            // starts from the full list.
            items = results.values as ArrayList<ParkingObjectBean>
            notifyDataSetChanged()
        }
    }

    /**
     * Colours the range red, bolds it, then sets the text as SPANNABLE. The differing span flags
     * only matter if text is later inserted at the range edges.
     */
    private fun highlightMatch(spannable: Spannable, start: Int, end: Int, textView: TextView) {
        val bold = StyleSpan(BOLD)
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(bold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
    /**
     * Same styling as highlightMatch, used for the object number.
     */
    private fun highlightMatchText(spannable: Spannable, start: Int, end: Int, textView: TextView) {
        val bold = StyleSpan(BOLD)
        val colorSpan = ForegroundColorSpan(Color.RED)
        spannable.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(bold, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
