package com.taltator.flitrack.vts.extra

import android.app.Application
import app.common.FlitrackPrefs

/** The application: it holds itself for the code outside the screens, and the map provider the user's login chose. */
class VTSApplication : Application() {
    private var mapProvider = MapProvider.MAP_PROVIDER_GOOGLE

    override fun onCreate() {
        super.onCreate()
        instance = this
        onLoginDetailSaved()
    }

    fun getMapProvider(): MapProvider = mapProvider

    /** Takes the map provider of the login just saved. */
    fun onLoginDetailSaved() {
        mapProvider = FlitrackPrefs.get(this).selectedMapProvider
    }

    companion object {
        lateinit var instance: VTSApplication
    }
}
