/*
 * STAND-IN for the Flitrack server (which can't be had), written from the app's calls: what it serves besides
 * mobileservice — the Google Directions call of NearbyVehicleFragment (GET json), the images the app builds as
 * <baseUrl>jsp/showimage.jsp?imageId=N, and the privacy policy and share pages it links to.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import stubs.server.StandInData.Point;
import stubs.server.StandInData.Vehicle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubs.server.Req.obj;

/**
 * Matches the path in serve under a lock on the shared StandInData, and returns false for any
 * other path so the caller can handle it.
 */
final class WebAssets {

    private WebAssets() {
    }

    /** Serves the path if it is one of these; false otherwise. */
    static boolean serve(HttpExchange ex, String path, Map<String, String> q, String base, StandInData data) throws IOException {
        synchronized (data) {
            if (path.endsWith("/json")) {
                FlitrackStandIn.send(ex, 200, "application/json; charset=utf-8", directions(q).toString());
            } else if (path.endsWith("/jsp/showimage.jsp")) {
                image(ex, q.getOrDefault("imageId", ""), data);
            } else if (path.equals("/privacy-policy")) {
                page(ex, "Privacy policy", data.raw.getAsJsonObject("server").get("privacy_policy").getAsString());
            } else if (path.equals("/share")) {
                share(ex, q.getOrDefault("token", ""), data);
            } else {
                return false;
            }
            return true;
        }
    }

    private static void page(HttpExchange ex, String title, String text) throws IOException {
        FlitrackStandIn.send(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p><p><i>Flitrack stand-in server</i></p></body></html>");
    }

    private static double[] latLon(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A Directions answer (WayPointItem): a straight route between origin and destination, timed at 30 km/h. */
    static JsonObject directions(Map<String, String> q) {
        double[] from = latLon(q.getOrDefault("origin", "")), to = latLon(q.getOrDefault("destination", ""));
        if (q.getOrDefault("key", "").isEmpty()) {
            return obj("status", "REQUEST_DENIED", "error_message", "The request is missing an API key.", "routes", new JsonArray());
        }
        // Google Directions also takes addresses and place IDs as origin and destination, but here
        // anything other than a 'lat,lng' pair gives INVALID_REQUEST.
        if (from == null || to == null) {
            return obj("status", "INVALID_REQUEST", "error_message", "origin and destination must be 'lat,lng'", "routes", new JsonArray());
        }
        // Google follows roads and gives each leg a list of steps, but this answer has one route
        // of one leg with no steps, drawn as a straight line of nine points.
        int n = 8;
        double[][] line = new double[n + 1][];
        for (int i = 0; i <= n; i++) {
            line[i] = new double[]{from[0] + (to[0] - from[0]) * i / n, from[1] + (to[1] - from[1]) * i / n};
        }
        double km = Track.km(from[0], from[1], to[0], to[1]);
        // Travel mode changes only the speed: 5 km/h for walking. Bicycling, transit and any other
        // mode are timed as driving, whereas Google routes each mode over its own network.
        double speed = "walking".equalsIgnoreCase(q.get("mode")) ? 5 : 30;
        long minutes = Math.max(1, Math.round(km / speed * 60));
        String distance = km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.ENGLISH, "%.1f km", km);
        String duration = minutes < 60 ? minutes + " mins" : minutes / 60 + " hours " + minutes % 60 + " mins";
        JsonObject leg = obj("distance", obj("text", distance, "value", Math.round(km * 1000)),
                "duration", obj("text", duration, "value", minutes * 60),
                "start_location", obj("lat", from[0], "lng", from[1]), "end_location", obj("lat", to[0], "lng", to[1]));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonArray routes = new JsonArray();
        routes.add(obj("summary", "Stand-in route", "legs", legs, "overview_polyline", obj("points", Track.polyline(line))));
        return obj("status", "OK", "routes", routes);
    }

    private static void image(HttpExchange ex, String id, StandInData data) throws IOException {
        int n = id.matches("\\d+") ? Integer.parseInt(id) : -1;
        byte[] uploaded = data.uploads.get(n);
        if (uploaded != null) {
            boolean png = uploaded.length > 3 && uploaded[1] == 'P' && uploaded[2] == 'N' && uploaded[3] == 'G';
            FlitrackStandIn.send(ex, 200, png ? "image/png" : "image/jpeg", uploaded);
        } else if (data.images.contains(n)) {
            FlitrackStandIn.send(ex, 200, "image/png", png(n));
        } else {
            FlitrackStandIn.send(ex, 404, "text/plain", "no image " + id);
        }
    }

    /** A 48x48 PNG: a disc in a colour taken from the image id on a light background. */
    static byte[] png(int id) {
        int size = 48;
        int rgb = (40 + id * 73 % 180) << 16 | (40 + id * 151 % 180) << 8 | (40 + id * 37 % 180);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x - size / 2.0 + 0.5, dy = y - size / 2.0 + 0.5;
                int c = dx * dx + dy * dy < 20 * 20 ? rgb : 0xF2F2F2;
                raw.write(c >> 16 & 0xFF);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(body, 0, body.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static void share(HttpExchange ex, String token, StandInData data) throws IOException {
        JsonObject s = data.shares.get(token);
        if (s == null || s.get("until").getAsLong() < data.now()) {
            FlitrackStandIn.send(ex, 410, "text/plain", "This shared location has expired");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (com.google.gson.JsonElement id : s.getAsJsonArray("vehicles")) {
            Vehicle v = data.vehicles.get(id.getAsInt());
            Point p = data.last(v);
            sb.append("<li>").append(v.number).append(": ").append(data.status(v)).append(p == null ? "" : ", " + data.location(p)
                    + " (" + p.lat + ", " + p.lon + ")").append("</li>");
        }
        page(ex, "Shared vehicle location", "<ul>" + sb + "</ul>");
    }
}
