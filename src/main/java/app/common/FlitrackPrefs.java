/*
 * Stores the app's settings and the signed-in user's session in one private SharedPreferences
 * file. A single shared instance is reached through Factory.get, which creates it on the first
 * call and returns it afterwards. Plain settings sit under their own keys, while user details are
 * kept as one Gson-serialised LoginDetail under "Loginbean". The user getters re-parse that JSON
 * on each call and fall back to a default when nothing is stored. Every write goes through one
 * editor held for the instance's lifetime, and each setter calls apply, so later reads see the new
 * value at once. The two reset methods wipe the file but rebuild a minimal login record that holds
 * only the user id.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.taltator.flitrack.vts.extra.MapProvider;
import com.taltator.flitrack.vts.extra.VTSApplication;
import com.taltator.flitrack.vts.models.DefaultItem;
import com.taltator.flitrack.vts.models.LoginDetail;
import com.taltator.flitrack.vts.models.LoginDetailUserRights;

import java.util.ArrayList;
import java.util.Set;

import androidx.collection.ArraySet;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FlitrackPrefs {


	/**
	 * Used to read the device id in getImei and the app's own package name in isPartnerPackage.
	 * When the instance is built through Factory, this is the Context from the first call.
	 */
	private final Context context;
	/**
	 * Shared instance handed out by Factory.get. It stays null until the first such call or a
	 * setInstance.
	 */
	private static FlitrackPrefs instance;
	public static final Factory factory = new Factory(null);

	private final SharedPreferences prefs;
	/**
	 * One editor reused by every write. Methods that store several keys queue them all and call
	 * apply once, so the values land together.
	 */
	private final SharedPreferences.Editor editor;
	private static String prefsName = "newFlitrackSp";


	/**
	 * Opens the private preferences file and creates the editor once; all later writes reuse that
	 * editor.
	 */
	public FlitrackPrefs(Context mContext) {
		this.context = mContext;
		String name = "com.taltator.flyinggps.vts";
		if(StringsKt.equals("com.taltator.flyinggps.vts", "com.taltator.sahaj.vts", true)){
			name = "sahajVTSRename";
		} else if(StringsKt.equals("com.taltator.flyinggps.vts", "com.taltator.fleetsecurenew.vts", true)){
			name = "spFlitrackFCM";
		}
		prefsName = name;
		this.prefs = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

		this.editor = prefs.edit();
	}

	public static final FlitrackPrefs getInstance() {
		return instance;
	}

	public static final void setInstance(FlitrackPrefs instance) {
		FlitrackPrefs.instance = instance;
	}

	public static final FlitrackPrefs get(Context context) {
		return factory.get(context);
	}


	@SuppressLint("HardwareIds")
	public final String getImei() {
		String str;
		if (this.prefs.contains("imeiN0")) {
			str = this.prefs.getString("imeiN0", "");
		}else {
			if (Build.VERSION.SDK_INT >= 29) {
				str = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
			} else {
				str = Build.SERIAL;
			}
			this.editor.putString("imeiN0", str).apply();

		}

		return str;
	}

	/**
	 * Checks only that the key is present, so a stored empty string still counts.
	 * resetPreservingSettings writes the key back as an empty string even when it was absent, so
	 * this returns true after it.
	 */
	public final boolean hasActivationKey() {
		return this.prefs.contains("activationKey");
	}

	public final String getActivationKey() {
		String aString = this.prefs.getString("activationKey", null);
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	public final String getServerName() {
		// Defaults to "VTS24" when no server name has been saved.
		String aString = this.prefs.getString("SERVERNAME", "VTS24");
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	public final void setServerName(String serverName) {
		this.editor.putString("SERVERNAME", serverName).apply();
	}

	public final boolean getSwState() {
		return this.prefs.getBoolean("swState", true);
	}
	public final void setSwStateValue(Boolean value) {
		// A null Boolean throws NullPointerException here, and nothing is stored.
		Intrinsics.checkNotNull(value);
		this.editor.putBoolean("swState", value.booleanValue()).apply();
	}
	public final String getBaseUrl() {
		String aString = this.prefs.getString("baseUrl", "https://tracking.example/");
		if (aString == null) {
			aString = "https://tracking.example/";
		}

		return aString;
	}

	public final void setBaseUrl(String baseUrl) {
		this.editor.putString("baseUrl", baseUrl).apply();
	}

	/** Where the nearby-vehicle screen asks its routes (Google's Directions service unless set otherwise). */
	public final String getDirectionsBaseUrl() {
		String aString = this.prefs.getString("directionsBaseUrl", "https://maps.googleapis.com/maps/api/directions/");
		if (aString == null) {
			aString = "https://maps.googleapis.com/maps/api/directions/";
		}

		return aString;
	}

	public final void setDirectionsBaseUrl(String directionsBaseUrl) {
		this.editor.putString("directionsBaseUrl", directionsBaseUrl).apply();
	}

	public final void setIpAddress(String ipAddress) {
		this.editor.putString("IPADDRESS", ipAddress).apply();
	}

	public final String getFcmSenderId() {
		String aString = "--";
		if (Intrinsics.areEqual("--", "--")) {
			aString = this.prefs.getString("fcmSenderId", "");
			if (aString == null) {
				aString = "";
			}
		}
		return aString;
	}

	public final void setFcmSenderId(String fcmSenderId) {
		this.editor.putString("fcmSenderId", fcmSenderId).apply();
	}

	public final void setLiveTrackingScreenId(String screenId) {
		this.editor.putString("liveTrackingScreenId", screenId).apply();
	}

	public final String getLiveTrackingScreenId() {
		// Returns "1475" until setLiveTrackingScreenId stores a value.
		return this.prefs.getString("liveTrackingScreenId", "1475");
	}

	public final boolean isLiveTrackingOpen() {
		return this.prefs.getBoolean("isLiveTrackingOpen", false);
	}

	public final void setLiveTrackingOpen(boolean liveTrackingOpen) {
		this.editor.putBoolean("isLiveTrackingOpen", liveTrackingOpen).apply();
	}

	public final String getProjectId() {
		// Defaults to "16" when unset; the "0" fallback applies only if getString yields null.
		String aString = this.prefs.getString("projectId", "16");
		if (aString == null) {
			aString = "0";
		}

		return aString;
	}

	public final void setProjectId(String id) {
		this.editor.putString("projectId", id).apply();
	}

	public final void setVibrate(boolean vibrate) {
		this.editor.putBoolean("vibrate", vibrate).apply();
	}

	public final boolean isVibrate() {
		return this.prefs.getBoolean("vibrate", true);
	}

	public final void setSound(boolean sound) {
		this.editor.putBoolean("sound", sound).apply();
	}

	public final boolean isSound() {
		return this.prefs.getBoolean("sound", true);
	}

	public final void setAppLanguage(String languageCode) {
		this.editor.putString("appLanguage", languageCode).apply();
	}

	public final String getAppLanguage() {
		String aString = this.prefs.getString("appLanguage", "en");
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	public final void setDashboardScreenId(String screenId) {
		this.editor.putString("dashboardScreenId", screenId).apply();
	}

	public final String getDashboardScreenId() {
		return this.prefs.getString("dashboardScreenId", "1258");
	}

	/**
	 * Counts down from zero. With nothing stored, the first call returns -1, the next -2, and so
	 * on. Each value is persisted at once, so ids keep decreasing across restarts; clearing the
	 * file restarts the count at -1.
	 */
	public final int nextAttachmentId() {
		int attachmentId = this.prefs.getInt("attachmentId", 0) - 1;
		this.editor.putInt("attachmentId", attachmentId).apply();
		return attachmentId;
	}


	/**
	 * Wipes every key, then writes back a LoginDetail that holds only the previous user id.
	 * getUserId still answers afterwards, while isLoggedIn reads false because its key is gone.
	 */
	public final void resetSession() {

		// This must be read before clearing; afterwards the login record is gone and getUserId
		// would return "0".
		String userId = this.getUserId();

		// A fresh editor performs the clear, and the shared editor then adds the rebuilt record in
		// a second apply.
		this.prefs.edit().clear().apply();

		LoginDetail loginDetail = new LoginDetail();
		loginDetail.setUserId(userId);
		this.editor.putString("Loginbean", new Gson().toJson(loginDetail)).apply();
	}

	/**
	 * Clears the file but carries over the server name, IP address, activation key, connection
	 * target, FCM sender id, both base URLs and the user id, and forces serverIP to true.
	 * Everything else is dropped, including the login flag, password, cached device id and map
	 * choices.
	 */
	public final void resetPreservingSettings() {

		String serverName = this.getServerName();
		// Values read with "" as the fallback are written back even if they were absent, so
		// afterwards those keys exist as empty strings.
		String ipAddress = this.prefs.getString("IPADDRESS", "");
		String activationKey = this.prefs.getString("activationKey", "");
		String connectedTo = this.prefs.getString("connected_to", "");
		String userId = this.getUserId();
		String baseUrl = this.getBaseUrl();
		String directionsBaseUrl = this.getDirectionsBaseUrl();
		String fcmSenderId = this.prefs.getString("fcmSenderId", "");
		// The clear is applied on its own first. The puts below queue on the same editor, and the
		// final apply writes them after the wipe.
		this.editor.clear().apply();
		this.editor.putString("SERVERNAME", serverName);
		this.editor.putString("IPADDRESS", ipAddress);
		this.editor.putString("connected_to", connectedTo);
		LoginDetail data = new LoginDetail();
		data.setUserId(userId);
		this.editor.putString("Loginbean", new Gson().toJson(data).trim());
		this.editor.putString("activationKey", activationKey);
		this.editor.putString("fcmSenderId", fcmSenderId);
		this.editor.putString("baseUrl", baseUrl);
		this.editor.putString("directionsBaseUrl", directionsBaseUrl);
		this.editor.putBoolean("serverIP", true);
		this.editor.apply();
	}

	/**
	 * Writes all five server values in one apply and leaves every other key untouched.
	 */
	public final void saveServerSettings(String activationKey, String serverName, String ipAddress, String fcmSenderId, String baseUrl) {
		editor.putString("activationKey", activationKey);
		editor.putString("SERVERNAME", serverName);
		editor.putString("IPADDRESS", ipAddress);
		editor.putString("fcmSenderId", fcmSenderId);
		editor.putString("baseUrl", baseUrl);
		editor.apply();
	}
	/**
	 * Defaults to true when unset, which matches the value resetPreservingSettings writes.
	 */
	public final boolean isServerIp() {
		return this.prefs.getBoolean("serverIP", true);
	}
	public final void setServerIp(boolean IsServerIP) {
		this.editor.putBoolean("serverIP", IsServerIP).apply();
	}
	/**
	 * Parses "Loginbean" with Gson on every call and returns null when the key is missing or
	 * empty. The user getters below go through here, so each of their calls re-parses the JSON.
	 */
	public final LoginDetail getLoginDetail() {
		String loginBean = this.prefs.getString("Loginbean", "");
		LoginDetail result = null;
		if (!Intrinsics.areEqual(loginBean, "")) {
			result = new Gson().fromJson(loginBean, LoginDetail.class);
		}

		return result;
	}

	/**
	 * Stores the serialised record, user name and password in a single apply, then notifies the
	 * application. apply updates the in-memory values first, so code run from onLoginDetailSaved
	 * already reads the new login.
	 */
	public final void saveLogin(LoginDetail loginDetail, String password) {

		this.editor.putString("Loginbean", new Gson().toJson(loginDetail).trim());
		this.editor.putString("userName", loginDetail.getUserName());
		this.editor.putString("Password", password);
		this.editor.apply();

		VTSApplication.Companion.getInstance().onLoginDetailSaved();
	}

	public final void saveLoginDetail(LoginDetail loginDetail) {
		this.editor.putString("Loginbean", new Gson().toJson(loginDetail).trim()).apply();
	}

	/**
	 * Stays false until setLoggedIn(true); both reset methods remove the key, so it reads false
	 * after either.
	 */
	public final boolean isLoggedIn() {
		return this.prefs.getBoolean("IsLoggedIn", false);
	}

	public final void setLoggedIn(boolean isLoggedIn) {
		this.editor.putBoolean("IsLoggedIn", isLoggedIn).apply();
	}

	public final int getStartUpPosition() {
		return this.prefs.getInt("startUpPosition", 1);
	}

	/**
	 * Parses the text with Integer.valueOf, so "2" stores 2. Non-numeric text throws
	 * NumberFormatException before anything is written.
	 */
	public final void setStartUpPosition(String startposition) {
		SharedPreferences.Editor localEditor = this.editor;
		Number position = Integer.valueOf(startposition);
		localEditor.putInt("startUpPosition", position.intValue()).apply();
	}

	public final void setAppReviewCount(int count) {
		this.editor.putInt("appReviewCount", count).apply();
	}

	public final int getAppReviewCount() {
		return this.prefs.getInt("appReviewCount", 0);
	}

	public final boolean isShowChangePassword() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}

		return detail.isShowChangePassword();
	}

	public final String getUserName() {
		String aString = this.prefs.getString("userName", "");
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	public final String getPassword() {
		String aString = this.prefs.getString("Password", "");
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	/**
	 * Falls back to "NormalUser" when there is no login record or the record has no user type.
	 */
	public final String getUserType() {
		LoginDetail detail = this.getLoginDetail();
		String aString = "NormalUser";
		if (detail != null) {

			String temp = detail.getUserType();
			if (temp != null) {
				aString = temp;
			}
		}

		return aString;
	}

	/**
	 * Returns "0" when there is no login record or no user id. Both reset methods call this to
	 * carry the id over.
	 */
	public final String getUserId() {
		LoginDetail detail = this.getLoginDetail();
		String aString = "0";
		if (detail != null) {

			String temp = detail.getUserId();
			if (temp != null) {
				aString = temp;
			}
		}

		return aString;
	}

	/**
	 * Defaults to 5 when the login record or its rights object is missing.
	 */
	public final int getUserLevelRights() {
		LoginDetail detail = this.getLoginDetail();
		int n = 5;
		if (detail != null) {
			LoginDetailUserRights rights = detail.getUserRights();
			if (rights != null) {
				n = rights.getsUserLevelRights();
			}
		}

		return n;
	}

	/**
	 * Uses the date pattern from the user rights if present, otherwise "dd-MM-yyyy".
	 */
	public final String getDateFormat() {
		LoginDetail detail = this.getLoginDetail();
		String dateFormat = "dd-MM-yyyy";

		if (detail != null) {
			LoginDetailUserRights rights = detail.getUserRights();
			if (rights != null) {
				String temp = rights.getsUserDateFormate();
				if (temp != null) {
					dateFormat = temp;
				}
			}
		}
		return dateFormat;
	}


	/**
	 * With a login record, the stored value, or "12" if it is null, is passed through
	 * MapSettings.getTimeFormat. Without a record, the raw "12" is returned unconverted.
	 */
	public final String getTimeFormat() {
		LoginDetail detail = this.getLoginDetail();
		String timeFormat = "12";

		if (detail != null) {
			String temp = detail.getTimeFormate();
			if (temp != null) {
				timeFormat = temp;
			}
			timeFormat = MapSettings.Companion.getTimeFormat(timeFormat);
		}

		return timeFormat;
	}
	/**
	 * Joins the two with a single space. With no rights set, for example, the result is
	 * "dd-MM-yyyy", a space, then whatever getTimeFormat returns.
	 */
	public final String getDateTimeFormat() {
		String temp = this.getDateFormat() + " " + this.getTimeFormat();
		return temp;
	}

	/**
	 * Parses the stored group id with Integer.parseInt: "7" gives 7 and a missing record gives 0.
	 * A non-numeric id throws NumberFormatException to the caller.
	 */
	public final int getUserGroupId() {
		LoginDetail detail = this.getLoginDetail();
		int n = 0;
		if (detail != null) {
			String temp = detail.getUserGroupId();
			if (temp != null) {
				n = Integer.parseInt(temp);
			}
		}

		return n;
	}

	/**
	 * Only a missing record yields "Asia/Kolkata". With a record present, the zone is returned as
	 * stored, with no fallback if it is null.
	 */
	public final String getTimeZone() {
		LoginDetail detail = this.getLoginDetail();
		String tiemone = "Asia/Kolkata";
		if(detail!=null){
			 tiemone = detail.getTimeZone();
		}

		return tiemone;
	}

	public final void setConnectedTo(String connectedTo) {
		this.editor.putString("connected_to", connectedTo).apply();
	}

	public final String getConnectedTo() {
		return this.prefs.getString("connected_to", "");
	}

	public final void setMapTypePosition(int value) {
		this.editor.putInt("mapTypePosition", value).apply();
	}

	public final int getMapTypePosition() {
		return this.prefs.getInt("mapTypePosition", 0);
	}

	public final void setCustomSound(String sound) {
		this.editor.putString("customSound", sound).apply();
	}

	public final String getCustomSound() {
		return this.prefs.getString("customSound", "");
	}

	public final void setCustomSoundEnabled(boolean isCusomSoundEnabled) {
		this.editor.putBoolean("isCustomSound", isCusomSoundEnabled).apply();
	}

	public final boolean isCustomSound() {
		return this.prefs.getBoolean("isCustomSound", false);
	}


	public final void setOverSpeed(int value) {
		this.editor.putInt("overSpeed", value).apply();
	}


	public final void removeStartUpPosition() {
		this.editor.remove("startUpPosition").apply();
	}

	public final void setMapProviderName(String mapProviderName) {
		this.editor.putString("mapProvider", mapProviderName).apply();

	}

	public final String getMapProvider() {
		return this.prefs.getString("mapProvider", "");
	}

	public final String getMapProviderData() {
		return this.prefs.getString("mapProviderData", "");
	}

	public final void setMapProviderData(String data) {
		this.editor.putString("mapProviderData", data).apply();
	}

	/**
	 * Maps the stored ordinal back to the enum, where the default 0 is the first constant.
	 * Reordering MapProvider changes what saved values mean, and an ordinal past its size throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final MapProvider getSelectedMapProvider() {
		return MapProvider.values()[this.prefs.getInt("selectedMapProvider", 0)];
	}

	/**
	 * Stores the ordinal rather than the name, so the order of the MapProvider constants is part
	 * of the saved format.
	 */
	public final void setSelectedMapProvider(MapProvider value) {
		this.editor.putInt("selectedMapProvider", value.ordinal()).apply();
		VTSApplication.Companion.getInstance().onLoginDetailSaved(); // the app draws with it from now on
	}

	public final void setPreviewMap(boolean previewMap) {
		this.editor.putBoolean("previewMap", previewMap).apply();

	}

	public final boolean isPreviewMap() {
		return this.prefs.getBoolean("previewMap", false);

	}

	public final void setGeofenceData(String geofencedata) {
		this.editor.putString("geofenceData", geofencedata).apply();
	}

	public final String getGeofenceData() {
		// Defaults to "[]", so callers that parse it as a JSON array get an empty list when
		// nothing is saved.
		String aString = this.prefs.getString("geofenceData", "[]");
		if (aString == null) {
			aString = "[]";
		}

		return aString;
	}

	public final boolean isTrafficLayer() {
		return this.prefs.getBoolean("trafficLayer", false);
	}

	public final void setTrafficLayer(boolean trafficLayer) {
		this.editor.putBoolean("trafficLayer", trafficLayer).apply();

	}


	public final void setFcmToken(String fcmToken) {
		this.editor.putString("fcmToken", fcmToken).apply();

	}


	public final String getFcmToken() {
		String aString = this.prefs.getString("fcmToken", "");
		if (aString == null) {
			aString = "";
		}

		return aString;
	}

	/**
	 * Patches one field of the stored login record and saves it back. With no record, checkNotNull
	 * throws, the catch logs it, and nothing is written. The marker-label, battery and port
	 * setters below follow the same pattern.
	 */
	public final void setGeofence(boolean isGeofence) {
		try {
			LoginDetail detail = this.getLoginDetail();
			Intrinsics.checkNotNull(detail);
			detail.setGeofence(isGeofence);
			this.saveLoginDetail(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isGeofence() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isGeofence();
	}

	public final void setShowMarkerLabel(boolean showMarkerLabel) {
		try {
			LoginDetail detail = this.getLoginDetail();
			Intrinsics.checkNotNull(detail);
			detail.setShowMarkerLabel(showMarkerLabel);
			this.saveLoginDetail(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isShowMarkerLabel() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isShowMarkerLabel();
	}

	public final void setBatteryPercentage(boolean batteryPercentage) {
		try {
			LoginDetail detail = this.getLoginDetail();
			Intrinsics.checkNotNull(detail);
			detail.setBatteryPercentage(batteryPercentage);
			this.saveLoginDetail(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isBatteryPercentage() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isBatteryPercentage();
	}

	public final void setBatteryVoltage(boolean batteryVoltage) {
		try {
			LoginDetail detail = this.getLoginDetail();
			Intrinsics.checkNotNull(detail);
			detail.setBatteryVoltage(batteryVoltage);
			this.saveLoginDetail(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isBatteryVoltage() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isBatteryVoltage();
	}

	public final void setPortInfo(String portInfo) {
		try {
			LoginDetail detail = this.getLoginDetail();
			Intrinsics.checkNotNull(detail);
			detail.setPortInfo(portInfo);
			this.saveLoginDetail(detail);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an empty string when there is no record or the record has no port info.
	 */
	public final String getPortInfo() {
		LoginDetail detail = this.getLoginDetail();
		String portInfo = "";
		if (detail != null) {

			String temoInfo = detail.getPortInfo();
			if (temoInfo != null) {
				portInfo = temoInfo;
			}
		}
		return portInfo;
	}

	public final boolean isSmooth() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isSmooth();
	}

	public final boolean isSecurityPinEnabled() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isSecurityPinEnable();
	}

	public final void setGpsId(String gpsId) {
		this.editor.putString("gpsModelId", gpsId).apply();

	}

	public final String getGpsId() {
		String gpsId = this.prefs.getString("gpsModelId", "");
		if (gpsId == null) {
			gpsId = "";
		}
		return gpsId;
	}

	public final int getRefreshInterval() {
		return this.prefs.getInt("REFRESH_INTERVAL", 10000);
	}

	public final void setRefreshIntervalDefault(int interval) {
		this.editor.putInt("REFRESH_INTERVAL", 10000).apply();
	}

	public final int getVehicleRightsCount() {
		return this.prefs.getInt("vehicle_rights_count", 0);
	}

	public final void setVehicleRightsCount(int count) {
		this.editor.putInt("vehicle_rights_count", count).apply();
	}

	public final String getPackageName() {
		return this.prefs.getString("packageName", "");
	}

	public final void setPackageName(String packageName) {
		this.editor.putString("packageName", packageName).apply();
	}

	/**
	 * Returns "0" when there is no record or no reseller id.
	 */
	public final String getReSellerId() {
		LoginDetail detail = this.getLoginDetail();
		String resellerId = "0";
		if (detail != null) {

			String localTemp = detail.getReSellerId();
			if (localTemp != null) {
				resellerId = localTemp;
			}
		}

		return resellerId;
	}

	/**
	 * Returns a new ArraySet copied from the login record's screen list, or an empty one when
	 * there is no record. Callers can change the result without touching stored data.
	 */
	public final Set<String> getScreenInfo() {
		LoginDetail detail = this.getLoginDetail();
		Set<String> set = null;
		if (detail != null) {
			set = new ArraySet<>(detail.getScreenInfo());
		}

		if (set == null) {
			set = new ArraySet<>();
		}
		return set;
	}

	public final boolean isPartnerPackage() {
		String value = this.context.getPackageName();
		// Case-sensitive substring test on the app's own package name, not on the stored
		// "packageName" value.
		return StringsKt.contains(value, "mobilfox", false);
	}

	public final void setParkingObjectIds(ArrayList<String> ids) {
		// Converting the list to a set drops duplicate ids and any ordering.
		Set<String> set = new ArraySet<>(ids);
		this.editor.putStringSet("parkingObjectIds", set).apply();
	}

	public final Set<String> getParkingObjectIds() {
		// Callers must not modify a set returned by SharedPreferences; copy it before changing it.
		Set<String> ids = this.prefs.getStringSet("parkingObjectIds", new ArraySet<>());
		if (ids == null) {
			ids = new ArraySet<>();
		}

		return ids;
	}

	public final void setParkingSound(Boolean isParkingSound) {
		SharedPreferences.Editor localEditor = this.editor;
		Intrinsics.checkNotNull(isParkingSound);
		localEditor.putBoolean("parkingSound", isParkingSound.booleanValue()).apply();
	}


	public final void setSubAction(String subAction) {
		this.editor.putString("subAction", subAction);
		this.editor.apply();
	}

	public final String getSubAction() {
		String aValue = this.prefs.getString("subAction", "");
		if (aValue == null) {
			aValue = "";
		}

		return aValue;
	}

	public final void setRestrictScreenRights(String rights) {

		this.editor.putString("restrictScreenRights", rights).apply();
	}

	public final String getRestrictScreenRights() {

		String rights = this.prefs.getString("restrictScreenRights", "");
		return rights;
	}

	public final int getSupportLogo() {
		LoginDetail detail = this.getLoginDetail();
		int n = 0;
		if (detail != null) {

			n = detail.getSupportLogo();
		}
		return n;
	}

	/**
	 * With a record present, the value is returned exactly as the record holds it, with no null
	 * fallback. The email and mobile getters below behave the same way.
	 */
	public final String getSupportName() {
		LoginDetail detail = this.getLoginDetail();
		String aString = "";
		if (detail != null) {
			aString = detail.getSupportName();
		}

		return aString;
	}

	public final String getSupportEmail() {
		LoginDetail detail = this.getLoginDetail();
		String aString = "";
		if (detail != null) {
			aString = detail.getSupportEmail();
		}

		return aString;
	}

	public final String getSupportMobile() {
		LoginDetail detail = this.getLoginDetail();
		String aString = "";
		if (detail != null) {
			aString = detail.getSupportMobile();
		}

		return aString;
	}


	/**
	 * Stored as a Gson JSON array, which getDocumentTypes reads back.
	 */
	public final void setDocumentTypes(ArrayList<DefaultItem> value) {
		this.editor.putString("documentTypes", new Gson().toJson(value)).apply();
	}


	/**
	 * Creates the shared instance lazily. The context matters only on the first call; later calls
	 * return the existing instance whatever context they pass.
	 */
	public static final class Factory {
		private Factory() {
		}

		/**
		 * Public constructor taking a marker, used to build the static factory field with null.
		 */
		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final FlitrackPrefs get(Context mContext) {
			if (FlitrackPrefs.getInstance() == null) {
				FlitrackPrefs.setInstance(new FlitrackPrefs(mContext));
			}

			FlitrackPrefs instance = FlitrackPrefs.getInstance();
			Intrinsics.checkNotNull(instance);
			return instance;
		}

	}

	public final ArrayList<DefaultItem> getDocumentTypes() {
		// With nothing stored, Gson is given an empty string and returns null, so callers get null
		// rather than an empty list. The type from DocumentTypeToken tells Gson what list to
		// build.
		String documentTypes = this.prefs.getString("documentTypes", "");
		Object localObject = (new Gson())
				.fromJson(documentTypes != null ? documentTypes : "", (new DocumentTypeToken()).getType());
		return (ArrayList) localObject;
	}

	public final boolean isShowSupportDetail() {
		LoginDetail detail = this.getLoginDetail();
		if (detail == null) {
			return false;
		}
		return detail.isShowSupportDetail();
	}

	public final void removeSpToken() {
		this.editor.remove("spToken").apply();
	}
}
