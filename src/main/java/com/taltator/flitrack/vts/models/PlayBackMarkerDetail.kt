/*
 * Wraps one playback marker: a timestamp, type label, index, optional flag name and a payload of
 * any type. Typed getters cast that payload to a TripWisePlaybackItem kind.
 */
package com.taltator.flitrack.vts.models

class PlayBackMarkerDetail<T>(
    var date: Long,
    type: String,
    var index: Int,
    var data: T,
    var flagName: String?
) {
    /**
     * The constructor takes a non-null type, so "typeStop" is returned only after null is assigned
     * later.
     */
    var type: String? = type

        get() = if (field != null) {
            field
        } else "typeStop"




    /**
     * Each cast throws ClassCastException unless data holds that type; dataPointItem and flagItem
     * both read Path.
     */
    val dataPointItem: TripWisePlaybackItem.Trip.Path
        get() = data as TripWisePlaybackItem.Trip.Path


    val stopItem: TripWisePlaybackItem.Stoppage
        get() = data as TripWisePlaybackItem.Stoppage

    val inactiveItem: TripWisePlaybackItem.Inactive
        get() = data as TripWisePlaybackItem.Inactive

    val alertDetail: TripWisePlaybackItem.Trip.Alert
        get() = data as TripWisePlaybackItem.Trip.Alert

    val flagItem: TripWisePlaybackItem.Trip.Path
        get() = data as TripWisePlaybackItem.Trip.Path

    val idleItem: TripWisePlaybackItem.Trip.Idle
        get() = data as TripWisePlaybackItem.Trip.Idle


}
