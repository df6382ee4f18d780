package dragdrop

import adapter.PortInfoAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Lets the rows of the settings' port list be dragged up and down to change the order of the ports. */
class ItemTouchCallback(private val adapter: PortInfoAdapter?) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter?.moveItem(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    // Rows are not swiped away (no swipe direction is allowed above)
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
}
