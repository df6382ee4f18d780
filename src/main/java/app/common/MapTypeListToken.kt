/*
 * Declares the generic type ArrayList of MapTypeBean so Gson can deserialize JSON arrays into it.
 */
package app.common

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.MapTypeBean

class MapTypeListToken internal constructor(): TypeToken<ArrayList<MapTypeBean>>()
