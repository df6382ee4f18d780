/*
 * Extends RecyclerView with a vertical linear layout and an optional empty-state view, which is
 * shown while the adapter is missing or has no items, with the list itself hidden meanwhile. The
 * empty view comes either from an emptyView attribute, resolved in the parent on attach, or from
 * setEmptyView. The observer is re-registered on each adapter change and calls updateEmptyState
 * after changes, inserts and removes.
 */
package com.welratec.report.overview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltator.flyinggps.vts.R

class BaseRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * Resource id from the emptyView attribute; 0 means none was given.
     */
    private var emptyViewId: Int = 0
    private var emptyView: ViewGroup? = null

    // Keeps the empty view in step with the adapter's contents
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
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

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // The typed array is recycled in finally, so it is released even if reading fails.
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.BaseRecyclerView, 0, 0)
            try {
                emptyViewId = ta.getResourceId(R.styleable.BaseRecyclerView_emptyView, 0)
            } finally {
                ta.recycle()
            }
        }

        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (emptyViewId != 0) {
            // Searches the parent's hierarchy, so the empty view must live under the same
            // ViewGroup parent as this list.
            val parent = parent as ViewGroup
            emptyView = parent.findViewById(emptyViewId)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Moves the observer from the old adapter to the new one, so only the current adapter
        // drives the empty state.
        val oldAdapter = getAdapter()
        super.setAdapter(adapter)
        oldAdapter?.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)
    }

    fun setEmptyView(view: ViewGroup) {
        this.emptyView = view
        updateEmptyState()
    }

    private fun updateEmptyState() {
        // run yields Unit when an empty view is set, so the elvis return is taken only when there
        // is none, which leaves this list's own visibility untouched.
        emptyView?.run {
            if (adapter == null || adapter?.itemCount == 0) {
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        } ?: return

        // The list's visibility is always the inverse of the empty view's.
        if (adapter == null || adapter?.itemCount == 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }
}
