package dragdrop

import androidx.recyclerview.widget.RecyclerView

/** Told when the user takes hold of a row's drag handle, so that the list's ItemTouchHelper starts dragging it. */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
