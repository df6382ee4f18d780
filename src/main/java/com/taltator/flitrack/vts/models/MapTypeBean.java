/*
 * Describes one map provider option parsed by Gson: its id, name, source, default flag, a nested
 * set of provider keys and a list of selectable map types. KeysEntity and TypesEntity are static
 * nested classes that Gson fills from the keys object and the types array.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MapTypeBean {
    @Expose
    @SerializedName("default_map")
    private boolean isDefaultMap;
    /**
     * Has no initializer, so it is null when the response has no keys object, and callers must
     * check for null before calling its getters.
     */
    @Expose
    @SerializedName("keys")
    private KeysEntity keys;
    @Expose
    @SerializedName("map_id")
    private int mapId;
    @Expose
    @SerializedName("map_name")
    private String mapName = "";
    @Expose
    @SerializedName("map_src")
    private String mapSrc = "";
    /**
     * Starts as an empty list, so a missing types array still gives a list with zero entries. A
     * JSON null for the key replaces it with null.
     */
    @Expose
    @SerializedName("types")
    private ArrayList<TypesEntity> types = new ArrayList<>();

    /**
     * Each key string defaults to empty, so an absent entry reads as an empty string rather than
     * null.
     */
    public static final class KeysEntity {
        @Expose
        @SerializedName("app_id")
        private String appId = "";
        @Expose
        @SerializedName("app_key")
        private String appKey = "";
        @Expose
        @SerializedName("map_key")
        private String mapKey = "";

        public final String getAppId() {
            return this.appId;
        }

        public final String getAppKey() {
            return this.appKey;
        }

        public final String getMapKey() {
            return this.mapKey;
        }

        public final void setAppId(String appId) {
            this.appId = appId;
        }

        public final void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public final void setMapKey(String mapKey) {
            this.mapKey = mapKey;
        }
    }

    /**
     * One selectable map type, where typeId is 0 and typeName is empty when the JSON entry lacks
     * them.
     */
    public static final class TypesEntity {
        @Expose
        @SerializedName("type_id")
        private int typeId;
        @Expose
        @SerializedName("type_name")
        private String typeName = "";

        public final int getTypeId() {
            return this.typeId;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        public final void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public final void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    public final KeysEntity getKeys() {
        return this.keys;
    }

    public final int getMapId() {
        return this.mapId;
    }

    public final String getMapName() {
        return this.mapName;
    }

    public final String getMapSrc() {
        return this.mapSrc;
    }

    public final ArrayList<TypesEntity> getTypes() {
        return this.types;
    }

    public final boolean isDefaultMap() {
        return this.isDefaultMap;
    }

    public final void setDefaultMap(boolean isDefaultMap) {
        this.isDefaultMap = isDefaultMap;
    }

    public final void setKeys(KeysEntity keys) {
        this.keys = keys;
    }

    public final void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public final void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public final void setMapSrc(String mapSrc) {
        this.mapSrc = mapSrc;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getTypes.
     */
    public final void setTypes(ArrayList<TypesEntity> types) {
        this.types = types;
    }
}
