package app.common

import android.content.Context
import java.util.Locale

/** Switches the language the app's texts are read in. */
class LocaleHelper {

    /** Makes [language] (an ISO code, e.g. "en", "iw") the language of the app's resources and the default locale. */
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
