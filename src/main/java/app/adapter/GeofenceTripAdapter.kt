package app.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TableRow
import android.widget.TextView
import app.common.MapSettings
import com.taltator.flitrack.vts.models.GeofenceTripSummaryModel
import com.welratec.report.overview.FixTableLayout
import tableitems.ColumnTitleItem
import java.util.Locale

/**
 * The geofence trips as a table (geofence.trip.GeofenceTripSummaryFragment): the header row holds the column titles,
 * then one row a trip with its cells (GeofenceTripSummaryModel.getTableRowData), in the FixTableLayout given.
 * A tap on a title reports the column, by which the screen sorts; a tap on a row reports the trip. The search keeps
 * the trips one of whose cells contains the text.
 *
 * [sortedColumn] is the title of the column the rows come in the order of: sorting by it again reverses the order.
 */
class GeofenceTripAdapter(
    private val tableLayout: FixTableLayout,
    private val titles: ArrayList<ColumnTitleItem>,
    items: ArrayList<GeofenceTripSummaryModel>,
    private var sortedColumn: String
) : Filterable {

    private var allItems = ArrayList(items)
    private var shownItems = ArrayList(items)
    private var ascending = true
    private var columnClickListener: ((Int, String, TextView?) -> Unit)? = null
    private var rowClickListener: ((Int, GeofenceTripSummaryModel) -> Unit)? = null

    init {
        notifyDataSetChanged()
    }

    fun setOnColumnClickListener(listener: (columnIndex: Int, columnName: String, columnView: TextView?) -> Unit) {
        columnClickListener = listener
    }

    fun setOnRowClickListener(listener: (position: Int, rowData: GeofenceTripSummaryModel) -> Unit) {
        rowClickListener = listener
    }

    fun submitList(newItems: ArrayList<GeofenceTripSummaryModel>) {
        allItems = ArrayList(newItems)
        shownItems = ArrayList(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        allItems = ArrayList()
        shownItems = ArrayList()
        notifyDataSetChanged()
    }

    // Ascending by the column, or the other way round when the rows are already in its order
    fun sortByColumn(
        columnIndex: Int,
        comparator: (lhs: GeofenceTripSummaryModel, rhs: GeofenceTripSummaryModel) -> Int
    ) {
        val column = titles[columnIndex].title
        ascending = if (column == sortedColumn) !ascending else true
        sortedColumn = column
        val order = if (ascending) Comparator(comparator) else Comparator(comparator).reversed()
        allItems.sortWith(order)
        shownItems.sortWith(order)
        notifyDataSetChanged()
    }

    // Draws the table again: the header, then the rows shown
    fun notifyDataSetChanged() {
        tableLayout.removeAllViews()
        val header = TableRow(tableLayout.context)
        titles.forEachIndexed { index, title ->
            val cell = createCell(title, title.title)
            title.textColor?.let { cell.setTextColor(it) }
            cell.setTypeface(title.typeface ?: cell.typeface, if (title.isBold) Typeface.BOLD else Typeface.NORMAL)
            cell.setOnClickListener { columnClickListener?.invoke(index, title.title, cell) }
            header.addView(cell)
        }
        tableLayout.addView(header)
        shownItems.forEachIndexed { position, item ->
            val row = TableRow(tableLayout.context)
            item.tableRowData.forEachIndexed { index, data ->
                row.addView(createCell(titles[index], data.text))
            }
            row.setOnClickListener { rowClickListener?.invoke(position, item) }
            tableLayout.addView(row)
        }
    }

    private fun createCell(column: ColumnTitleItem, text: String): TextView {
        val context = tableLayout.context
        val cell = TextView(context)
        val padding = MapSettings.toPixels(context, 8)
        cell.setPadding(padding, padding, padding, padding)
        cell.gravity = column.gravity
        cell.text = text
        val width = if (column.width > 0) MapSettings.toPixels(context, column.width) else ViewGroup.LayoutParams.WRAP_CONTENT
        cell.layoutParams = TableRow.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return cell
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim()?.lowercase(Locale.ENGLISH) ?: ""
                val filtered = if (query.isEmpty()) {
                    ArrayList(allItems)
                } else {
                    ArrayList(allItems.filter { item ->
                        item.tableRowData.any { it.text.lowercase(Locale.ENGLISH).contains(query) }
                    })
                }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownItems = results.values as ArrayList<GeofenceTripSummaryModel>
                notifyDataSetChanged()
            }
        }
    }
}
