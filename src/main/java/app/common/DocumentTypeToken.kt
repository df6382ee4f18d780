/*
 * A Gson TypeToken for ArrayList<DefaultItem>, keeping the element type that erasure would drop.
 */
package app.common

import com.google.gson.reflect.TypeToken
import com.taltator.flitrack.vts.models.DefaultItem

class DocumentTypeToken internal constructor() : TypeToken<ArrayList<DefaultItem>>()
