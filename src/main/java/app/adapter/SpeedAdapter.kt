/*
 * Lists speed values with their unit and keeps one selected row, marked by an enabled check image.
 * A click reads the row's position from the image tag and calls selectSpeed. That method disables
 * the previously marked image, enables the clicked one, stores the position and reports it to the
 * listener. setSelectedPosition sets the choice from outside and rebinds every row, and
 * onBindViewHolder marks the stored position again so recycled views show the right state.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpeedItemBinding

class SpeedAdapter(
    private val context: Context,
    alSpeed: Array<String>,
    speedUnit: String,
    listener: OnSpeedSelectedListener
) : RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {

    private val speeds: Array<String> = alSpeed
    private var selectedPosition: Int = -1
    private var speedUnit: String = ""
    private var selectedView: AppCompatImageView? = null
    private val listener: OnSpeedSelectedListener

    init {
        this.speedUnit = speedUnit
        this.listener = listener
    }

    private fun selectSpeed(view: AppCompatImageView, position: Int) {
        // On the first click nothing is marked yet, so the clicked view counts as the previous one
        // and is disabled and then enabled again straight away.
        if (selectedView == null) {
            selectedView = view
        }
        selectedView?.isEnabled = false
        view.isEnabled = true
        selectedView = view
        selectedPosition = position
        listener.onSpeedSelected(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = SpeedItemBinding.inflate(
            LayoutInflater.from(context), viewGroup, false
        )
        return SpeedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeedViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The unit is appended directly, so "60" and "km/h" show as "60km/h".
        holder.binding.speedText.text = speeds[position] + speedUnit
        holder.binding.ivSelectedSpeed.tag = position
        // Every bind clears the mark first, because a recycled view may still be enabled from
        // another position.
        holder.binding.ivSelectedSpeed.isEnabled = false

        if (selectedPosition == position) {
            holder.binding.ivSelectedSpeed.isEnabled = true
            selectedView = holder.binding.ivSelectedSpeed
            selectedPosition = position
        }

        holder.binding.speedLayout.setOnClickListener {
            // The position comes from the tag at click time, so it is the position this holder was
            // last bound to.
            val position = holder.binding.ivSelectedSpeed.tag as Int
            selectSpeed(holder.binding.ivSelectedSpeed, position)
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return speeds.size
    }

    interface OnSpeedSelectedListener {
        fun onSpeedSelected(position: Int)
    }

    inner class SpeedViewHolder(val binding: SpeedItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
