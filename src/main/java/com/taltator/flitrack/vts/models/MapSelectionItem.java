/*
 * Pairs a numeric map id with a display name, which start as 0 and an empty name until set.
 */
package com.taltator.flitrack.vts.models;

public final class MapSelectionItem {
    private int mapId;
    private String mapName = "";

    public final int getMapId() {
        return this.mapId;
    }

    public final String getMapName() {
        return this.mapName;
    }

    public final void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public final void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
