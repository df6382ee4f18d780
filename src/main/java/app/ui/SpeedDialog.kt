package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SpeedAdapter
import app.ui.binding.PlaybackStoppageBinding
import com.taltator.flyinggps.vts.R

/**
 * Playback settings: picks the speed (R.array.speed, in the report's speed unit) that the route marks. The speed
 * type comes from the saved settings: 1 marks the speeds at or above it, 0 those at or below it.
 */
class SpeedDialog(context: Context, theme: Int, speedUnit: String) :
    AppCompatDialog(context, theme), SpeedAdapter.OnSpeedSelectedListener {

    private val binding = PlaybackStoppageBinding.inflate(layoutInflater)
    private val speeds: Array<String> = context.resources.getStringArray(R.array.speed)
    private val adapter = SpeedAdapter(context, speeds, " $speedUnit", this)
    private var listener: SpeedListener? = null
    private var speedType = 0

    init {
        setContentView(binding.root)
        binding.rvStoppage.layoutManager = LinearLayoutManager(context)
        binding.rvStoppage.adapter = adapter
    }

    fun setListener(listener: SpeedListener) {
        this.listener = listener
    }

    // Position in R.array.speed; -1 selects none
    fun setSpeedIndex(position: Int) {
        adapter.setSelectedPosition(position)
    }

    fun setSpeedType(type: Int) {
        speedType = type
    }

    override fun onSpeedSelected(position: Int) {
        listener?.onSpeedChecked(speedType != 0, speeds[position])
        dismiss()
    }

    interface SpeedListener {
        fun onSpeedChecked(isOverSpeed: Boolean, checkValue: String)
    }
}
