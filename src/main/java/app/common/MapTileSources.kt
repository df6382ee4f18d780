package app.common

import android.content.Context
import com.google.gson.Gson
import com.taltator.flitrack.vts.models.MapTypeBean
import kotlin.jvm.internal.Ref
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

/**
 * The tile sources of an OpenStreetMap map: OpenStreetMap's own, or TomTom's maps (basic, night, satellite, hybrid),
 * which take the map key of the map the login chose (its MapTypeBean keys).
 */
object MapTileSources {

    fun getDefaultTileSource(): OnlineTileSourceBase = TileSourceFactory.MAPNIK

    fun getTerrainTileSource(context: Context?): OnlineTileSourceBase =
        TomTomBasicMainSource(mapKey(context), tomTomUrls("basic/main"))

    fun getSatelliteTileSource(context: Context?): OnlineTileSourceBase =
        TomTomSatMainSource(mapKey(context), tomTomUrls("sat/main"))

    fun getHybridTileSource(context: Context?): OnlineTileSourceBase =
        TomTomHybridMainSource(mapKey(context), tomTomUrls("hybrid/main"))

    fun getDarkTileSource(context: Context?): OnlineTileSourceBase =
        TomTomBasicNightSource(mapKey(context), tomTomUrls("basic/night"))

    private fun mapKey(context: Context?): Ref.ObjectRef<String> {
        val key = Ref.ObjectRef<String>()
        key.element = Gson().fromJson(FlitrackPrefs.get(context).mapProvider, MapTypeBean::class.java)?.keys?.mapKey ?: ""
        return key
    }

    private fun tomTomUrls(layer: String): Array<String> =
        arrayOf("a", "b", "c", "d").map { "https://$it.api.tomtom.com/map/1/tile/$layer" }.toTypedArray()
}
