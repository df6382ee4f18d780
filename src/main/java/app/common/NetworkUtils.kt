package app.common

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.taltator.flyinggps.vts.R

/** Whether the device is online, and what the screens say when it is not. */
object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Tells the user to turn the internet on. */
    fun showNoInternet(activity: Activity) {
        MapSettings.showShortToast(activity, activity.getString(R.string.please_turn_on_internet))
    }
}
