/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: its data set and state.
 * Loaded from stubs/server/data.json at start; commands and saved settings change this in-memory state only.
 */
package stubs.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class StandInData {

    /** Read from data.json by name (group_id is groupId...); settings start as user_defaults. */
    static final class User {
        int id, level, groupId;
        String name, password, type, otp, securityPin, blocked;
        boolean acceptedTerms;
        List<Integer> vehicles = new ArrayList<>();
        JsonObject settings;
        String fcmKey = "";
    }

    static final class Point {
        long millis;
        double lat, lon;
        int speed, door, ac;
        boolean ign;
        Double fuel, temp;
        String rfid;
    }

    /** Immobilize or security state of one vehicle, as getCommandStatus reports it. */
    static final class Command {
        String current = "off", lastAction = "", status = "--", message = "No command sent yet";
    }

    /** Read from data.json by name (device_id is deviceId...); the rest is derived or state. */
    static final class Vehicle {
        int id, branch, group, deviceId, deviceModel, speedLimit, createdDays, installedDays, licenceDays, driver;
        String number, name, type, imei, sim, deviceName, timeZone = "330";
        long created, installed, licence;
        boolean fuelSensor, temperatureSensor, parking;
        double tank, kmPerLitre, odometer, parkLat, parkLon;
        List<String> ports = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        Command immobilize = new Command(), security = new Command();
        List<JsonObject> history = new ArrayList<>(), notes = new ArrayList<>();
        JsonArray services = new JsonArray(), documents = new JsonArray(), portSpec = new JsonArray();
    }

    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    final ZoneId zone = ZoneId.systemDefault();
    final LocalDate today = LocalDate.now(zone);
    final JsonObject raw;
    final int companyId;
    final String companyName;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> drivers = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, JsonObject> shares = new HashMap<>();
    final List<Integer> images = new ArrayList<>();
    final Map<Integer, byte[]> uploads = new HashMap<>();
    User lastLogin;
    int nextId = 1000;

    StandInData(File file) throws IOException {
        raw = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject company = raw.getAsJsonObject("company");
        companyId = company.get("id").getAsInt();
        companyName = company.get("name").getAsString();
        for (JsonElement e : raw.getAsJsonArray("images")) images.add(e.getAsInt());
        for (JsonElement e : raw.getAsJsonArray("users")) addUser(e.getAsJsonObject());
        for (JsonElement e : raw.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            drivers.put(d.get("id").getAsInt(), d);
        }
        for (JsonElement e : raw.getAsJsonArray("vehicles")) addVehicle(e.getAsJsonObject());
    }

    private void addUser(JsonObject o) {
        User u = GSON.fromJson(o, User.class);
        u.settings = raw.getAsJsonObject("user_defaults").deepCopy();
        users.put(u.id, u);
    }

    private void addVehicle(JsonObject o) {
        Vehicle v = GSON.fromJson(o, Vehicle.class);
        v.deviceName = modelName(v.deviceModel) + " #" + v.deviceId;
        v.created = dayStart(v.createdDays);
        v.installed = dayStart(v.installedDays);
        v.licence = dayStart(v.licenceDays);
        for (JsonObject d : drivers.values()) if (d.get("vehicle").getAsInt() == v.id) v.driver = d.get("id").getAsInt();
        for (int n = 1; n <= v.ports.size(); n++) {
            v.portSpec.add(Req.obj("PROPERTYNAME", v.ports.get(n - 1), "PORTALLOCATION", "DIN" + n, "DEVICEPORTSPECIFICATIONID", v.id * 10 + n));
        }
        JsonArray track = raw.getAsJsonObject("track").getAsJsonArray(String.valueOf(v.id));
        if (track != null) {
            for (JsonElement e : track) v.points.add(point(e.getAsJsonObject()));
        }
        vehicles.put(v.id, v);
    }

    private Point point(JsonObject o) {
        Point p = new Point();
        LocalTime t = LocalTime.parse(o.get("t").getAsString());
        p.millis = today.plusDays(o.get("d").getAsInt()).atTime(t).atZone(zone).toInstant().toEpochMilli();
        p.lat = o.get("lat").getAsDouble();
        p.lon = o.get("lon").getAsDouble();
        p.speed = o.get("spd").getAsInt();
        p.ign = o.get("ign").getAsInt() == 1;
        p.fuel = o.has("fuel") ? o.get("fuel").getAsDouble() : null;
        p.temp = o.has("temp") ? o.get("temp").getAsDouble() : null;
        p.door = o.has("door") ? o.get("door").getAsInt() : 0;
        p.ac = o.has("ac") ? o.get("ac").getAsInt() : 0;
        p.rfid = o.has("rfid") ? o.get("rfid").getAsString() : null;
        return p;
    }

    // Queries ---------------------------------------------------------------------------------------

    long now() {
        return System.currentTimeMillis();
    }

    String activationKey() {
        return raw.getAsJsonArray("activation").get(0).getAsJsonObject().get("key").getAsString();
    }

    String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        lastLogin = u;
        return token;
    }

    List<Vehicle> visible(User u) {
        List<Vehicle> out = new ArrayList<>();
        for (int id : u.vehicles) if (vehicles.containsKey(id)) out.add(vehicles.get(id));
        return out;
    }

    /** The vehicle's points from..to, never later than now (the rest of today has not happened yet). */
    List<Point> points(Vehicle v, long from, long to) {
        long end = Math.min(to, now());
        List<Point> out = new ArrayList<>();
        for (Point p : v.points) if (p.millis >= from && p.millis <= end) out.add(p);
        return out;
    }

    Point last(Vehicle v) {
        List<Point> pts = points(v, Long.MIN_VALUE, now());
        return pts.isEmpty() ? null : pts.get(pts.size() - 1);
    }

    /** RUNNING, IDLE, STOP, INACTIVE (no data for a day) or NODATA (never reported), from the latest point. */
    String status(Vehicle v) {
        Point p = last(v);
        if (p == null) return "NODATA";
        if (now() - p.millis > 24 * 3600_000L) return "INACTIVE";
        if (p.speed > 0) return "RUNNING";
        return p.ign ? "IDLE" : "STOP";
    }

    /** Since when the vehicle has been in its status. */
    long statusSince(Vehicle v) {
        List<Point> pts = points(v, Long.MIN_VALUE, now());
        if (pts.isEmpty()) return v.installed;
        String s = status(v);
        long since = pts.get(pts.size() - 1).millis;
        for (int i = pts.size() - 1; i >= 0 && !s.equals("INACTIVE"); i--) {
            Point p = pts.get(i);
            if (!(p.speed > 0 ? "RUNNING" : p.ign ? "IDLE" : "STOP").equals(s)) break;
            since = p.millis;
        }
        return since;
    }

    JsonObject driver(Vehicle v) {
        return drivers.get(v.driver);
    }

    String driverName(Vehicle v) {
        JsonObject d = driver(v);
        return d == null ? "" : d.get("name").getAsString();
    }

    /** The device model of data.json with this id; null if there is none. */
    JsonObject model(int id) {
        for (JsonElement e : raw.getAsJsonArray("device_models")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    String modelName(int id) {
        JsonObject m = model(id);
        return m == null ? "Unknown model" : m.get("name").getAsString();
    }

    String branchName(int id) {
        for (JsonElement e : raw.getAsJsonObject("company").getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** "Wakad", or "2.4 km from Wakad": the nearest named place of the data set. */
    String location(double lat, double lon) {
        String best = "";
        double dist = Double.MAX_VALUE;
        for (JsonElement e : raw.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double d = Track.km(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            if (d < dist) {
                dist = d;
                best = p.get("name").getAsString();
            }
        }
        return dist < 0.3 ? best + ", Pune" : String.format(Locale.ENGLISH, "%.1f km from %s, Pune", dist, best);
    }

    String location(Point p) {
        return p == null ? "" : location(p.lat, p.lon);
    }

    /** The name of the geofence around the point, or null. */
    String geofence(double lat, double lon) {
        for (JsonElement e : raw.getAsJsonArray("geofences")) {
            JsonArray pts = e.getAsJsonObject().getAsJsonArray("points");
            boolean in = false;
            for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
                double yi = pts.get(i).getAsJsonArray().get(0).getAsDouble(), xi = pts.get(i).getAsJsonArray().get(1).getAsDouble();
                double yj = pts.get(j).getAsJsonArray().get(0).getAsDouble(), xj = pts.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
            }
            if (in) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    // Time ------------------------------------------------------------------------------------------

    long dayStart(int days) {
        return today.plusDays(days).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    LocalDate date(long millis) {
        return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
    }

    /** Whole days from today to the day of millis (negative when that day is past). */
    long daysFromToday(long millis) {
        return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(zone), date(millis));
    }

    private static final String[] TIME_PATTERNS = {"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy hh:mm:ss a",
            "dd-MM-yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "dd/MM/yyyy HH:mm:ss",
            "dd/MM/yyyy HH:mm", "dd/MM/yyyy hh:mm a", "dd-MMM-yyyy HH:mm:ss", "dd-MMM-yyyy hh:mm a", "dd MMM yyyy HH:mm"};
    private static final String[] DATE_PATTERNS = {"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy", "dd-MMM-yyyy", "dd MMM yyyy"};

    /** Millis from epoch millis or seconds, or one of the date forms the app sends; 0 when there is none. */
    long parseTime(String s, boolean endOfDay) {
        s = s.trim();
        if (s.isEmpty()) return 0;
        if (s.matches("\\d{12,}")) return Long.parseLong(s);
        if (s.matches("\\d{9,11}")) return Long.parseLong(s) * 1000;
        for (String p : TIME_PATTERNS) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)).atZone(zone).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        for (String p : DATE_PATTERNS) {
            try {
                LocalDate d = LocalDate.parse(s, DateTimeFormatter.ofPattern(p, Locale.ENGLISH));
                LocalDateTime t = endOfDay ? d.atTime(23, 59, 59) : d.atStartOfDay();
                return t.atZone(zone).toInstant().toEpochMilli();
            } catch (RuntimeException ignored) {
            }
        }
        return 0;
    }

    String datePattern(User u) {
        return u == null ? "dd-MM-yyyy" : u.settings.get("date_format").getAsString();
    }

    String timePattern(User u) {
        return u != null && u.settings.get("time_format").getAsString().equals("12") ? "hh:mm:ss a" : "HH:mm:ss";
    }

    String fmt(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(Instant.ofEpochMilli(millis).atZone(zone));
    }

    String dateTime(long millis, User u) {
        return fmt(millis, datePattern(u) + " " + timePattern(u));
    }

    String dateOnly(long millis, User u) {
        return fmt(millis, datePattern(u));
    }

    String timeOnly(long millis, User u) {
        return fmt(millis, timePattern(u));
    }

    /** A duration as hours:minutes ("26:05"). */
    static String dur(long millis) {
        long min = Math.max(0, millis) / 60_000;
        return String.format(Locale.ENGLISH, "%02d:%02d", min / 60, min % 60);
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
