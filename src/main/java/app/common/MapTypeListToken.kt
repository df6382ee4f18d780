package app.common

import com.taltator.flitrack.vts.models.MapTypeBean

class MapTypeListToken internal constructor(): a7.a_2<ArrayList<MapTypeBean>>()
