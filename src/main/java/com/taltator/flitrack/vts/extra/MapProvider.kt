package com.taltator.flitrack.vts.extra

/** The maps the app can draw with: Google Maps or OpenStreetMap (osmdroid). */
enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}
