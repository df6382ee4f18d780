package app.config

/** Switches of the app's build. */
object AppFlags {
    /** The vehicle lists show the device geocoder's address instead of the server's location text. */
    const val GET_GOOGLE_ADDRESS = false
}
