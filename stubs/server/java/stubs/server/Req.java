/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: one mobileservice request.
 * The app sends the same value under several spellings (UserId, user_id, userId...); lookups ignore case and "_".
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {

    /** Thrown by a handler to answer a non-SUCCESS status with a message the app shows. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    final StandInData data;
    final String method;
    final JsonObject body;
    final Map<String, byte[]> files;
    final String baseUrl;
    private final Map<String, String> params = new HashMap<>();
    private final String cookieSession;
    String newSession;

    Req(StandInData data, String method, Map<String, String> raw, JsonObject body, Map<String, byte[]> files,
            String baseUrl, String cookie) {
        this.data = data;
        this.method = method;
        this.body = body;
        this.files = files;
        this.baseUrl = baseUrl;
        for (Map.Entry<String, String> e : raw.entrySet()) params.put(norm(e.getKey()), e.getValue());
        String session = null;
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID")) session = kv[1];
            }
        }
        cookieSession = session;
    }

    static String norm(String key) {
        return key.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /** The first of the names the request carries with a value ("null" counts as none); "" if none. */
    String str(String... names) {
        for (String n : names) {
            String v = params.get(norm(n));
            if (v != null && !v.trim().isEmpty() && !v.equals("null")) return v.trim();
        }
        return "";
    }

    boolean has(String... names) {
        return !str(names).isEmpty();
    }

    int num(int def, String... names) {
        try {
            return (int) Double.parseDouble(str(names));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(double def, String... names) {
        try {
            return Double.parseDouble(str(names));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean flag(String... names) {
        String v = str(names).toLowerCase(Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("on") || v.equals("yes");
    }

    /** The calling user: its id in the request, else the session cookie, else the latest login. */
    StandInData.User userOrNull() {
        String id = str("userId", "uid");
        if (id.matches("\\d+")) {
            StandInData.User u = data.users.get(Integer.parseInt(id));
            if (u != null) return u;
        }
        StandInData.User bySession = cookieSession == null ? null : data.sessions.get(cookieSession);
        return bySession != null ? bySession : data.lastLogin;
    }

    StandInData.User user() {
        StandInData.User u = userOrNull();
        if (u == null) throw new Refused("Session expired, please log in again");
        return u;
    }

    /** The user's vehicles, narrowed by the company, branch, group and vehicle filters the request carries. */
    List<StandInData.Vehicle> vehicles() {
        List<StandInData.Vehicle> out = new ArrayList<>();
        List<Integer> branches = ids(str("branchId", "branch", "locationIds", "branchIds"));
        List<Integer> groups = ids(str("groupId", "group", "groupIds"));
        String vehicleFilter = str("vehicleId", "vehicleIds", "vehicle", "objectId", "vehicleNo", "selectedVehicleIds");
        for (StandInData.Vehicle v : data.visible(user())) {
            if (!branches.isEmpty() && !branches.contains(v.branch)) continue;
            if (!groups.isEmpty() && !groups.contains(v.group)) continue;
            if (!matches(vehicleFilter, v)) continue;
            out.add(v);
        }
        List<Integer> companies = ids(str("companyId", "companyIds", "company"));
        if (!companies.isEmpty() && !companies.contains(data.companyId)) out.clear();
        return out;
    }

    /** One vehicle the request names; refused when the user can't see it. */
    StandInData.Vehicle vehicle() {
        List<StandInData.Vehicle> list = vehicles();
        if (list.isEmpty() || !has("vehicleId", "vehicle", "objectId", "vehicleNo", "vehicleIds")) {
            throw new Refused("No such vehicle for this user");
        }
        return list.get(0);
    }

    private static boolean matches(String filter, StandInData.Vehicle v) {
        String f = filter.trim();
        if (f.isEmpty() || f.equals("0") || f.equals("-1") || f.equalsIgnoreCase("all")) return true;
        String[] tokens = f.replaceAll("[\\[\\]\"]", "").split("\\s*,\\s*");
        for (String t : tokens) {
            if (t.equals(String.valueOf(v.id)) || t.equalsIgnoreCase(v.number)) return true;
        }
        boolean anyNumeric = false;
        for (String t : tokens) anyNumeric |= t.matches("-?\\d+");
        return !anyNumeric && v.number.toLowerCase(Locale.ROOT).contains(f.toLowerCase(Locale.ROOT));
    }

    /** Numeric ids of a filter value ("1,2", "[1,2]"); 0 and -1 mean "all", other text is not an id filter. */
    static List<Integer> ids(String value) {
        List<Integer> out = new ArrayList<>();
        for (String t : value.replaceAll("[\\[\\]\"]", "").split("\\s*,\\s*")) {
            if (t.matches("\\d+") && !t.equals("0")) out.add(Integer.parseInt(t));
        }
        return out;
    }

    /** The report's start: the request's from date, else the first day of the data. */
    long from() {
        long t = data.parseTime(str("fromDate", "fromDateTime", "startDateTime", "startDate", "from"), false);
        return t > 0 ? t : data.dayStart(-2);
    }

    /** The report's end: the request's to date (a bare date means the end of that day), else now. */
    long to() {
        long t = data.parseTime(str("toDate", "toDateTime", "endDateTime", "endDate", "to"), true);
        String from = str("fromDate", "fromDateTime", "startDateTime", "startDate", "from");
        if (t <= 0 && from.length() <= 11) t = data.parseTime(from, true);   // a bare from date alone: that day
        return t > 0 ? t : data.now();
    }

    // Answers ---------------------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        return ok(data, null);
    }

    static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "SUCCESS");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        if (message != null) {
            o.addProperty("message", message);
            o.addProperty("message_alt", message);
        }
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "FAIL");
        o.addProperty("message", message);
        o.addProperty("message_alt", message);
        return o;
    }

    /** A JSON object from name/value pairs; values are strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof String || v instanceof Character) return new JsonPrimitive(v.toString());
        return new Gson().toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
