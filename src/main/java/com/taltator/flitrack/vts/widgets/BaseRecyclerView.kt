/*
 * A RecyclerView that shows an empty-state view in its place whenever its adapter has no items.
 * The empty view comes either from an XML attribute, looked up in the parent when the view is
 * attached, or from setEmptyView. The observer is moved onto each new adapter in setAdapter and
 * calls updateEmptyState on full changes, insertions and removals. It also defaults to a vertical
 * linear layout, fixed size and no overscroll.
 */
package com.taltator.flitrack.vts.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltator.flyinggps.vts.R.styleable as Styleable

class BaseRecyclerView(context: Context?, attrs: AttributeSet?) : RecyclerView(context!!, attrs) {

    /**
     * Only these three callbacks are overridden; range changes and moves leave the item count as
     * it was.
     */
    val observer: AdapterDataObserver = object : AdapterDataObserver() {

        override fun onChanged() {
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }
    }
    private var emptyView: ViewGroup? = null
    private var emptyViewId = 0

    init {
        applyAttributes(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An id of 0 means the attribute was unset; the lookup searches only the direct parent's
        // subtree, which must be a ViewGroup for the cast to work.
        if (emptyViewId != 0) {
            emptyView = (parent as ViewGroup).findViewById(emptyViewId)
        }
    }

    // Shows the empty view and hides the list when there is nothing to show, and the other way round
    private fun updateEmptyState() {
        // This does nothing until an empty view is known; after that, the list and the empty view
        // always take opposite visibilities, and a null adapter counts as empty.
        val ev = emptyView
        if (ev != null) {
            if (adapter == null || adapter!!.itemCount == 0) {
                ev.visibility = View.VISIBLE
            } else {
                ev.visibility = View.GONE
            }
            if (adapter == null || adapter!!.itemCount == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    fun setState(state: Int) {
        updateEmptyState()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // The attribute is read at index 0 of the styleable array with a default of 0, and the
            // array is recycled even if reading fails.
            val array = context.theme.obtainStyledAttributes(attrs, Styleable.BaseRecyclerView, 0, 0)
            try {
                emptyViewId = array.getResourceId(0, 0)
            } finally {
                array.recycle()
            }
        }
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setEmptyView(emptyView: ViewGroup?) {
        this.emptyView = emptyView
        updateEmptyState()
    }

    /**
     * The observer is removed from the old adapter and added to the new one, so only the current
     * adapter drives the empty state.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)
        oldAdapter?.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)
    }

    companion object
}
