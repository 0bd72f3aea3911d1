// Stand-in for the app's servers (its HTTP API on the *.example hosts, the legacy m/ API, Qiniu's upload host, the static
// CDN files and the chat and scoreboard websockets), which can't be had. It keeps a store: what the
// app sends is kept there, and what the app reads comes from that store and from a seed file named
// at start. Which request does what is read from routes.json beside this file; no answer is written
// here. Run (see README): java standin.ApiStandIn --port 8089 --ws-port 8090 --seed seed.json
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiStandIn {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The store: collection name to its rows (JSON objects). */
    final JsonObject store;
    /** routes.json: "METHOD path" or "path" to what it does. */
    final JsonObject routes;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The files uploaded here (Qiniu's form upload), by key; their rows are in the route's collection. */
    private final Map<String, byte[]> uploaded = new ConcurrentHashMap<>();
    /** The id of the user who signed in last: the author of writes that name no user. */
    private volatile String lastSignIn = "";

    ApiStandIn(JsonObject seed, JsonObject routes) {
        this.store = seed.has("store") ? seed.getAsJsonObject("store") : new JsonObject();
        if (seed.has("files")) store.add("files", seed.get("files"));
        this.routes = routes;
    }

    public static void main(String[] args) throws Exception {
        int port = 8089, wsPort = 8090;
        String seedPath = null, routesPath = "stubs/standin/routes.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--ws-port": wsPort = Integer.parseInt(args[i + 1]); break;
                case "--seed": seedPath = args[i + 1]; break;
                case "--routes": routesPath = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        JsonObject seed = seedPath == null ? new JsonObject() : read(Paths.get(seedPath));
        ApiStandIn standIn = new ApiStandIn(seed, read(Paths.get(routesPath)));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.createContext("/socket.io/", new SocketIoRelay(standIn.store)::handle);
        server.start();
        new Relay(new InetSocketAddress("127.0.0.1", wsPort)).start();
        System.out.println("stand-in API on http://127.0.0.1:" + port + ", websockets on ws://127.0.0.1:" + wsPort);
    }

    static JsonObject read(Path path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject params = new JsonObject();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") || text.startsWith("{")) {
                try {
                    JsonElement json = JsonParser.parseString(text);
                    if (json.isJsonObject()) for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                    // a JSON list body (a batch of scoring records) is the parameter "body"
                    if (json.isJsonArray()) params.add("body", json);
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body is read as a form below
                }
            }
            if (type.contains("x-www-form-urlencoded")) readForm(text, params);
            if (type.contains("multipart/form-data")) readMultipart(body, type, exchange.getRequestHeaders().getFirst("Host"), params);
        }
        JsonObject route = routes.has(exchange.getRequestMethod() + " " + path)
                ? routes.getAsJsonObject(exchange.getRequestMethod() + " " + path) : routes.has(path) ? routes.getAsJsonObject(path) : null;
        if (route == null) route = template(exchange.getRequestMethod() + " " + path, params);
        // "user": the parameter that takes the signed-in user's id (see signedIn); with "unlessSent", only when
        // the request leaves it out (a parent edits a child's profile by its id)
        if (route != null && route.has("user") && !(route.has("unlessSent") && params.has(route.get("user").getAsString()))) {
            params.addProperty(route.get("user").getAsString(), signedIn(route, params, exchange.getRequestHeaders().getFirst("token")));
        }
        // "split": parameters sent as one comma-separated text ("5,9"), each taken as the list of its values
        if (route != null && route.has("split")) for (JsonElement f : route.getAsJsonArray("split")) {
            String text = stringParam(params, f.getAsString(), "");
            if (text.isEmpty()) continue;
            JsonArray list = new JsonArray();
            for (String v : text.split(",")) list.add(v);
            params.add(f.getAsString(), list);
        }
        int httpCode = 200;
        String answer = "";
        byte[] file = route == null ? uploaded.get(path.substring(1)) : null;
        if (file != null) {
            // an uploaded file, served back at its key
        } else if (route == null && store.has("files") && store.getAsJsonObject("files").has(path)) {
            // the static CDN files: stored whole, envelope included
            answer = GSON.toJson(store.getAsJsonObject("files").get(path));
        } else if (route == null) {
            httpCode = 404;
            answer = "{\"code\":404,\"status\":0,\"msg\":\"no route\",\"message\":\"no route\"}";
            System.out.println("404 " + exchange.getRequestMethod() + " " + path + " " + params);
        } else {
            JsonElement data = answer(route, params);
            // "param": an operation's answer becomes that request parameter for the operations after it (a player added
            // by name: his new user's id on his team row; the teams a new season copies, and its id, for its season teams)
            if (route.has("param") && data != null) params.add(route.get("param").getAsString(), data);
            // "also": further operations of the same request (agreeing an application also passes its league)
            if (route.has("also")) for (JsonElement more : route.getAsJsonArray("also")) {
                JsonElement got = answer(more.getAsJsonObject(), params);
                if (more.getAsJsonObject().has("param") && got != null) params.add(more.getAsJsonObject().get("param").getAsString(), got);
            }
            // "with" fields go on a copy, never on a kept row
            if (data != null && route.has("with")) data = data.deepCopy();
            JsonElement row = data;
            if (data != null && route.has("wrap")) {
                // the client reads the row under a field (a league's info under "league")
                JsonObject wrapped = new JsonObject();
                wrapped.add(route.get("wrap").getAsString(), data);
                data = wrapped;
            }
            if (row != null && route.has("with")) {
                // "with": [{"field", "collection", "on", "match", "count"|"exists"|"one"}] adds beside the answer the rows
                // of another collection that share the row's key, their count, whether there are any, or the first
                // of them; on a list, beside each row (a message summary's counts), also on a page's rows
                if (row.isJsonObject() && route.has("page")) row = row.getAsJsonObject().get(route.get("page").getAsString());
                for (JsonElement w : route.getAsJsonArray("with")) {
                    JsonObject spec = w.getAsJsonObject();
                    if (row.isJsonObject()) put(data.getAsJsonObject(), spec.get("field").getAsString(), with(spec, row.getAsJsonObject(), params));
                    else for (JsonElement r : row.getAsJsonArray()) put(r.getAsJsonObject(), spec.get("field").getAsString(), with(spec, r.getAsJsonObject(), params));
                }
            }
            // "arrayWhere": {field: value}: the array form only for rows that hold these values (a league
            // application; a data claim's detail reads the row alone)
            JsonObject arrayWhen = new JsonObject();
            if (route.has("arrayWhere")) arrayWhen.add("where", route.get("arrayWhere"));
            if (data != null && data.isJsonObject() && route.has("array") && matches(arrayWhen, data.getAsJsonObject(), params)) {
                // "array": the client reads the row and these fields of it by position ([league, season, editable])
                JsonArray items = new JsonArray();
                items.add(data);
                for (JsonElement f : route.getAsJsonArray("array")) items.add(data.getAsJsonObject().remove(f.getAsString()));
                data = items;
            }
            answer = envelope(route, data);
            // "none": answered 204 with no body (the connectivity check)
            if (answer.isEmpty()) httpCode = 204;
            System.out.println(exchange.getRequestMethod() + " " + path + " " + params);
        }
        byte[] out = file != null ? file : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(httpCode, httpCode == 204 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A route whose path has "{name}" segments ("GET /official/m/schedule/get/{scheduleId}"): the
     * request's segments there become parameters of that name.
     */
    private JsonObject template(String request, JsonObject params) {
        String[] parts = request.split("/", -1);
        for (Map.Entry<String, JsonElement> r : routes.entrySet()) {
            String[] pattern = r.getKey().split("/", -1);
            if (!r.getKey().contains("{") || pattern.length != parts.length) continue;
            JsonObject found = new JsonObject();
            for (int i = 0; i < parts.length && found != null; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) found.addProperty(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                else if (!pattern[i].equals(parts[i])) found = null;
            }
            if (found == null) continue;
            for (Map.Entry<String, JsonElement> e : found.entrySet()) params.add(e.getKey(), e.getValue());
            return r.getValue().getAsJsonObject();
        }
        return null;
    }

    /** What a route does, on its collection: list, get, create, update, delete, count, spend, sms, login, uptoken, upload, qr. */
    JsonElement answer(JsonObject route, JsonObject params) {
        String op = route.get("op").getAsString();
        String name = route.has("collection") ? route.get("collection").getAsString() : "";
        String idField = route.has("id") ? route.get("id").getAsString() : "id";
        JsonArray rows = collection(name);
        // "when": {match/where/either}: the operation is done only for a request that matches it, read as a row (copy_add's
        // copyteam 3: all the season's teams but those sent)
        if (route.has("when") && !matches(route.getAsJsonObject("when"), params, params)) return null;
        synchronized (store) {
            switch (op) {
                case "list": {
                    JsonArray found = new JsonArray();
                    // each row as get answers it ("copy": fields under the names the client reads; no kept password)
                    for (JsonElement row : rows) if (matches(route, row.getAsJsonObject(), params)) found.add(copied(route, withoutPassword(join(route, omitted(route, row.getAsJsonObject()), params))));
                    // "distance": {"field"}: the rows that have a longitude and latitude, each with its metres from the
                    // request's longitude and latitude in that field, nearest first (the teams nearby)
                    if (route.has("distance")) {
                        JsonArray near = new JsonArray();
                        for (JsonElement r : found) {
                            JsonObject row = r.getAsJsonObject().deepCopy();
                            if (!row.has("longitude") || !row.has("latitude") || !params.has("longitude") || !params.has("latitude")) continue;
                            double lat1 = Math.toRadians(params.get("latitude").getAsDouble()), lat2 = Math.toRadians(row.get("latitude").getAsDouble());
                            double dLng = Math.toRadians(row.get("longitude").getAsDouble() - params.get("longitude").getAsDouble());
                            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
                            row.addProperty(route.getAsJsonObject("distance").get("field").getAsString(), String.format(java.util.Locale.ROOT, "%.1f", 2 * 6371000 * Math.asin(Math.sqrt(a))));
                            near.add(row);
                        }
                        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
                        near.forEach(sorted::add);
                        String field = route.getAsJsonObject("distance").get("field").getAsString();
                        sorted.sort(java.util.Comparator.comparingDouble(e -> e.getAsJsonObject().get(field).getAsDouble()));
                        found = new JsonArray();
                        sorted.forEach(found::add);
                    }
                    // "pick": the answer is the values of that field of the rows (a list of logos), not the rows
                    if (route.has("pick")) for (int i = 0; i < found.size(); i++) found.set(i, found.get(i).getAsJsonObject().get(route.get("pick").getAsString()));
                    if (!route.has("page") && !route.has("paged")) return found;
                    String pageParam = route.has("pageParam") ? route.get("pageParam").getAsString() : "pageNum";
                    String sizeParam = route.has("sizeParam") ? route.get("sizeParam").getAsString() : "pageSize";
                    int size = intParam(params, sizeParam, 20), page = intParam(params, pageParam, 1);
                    // "offsetParam": the request names the first row, not a page number
                    int from = route.has("offsetParam") ? Math.max(0, intParam(params, route.get("offsetParam").getAsString(), 0)) : (page - 1) * size;
                    JsonArray records = new JsonArray();
                    for (int i = from; i < Math.min(found.size(), from + size); i++) records.add(found.get(i));
                    // "tally": a last row that carries the number of all the matching rows in this field (the admin messages' total)
                    if (route.has("tally")) {
                        JsonObject tally = new JsonObject();
                        tally.addProperty(route.get("tally").getAsString(), found.size());
                        records.add(tally);
                    }
                    if (!route.has("page")) return records;
                    JsonObject result = new JsonObject();
                    result.add(route.get("page").getAsString(), records);
                    result.addProperty("total", found.size());
                    result.addProperty("current", page);
                    result.addProperty("size", size);
                    return result;
                }
                case "get": {
                    // "last": the last matching row, not the first (a match's latest text-live message)
                    for (int i = 0; i < rows.size(); i++) {
                        JsonObject row = rows.get(route.has("last") ? rows.size() - 1 - i : i).getAsJsonObject();
                        if (matches(route, row, params)) return pick(route, join(route, omitted(route, row), params));
                    }
                    if (!route.has("absent")) return null;
                    // "absent": the row answered when none matches (no membership row: not a member),
                    // with the request's matched values in their fields
                    JsonObject row = route.getAsJsonObject("absent").deepCopy();
                    for (JsonElement m : route.getAsJsonArray("match")) {
                        String[] pair = m.getAsString().split("=", 2);
                        if (params.has(pair[0])) row.add(pair[pair.length - 1], params.get(pair[0]));
                    }
                    return pick(route, row);
                }
                case "count": {
                    int n = 0;
                    for (JsonElement row : rows) if (matches(route, row.getAsJsonObject(), params)) n++;
                    // "exists": whether there is one, not how many (whether a user is followed)
                    return route.has("exists") ? new JsonPrimitive(n > 0) : new JsonPrimitive(n);
                }
                case "create": {
                    // "each": the parameter holding a list; each item is created as a row, and the answer maps each
                    // row's "keyBy" field to its new id (a batch of scoring records by their idemfactor); an item
                    // that is a value, not a row, makes a row of the request with that value (the teams joining a group)
                    if (route.has("each")) {
                        JsonObject single = route.deepCopy(), ids = new JsonObject();
                        single.remove("each");
                        JsonElement items = params.get(route.get("each").getAsString());
                        if (items != null && items.isJsonArray()) for (JsonElement item : items.getAsJsonArray()) {
                            JsonObject one = item.isJsonObject() ? item.getAsJsonObject().deepCopy() : params.deepCopy();
                            if (!item.isJsonObject()) one.add(route.get("each").getAsString(), item);
                            JsonObject row = answer(single, one).getAsJsonObject();
                            ids.add(row.get(route.get("keyBy").getAsString()).getAsString(), row.get(idField));
                        }
                        return ids;
                    }
                    // "keepsId": the id the request sends is the row's, not the next one (a found player's user id); a request
                    // that sends none gets the next and keeps no row by "match" (a player typed by name)
                    boolean keepsId = route.has("keepsId") && params.has(idField) && !params.get(idField).isJsonNull();
                    // with "match", a row that matches already is kept as it is (a second follow), answered by its id with "returnsId"
                    // "isNew": the answer is whether a row was made (false: a free view already used), not the row
                    if (route.has("match") && (keepsId || !route.has("keepsId"))) for (JsonElement r : rows) if (matches(route, r.getAsJsonObject(), params))
                        return route.has("isNew") ? new JsonPrimitive(false) : route.has("returnsId") ? r.getAsJsonObject().get(idField) : r;
                    // "parse": the parameter whose JSON text is the row (the legacy sync API's "dirty" record)
                    JsonObject row = route.has("parse") ? JsonParser.parseString(stringParam(params, route.get("parse").getAsString(), "{}")).getAsJsonObject() : params.deepCopy();
                    row.remove("token");
                    // "rename": {param: field}: a value kept under the store's name (a password digest as "password"); "token": a
                    // field that takes a new sign-in token (a registered account)
                    if (route.has("rename")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("rename").entrySet()) if (row.has(e.getKey())) row.add(e.getValue().getAsString(), row.remove(e.getKey()));
                    if (route.has("token")) row.addProperty(route.get("token").getAsString(), Long.toHexString(random.nextLong()));
                    // "set": the fields a new row starts with when the request leaves them out
                    if (route.has("set")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) if (!row.has(e.getKey())) row.add(e.getKey(), e.getValue());
                    // "copy": {field: other}: a field left out takes the value of another (the short name, the name)
                    if (route.has("copy")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) if (!row.has(e.getKey()) && row.has(e.getValue().getAsString())) row.add(e.getKey(), row.get(e.getValue().getAsString()));
                    stamp(route, row);
                    // "join" on a create: the new row takes the fields of the joined row (an award, its league's current season)
                    row = join(route, row, params);
                    // "dates" on a write: a time sent in another form ("2026-12-18 1:00") is kept in the route's pattern
                    dated(route, row);
                    long id = keepsId ? params.get(idField).getAsLong() : next(rows, idField);
                    row.addProperty(idField, id);
                    // "alsoId": fields that take the new id too (the sync answer's serverId beside the client's own id, kept by "copy")
                    if (route.has("alsoId")) for (JsonElement f : route.getAsJsonArray("alsoId")) row.addProperty(f.getAsString(), id);
                    // "serials": fields that take the next number of their own (a league's page, which is followed)
                    if (route.has("serials")) for (JsonElement f : route.getAsJsonArray("serials")) row.addProperty(f.getAsString(), next(rows, f.getAsString()));
                    rows.add(row);
                    return route.has("returnsId") ? new JsonPrimitive(id) : route.has("isNew") ? new JsonPrimitive(true) : withoutPassword(row);
                }
                case "update": {
                    // Every matching row takes the request's values that "fields" {field: param} names ("values" maps
                    // a request value to the one kept: agree to 1) and the fixed ones of "set"; a route with neither
                    // gives it all the request's other fields ("rename": {param: field}, a value kept under the
                    // store's name: a password digest as "password"; "sms": the parameter that must hold the code
                    // sent to the request's phone). The first is answered as get answers it; no row: null.
                    if (route.has("sms") && !stringParam(params, route.get("sms").getAsString(), "").equals(smsCodes.get(stringParam(params, "phone", "")))) return null;
                    JsonObject all = null;
                    if (!route.has("fields") && !route.has("set")) {
                        all = params.deepCopy();
                        all.remove("token");
                        all.remove("code");
                        if (route.has("sms")) all.remove(route.get("sms").getAsString());
                        if (route.has("match")) for (JsonElement m : route.getAsJsonArray("match")) all.remove(m.getAsString().split("[=^~!]", 2)[0]);
                        if (route.has("rename")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("rename").entrySet()) if (all.has(e.getKey())) all.add(e.getValue().getAsString(), all.remove(e.getKey()));
                        // "copy": {field: other}: a value sent as "other" is kept as "field" too (a new head's path as the head read at sign-in)
                        if (route.has("copy")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) if (all.has(e.getValue().getAsString())) all.add(e.getKey(), all.get(e.getValue().getAsString()));
                    }
                    JsonObject first = null;
                    for (JsonElement r : rows) {
                        if (!matches(route, r.getAsJsonObject(), params)) continue;
                        if (all != null) for (Map.Entry<String, JsonElement> e : all.entrySet()) r.getAsJsonObject().add(e.getKey(), e.getValue());
                        if (route.has("fields")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("fields").entrySet()) {
                            JsonElement value = param(params, e.getValue().getAsString());
                            if (value == null) continue;
                            if (route.has("values") && route.getAsJsonObject("values").has(value.getAsString())) value = route.getAsJsonObject("values").get(value.getAsString());
                            r.getAsJsonObject().add(e.getKey(), value);
                        }
                        if (route.has("set")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) r.getAsJsonObject().add(e.getKey(), e.getValue());
                        dated(route, r.getAsJsonObject());
                        if (first == null) first = r.getAsJsonObject();
                    }
                    return first == null ? null : pick(route, first);
                }
                case "delete": {
                    // answers how many rows went, or null when none matched (refused where "required")
                    int removed = 0;
                    for (int i = rows.size() - 1; i >= 0; i--) {
                        if (matches(route, rows.get(i).getAsJsonObject(), params)) {
                            rows.remove(i);
                            removed++;
                        }
                    }
                    return removed > 0 ? new JsonPrimitive(removed) : null;
                }
                case "spend": {
                    // Coins: the first "price" whose request value ("param", a dotted path into the body) names a
                    // row of its collection ("on") gives the price in its "field"; the matching account row pays
                    // it from its "field" when that is enough, and the purchase is kept in "record". A price
                    // not found, no account or too few coins: refused (null).
                    JsonObject account = null;
                    for (JsonElement r : rows) if (account == null && matches(route, r.getAsJsonObject(), params)) account = r.getAsJsonObject();
                    java.math.BigDecimal price = null;
                    for (JsonElement p : route.getAsJsonArray("price")) {
                        JsonObject spec = p.getAsJsonObject();
                        JsonElement value = params;
                        for (String key : spec.get("param").getAsString().split("\\.")) value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
                        if (value == null || value.isJsonNull() || price != null) continue;
                        for (JsonElement r : collection(spec.get("collection").getAsString())) {
                            JsonElement cost = r.getAsJsonObject().get(spec.get("field").getAsString());
                            if (price == null && same(r.getAsJsonObject().get(spec.get("on").getAsString()), value) && cost != null && !cost.isJsonNull()) price = cost.getAsBigDecimal();
                        }
                    }
                    String field = route.get("field").getAsString();
                    if (account == null || price == null || !account.has(field) || account.get(field).getAsBigDecimal().compareTo(price) < 0) return null;
                    account.addProperty(field, account.get(field).getAsBigDecimal().subtract(price));
                    JsonObject record = params.deepCopy();
                    record.addProperty("amount", price);
                    // "set": the record's fixed fields (how it was paid), "stamp": the field that takes its time
                    if (route.has("set")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
                    stamp(route, record);
                    collection(route.get("record").getAsString()).add(record);
                    return record;
                }
                case "sms": {
                    // The SMS service is not rebuilt: the code is printed in this program's log.
                    String phone = stringParam(params, "phone", stringParam(params, "phoneNum", ""));
                    // "check": the parameter that must hold the code sent to the phone; the answer is whether it does (null: refused)
                    if (route.has("check")) return stringParam(params, route.get("check").getAsString(), "").equals(smsCodes.get(phone)) ? new JsonPrimitive(true) : null;
                    String code = String.format("%06d", random.nextInt(1000000));
                    smsCodes.put(phone, code);
                    System.out.println("SMS code for " + phone + ": " + code);
                    return null;
                }
                case "login": {
                    // With the printed SMS code the user is found or made (and a password sent with it is
                    // kept, hashed as the route's "passwordHash" says); without a code, the kept password
                    // must match.
                    String phone = stringParam(params, "phone", stringParam(params, "phoneNum", ""));
                    String code = stringParam(params, "verifyCode", stringParam(params, "smsCode", ""));
                    String password = stringParam(params, "password", "");
                    JsonObject user = null;
                    for (JsonElement r : rows) if (phone.equals(stringParam(r.getAsJsonObject(), "phone", null))) user = r.getAsJsonObject();
                    if (code.isEmpty()) {
                        if (user == null || password.isEmpty() || !password.equalsIgnoreCase(stringParam(user, "password", ""))) return null;
                        user.addProperty("token", Long.toHexString(random.nextLong()));
                        lastSignIn = user.get(idField).getAsString();
                        return withoutPassword(user);
                    }
                    if (!code.equals(smsCodes.get(phone))) return null;
                    if (user == null) {
                        // a new user: the fields the app reads ("set": a nickname "", not none) and the
                        // lowest id that no user holds
                        user = route.has("set") ? route.getAsJsonObject("set").deepCopy() : new JsonObject();
                        user.addProperty("phone", phone);
                        long id = 1;
                        for (int i = 0; i < rows.size(); i++) if (String.valueOf(id).equals(stringParam(rows.get(i).getAsJsonObject(), idField, null))) { id++; i = -1; }
                        user.addProperty(idField, id);
                        rows.add(user);
                    }
                    if (!password.isEmpty()) user.addProperty("password", route.has("passwordHash") ? md5(password.getBytes(StandardCharsets.UTF_8)) : password);
                    user.addProperty("token", Long.toHexString(random.nextLong()));
                    lastSignIn = user.get(idField).getAsString();
                    return withoutPassword(user);
                }
                case "uptoken": {
                    // An upload token made here, in Qiniu's form (access key:sign:URL-safe Base64 of the
                    // policy, whose scope and deadline the SDK reads), kept so that the upload can check it
                    JsonObject policy = new JsonObject();
                    policy.addProperty("scope", route.get("scope").getAsString());
                    policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                    String token = Long.toHexString(random.nextLong()) + ":" + Long.toHexString(random.nextLong()) + ":"
                            + java.util.Base64.getUrlEncoder().encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
                    JsonObject row = new JsonObject();
                    row.addProperty("token", token);
                    rows.add(row);
                    return new JsonPrimitive(token);
                }
                case "upload": {
                    // Qiniu's form upload (key, token, file): with a token of "tokens" the file is kept under
                    // its key, and the answer names it, with "furl" its URL-encoded address here
                    // "part": the form field that holds the file where it is not "file" (the app's own image upload)
                    String part = route.has("part") ? route.get("part").getAsString() : "file";
                    byte[] bytes = stringParam(params, part, "").getBytes(StandardCharsets.ISO_8859_1);
                    params.remove(part);
                    String token = stringParam(params, "token", "");
                    boolean known = false;
                    for (JsonElement t : collection(route.get("tokens").getAsString())) known |= token.equals(stringParam(t.getAsJsonObject(), "token", null));
                    JsonObject row = new JsonObject();
                    if (!known) {
                        row.addProperty("error", "bad token");
                        return row;
                    }
                    String key = stringParam(params, "key", md5(bytes));
                    uploaded.put(key, bytes);
                    row.addProperty("key", key);
                    row.addProperty("hash", md5(bytes));
                    row.addProperty("fsize", bytes.length);
                    row.addProperty("furl", java.net.URLEncoder.encode("http://" + stringParam(params, "Host", "") + "/" + key, StandardCharsets.UTF_8));
                    rows.add(row);
                    // "pick": the answer is one field of it (the kept image's key)
                    return route.has("pick") ? row.get(route.get("pick").getAsString()) : row;
                }
                case "qr": {
                    // The code service (a mini program's QR code) is not rebuilt: a QR code of the request's "text"
                    // parameters (path?scene) is made here and answered as a PNG in Base64
                    StringBuilder text = new StringBuilder();
                    for (JsonElement f : route.getAsJsonArray("text")) text.append(text.length() > 0 ? "?" : "").append(stringParam(params, f.getAsString(), ""));
                    try {
                        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text.toString(), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
                        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(code.getWidth(), code.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
                        for (int x = 0; x < code.getWidth(); x++) for (int y = 0; y < code.getHeight(); y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        javax.imageio.ImageIO.write(image, "png", png);
                        return new JsonPrimitive(java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
                    } catch (com.google.zxing.WriterException | IOException e) {
                        return null;
                    }
                }
                default:
                    throw new IllegalStateException("unknown op " + op);
            }
        }
    }

    /** "stamp": the field of a new row or record that takes the time it was made (an order's payTime). */
    private static void stamp(JsonObject route, JsonObject row) {
        if (route.has("stamp")) row.addProperty(route.get("stamp").getAsString(), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
    }

    /**
     * A got or listed row as answered: "copy" {field: other} adds a field under the name the client reads (a
     * user's token as the live service's userToken); "pick" answers one field (a balance), not the row.
     * A kept password hash is never answered.
     */
    private static JsonElement pick(JsonObject route, JsonObject row) {
        JsonObject out = withoutPassword(copied(route, row));
        if (!route.has("pick")) return out;
        // "pick": "a|b": the first of these fields the row holds (a feed item's blog or album)
        for (String field : route.get("pick").getAsString().split("\\|")) if (out.has(field)) return out.get(field);
        return null;
    }

    /** "omit": fields of a got or listed row left out, before its joins and copies (a user's place, where a player's row names the position "location"). */
    private static JsonObject omitted(JsonObject route, JsonObject row) {
        if (!route.has("omit")) return row;
        JsonObject out = row.deepCopy();
        for (JsonElement field : route.getAsJsonArray("omit")) out.remove(field.getAsString());
        return out;
    }

    /** A copy of the row with the fields that "copy" {field: other} names added (a list's rows too: a league's id and name). */
    private static JsonObject copied(JsonObject route, JsonObject row) {
        JsonObject out = row.deepCopy();
        if (route.has("copy")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) if (!out.has(e.getKey()) && row.has(e.getValue().getAsString())) out.add(e.getKey(), row.get(e.getValue().getAsString()));
        dated(route, out);
        return out;
    }

    /** "dates": {field: pattern}: a kept time answered in the form the client parses (the legacy API's English dates, a bill's month). */
    private static void dated(JsonObject route, JsonObject row) {
        if (route.has("dates")) for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("dates").entrySet()) {
            if (row.has(e.getKey()) && row.get(e.getKey()).isJsonPrimitive()) row.addProperty(e.getKey(), date(row.get(e.getKey()).getAsString(), e.getValue().getAsString()));
        }
    }

    /**
     * A request value by name; a dotted name reads into the body, and on a list into its last item
     * that holds the next field ("body.homeScore": the score the last scoring record of a batch leaves);
     * "list[field=value]" keeps the items of the list whose field holds that value ("body[action=finish].homeScore":
     * the score of a batch's finish record).
     */
    private static JsonElement param(JsonObject params, String name) {
        JsonElement value = params;
        for (String key : name.split("\\.")) {
            String[] only = key.contains("[") ? key.substring(key.indexOf('[') + 1, key.length() - 1).split("=", 2) : null;
            if (only != null) key = key.substring(0, key.indexOf('['));
            if (value != null && value.isJsonArray()) {
                JsonElement last = null;
                for (JsonElement item : value.getAsJsonArray()) if (item.isJsonObject() && item.getAsJsonObject().has(key) && !item.getAsJsonObject().get(key).isJsonNull()) last = item;
                value = last;
            }
            value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            if (only != null && value != null && value.isJsonArray()) {
                JsonArray kept = new JsonArray();
                for (JsonElement item : value.getAsJsonArray()) if (item.isJsonObject() && same(item.getAsJsonObject().get(only[0]), new JsonPrimitive(only[1]))) kept.add(item);
                value = kept;
            }
        }
        return value;
    }

    /** A kept time ("2026-12-14 16:00:00", "2026-12-14 16:00" or a day) in the pattern given; another text as it is. */
    private static String date(String text, String pattern) {
        for (String kept : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            java.text.ParsePosition at = new java.text.ParsePosition(0);
            java.util.Date date = new java.text.SimpleDateFormat(kept).parse(text, at);
            if (date != null && at.getIndex() == text.length()) return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(date);
        }
        return text;
    }

    /**
     * "join": {"field": f, "collection": c, "on": k} answers a row with the rows of c whose k equals
     * the row's k ("k=other" when the names differ), and that match the request as the join's own
     * "match"/"where" say, under f (a league with its schedules); a join may hold a join of its own (a
     * season's stages with their groups with their teams). With "merge" the first such row's fields go
     * into the row itself instead (a relation with the user it names, a user with their verified identity).
     * A list of joins is done in turn.
     */
    private JsonObject join(JsonObject route, JsonObject row, JsonObject params) {
        if (!route.has("join")) return row;
        if (route.get("join").isJsonArray()) {
            // several joins, each in turn (a hot search with its schedule, then its league)
            for (JsonElement each : route.getAsJsonArray("join")) {
                JsonObject one = new JsonObject();
                one.add("join", each);
                row = join(one, row, params);
            }
            return row;
        }
        JsonObject join = route.getAsJsonObject("join");
        String[] on = join.get("on").getAsString().split("=", 2);
        JsonArray joined = new JsonArray();
        for (JsonElement other : collection(join.get("collection").getAsString())) {
            if (same(row.get(on[0]), other.getAsJsonObject().get(on[on.length - 1])) && matches(join, other.getAsJsonObject(), params)) {
                joined.add(join(join, withoutPassword(other.getAsJsonObject()), params));
            }
        }
        JsonObject out = row.deepCopy();
        if (join.has("merge")) {
            if (joined.size() > 0) for (Map.Entry<String, JsonElement> e : joined.get(0).getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
        } else {
            // "one": the first joined row, not the list (a schedule's league)
            out.add(join.get("field").getAsString(), !join.has("one") ? joined : joined.size() > 0 ? joined.get(0) : null);
        }
        return out;
    }

    /**
     * A "with" field's value: the count of the related rows, the total of one of their fields, whether there are any, the first (its
     * "pick" field or fields, or "absent" when there is none: a team's enrolment status, -1 before it
     * applies), or all of them (with "copy" names and the spec's own "with" fields added).
     */
    private JsonElement with(JsonObject spec, JsonObject row, JsonObject params) {
        JsonArray related = new JsonArray();
        // a user's kept password and token stay in the store
        for (JsonElement r : related(spec, row, params)) {
            JsonObject other = withoutPassword(r.getAsJsonObject());
            other.remove("token");
            // the spec's own "with" adds to each related row too (a message with the unread count)
            if (spec.has("with")) for (JsonElement w : spec.getAsJsonArray("with")) other.add(w.getAsJsonObject().get("field").getAsString(), with(w.getAsJsonObject(), other, params));
            related.add(copied(spec, other));
        }
        if (spec.has("result")) {
            // "result": "win"|"lose"|"draw" keeps the related rows that the row's key won, lost or drew, by "scores": {side's key
            // field: its score field} (a team's record from its finished schedules)
            JsonArray kept = new JsonArray();
            for (JsonElement r : related) {
                long own = 0, other = 0;
                for (Map.Entry<String, JsonElement> side : spec.getAsJsonObject("scores").entrySet()) {
                    JsonElement score = r.getAsJsonObject().get(side.getValue().getAsString());
                    long value = score == null || score.isJsonNull() ? 0 : score.getAsLong();
                    if (same(row, spec.get("on").getAsString().split("=", 2)[0], r.getAsJsonObject(), side.getKey())) own = value;
                    else other = value;
                }
                if ((own > other ? "win" : own < other ? "lose" : "draw").equals(spec.get("result").getAsString())) kept.add(r);
            }
            related = kept;
        }
        if (spec.has("keyBy")) {
            // "keyBy": the related rows under their value of that field, each a list, or the first with "one" (a league's
            // against plans by season)
            JsonObject keyed = new JsonObject();
            for (JsonElement r : related) {
                String key = r.getAsJsonObject().get(spec.get("keyBy").getAsString()).getAsString();
                if (!spec.has("one") && !keyed.has(key)) keyed.add(key, new JsonArray());
                if (!spec.has("one")) keyed.getAsJsonArray(key).add(r);
                else if (!keyed.has(key)) keyed.add(key, r);
            }
            return keyed;
        }
        if (spec.has("count")) return new JsonPrimitive(related.size());
        if (spec.has("sum")) {
            // "sum": the total of that field over the related rows (the coins spent in a month)
            long sum = 0;
            // "per": the sum over the number of different values of that field among the rows, to one
            // decimal (a team's points a game: its players' points over the games they stand in)
            Set<String> per = new java.util.HashSet<>();
            // a row without the field (a game with no points kept) adds nothing; "a|b" adds both (a player's rebounds)
            for (JsonElement r : related) {
                for (JsonElement value : values(r.getAsJsonObject(), spec.get("sum").getAsString())) sum += value.getAsLong();
                if (spec.has("per") && r.getAsJsonObject().has(spec.get("per").getAsString())) per.add(r.getAsJsonObject().get(spec.get("per").getAsString()).toString());
            }
            if (spec.has("per")) return new JsonPrimitive(per.isEmpty() ? 0 : Math.round(sum * 10.0 / per.size()) / 10.0);
            return new JsonPrimitive(sum);
        }
        if (spec.has("ratio")) {
            // "ratio": [made, missed]: the percentage made of all tries over the related rows, to one decimal (a player's shooting)
            long made = 0, all = 0;
            for (JsonElement r : related) for (int i = 0; i < 2; i++) for (JsonElement value : values(r.getAsJsonObject(), spec.getAsJsonArray("ratio").get(i).getAsString())) {
                all += value.getAsLong();
                if (i == 0) made += value.getAsLong();
            }
            return new JsonPrimitive(all == 0 ? 0 : Math.round(made * 1000.0 / all) / 10.0);
        }
        if (spec.has("exists")) return new JsonPrimitive(related.size() > 0);
        // "pick" without "one": that field of each related row (the heads of a ball game's players)
        if (!spec.has("one") && spec.has("pick")) for (int i = 0; i < related.size(); i++) related.set(i, related.get(i).getAsJsonObject().get(spec.get("pick").getAsString()));
        if (!spec.has("one")) return related;
        JsonElement first = related.size() > 0 ? related.get(0) : null;
        // "present": the value answered when there is one (a member's status in their team)
        if (first != null && spec.has("present")) return spec.get("present");
        if (first != null && spec.has("pick") && spec.get("pick").isJsonObject()) {
            // "pick": {name: field}: an object of those fields under the client's names (the latest message)
            JsonObject picked = new JsonObject();
            for (Map.Entry<String, JsonElement> e : spec.getAsJsonObject("pick").entrySet()) picked.add(e.getKey(), first.getAsJsonObject().get(e.getValue().getAsString()));
            first = picked;
        } else if (first != null && spec.has("pick")) {
            first = first.getAsJsonObject().get(spec.get("pick").getAsString());
        }
        // "kept": with none, the row keeps its own value of the field (a clip not bought keeps its status)
        if (first == null && spec.has("kept")) return row.get(spec.get("field").getAsString());
        return first == null && spec.has("absent") ? spec.get("absent") : first;
    }

    /**
     * The rows of the collection that spec names whose field "on" equals the row's ("field=other"
     * when the names differ: a league's pageId, a follow's userId; "other" may be a dotted path into
     * the row: a purchase's buyScheduleLiveParam.scheduleId; no "on": any row) and that match the
     * request as spec's "match" says (the signed-in user's follow), each with spec's "join".
     */
    private JsonArray related(JsonObject spec, JsonObject row, JsonObject params) {
        // without "on", every row that matches (a search's leagues, teams and schedules); each with spec's "join"
        String[] on = spec.has("on") ? spec.get("on").getAsString().split("=", 2) : null;
        JsonArray found = new JsonArray();
        for (JsonElement other : collection(spec.get("collection").getAsString())) {
            if ((on == null || same(row, on[0], other.getAsJsonObject(), on[on.length - 1])) && matches(spec, other.getAsJsonObject(), params)) {
                found.add(join(spec, other.getAsJsonObject(), params));
            }
        }
        return found;
    }

    /**
     * A row's values of a field as routes name it: a dotted name is a field of a nested object
     * ("supportParam.teamId"), and "a|b" names either field (a schedule's home or away team).
     */
    private static JsonArray values(JsonObject row, String field) {
        JsonArray found = new JsonArray();
        for (String name : field.split("\\|")) {
            JsonElement value = row;
            for (String key : name.split("\\.")) value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
            if (value != null && !value.isJsonNull()) found.add(value);
        }
        return found;
    }

    private static boolean same(JsonObject a, String fieldA, JsonObject b, String fieldB) {
        for (JsonElement x : values(a, fieldA)) for (JsonElement y : values(b, fieldB)) if (same(x, y)) return true;
        return false;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    private static long next(JsonArray rows, String field) {
        long id = 1;
        for (JsonElement r : rows) {
            JsonElement v = r.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive()) id = Math.max(id, v.getAsLong() + 1);
        }
        return id;
    }

    /** A "with" field may be dotted: its value goes into a nested object of the row (a schedule's personalMessage.isWoaoVip). */
    private static void put(JsonObject row, String field, JsonElement value) {
        int dot = field.indexOf('.');
        if (dot < 0) {
            row.add(field, value);
            return;
        }
        if (!row.has(field.substring(0, dot)) || !row.get(field.substring(0, dot)).isJsonObject()) row.add(field.substring(0, dot), new JsonObject());
        put(row.getAsJsonObject(field.substring(0, dot)), field.substring(dot + 1), value);
    }

    /**
     * The id of the user whose token the request carries as "token" or "code" (which then leaves
     * the parameters), else in its "token" header (the app's requests with the host setting on); a
     * write that carries none (addForApp sends no token), or a read of a route marked "lastUser" (the
     * coin account, asked for with no token), is taken as the user who signed in last; otherwise ""
     * (no user, no rows of one).
     */
    private String signedIn(JsonObject route, JsonObject params, String header) {
        for (String name : new String[] {"token", "code", "token header"}) {
            String token = name.equals("token header") ? header : stringParam(params, name, null);
            if (token == null) continue;
            for (JsonElement u : collection("users")) {
                if (token.equals(stringParam(u.getAsJsonObject(), "token", null))) {
                    params.remove(name);
                    return u.getAsJsonObject().get("userId").getAsString();
                }
            }
            return "";
        }
        String op = route.get("op").getAsString();
        return op.equals("create") || op.equals("update") || op.equals("delete") || op.equals("spend") || route.has("lastUser") ? lastSignIn : "";
    }

    /** The user as the client gets it: the kept password hash stays in the store. */
    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A row matches when every field that the route names in "match" equals the request's value
     * ("param=field"), begins with it ("param^field": a day against a time), holds it ("param~field":
     * a search) or holds another value ("param!field": the leagues of other areas).
     */
    private boolean matches(JsonObject route, JsonObject row, JsonObject params) {
        // "through": {"collection", "on": "key=field", and its own match/where/through} keeps the rows
        // whose field equals the key of a matching row there (the leagues whose page the user follows)
        if (route.has("through") && !through(route.getAsJsonObject("through"), row, params)) return false;
        // "without": the same turned round, the rows that have no such row there (a season's teams in no group of the stage)
        if (route.has("without") && through(route.getAsJsonObject("without"), row, params)) return false;
        if (route.has("time")) {
            // "time": {"field", "when": "before"|"after", or "param" naming the request's parameter that
            // says which}: rows earlier than now, or from now on
            JsonObject time = route.getAsJsonObject("time");
            // "when" may also map the parameter's values to before/after ({"1": "after", "3": "before"}), as may
            // "values": {request value: "before"|"after"} where the client names them otherwise (1 upcoming, 3 played)
            String asked = time.has("param") ? stringParam(params, time.get("param").getAsString(), "") : "";
            String when = !time.has("when") ? asked : time.get("when").isJsonObject() ? stringParam(time.getAsJsonObject("when"), asked, "") : time.get("when").getAsString();
            if (time.has("values") && time.getAsJsonObject("values").has(when)) when = time.getAsJsonObject("values").get(when).getAsString();
            JsonElement value = row.get(time.get("field").getAsString());
            boolean before = value != null && !value.isJsonNull() && value.getAsString().compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())) < 0;
            if (("before".equals(when) && !before) || ("after".equals(when) && before)) return false;
        }
        if (route.has("either")) {
            // "either": [{match/where/through}, ...]: the row matches one of them at least (a team's admin: its leader or one of its admins)
            boolean any = false;
            for (JsonElement one : route.getAsJsonArray("either")) any |= matches(one.getAsJsonObject(), row, params);
            if (!any) return false;
        }
        if (route.has("where")) {
            // "where": {field: value} keeps only the rows whose field holds that value (the top leagues)
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) if (!w.getValue().equals(row.get(w.getKey()))) return false;
        }
        if (!route.has("match")) return true;
        for (JsonElement m : route.getAsJsonArray("match")) {
            boolean prefix = m.getAsString().contains("^"), part = m.getAsString().contains("~"), not = m.getAsString().contains("!");
            String[] pair = m.getAsString().split(prefix ? "\\^" : part ? "~" : not ? "!" : "=", 2);
            String param = pair[0], field = pair.length > 1 ? pair[1] : pair[0];
            // a dotted name reads into the body ("body.scheduleId": the match of a batch of scoring records)
            JsonElement given = param(params, param);
            if (given == null || given.isJsonNull()) continue;
            // a list parameter (the chosen sport projects) matches a field that holds any of its values
            JsonArray asked = given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
            if (!given.isJsonArray()) asked.add(given);
            boolean found = asked.size() == 0;
            for (JsonElement one : asked) {
                String wanted = one.getAsString();
                // "any": {param: value} names the request value that stands for all (season 0: a team's own players),
                // "none": {param: value} the one that stands for no rows (the other areas when all areas are asked for)
                found |= route.has("any") && route.getAsJsonObject("any").has(param) && route.getAsJsonObject("any").get(param).getAsString().equals(wanted);
                if (route.has("none") && route.getAsJsonObject("none").has(param) && route.getAsJsonObject("none").get(param).getAsString().equals(wanted)) return false;
                for (JsonElement value : values(row, field)) {
                    String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                    found |= prefix ? text.startsWith(wanted) : part ? text.contains(wanted) : not ? !text.equals(wanted) : text.equals(wanted);
                    // after "!", a list names values none of which the field may hold (the teams left out of a copy)
                    if (not && text.equals(wanted)) return false;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    private boolean through(JsonObject via, JsonObject row, JsonObject params) {
        String[] on = via.get("on").getAsString().split("=", 2);
        boolean found = false;
        for (JsonElement other : collection(via.get("collection").getAsString())) {
            found |= same(other.getAsJsonObject(), on[0], row, on[on.length - 1]) && matches(via, other.getAsJsonObject(), params);
        }
        return found;
    }

    /**
     * Wraps data in the envelope the client reads: code (RestCodeResponse), status (StatusResponse),
     * rest (RESTResponse), message (ResponseData), raw, or none (no body). "ok": the status value of success where a
     * client reads another than 1 (the live service's BaseResponse reads 200).
     */
    static String envelope(JsonObject route, JsonElement data) {
        String kind = route.has("envelope") ? route.get("envelope").getAsString() : "code";
        // "refuse": the request is kept but answered as refused (an order to be paid with real money);
        // "error": {code, msg} of a refusal where the client reads its own (616: too few coins)
        // "required": an answer with no row (null, or an empty list) is refused; "free": ok only when nothing
        // matched (a league name not taken yet)
        boolean ok = route.has("free") ? data == null
                : (data != null && !(data.isJsonArray() && data.getAsJsonArray().size() == 0) || !route.has("required")) && !route.has("refuse");
        JsonObject error = route.has("error") ? route.getAsJsonObject("error") : new JsonObject();
        JsonObject out = new JsonObject();
        switch (kind) {
            case "raw":
                return GSON.toJson(data);
            case "none":
                return "";
            case "status":
                out.addProperty("status", ok ? (route.has("ok") ? route.get("ok").getAsInt() : 1) : 0);
                out.add("message", data);
                out.add("data", data);
                return GSON.toJson(out);
            case "rest":
                // RESTResponse: state 1 and the data under object (data too, and result, which ResultStatusResponse reads); message is text there
                out.addProperty("state", ok ? 1 : 0);
                out.addProperty("status", ok ? 1 : 0);
                out.addProperty("code", ok ? 200 : 500);
                out.add("object", data);
                out.add("data", data);
                out.add("result", data);
                out.addProperty("message", ok ? "ok" : "not found");
                return GSON.toJson(out);
            case "message":
                // "ok": the success status where the client reads another (the circle pages read 0; a failure is then -1)
                out.addProperty("status", !route.has("ok") ? (ok ? 1 : 0) : ok ? route.get("ok").getAsInt() : -1);
                out.addProperty("message", data == null ? "" : data.isJsonPrimitive() ? data.getAsString() : GSON.toJson(data));
                return GSON.toJson(out);
            default:
                out.addProperty("code", ok ? 200 : error.has("code") ? error.get("code").getAsInt() : 500);
                out.add("data", ok ? data : null);
                out.addProperty("msg", ok ? "ok" : error.has("msg") ? error.get("msg").getAsString() : "not found");
                return GSON.toJson(out);
        }
    }

    private JsonArray collection(String name) {
        if (!store.has(name) || !store.get(name).isJsonArray()) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    private static int intParam(JsonObject params, String name, int fallback) {
        try {
            return params.has(name) ? params.get(name).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String stringParam(JsonObject params, String name, String fallback) {
        JsonElement v = params.get(name);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }

    private static void readForm(String text, JsonObject params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A multipart form: its text fields as parameters, a file's bytes as ISO-8859-1 text, and the Host it came to. */
    private static void readMultipart(byte[] body, String type, String host, JsonObject params) {
        params.addProperty("Host", host);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String value = part.substring(split + 4, part.length() - 2);
            params.addProperty(name.group(1), part.substring(0, split).contains("filename=") ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * The chat and scoreboard websockets: what one client sends goes, unchanged, to the others on the
     * same path and query "room" (scheduleId, roomId or liveId), and in a chat room (chatRoomId) to all.
     */
    static class Relay extends WebSocketServer {
        private final Map<String, Set<WebSocket>> rooms = new HashMap<>();

        Relay(InetSocketAddress address) {
            super(address);
        }

        private static String room(WebSocket conn) {
            String desc = conn.getResourceDescriptor();
            int q = desc.indexOf('?');
            String path = q < 0 ? desc : desc.substring(0, q);
            if (q >= 0) {
                for (String pair : desc.substring(q + 1).split("&")) {
                    if (pair.startsWith("scheduleId=") || pair.startsWith("roomId=") || pair.startsWith("liveId=") || pair.startsWith("chatRoomId=")) return path + "#" + pair;
                }
            }
            return path;
        }

        @Override
        public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
            rooms.computeIfAbsent(room(conn), k -> ConcurrentHashMap.newKeySet()).add(conn);
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Set<WebSocket> room = rooms.get(room(conn));
            if (room != null) room.remove(conn);
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String message) {
            // a chat room (chatRoomId) hands each line to every member, the sender too, which shows its own line as it comes back
            for (WebSocket other : rooms.getOrDefault(room(conn), Set.of())) if ((other != conn || room(conn).contains("#chatRoomId=")) && other.isOpen()) other.send(message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }

        @Override
        public void onStart() {
        }
    }
}
