// Stand-in for the place search (geocoding) server the app calls (GET /search?q=, GET /reverse?lat=&lon=): a small
// local HTTP server for tests and development over the places.csv shipped beside this class, not the real service.
// JSON/HTTP helpers (kv, send, query, ...) are shared with WeatherServer.
package com.elralio.stubs;

import static com.elralio.stubs.WeatherServer.*;

import com.sun.net.httpserver.HttpExchange;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.*;

public class PlaceSearchServer extends LocalHttpServer {
    /** Class-path resource beside this class; the file path (from the working directory) is the fallback. */
    static final String RESOURCE = "places.csv", FALLBACK_FILE = "stubs/com/elralio/stubs/places.csv";

    private static final class Place {
        final String name, region, country, timezone, key;
        final double lat, lon;
        Place(String[] c) {
            name = c[0].trim(); region = c[1].trim(); country = c[2].trim(); timezone = c[5].trim();
            lat = Double.parseDouble(c[3].trim()); lon = Double.parseDouble(c[4].trim());
            key = fold(name + ", " + country);
        }
    }

    private final List<Place> places = new ArrayList<>();
    /** Loads places.csv (once) and starts on 127.0.0.1:port (0 = any free port). */
    @Override
    public LocalHttpServer start(int port) throws IOException {
        if (places.isEmpty()) load();
        return super.start(port);
    }
    public static void main(String[] args) throws IOException {
        LocalHttpServer s = new PlaceSearchServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Place search stand-in: " + s.getBaseUrl() + "/search?q=  /reverse?lat=&lon=");
    }

    private void load() throws IOException {
        InputStream in = PlaceSearchServer.class.getResourceAsStream(RESOURCE);
        if (in == null) in = new FileInputStream(FALLBACK_FILE); // FileNotFoundException if neither exists
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.replace("\uFEFF", "").trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("name,")) continue;
                String[] c = line.split(",", -1);
                if (c.length != 6) throw new IOException("places.csv: expected 6 columns: " + line);
                places.add(new Place(c));
            }
        }
        if (places.isEmpty()) throw new IOException("places.csv holds no places");
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        try { // order: 404 unknown path, 405 not GET, 500 test hook, 400 bad input
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"/search".equals(path) && !"/reverse".equals(path)) send(ex, 404, error("not found"));
            else if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, error("GET only"));
            else if (failing) send(ex, 500, error("forced failure (test hook)"));
            else if ("/search".equals(path)) {
                if (q.get("q") == null) send(ex, 400, error("q required"));
                else send(ex, 200, search(q.get("q")));
            } else {
                double lat = coord(q.get("lat"), 90), lon = coord(q.get("lon"), 180);
                if (Double.isNaN(lat) || Double.isNaN(lon)) send(ex, 400, error("lat (-90..90) and lon (-180..180) required"));
                else send(ex, 200, reverse(lat, lon));
            }
        } finally { ex.close(); }
    }

    /** Places whose "name, country" contains the text (case- and accent-insensitive), in file order; blank text: none. */
    String search(String text) {
        String t = fold(text.trim());
        StringBuilder sb = new StringBuilder("{\"results\":[");
        if (!t.isEmpty()) for (Place p : places) {
            if (!p.key.contains(t)) continue;
            if (sb.charAt(sb.length() - 1) == '}') sb.append(',');
            sb.append('{');
            kv(sb, "formatted_address", p.name + ", " + p.country); kv(sb, "name", p.name);
            kv(sb, "lat", p.lat); kv(sb, "lng", p.lon); kv(sb, "timezone", p.timezone);
            sb.append('}');
        }
        return sb.append("]}").toString();
    }

    /** The place nearest to (lat, lon) by great-circle distance. */
    String reverse(double lat, double lon) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : places) {
            double d = distanceKm(lat, lon, p.lat, p.lon);
            if (d < bestD) { bestD = d; best = p; }
        }
        StringBuilder sb = new StringBuilder("{");
        kv(sb, "formatted_address", best.name + ", " + best.country);
        kv(sb, "full_address_name", best.name + ", " + best.region + ", " + best.country);
        kv(sb, "short_address_name", best.name);
        kv(sb, "lat", best.lat); kv(sb, "lng", best.lon);
        return sb.append('}').toString();
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) { // haversine
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Lower case without accents, so "sao" finds "São Paulo" and "zurich" finds "Zürich". */
    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
}
