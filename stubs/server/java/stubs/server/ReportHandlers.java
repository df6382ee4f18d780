/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: the reports. Each one is
 * computed from the history points of the vehicles the request names, between its from and to dates (Track.java).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Req.Refused;
import stubs.server.StandInData.Point;
import stubs.server.StandInData.User;
import stubs.server.StandInData.Vehicle;
import stubs.server.Track.Stats;
import stubs.server.Track.Stop;
import stubs.server.Track.Trip;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Req.obj;
import static stubs.server.Req.ok;
import static stubs.server.StandInData.dur;
import static stubs.server.StandInData.round1;

final class ReportHandlers {

    private ReportHandlers() {
    }

    interface VehicleRow {
        JsonElement row(Req r, Vehicle v, List<Point> pts, Stats s);
    }

    static void register(FlitrackStandIn s) {
        s.on(r -> perVehicle(r, ReportHandlers::tripSummary), "getTripSummary", "getTripSummaries");
        s.on(ReportHandlers::tripList, "getTripDetail", "getTripList");
        s.on(ReportHandlers::tripRows, "getVehicleTripReport", "getRailwayEmployeeDetails");
        s.on(ReportHandlers::historyRows, "getVehicleHistoryReport");
        s.on(r -> perVehicle(r, ReportHandlers::stoppageSummary), "getStopPageSummary", "getStoppageSummaries");
        s.on(ReportHandlers::stopDetails, "getStopPageDetailSummary", "getStopReportDetails");
        s.on(r -> perVehicle(r, ReportHandlers::workSummary), "getWorkHourSummary");
        s.on(r -> perDay(r, ReportHandlers::workDetail), "getWorkHourDetail", "getWorkHourDetails");
        s.on(r -> perVehicle(r, ReportHandlers::travelRow), "getTravelSummaries", "getDateRangeReport");
        s.on(r -> perDay(r, ReportHandlers::travelRow), "getTravelDetailSummary", "getGarteDorDetail");
        s.on(r -> perVehicle(r, ReportHandlers::distanceRow), "getDistanceReport");
        s.on(r -> perDay(r, ReportHandlers::machineRow), "getVehicleReportSatcop", "getMachineItems");
        s.on(ReportHandlers::fuelSummary, "getFuelEventSummaryReport", "getFuelEventSummaryData",
                "getFuelEventDetailSummaryReport", "getFuelEventSummaryDetailsData");
        s.on(ReportHandlers::fuelEvents, "getFuelEventDetailReport", "getFuelEventDetails");
        s.on(r -> perVehicle(r, ReportHandlers::estimatedSummary), "getEstimatedTalveBexReport", "getEstimatedFuelSummaries");
        s.on(ReportHandlers::estimatedDetail, "getEstimatedFuelDetailReport", "getEstimatedFuelDetails");
        s.on(ReportHandlers::fuelGraph, "getChartData", "getFuelGraphData");
        s.on(r -> perVehicle(r, ReportHandlers::temperatureRow), "getTemperatureSummaries");
        s.on(r -> perDay(r, ReportHandlers::temperatureRow), "getTemperatureDetails");
        s.on(ReportHandlers::temperaturePoints, "getTemperatureDetailSummaries");
        s.on(r -> perVehicle(r, ReportHandlers::portSummary), "getGarviVoSummary", "getGarviVoSummaries");
        s.on(r -> perDay(r, ReportHandlers::portDetail), "getGarviVoDetails");
        s.on(ReportHandlers::geofenceTrips, "getGeofenceTripReportData", "getGeofenceTripSummaries");
        s.on(ReportHandlers::rfid, "getRFIDData");
        s.on(ReportHandlers::alertDetail, "getAlertDetail");
        s.on(r -> perVehicle(r, ReportHandlers::patrolRow), "getPatrolManReports");
        s.on(ReportHandlers::patrolFilters, "getPatrolManExceptionFilters");
        s.on(r -> perVehicle(r, ReportHandlers::railwayRow), "getRailwayEmployeeSummaries");
        s.on(ReportHandlers::announcements, "getAnnouncementData");
        s.on(ReportHandlers::replay, "getReplay", "getReplayData");
        s.on(ReportHandlers::services, "getVehicleService", "getVehicleServices");
    }

    // Frames ------------------------------------------------------------------------------------------

    /** One row per vehicle of the request, over its date range (a null row leaves the vehicle out). */
    static JsonObject perVehicle(Req r, VehicleRow f) {
        long from = r.from(), to = r.to();
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            List<Point> pts = r.data.points(v, from, to);
            JsonElement row = f.row(r, v, pts, Track.of(pts, v.speedLimit));
            if (row != null) a.add(row);
        }
        return ok(a);
    }

    /** One row per vehicle and day with data. */
    static JsonObject perDay(Req r, VehicleRow f) {
        long from = r.from(), to = r.to();
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            for (List<Point> day : Track.byDay(r.data, r.data.points(v, from, to)).values()) {
                JsonElement row = f.row(r, v, day, Track.of(day, v.speedLimit));
                if (row != null) a.add(row);
            }
        }
        return ok(a);
    }

    static String km(double km) {
        return String.format(Locale.ENGLISH, "%.1f", km);
    }

    static String range(Req r, List<Point> pts) {
        if (pts.isEmpty()) return r.data.dateOnly(r.from(), r.userOrNull()) + " - " + r.data.dateOnly(r.to(), r.userOrNull());
        String a = r.data.dateOnly(pts.get(0).millis, r.userOrNull()), b = r.data.dateOnly(pts.get(pts.size() - 1).millis, r.userOrNull());
        return a.equals(b) ? a : a + " - " + b;
    }

    /** The odometer at a moment: the vehicle's odometer when the data starts plus what it drove since. */
    static double odometer(Req r, Vehicle v, long at) {
        return v.odometer + Track.of(r.data.points(v, Long.MIN_VALUE, at), v.speedLimit).km;
    }

    // Trips and stops -----------------------------------------------------------------------------

    private static JsonObject tripSummary(Req r, Vehicle v, List<Point> pts, Stats s) {
        return obj("vehicle_id", v.id, "vehicle_no", v.number, "vehicle_type", v.type, "sped_unit", "km/h",
                "avg", (int) Math.round(s.avgSpeed()), "max", s.maxSpeed, "running_time", dur(s.running), "idle_time", dur(s.idle),
                "duration", dur(s.stop), "total_trips", s.trips.size(), "overspeed", s.overspeed,
                "alerts", Track.alerts(pts, v.speedLimit), "distance", round1(s.km), "toll_cost", 0,
                "driver", r.data.driverName(v), "distance_unit", "km");
    }

    static JsonObject tripData(Req r, Vehicle v, Trip t, long parkedUntil) {
        User u = r.userOrNull();
        JsonObject d = r.data.driver(v);
        String no1 = d == null ? "" : d.get("phone").getAsString(), no2 = d == null ? "" : d.get("phone2").getAsString();
        Point a = t.start(), b = t.end();
        JsonArray info = new JsonArray();
        if (d != null) info.add(obj("name", d.get("name").getAsString(), "no_1", no1, "no_2", no2));
        return obj("vehicle_id", v.id, "vehicle_no", v.number, "vehicle_type", v.type, "SPEEDUNIT", "km/h",
                "distance_unit", "km", "duration_unit", "hh:mm", "start_lat", a.lat, "start_lng", a.lon, "end_lat", b.lat,
                "end_lng", b.lon, "start_mtime", a.millis, "end_mtime", b.millis, "start_date", r.data.dateOnly(a.millis, u),
                "start_time", r.data.timeOnly(a.millis, u), "end_date", r.data.dateOnly(b.millis, u),
                "end_time", r.data.timeOnly(b.millis, u), "start_location", r.data.location(a), "end_location", r.data.location(b),
                "travel_distance", round1(t.km), "total_distance", km(t.km), "toll_cost", 0,
                "day_start_odom", km(odometer(r, v, a.millis)), "day_end_odom", km(odometer(r, v, b.millis)),
                "max_speed", String.valueOf(t.max), "avrage_speed", String.valueOf(Math.round(t.avgSpeed())),
                "travel_duration", dur(b.millis - a.millis), "running_time", dur(t.running), "idle_time", dur(t.idle),
                "park_duration", dur(parkedUntil - b.millis), "alerts", String.valueOf(Track.alerts(t.path, v.speedLimit)),
                "overspeed", String.valueOf(t.overspeed(v.speedLimit)), "driver_name", r.data.driverName(v),
                "driver_number1", no1, "driver_number2", no2, "driver_info", info);
    }

    /** The trips of a list of points, each with how long the vehicle stood after it (until the next trip or the end). */
    static List<JsonObject> trips(Req r, Vehicle v, List<Point> pts) {
        List<Trip> trips = Track.of(pts, v.speedLimit).trips;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < trips.size(); i++) {
            long until = i + 1 < trips.size() ? trips.get(i + 1).start().millis : pts.get(pts.size() - 1).millis;
            out.add(tripData(r, v, trips.get(i), until));
        }
        return out;
    }

    private static JsonObject tripList(Req r) {
        Vehicle v = r.vehicle();
        JsonArray a = new JsonArray();
        for (Map.Entry<LocalDate, List<Point>> day : Track.byDay(r.data, r.data.points(v, r.from(), r.to())).entrySet()) {
            List<JsonObject> trips = trips(r, v, day.getValue());
            if (trips.isEmpty()) continue;
            long start = day.getKey().atStartOfDay(r.data.zone).toInstant().toEpochMilli();
            a.add(obj("date", r.data.dateOnly(start, r.userOrNull()), "m_date", start,
                    "total_travel_distance", round1(Track.of(day.getValue(), v.speedLimit).km), "trip_data", Req.arr(trips)));
        }
        return ok(a);
    }

    /** Trip rows of the vehicles (railway employees' details read the same start, end and distance). */
    private static JsonObject tripRows(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            for (JsonObject t : trips(r, v, r.data.points(v, r.from(), r.to()))) {
                t.addProperty("start_time", t.get("start_date").getAsString() + " " + t.get("start_time").getAsString());
                t.addProperty("end_time", t.get("end_date").getAsString() + " " + t.get("end_time").getAsString());
                t.addProperty("distance", t.get("total_distance").getAsString());
                a.add(t);
            }
        }
        return ok(a);
    }

    private static JsonObject historyRows(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            for (Point p : r.data.points(v, r.from(), r.to())) {
                a.add(obj("VEHICLE_ID", v.id, "VEHICLE_NUMBER", v.number, "DATETIME", r.data.dateTime(p.millis, r.userOrNull()),
                        "LAT", p.lat, "LON", p.lon, "SPEED", p.speed, "IGNITION", FleetHandlers.onOff(p.ign),
                        "LOCATION", r.data.location(p), "FUEL", p.fuel, "TEMPERATURE", p.temp, "DOOR", FleetHandlers.onOff(p.door == 1)));
            }
        }
        return ok(a);
    }

    private static JsonObject stoppageSummary(Req r, Vehicle v, List<Point> pts, Stats s) {
        return obj("VEHICLE_ID", String.valueOf(v.id), "VEHICLE_NUMBER", v.number, "COMPANY", r.data.companyName,
                "RUNNINGDISTANCE", km(s.km), "RUNNINGTIME", dur(s.running), "IDELTIME", dur(s.idle), "STOPTIME", dur(s.stop),
                "AVGSPEED", String.valueOf(Math.round(s.avgSpeed())), "MAXSPEED", String.valueOf(s.maxSpeed),
                "TOTALSTOP", String.valueOf(s.stops.size()));
    }

    private static JsonObject stopDetails(Req r) {
        Vehicle v = r.vehicle();
        User u = r.userOrNull();
        List<Point> pts = r.data.points(v, r.from(), r.to());
        JsonArray a = new JsonArray();
        int n = 1;
        for (Stop s : Track.of(pts, v.speedLimit).stops) {
            String fence = r.data.geofence(s.at.lat, s.at.lon);
            a.add(obj("stopno", String.valueOf(n++), "arrivaldate", r.data.dateOnly(s.arrival, u), "arrivaltime", r.data.timeOnly(s.arrival, u),
                    "departuredate", r.data.dateOnly(s.departure, u), "departuretime", r.data.timeOnly(s.departure, u),
                    "duration", dur(s.departure - s.arrival), "parking", fence == null ? "-" : fence, "distance", km(s.kmBefore),
                    "noofalert", String.valueOf(Track.alerts(r.data.points(v, s.arrival, s.departure), v.speedLimit)),
                    "location", r.data.location(s.at), "lat", s.at.lat, "lon", s.at.lon));
        }
        return ok(a);
    }

    // Work hours, travel, distance, machines ----------------------------------------------------------

    private static JsonObject workSummary(Req r, Vehicle v, List<Point> pts, Stats s) {
        return obj("work_summary_pk", v.id, "vehicle_information", v.number, "driver_name", r.data.driverName(v),
                "company", r.data.companyName, "branch", r.data.branchName(v.branch), "alert", Track.alerts(pts, v.speedLimit),
                "total_running_km", km(s.km), "distance_unit", "km", "total_running_duration", dur(s.running),
                "total_stop_duration", dur(s.stop + s.idle));
    }

    private static JsonObject workDetail(Req r, Vehicle v, List<Point> pts, Stats s) {
        User u = r.userOrNull();
        Point a = s.first(), b = s.last();
        return obj("work_hour_pk", v.id, "alert", Track.alerts(pts, v.speedLimit), "start_time", r.data.dateTime(a.millis, u),
                "start_location", r.data.location(a), "end_time", r.data.dateTime(b.millis, u), "end_location", r.data.location(b),
                "total_running_km", km(s.km), "total_running_duration", dur(s.running), "total_stop_duration", dur(s.stop + s.idle),
                "inactive_duration", dur(s.inactive), "vehicle_information", v.number);
    }

    /** Travel over the points: the fields of TravelSummaryItem and of the travel detail and daily travel rows. */
    private static JsonObject travelRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        Point a = s.first(), b = s.last();
        double startOdo = a == null ? v.odometer : odometer(r, v, a.millis), endOdo = b == null ? startOdo : odometer(r, v, b.millis);
        return obj("VEHICLE_ID", v.id, "VEHICLE_NUMBER", v.number, "VEHICLE_TYPE", v.type, "VEHICLETYPE", v.type,
                "COMPANY", r.data.companyName, "DATE", range(r, pts), "DATETIME", b == null ? "" : r.data.dateTime(b.millis, r.userOrNull()),
                "RUNNINGDISTANCE", km(s.km), "DISTANCE", km(s.km), "RUNNINGTIME", dur(s.running), "IDELTIME", dur(s.idle),
                "STOPTIME", dur(s.stop), "INACTIVETIME", dur(s.inactive), "AVGSPEED", String.valueOf(Math.round(s.avgSpeed())),
                "MAXSPEED", String.valueOf(s.maxSpeed), "SPEEDUNIT", "km/h", "ALERT", String.valueOf(Track.alerts(pts, v.speedLimit)),
                "IGNITION", b == null ? "--" : FleetHandlers.onOff(b.ign), "LOCATION", r.data.location(b),
                "LAT", b == null ? 0.0 : b.lat, "LON", b == null ? 0.0 : b.lon,
                "start_location", r.data.location(a), "end_location", r.data.location(b), "start_odometer", round1(startOdo),
                "end_odometer", round1(endOdo), "day_start_odom", Math.round(startOdo), "day_end_odom", Math.round(endOdo));
    }

    private static JsonObject distanceRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        return obj("VEHICLE_ID", v.id, "VEHICLE_NUMBER", v.number, "VEHICLE_TYPE", v.type, "DISTANCE", km(s.km), "DISTANCE_UNIT", "km",
                "vehicle_id", v.id, "vehicle_no", v.number, "vehicle_type", v.type, "distance", km(s.km), "distance_unit", "km");
    }

    private static JsonObject machineRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        long day = r.data.date(pts.get(0).millis).atStartOfDay(r.data.zone).toInstant().toEpochMilli();
        return obj("date_millies", day, "vehicle_no", v.number, "working_hour", dur(s.running), "idle_hour", dur(s.idle),
                "inactive_hour", dur(s.stop + s.inactive), "machine_hour", dur(s.running + s.idle));
    }

    // Fuel ----------------------------------------------------------------------------------------

    private static JsonObject fuelItem(Req r, Vehicle v, List<Point> pts, Stats s, String pid) {
        double start = pts.isEmpty() ? 0 : pts.get(0).fuel, end = pts.isEmpty() ? 0 : pts.get(pts.size() - 1).fuel;
        double refill = Track.refills(pts), drain = Track.drains(pts), used = Math.max(0, start + refill - drain - end);
        return obj("vehicle_id", v.id, "vehicle_no", v.number, "pid", pid, "date", range(r, pts), "distance", round1(s.km),
                "distance_unit", "km", "duration_unit", "hh:mm", "running", dur(s.running), "idle", dur(s.idle),
                "starting_fuel", round1(start), "ending_fuel", round1(end), "refill", round1(refill), "pilferage", round1(drain),
                "fuel_consumption", round1(used), "fuel_mileage", used > 0 ? round1(s.km / used) : 0.0, "fuel_unit", "L",
                "tank_capacity", v.tank, "tank_no", 1);
    }

    /** By vehicle: one item per fuel-sensor vehicle, pid = its id; by pid: one item per day of that vehicle. */
    private static JsonObject fuelSummary(Req r) {
        String pid = r.str("pid");
        List<Vehicle> list = r.vehicles();
        if (!pid.isEmpty()) {
            Vehicle v = r.data.vehicles.get(Integer.parseInt(pid.replaceAll("\\D.*$", "")));
            if (v == null || !r.user().vehicles.contains(v.id)) throw new Refused("No such fuel report");
            list = java.util.Collections.singletonList(v);
        }
        JsonArray items = new JsonArray();
        double km = 0;
        long running = 0, idle = 0;
        long from = r.from(), to = r.to();
        if (pid.matches("\\d+-\\d{4}-\\d{2}-\\d{2}")) {   // one day's item: that day only
            LocalDate day = LocalDate.parse(pid.substring(pid.indexOf('-') + 1));
            from = day.atStartOfDay(r.data.zone).toInstant().toEpochMilli();
            to = from + 86_400_000L - 1;
        }
        for (Vehicle v : list) {
            if (!v.fuelSensor) continue;
            List<Point> pts = r.data.points(v, from, to);
            Stats s = Track.of(pts, v.speedLimit);
            km += s.km;
            running += s.running;
            idle += s.idle;
            if (pid.isEmpty()) {
                if (!pts.isEmpty()) items.add(fuelItem(r, v, pts, s, String.valueOf(v.id)));
            } else {
                for (Map.Entry<LocalDate, List<Point>> d : Track.byDay(r.data, pts).entrySet()) {
                    items.add(fuelItem(r, v, d.getValue(), Track.of(d.getValue(), v.speedLimit), v.id + "-" + d.getKey()));
                }
            }
        }
        return ok(obj("distance", round1(km), "distance_unit", "km", "duration_unit", "hh:mm", "running", dur(running),
                "idle", dur(idle), "fuel_event", items));
    }

    private static JsonObject fuelEvents(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            if (!v.fuelSensor) continue;
            for (Track.FuelEvent e : Track.fuelEvents(r.data.points(v, r.from(), r.to()))) {
                double p0 = e.before.fuel * 100 / v.tank, p1 = e.at.fuel * 100 / v.tank;
                a.add(obj("action", e.refill() ? "Refilling" : "Drain", "date_time", r.data.dateTime(e.at.millis, r.userOrNull()),
                        "start_val", e.before.fuel, "end_val", e.at.fuel, "difference", round1(e.diff()),
                        "start_percentage", round1(p0), "end_percentage", round1(p1), "diff_percentage", round1(Math.abs(p1 - p0)),
                        "lat", e.at.lat, "lng", e.at.lon, "location", r.data.location(e.at), "vehicle_no", v.number));
            }
        }
        return ok(a);
    }

    private static JsonObject estimatedSummary(Req r, Vehicle v, List<Point> pts, Stats s) {
        return obj("object_id", v.id, "object", v.number, "company", r.data.companyName, "branch", r.data.branchName(v.branch),
                "distance", round1(s.km), "fuel_consumption", round1(s.km / v.kmPerLitre), "avg_fuel", v.kmPerLitre,
                "based_on", r.has("based_on") ? r.str("based_on") : "Distance", "working_duration", dur(s.running + s.idle));
    }

    private static JsonObject estimatedDetail(Req r) {
        Vehicle v = r.vehicle();
        User u = r.userOrNull();
        JsonArray a = new JsonArray();
        for (Trip t : Track.of(r.data.points(v, r.from(), r.to()), v.speedLimit).trips) {
            a.add(obj("date", r.data.dateOnly(t.start().millis, u), "start_time", r.data.timeOnly(t.start().millis, u),
                    "end_time", r.data.timeOnly(t.end().millis, u), "start_location", r.data.location(t.start()),
                    "end_location", r.data.location(t.end()), "distance", round1(t.km),
                    "fuel_consumption", round1(t.km / v.kmPerLitre), "working_duration", dur(t.running + t.idle)));
        }
        return ok(a);
    }

    private static JsonObject fuelGraph(Req r) {
        Vehicle v = r.vehicle();
        List<Point> pts = r.data.points(v, r.from(), r.to());
        JsonArray a = new JsonArray();
        double km = 0;
        for (int i = 0; i < pts.size(); i++) {
            Point p = pts.get(i);
            if (i > 0) km += Track.km(pts.get(i - 1), p);
            if (p.fuel == null) continue;
            a.add(obj("time", r.data.dateTime(p.millis, r.userOrNull()), "time_millis", String.valueOf(p.millis),
                    "fuel", String.valueOf(p.fuel), "fuel_percentage", km(p.fuel * 100 / v.tank), "distance", km(km),
                    "speed", String.valueOf(p.speed), "ignition", p.ign ? 1 : 0, "ignition_attach", true,
                    "voltage", p.ign ? "13.8" : "12.4"));
        }
        return ok(a);
    }

    // Temperature, ports, geofences, RF-ID ----------------------------------------------------------

    private static JsonObject temperatureRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
        int n = 0;
        for (Point p : pts) {
            if (p.temp == null) continue;
            min = Math.min(min, p.temp);
            max = Math.max(max, p.temp);
            sum += p.temp;
            n++;
        }
        if (!v.temperatureSensor || n == 0) return null;
        return obj("object_name", v.number, "date", range(r, pts), "avg_temp", km(sum / n), "min_temp", km(min), "max_temp", km(max),
                "temperature_unit", "°C", "distance", km(s.km), "distance_unit", "km", "start_location", r.data.location(s.first()),
                "end_location", r.data.location(s.last()));
    }

    /** Readings at least data_interval_temp minutes apart (every reading when 0). */
    private static JsonObject temperaturePoints(Req r) {
        Vehicle v = r.vehicle();
        long every = r.num(0, "data_interval_temp") * 60_000L, lastAt = Long.MIN_VALUE / 2;
        JsonArray a = new JsonArray();
        for (Point p : r.data.points(v, r.from(), r.to())) {
            if (p.temp == null || p.millis - lastAt < every) continue;
            lastAt = p.millis;
            a.add(obj("time", r.data.dateTime(p.millis, r.userOrNull()), "temperature_value", String.valueOf(p.temp),
                    "temperature_unit", "°C", "ac_status", FleetHandlers.onOff(p.ac == 1), "ignition_status", FleetHandlers.onOff(p.ign),
                    "speed", String.valueOf(p.speed), "location", r.data.location(p)));
        }
        return ok(a);
    }

    /** The open and closed spans of a digital port, as GarviVo events. */
    private static List<JsonObject> portEvents(Req r, List<Point> pts, String port) {
        List<JsonObject> out = new ArrayList<>();
        int start = 0;
        for (int i = 1; i <= pts.size(); i++) {
            if (i < pts.size() && Track.portOn(pts.get(i), port) == Track.portOn(pts.get(start), port)) continue;
            Point a = pts.get(start), b = pts.get(Math.min(i, pts.size() - 1));
            out.add(obj("start_time", r.data.dateTime(a.millis, r.userOrNull()), "end_time", r.data.dateTime(b.millis, r.userOrNull()),
                    "start_location", r.data.location(a), "end_location", r.data.location(b), "duration", dur(b.millis - a.millis),
                    "is_open", Track.portOn(a, port), "millis", b.millis - a.millis));
            start = i;
        }
        return out;
    }

    private static JsonObject portSummary(Req r, Vehicle v, List<Point> pts, Stats s) {
        JsonArray ports = new JsonArray();
        for (int i = 0; i < v.ports.size(); i++) {
            List<JsonObject> events = portEvents(r, pts, v.ports.get(i));
            int open = 0, close = 0;
            long openMs = 0, closeMs = 0;
            for (JsonObject e : events) {
                boolean on = e.get("is_open").getAsBoolean();
                long ms = e.remove("millis").getAsLong();
                if (on) { open++; openMs += ms; } else { close++; closeMs += ms; }
            }
            ports.add(obj("port", v.ports.get(i), "port_no", "DIN" + (i + 1), "no_of_open", String.valueOf(open),
                    "no_of_close", String.valueOf(close), "open_duration", dur(openMs), "close_duration", dur(closeMs),
                    "events", Req.arr(events)));
        }
        return obj("vehicle_id", v.id, "vehicle_no", v.number, "ports", ports);
    }

    private static JsonObject portDetail(Req r, Vehicle v, List<Point> pts, Stats s) {
        String port = r.str("PropertyId", "port");
        if (port.toUpperCase(Locale.ROOT).startsWith("DIN")) {
            int n = Integer.parseInt(port.substring(3)) - 1;
            port = n >= 0 && n < v.ports.size() ? v.ports.get(n) : "IGNITION";
        }
        List<JsonObject> events = portEvents(r, pts, port.isEmpty() ? "IGNITION" : port);
        for (JsonObject e : events) e.remove("millis");
        return obj("date", range(r, pts), "port", port, "events", Req.arr(events));
    }

    /** Trips that start or end inside a geofence. */
    private static JsonObject geofenceTrips(Req r) {
        User u = r.userOrNull();
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            List<Point> pts = r.data.points(v, r.from(), r.to());
            List<Trip> trips = Track.of(pts, v.speedLimit).trips;
            for (int i = 0; i < trips.size(); i++) {
                Trip t = trips.get(i);
                String f0 = r.data.geofence(t.start().lat, t.start().lon), f1 = r.data.geofence(t.end().lat, t.end().lon);
                if (f0 == null && f1 == null) continue;
                long next = i + 1 < trips.size() ? trips.get(i + 1).start().millis : pts.get(pts.size() - 1).millis;
                a.add(obj("vehicle_id", String.valueOf(v.id), "vehicle", v.number, "vehicle_type", v.type, "company", r.data.companyName,
                        "branch", r.data.branchName(v.branch), "driver", r.data.driverName(v), "start_fence", f0 == null ? "-" : f0,
                        "end_fence", f1 == null ? "-" : f1, "start_time", r.data.dateTime(t.start().millis, u),
                        "end_time", r.data.dateTime(t.end().millis, u), "start_millis", String.valueOf(t.start().millis),
                        "end_millis", String.valueOf(t.end().millis), "start_location", r.data.location(t.start()),
                        "end_location", r.data.location(t.end()), "distance", round1(t.km), "running", dur(t.running),
                        "idle", dur(t.idle), "stop", dur(next - t.end().millis), "speed_unit", "km/h"));
            }
        }
        return ok(a);
    }

    private static JsonObject rfid(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            for (Point p : r.data.points(v, r.from(), r.to())) {
                if (p.rfid == null) continue;
                a.add(obj("VEHICLE_ID", String.valueOf(v.id), "VEHICLE_NUMBER", v.number, "COMPANYNAME", r.data.companyName,
                        "BRANCHNAME", r.data.branchName(v.branch), "RFID", p.rfid, "WEAPONTYPE", v.type,
                        "DATETIME", r.data.dateTime(p.millis, r.userOrNull()), "LOCATION", r.data.location(p)));
            }
        }
        return ok(a);
    }

    /** The alerts that Track.alerts counts, one row each: overspeed, temperature, fuel drain (tank, category 11). */
    private static JsonObject alertDetail(Req r) {
        JsonArray a = new JsonArray();
        for (Vehicle v : r.vehicles()) {
            List<Point> pts = r.data.points(v, r.from(), r.to());
            for (Point p : pts) {
                if (p.speed > v.speedLimit) a.add(alertRow(r, v, p, "1"));
                if (p.temp != null && p.temp > Track.TEMP_ALERT) a.add(alertRow(r, v, p, "2"));
            }
            for (Track.FuelEvent e : Track.fuelEvents(pts)) if (!e.refill()) a.add(alertRow(r, v, e.at, "11"));
        }
        return ok(a);
    }

    private static JsonObject alertRow(Req r, Vehicle v, Point p, String category) {
        JsonObject d = r.data.driver(v);
        return obj("vehicle_number", v.number, "alert_datetime", r.data.dateTime(p.millis, r.userOrNull()),
                "connected_entity", d == null ? "" : d.get("name").getAsString(), "ignition_type", p.ign ? "ON" : "OFF",
                "location", r.data.location(p), "category_id", category, "LAT", p.lat, "LON", p.lon);
    }

    // Staff reports, announcements, playback, services ----------------------------------------------

    private static JsonObject patrolRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        String filter = r.str("ExceptionalFilterValue").toLowerCase(Locale.ROOT);
        if (filter.contains("speed") && s.maxSpeed <= r.num(v.speedLimit, "speed")) return null;
        if (filter.contains("km") || filter.contains("distance")) {
            if (s.km >= r.dbl(20, "actual_km")) return null;
        }
        if (filter.contains("trip") && s.trips.size() >= r.num(2, "no_of_trip")) return null;
        return obj("vehicle_id", v.id, "vehicle_no", v.number, "company", r.data.companyName, "branch", r.data.branchName(v.branch),
                "speed", String.valueOf(s.maxSpeed), "no_of_trip", String.valueOf(s.trips.size()), "actual_km", km(s.km));
    }

    private static JsonObject patrolFilters(Req r) {
        int limit = 0;
        for (Vehicle v : r.data.vehicles.values()) limit = Math.max(limit, v.speedLimit);
        return ok(obj("exceptional_filter", java.util.Arrays.asList("All", "Over speed", "Less distance (km)", "Less trips"),
                "speed", String.valueOf(limit), "no_of_trip", "2", "actual_km", "20"));
    }

    private static JsonObject railwayRow(Req r, Vehicle v, List<Point> pts, Stats s) {
        String name = r.data.driverName(v);
        return obj("vehicle_id", v.id, "employee_name", name.isEmpty() ? v.name : name, "company", r.data.companyName,
                "branch", r.data.branchName(v.branch), "distance", km(s.km), "distance_unit", "km");
    }

    private static JsonObject announcements(Req r) {
        r.user();
        JsonArray a = new JsonArray();
        for (JsonElement e : r.data.raw.getAsJsonArray("announcements")) {
            JsonObject o = e.getAsJsonObject();
            long at = r.data.dayStart(o.get("days").getAsInt()) + java.time.LocalTime.parse(o.get("time").getAsString()).toSecondOfDay() * 1000L;
            if (at > r.data.now()) continue;
            int image = o.get("image").getAsInt();
            a.add(obj("date", r.data.dateOnly(at, r.userOrNull()), "time", r.data.timeOnly(at, r.userOrNull()),
                    "detail", o.get("detail").getAsString(), "priority", o.get("priority").getAsInt(),
                    "image_url", image == 0 ? "" : r.baseUrl + "jsp/showimage.jsp?imageId=" + image));
        }
        return ok(a);
    }

    /** A vehicle's route between two moments, as PlaybackActivity draws it (TripWisePlaybackItem). */
    private static JsonObject replay(Req r) {
        Vehicle v = r.vehicle();
        User u = r.userOrNull();
        List<Point> pts = r.data.points(v, r.from(), r.to());
        Stats s = Track.of(pts, v.speedLimit);
        JsonArray trips = new JsonArray(), stoppages = new JsonArray(), inactive = new JsonArray();
        for (Trip t : s.trips) {
            JsonArray path = new JsonArray(), alerts = new JsonArray(), idles = new JsonArray();
            double km = 0;
            for (int i = 0; i < t.path.size(); i++) {
                Point p = t.path.get(i);
                if (i > 0) km += Track.km(t.path.get(i - 1), p);
                double angle = i + 1 < t.path.size() ? Track.bearing(p, t.path.get(i + 1)) : i > 0 ? Track.bearing(t.path.get(i - 1), p) : 0;
                path.add(obj("lat", p.lat, "lon", p.lon, "millis", p.millis, "time", r.data.dateTime(p.millis, u), "angle", angle,
                        "km", round1(km), "speed", String.valueOf(p.speed), "location", r.data.location(p),
                        "status", i == 0 ? "start" : i == t.path.size() - 1 ? "end" : "continue"));
                if (p.speed > v.speedLimit) alerts.add(obj("alert_millis", p.millis, "lat", p.lat, "lon", p.lon));
            }
            for (Track.Idle idle : s.idles) {
                if (idle.from >= t.start().millis && idle.to <= t.end().millis) {
                    idles.add(obj("idle_millis", idle.from, "duration", dur(idle.to - idle.from), "lat", idle.at.lat, "lon", idle.at.lon));
                }
            }
            trips.add(obj("start_millis", t.start().millis, "end_millis", t.end().millis, "start_date", r.data.dateOnly(t.start().millis, u),
                    "start_time", r.data.timeOnly(t.start().millis, u), "end_time", r.data.timeOnly(t.end().millis, u),
                    "start_location", r.data.location(t.start()), "end_location", r.data.location(t.end()),
                    "total_distance", round1(t.km), "total_duration", dur(t.end().millis - t.start().millis),
                    "avg_speed", round1(t.avgSpeed()), "no_of_alert", alerts.size(), "alerts", alerts, "idle", idles, "path", path,
                    "driver_info", r.data.driverName(v)));
        }
        double total = 0;
        long prev = pts.isEmpty() ? 0 : pts.get(0).millis;
        int n = 1;
        for (Stop st : s.stops) {
            total += st.kmBefore;
            stoppages.add(obj("stop_no", String.valueOf(n++), "lat", st.at.lat, "lon", st.at.lon, "location", r.data.location(st.at),
                    "arrival_millis", st.arrival, "arrival_date", r.data.dateOnly(st.arrival, u), "arrival_time", r.data.timeOnly(st.arrival, u),
                    "departure_date", r.data.dateOnly(st.departure, u), "departure_time", r.data.timeOnly(st.departure, u),
                    "halt", dur(st.departure - st.arrival), "alerts", 0, "avg_speed", round1(s.avgSpeed()),
                    "distance", obj("from_last_stop", km(st.kmBefore), "total", km(total)),
                    "duration", obj("from_last_stop", dur(st.arrival - prev), "total", dur(st.arrival - pts.get(0).millis))));
            prev = st.departure;
        }
        for (int i = 0; i + 1 < pts.size(); i++) {
            Point a = pts.get(i), b = pts.get(i + 1);
            if (b.millis - a.millis > Track.GAP && Track.km(a, b) <= Track.MOVE_KM) {
                inactive.add(obj("inactive_millis", b.millis - a.millis, "lat", a.lat, "lon", a.lon));
            }
        }
        return ok(obj("trips", trips, "stoppages", stoppages, "inactive", inactive,
                "trip_info", obj("trips", s.trips.size(), "distance", round1(s.km), "time", dur(s.running + s.idle),
                        "alerts", Track.alerts(pts, v.speedLimit)),
                "vehicle_info", obj("vehicle_number", v.number, "distance_unit", "km", "speed_unit", "km/h")));
    }

    /** Service due per vehicle: the odometer now against the km of the last service plus the interval. */
    private static JsonObject services(Req r) {
        User u = r.user();
        JsonArray a = new JsonArray();
        for (Vehicle v : r.data.visible(u)) {
            double now = odometer(r, v, r.data.now());
            for (JsonElement e : v.services) {
                JsonObject s = e.getAsJsonObject();
                double next = s.get("last_km").getAsDouble() + s.get("every_km").getAsDouble();
                a.add(obj("vehicle_id", v.id, "vehicle_no", v.number, "service_type", s.get("type").getAsString(),
                        "last_service_date", r.data.dateOnly(r.data.dayStart(s.get("last_days").getAsInt()), u),
                        "last_service_km", s.get("last_km").getAsDouble(), "next_service_km", next, "current_km", round1(now),
                        "remaining_km", round1(next - now), "status", now >= next ? "DUE" : "OK"));
            }
        }
        return ok(a);
    }
}
