/*
 * onCreate shows the screen over the lock screen, adds the starting intent's vehicle and starts a
 * looping alert sound, marking it in prefs with setParkingSound(true). Between onStart and onStop
 * the receiver adds each further vehicle from a "parkingData" broadcast. stopAlert undoes the
 * sound, the pref and the notification; it runs on either button and again in onDestroy.
 */
package com.taltator.flitrack.vts.main.parkingmode

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemListAdapter
import app.common.AppConfig
import app.model.ListItem
import app.ui.BaseActivity
import app.ui.binding.ActivityParkingViolationBinding
import com.taltator.flyinggps.vts.R

/**
 * The full-screen alarm of a parking violation (NotificationHelper, extras "parking_vehicle_id" and
 * "parking_vehicle_no"): it plays the parking alert sound until the user closes it or opens the parking map, lists
 * the vehicles that violated (more arrive by the "parkingData" broadcast while it is open), and hands their ids to
 * the parking map ("violationObjectId"), which marks them.
 */
class ParkingViolationActivity :
    BaseActivity<ActivityParkingViolationBinding>(ActivityParkingViolationBinding::inflate), View.OnClickListener {

    /**
     * Unique by objectId, in arrival order; the whole list is handed to the adapter after each
     * addition.
     */
    private val violations = ArrayList<ListItem>()
    private val adapter = ItemListAdapter()
    private var alertSound: MediaPlayer? = null
    private val parkingDataReceiver = ParkingDataReceiver()

    private inner class ParkingDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "parkingData") {
                addViolation(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started by a full-screen notification: show over the lock screen and wake the screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // From API 27 the activity's own methods are used; older versions need the window
            // flags.
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        binding.rvViolationObjects.layoutManager = LinearLayoutManager(this)
        binding.rvViolationObjects.adapter = adapter
        binding.btnCloseViolation.setOnClickListener(this)
        binding.btnParkingMap.setOnClickListener(this)
        addViolation(intent)

        // MediaPlayer.create returns null when it can't load the sound; the screen then stays
        // silent, but the pref below is still set.
        alertSound = MediaPlayer.create(this, R.raw.alert_parking_sound)?.apply {
            isLooping = true
            start()
        }
        prefs.setParkingSound(true)
    }

    private fun addViolation(intent: Intent) {
        val vehicleId = intent.getIntExtra("parking_vehicle_id", 0)
        // A missing id reads as 0 and is skipped, as is a repeat: broadcasts for 12, 12 and 15
        // leave two rows, 12 and 15.
        if (vehicleId != 0 && violations.none { it.objectId == vehicleId }) {
            val item = ListItem()
            item.objectId = vehicleId
            item.objectNumber = intent.getStringExtra("parking_vehicle_no") ?: ""
            violations.add(item)
            adapter.setItems(violations)
        }
    }

    private fun stopAlert() {
        alertSound?.let {
            it.stop()
            it.release()
        }
        // Cleared so a second call, as from onDestroy after a click, skips the stop and release.
        alertSound = null
        prefs.setParkingSound(false)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(AppConfig.PARKING_NOTIFICATION_ID)
    }

    override fun onClick(view: View) {
        // The alarm is stopped before either action, so it is silenced even when the map can't
        // open for lack of network.
        stopAlert()
        when (view.id) {
            R.id.btn_close_violation -> finish()

            R.id.btn_parking_map -> if (isNetworkAvailable()) {
                AppConfig.parkingModeEnabled = true
                startActivity(
                    Intent(this, ParkingMapActivity::class.java)
                        .putExtra("violationObjectId", violations.map { it.objectId }.toIntArray())
                )
                finish()
            } else {
                showNoInternet()
            }
        }
    }

    /**
     * Registered only while the screen is started; a broadcast sent while it is stopped adds
     * nothing here.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(parkingDataReceiver, IntentFilter("parkingData"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(parkingDataReceiver)
    }

    override fun onDestroy() {
        stopAlert()
        super.onDestroy()
    }
}
