/*
 * Shows the stoppage values, each with a min suffix, as a list in a dialog, and reports the picked
 * row by its position in R.array.stoppage before closing. The first selection comes from the
 * constructor and can be moved with setSelectedIdle. A pick reaches the IdleListener set through
 * setIntegration.
 */
package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SpeedAdapter
import app.ui.binding.PlaybackStoppageBinding
import com.taltator.flyinggps.vts.R

/** Playback settings: picks the shortest idle time (minutes, from R.array.stoppage) that the map shows. */
class IdleDialog(context: Context, theme: Int, selectedPosition: Int) :
    AppCompatDialog(context, theme), SpeedAdapter.OnSpeedSelectedListener {

    private val binding = PlaybackStoppageBinding.inflate(layoutInflater)
    private val adapter = SpeedAdapter(
        context, context.resources.getStringArray(R.array.stoppage), " " + context.getString(R.string.min), this
    )
    private var integration: IdleListener? = null

    /**
     * This block can use binding and adapter because Kotlin runs property initializers and init
     * blocks in the order they are written.
     */
    init {
        setContentView(binding.root)
        binding.rvStoppage.layoutManager = LinearLayoutManager(context)
        binding.rvStoppage.adapter = adapter
        adapter.setSelectedPosition(selectedPosition)
    }

    fun setIntegration(listener: IdleListener) {
        integration = listener
    }

    // Position in R.array.stoppage
    fun setSelectedIdle(position: Int) {
        adapter.setSelectedPosition(position)
    }

    override fun onSpeedSelected(position: Int) {
        // With no listener set, a pick still closes the dialog but reaches no one.
        integration?.onIdleChosen(position)
        dismiss()
    }

    interface IdleListener {
        // checkValue: the position picked in R.array.stoppage
        fun onIdleChosen(checkValue: Int)
    }
}
