package app.common

import android.app.Activity
import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem

/** What the app holds for the session it is in: the screens the user may open, the server's links and the keys the screens hand each other. */
object AppConfig {
    /** The type of a vehicle among the items of a map cluster (a POI has another). */
    val defaultClusterItemType = 1

    var privacyPolicyUrl = ""

    /** The ids of the screens the login grants. */
    var screenIds = ArrayList<String>()

    fun loadScreenInfo(screenInfo: List<String>) {
        screenIds.clear()
        screenIds.addAll(screenInfo)
    }

    /** alert_type of a push that carries an attachment: its picture is shown in the notification, which opens the announcements. */
    const val MSG_ACTION_IMAGE = -2

    /** alert_type of a push that reports a parking violation. */
    const val MSG_ACTION_PARKING = -3

    const val PARKING_NOTIFICATION_ID = 1001

    /** Broadcast sent when a push with a picture arrives. */
    const val ACTION_IMAGE_NOTIFICATION = "imageNotificationData"

    /** Set while the parking-mode map is open. */
    var parkingModeEnabled = false

    /** Set when the live map opens the share-location screen. */
    var shareEnabled = false

    /** Activities of the GPS-device screens, dropped when the device overview closes. */
    val activities = ArrayList<Activity>()

    /** The documents of the GPS device being edited, shared by the device and document screens. */
    private var attachmentList = ArrayList<AttachmentItem>()

    fun getAttachments(): ArrayList<AttachmentItem> = attachmentList

    fun setAttachments(attachments: ArrayList<AttachmentItem>) {
        attachmentList = attachments
    }

    /** Files with this extension show an icon instead of a picture. */
    val documentExtension = "pdf"

    /** Alpha of a geofence's fill on the map. */
    fun getGeofenceOpacity(): Float = 0.05f

    /** advance_tracking of a playback: a range handed over by a report, or one picked in the playback screen. */
    val playbackTypeCustom = "1"
    val playbackTypeDefault = "0"

    /** Flag names of the first and last point of a played-back route. */
    val startFlag = "start"
    val endFlag = "end"

    // Keys of the extras and arguments the screens hand each other

    /** Start and end of the range (millis) a report or a playback opens with. */
    fun fromDateKey() = "fromDateTime"
    fun toDateKey() = "toDateTime"

    /** Distance or speed unit of the report rows handed on. */
    fun speedUnitKey() = "speedUnit"

    /** The vehicle list was opened from a dashboard count: it shows a back arrow. */
    val fromDashboardKey = "fromDashboard"

    /** The playback opens with the range handed over instead of today. */
    val extraCustomDateRange = "customDateRange"
    val extraPlaybackType = "playbackType"

    val attachmentKey = "attachment"
    val positionKey = "position"

    /** The support screen is opened for a partner's user. */
    val supportKey = "partnerSupport"

    val detailType = "detailType"
}
