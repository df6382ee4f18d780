package app.dashboard

import com.taltator.flitrack.vts.roomdatabase.attachement.AttachmentItem
import com.google.gson.reflect.TypeToken

/**
 * Captures Gson type information for GPS device document arrays.
 */
class GpsDeviceListToken : TypeToken<ArrayList<AttachmentItem>>()
