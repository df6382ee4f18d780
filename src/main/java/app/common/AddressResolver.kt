package app.common

import android.content.Context
import android.location.Geocoder
import java.io.IOException
import java.util.Locale

/** The street address of a point, from the device's geocoder (blocking: call it off the main thread). */
object AddressResolver {

    /** The address at [lat], [lon]; [fallback] (the server's location text) when the geocoder has none. */
    fun getAddress(context: Context, lat: Double, lon: Double, fallback: String): String {
        return try {
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)?.firstOrNull()
                ?: return fallback
            (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
        } catch (e: IOException) {
            fallback
        }
    }
}
