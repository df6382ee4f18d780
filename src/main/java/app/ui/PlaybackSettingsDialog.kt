/*
 * Edits one PlaybackSettingItem taken from the activity-scoped PlaybackSettingsViewModel, through
 * switches and three picker dialogs. Each load from settingItem copies the item into the switches
 * and pickers and keeps a snapshot. Switch changes and picker callbacks then write into the same
 * item and tell the SettingsListener at once. On back, the edited item is compared with the
 * snapshot. If they differ, saveSettings is called, and a successful saveResult closes the dialog.
 * Otherwise it closes at once, and dismiss reports the final speed and idle values.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import app.data.ApiResult
import app.ui.binding.PlaybackSettingsBinding
import com.taltator.flitrack.vts.main.playback.PlaybackActivity
import com.taltator.flitrack.vts.models.PlaybackSettingItem
import com.taltator.flyinggps.vts.R
import app.util.DateUtils.handleFailure
import viewmodel.PlaybackSettingsViewModel

/**
 * context must be a PlaybackActivity, because the cast below throws ClassCastException for any
 * other type.
 */
class PlaybackSettingsDialog(
    private val context: Context,
    theme: Int,
    private val speedUnit: String
) : AppCompatDialog(context, theme),
    StoppageDialog.StoppageListener, IdleDialog.IdleListener, SpeedDialog.SpeedListener,
    CompoundButton.OnCheckedChangeListener {

    private val binding = PlaybackSettingsBinding.inflate(LayoutInflater.from(getContext()))

    private var speedItem: PlaybackSettingItem? = null
    /**
     * Snapshot taken on load. onBackPressed compares it with speedItem through equals to decide
     * whether to save.
     */
    private var originalItem: PlaybackSettingItem? = null
    private var applySpeed: Boolean = false
    private var speedAbove: Boolean = true
    /**
     * Stays empty until a speed is set or loaded. closeSettings and the first toolbar handler use
     * the empty state to uncheck the speed switch.
     */
    private var speedValue: String = ""
    /**
     * Stays empty until an idle value is chosen or the idle switch is used with a listener set.
     * dismiss reports idle only when it is not empty.
     */
    private var idleValue: String = ""

    private val activity: PlaybackActivity = context as PlaybackActivity
    /**
     * Scoped to the activity, so the activity and this dialog get the same view model and
     * LiveData.
     */
    private val viewModel: PlaybackSettingsViewModel =
        ViewModelProvider(activity).get(PlaybackSettingsViewModel::class.java)

    private val stoppageDialog = StoppageDialog(context, R.style.FullScreenDialogFilter, 0).apply {
        setIntegration(this@PlaybackSettingsDialog)
    }
    private val idleDialog = IdleDialog(context, R.style.FullScreenDialogFilter, 0).apply {
        setIntegration(this@PlaybackSettingsDialog)
    }
    private val speedDialog = SpeedDialog(context, R.style.FullScreenDialogFilter, speedUnit).apply {
        setListener(this@PlaybackSettingsDialog)
    }

    init {
        setContentView(binding.root)

        // Setup Toolbar
        binding.toolbar.toolbar.let {
            it.title = context.getString(R.string.SETTINGS)
            it.setNavigationOnClickListener {
                dismiss()
                if (speedValue == "") binding.swNoSpeed.isChecked = false
            }
        }

        // Load settings
        viewModel.settingItem.observe(activity) { item ->
            speedItem = item
            originalItem = item?.copy()

            binding.apply {
                swShowStoppage.isChecked = item.showStoppage
                swNoSpeed.isChecked = item.applySpeed
                applySpeed = item.applySpeed
                swShowIdle.isChecked = item.showIdle
                swShowAlert.isChecked = item.showAlert
                swShowInactive.isChecked = item.showInactive
                swShowRoute.isChecked = item.showRoute
                swShowDataPoints.isChecked = item.showdatapoints
            }

            // Stored minutes map to an index in steps of five. For example, 15 becomes index 3,
            // which onStoppageSelected then looks up in R.array.stoppage.
            val stoppageIndex = item.stoppage / 5
            stoppageDialog.setSelectedStoppage(stoppageIndex)
            onStoppageSelected(stoppageIndex)

            val idleIndex = item.idle / 5
            idleDialog.setSelectedIdle(idleIndex)
            onIdleChosen(idleIndex)

            // The speed picker index is one less than speed divided by five. For example, speed 60
            // gives index 11.
            val speedIndex = item.speed / 5
            speedDialog.setSpeedIndex(speedIndex - 1)
            speedDialog.setSpeedType(item.speedType)
            onSpeedChecked(item.speedType != 0, item.speed.toString())
        }

        // Set listeners
        binding.swShowStoppage.setOnCheckedChangeListener(this)
        binding.swShowAlert.setOnCheckedChangeListener(this)
        binding.swShowIdle.setOnCheckedChangeListener(this)
        binding.swShowInactive.setOnCheckedChangeListener(this)
        binding.swShowRoute.setOnCheckedChangeListener(this)
        binding.swNoSpeed.setOnCheckedChangeListener(this)
        binding.swShowDataPoints.setOnCheckedChangeListener(this)

        binding.viewStoppage.setOnClickListener(View.OnClickListener { this.showPicker(it) })
        binding.viewSelectIdle.setOnClickListener(View.OnClickListener { this.showPicker(it) })
        binding.viewSpeed.setOnClickListener(View.OnClickListener { this.showPicker(it) })

        // Observe save result
        viewModel.saveResult.observe(activity) { result ->
            activity.hideProgress()
            when (result) {
                is ApiResult.Success<*> -> closeSettings()
                is ApiResult.Failure<*> -> result.handleFailure(activity)
            }
        }

        // This is set after the first navigation handler, so toolbar navigation goes through
        // onBackPressed, which saves changed settings before closing.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rounds to the nearest multiple of five. For example, 62 gives 60 because 2 is not more than
     * 3, and 63 gives 65.
     */
    private fun roundToFive(value: Int): Int {
        val lower = (value / 5) * 5
        val upper = lower + 5
        return if (value - lower > upper - value) upper else lower
    }

    private fun closeSettings() {
        // Unchecking the switch fires onCheckedChanged, which hides the speed layout and reports
        // speed as off.
        if (speedValue == "") binding.swNoSpeed.isChecked = false
        dismiss()
        super.onBackPressed()
    }

    fun setListener(clickIntegration: SettingsListener) {
        this.listener = clickIntegration
    }

    private var listener : SettingsListener? = null

    fun setSpeedValue(speed: Int) {
        // The rounded speed is looked up as text in R.array.speed. If it is not there, indexOf
        // gives -1 and is passed on unchanged.
        val speedIndex = context.resources.getStringArray(R.array.speed).indexOf(roundToFive(speed).toString())
        speedDialog.setSpeedIndex(speedIndex)
        speedValue = speed.toString()

        // The label stays blank unless applySpeed is already true, so callers must set that flag
        // first.
        binding.tvSpeed.text = if (!applySpeed) "" else "${if (speedAbove) ">= " else "<= "}$speed $speedUnit"
    }

    override fun onSpeedChecked(isOverSpeed: Boolean, checkValue: String) {
        speedAbove = isOverSpeed
        this.speedValue = checkValue
        // checkValue must parse as an integer, or toInt throws NumberFormatException.
        speedItem?.speed = checkValue.toInt()
        // Over-speed is stored as type 1 and anything else as 0. On load, any non-zero type counts
        // as over.
        speedItem?.speedType = if (isOverSpeed) 1 else 0

        binding.tvSpeed.text = if (!applySpeed) "" else "${if (isOverSpeed) ">= " else "<= "}$checkValue $speedUnit"
    }

    override fun onIdleChosen(checkValue: Int) {
        // Idle values come from the same R.array.stoppage as stoppage, and checkValue must be a
        // valid index in it.
        val value = context.resources.getStringArray(R.array.stoppage)[checkValue]
        idleValue = value
        speedItem?.idle = idleValue.toInt()

        binding.tvIdle.text = " >= $idleValue ${context.getString(R.string.min)}"
    }

    override fun onStoppageSelected(time: Int) {
        val stoppage = context.resources.getStringArray(R.array.stoppage)[time]
        speedItem?.stoppage = stoppage.toInt()
        binding.tvStoppage.text = " >= $stoppage ${context.getString(R.string.min)}"

        // Without a listener, only the item and the label are updated.
        if (listener == null) return

        speedItem?.let { item ->
            listener?.onStoppageChanged(context.resources.getStringArray(R.array.stoppage)[time].toInt(), item.showStoppage)
        }
    }

    /**
     * Every dismiss with a listener set reports the speed settings, including the dismiss done
     * inside closeSettings.
     */
    override fun dismiss() {
        super.dismiss()

        if (listener != null) {
            listener?.onSettingsConfirmed(applySpeed, speedAbove, speedValue)
        }

        if (listener != null && idleValue != "") {
            listener?.onIdleValueConfirmed(binding.swShowIdle.isChecked, idleValue.toInt())
        }
    }

    override fun onBackPressed() {
        // When nothing changed, it closes at once. Otherwise the dialog stays open until
        // saveResult arrives: Success closes it, and Failure leaves it open after handleFailure.
        if (originalItem != speedItem) {
            viewModel.saveSettings()
            activity.showLoading()
        } else {
            closeSettings()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swNoSpeed -> {
                speedItem?.applySpeed = isChecked
                // The flag is set before setSpeedValue because that call builds the label from
                // applySpeed.
                applySpeed = isChecked

                if (!applySpeed) {
                    // Index -1 is passed to clear the picker's selection while speed filtering is
                    // off.
                    speedDialog.setSpeedIndex(-1)
                    binding.tvSpeed.text = ""
                } else {
                    setSpeedValue(activity.defaultSpeed)
                }

                binding.speedLayout.visibility = if (applySpeed) View.VISIBLE else View.GONE

                // Turning speed on reports nothing here. It is reported later by dismiss.
                if (listener != null && !applySpeed) {
                    listener?.onSettingsConfirmed(false, speedAbove, speedValue)
                }
            }
            R.id.swShowStoppage -> {
                speedItem?.showStoppage = isChecked
                binding.stoppageLayout.visibility = if (isChecked) View.VISIBLE else View.GONE

                if (listener != null) {
                    speedItem?.let {
                        listener?.onStoppageChanged(it.stoppage, it.showStoppage)
                    }
                }
            }
            R.id.swShowAlert -> {
                speedItem?.showAlert = isChecked
                if (listener != null) {
                    listener?.onAlertToggled(binding.swShowAlert.isChecked)
                }
            }
            R.id.swShowDataPoints -> {
                speedItem?.showdatapoints = isChecked
                if (listener != null) {
                    listener?.onDataPointsToggled(binding.swShowDataPoints.isChecked)
                }
            }
            R.id.swShowIdle -> {
                speedItem?.showIdle = isChecked

                // The idle layout is shown or hidden only when a listener is set. In that case an
                // empty idleValue becomes "0", so dismiss will report it.
                if (listener != null) {
                    if (binding.swShowIdle.isChecked) {
                        binding.idleLayout.visibility = View.VISIBLE
                    } else {
                        binding.idleLayout.visibility = View.GONE
                    }

                    if (idleValue == "") idleValue = "0"
                }
            }
            R.id.swShowInactive -> {
                speedItem?.showInactive = isChecked
                if (listener != null) {
                    listener?.onInactiveToggled(binding.swShowInactive.isChecked)
                }
            }
            R.id.swShowRoute -> {
                speedItem?.showRoute = isChecked
                if (listener != null) {
                    listener?.onRouteToggled(binding.swShowRoute.isChecked)
                }
            }
        }
    }

    fun showPicker(view: View) {
        // Clicks from any other view open nothing.
        val dialog = when (view.id) {
            R.id.viewSpeed -> speedDialog
            R.id.viewStoppage -> stoppageDialog
            R.id.viewSelectIdle -> idleDialog
            else -> return
        }

        dialog.show()
    }

    /**
     * Receives each change as it happens, and the speed and idle results again whenever the dialog
     * is dismissed.
     */
    interface SettingsListener {
        fun onSettingsConfirmed(applySpeed: Boolean, speedAbove: Boolean, speedValue: String)

        fun onStoppageChanged(time: Int, showStoppage: Boolean)

        fun onIdleValueConfirmed(checked: Boolean, idleValue: Int)

        fun onAlertToggled(checked: Boolean)

        fun onInactiveToggled(checked: Boolean)

        fun onRouteToggled(checked: Boolean)

        fun onDataPointsToggled(checked: Boolean)
    }
}
