package app.common

import com.taltator.flitrack.vts.models.ScreenRightsItem

class ScreenRightsTypeToken internal constructor(): a7.a_2<List<ScreenRightsItem>>()
