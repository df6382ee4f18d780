/*
 * Shows a list of items of type T in a RecyclerView, with one view binding per row, and narrows
 * and highlights that list by a typed query. submitList stores the caller's list for display and
 * keeps a copy as the full source that each filter pass searches. getFilter builds a Filter that
 * tests each item against the texts of the TextExtractors added with addFilters, then swaps the
 * shown list and redraws. When a row is bound, the subclass's bindItem runs first, and then every
 * TextView from findTextViews is restyled so that query words show in bold red.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.Locale

/**
 * inflate runs once per created view holder, with attachToParent false, because RecyclerView
 * attaches rows itself.
 */
abstract class BaseRecyclerAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BaseRecyclerAdapter.BindingViewHolder<VB>>(), Filterable {

    /**
     * This is the list that is counted and bound. After submitList it is the caller's own list
     * object, and after filtering it is the list the filter produced.
     */
    private var items = arrayListOf<T>()
    /**
     * Holds the copy made in submitList. Every filter pass searches this list, so changing the
     * query always starts again from the full set rather than from the last result.
     */
    private var filteredItems = arrayListOf<T>()
    private var filters = arrayListOf<TextExtractor<T>>()
    private var itemClickListener: ((position: Int, item: T) -> Unit)? = null
    private var context : Context? = null
    /**
     * This is the last query the filter received, and highlightText reads it on every bind.
     */
    private var filterText = ""

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    // Gives the text an item is searched by
    fun interface TextExtractor<T> {
        fun extractText(item: T): String
    }

    override fun getItemCount(): Int = items.size
    fun getItem(position: Int): T = items[position]
    fun getItems(): ArrayList<T> = items
    fun submitList(newItems: ArrayList<T>) {
        this.filteredItems = ArrayList(newItems)
        items = newItems

        notifyDataSetChanged()
    }

    /**
     * context is only set in onCreateViewHolder, so calling this before the first view holder
     * exists throws NullPointerException.
     */
    fun getContext() : Context {
        return context!!
    }

    fun getFilteredList() :ArrayList<T> {
        return this.filteredItems
    }

    /**
     * items may be the same object the caller passed to submitList, so that caller's list is
     * emptied as well.
     */
    fun clearItems() {
        items.clear()
        filteredItems.clear()
        notifyDataSetChanged()
    }

    fun getItemClickListener() = itemClickListener

    // Pass filters as TextExtractors
    fun addFilters(vararg filterConsumer: TextExtractor<T>) {
        filters.addAll(filterConsumer)
    }

    fun setItemClickListener(listener: ((position: Int, item: T) -> Unit)?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        // position is captured at bind time, so the click reports the row's position as of its
        // last bind.
        holder.binding.root.setSafeOnClickListener {
            getItemClickListener()?.invoke(position, getItem(position))
        }

        bindItem(holder.binding, getItem(position), position)

        // This runs after bindItem so that it styles the text bindItem has just set. It rebuilds
        // each text from toString, which drops any spans already there.
        highlightAll(holder.binding)
    }

    /**
     * Subclasses return the row's TextViews that should get query highlighting. The default
     * returns none, so nothing is highlighted.
     */
    open fun findTextViews(itemView: VB): ArrayList<TextView> {
        return arrayListOf()
    }

    private fun highlightAll(binding: VB) {
        val textViews : ArrayList<TextView> = findTextViews(binding)

        for (textView in textViews) {
            textView.text = highlightText(textView.text.toString())
        }
    }

    private fun highlightText(text: String): SpannableString {
        val spannableString = SpannableString(text)

        // Split the search query into words
        val searchWords = filterText.takeIf { it.isNotEmpty() }?.split(" ") ?: emptyList<String>()

        for (word in searchWords) {
            val lowerCaseText = text.lowercase(Locale.getDefault())
            val lowerCaseWord = word.lowercase(Locale.getDefault())

            // Only the first match of each word is styled, and case is ignored by lowering both
            // sides. For example, query "ab cd" on text "xABy" finds "ab" at 1, so characters 1 to
            // 3 turn bold red.
            val startIndex = lowerCaseText.indexOf(lowerCaseWord)
            val endIndex = startIndex + word.length

            // Highlight the word if found
            if (startIndex != -1) {
                // A single empty state set matches every view state, so the color stays red
                // whatever the state.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),  // Default state (no states applied)
                    intArrayOf(Color.RED)  // Text color stays red
                )
                spannableString.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),  // Apply TextAppearanceSpan
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    // Filters the items by the texts of the TextExtractors
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                filterText = constraint.toString()
                val filteredList = ArrayList<T>()
                val filterResults = FilterResults()

                // If no filter text, return the original list
                if (constraint.toString().trim().isEmpty()) {
                    filteredList.addAll(filteredItems)
                } else {
                    // Filter based on multiple fields dynamically
                    filteredItems.forEach { item ->
                        // Keep the item when any extractor's text contains the query
                        for(textExtractor in filters) {
                            val searchBuilder = textExtractor.extractText(item)
                            // The whole untrimmed query is matched ignoring case, not word by
                            // word. break adds each item at most once. If no extractors were
                            // added, any non-blank query yields an empty list.
                            if (searchBuilder.contains(constraint.toString(), true)) {
                                filteredList.add(item)
                                break
                            }
                        }
                    }
                }

                filterResults.count = filteredList.size
                filterResults.values = filteredList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Only the shown list is replaced, and the full copy in filteredItems stays as it
                // was for the next pass.
                items = results.values as ArrayList<T>
                notifyDataSetChanged()
            }
        }
    }

    abstract fun bindItem(binding: VB, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        this.context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflate(inflater, parent, false)

        return BindingViewHolder(binding)
    }
}
