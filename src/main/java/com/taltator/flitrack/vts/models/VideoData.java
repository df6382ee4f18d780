/*
 * Holds one camera and video configuration record that Gson fills from the JSON keys named in
 * @SerializedName. It also keeps client-side values for a video URL, channel number, channel title
 * and a selection flag. Camera features nest inside as a list of CameraFeature. Getters and
 * setters neither copy nor validate. Both classes are Serializable, so a whole record, its feature
 * list included, can go through Java serialization.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class VideoData implements Serializable {

    /**
     * String fields start as empty text, so a JSON object without the key still gives a non-null
     * value; a key sent as JSON null replaces that default with null.
     */
    @Expose
    @SerializedName("broadcast_url")
    private String broadcastUrl = "";

    @Expose
    @SerializedName("receiver_url")
    private String receiverUrl = "";

    /**
     * Either listed key is accepted when reading; Gson writes only the first name when
     * serializing.
     */
    @Expose
    @SerializedName(value = "streaming_server_ip", alternate = {"streaming_serevre_ip"})
    private String streamingServer = "";

    @Expose
    @SerializedName("storage_server_ip")
    private String storageServer = "";

    @Expose
    @SerializedName("camera_type_id")
    private int cameraTypeId;

    /**
     * As with the streaming server key, both spellings are read and the first one is written.
     */
    @Expose
    @SerializedName(value = "total_chanel", alternate = {"total_channel"})
    private int totalChannel;

    @Expose
    @SerializedName("camera_type_name")
    private String cameraTypeName = "";

    @Expose
    @SerializedName("camera_feature")
    private ArrayList<CameraFeature> cameraFeature = new ArrayList<>();

    /**
     * Unlike its neighbours this has no initializer, so it is null whenever the key is absent.
     */
    @Expose
    @SerializedName("camera_feature_ids")
    private String cameraFeatureIds;

    private String videoUrl = "";
    private String channelNumber = "";
    private String channelTitle = "";
    private boolean isSelected = true;

    public final String getBroadcastUrl() {
        return this.broadcastUrl;
    }

    /**
     * Returns the live list, so changes made through it alter this record.
     */
    public final ArrayList<CameraFeature> getCameraFeature() {
        return this.cameraFeature;
    }

    public final String getCameraFeatureIds() {
        return this.cameraFeatureIds;
    }

    public final int getCameraTypeId() {
        return this.cameraTypeId;
    }

    public final String getCameraTypeName() {
        return this.cameraTypeName;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final String getChannelTitle() {
        return this.channelTitle;
    }

    public final String getReceiverUrl() {
        return this.receiverUrl;
    }

    public final String getStorageServer() {
        return this.storageServer;
    }

    public final String getStreamingServer() {
        return this.streamingServer;
    }

    public final int getTotalChannel() {
        return this.totalChannel;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setBroadcastUrl(String str) {

        this.broadcastUrl = str;
    }

    /**
     * Keeps the caller's list itself and accepts null, after which getCameraFeature returns null
     * instead of the empty default.
     */
    public final void setCameraFeature(ArrayList<CameraFeature> arrayList) {

        this.cameraFeature = arrayList;
    }

    public final void setCameraFeatureIds(String str) {
        this.cameraFeatureIds = str;
    }

    public final void setCameraTypeId(int cameraTypeId) {
        this.cameraTypeId = cameraTypeId;
    }

    public final void setCameraTypeName(String str) {

        this.cameraTypeName = str;
    }

    public final void setChannelNumber(String str) {

        this.channelNumber = str;
    }

    public final void setChannelTitle(String str) {

        this.channelTitle = str;
    }

    public final void setReceiverUrl(String str) {

        this.receiverUrl = str;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStorageServer(String str) {

        this.storageServer = str;
    }

    public final void setStreamingServer(String str) {

        this.streamingServer = str;
    }

    public final void setTotalChannel(int totalChannel) {
        this.totalChannel = totalChannel;
    }

    public final void setVideoUrl(String str) {

        this.videoUrl = str;
    }

    /**
     * Static nested, so it holds no reference to a VideoData. It is Serializable because
     * serializing the outer ArrayList serializes its elements too.
     */
    public static final class CameraFeature implements Serializable {

        @Expose
        @SerializedName("feature_id")
        private int featureId;

        @Expose
        @SerializedName("feature_name")
        private String featureName = "";

        public final int getFeatureId() {
            return this.featureId;
        }

        public final String getFeatureName() {
            return this.featureName;
        }

        public final void setFeatureId(int featureId) {
            this.featureId = featureId;
        }

        public final void setFeatureName(String str) {

            this.featureName = str;
        }
    }
}
