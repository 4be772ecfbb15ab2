/*
 * Stand-in for the three weather backends app.network.api.WeatherApi calls: the AccuWeather location
 * API (dataservice.accuweather.com: locations/v1/cities/search, locations/v1/cities/geoposition/search,
 * currentconditions/v1/topcities/N), the OpenWeather One Call API (api.openweathermap.org/data/2.5/onecall)
 * and the WAQI air-quality API (api.waqi.info: search/, feed/{station}/). It listens on 127.0.0.1 and
 * answers from server/cities.json; weather and air quality are computed from each city's climate
 * numbers, the requested position and units, and the time of the request.
 * The app sends its requests here when the "server" setting ("config" preferences) holds getUrl().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike the AccuWeather, OpenWeather and WAQI services, no API key parameter (apikey, appid,
 * token) is read or checked, and nothing is observed. Every value is computed from cities.json
 * through rnd, which is fixed per city key, day and salt, so repeated requests within one hour
 * give the same numbers.
 */
public class WeatherServer {

    static class Data { List<City> cities; }

    static class City {
        String key, name, englishName, area, country, countryId, zone;
        Map<String, String> names;   // localized names by language
        double lat, lon;
        double[] temp;               // monthly mean temperature, °C
        int[] wet;                   // monthly share of wet days, %
        double range, humidity, wind, clouds;  // daily range °C, mean humidity %, mean wind m/s, mean cloud cover %
        int windDeg;                 // prevailing wind direction
        Station station;
        Map<String, Integer> pollutants;  // typical US-AQI sub-index per pollutant
        Alert alert;
    }

    static class Station { int uid; String name, url; }

    static class Alert { String sender_name, event, description; int hours; }

    /** One day's weather of a city, derived from its climate numbers and the date. */
    static class Day {
        boolean wet;
        int id, clouds, pressure, windDeg;
        double mean, amp, wind, pop, rain, rainStart, rainHours;
    }

    /** An answer other than 200, with its JSON body. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final Object body;
        Fail(int code, Object body) { this.code = code; this.body = body; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Integer, String[]> CONDITIONS = new HashMap<>();
    static {
        CONDITIONS.put(800, new String[]{"Clear", "clear sky", "01"});
        CONDITIONS.put(801, new String[]{"Clouds", "few clouds", "02"});
        CONDITIONS.put(802, new String[]{"Clouds", "scattered clouds", "03"});
        CONDITIONS.put(803, new String[]{"Clouds", "broken clouds", "04"});
        CONDITIONS.put(804, new String[]{"Clouds", "overcast clouds", "04"});
        CONDITIONS.put(300, new String[]{"Drizzle", "light intensity drizzle", "09"});
        CONDITIONS.put(500, new String[]{"Rain", "light rain", "10"});
        CONDITIONS.put(501, new String[]{"Rain", "moderate rain", "10"});
        CONDITIONS.put(201, new String[]{"Thunderstorm", "thunderstorm with rain", "11"});
        CONDITIONS.put(600, new String[]{"Snow", "light snow", "13"});
        CONDITIONS.put(601, new String[]{"Snow", "snow", "13"});
    }

    private final List<City> cities;
    private HttpServer server;

    public WeatherServer() {
        try (Reader reader = new InputStreamReader(
                WeatherServer.class.getResourceAsStream("/server/cities.json"), StandardCharsets.UTF_8)) {
            cities = GSON.fromJson(reader, Data.class).cities;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to put in the app's "server" setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            body = answer(path, query, System.currentTimeMillis() / 1000);
        } catch (Fail fail) {
            code = fail.code;
            body = fail.body;
        } catch (RuntimeException e) {
            code = 400;
            body = map("message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> query, long now) {
        String lang = query.getOrDefault("language", "en");
        switch (path) {
            case "/locations/v1/cities/search": {
                String q = query.get("q");
                if (q == null || q.trim().isEmpty()) throw accuFail(path, "Missing or invalid query");
                String name = q.trim().toLowerCase(Locale.ROOT);
                List<Object> found = new ArrayList<>();
                for (City c : cities) {
                    if (matches(c, name, false)) found.add(location(c, lang, now));
                }
                return found;
            }
            case "/locations/v1/cities/geoposition/search": {
                String[] q = query.getOrDefault("q", "").split(",");
                double lat, lon;
                try {
                    lat = Double.parseDouble(q[0].trim());
                    lon = Double.parseDouble(q[1].trim());
                } catch (RuntimeException e) {
                    throw accuFail(path, "Invalid latitude/longitude");
                }
                if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw accuFail(path, "Invalid latitude/longitude");
                // Any valid position is answered with the nearest entry of cities.json, however
                // far away that entry is, rather than with the location AccuWeather would find at
                // that point.
                return location(nearest(lat, lon), lang, now);
            }
            case "/data/2.5/onecall":
                return oneCall(query, now);
            case "/search": {
                String keyword = query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                List<Object> found = new ArrayList<>();
                for (City c : cities) {
                    if (!keyword.isEmpty() && matches(c, keyword, true)) {
                        Map<String, Object> feed = feed(c, now);
                        Map<?, ?> time = (Map<?, ?>) feed.get("time");
                        found.add(map("uid", c.station.uid, "aqi", String.valueOf(feed.get("aqi")),
                                "time", map("tz", time.get("tz"), "stime", time.get("s"), "vtime", time.get("v")),
                                "station", map("name", c.station.name, "geo", new double[]{c.lat, c.lon},
                                        "url", c.station.url, "country", c.countryId)));
                    }
                }
                return map("status", "ok", "data", found);
            }
            default:
                if (path.startsWith("/currentconditions/v1/topcities/")) {
                    // Any count is accepted and gives the first count entries in file order,
                    // whereas AccuWeather offers only the groups 50, 100 and 150. A count that is
                    // not a number ends as a 400 carrying the exception text.
                    int count = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
                    List<Object> top = new ArrayList<>();
                    for (City c : cities.subList(0, Math.min(count, cities.size()))) {
                        top.add(topCity(c, lang, "true".equals(query.get("details")), now));
                    }
                    return top;
                }
                if (path.startsWith("/feed/")) {
                    String station = path.substring("/feed/".length());
                    for (City c : cities) {
                        if (station.equalsIgnoreCase(c.station.url)) {
                            return map("status", "ok", "data", feed(c, now));
                        }
                    }
                    return map("status", "error", "data", "Unknown station");
                }
                throw new Fail(404, map("message", "Not found"));
        }
    }

    // ---- AccuWeather ----

    private static Fail accuFail(String path, String message) {
        return new Fail(400, map("Code", "400", "Message", message, "Reference", path));
    }

    private static boolean matches(City c, String text, boolean partial) {
        List<String> names = new ArrayList<>(Arrays.asList(c.name, c.englishName));
        if (c.names != null) names.addAll(c.names.values());
        if (partial) names.add(c.station.name);
        for (String n : names) {
            String name = n.toLowerCase(Locale.ROOT);
            if (partial ? name.contains(text) : name.equals(text)) return true;
        }
        return false;
    }

    private Map<String, Object> location(City c, String lang, long now) {
        ZoneId zone = ZoneId.of(c.zone);
        ZonedDateTime time = Instant.ofEpochSecond(now).atZone(zone);
        ZoneOffsetTransition next = zone.getRules().nextTransition(time.toInstant());
        String localized = c.names == null ? null : c.names.get(lang.split("-")[0].toLowerCase(Locale.ROOT));
        return map("Version", 1, "Key", c.key, "Type", "City",
                "LocalizedName", localized != null ? localized : c.name, "EnglishName", c.englishName,
                "Country", map("ID", c.countryId, "LocalizedName", c.country, "EnglishName", c.country),
                "AdministrativeArea", map("LocalizedName", c.area, "EnglishName", c.area),
                "TimeZone", map("Code", time.format(DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH)),
                        "Name", c.zone, "GmtOffset", time.getOffset().getTotalSeconds() / 3600.0,
                        "IsDaylightSaving", zone.getRules().isDaylightSavings(time.toInstant()),
                        "NextOffsetChange", next == null ? null : next.getInstant().toString()),
                "GeoPosition", map("Latitude", c.lat, "Longitude", c.lon));
    }

    private Map<String, Object> topCity(City c, String lang, boolean details, long now) {
        Map<String, Object> top = location(c, lang, now);
        Map<String, Object> hour = hour(c, c.lat, c.lon, now, "metric");
        Map<?, ?> weather = (Map<?, ?>) ((List<?>) hour.get("weather")).get(0);
        double temp = (Double) hour.get("temp");
        top.put("LocalObservationDateTime", Instant.ofEpochSecond(now).atZone(ZoneId.of(c.zone)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        top.put("EpochTime", now);
        top.put("WeatherText", weather.get("description"));
        top.put("HasPrecipitation", (Integer) weather.get("id") < 800);
        top.put("IsDayTime", ((String) weather.get("icon")).endsWith("d"));
        top.put("Temperature", map("Metric", map("Value", temp, "Unit", "C", "UnitType", 17),
                "Imperial", map("Value", round(temp * 9 / 5 + 32), "Unit", "F", "UnitType", 18)));
        if (details) {
            top.put("RelativeHumidity", hour.get("humidity"));
            top.put("UVIndex", hour.get("uvi"));
        }
        return top;
    }

    // ---- OpenWeather One Call ----

    private Object oneCall(Map<String, String> query, long now) {
        double lat = coordinate(query.get("lat"), 90, "wrong latitude");
        double lon = coordinate(query.get("lon"), 180, "wrong longitude");
        String units = query.getOrDefault("units", "standard");
        List<String> exclude = Arrays.asList(query.getOrDefault("exclude", "").split(","));
        // The weather, time zone and offset all come from the nearest listed city, while lat and
        // lon are echoed back as sent; OpenWeather computes these for the point itself.
        City c = nearest(lat, lon);
        ZoneId zone = ZoneId.of(c.zone);
        ZonedDateTime local = Instant.ofEpochSecond(now).atZone(zone);
        Map<String, Object> result = map("lat", lat, "lon", lon, "timezone", c.zone,
                "timezone_offset", local.getOffset().getTotalSeconds());
        // This server never adds a minutely block, which One Call includes where it has
        // minute-by-minute precipitation.
        if (!exclude.contains("current")) {
            Map<String, Object> current = hour(c, lat, lon, now, units);
            long[] sun = sun(lat, lon, local.toLocalDate());
            current.remove("pop");
            current.put("sunrise", sun[0]);
            current.put("sunset", sun[1]);
            result.put("current", current);
        }
        if (!exclude.contains("hourly")) {
            List<Object> hourly = new ArrayList<>();
            for (int i = 0; i < 48; i++) hourly.add(hour(c, lat, lon, now - now % 3600 + i * 3600L, units));
            result.put("hourly", hourly);
        }
        if (!exclude.contains("daily")) {
            List<Object> daily = new ArrayList<>();
            for (int i = 0; i < 8; i++) daily.add(daily(c, lat, lon, local.toLocalDate().plusDays(i), units));
            result.put("daily", daily);
        }
        // The alert is a fixed per-city record that starts at local midnight and lasts
        // alert.hours. It is repeated every day until that end has passed, instead of being issued
        // by any agency.
        if (!exclude.contains("alerts") && c.alert != null) {
            long start = local.toLocalDate().atStartOfDay(zone).toEpochSecond();
            long end = start + c.alert.hours * 3600L;
            if (end > now) {
                result.put("alerts", List.of(map("sender_name", c.alert.sender_name, "event", c.alert.event,
                        "start", start, "end", end, "description", c.alert.description)));
            }
        }
        return result;
    }

    private static double coordinate(String value, double limit, String message) {
        try {
            double v = Double.parseDouble(value);
            if (Math.abs(v) <= limit) return v;
        } catch (RuntimeException ignored) {
        }
        throw new Fail(400, map("cod", "400", "message", message));
    }

    private Map<String, Object> hour(City c, double lat, double lon, long t, String units) {
        ZonedDateTime local = Instant.ofEpochSecond(t).atZone(ZoneId.of(c.zone));
        Day d = day(c, local.toLocalDate());
        double h = local.getHour() + local.getMinute() / 60.0;
        boolean wetNow = d.wet && h >= d.rainStart && h < d.rainStart + d.rainHours;
        double temp = d.mean + d.amp * cycle(h);
        int humidity = humidity(c, d, h);
        double wind = d.wind * (1 + 0.25 * cycle(h));
        int clouds = wetNow ? 100 : d.wet ? 85 : d.clouds;
        int id = d.wet && !wetNow ? 804 : d.id;
        double sinEl = sinElevation(lat, lon, t);
        return map("dt", t, "temp", temp(temp, units), "feels_like", temp(apparent(temp, humidity, wind), units),
                "pressure", d.pressure, "humidity", humidity, "dew_point", temp(dewPoint(temp, humidity), units),
                "uvi", uvi(sinEl, clouds), "clouds", clouds, "visibility", wetNow ? (id >= 600 ? 2000 : 5000) : 10000,
                "wind_speed", speed(wind, units), "wind_deg", d.windDeg,
                "weather", weather(id, sinEl > Math.sin(Math.toRadians(-0.833))),
                "pop", wetNow ? d.pop : d.wet ? 0.2 : 0.0);
    }

    private Map<String, Object> daily(City c, double lat, double lon, LocalDate date, String units) {
        Day d = day(c, date);
        long[] sun = sun(lat, lon, date);
        double[] solar = solar(date);
        double noonEl = Math.cos(Math.toRadians(lat) - solar[0]);
        int humidity = humidity(c, d, 12);
        Map<String, Object> temp = new LinkedHashMap<>();
        Map<String, Object> feelsLike = new LinkedHashMap<>();
        String[] parts = {"day", "night", "eve", "morn"};
        int[] hours = {12, 0, 18, 6};
        for (int i = 0; i < parts.length; i++) {
            double t = d.mean + d.amp * cycle(hours[i]);
            temp.put(parts[i], temp(t, units));
            feelsLike.put(parts[i], temp(apparent(t, humidity(c, d, hours[i]), d.wind * (1 + 0.25 * cycle(hours[i]))), units));
        }
        temp.put("min", temp(d.mean - d.amp, units));
        temp.put("max", temp(d.mean + d.amp, units));
        Map<String, Object> day = map("dt", date.atTime(12, 0).atZone(ZoneId.of(c.zone)).toEpochSecond(),
                "sunrise", sun[0], "sunset", sun[1], "moon_phase", moonPhase(date), "temp", temp, "feels_like", feelsLike,
                "pressure", d.pressure, "humidity", humidity, "dew_point", temp(dewPoint(d.mean + d.amp * cycle(12), humidity), units),
                "wind_speed", speed(d.wind, units), "wind_deg", d.windDeg, "weather", weather(d.id, true),
                "clouds", d.clouds, "pop", d.wet ? d.pop : 0.0, "uvi", uvi(noonEl, d.clouds));
        if (d.wet) day.put(d.id >= 600 ? "snow" : "rain", d.rain);
        return day;
    }

    /**
     * Each day is drawn on its own from monthly climate means plus seeded variation, so one day
     * does not follow from the day before as real weather systems do. The forecast for a given
     * date stays the same between requests.
     */
    private static Day day(City c, LocalDate date) {
        long n = date.toEpochDay();
        Day d = new Day();
        d.wet = rnd(c, n, 1, 100) < c.wet[date.getMonthValue() - 1];
        double pos = (date.getDayOfYear() - 15.5) / (365.25 / 12);
        int month = (int) Math.floor(pos);
        double f = pos - month;
        d.mean = c.temp[(month + 12) % 12] * (1 - f) + c.temp[(month + 13) % 12] * f + rnd(c, n, 2, 7) - 3;
        d.amp = c.range / 2 * (d.wet ? 0.6 : 1);
        d.wind = c.wind * (0.6 + rnd(c, n, 3, 80) / 100.0) + (d.wet ? 1.5 : 0);
        d.windDeg = (c.windDeg + rnd(c, n, 4, 91) + 315) % 360;
        d.pressure = 1013 - (d.wet ? 8 : 0) + rnd(c, n, 5, 9) - 4;
        if (d.wet) {
            d.rain = 0.5 + rnd(c, n, 6, 200) / 10.0;
            d.rainHours = 2 + rnd(c, n, 7, 10);
            d.rainStart = rnd(c, n, 8, (int) (25 - d.rainHours));
            d.pop = round(Math.min(1, 0.5 + d.rain / 20));
            d.clouds = 90;
            d.id = d.mean < 1 ? (d.rain > 5 ? 601 : 600) : d.mean > 20 && rnd(c, n, 9, 3) == 0 ? 201
                    : d.rain < 1.5 ? 300 : d.rain < 8 ? 500 : 501;
        } else {
            d.clouds = (rnd(c, n, 6, 101) + (int) c.clouds) / 2;
            d.id = d.clouds < 20 ? 800 : d.clouds < 40 ? 801 : d.clouds < 60 ? 802 : d.clouds < 80 ? 803 : 804;
        }
        return d;
    }

    /** 1 at 15:00 local, -1 at 03:00. */
    private static double cycle(double hour) {
        return Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    private static int humidity(City c, Day d, double hour) {
        return (int) Math.max(5, Math.min(100, Math.round(c.humidity + (d.wet ? 15 : 0) - 12 * cycle(hour))));
    }

    /** Apparent temperature (Steadman, shade), °C. */
    private static double apparent(double t, int humidity, double wind) {
        double e = humidity / 100.0 * 6.105 * Math.exp(17.27 * t / (237.7 + t));
        return t + 0.33 * e - 0.70 * wind - 4.00;
    }

    /** Magnus formula, °C. */
    private static double dewPoint(double t, int humidity) {
        double g = Math.log(humidity / 100.0) + 17.62 * t / (243.12 + t);
        return 243.12 * g / (17.62 - g);
    }

    private static double uvi(double sinEl, int clouds) {
        return sinEl <= 0 ? 0.0 : round(12.5 * sinEl * sinEl * (1 - 0.75 * clouds / 100.0));
    }

    private static List<Object> weather(int id, boolean day) {
        String[] w = CONDITIONS.get(id);
        return List.of(map("id", id, "main", w[0], "description", w[1], "icon", w[2] + (day ? "d" : "n")));
    }

    private static double temp(double celsius, String units) {
        return round("imperial".equals(units) ? celsius * 9 / 5 + 32 : "metric".equals(units) ? celsius : celsius + 273.15);
    }

    private static double speed(double ms, String units) {
        return round("imperial".equals(units) ? ms * 2.236936 : ms);
    }

    /** {declination (rad), equation of time (min)} for the date. */
    private static double[] solar(LocalDate date) {
        int n = date.getDayOfYear();
        double b = 2 * Math.PI * (n - 81) / 364.0;
        return new double[]{Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + n) / 365.0),
                9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b)};
    }

    /** {sunrise, sunset} in epoch seconds for the position on that (UTC) date. */
    private static long[] sun(double lat, double lon, LocalDate date) {
        double[] solar = solar(date);
        double phi = Math.toRadians(lat);
        double noon = 720 - 4 * lon - solar[1];
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(solar[0]))
                / (Math.cos(phi) * Math.cos(solar[0]));
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW))));
        long base = date.toEpochDay() * 86400;
        return new long[]{base + Math.round((noon - 4 * w) * 60), base + Math.round((noon + 4 * w) * 60)};
    }

    private static double sinElevation(double lat, double lon, long t) {
        double[] solar = solar(LocalDate.ofEpochDay(Math.floorDiv(t, 86400)));
        double hourAngle = Math.toRadians((Math.floorMod(t, 86400) / 60.0 + 4 * lon + solar[1]) / 4 - 180);
        double phi = Math.toRadians(lat);
        return Math.sin(phi) * Math.sin(solar[0]) + Math.cos(phi) * Math.cos(solar[0]) * Math.cos(hourAngle);
    }

    /** 0 new moon, 0.5 full moon; from the new moon of 2000-01-06 18:14 UTC. */
    private static double moonPhase(LocalDate date) {
        double days = (date.toEpochDay() * 86400 + 43200 - 947182440) / 86400.0;
        return round(((days / 29.530588853) % 1 + 1) % 1);
    }

    // ---- WAQI ----

    private Map<String, Object> feed(City c, long now) {
        ZonedDateTime local = Instant.ofEpochSecond(now).atZone(ZoneId.of(c.zone)).truncatedTo(ChronoUnit.HOURS);
        Map<String, Object> iaqi = new LinkedHashMap<>();
        String dominant = null;
        int aqi = 0;
        for (Map.Entry<String, Integer> p : c.pollutants.entrySet()) {
            int v = pollutant(c, p.getKey(), local.toLocalDate(), local.getHour());
            iaqi.put(p.getKey(), map("v", v));
            if (v > aqi) {
                aqi = v;
                dominant = p.getKey();
            }
        }
        Map<String, Object> daily = new LinkedHashMap<>();
        // The daily forecast always covers yesterday through six days ahead for exactly these four
        // keys. Max and min are fixed at 130% and 70% of the average, and the uvi min is 0,
        // instead of ranges taken from a real forecast.
        for (String p : new String[]{"o3", "pm10", "pm25", "uvi"}) {
            List<Object> days = new ArrayList<>();
            for (int i = -1; i < 7; i++) {
                LocalDate date = local.toLocalDate().plusDays(i);
                if (p.equals("uvi")) {
                    double max = uvi(Math.cos(Math.toRadians(c.lat) - solar(date)[0]), day(c, date).clouds);
                    days.add(map("avg", (int) Math.round(max / 2), "day", date.toString(), "max", (int) Math.round(max), "min", 0));
                } else {
                    int avg = pollutant(c, p, date, -1);
                    days.add(map("avg", avg, "day", date.toString(), "max", (int) Math.round(avg * 1.3), "min", (int) Math.round(avg * 0.7)));
                }
            }
            daily.put(p, days);
        }
        return map("aqi", aqi, "idx", c.station.uid,
                "city", map("geo", new double[]{c.lat, c.lon}, "name", c.station.name, "url", "https://aqicn.org/city/" + c.station.url),
                "dominentpol", dominant, "iaqi", iaqi,
                "time", map("s", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                        "tz", local.format(DateTimeFormatter.ofPattern("xxx")), "v", local.toEpochSecond(),
                        "iso", local.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)),
                "forecast", map("daily", daily));
    }

    /** Sub-index of a pollutant: the city's base, varied by day (rain washes it down) and by hour (hour -1 = day mean). */
    private static int pollutant(City c, String p, LocalDate date, int hour) {
        double f = (0.6 + rnd(c, date.toEpochDay(), 10 + p.hashCode(), 80) / 100.0) * (day(c, date).wet ? 0.7 : 1);
        if (hour >= 0) f *= 1 + (p.equals("o3") ? 0.3 * cycle(hour) : 0.15 * Math.cos(2 * Math.PI * (hour - 8) / 24));
        return (int) Math.max(1, Math.round(c.pollutants.get(p) * f));
    }

    // ---- helpers ----

    private City nearest(double lat, double lon) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City c : cities) {
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(c.lat);
            double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                    + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(c.lon - lon) / 2), 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = c;
            }
        }
        return best;
    }

    /** A number in [0, bound) fixed by the city, the day and the salt. */
    private static int rnd(City c, long day, int salt, int bound) {
        long x = c.key.hashCode() * 0x9E3779B97F4A7C15L + day * 0xBF58476D1CE4E5B9L + salt * 0x94D049BB133111EBL;
        x = (x ^ (x >>> 30)) * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 27)) * 0x94D049BB133111EBL;
        return (int) Math.floorMod(x ^ (x >>> 31), (long) bound);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
