/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: activation, login, OTP,
 * terms, passwords, logout, and the user's saved settings (what is saved is what the next read and login return).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.Req.Refused;
import stubs.server.StandInData.User;
import stubs.server.StandInData.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Req.obj;
import static stubs.server.Req.ok;

final class AccountHandlers {

    private AccountHandlers() {
    }

    static void register(FlitrackStandIn s) {
        s.on(AccountHandlers::activate, "getToConnectStatus", "validateActivationKey");
        s.on(AccountHandlers::regions, "getRegion", "getRegions");
        s.on(AccountHandlers::login, "doLogin", "loginUser");
        s.on(AccountHandlers::otp, "authenticateOTP", "authenticateOtp");
        s.on(AccountHandlers::terms, "addTermsAndCondition", "addTermsAndConditions");
        s.on(AccountHandlers::forgotPassword, "forgotPassword");
        s.on(AccountHandlers::changePassword, "changePassword");
        s.on(AccountHandlers::logout, "doLogout", "registerDevice");
        s.on(r -> ok(Req.el(r.baseUrl + "privacy-policy")), "getMobileNotificationPrivacyPolicyURL", "getPrivacyPolicyUrl");
        s.on(AccountHandlers::saveField, "setMobilesetting", "updateUserField");
        s.on(r -> save(r, "show_geofence", r.flag("ShowGeofence"), "show_label", r.flag("ShowLabel")),
                "setGeofenceTooltip", "updateGeofenceDisplay");
        s.on(r -> save(r, "battery_percentage_tooltip", r.flag("BatteryPercentageTooltip"),
                "battery_voltage_tooltip", r.flag("BatteryVoltageTooltip")), "getBatteryTooltipSettings");
        s.on(r -> save(r, "status_filter", r.str("status"), "temperature", r.flag("temperature")), "updateStatusSettings");
        s.on(r -> rows(obj("status", setting(r.user(), "status_filter", "ALL"), "temperature", setting(r.user(), "temperature", "false"))),
                "getStatusTemperatureSettings", "getObjectStatusSettings");
        s.on(r -> rows(settingsRow(r.user(), r.str("DataFor"))), "getDataSettings", "getResellerUserSettings");
        s.on(AccountHandlers::customization, "getUserCustomization");
        s.on(AccountHandlers::saveCustomization, "saveUserCustomization");
        s.on(AccountHandlers::permissions, "getUserPermissions");
        s.on(r -> ok(new JsonArray(), "Recorded " + r.str("Action") + " of screen " + r.str("ScreenId")), "recordScreenAction");
        s.on(AccountHandlers::companyConfig, "getCompanyConfig");
        s.on(AccountHandlers::reseller, "getResellerDetails");
    }

    static JsonObject rows(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return ok(a);
    }

    static String setting(User u, String key, String def) {
        JsonElement e = u.settings.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean on(User u, String key) {
        return Boolean.parseBoolean(setting(u, key, "false")) || setting(u, key, "").equals("1");
    }

    private static JsonObject activate(Req r) {
        String key = r.str("activationkey", "activation_key", "key");
        for (JsonElement e : r.data.raw.getAsJsonArray("activation")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("key").getAsString().equalsIgnoreCase(key)) {
                JsonObject server = r.data.raw.getAsJsonObject("server");
                String host = r.baseUrl.replaceFirst("^https?://", "").replaceFirst("[:/].*$", "");
                return rows(obj("SERVERNAME", a.get("server_name").getAsString(), "IPADDRESS", host,
                        "SERVERURL", r.baseUrl, "SENDERID", server.get("sender_id").getAsString()));
            }
        }
        throw new Refused(key.isEmpty() ? "Please enter the activation key" : "Invalid activation key: " + key);
    }

    private static JsonObject regions(Req r) {
        return ok(r.data.raw.getAsJsonArray("regions").deepCopy());
    }

    private static User byName(Req r, String name) {
        for (User u : r.data.users.values()) if (u.name.equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    private static JsonObject login(Req r) {
        User u = byName(r, r.str("UserName", "user_name", "LoginId"));
        if (u == null || !u.password.equals(r.str("Password", "Pwd"))) {
            throw new Refused("Invalid user name or password");
        }
        String min = r.data.raw.getAsJsonObject("server").get("min_app_version").getAsString();
        if (r.has("version") && older(r.str("version"), min)) {
            return obj("status", "UPDATE", "title", "Update required",
                    "message", "This version of the app (" + r.str("version") + ") is no longer supported; please install "
                            + min + " or later.", "update_link", "Update");
        }
        if (u.blocked != null) {
            return obj("status", "BLOCK", "title", "Account blocked", "message", u.blocked, "link", "Close");
        }
        if (r.has("FCMKEY")) u.fcmKey = r.str("FCMKEY");
        r.newSession = r.data.newSession(u);
        JsonArray list = new JsonArray();
        list.add(loginDetail(r, u));
        return ok(list);
    }

    /** True when version a (e.g. "1.9.3") is older than b. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int yi = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (xi != yi) return xi < yi;
        }
        return false;
    }

    /** The login answer, in LoginDetail's JSON names. */
    static JsonObject loginDetail(Req r, User u) {
        StandInData d = r.data;
        List<String> rights = new ArrayList<>();
        List<String> expired = new ArrayList<>();
        for (Vehicle v : d.visible(u)) {
            rights.add(String.valueOf(v.id));
            if (v.licence < d.now()) expired.add(v.number + " (" + d.dateOnly(v.licence, u) + ")");
        }
        JsonObject reseller = d.raw.getAsJsonObject("reseller");
        JsonArray screenRights = new JsonArray();
        for (JsonElement s : u.settings.getAsJsonArray("screens")) {
            boolean admin = u.type.equals("ADMIN");
            screenRights.add(obj("screen_id", s.getAsInt(), "is_view", true, "is_add_delete", admin, "is_modify", admin));
        }
        return obj("USERID", String.valueOf(u.id), "USERNAME", u.name, "USERTYPE", u.type,
                "USERGROUPID", String.valueOf(u.groupId), "RESELLERID", reseller.get("id").getAsString(),
                "TIMEFORMAT", setting(u, "time_format", "24"), "TIME_ZONE", d.zone.getId(),
                "USERRIGHTS", obj("VEHICLERIGHTS", String.join(",", rights), "USERLEVELRIGHTS", u.level,
                        "USERDATEFORMAT", setting(u, "date_format", "dd-MM-yyyy")),
                "SCREENINFO", u.settings.get("screens").deepCopy(), "screen_rights", screenRights,
                "STARTUPSCREEN", setting(u, "startupscreen", "1258"), "PORTINFO", setting(u, "port_info", "IGNITION"),
                "PRIVACYPOLICYURL", r.baseUrl + "privacy-policy", "ACTIVATED", u.acceptedTerms, "verify_otp", u.otp != null,
                "is_any_vehicle_expire", !expired.isEmpty(),
                "vehicle_expire_status", expired.isEmpty() ? "" : "The licence of " + expired.size() + " vehicle(s) has expired: "
                        + String.join(", ", expired) + ". Renew it to keep tracking.",
                "battery_percentage_tooltip", on(u, "battery_percentage_tooltip"),
                "battery_voltage_tooltip", on(u, "battery_voltage_tooltip"), "geofence_tooltip", on(u, "show_geofence"),
                "show_marker_label", on(u, "show_label"), "is_security_pin_enable", u.securityPin != null,
                "restrict_change_password", false, "show_support_detail", true, "is_smooth", true,
                "support_name", reseller.get("support_name").getAsString(), "support_email", reseller.get("support_email").getAsString(),
                "support_call", reseller.get("support_call").getAsString(), "support_logo", reseller.get("logo_image").getAsInt(),
                "maps", d.raw.getAsJsonArray("maps").deepCopy());
    }

    private static JsonObject otp(Req r) {
        User u = r.user();
        if (u.otp == null) return ok(obj("verified", true), "No OTP is needed for " + u.name);
        if (!u.otp.equals(r.str("otp"))) throw new Refused("The OTP does not match, please try again");
        return ok(obj("verified", true, "user_id", u.id), "OTP verified");
    }

    private static JsonObject terms(Req r) {
        User u = byName(r, r.str("UserName"));
        if (u == null) u = r.user();
        u.acceptedTerms = true;
        return ok(obj("user_name", u.name, "accepted_at", r.str("DateTime")), "Terms and conditions accepted");
    }

    private static JsonObject forgotPassword(Req r) {
        User u = byName(r, r.str("user_name", "UserName"));
        if (u == null) throw new Refused("There is no user named '" + r.str("user_name", "UserName") + "'");
        return ok(obj("user_name", u.name), "The password of " + u.name + " has been sent to its registered mobile number");
    }

    private static JsonObject changePassword(Req r) {
        User u = r.userOrNull();
        User named = byName(r, r.str("user_name"));
        if (named != null) u = named;
        if (u == null) throw new Refused("Session expired, please log in again");
        if (!u.password.equals(r.str("old_password"))) throw new Refused("The current password is not correct");
        String pw = r.str("new_password");
        if (pw.length() < 4) throw new Refused("The new password must have at least 4 characters");
        u.password = pw;
        JsonObject o = ok(new JsonArray(), "Password changed");
        o.addProperty("language", setting(u, "language", "en"));
        return o;
    }

    private static JsonObject logout(Req r) {
        User u = r.userOrNull();
        if (r.method.equalsIgnoreCase("registerDevice")) {
            if (u != null && r.has("FCMKEY")) u.fcmKey = r.str("FCMKEY");
            return ok(new JsonArray(), "Device registered");
        }
        if (u != null) {
            u.fcmKey = "";
            r.data.sessions.values().removeIf(x -> x == u);
            if (r.data.lastLogin == u) r.data.lastLogin = null;
        }
        return ok(new JsonArray(), "Logged out");
    }

    private static JsonObject saveField(Req r) {
        String field = r.str("field");
        if (field.isEmpty()) throw new Refused("No setting named");
        r.user().settings.addProperty(field, r.str("value"));
        return ok(new JsonArray(), "Saved");
    }

    private static JsonObject save(Req r, Object... kv) {
        User u = r.user();
        JsonObject values = obj(kv);
        for (Map.Entry<String, JsonElement> e : values.entrySet()) u.settings.add(e.getKey(), e.getValue());
        return ok(Req.arr(java.util.Collections.singletonList(values)), "Saved");
    }

    private static JsonObject settingsRow(User u, String dataFor) {
        JsonObject o = u.settings.deepCopy();
        o.remove("screens");
        o.remove("playback");
        o.addProperty("DataFor", dataFor);
        o.addProperty("USERID", u.id);
        return o;
    }

    private static JsonObject customization(Req r) {
        return ok(r.user().settings.getAsJsonObject("playback").deepCopy());
    }

    /** Saves the fields sent besides the session ones (or a nested object / JSON string under data or settings). */
    private static JsonObject saveCustomization(Req r) {
        JsonObject target = r.user().settings.getAsJsonObject("playback");
        JsonObject src = r.body;
        for (String nested : new String[]{"data", "settings", "customization"}) {
            JsonElement e = r.body.get(nested);
            if (e != null && e.isJsonObject()) src = e.getAsJsonObject();
            if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
                src = new JsonParser().parse(e.getAsString()).getAsJsonObject();
            }
        }
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            String k = e.getKey();
            if (k.equals("user_id") || k.equals("project_id") || k.equals("SubAction")) continue;
            target.add(k, e.getValue());
        }
        return ok(target.deepCopy(), "Settings saved");
    }

    private static JsonObject permissions(Req r) {
        User u = r.user();
        JsonArray a = new JsonArray();
        boolean admin = u.type.equals("ADMIN");
        for (JsonElement s : u.settings.getAsJsonArray("screens")) {
            a.add(obj("SCREENID", s.getAsString(), "ISVIEW", true, "ISADD", admin, "ISMODIFY", admin, "ISDELETE", admin));
        }
        return ok(a);
    }

    private static JsonObject companyConfig(Req r) {
        JsonObject c = r.data.raw.getAsJsonObject("company");
        if (r.num(c.get("id").getAsInt(), "company_id") != c.get("id").getAsInt()) return ok(new JsonArray());
        return rows(obj("COMPANYID", c.get("id").getAsInt(), "COMPANYNAME", c.get("name").getAsString(),
                "BRANCHES", c.getAsJsonArray("branches").size(), "VEHICLES", r.data.vehicles.size(),
                "TIMEZONE", r.data.zone.getId(), "DISTANCEUNIT", "km", "SPEEDUNIT", "km/h"));
    }

    private static JsonObject reseller(Req r) {
        JsonObject s = r.data.raw.getAsJsonObject("reseller");
        return rows(obj("RESELLERID", s.get("id").getAsInt(), "RESELLERNAME", s.get("name").getAsString(),
                "SUPPORTNAME", s.get("support_name").getAsString(), "SUPPORTEMAIL", s.get("support_email").getAsString(),
                "SUPPORTCALL", s.get("support_call").getAsString()));
    }
}
