// Stand-in for the weather forecast server the app calls (GET /forecast?lat=&lon=): a small local HTTP server for
// tests and development, not the real service. Every value is computed from the coordinates and the clock
// (deterministic for the same inputs and time); nothing is canned.
package com.elralio.stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

public class WeatherServer extends LocalHttpServer {
    public static void main(String[] args) throws IOException {
        LocalHttpServer s = new WeatherServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Weather stand-in: " + s.getBaseUrl() + "/forecast?lat=&lon=");
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        try { // order: 404 unknown path, 405 not GET, 500 test hook, 400 bad lat/lon
            if (!"/forecast".equals(ex.getRequestURI().getPath())) send(ex, 404, error("not found"));
            else if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, error("GET only"));
            else if (failing) send(ex, 500, error("forced failure (test hook)"));
            else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                double lat = coord(q.get("lat"), 90), lon = coord(q.get("lon"), 180);
                if (Double.isNaN(lat) || Double.isNaN(lon)) send(ex, 400, error("lat (-90..90) and lon (-180..180) required"));
                else send(ex, 200, forecast(lat, lon, System.currentTimeMillis() / 1000));
            }
        } finally { ex.close(); }
    }

    /** The forecast JSON for (lat, lon) at unix time nowSec; public so tests can pin the clock. */
    public static String forecast(double lat, double lon, long nowSec) {
        Model m = new Model(lat, lon);
        StringBuilder sb = new StringBuilder("{");
        kv(sb, "latitude", lat); kv(sb, "longitude", lon); kv(sb, "timezone", m.zone());
        key(sb, "currently"); point(sb, m.sample(nowSec));
        List<Sample> hours = new ArrayList<>(), days = new ArrayList<>();
        long hour0 = nowSec - Math.floorMod(nowSec, 3600L), day0 = m.dayOf(nowSec);
        for (int i = 0; i < 49; i++) hours.add(m.sample(hour0 + i * 3600L));
        for (int i = 0; i < 8; i++) days.add(m.daySample(day0 + i));
        block(sb, "hourly", hours, " for the next 48 hours.");
        block(sb, "daily", days, " this week.");
        return sb.append('}').toString();
    }

    /** One computed data point (hour) or, with tMin/tMax/rise/set/moon filled, one day. */
    private static final class Sample {
        long time, uv, rise, set;
        double temp, app, hum, cloud, pp, pi, wind, pressure, ozone, dew, vis, tMin = 1e9, tMax = -1e9, moon;
        String type, icon, summary;
    }

    private static final class Model {
        final double lat, lon;
        final int off; // whole-hour zone offset east of Greenwich
        Model(double lat, double lon) { this.lat = lat; this.lon = lon; off = (int) Math.round(lon / 15.0); }
        String zone() { return off == 0 ? "Etc/GMT" : "Etc/GMT" + (off > 0 ? "-" : "+") + Math.abs(off); }
        long dayOf(long t) { return Math.floorDiv(t + off * 3600L, 86400L); } // local day index (days since epoch)
        long midnight(long day) { return day * 86400L - off * 3600L; }
        int doy(long day) { return LocalDate.ofEpochDay(day).getDayOfYear(); }
        double declination(long day) { return -23.44 * Math.cos(2 * Math.PI * (doy(day) + 10) / 365.0); }
        /** Deterministic pseudo-random value in [0,1) for (lat, lon, n, salt). */
        double noise(long n, int salt) {
            long h = Math.round(lat * 1000) * 0x9E3779B97F4A7C15L ^ Math.round(lon * 1000) * 0xC2B2AE3D27D4EB4FL
                    ^ (n * 31 + salt) * 0x165667B19E3779F9L;
            h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L; h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL; h ^= h >>> 31;
            return (h >>> 11) * 0x1.0p-53;
        }
        /** Per-day random value blended linearly across the local day, so nothing jumps at midnight. */
        double daily(long t, int salt) {
            long d = dayOf(t);
            double f = (t - midnight(d)) / 86400.0;
            return noise(d, salt) * (1 - f) + noise(d + 1, salt) * f;
        }
        double hourly(long t, int salt) { return noise(Math.floorDiv(t, 3600L), salt) - 0.5; }
        /** {sunrise, sunset} in unix seconds: day length from latitude and declination, solar noon from longitude. */
        long[] sun(long d) {
            double cosH = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(declination(d)));
            double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15; // hours
            double noon = 12 + (off * 15 - lon) / 15;
            return new long[] {midnight(d) + Math.round((noon - half) * 3600), midnight(d) + Math.round((noon + half) * 3600)};
        }
        Sample sample(long t) {
            Sample s = new Sample();
            long d = dayOf(t);
            double hour = (t - midnight(d)) / 3600.0, a = Math.abs(lat);
            double season = Math.signum(lat) * Math.cos(2 * Math.PI * (doy(d) + hour / 24 - 196) / 365.25); // +1 mid-July north
            s.time = t;
            s.temp = r(80 - 0.15 * a - 0.007 * a * a + 0.3 * a * season + 8 * Math.sin(2 * Math.PI * (hour - 9) / 24) + 14 * (daily(t, 1) - 0.5), 2);
            s.cloud = r(clamp(1.15 * daily(t, 2) - 0.1 + 0.2 * hourly(t, 3)), 2);
            s.hum = r(clamp(0.3 + 0.4 * daily(t, 4) + 0.25 * s.cloud + 0.08 * Math.cos(2 * Math.PI * (hour - 4) / 24)), 2);
            s.pp = s.cloud < 0.6 ? 0 : r(clamp((s.cloud - 0.6) / 0.4 * (0.4 + 0.6 * s.hum)), 2);
            s.type = s.pp < 0.05 ? null : s.temp <= 32 ? "snow" : s.temp <= 36 ? "sleet" : "rain";
            s.pi = s.type == null ? 0 : r(0.25 * s.pp * s.pp, 3);
            s.wind = r(Math.max(0, 2 + 16 * daily(t, 5) + 4 * hourly(t, 6)), 2);
            s.pressure = r(1013 + 14 * (daily(t, 7) - 0.5) - 8 * s.pp, 1);
            s.ozone = r(270 + 80 * daily(t, 8), 1);
            s.dew = r(dewPoint(s.temp, s.hum), 2);
            s.app = r(apparent(s.temp, s.hum, s.wind), 2);
            long[] sun = sun(d);
            boolean light = t >= sun[0] && t < sun[1];
            s.uv = !light ? 0 : Math.round(Math.max(0, 12 * Math.cos(Math.toRadians(lat - declination(d)))
                    * Math.sin(Math.PI * (t - sun[0]) / (sun[1] - sun[0])) * (1 - 0.6 * s.cloud)));
            describe(s, light);
            s.vis = "fog".equals(s.icon) ? 0.5 : r(10 - 7 * s.pp, 2);
            return s;
        }
        Sample daySample(long d) {
            Sample s = new Sample(), wettest = null;
            s.time = midnight(d);
            for (int h = 0; h < 24; h++) {
                Sample x = sample(s.time + h * 3600L);
                s.tMin = Math.min(s.tMin, x.temp); s.tMax = Math.max(s.tMax, x.temp); s.uv = Math.max(s.uv, x.uv);
                s.hum += x.hum / 24; s.cloud += x.cloud / 24; s.wind += x.wind / 24; s.pressure += x.pressure / 24;
                s.ozone += x.ozone / 24; s.dew += x.dew / 24; s.pi += x.pi / 24; s.vis += x.vis / 24;
                if (wettest == null || x.pp > wettest.pp) wettest = x;
            }
            s.pp = wettest.pp; s.type = wettest.type; s.temp = (s.tMin + s.tMax) / 2;
            s.hum = r(s.hum, 2); s.cloud = r(s.cloud, 2); s.wind = r(s.wind, 2); s.pressure = r(s.pressure, 1);
            s.ozone = r(s.ozone, 1); s.dew = r(s.dew, 2); s.pi = r(s.pi, 3); s.vis = r(s.vis, 2);
            long[] sun = sun(d);
            s.rise = sun[0]; s.set = sun[1];
            double lunations = (s.time + 43200 - 947182440L) / 86400.0 / 29.530588853; // new moon 2000-01-06 18:14 UTC
            s.moon = r(lunations - Math.floor(lunations), 2);
            describe(s, true);
            return s;
        }
    }

    static void describe(Sample s, boolean light) {
        String dn = light ? "-day" : "-night";
        if (s.pp >= 0.4) { s.icon = s.type; s.summary = (s.pp < 0.6 ? "Light " : "") + Character.toUpperCase(s.type.charAt(0)) + s.type.substring(1); }
        else if (s.hum >= 0.97 && s.wind < 6) { s.icon = "fog"; s.summary = "Foggy"; }
        else if (s.wind >= 20) { s.icon = "wind"; s.summary = "Windy"; }
        else if (s.cloud >= 0.85) { s.icon = "cloudy"; s.summary = "Overcast"; }
        else if (s.cloud >= 0.3) { s.icon = "partly-cloudy" + dn; s.summary = s.cloud >= 0.6 ? "Mostly Cloudy" : "Partly Cloudy"; }
        else { s.icon = "clear" + dn; s.summary = "Clear"; }
    }
    static double dewPoint(double tempF, double rh) { // Magnus formula
        double c = (tempF - 32) * 5 / 9, g = Math.log(Math.max(rh, 0.01)) + 17.62 * c / (243.12 + c);
        return 243.12 * g / (17.62 - g) * 9 / 5 + 32;
    }
    static double apparent(double t, double rh, double wind) { // NWS wind chill / simple heat index
        if (t <= 50 && wind > 3) { double v = Math.pow(wind, 0.16); return 35.74 + 0.6215 * t - 35.75 * v + 0.4275 * t * v; }
        return t >= 80 ? 0.5 * (t + 61 + (t - 68) * 1.2 + rh * 9.4) : t;
    }
    static double clamp(double v) { return Math.max(0, Math.min(1, v)); }
    static double r(double v, int digits) { double f = Math.pow(10, digits); return Math.round(v * f) / f; }

    // ---- JSON (hand-built) ----
    private static void block(StringBuilder sb, String name, List<Sample> list, String suffix) {
        Map<String, Integer> count = new HashMap<>(); // the most frequent summary (first one on ties) sums up the block
        Sample top = list.get(0);
        for (Sample s : list) if (count.merge(s.summary, 1, Integer::sum) > count.get(top.summary)) top = s;
        key(sb, name); sb.append('{');
        kv(sb, "summary", top.summary.charAt(0) + top.summary.substring(1).toLowerCase(Locale.ROOT) + suffix);
        kv(sb, "icon", top.icon);
        key(sb, "data"); sb.append('[');
        for (int i = 0; i < list.size(); i++) { if (i > 0) sb.append(','); point(sb, list.get(i)); }
        sb.append("]}");
    }

    private static void point(StringBuilder sb, Sample s) {
        sb.append('{');
        kv(sb, "time", s.time); kv(sb, "summary", s.summary); kv(sb, "icon", s.icon);
        if (s.tMax >= s.tMin) { // a day
            kv(sb, "temperatureMin", s.tMin); kv(sb, "temperatureMax", s.tMax);
            kv(sb, "sunriseTime", s.rise); kv(sb, "sunsetTime", s.set); kv(sb, "moonPhase", s.moon);
        } else { kv(sb, "temperature", s.temp); kv(sb, "apparentTemperature", s.app); }
        kv(sb, "humidity", s.hum); kv(sb, "precipIntensity", s.pi); kv(sb, "precipProbability", s.pp);
        kv(sb, "precipType", s.type); kv(sb, "ozone", s.ozone); kv(sb, "cloudCover", s.cloud); kv(sb, "pressure", s.pressure);
        kv(sb, "dewPoint", s.dew); kv(sb, "uvIndex", s.uv); kv(sb, "windSpeed", s.wind); kv(sb, "visibility", s.vis);
        sb.append('}');
    }

    static void key(StringBuilder sb, String k) {
        char c = sb.charAt(sb.length() - 1);
        if (c != '{' && c != '[') sb.append(',');
        str(sb, k); sb.append(':');
    }
    /** Appends "k":v (numbers as is, strings escaped); null values are omitted. */
    static void kv(StringBuilder sb, String k, Object v) {
        if (v != null) { key(sb, k); if (v instanceof String) str(sb, (String) v); else sb.append(v); }
    }
    static void str(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        sb.append('"');
    }
    static String error(String msg) { StringBuilder sb = new StringBuilder("{"); kv(sb, "error", msg); return sb.append('}').toString(); }

    /** Decoded (UTF-8) query parameters, first occurrence wins; a malformed %-escape gives null (-> 400). */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = decode(i < 0 ? p : p.substring(0, i));
            if (k != null) q.putIfAbsent(k, i < 0 ? "" : decode(p.substring(i + 1)));
        }
        return q;
    }
    static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) { return null; }
    }
    /** Parses a coordinate; NaN when missing, malformed or outside [-limit, limit]. */
    static double coord(String s, double limit) {
        try { double v = Double.parseDouble(s.trim()); return Math.abs(v) <= limit ? v : Double.NaN; } catch (RuntimeException e) { return Double.NaN; }
    }
    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
