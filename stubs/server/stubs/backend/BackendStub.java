// Stand-in for the app's backend (the RedspiraAPI Retrofit interface, reached at url_base) and for
// OpenWeather's GET weather (served under /openweather/), not the real services. It answers from
// stubs/server/data.json (catalogues, areas, monitors with hourly patterns, weather, articles) and
// from what clients sent (users, tokens, preferences, favourites, reminders, reports with photos),
// kept in memory while it runs. Index values are computed by AirQuality.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStub {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] CONTAMINANTS = {"PM25", "PM10", "O3", "CO"};
    private static final String[] UNITS = {"µg/m³", "µg/m³", "ppb", "ppm"};
    // Areas and stations without data: a grey the app shows as "no data".
    private static final String NO_DATA_COLOR = "#9e9e9e";

    private final Path dir;
    private final Path reportDir;
    private final JsonObject data;
    // Hours from UTC of the local time that the hourly patterns and the weather follow.
    private final int utcOffset;

    // What clients sent; requests run one at a time under the instance lock.
    private final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>(); // token -> user id, 0 for none
    private final List<Favorite> favorites = new ArrayList<>();
    private final List<Reminder> reminders = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private int lastId;

    private static final class User {
        int id;
        String email, password, name, lastName, deviceId;
        JsonElement index, language, country, municipality;
    }

    private static final class Favorite {
        int id, userId, areaId, category;
        String description;
    }

    private static final class Reminder {
        int id, userId, areaId;
        String hour, days;
        boolean active;
    }

    private static final class Report {
        int id, userId;
        JsonObject json;
    }

    /** An error reply: the status with {"message": ...}. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendStub(int port) throws IOException {
        dir = Paths.get(System.getProperty("user.dir"), "stubs", "server");
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"))) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        utcOffset = data.get("utcOffset").getAsInt();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        reportDir = Files.createTempDirectory("backend-stub-reports");
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Binds 127.0.0.1:port and serves while the process runs; a BindException means the port is taken. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    /** Starts the server unless something already answers on the port. */
    public static void ensureRunning(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return;
        } catch (IOException notAnswering) {
            // start it below
        }
        try {
            start(port);
        } catch (BindException alreadyRunning) {
            // started meanwhile, e.g. from another class loader
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                file(ex, path.substring("files/".length()));
            } else {
                send(ex, 200, route(ex, path, params(ex)));
            }
        } catch (Failure f) {
            send(ex, f.status, message(f.getMessage()));
        } catch (RuntimeException e) { // missing or malformed values
            send(ex, 400, message("Solicitud inválida: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") && path.startsWith("recordatorios/estado/")) {
            Reminder r = reminder(path.substring("recordatorios/estado/".length()));
            r.active = Boolean.parseBoolean(need(p, "estado"));
            return wrap(reminderJson(r));
        }
        switch (method + " " + path) {
            case "GET getLanguages":
                return wrap(data.get("languages"));
            case "GET getCountrys":
                return wrap(data.get("countries"));
            case "GET getAirQualityIndexes":
                return wrap(data.get("airQualityIndexes"));
            case "GET getReportTypes":
                return wrap(data.get("reportTypes"));
            case "GET getArticles":
                return wrap(data.get("articles"));
            case "GET getStates": {
                JsonArray states = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("states")) {
                    JsonObject state = s.getAsJsonObject().deepCopy();
                    state.remove("towns");
                    states.add(state);
                }
                return wrap(states);
            }
            case "GET getTowns": {
                JsonObject state = find(data.getAsJsonArray("states"), "id", need(p, "stateId"));
                return wrap(state == null ? new JsonArray() : state.get("towns"));
            }
            case "PUT register":
                return register(p);
            case "POST getToken": {
                User u = userByEmail(need(p, "email"));
                if (u == null) throw new Failure(401, "El usuario no existe.");
                if (!u.password.equals(p.get("password"))) throw new Failure(400, "La contraseña es incorrecta.");
                return wrap(token(u.id));
            }
            case "GET refresh": {
                Integer id = bearer(ex);
                if (id == null) throw new Failure(401, "Sesión no válida.");
                return wrap(token(id));
            }
            case "POST token": {
                // A new token for the bearer's user; client_credentials without a bearer gets one with no user.
                Integer id = bearer(ex);
                if (id == null && !"client_credentials".equals(p.get("grant_type"))) throw new Failure(401, "Sesión no válida.");
                return wrap(token(id == null ? 0 : id));
            }
            case "PUT updateDeviceIdentifier": {
                User u = bearerUser(ex);
                u.deviceId = p.get("deviceId");
                return userJson(u);
            }
            case "POST resetPassword": {
                User u = userByEmail(need(p, "email"));
                if (u == null) throw new Failure(404, "No existe una cuenta con ese correo.");
                return userJson(u);
            }
            case "POST savePreferences":
            case "PUT updateUserInformation": {
                User u = bearerUser(ex);
                u.index = find(data.getAsJsonArray("airQualityIndexes"), "id", p.get("airQualityIndexId"));
                u.language = find(data.getAsJsonArray("languages"), "id", p.get("languageId"));
                u.country = find(data.getAsJsonArray("countries"), "id", p.get("countryId"));
                u.municipality = null;
                for (JsonElement s : data.getAsJsonArray("states")) {
                    JsonObject town = find(s.getAsJsonObject().getAsJsonArray("towns"), "geoId", p.get("municipalityId"));
                    if (town != null) u.municipality = town;
                }
                return wrap(list(userJson(u)));
            }
            case "POST saveFavorite":
                return wrap(saveFavorite(p));
            case "GET getFavorites": {
                JsonArray list = new JsonArray();
                int userId = userId(p.get("id_user"));
                for (Favorite f : favorites) if (f.userId == userId) list.add(favoriteJson(f));
                return wrap(list);
            }
            case "DELETE deleteFavorite": {
                Favorite f = favorites.stream().filter(x -> x.id == Integer.parseInt(need(p, "id"))).findFirst()
                        .orElseThrow(() -> new Failure(404, "El favorito no existe."));
                favorites.remove(f);
                return wrap(favoriteJson(f));
            }
            case "POST createNotification": {
                Reminder r = new Reminder();
                r.userId = user(need(p, "userId")).id;
                r.areaId = area(need(p, "identifier")).get("id").getAsInt();
                r.hour = need(p, "hour");
                r.days = need(p, "days");
                r.active = Boolean.parseBoolean(p.get("active"));
                r.id = ++lastId;
                reminders.add(r);
                return wrap(reminderJson(r));
            }
            case "GET getNotifications": {
                JsonArray list = new JsonArray();
                int userId = userId(p.get("id_user"));
                for (Reminder r : reminders) if (r.userId == userId) list.add(reminderJson(r));
                return wrap(list);
            }
            case "PUT editNotification": {
                Reminder r = reminder(need(p, "id"));
                r.hour = need(p, "hour");
                r.days = need(p, "days");
                r.active = need(p, "active").equals("1");
                return wrap(reminderJson(r));
            }
            case "DELETE deleteNotification": {
                Reminder r = reminder(need(p, "id_recordatorio"));
                reminders.remove(r);
                return wrap(reminderJson(r));
            }
            case "POST createReport":
                return wrap(createReport(ex));
            case "GET getReports": {
                JsonArray list = new JsonArray();
                int userId = bearerUser(ex).id;
                for (Report r : reports) if (r.userId == userId) list.add(r.json);
                return wrap(list);
            }
            case "GET getReportDetail": {
                int id = Integer.parseInt(need(p, "reportId"));
                return wrap(reports.stream().filter(r -> r.id == id).findFirst()
                        .orElseThrow(() -> new Failure(404, "El reporte no existe.")).json);
            }
            case "GET getAreaGeo": {
                JsonArray list = new JsonArray();
                double[] box = box(p);
                for (JsonElement a : data.getAsJsonArray("areas")) {
                    if (meets(ring(a.getAsJsonObject()), box)) list.add(areaJson(a.getAsJsonObject(), userId(p.get("usuario"))));
                }
                return wrap(list);
            }
            case "GET getGeomDetail": {
                JsonArray list = new JsonArray();
                double[] box = box(p);
                for (JsonElement a : data.getAsJsonArray("areas")) {
                    if (meets(ring(a.getAsJsonObject()), box)) list.add(areaDetail(a.getAsJsonObject(), p));
                }
                return wrap(list);
            }
            case "GET getGeomDetailArea":
                return wrap(list(areaDetail(area(need(p, "idarea")), p)));
            case "GET getMapData":
                return wrap(markers(p));
            case "GET getMonitorData": {
                JsonObject m = monitor(need(p, "idmonitor"));
                long hour = hour(p);
                JsonArray list = new JsonArray();
                for (int i = 0; i < CONTAMINANTS.length; i++) {
                    Double value = reading(m, CONTAMINANTS[i], hour);
                    if (value == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", CONTAMINANTS[i]);
                    o.addProperty("val", Math.round(value * 100) / 100.0);
                    o.addProperty("unit", UNITS[i]);
                    list.add(o);
                }
                return wrap(list);
            }
            case "GET getSponsor": {
                JsonObject m = monitor(need(p, "idmonitor"));
                JsonObject o = new JsonObject();
                o.add("logo", m.get("logo")); // relative: the map puts url_base in front
                o.add("enlace", m.get("link"));
                return wrap(o);
            }
            case "GET getDrill":
                return wrap(drill(p));
            case "GET openweather/weather":
                return weather(p);
            default:
                throw new Failure(404, "Recurso no encontrado: " + method + " /" + path);
        }
    }

    // ---- accounts

    private JsonElement register(Map<String, String> p) {
        String email = need(p, "email");
        if (userByEmail(email) != null) throw new Failure(422, "El correo electrónico ya está registrado.");
        User u = new User();
        u.id = ++lastId;
        u.email = email;
        u.password = need(p, "password");
        u.name = p.getOrDefault("name", "");
        u.lastName = p.getOrDefault("lastName", "");
        users.add(u);
        return userJson(u);
    }

    /** Issues a new token pair; old tokens stay valid. User id 0 means no user. */
    private JsonObject token(int userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, userId);
        tokens.put(refresh, userId);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "Bearer");
        t.addProperty("refresh_token", refresh);
        User u = users.stream().filter(x -> x.id == userId).findFirst().orElse(null);
        t.add("user", u == null ? JsonNull.INSTANCE : userJson(u));
        return t;
    }

    /** The user id of the Authorization bearer token, 0 for a token with no user, null if unknown. */
    private Integer bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    private User bearerUser(HttpExchange ex) {
        Integer id = bearer(ex);
        return users.stream().filter(u -> id != null && u.id == id).findFirst()
                .orElseThrow(() -> new Failure(401, "Sesión no válida."));
    }

    private User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User user(String id) {
        return users.stream().filter(u -> u.id == Integer.parseInt(id)).findFirst()
                .orElseThrow(() -> new Failure(404, "El usuario no existe."));
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("username", u.email);
        o.add("image", JsonNull.INSTANCE);
        o.addProperty("name", u.name);
        o.addProperty("lastName", u.lastName);
        o.addProperty("fullName", (u.name + " " + u.lastName).trim());
        o.add("airQualityIndex", u.index);
        o.add("language", u.language);
        o.add("country", u.country);
        o.add("municipality", u.municipality);
        o.addProperty("deviceId", u.deviceId);
        return o;
    }

    // ---- favourites and reminders

    private JsonObject saveFavorite(Map<String, String> p) {
        Favorite f = new Favorite();
        f.userId = user(need(p, "id_user")).id;
        f.areaId = area(need(p, "identifier")).get("id").getAsInt();
        if (isFavorite(f.userId, f.areaId)) throw new Failure(409, "El área ya está en tus lugares favoritos.");
        f.description = p.getOrDefault("descripcion", "");
        f.category = Integer.parseInt(need(p, "category"));
        f.id = ++lastId;
        favorites.add(f);
        return favoriteJson(f);
    }

    /** The favourite with its area and the area's current PM2.5 index by the user's method. */
    private JsonObject favoriteJson(Favorite f) {
        User u = user(String.valueOf(f.userId));
        String method = u.index != null ? u.index.getAsJsonObject().get("variableName").getAsString() : "ICARS";
        JsonObject area = areaJson(area(String.valueOf(f.areaId)), f.userId);
        Double aqi = AirQuality.index(method, "PM25", areaSeries(f.areaId, "PM25"), nowHour());
        addValue(area, method, aqi);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.add("area", area);
        o.add("usuario", userJson(u));
        o.addProperty("descripcion", f.description);
        o.addProperty("categoria", f.category);
        o.addProperty("aqi", aqi == null ? -1 : aqi);
        return o;
    }

    private boolean isFavorite(int userId, int areaId) {
        return favorites.stream().anyMatch(f -> f.userId == userId && f.areaId == areaId);
    }

    private Reminder reminder(String id) {
        return reminders.stream().filter(r -> r.id == Integer.parseInt(id)).findFirst()
                .orElseThrow(() -> new Failure(404, "El recordatorio no existe."));
    }

    private JsonObject reminderJson(Reminder r) {
        JsonObject area = area(String.valueOf(r.areaId));
        JsonObject o = new JsonObject();
        o.addProperty("id_recordatorio", r.id);
        o.add("usuario", userJson(user(String.valueOf(r.userId))));
        o.add("area", areaJson(area, r.userId));
        o.add("descripcion", area.get("name"));
        o.addProperty("hora", r.hour);
        o.addProperty("dias", r.days);
        o.addProperty("activo", r.active);
        return o;
    }

    // ---- reports

    private JsonObject createReport(HttpExchange ex) throws IOException {
        int userId = bearerUser(ex).id;
        Map<String, String> fields = new HashMap<>();
        List<Part> files = new ArrayList<>();
        for (Part part : multipart(ex)) {
            if (part.fileName == null) fields.put(part.name, new String(part.content, UTF_8));
            else files.add(part);
        }
        JsonObject type = find(data.getAsJsonArray("reportTypes"), "id", need(fields, "report_type"));
        if (type == null) throw new Failure(422, "El tipo de reporte no existe.");
        double lat = Double.parseDouble(need(fields, "report_lat"));
        double lng = Double.parseDouble(need(fields, "report_long"));
        Report r = new Report();
        r.id = ++lastId;
        r.userId = userId;
        // Photos are saved as r<report>-<n>.<ext> and served back under /files/reports/.
        JsonArray images = new JsonArray();
        for (Part file : files) {
            String ext = file.fileName.substring(file.fileName.lastIndexOf('.') + 1).toLowerCase();
            String saved = "r" + r.id + "-" + (images.size() + 1) + "." + (ext.matches("[a-z0-9]{1,5}") ? ext : "png");
            Files.write(reportDir.resolve(saved), file.content);
            JsonObject image = new JsonObject();
            image.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/reports/" + saved);
            image.addProperty("name", file.fileName);
            images.add(image);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.add("type", type);
        o.addProperty("createdDate", LocalDateTime.now(ZoneOffset.ofHours(utcOffset)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        o.addProperty("approved", false);
        o.addProperty("recurring", "Si".equalsIgnoreCase(fields.get("report_recurrence")));
        o.addProperty("address", fields.get("report_address"));
        o.addProperty("description", fields.get("report_description"));
        o.addProperty("date", fields.get("report_hour"));
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        o.add("images", images);
        r.json = o;
        reports.add(r);
        return o;
    }

    private static final class Part {
        String name, fileName;
        byte[] content;
    }

    /** Splits a multipart/form-data body at its boundary into named parts. */
    private static List<Part> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) throw new Failure(400, "Se esperaba multipart/form-data.");
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + b.group(1)).getBytes(UTF_8);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF (or the closing "--")
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            String headers = new String(body, start, headersEnd - start, UTF_8);
            Part part = new Part();
            part.name = attribute(headers, "name");
            part.fileName = attribute(headers, "filename");
            part.content = Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF before the delimiter
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) if (data[i + j] != target[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- areas, monitors and index values

    private JsonObject area(String id) {
        return found(find(data.getAsJsonArray("areas"), "id", id), "El área no existe.");
    }

    private JsonObject monitor(String id) {
        return found(find(data.getAsJsonArray("monitors"), "id", id), "El monitor no existe.");
    }

    private static JsonObject found(JsonObject object, String message) {
        if (object == null) throw new Failure(404, message);
        return object;
    }

    /** Ring of [latitude, longitude] pairs: the app reads element 0 of each pair as the latitude. */
    private static double[][] ring(JsonObject area) {
        JsonArray ring = area.getAsJsonArray("ring");
        double[][] points = new double[ring.size()][];
        for (int i = 0; i < ring.size(); i++) {
            JsonArray pair = ring.get(i).getAsJsonArray();
            points[i] = new double[]{pair.get(0).getAsDouble(), pair.get(1).getAsDouble()};
        }
        return points;
    }

    private JsonObject areaJson(JsonObject area, int userId) {
        double[][] ring = ring(area);
        double lat = 0, lon = 0;
        int n = ring.length - 1; // the closing point repeats the first
        for (int i = 0; i < n; i++) {
            lat += ring[i][0];
            lon += ring[i][1];
        }
        JsonObject centre = new JsonObject(); // cx is the longitude, cy the latitude
        centre.addProperty("cx", String.valueOf(Math.round(lon / n * 1e6) / 1e6));
        centre.addProperty("cy", String.valueOf(Math.round(lat / n * 1e6) / 1e6));
        JsonObject geo = new JsonObject();
        geo.addProperty("type", "Polygon");
        geo.add("coordinates", list(area.get("ring")));
        JsonObject o = new JsonObject();
        o.add("id_area", area.get("id"));
        o.addProperty("geo", GSON.toJson(geo)); // GeoJSON text inside a string
        o.add("descripcion", area.get("name"));
        o.add("descripcion_area", area.get("name"));
        o.add("cx", centre.get("cx"));
        o.add("cy", centre.get("cy"));
        o.addProperty("favorito", isFavorite(userId, area.get("id").getAsInt()));
        o.add("centro_wrapper", centre);
        return o;
    }

    /** The area with its index and colour for the requested contaminant, method and hour. */
    private JsonObject areaDetail(JsonObject area, Map<String, String> p) {
        JsonObject o = areaJson(area, userId(p.get("userId")));
        String method = method(p);
        String contaminant = need(p, "parameterid");
        addValue(o, method, AirQuality.index(method, contaminant, areaSeries(area.get("id").getAsInt(), contaminant), hour(p)));
        return o;
    }

    private static void addValue(JsonObject area, String method, Double value) {
        area.addProperty("aqi", value == null ? -1 : value);
        area.addProperty("color", value == null ? NO_DATA_COLOR : AirQuality.color(method, value));
    }

    /** The monitors inside the box as map markers. */
    private JsonArray markers(Map<String, String> p) {
        double[] box = box(p);
        String method = method(p);
        String contaminant = need(p, "parameterid");
        long hour = hour(p);
        int userId = userId(p.get("userId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("monitors")) {
            JsonObject m = e.getAsJsonObject();
            double lat = m.get("lat").getAsDouble(), lon = m.get("lon").getAsDouble();
            if (lat < box[0] || lat > box[1] || lon < box[2] || lon > box[3]) continue;
            int areaId = m.get("area").getAsInt();
            Double value = AirQuality.index(method, contaminant, h -> reading(m, contaminant, h), hour);
            Double areaValue = AirQuality.index(method, contaminant, areaSeries(areaId, contaminant), hour);
            Double pm10 = AirQuality.index(method, "PM10", h -> reading(m, "PM10", h), hour);
            Double pm25 = AirQuality.index(method, "PM25", h -> reading(m, "PM25", h), hour);
            JsonObject o = new JsonObject();
            o.addProperty("x", lon);
            o.addProperty("y", lat);
            o.addProperty("aqiPM10", String.valueOf(pm10 == null ? -1 : Math.round(pm10)));
            o.addProperty("aqiPM25", String.valueOf(pm25 == null ? -1 : Math.round(pm25)));
            o.add("descmonitor", m.get("name"));
            o.add("logo", m.get("logo"));
            o.add("enlace", m.get("link"));
            o.add("idmonitor", m.get("id"));
            o.addProperty("medicion", value == null ? -1 : value);
            o.addProperty("color_sensor", value == null ? NO_DATA_COLOR : AirQuality.color(method, value));
            o.addProperty("recomendacion", value == null ? ""
                    : data.getAsJsonArray("recommendations").get(AirQuality.level(method, value)).getAsString());
            o.addProperty("id_area", areaId);
            o.addProperty("valor_area", areaValue == null ? -1 : areaValue);
            o.addProperty("color_area", areaValue == null ? NO_DATA_COLOR : AirQuality.color(method, areaValue));
            o.addProperty("favorito", isFavorite(userId, areaId));
            list.add(o);
        }
        return list;
    }

    /** Home values for a point (x = longitude, y = latitude): the area holding it, else the nearest monitor's. */
    private JsonObject drill(Map<String, String> p) {
        double lon = Double.parseDouble(need(p, "x"));
        double lat = Double.parseDouble(need(p, "y"));
        JsonObject area = null;
        for (JsonElement a : data.getAsJsonArray("areas")) {
            if (inside(ring(a.getAsJsonObject()), lat, lon)) area = a.getAsJsonObject();
        }
        if (area == null) {
            area = area(nearest(data.getAsJsonArray("monitors"), lat, lon).get("area").getAsString());
        }
        String method = method(p);
        String contaminant = need(p, "parameterid");
        long hour = hour(p);
        AirQuality.Series series = areaSeries(area.get("id").getAsInt(), contaminant);
        JsonObject o = new JsonObject();
        o.add("descripcion_area", area.get("name"));
        putPeriod(o, "actual", method, AirQuality.index(method, contaminant, series, hour));
        putPeriod(o, "seis_horas", method, AirQuality.period(method, contaminant, series, hour, 6));
        putPeriod(o, "doce_horas", method, AirQuality.period(method, contaminant, series, hour, 12));
        putPeriod(o, "un_dia", method, AirQuality.period(method, contaminant, series, hour, 24));
        putPeriod(o, "siete_dias", method, AirQuality.period(method, contaminant, series, hour, 24 * 7));
        return o;
    }

    /** A period with no data gets -1 and an empty colour and description. */
    private static void putPeriod(JsonObject o, String suffix, String method, Double value) {
        o.addProperty("aqi_" + suffix, value == null ? -1 : value);
        o.addProperty("color_" + suffix, value == null ? "" : AirQuality.color(method, value));
        o.addProperty("descripcion_" + suffix, value == null ? "" : AirQuality.description(method, value));
    }

    /** A monitor's reading at an epoch hour: its pattern at the local hour times the weekday factor. */
    private Double reading(JsonObject monitor, String contaminant, long hour) {
        JsonArray pattern = monitor.getAsJsonObject("hourly").getAsJsonArray(contaminant);
        long local = hour + utcOffset;
        LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(local, 24));
        if (pattern == null || day.isBefore(LocalDate.parse(monitor.get("since").getAsString()))) return null;
        double factor = data.getAsJsonArray("weekdayFactor").get(day.getDayOfWeek().getValue() - 1).getAsDouble();
        return pattern.get(Math.floorMod(local, 24)).getAsDouble() * factor;
    }

    /** Hourly mean of the readings of an area's monitors. */
    private AirQuality.Series areaSeries(int areaId, String contaminant) {
        List<JsonObject> monitors = new ArrayList<>();
        for (JsonElement m : data.getAsJsonArray("monitors")) {
            if (m.getAsJsonObject().get("area").getAsInt() == areaId) monitors.add(m.getAsJsonObject());
        }
        return hour -> {
            double sum = 0;
            int n = 0;
            for (JsonObject m : monitors) {
                Double v = reading(m, contaminant, hour);
                if (v != null) {
                    sum += v;
                    n++;
                }
            }
            return n == 0 ? null : sum / n;
        };
    }

    /** The requested hour (date "yyyy/M/d", time "H", timezone hours from UTC) as an epoch hour; now without a date. */
    private long hour(Map<String, String> p) {
        if (p.get("date") == null) return nowHour();
        int tz = p.get("timezone") != null ? Integer.parseInt(p.get("timezone")) : utcOffset;
        LocalDateTime t = LocalDate.parse(p.get("date"), DateTimeFormatter.ofPattern("u/M/d"))
                .atTime(Integer.parseInt(p.getOrDefault("time", "0")), 0);
        return Math.floorDiv(t.toEpochSecond(ZoneOffset.ofHours(tz)), 3600);
    }

    private static long nowHour() {
        return Math.floorDiv(System.currentTimeMillis(), 3_600_000L);
    }

    /** NOWCAST when asked for, ICARS otherwise (also when no method is sent). */
    private static String method(Map<String, String> p) {
        String m = p.get("method") != null ? p.get("method") : p.get("aqi_method");
        return AirQuality.isNowCast(m) ? "NOWCAST" : "ICARS";
    }

    /** {min lat, max lat, min lon, max lon} from x1, y1, x2, y2 (x = longitude) in either corner order. */
    private static double[] box(Map<String, String> p) {
        double x1 = Double.parseDouble(need(p, "x1")), y1 = Double.parseDouble(need(p, "y1"));
        double x2 = Double.parseDouble(need(p, "x2")), y2 = Double.parseDouble(need(p, "y2"));
        return new double[]{Math.min(y1, y2), Math.max(y1, y2), Math.min(x1, x2), Math.max(x1, x2)};
    }

    /** Whether a polygon and a box overlap: a vertex in the box, a corner in the polygon, or edges crossing. */
    private static boolean meets(double[][] ring, double[] box) {
        double[][] corners = {{box[0], box[2]}, {box[0], box[3]}, {box[1], box[3]}, {box[1], box[2]}};
        for (double[] v : ring) {
            if (v[0] >= box[0] && v[0] <= box[1] && v[1] >= box[2] && v[1] <= box[3]) return true;
        }
        for (double[] c : corners) if (inside(ring, c[0], c[1])) return true;
        for (int i = 0; i + 1 < ring.length; i++) {
            for (int j = 0; j < 4; j++) {
                double[] a = ring[i], b = ring[i + 1], c = corners[j], d = corners[(j + 1) % 4];
                if (side(a, b, c) * side(a, b, d) < 0 && side(c, d, a) * side(c, d, b) < 0) return true;
            }
        }
        return false;
    }

    private static double side(double[] a, double[] b, double[] c) {
        return Math.signum((b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]));
    }

    /** Ray casting on the ring's [lat, lon] points. */
    private static boolean inside(double[][] ring, double lat, double lon) {
        boolean in = false;
        for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
            if ((ring[i][0] > lat) != (ring[j][0] > lat)
                    && lon < (ring[j][1] - ring[i][1]) * (lat - ring[i][0]) / (ring[j][0] - ring[i][0]) + ring[i][1]) {
                in = !in;
            }
        }
        return in;
    }

    /** The element with "lat" and "lon" closest to the point. */
    private static JsonObject nearest(JsonArray places, double lat, double lon) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            double dLat = place.get("lat").getAsDouble() - lat;
            double dLon = (place.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < bestDistance) {
                bestDistance = dLat * dLat + dLon * dLon;
                best = place;
            }
        }
        return best;
    }

    // ---- OpenWeather

    /** The nearest place's weather now: a daily temperature cycle peaking at 15:00 local time, in Kelvin. */
    private JsonObject weather(Map<String, String> p) {
        // Unlike OpenWeather, which answers 401 without a valid appid key, this stub checks no key
        // and reads only lat and lon, so any other query parameter is ignored.
        double lat = Double.parseDouble(need(p, "lat"));
        double lon = Double.parseDouble(need(p, "lon"));
        JsonObject place = nearest(data.getAsJsonArray("weather"), lat, lon);
        double localHour = Math.floorMod(System.currentTimeMillis() / 60000 + utcOffset * 60L, 24 * 60) / 60.0;
        double mean = place.get("tempMean").getAsDouble(), swing = place.get("tempSwing").getAsDouble();
        // This is not a measurement but a cosine around tempMean, highest at 15:00 and lowest at
        // 03:00 local time; for example, mean 20 and swing 5 give 25 °C at 15:00 and 15 °C at
        // 03:00.
        double celsius = mean + swing * Math.cos(2 * Math.PI * (localHour - 15) / 24);
        JsonObject main = new JsonObject();
        // The temperature is always in Kelvin, whereas OpenWeather gives Celsius or Fahrenheit
        // when units=metric or units=imperial is sent; this stub ignores units.
        main.addProperty("temp", Math.round((celsius + 273.15) * 100) / 100.0);
        main.add("humidity", place.get("humidity"));
        // Here temp_min and temp_max are the cycle's fixed daily extremes, mean minus and plus
        // swing, rather than OpenWeather's spread of current readings across an area.
        main.addProperty("temp_min", Math.round((mean - swing + 273.15) * 100) / 100.0);
        main.addProperty("temp_max", Math.round((mean + swing + 273.15) * 100) / 100.0);
        JsonObject wind = new JsonObject();
        wind.add("speed", place.get("wind"));
        // OpenWeather's reply also carries fields such as coord, weather, sys, dt and cod, but
        // this stub returns only main, wind and name.
        JsonObject o = new JsonObject();
        o.add("main", main);
        o.add("wind", wind);
        o.add("name", place.get("place"));
        return o;
    }

    // ---- plumbing

    /** Query parameters, plus the fields of a form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
        }
        return p;
    }

    private static void decode(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null) throw new Failure(400, "Falta el parámetro " + key + ".");
        return value;
    }

    /** A user id sent by the app, 0 when absent (the app sends -1 without a session). */
    private static int userId(String id) {
        return id == null ? 0 : Integer.parseInt(id);
    }

    /** The first object whose key has the value (compared as text), null if none. */
    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject wrap(JsonElement element) {
        JsonObject o = new JsonObject();
        o.add("data", element);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Sponsor logos from stubs/server/files/, report photos from the upload directory. */
    private void file(HttpExchange ex, String name) throws IOException {
        Path path = name.startsWith("reports/") ? reportDir.resolve(name.substring("reports/".length()))
                : dir.resolve("files").resolve(name);
        if (name.contains("..") || !Files.isRegularFile(path)) throw new Failure(404, "El archivo no existe.");
        byte[] bytes = Files.readAllBytes(path);
        String lower = name.toLowerCase();
        ex.getResponseHeaders().set("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
