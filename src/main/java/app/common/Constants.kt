package app.common

/**
 * The main screen's routes. A screen's route is its drawer label: BaseActivity.initMenuTitles sets them from the
 * strings of the language in use; the others keep the label of the default strings. MainActivity.navigateTo opens
 * the screen of a route.
 */
object Constants {
    @JvmField var DASHBOARD = "Dashboard"
    @JvmField var LIVE_TRACKING = "Live Tracking"
    @JvmField var VEHICLE_STATUS = "Vehicle Status"
    @JvmField var TRAVEL_SUMMARY = "Travel Summary"
    @JvmField var TRIP_SUMMARY = "Trip Summary"
    @JvmField var DAILY_TRAVEL_DETAIL = "Daily Travel Detail"
    @JvmField var STOPPAGE_SUMMARY = "Stoppage Summary"
    @JvmField var DISTANCE_SUMMARY = "Distance Summary"
    @JvmField var ALERT_REPORT = "Alert"
    @JvmField var SUPPORT = "Support"
    @JvmField var SYSTEM_LOG = "System Log"
    @JvmField var GPS_DEVICE = "GPS Device"
    @JvmField var FUEL_GRAPH = "Fuel Graph"
    @JvmField var WEAPON_TRACKING = "Weapon Tracking"
    @JvmField var RF_ID_REPORT = "RF-ID Report"
    @JvmField var TEMPERATURE_REPORT = "Temperature Report"
    @JvmField var MACHINE_SUMMARY = "Machine Summary"
    @JvmField var DIGITAL_PORT_SUMMARY = "Digital Port Summary"
    @JvmField var PATROL_MAN_REPORT = "Patrol Man Report"
    @JvmField var RAILWAY_EMPLOYEE_REPORT = "Railway Employee Report"
    @JvmField var ESTIMATE_FUEL = "Estimate Fuel"
    @JvmField var GEOFENCE_TRIP_SUMMARY = "Geofence Trip Summary"
    @JvmField var VEHICLE_EXPIRY = "Vehicle expiry"
    @JvmField var ANNOUNCEMENT_DETAIL = "Announcement Detail"
    @JvmField var FUEL_SUMMARY = "Fuel Summary"
    @JvmField var WORK_HOUR_SUMMARY = "Work hour summary"
    @JvmField var PARKING = "Parking"

    /**
     * Screen id -> drawer label of the screens this app variant offers and the login grants, in drawer order;
     * filled by BaseActivity.loadMenuLabels.
     */
    @JvmField val ALL_SCREEN_IDS_HASHTABLE = LinkedHashMap<String, String>()

    /** Argument of the vehicle-expiry list: present, it shows the expired vehicles only. */
    const val VEHICLE_EXPIRY_TYPE = "vehicleExpiryType"

    /** Extra of MainActivity's intent: open the announcements (a push with a picture). */
    const val IS_FROM_ANNOUNCEMENT = "isFromAnnouncement"
}
