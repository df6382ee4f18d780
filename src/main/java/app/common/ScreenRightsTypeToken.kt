/*
 * Declares the generic type List of ScreenRightsItem so Gson can deserialize JSON arrays into it.
 */
package app.common

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.ScreenRightsItem

class ScreenRightsTypeToken internal constructor(): TypeToken<List<ScreenRightsItem>>()
