/*
 * Receives the login response through Gson: feature and tooltip flags, support contact details,
 * time settings, the user's identity and type, and screen and map configuration kept as raw JSON
 * arrays. Each field is filled by its SerializedName key, and several keys differ in meaning from
 * the Java names, so the key decides what lands where. When the response omits a key, fields with
 * initializers keep those values because the implicit no-argument constructor runs them, other
 * object fields stay null, and boolean flags stay false. Getters return the stored references
 * directly, so mutating a returned list or array changes this object.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import com.google.gson.JsonArray;

public final class LoginDetail {
    /**
     * Filled from the ACTIVATED key, so it holds whatever that key carries, despite the
     * terms-related name.
     */
    @Expose
    @SerializedName("ACTIVATED")
    private boolean isAcceptTerms;
    /**
     * Like the other primitive flags, this reads false when the key is missing from the response.
     */
    @Expose
    @SerializedName("is_any_vehicle_expire")
    private boolean isAnyVehicleExpire;
    @Expose
    @SerializedName("battery_percentage_tooltip")
    private boolean isBatteryPercentage;
    @Expose
    @SerializedName("battery_voltage_tooltip")
    private boolean isBatteryVoltage;
    @Expose
    @SerializedName("geofence_tooltip")
    private boolean isGeofence;
    @Expose
    @SerializedName("verify_otp")
    private boolean isOtp;
    @Expose
    @SerializedName("is_security_pin_enable")
    private boolean isSecurityPinEnable;
    /**
     * Stored exactly as received from restrict_change_password, with no inversion here, so true
     * means the response sent true for that key.
     */
    @Expose
    @SerializedName("restrict_change_password")
    private boolean isShowChangePassword;
    @Expose
    @SerializedName("show_marker_label")
    private boolean isShowMarkerLabel;
    @Expose
    @SerializedName("show_support_detail")
    private boolean isShowSupportDetail;
    @Expose
    @SerializedName("is_smooth")
    private boolean isSmooth;
    /**
     * Kept as a raw JsonArray that the reader must parse. It is null when absent, unlike
     * screenRights, so it needs a null check.
     */
    @Expose
    @SerializedName("maps")
    private JsonArray maps;
    @Expose
    @SerializedName("PORTINFO")
    private String portInfo;
    @Expose
    @SerializedName("PRIVACYPOLICYURL")
    private String privacyPolicyUrl;
    @Expose
    @SerializedName("RESELLERID")
    private String reSellerId;
    /**
     * Null when the key is missing, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("SCREENINFO")
    private ArrayList<String> screenInfo;
    /**
     * Starts as an empty array, so a response without screen_rights still gives a non-null value
     * to iterate. An explicit JSON null would replace it with null.
     */
    @Expose
    @SerializedName("screen_rights")
    private JsonArray screenRights = new JsonArray();
    @Expose
    @SerializedName("STARTUPSCREEN")
    private String startupScreen;
    @Expose
    @SerializedName("support_email")
    private String supportEmail = "";
    /**
     * A plain int that is 0 when absent, and this class gives the number no further meaning.
     */
    @Expose
    @SerializedName("support_logo")
    private int supportLogo;
    /**
     * Read from support_call, so the JSON key and the field name differ.
     */
    @Expose
    @SerializedName("support_call")
    private String supportMobile = "";
    @Expose
    @SerializedName("support_name")
    private String supportName = "";
    /**
     * Kept as the raw text from TIMEFORMAT, and nothing here validates or interprets it.
     */
    @Expose
    @SerializedName("TIMEFORMAT")
    private String timeFormate;

    @Expose
    @SerializedName("TIME_ZONE")
    private String timeZone = "";
    @Expose
    @SerializedName("USERGROUPID")
    private String userGroupId;
    /**
     * Defaults to "0" rather than empty, so a response without USERID still yields a
     * numeric-looking string.
     */
    @Expose
    @SerializedName("USERID")
    private String userId = "0";
    @Expose
    @SerializedName("USERNAME")
    private String userName = "";
    /**
     * A nested object mapped from USERRIGHTS, or null when that key is absent.
     */
    @Expose
    @SerializedName("USERRIGHTS")
    private LoginDetailUserRights userRights;
    @Expose
    @SerializedName("USERTYPE")
    private String userType;
    /**
     * An empty string when absent, and this class does not check its allowed values.
     */
    @Expose
    @SerializedName("vehicle_expire_status")
    private String vehicleExpireStatus = "";

    public final JsonArray getMaps() {
        return this.maps;
    }

    public final String getPortInfo() {
        return this.portInfo;
    }

    public final String getPrivacyPolicyUrl() {
        return this.privacyPolicyUrl;
    }

    public final String getReSellerId() {
        return this.reSellerId;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller are visible to later readers
     * of this object.
     */
    public final ArrayList<String> getScreenInfo() {
        return this.screenInfo;
    }

    /**
     * Returns the same reference as the field, so adding elements modifies this object's array.
     */
    public final JsonArray getScreenRights() {
        return this.screenRights;
    }

    public final String getStartupScreen() {
        return this.startupScreen;
    }

    public final String getSupportEmail() {
        return this.supportEmail;
    }

    public final int getSupportLogo() {
        return this.supportLogo;
    }

    public final String getSupportMobile() {
        return this.supportMobile;
    }

    public final String getSupportName() {
        return this.supportName;
    }

    public final String getTimeFormate() {
        return this.timeFormate;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final String getUserGroupId() {
        return this.userGroupId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final LoginDetailUserRights getUserRights() {
        return this.userRights;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final String getVehicleExpireStatus() {
        return this.vehicleExpireStatus;
    }

    public final boolean isAcceptTerms() {
        return this.isAcceptTerms;
    }

    public final boolean isAnyVehicleExpire() {
        return this.isAnyVehicleExpire;
    }

    public final boolean isBatteryPercentage() {
        return this.isBatteryPercentage;
    }

    public final boolean isBatteryVoltage() {
        return this.isBatteryVoltage;
    }

    public final boolean isGeofence() {
        return this.isGeofence;
    }

    public final boolean isOtp() {
        return this.isOtp;
    }

    public final boolean isSecurityPinEnable() {
        return this.isSecurityPinEnable;
    }

    public final boolean isShowChangePassword() {
        return this.isShowChangePassword;
    }

    public final boolean isShowMarkerLabel() {
        return this.isShowMarkerLabel;
    }

    public final boolean isShowSupportDetail() {
        return this.isShowSupportDetail;
    }

    public final boolean isSmooth() {
        return this.isSmooth;
    }

    public final void setAcceptTerms(boolean isAcceptTerms) {
        this.isAcceptTerms = isAcceptTerms;
    }

    public final void setAnyVehicleExpire(boolean isAnyVehicleExpire) {
        this.isAnyVehicleExpire = isAnyVehicleExpire;
    }

    public final void setBatteryPercentage(boolean isBatteryPercentage) {
        this.isBatteryPercentage = isBatteryPercentage;
    }

    public final void setBatteryVoltage(boolean isBatteryVoltage) {
        this.isBatteryVoltage = isBatteryVoltage;
    }

    public final void setGeofence(boolean isGeofence) {
        this.isGeofence = isGeofence;
    }

    public final void setMaps(JsonArray maps) {
        this.maps = maps;
    }

    public final void setOtp(boolean isOtp) {
        this.isOtp = isOtp;
    }

    public final void setPortInfo(String portInfo) {
        this.portInfo = portInfo;
    }

    public final void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public final void setReSellerId(String reSellerId) {
        this.reSellerId = reSellerId;
    }

    public final void setScreenInfo(ArrayList<String> screenInfo) {
        this.screenInfo = screenInfo;
    }

    public final void setScreenRights(JsonArray screenRights) {
        this.screenRights = screenRights;
    }

    public final void setSecurityPinEnable(boolean isSecurityPinEnable) {
        this.isSecurityPinEnable = isSecurityPinEnable;
    }

    public final void setShowChangePassword(boolean isShowChangePassword) {
        this.isShowChangePassword = isShowChangePassword;
    }

    public final void setShowMarkerLabel(boolean isShowMarkerLabel) {
        this.isShowMarkerLabel = isShowMarkerLabel;
    }

    public final void setShowSupportDetail(boolean isShowSupportDetail) {
        this.isShowSupportDetail = isShowSupportDetail;
    }

    public final void setSmooth(boolean isSmooth) {
        this.isSmooth = isSmooth;
    }

    public final void setStartupScreen(String startupScreen) {
        this.startupScreen = startupScreen;
    }

    public final void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public final void setSupportLogo(int supportLogo) {
        this.supportLogo = supportLogo;
    }

    public final void setSupportMobile(String supportMobile) {
        this.supportMobile = supportMobile;
    }

    public final void setSupportName(String supportName) {
        this.supportName = supportName;
    }

    public final void setTimeFormate(String timeFormate) {
        this.timeFormate = timeFormate;
    }

    public final void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public final void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserRights(LoginDetailUserRights userRights) {
        this.userRights = userRights;
    }

    public final void setUserType(String userType) {
        this.userType = userType;
    }

    public final void setVehicleExpireStatus(String vehicleExpireStatus) {
        this.vehicleExpireStatus = vehicleExpireStatus;
    }
}
