package storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.AutoCorrectItem

/**
 * The logins saved by "remember me" on the login screen, which its user-name field offers as the user types.
 * Kept in a preferences file of their own, so that logging out or changing the server keeps them.
 */
class AutoCorrectStore(context: Context) {

    private val prefs = context.getSharedPreferences("autoCorrectLogins", Context.MODE_PRIVATE)

    /** The saved logins, oldest first. */
    val items: ArrayList<AutoCorrectItem>
        get() {
            val json = prefs.getString(KEY_ITEMS, null) ?: return ArrayList()
            return Gson().fromJson(json, object : TypeToken<ArrayList<AutoCorrectItem>>() {}.type) ?: ArrayList()
        }

    /** Saves a login; a user already saved gets the new password. */
    fun save(userName: String, password: String) {
        val saved = items
        saved.removeAll { it.userName == userName }
        saved.add(AutoCorrectItem(userName, password))
        prefs.edit().putString(KEY_ITEMS, Gson().toJson(saved)).apply()
    }

    private companion object {
        const val KEY_ITEMS = "items"
    }
}
