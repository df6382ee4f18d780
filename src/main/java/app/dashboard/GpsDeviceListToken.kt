package app.dashboard

import app.attachment.AttachmentItem
import com.google.gson.reflect.TypeToken

/**
 * Captures Gson type information for GPS device document arrays.
 */
class GpsDeviceListToken : TypeToken<List<AttachmentItem>>()
