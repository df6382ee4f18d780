/*
 * Lists the stop lengths of R.array.stoppage through SpeedAdapter, each row suffixed with a space
 * and the R.string.min text, and marks the row at the constructor's selectedPosition. Picking a
 * row hands its position, not its text, to the StoppageListener set by setIntegration and closes
 * the dialog, so the caller maps the position back into R.array.stoppage itself.
 */
package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SpeedAdapter
import app.ui.binding.PlaybackStoppageBinding
import com.taltator.flyinggps.vts.R

/** Playback settings: picks the shortest stop (minutes, R.array.stoppage) that the map shows as a stoppage. */
class StoppageDialog(context: Context, theme: Int, selectedPosition: Int) :
    AppCompatDialog(context, theme), SpeedAdapter.OnSpeedSelectedListener {

    private val binding = PlaybackStoppageBinding.inflate(layoutInflater)
    private val adapter = SpeedAdapter(
        context, context.resources.getStringArray(R.array.stoppage), " " + context.getString(R.string.min), this
    )
    private var integration: StoppageListener? = null

    init {
        setContentView(binding.root)
        binding.rvStoppage.layoutManager = LinearLayoutManager(context)
        binding.rvStoppage.adapter = adapter
        adapter.setSelectedPosition(selectedPosition)
    }

    fun setIntegration(listener: StoppageListener) {
        integration = listener
    }

    // Position in R.array.stoppage
    fun setSelectedStoppage(position: Int) {
        adapter.setSelectedPosition(position)
    }

    override fun onSpeedSelected(position: Int) {
        // With no listener set, a pick still closes the dialog but reaches nobody.
        integration?.onStoppageSelected(position)
        dismiss()
    }

    interface StoppageListener {
        // time: the position picked in R.array.stoppage
        fun onStoppageSelected(time: Int)
    }
}
