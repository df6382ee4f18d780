/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: the company's structure,
 * vehicles, live positions and statuses, dashboard counts, drivers, geofences, POIs, commands and parking mode.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Req.Refused;
import stubs.server.StandInData.Command;
import stubs.server.StandInData.Point;
import stubs.server.StandInData.User;
import stubs.server.StandInData.Vehicle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Req.obj;
import static stubs.server.Req.ok;

final class FleetHandlers {

    static final List<String> STATUSES = Arrays.asList("RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA");

    private FleetHandlers() {
    }

    static void register(FlitrackStandIn s) {
        s.on(FleetHandlers::companies, "getCompany", "getCompanies");
        s.on(FleetHandlers::branches, "getBranch", "getBranches", "getResellerCompanyBranches");
        s.on(FleetHandlers::groups, "getGroup", "getGroupItems");
        s.on(FleetHandlers::vehicleItems, "getAllVehicle", "getVehicles", "getVehicleList");
        s.on(FleetHandlers::live, "getLiveTrackingData", "getLiveTrackingItems", "getLiveTrackingVehicles");
        s.on(FleetHandlers::saveLiveFilter, "updateLiveTrackingFilters");
        s.on(FleetHandlers::inRange, "getFindNearByData", "getLiveTrackingRange");
        s.on(FleetHandlers::pois, "getPOIInRange", "getPoiList");
        s.on(FleetHandlers::dashboard, "getDashboardData", "getDashboardItems", "getFindNearbyVehicles");
        s.on(FleetHandlers::tooltip, "getToolTipData", "getToolTipDataFindVehicle", "getVehicleAppInfo");
        s.on(FleetHandlers::geofences, "getGeofenceData", "getGeofences");
        s.on(FleetHandlers::drivers, "getDriverInfoFleetGraud", "getDrivers");
        s.on(FleetHandlers::commandStatus, "getCommandStatus", "getStatusCommand");
        s.on(FleetHandlers::sendCommand, "sendCommand");
        s.on(FleetHandlers::commandHistory, "getImmobilizeAndSecurityHistory", "getVehicleHistory");
        s.on(FleetHandlers::parkingObjects, "getParkingMapObjectData", "getParkingObjects");
        s.on(FleetHandlers::setParking, "setParking");
        s.on(FleetHandlers::share, "sendLocationOfMultipleVehicle", "sendVehicleLocations");
        s.on(FleetHandlers::deviceInfo, "getVehicleDeviceInfo", "getResellerLicense");
        s.on(FleetHandlers::addInformation, "addVehicleInformation");
        s.on(FleetHandlers::expiry, "getExpiredVehicle", "getExpiredVehicles");
    }

    static String onOff(boolean on) {
        return on ? "ON" : "OFF";
    }

    /** A vehicle's live row: the fields LiveTrackingItem, ObjectStatusItem, FindNearbyVehicleModel and the rows read. */
    static JsonObject liveRow(Req r, Vehicle v) {
        StandInData d = r.data;
        User u = r.userOrNull();
        List<Point> pts = d.points(v, Long.MIN_VALUE, d.now());
        Point p = pts.isEmpty() ? null : pts.get(pts.size() - 1);
        double angle = 0;
        for (int i = pts.size() - 1; i > 0; i--) {
            if (Track.km(pts.get(i - 1), pts.get(i)) > Track.MOVE_KM) {
                angle = Track.bearing(pts.get(i - 1), pts.get(i));
                break;
            }
        }
        String status = d.status(v);
        JsonObject drv = d.driver(v);
        long left = d.daysFromToday(v.licence);
        String time = p == null ? "" : d.dateTime(p.millis, u);
        boolean ign = p != null && p.ign;
        return obj("VEHICLE_ID", v.id, "VEHICLE_NUMBER", v.number, "VEHICLETYPE", v.type, "VEHICLESTATUS", status,
                "LAT", p == null ? 0.0 : p.lat, "LON", p == null ? 0.0 : p.lon, "ANGLE", (int) angle, "ISCLUSTER", "0",
                "inserted_time", time, "DATA_RECEIVED_TIME", time, "CONT_DATA_RECEIVED_TIME", time,
                "DATE", p == null ? "" : d.dateOnly(p.millis, u), "TIME", p == null ? "" : d.timeOnly(p.millis, u),
                "LOCATION", d.location(p), "SPEED", String.valueOf(p == null ? 0 : p.speed), "SPEEDUNIT", "km/h",
                "DURATION", StandInData.dur(d.now() - d.statusSince(v)), "IMEINO", v.imei, "VEHICLE_NAME", v.name,
                "DRIVER_NO", drv == null ? "" : drv.get("phone").getAsString(), "DRIVER_NAME", d.driverName(v),
                "IGNITION", p == null ? "--" : onOff(ign),
                "AC", v.ports.contains("AC") && p != null ? onOff(p.ac == 1) : "--",
                "DOOR", v.ports.contains("DOOR") && p != null ? onOff(p.door == 1) : "--",
                "POWER", p == null ? "--" : "ON", "GPS", p == null || status.equals("INACTIVE") ? "OFF" : "ON",
                "FUEL", p != null && p.fuel != null ? String.valueOf(p.fuel) : "--",
                "TANK", v.fuelSensor ? String.valueOf((int) v.tank) : "--",
                "TEMPERATURE", p != null && p.temp != null ? String.valueOf(p.temp) : "--",
                "TEMPRATURE", p != null && p.temp != null ? String.valueOf(p.temp) : "--", "UNIT", "°C",
                "IMMOBILIZE", "TRUE", "SECURITY", v.deviceModel == 32 ? "FALSE" : "TRUE", // the FT-20 Lite has no security mode
                "BATTERYSTATUS", ign ? "Charging" : "Discharging", "GSM_STRENGTH", p == null ? "0" : "4",
                "INTERNALBATTERYPERCENTAGE", ign ? "100" : "87", "INTERNALBATTERYVOLTAGE", ign ? "4.2" : "3.9",
                "EXTERNALBATTERYVOLATAGE", ign ? "13.8" : "12.4", "SEATPORT", "--", "PARKING", v.parking,
                "is_expire", left < 0, "expire_day_count", String.valueOf(Math.abs(left)), "expire_date", d.dateOnly(v.licence, u));
    }

    private static JsonObject companies(Req r) {
        r.user();
        return AccountHandlers.rows(obj("COMPANYID", r.data.companyId, "COMPANYNAME", r.data.companyName));
    }

    private static JsonObject branches(Req r) {
        List<Integer> wanted = Req.ids(r.str("branch_id")), companies = Req.ids(r.str("CompanyId"));
        JsonArray a = new JsonArray();
        if (!companies.isEmpty() && !companies.contains(r.data.companyId)) return ok(a);
        for (JsonElement e : r.data.raw.getAsJsonObject("company").getAsJsonArray("branches")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            boolean used = false;
            for (Vehicle v : r.data.visible(r.user())) used |= v.branch == id;
            if (!used || (!wanted.isEmpty() && !wanted.contains(id))) continue;
            a.add(obj("BRANCHID", id, "BRANCHNAME", e.getAsJsonObject().get("name").getAsString(),
                    "COMPANYID", r.data.companyId, "COMPANYNAME", r.data.companyName));
        }
        return ok(a);
    }

    private static JsonObject groups(Req r) {
        List<Integer> branches = Req.ids(r.str("branchId"));
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonObject("company").getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            boolean used = false;
            for (Vehicle v : r.data.visible(r.user())) used |= v.group == g.get("id").getAsInt();
            if (!used || (!branches.isEmpty() && !branches.contains(g.get("branch_id").getAsInt()))) continue;
            a.add(obj("GROUPID", g.get("id").getAsInt(), "GROUPNAME", g.get("name").getAsString()));
        }
        return ok(a);
    }

    private static JsonObject vehicleItems(Req r) {
        boolean fuelOnly = r.str("filterBy", "FilterType", "Action").equalsIgnoreCase("FuelCalibration");
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            if (fuelOnly && !v.fuelSensor) continue;
            a.add(obj("VEHICLEID", v.id, "VEHICLENO", v.number, "VEHICLE_TYPE", v.type, "SPEED_UNIT", "km/h"));
        }
        return ok(a);
    }

    /** The status a request filters on, if any of its values names one. */
    static String statusFilter(Req r) {
        for (String name : new String[]{"status", "company", "group", "branch", "Action"}) {
            String v = r.str(name).toUpperCase(Locale.ROOT);
            if (STATUSES.contains(v)) return v;
        }
        return null;
    }

    private static JsonObject live(Req r) {
        User u = r.user();
        List<Vehicle> list = r.vehicles();
        boolean filtered = r.has("company", "group", "vehicle", "branch", "vehicleId");
        JsonElement saved = u.settings.get("live_vehicles");
        String status = statusFilter(r);
        JsonArray a = new JsonArray();
        for (Vehicle v : list) {
            if (!filtered && saved != null && !Req.ids(saved.getAsString()).contains(v.id)) continue;
            if (status != null && !status.equals(r.data.status(v))) continue;
            a.add(liveRow(r, v));
        }
        return ok(a);
    }

    private static JsonObject saveLiveFilter(Req r) {
        List<String> ids = new ArrayList<>();
        for (Vehicle v : r.vehicles()) ids.add(String.valueOf(v.id));
        r.user().settings.addProperty("live_vehicles", String.join(",", ids));
        return ok(new JsonArray(), "Filter saved: " + ids.size() + " vehicle(s)");
    }

    private static JsonObject inRange(Req r) {
        Vehicle center = r.vehicle();
        Point c = r.data.last(center);
        if (c == null) throw new Refused(center.number + " has no position yet");
        double range = r.dbl(1, "range");
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(r.user())) {
            Point p = r.data.last(v);
            if (p != null && Track.km(c, p) <= range) {
                JsonObject row = liveRow(r, v);
                row.addProperty("DISTANCE", StandInData.round1(Track.km(c, p)));
                a.add(row);
            }
        }
        return ok(a);
    }

    private static JsonObject pois(Req r) {
        r.user();
        double lat = r.dbl(0, "Latitude"), lon = r.dbl(0, "Longitude"), range = r.dbl(1, "Range");
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            double km = Track.km(lat, lon, p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            if (km > range) continue;
            a.add(obj("POI_ID", p.get("id").getAsInt(), "POI_NAME", p.get("name").getAsString(), "POI_TYPE", p.get("type").getAsString(),
                    "POI_STATUS", "ACTIVE", "LAT", p.get("lat").getAsDouble(), "LON", p.get("lon").getAsDouble(), "ANGLE", 0,
                    "DISTANCE", StandInData.round1(km)));
        }
        return ok(a);
    }

    /** With a status: the vehicles in it (TOTAL/ALL: every one); without: the counts per status. */
    private static JsonObject dashboard(Req r) {
        User u = r.user();
        List<Vehicle> list = r.data.visible(u);
        boolean tempOnly = r.flag("temperature");
        String status = r.str("status").toUpperCase(Locale.ROOT);
        if (!status.isEmpty() || r.method.equalsIgnoreCase("getFindNearbyVehicles")) {
            JsonArray a = new JsonArray();
            for (Vehicle v : list) {
                if (tempOnly && !v.temperatureSensor) continue;
                if (STATUSES.contains(status) && !status.equals(r.data.status(v))) continue;
                a.add(liveRow(r, v));
            }
            return ok(a);
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String s : STATUSES) counts.put(s, 0);
        int alerts = 0;
        for (Vehicle v : list) {
            counts.merge(r.data.status(v), 1, Integer::sum);
            alerts += Track.alerts(r.data.points(v, r.data.dayStart(0), r.data.now()), v.speedLimit);
        }
        return AccountHandlers.rows(obj("RUNNING", String.valueOf(counts.get("RUNNING")), "IDLE", String.valueOf(counts.get("IDLE")),
                "STOP", String.valueOf(counts.get("STOP")), "INACTIVE", String.valueOf(counts.get("INACTIVE")),
                "NODATA", String.valueOf(counts.get("NODATA")), "TOTAL", String.valueOf(list.size()), "ALERTS", String.valueOf(alerts)));
    }

    private static JsonObject tooltip(Req r) {
        List<Vehicle> list = r.has("vehicleId") ? r.vehicles() : r.data.visible(r.user());
        JsonArray a = new JsonArray();
        for (Vehicle v : list) {
            JsonObject row = liveRow(r, v);
            Track.Stats today = Track.of(r.data.points(v, r.data.dayStart(0), r.data.now()), v.speedLimit);
            row.addProperty("TRAVELDISTANCE", StandInData.round1(today.km) + " km");
            row.addProperty("TRAVELDURATION", StandInData.dur(today.running));
            row.addProperty("STOPDURATION", StandInData.dur(today.stop + today.inactive));
            JsonObject drv = r.data.driver(v);
            JsonArray info = new JsonArray();
            if (drv != null) {
                JsonObject di = obj("DRIVERIMG", drv.get("image").getAsString(), "DRIVER_NAME", drv.get("name").getAsString(),
                        "DRIVER_NO", number(drv, "phone"), "DRIVER_NO2", number(drv, "phone2"));
                info.add(di);
                for (Map.Entry<String, JsonElement> e : di.entrySet()) row.add(e.getKey(), e.getValue());
            }
            row.add("DRIVER_INFO", info);
            a.add(row);
        }
        return ok(a);
    }

    private static JsonObject geofences(Req r) {
        r.user();
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonArray("geofences")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray pts = new JsonArray();
            for (JsonElement p : g.getAsJsonArray("points")) {
                pts.add(obj("LAT", p.getAsJsonArray().get(0).getAsDouble(), "LON", p.getAsJsonArray().get(1).getAsDouble()));
            }
            a.add(obj("GEONAME", g.get("name").getAsString(), "REGION", g.get("region").getAsString(), "GEOTYPE", 2,
                    "GEOPOINT", pts, "FILL_COLOR", g.get("fill").getAsString(), "STROKE_COLOR", g.get("stroke").getAsString()));
        }
        return ok(a);
    }

    private static JsonObject drivers(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(r.user())) {
            JsonObject d = r.data.driver(v);
            if (d == null) continue;
            a.add(obj("EMPLOYEE", d.get("name").getAsString(), "CONTACTNO1", d.get("phone").getAsString(),
                    "IMAGEOFEMPLOYEE", d.get("image").getAsString(), "VEHICLENO", v.number));
        }
        return ok(a);
    }

    private static JsonObject commandJson(Req r, Vehicle v, Command c) {
        String st = r.data.status(v);
        boolean dead = st.equals("INACTIVE") || st.equals("NODATA");
        return obj("current_status", c.current, "last_action", c.lastAction, "status", dead ? "inactive" : c.status,
                "message", dead ? "The device of " + v.number + " is not connected" : c.message, "switch_enable", !dead);
    }

    private static JsonObject commandStatus(Req r) {
        Vehicle v = r.vehicle();
        return ok(obj("status_immobilize", commandJson(r, v, v.immobilize), "status_security", commandJson(r, v, v.security)));
    }

    private static JsonObject sendCommand(Req r) {
        User u = r.user();
        Vehicle v = r.vehicle();
        boolean immobilize = r.str("type").equalsIgnoreCase("I");
        String want = r.str("status").toLowerCase(Locale.ROOT);
        if (!want.equals("on") && !want.equals("off")) throw new Refused("Unknown command status '" + want + "'");
        String st = r.data.status(v);
        if (st.equals("INACTIVE") || st.equals("NODATA")) {
            throw new Refused("The device of " + v.number + " is not connected; the command was not sent");
        }
        if (u.securityPin != null && r.flag("is_security_pin_enable") && !u.securityPin.equals(r.str("security_pin"))) {
            throw new Refused("Wrong security PIN");
        }
        Command c = immobilize ? v.immobilize : v.security;
        String name = (immobilize ? "Immobilize " : "Security ") + want.toUpperCase(Locale.ROOT);
        c.current = want;
        c.lastAction = want;
        c.status = "success";
        c.message = name + " done at " + r.data.dateTime(r.data.now(), u);
        v.history.add(0, obj("type", immobilize ? "I" : "S", "command", name, "status", "Success", "fail_reason", "",
                "remark", "Sent from the app", "time", r.data.dateTime(r.data.now(), u), "user_name", u.name));
        return ok(commandJson(r, v, c), name + " sent to " + v.number);
    }

    private static JsonObject commandHistory(Req r) {
        Vehicle v = r.vehicle();
        String type = r.str("For", "type");
        JsonArray a = new JsonArray();
        for (JsonObject h : v.history) {
            if (type.isEmpty() || h.get("type").getAsString().equalsIgnoreCase(type.substring(0, 1))) a.add(h);
        }
        return ok(a);
    }

    private static JsonObject parkingJson(Req r, Vehicle v) {
        Point p = r.data.last(v);
        return obj("vehicle_id", v.id, "object_id", v.id, "object_number", v.number, "object_type", v.type,
                "object_status", r.data.status(v), "imei_no", v.imei, "parking_on_off", v.parking,
                "lat", v.parking ? v.parkLat : p == null ? 0.0 : p.lat, "lon", v.parking ? v.parkLon : p == null ? 0.0 : p.lon,
                "location", v.parking ? r.data.location(v.parkLat, v.parkLon) : r.data.location(p), "angle", 0);
    }

    private static JsonObject parkingObjects(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(r.user())) a.add(parkingJson(r, v));
        return ok(a);
    }

    private static JsonObject setParking(Req r) {
        User u = r.user();
        JsonArray items = r.body.has("vehicle_data") && r.body.get("vehicle_data").isJsonArray()
                ? r.body.getAsJsonArray("vehicle_data") : Req.arr(java.util.Collections.singletonList(r.body));
        JsonArray done = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            Vehicle v = o.has("vehicle_id") ? r.data.vehicles.get(o.get("vehicle_id").getAsInt()) : null;
            if (v == null || !u.vehicles.contains(v.id)) continue;
            Point p = r.data.last(v);
            v.parking = o.has("parking_mode") ? o.get("parking_mode").getAsInt() == 1 : r.num(0, "parking_mode") == 1;
            double lat = o.has("lat") ? o.get("lat").getAsDouble() : 0, lon = o.has("lng") ? o.get("lng").getAsDouble() : 0;
            v.parkLat = lat != 0 ? lat : p == null ? 0 : p.lat;
            v.parkLon = lon != 0 ? lon : p == null ? 0 : p.lon;
            done.add(parkingJson(r, v));
        }
        if (done.size() == 0) throw new Refused("No vehicle of this user to park");
        return ok(obj("vehicles", done), "Parking mode saved");
    }

    private static JsonObject share(Req r) {
        User u = r.user();
        List<Integer> ids = new ArrayList<>();
        for (Vehicle v : r.vehicles()) ids.add(v.id);
        if (ids.isEmpty()) throw new Refused("Choose at least one vehicle to share");
        long minutes = (long) r.num(30, "minutes") * (r.num(0, "validity_type") == 1 ? 60 : 1);
        String token = UUID.randomUUID().toString().substring(0, 8);
        long until = r.data.now() + minutes * 60_000L;
        r.data.shares.put(token, obj("vehicles", ids, "until", until, "user", u.id));
        return ok(obj("link", r.baseUrl + "share?token=" + token, "valid_till", r.data.dateTime(until, u), "vehicles", ids.size()),
                "Location shared with " + r.str("receiver_name", "mobile_number", "email"));
    }

    private static JsonObject deviceInfo(Req r) {
        User u = r.user();
        JsonArray a = new JsonArray();
        List<Vehicle> list = r.has("VehicleId") ? r.vehicles() : r.data.visible(u);
        for (Vehicle v : list) {
            Point p = r.data.last(v);
            a.add(obj("VEHICLEID", v.id, "VEHICLENO", v.number, "IMEINO", v.imei, "SIMNO", v.sim, "DEVICEID", v.deviceId,
                    "DEVICENAME", v.deviceName, "DEVICEMODEL", r.data.modelName(v.deviceModel),
                    "INSTALLATIONDATE", r.data.dateOnly(v.installed, u), "EXPIRYDATE", r.data.dateOnly(v.licence, u),
                    "DAYSLEFT", r.data.daysFromToday(v.licence), "STATUS", v.licence < r.data.now() ? "EXPIRED" : "ACTIVE",
                    "LASTDATA", p == null ? "" : r.data.dateTime(p.millis, u), "INFORMATION", Req.arr(v.notes)));
        }
        return ok(a);
    }

    private static JsonObject addInformation(Req r) {
        User u = r.user();
        Vehicle v = r.vehicle();
        String text = r.str("Information");
        if (text.isEmpty()) throw new Refused("Nothing to add");
        long at = r.data.parseTime(r.str("Datetime"), false);
        JsonObject note = obj("time", r.data.dateTime(at > 0 ? at : r.data.now(), u), "information", text, "user_name", u.name);
        v.notes.add(note);
        return AccountHandlers.rows(note);
    }

    /** A driver's number, or the server's "NONUMBER" where the driver has none. */
    private static String number(JsonObject driver, String key) {
        String n = driver.get(key).getAsString();
        return n.isEmpty() ? "NONUMBER" : n;
    }

    /** Licence state of each vehicle: 3 expired, 1 expiring within 30 days, 2 active. */
    private static JsonObject expiry(Req r) {
        User u = r.user();
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(u)) {
            long days = r.data.daysFromToday(v.licence);
            int id = days < 0 ? 3 : days <= 30 ? 1 : 2;
            String msg = id == 3 ? "Expired " + (-days) + " day(s) ago" : id == 1 ? "Expires in " + days + " day(s)" : "Active";
            a.add(obj("vehicle_no", v.number, "expiry_date", r.data.dateOnly(v.licence, u), "status_id", String.valueOf(id),
                    "status_message", msg));
        }
        return ok(a);
    }
}
