/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: what the reports compute
 * from a vehicle's history points — distances from positions, durations from timestamps, trips, stops, events.
 */
package stubs.server;

import stubs.server.StandInData.Point;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Track {

    /** Two points farther apart than this mean the vehicle moved between them. */
    static final double MOVE_KM = 0.05;
    /** A gap without data longer than this, standing still, is inactive time (the device slept). */
    static final long GAP = 6 * 3600_000L;
    /** A fuel change of at least this many litres between two points is a refill or a drain. */
    static final double FUEL_EVENT_L = 10;
    /** A temperature above this is an alert. */
    static final double TEMP_ALERT = 8;

    private Track() {
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static double km(Point a, Point b) {
        return km(a.lat, a.lon, b.lat, b.lon);
    }

    /** Heading from a to b in degrees (0 = north). */
    static double bearing(Point a, Point b) {
        double y = Math.sin(Math.toRadians(b.lon - a.lon)) * Math.cos(Math.toRadians(b.lat));
        double x = Math.cos(Math.toRadians(a.lat)) * Math.sin(Math.toRadians(b.lat))
                - Math.sin(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.cos(Math.toRadians(b.lon - a.lon));
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    static final class Trip {
        final List<Point> path = new ArrayList<>();
        double km;
        long running, idle;
        int max;

        Point start() {
            return path.get(0);
        }

        Point end() {
            return path.get(path.size() - 1);
        }

        int overspeed(int limit) {
            int n = 0;
            for (Point p : path) if (p.speed > limit) n++;
            return n;
        }

        double avgSpeed() {
            return running > 0 ? km / (running / 3600_000.0) : 0;
        }
    }

    /** Ignition off at one place: arrival, departure, and the distance driven since the stop before. */
    static final class Stop {
        Point at;
        long arrival, departure;
        double kmBefore;
    }

    static final class Idle {
        Point at;
        long from, to;
    }

    /** What a vehicle did over a list of its points. */
    static final class Stats {
        double km;
        long running, idle, stop, inactive;
        int maxSpeed, overspeed;
        final List<Trip> trips = new ArrayList<>();
        final List<Stop> stops = new ArrayList<>();
        final List<Idle> idles = new ArrayList<>();
        final List<Point> points;

        Stats(List<Point> points) {
            this.points = points;
        }

        double avgSpeed() {
            return running > 0 ? km / (running / 3600_000.0) : 0;
        }

        Point first() {
            return points.isEmpty() ? null : points.get(0);
        }

        Point last() {
            return points.isEmpty() ? null : points.get(points.size() - 1);
        }
    }

    /** Each interval between two points counts as running (it moved), idle (ignition on), stop or inactive. */
    static Stats of(List<Point> pts, int speedLimit) {
        Stats s = new Stats(pts);
        for (Point p : pts) {
            s.maxSpeed = Math.max(s.maxSpeed, p.speed);
            if (p.speed > speedLimit) s.overspeed++;
        }
        Trip trip = null;
        Stop stop = null;
        Idle idle = null;
        double sinceStop = 0;
        for (int i = 0; i + 1 < pts.size(); i++) {
            Point a = pts.get(i), b = pts.get(i + 1);
            long dt = b.millis - a.millis;
            double d = km(a, b);
            boolean moved = d > MOVE_KM;
            if (!moved && dt > GAP) {
                s.inactive += dt;
                trip = null;
                stop = null;
                idle = null;
            } else if (moved) {
                s.running += dt;
                s.km += d;
                sinceStop += d;
                if (trip == null) {
                    trip = new Trip();
                    trip.path.add(a);
                    s.trips.add(trip);
                }
                trip.path.add(b);
                trip.km += d;
                trip.running += dt;
                int speed = Math.max(a.speed, (int) Math.round(d / (dt / 3600_000.0)));
                trip.max = Math.max(trip.max, speed);
                s.maxSpeed = Math.max(s.maxSpeed, speed);
                stop = null;
                idle = null;
            } else if (a.ign) {
                s.idle += dt;
                if (trip != null) {
                    trip.path.add(b);
                    trip.idle += dt;
                }
                if (idle == null) {
                    idle = new Idle();
                    idle.at = a;
                    idle.from = a.millis;
                    s.idles.add(idle);
                }
                idle.to = b.millis;
                stop = null;
            } else {
                s.stop += dt;
                trip = null;
                idle = null;
                if (stop == null) {
                    stop = new Stop();
                    stop.at = a;
                    stop.arrival = a.millis;
                    stop.kmBefore = sinceStop;
                    sinceStop = 0;
                    s.stops.add(stop);
                }
                stop.departure = b.millis;
            }
        }
        return s;
    }

    /** The points split by calendar day, in order. */
    static Map<LocalDate, List<Point>> byDay(StandInData data, List<Point> pts) {
        Map<LocalDate, List<Point>> days = new LinkedHashMap<>();
        for (Point p : pts) days.computeIfAbsent(data.date(p.millis), d -> new ArrayList<>()).add(p);
        return days;
    }

    /** A refill (fuel up by 10 l or more) or a drain (down by 10 l or more while standing), at point b. */
    static final class FuelEvent {
        Point before, at;

        boolean refill() {
            return at.fuel > before.fuel;
        }

        double diff() {
            return Math.abs(at.fuel - before.fuel);
        }
    }

    static List<FuelEvent> fuelEvents(List<Point> pts) {
        List<FuelEvent> out = new ArrayList<>();
        for (int i = 0; i + 1 < pts.size(); i++) {
            Point a = pts.get(i), b = pts.get(i + 1);
            if (a.fuel == null || b.fuel == null) continue;
            double diff = b.fuel - a.fuel;
            if (diff >= FUEL_EVENT_L || (diff <= -FUEL_EVENT_L && km(a, b) < 1)) {
                FuelEvent e = new FuelEvent();
                e.before = a;
                e.at = b;
                out.add(e);
            }
        }
        return out;
    }

    static double refills(List<Point> pts) {
        double sum = 0;
        for (FuelEvent e : fuelEvents(pts)) if (e.refill()) sum += e.diff();
        return sum;
    }

    static double drains(List<Point> pts) {
        double sum = 0;
        for (FuelEvent e : fuelEvents(pts)) if (!e.refill()) sum += e.diff();
        return sum;
    }

    static boolean portOn(Point p, String port) {
        switch (port.toUpperCase()) {
            case "DOOR": return p.door == 1;
            case "AC": return p.ac == 1;
            default: return p.ign;
        }
    }

    /** The spans a digital port was on (open): pairs of points, the second null while still on. */
    static List<Point[]> onSpans(List<Point> pts, String port) {
        List<Point[]> out = new ArrayList<>();
        Point[] open = null;
        for (Point p : pts) {
            boolean on = portOn(p, port);
            if (on && open == null) {
                open = new Point[]{p, null};
                out.add(open);
            } else if (!on && open != null) {
                open[1] = p;
                open = null;
            }
        }
        return out;
    }

    /** Alerts over the points: overspeed, fuel drains and temperature above the limit. */
    static int alerts(List<Point> pts, int speedLimit) {
        int n = 0;
        for (Point p : pts) {
            if (p.speed > speedLimit) n++;
            if (p.temp != null && p.temp > TEMP_ALERT) n++;
        }
        for (FuelEvent e : fuelEvents(pts)) if (!e.refill()) n++;
        return n;
    }

    /** Encodes points the way Google's Directions overview_polyline does. */
    static String polyline(double[][] latLons) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLon = 0;
        for (double[] ll : latLons) {
            long lat = Math.round(ll[0] * 1e5), lon = Math.round(ll[1] * 1e5);
            encode(lat - pLat, sb);
            encode(lon - pLon, sb);
            pLat = lat;
            pLon = lon;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
