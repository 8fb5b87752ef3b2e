/*
 * STAND-IN SERVER, not the real services. It answers on loopback for every remote server the app
 * calls, so the app runs and is tested without them:
 *   api.chino.io           document API: tokens, users/me, documents, search, blobs (kept in memory)
 *   prod.api-host.example  the app backend: patients, wounds, assessments, supervision, forms schema,
 *                          PDF reports, account
 *   api.poeditor.com       translations (languages/list, projects/export, the exported file)
 *   geoip-js.com           country of the caller
 *   accounts.zoho.eu, subscriptions.zoho.eu   Zoho Subscriptions, a licence server: ALWAYS refuses (no organisation holds a subscription)
 * The app reaches it through the system property tordetec.server.url (read in NetModule): each request
 * arrives as /<original host>/<original path> and is routed by that first segment.
 * Data files (users, forms schema, translations, geo-IP answer) are read from stubs/server/data.
 * Start: java ... io.tordetec.stubserver.StubServer [port, default 8089] [data folder];
 * from tests: new StubServer(0).start(), then url(), the accessors below, stop().
 */
package io.tordetec.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final String CHINO = "api.chino.io";
    private static final String BACKEND = "prod.api-host.example";
    private static final String POEDITOR = "api.poeditor.com";
    private static final String GEOIP = "geoip-js.com";
    private static final String ZOHO_ACCOUNTS = "accounts.zoho.eu";
    private static final String ZOHO_SUBSCRIPTIONS = "subscriptions.zoho.eu";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(.+?)\\}");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path dataDir;
    private final String repositoryId = UUID.randomUUID().toString();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, List<String>> supervisorOrgs = new HashMap<>();
    private final Map<String, String> joinedOrgs = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    /**
     * Documents, uploads and blobs live only in these maps, so they are gone once the process
     * stops and start empty on each run. The real document API keeps them stored between sessions.
     */
    private final Map<String, JsonObject> documents = new LinkedHashMap<>();
    private final Map<String, Blob> uploads = new HashMap<>();
    private final Map<String, Blob> blobs = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private long tokenLifetimeSeconds = 36000;

    private static class Token {
        String access, refresh, username, session;
        long expiresAt;
    }

    private static class Blob {
        String id, documentId, field, fileName;
        byte[] data = new byte[0];
    }

    private static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    public StubServer(int port) throws IOException {
        this(port, Paths.get("stubs", "server", "data"));
    }

    public StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (JsonElement user : readData("users.json").getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("username").getAsString(), user.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer stub = args.length > 1 ? new StubServer(port, Paths.get(args[1])) : new StubServer(port);
        stub.start();
        System.out.println("Stand-in server listening on " + stub.url());
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Base URL for the setting tordetec.server.url, e.g. http://127.0.0.1:8089/ */
    public String url() {
        InetAddress address = server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    // region accessors for tests

    /** The user as users/me returns it (schema ids under attributes.config.schemas). */
    public synchronized JsonObject user(String username) {
        return publicUser(users.get(username));
    }

    /** Makes the user a supervisor of these organisations (nobody is one otherwise). */
    public synchronized void setSupervisor(String username, String... orgs) {
        supervisorOrgs.put(username, new ArrayList<>(Arrays.asList(orgs)));
    }

    public synchronized void setTokenLifetime(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    /** Copies of the stored documents of one schema, in insertion order. */
    public synchronized List<JsonObject> documents(String schemaId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject document : documents.values()) {
            if (schemaId.equals(document.get("schema_id").getAsString())) result.add(document.deepCopy());
        }
        return result;
    }

    public synchronized JsonObject document(String documentId) {
        JsonObject document = documents.get(documentId);
        return document == null ? null : document.deepCopy();
    }

    /** Committed blobs: blob id to bytes. */
    public synchronized Map<String, byte[]> blobs() {
        Map<String, byte[]> result = new LinkedHashMap<>();
        for (Blob blob : blobs.values()) result.put(blob.id, blob.data.clone());
        return result;
    }

    /** Stores a document as the app's backend would; returns its document_id. */
    public synchronized String addDocument(String schemaId, JsonObject content) {
        return newDocument(schemaId, content.deepCopy()).get("document_id").getAsString();
    }

    /** Creates a patient as POST patient does (also in the user's "my patients"); returns its id. */
    public synchronized String addPatient(String username, JsonObject content) {
        return createPatient(users.get(username), content.deepCopy());
    }

    /** Every request received, as "METHOD host/path?query" followed by a JSON or form body. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // endregion

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod();
            String[] parts = exchange.getRequestURI().getRawPath().substring(1).split("/", 2);
            String host = parts[0];
            String path = parts.length > 1 ? parts[1] : "";
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = parseForm(rawQuery);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                requests.add(method + " " + host + "/" + path + (rawQuery == null ? "" : "?" + rawQuery)
                        + (contentType.contains("json") || contentType.contains("form")
                        ? " " + new String(body, StandardCharsets.UTF_8) : ""));
                switch (host) {
                    case CHINO:
                        reply = chino(method, path, query, body, auth, exchange.getRequestHeaders().getFirst("offset"));
                        break;
                    case BACKEND:
                        reply = backend(method, path.endsWith("/") ? path.substring(0, path.length() - 1) : path, query, body, auth);
                        break;
                    case POEDITOR:
                        reply = poeditor(path, body);
                        break;
                    // Every caller gets the one answer in geoip.json, whatever address the request
                    // came from. The real geo-IP service looks the country up from the caller's
                    // address.
                    case GEOIP:
                        reply = Reply.json(200, readData("geoip.json"));
                        break;
                    // Any request to this host gets a fresh random access token, whatever its
                    // path, grant type or client credentials, since none of them is read here. A
                    // real OAuth token endpoint issues a token only for a valid grant from a known
                    // client.
                    case ZOHO_ACCOUNTS:
                        // a token to ask with, so that the app's check reaches its answer
                        reply = Reply.json(200, object("access_token", UUID.randomUUID().toString()));
                        break;
                    // Neither the path nor the Authorization header is looked at here, so every
                    // request, with or without the token from accounts.zoho.eu, gets the same
                    // empty list. The real subscriptions API rejects a request that carries no
                    // valid OAuth token.
                    case ZOHO_SUBSCRIPTIONS:
                        // the refusal: no organisation holds a subscription
                        JsonObject refusal = object("message", "success");
                        refusal.addProperty("code", 0);
                        refusal.add("subscriptions", new JsonArray());
                        reply = Reply.json(200, refusal);
                        break;
                    default:
                        reply = Reply.json(404, object("message", "Unknown host " + host));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, object("message", String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // region document API (api.chino.io/v1/)

    private Reply chino(String method, String path, Map<String, String> query, byte[] body, String auth, String offsetHeader) {
        if (!path.startsWith("v1/")) return chinoError(404, "Resource not found");
        path = path.substring(3);
        if (path.equals("auth/token/") || path.equals("auth/token")) return token(parseForm(text(body)));
        if (path.equals("auth/revoke_token/") || path.equals("auth/revoke_token")) {
            revoke(parseForm(text(body)).get("token"));
            return chinoOk(JsonNull.INSTANCE);
        }
        JsonObject user = userFor(auth);
        if (user == null) return chinoError(401, "Authorization Required");
        String[] seg = path.split("/");
        if (path.equals("users/me") && method.equals("GET")) return chinoOk(object("user", publicUser(user)));
        if (seg.length == 2 && seg[0].equals("documents")) return document(method, seg[1], query, body);
        if (seg.length == 3 && seg[0].equals("search") && seg[1].equals("documents") && method.equals("POST")) {
            try {
                return search(seg[2], query, json(body));
            } catch (IllegalArgumentException e) {
                return chinoError(400, e.getMessage());
            }
        }
        if (seg[0].equals("blobs")) return blob(method, seg, body, query, offsetHeader);
        return chinoError(404, "Resource not found");
    }

    private Reply token(Map<String, String> form) {
        String username;
        String session = null;
        if ("password".equals(form.get("grant_type"))) {
            username = form.get("username");
            JsonObject user = username == null ? null : users.get(username);
            if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                return chinoError(401, "Invalid credentials given.");
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            Token old = refreshTokens.get(form.get("refresh_token"));
            if (old == null) return chinoError(400, "Invalid refresh token");
            username = old.username;
            session = old.session;
        } else {
            return chinoError(400, "Unsupported grant_type");
        }
        Token token = new Token();
        token.access = UUID.randomUUID().toString().replace("-", "");
        token.refresh = UUID.randomUUID().toString().replace("-", "");
        token.username = username;
        token.session = session == null ? token.access : session;
        token.expiresAt = System.currentTimeMillis() + tokenLifetimeSeconds * 1000;
        accessTokens.put(token.access, token);
        refreshTokens.put(token.refresh, token);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token.access);
        data.addProperty("token_type", "Bearer");
        data.addProperty("expires_in", tokenLifetimeSeconds);
        data.addProperty("refresh_token", token.refresh);
        data.addProperty("scope", "read write");
        return chinoOk(data);
    }

    /** Ends the session the token (access or refresh) belongs to, with every token refreshed from it. */
    private void revoke(String tokenValue) {
        Token token = accessTokens.containsKey(tokenValue) ? accessTokens.get(tokenValue) : refreshTokens.get(tokenValue);
        if (token == null) return;
        accessTokens.values().removeIf(t -> t.session.equals(token.session));
        refreshTokens.values().removeIf(t -> t.session.equals(token.session));
    }

    private JsonObject userFor(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        Token token = accessTokens.get(auth.substring(7).trim());
        if (token == null || token.expiresAt < System.currentTimeMillis()) return null;
        return users.get(token.username);
    }

    private Reply document(String method, String id, Map<String, String> query, byte[] body) {
        JsonObject document = documents.get(id);
        if (document == null) return chinoError(404, "Resource not found (document " + id + ")");
        switch (method) {
            case "GET":
                return chinoOk(object("document", document));
            case "PUT":
                document.add("content", contentOf(json(body)));
                touch(document);
                return chinoOk(object("document", document));
            case "PATCH":
                JsonObject patch = json(body);
                if (patch.has("is_active")) document.addProperty("is_active", patch.get("is_active").getAsBoolean());
                if (patch.has("content")) merge(document.getAsJsonObject("content"), contentOf(patch));
                touch(document);
                return chinoOk(object("document", document));
            case "DELETE":
                if ("true".equals(query.get("force"))) {
                    documents.remove(id);
                } else {
                    document.addProperty("is_active", false);
                    touch(document);
                }
                return chinoOk(JsonNull.INSTANCE);
            default:
                return chinoError(405, "Method not allowed");
        }
    }

    private Reply search(String schemaId, Map<String, String> query, JsonObject body) {
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject document : documents.values()) {
            if (schemaId.equals(document.get("schema_id").getAsString()) && matches(document, body)) hits.add(document);
        }
        if (body.has("sort") && body.get("sort").isJsonArray()) {
            JsonArray sort = body.getAsJsonArray("sort");
            hits.sort((a, b) -> {
                for (JsonElement item : sort) {
                    String field = string(item.getAsJsonObject(), "field");
                    int order = "desc".equalsIgnoreCase(string(item.getAsJsonObject(), "order")) ? -1 : 1;
                    int result = compare(field(a, field), field(b, field));
                    if (result != 0) return order * result;
                }
                return 0;
            });
        }
        boolean noContent = "NO_CONTENT".equals(string(body, "result_type"));
        JsonArray page = new JsonArray();
        for (JsonObject document : hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()))) {
            JsonObject item = document.deepCopy();
            if (noContent) item.remove("content");
            page.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", page.size());
        data.addProperty("total_count", hits.size());
        data.addProperty("limit", limit);
        data.addProperty("offset", offset);
        data.add("documents", page);
        return chinoOk(data);
    }

    /** Both filter forms: query{field,type,value,and[],or[]} and filter_type + filter[]. */
    private static boolean matches(JsonObject document, JsonObject body) {
        boolean result = !body.has("query") || !body.get("query").isJsonObject()
                || matchesQuery(document, body.getAsJsonObject("query"));
        if (body.has("filter") && body.get("filter").isJsonArray() && body.getAsJsonArray("filter").size() > 0) {
            boolean any = "or".equalsIgnoreCase(string(body, "filter_type"));
            boolean all = true, one = false;
            for (JsonElement filter : body.getAsJsonArray("filter")) {
                boolean hit = matchesQuery(document, filter.getAsJsonObject());
                all &= hit;
                one |= hit;
            }
            result &= any ? one : all;
        }
        return result;
    }

    private static boolean matchesQuery(JsonObject document, JsonObject query) {
        String field = string(query, "field");
        if (field != null && !condition(field(document, field), string(query, "type"), string(query, "value"))) return false;
        if (query.has("and") && query.get("and").isJsonArray()) {
            for (JsonElement item : query.getAsJsonArray("and")) {
                if (!matchesQuery(document, item.getAsJsonObject())) return false;
            }
        }
        if (query.has("or") && query.get("or").isJsonArray() && query.getAsJsonArray("or").size() > 0) {
            for (JsonElement item : query.getAsJsonArray("or")) {
                if (matchesQuery(document, item.getAsJsonObject())) return true;
            }
            return false;
        }
        return true;
    }

    private static boolean condition(JsonElement actual, String type, String value) {
        String text = actual != null && actual.isJsonPrimitive() ? actual.getAsString() : null;
        if ("eq".equals(type)) return text != null && text.equals(value);
        if ("like".equals(type)) {
            if (text == null || value == null) return false;
            StringBuilder regex = new StringBuilder();
            for (String piece : value.split("\\*", -1)) {
                if (regex.length() > 0 || value.startsWith("*")) regex.append(".*");
                regex.append(Pattern.quote(piece));
            }
            return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(text).matches();
        }
        throw new IllegalArgumentException("Unsupported filter type: " + type);
    }

    /** "_is_active", "_insert_date", "_last_update" name the document's own fields, others its content's. */
    private static JsonElement field(JsonObject document, String field) {
        if (field == null) return null;
        if (field.startsWith("_")) return document.get(field.substring(1));
        JsonElement content = document.get("content");
        return content != null && content.isJsonObject() ? content.getAsJsonObject().get(field) : null;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean aNull = a == null || !a.isJsonPrimitive(), bNull = b == null || !b.isJsonPrimitive();
        if (aNull || bNull) return Boolean.compare(!aNull, !bNull);
        JsonPrimitive pa = a.getAsJsonPrimitive(), pb = b.getAsJsonPrimitive();
        if (pa.isNumber() && pb.isNumber()) return Double.compare(pa.getAsDouble(), pb.getAsDouble());
        return pa.getAsString().compareTo(pb.getAsString());
    }

    private Reply blob(String method, String[] seg, byte[] body, Map<String, String> query, String offsetHeader) {
        if (seg.length == 1 && method.equals("POST")) {
            JsonObject request = json(body);
            String documentId = string(request, "document_id");
            if (documentId == null || !documents.containsKey(documentId)) return chinoError(404, "Resource not found (document)");
            Blob upload = new Blob();
            upload.id = UUID.randomUUID().toString();
            upload.documentId = documentId;
            upload.field = string(request, "field");
            upload.fileName = string(request, "file_name");
            uploads.put(upload.id, upload);
            return uploadReply(upload);
        }
        if (seg.length == 2 && seg[1].equals("commit") && method.equals("POST")) {
            Blob upload = uploads.remove(string(json(body), "upload_id"));
            if (upload == null) return chinoError(404, "Resource not found (upload)");
            JsonObject document = documents.get(upload.documentId);
            if (document == null) return chinoError(404, "Resource not found (document)");
            upload.id = UUID.randomUUID().toString();
            blobs.put(upload.id, upload);
            document.getAsJsonObject("content").addProperty(upload.field, upload.id);
            touch(document);
            JsonObject data = new JsonObject();
            data.addProperty("bytes", upload.data.length);
            data.addProperty("blob_id", upload.id);
            data.addProperty("sha1", digest("SHA-1", upload.data));
            data.addProperty("document_id", upload.documentId);
            data.addProperty("md5", digest("MD5", upload.data));
            return chinoOk(object("blob", data));
        }
        if (seg.length != 2) return chinoError(404, "Resource not found");
        String id = seg[1];
        switch (method) {
            case "PUT": {
                Blob upload = uploads.get(id);
                if (upload == null) return chinoError(404, "Resource not found (upload)");
                int offset = offsetHeader == null ? 0 : Integer.parseInt(offsetHeader.trim());
                if (upload.data.length < offset + body.length) upload.data = Arrays.copyOf(upload.data, offset + body.length);
                System.arraycopy(body, 0, upload.data, offset, body.length);
                return uploadReply(upload);
            }
            case "GET": {
                Blob blob = blobs.get(id);
                if (blob == null) return chinoError(404, "Resource not found (blob)");
                return new Reply(200, "application/octet-stream", blob.data);
            }
            case "DELETE": {
                Blob blob = blobs.remove(id);
                if (blob == null && uploads.remove(id) == null) return chinoError(404, "Resource not found (blob)");
                JsonObject document = blob == null ? null : documents.get(blob.documentId);
                if (document != null && id.equals(string(document.getAsJsonObject("content"), blob.field))) {
                    document.getAsJsonObject("content").add(blob.field, JsonNull.INSTANCE);
                }
                return chinoOk(JsonNull.INSTANCE);
            }
            default:
                return chinoError(405, "Method not allowed");
        }
    }

    private static Reply uploadReply(Blob upload) {
        JsonObject data = new JsonObject();
        data.addProperty("upload_id", upload.id);
        data.addProperty("expire_date", DATE.format(Instant.now().plusSeconds(24 * 3600)));
        return chinoOk(object("blob", data));
    }

    // endregion

    // region app backend (prod.api-host.example)

    private Reply backend(String method, String path, Map<String, String> query, byte[] body, String auth) throws IOException {
        JsonObject user = userFor(auth);
        if (user == null) return Reply.json(401, tiny(null, "permissionError", "Invalid credentials"));
        String username = user.get("username").getAsString();
        String[] seg = path.split("/");
        String route = method + " " + seg[0] + (seg.length > 1 ? "/" + seg[1] : "");
        if (path.equals("patient") && method.equals("POST")) {
            return Reply.json(200, tiny(createPatient(user, contentOf(json(body))), null, null));
        }
        if (seg.length == 2 && route.startsWith("PUT patient/")) {
            JsonObject patient = editPatient(seg[1], contentOf(json(body)));
            return patient == null ? chinoError(404, "Resource not found (patient " + seg[1] + ")") : chinoOk(object("document", patient));
        }
        if (seg.length == 3 && seg[0].equals("schemas") && seg[2].equals("documents") && method.equals("POST")) {
            return Reply.json(200, tiny(addDocument(seg[1], contentOf(json(body))), null, null));
        }
        if (seg.length == 4 && seg[0].equals("schemas") && seg[2].equals("documents") && method.equals("PUT")) {
            JsonObject document = documents.get(seg[3]);
            if (document == null || !seg[1].equals(document.get("schema_id").getAsString())) {
                return Reply.json(404, tiny(null, "notFound", "Document " + seg[3] + " not found in schema " + seg[1]));
            }
            merge(document.getAsJsonObject("content"), contentOf(json(body)));
            touch(document);
            return Reply.json(200, tiny(seg[3], null, null));
        }
        if (path.equals("supervision/assert") && method.equals("POST")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("supervisor", supervisorOrgs.containsKey(username));
            JsonArray orgs = new JsonArray();
            for (String org : supervisorOrgs.getOrDefault(username, Collections.emptyList())) orgs.add(object("name", org));
            answer.add("orgs", orgs);
            return Reply.json(200, answer);
        }
        if (path.equals("supervision/join") && method.equals("POST")) {
            String org = string(json(body), "orgName");
            boolean allowed = org != null && (supervisorOrgs.getOrDefault(username, Collections.emptyList()).contains(org)
                    || org.equals(string(user.getAsJsonObject("attributes"), "organization")));
            if (allowed) joinedOrgs.put(username, org);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", allowed);
            answer.add("errorType", JsonNull.INSTANCE);
            answer.addProperty("errorMessage", allowed ? null : "Not a supervisor of " + org);
            return Reply.json(200, answer);
        }
        if (path.equals("my-account") && method.equals("DELETE")) {
            return Reply.json(200, tiny(user.get("user_id").getAsString(), null, null));
        }
        if (seg.length == 2 && route.startsWith("POST my-patients/")) {
            String link = addToMyPatients(user, seg[1]);
            return link == null ? Reply.json(404, tiny(null, "notFound", "Patient " + seg[1] + " not found"))
                    : Reply.json(200, tiny(link, null, null));
        }
        if ((path.equals("email/2accounts") || path.equals("subscription/status")) && method.equals("POST")) {
            return Reply.json(200, tiny(null, null, null));
        }
        if ((path.equals("forms/schema") || path.equals("forms/schema/stoma")) && method.equals("GET")) {
            return Reply.json(200, readData("forms_schema.json"));
        }
        if (seg.length == 6 && seg[0].equals("wound") && seg[2].equals("assessment") && path.endsWith("/pdf/content")
                && method.equals("POST")) {
            return pdfReport(seg[1], seg[3], query.get("lang"));
        }
        if (seg.length == 3 && path.startsWith("pdf/content/") && method.equals("POST")) {
            return pdfReport(seg[2], null, query.get("lang"));
        }
        return Reply.json(404, tiny(null, "notFound", "No route " + method + " " + path));
    }

    private JsonObject newDocument(String schemaId, JsonObject content) {
        JsonObject document = new JsonObject();
        String id = UUID.randomUUID().toString();
        String now = DATE.format(Instant.now());
        document.addProperty("document_id", id);
        document.addProperty("schema_id", schemaId);
        document.addProperty("repository_id", repositoryId);
        document.addProperty("insert_date", now);
        document.addProperty("last_update", now);
        document.addProperty("is_active", true);
        document.add("content", content);
        documents.put(id, document);
        return document;
    }

    /** The patient goes to the organisation's patient schema and, as a link, to the user's own "my patients" schema. */
    private String createPatient(JsonObject user, JsonObject content) {
        JsonObject patient = newDocument(schemas(user).get("patient_schema_id").getAsString(), content);
        String patientId = patient.get("document_id").getAsString();
        content.addProperty("patient_id", patientId);
        addToMyPatients(user, patientId);
        return patientId;
    }

    /**
     * Link document in the user's user_patient schema: a copy of the patient's content with
     * patient_id (the patient document) and user_id. Re-activates an existing link.
     */
    private String addToMyPatients(JsonObject user, String patientId) {
        JsonObject patient = patientDocument(patientId);
        if (patient == null) return null;
        String schemaId = schemas(user).get("user_patient_schema_id").getAsString();
        String originalId = patient.get("document_id").getAsString();
        for (JsonObject document : documents.values()) {
            if (schemaId.equals(document.get("schema_id").getAsString())
                    && originalId.equals(string(document.getAsJsonObject("content"), "patient_id"))) {
                document.addProperty("is_active", true);
                touch(document);
                return document.get("document_id").getAsString();
            }
        }
        JsonObject content = patient.getAsJsonObject("content").deepCopy();
        content.addProperty("patient_id", originalId);
        content.addProperty("user_id", user.get("user_id").getAsString());
        return newDocument(schemaId, content).get("document_id").getAsString();
    }

    /** Updates the patient and every "my patients" link to it; the id may be either. */
    private JsonObject editPatient(String id, JsonObject content) {
        JsonObject patient = patientDocument(id);
        if (patient == null) return null;
        String originalId = patient.get("document_id").getAsString();
        content.remove("patient_id");
        content.remove("user_id");
        List<String> linkSchemas = new ArrayList<>();
        for (JsonObject user : users.values()) linkSchemas.add(schemas(user).get("user_patient_schema_id").getAsString());
        for (JsonObject document : documents.values()) {
            boolean link = linkSchemas.contains(document.get("schema_id").getAsString())
                    && originalId.equals(string(document.getAsJsonObject("content"), "patient_id"));
            if (document == patient || link) {
                merge(document.getAsJsonObject("content"), content);
                touch(document);
            }
        }
        return patient;
    }

    /** The patient document itself, also when given the id of a "my patients" link to it. */
    private JsonObject patientDocument(String id) {
        JsonObject document = documents.get(id);
        if (document == null) return null;
        String patientId = string(document.getAsJsonObject("content"), "patient_id");
        return patientId != null && !patientId.equals(id) && documents.containsKey(patientId) ? documents.get(patientId) : document;
    }

    private static JsonObject schemas(JsonObject user) {
        return user.getAsJsonObject("attributes").getAsJsonObject("config").getAsJsonObject("schemas");
    }

    private static JsonObject tiny(String id, String errorType, String errorMessage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ID", id);
        answer.addProperty("errorType", errorType);
        answer.addProperty("errorMessage", errorMessage);
        return answer;
    }

    // endregion

    // region PDF reports

    /** One assessment, or (assessmentId null) the wound's last 10 active assessments. */
    private Reply pdfReport(String woundId, String assessmentId, String lang) throws IOException {
        JsonObject wound = documents.get(woundId);
        if (wound == null) return Reply.json(404, tiny(null, "notFound", "Wound " + woundId + " not found"));
        List<JsonObject> assessments = new ArrayList<>();
        if (assessmentId != null) {
            JsonObject assessment = documents.get(assessmentId);
            if (assessment == null) return Reply.json(404, tiny(null, "notFound", "Assessment " + assessmentId + " not found"));
            assessments.add(assessment);
        } else {
            for (JsonObject document : documents.values()) {
                if (document.get("is_active").getAsBoolean()
                        && woundId.equals(string(document.getAsJsonObject("content"), "wound_id"))) assessments.add(document);
            }
            assessments.sort((a, b) -> -compare(field(a, "datetime"), field(b, "datetime")));
            if (assessments.size() > 10) assessments = assessments.subList(0, 10);
        }
        Map<String, String> translations = translations(lang);
        JsonObject woundContent = wound.getAsJsonObject("content");
        JsonObject patient = patientDocument(String.valueOf(string(woundContent, "patient_id")));
        List<String> lines = new ArrayList<>();
        lines.add(assessmentId != null ? "Wound assessment report" : "Wound report (last " + assessments.size() + " assessments)");
        lines.add("");
        if (patient != null) {
            JsonObject p = patient.getAsJsonObject("content");
            lines.add("Patient: " + text(p, "first_name") + " " + text(p, "last_name")
                    + (string(p, "date_of_birth") != null ? ", born " + string(p, "date_of_birth") : ""));
        }
        JsonElement properties = field(wound, "extended_properties");
        String stomaType = properties != null && properties.isJsonObject() && properties.getAsJsonObject().has("properties")
                ? string(properties.getAsJsonObject().getAsJsonObject("properties"), "stomaType") : null;
        lines.add("Wound: " + text(woundContent, "name") + " - " + translate(
                string(woundContent, "wound_type") != null ? string(woundContent, "wound_type") : String.valueOf(stomaType), translations));
        JsonElement bodyParts = woundContent.get("body_part");
        if (bodyParts != null && bodyParts.isJsonArray() && bodyParts.getAsJsonArray().size() > 0) {
            List<String> parts = new ArrayList<>();
            for (JsonElement part : bodyParts.getAsJsonArray()) parts.add(translate(part.getAsString(), translations));
            lines.add("Body parts: " + String.join(", ", parts));
        }
        if (string(woundContent, "notes") != null) lines.add("Notes: " + string(woundContent, "notes"));
        for (JsonObject assessment : assessments) {
            JsonObject content = assessment.getAsJsonObject("content");
            lines.add("");
            lines.add("Assessment of " + text(content, "datetime") + " by " + text(content, "created_by"));
            for (String key : new String[]{"length_cm", "width_cm", "depth_cm", "area_cm_sq", "circumference_cm"}) {
                if (string(content, key) != null) lines.add("  " + key + ": " + string(content, key));
            }
            JsonElement metadata = content.get("metadata");
            JsonElement annotations = metadata != null && metadata.isJsonObject() ? metadata.getAsJsonObject().get("annotationList") : null;
            if (annotations != null && annotations.isJsonArray()) {
                for (JsonElement annotation : annotations.getAsJsonArray()) {
                    if (!annotation.isJsonObject()) continue;
                    List<String> values = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> entry : annotation.getAsJsonObject().entrySet()) {
                        if (!entry.getKey().equals("type") && entry.getValue().isJsonPrimitive()) {
                            values.add(entry.getKey() + " " + entry.getValue().getAsString());
                        }
                    }
                    lines.add("  Measurement (" + text(annotation.getAsJsonObject(), "type") + "): " + String.join(", ", values));
                }
            }
            String observations = string(content, "observationsJson");
            if (observations != null && !observations.isEmpty()) {
                JsonElement parsed = JsonParser.parseString(observations.replace("\\\"", "\""));
                JsonElement results = parsed.isJsonObject() ? parsed.getAsJsonObject().get("results") : null;
                if (results != null && results.isJsonArray()) {
                    for (JsonElement result : results.getAsJsonArray()) {
                        lines.add("  " + translate(string(result.getAsJsonObject(), "title"), translations));
                        JsonElement components = result.getAsJsonObject().get("components");
                        if (components == null || !components.isJsonArray()) continue;
                        for (JsonElement component : components.getAsJsonArray()) {
                            lines.add("    " + translate(string(component.getAsJsonObject(), "title"), translations) + ": "
                                    + translate(string(component.getAsJsonObject(), "description"), translations));
                        }
                    }
                }
            }
        }
        return new Reply(200, "application/pdf", pdf(lines));
    }

    private Map<String, String> translations(String lang) throws IOException {
        Path file = dataDir.resolve("translations_" + lang + ".json");
        JsonObject json = readData(Files.exists(file) ? file.getFileName().toString() : "translations_en.json");
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) map.put(entry.getKey(), entry.getValue().getAsString());
        return map;
    }

    /** Replaces ${KEY} placeholders (or a whole plain key) by their translation. */
    private static String translate(String text, Map<String, String> translations) {
        if (text == null) return "";
        if (translations.containsKey(text)) return translations.get(text);
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, Matcher.quoteReplacement(translations.getOrDefault(matcher.group(1), matcher.group(1))));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /** A plain PDF 1.4 document in Helvetica, 50 lines a page, long lines wrapped. */
    static byte[] pdf(List<String> text) {
        List<String> lines = new ArrayList<>();
        for (String line : text) {
            while (line.length() > 95) {
                int cut = line.lastIndexOf(' ', 95);
                if (cut < 20) cut = 95;
                lines.add(line.substring(0, cut));
                line = "      " + line.substring(cut).trim();
            }
            lines.add(line);
        }
        int pages = Math.max(1, (lines.size() + 49) / 50);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages; i++) {
            StringBuilder stream = new StringBuilder("BT /F1 10 Tf 14 TL 50 800 Td\n");
            for (String line : lines.subList(i * 50, Math.min(lines.size(), (i + 1) * 50))) {
                stream.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            stream.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + latin1(stream.toString()).length + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = latin1("%PDF-1.4\n");
        out.write(head, 0, head.length);
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            byte[] object = latin1((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
            out.write(object, 0, object.length);
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] end = latin1(tail.toString());
        out.write(end, 0, end.length);
        return out.toByteArray();
    }

    private static byte[] latin1(String text) {
        StringBuilder safe = new StringBuilder();
        for (char c : text.toCharArray()) safe.append(c < 256 ? c : '?');
        return safe.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // endregion

    // region POEditor (api.poeditor.com)

    private Reply poeditor(String path, byte[] body) throws IOException {
        // The api_token and id fields of the POEditor form are never read in this stub, so any
        // token and any project id are accepted. The POEditor API refuses a request without a
        // valid api_token and answers only for the project named by id.
        JsonObject status = new JsonObject();
        status.addProperty("status", "success");
        status.addProperty("code", "200");
        status.addProperty("message", "OK");
        JsonObject answer = object("response", status);
        if (path.equals("v2/languages/list")) {
            JsonArray languages = new JsonArray();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "translations_*.json")) {
                for (Path file : files) {
                    String code = file.getFileName().toString().replace("translations_", "").replace(".json", "");
                    JsonObject language = object("name", Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH));
                    language.addProperty("code", code);
                    language.addProperty("translations", readData(file.getFileName().toString()).size());
                    // Every listed language is reported as fully translated, whatever its data
                    // file holds. POEditor reports how much of each language has actually been
                    // translated.
                    language.addProperty("percentage", 100);
                    language.addProperty("updated", DATE.format(Files.getLastModifiedTime(file).toInstant()));
                    languages.add(language);
                }
            }
            answer.add("result", object("languages", languages));
            return Reply.json(200, answer);
        }
        if (path.equals("v2/projects/export")) {
            String language = parseForm(text(body)).get("language");
            if (language == null || !Files.exists(dataDir.resolve("translations_" + language + ".json"))) {
                status.addProperty("status", "fail");
                status.addProperty("code", "4044");
                status.addProperty("message", "Language not found in project");
                return Reply.json(200, answer);
            }
            // The type field of the export form is ignored. The link returned always points back
            // at this server, which serves the language's data file as JSON (see the download
            // branch below). POEditor exports in the requested format and returns a link to the
            // file on its own servers.
            answer.add("result", object("url", url() + POEDITOR + "/v2/download/file/" + language));
            return Reply.json(200, answer);
        }
        // Any language with a data file can be downloaded here at any time and without an export
        // first. The download links POEditor hands out come only from an export.
        if (path.startsWith("v2/download/file/") && Files.exists(dataDir.resolve("translations_" + path.substring(17) + ".json"))) {
            return Reply.json(200, readData("translations_" + path.substring(17) + ".json"));
        }
        return Reply.json(404, object("message", "Not found"));
    }

    // endregion

    // region helpers

    /** A data file without its "_comment" member (the note that it is stand-in data). */
    private JsonObject readData(String name) throws IOException {
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        json.remove("_comment");
        return json;
    }

    private JsonObject publicUser(JsonObject user) {
        if (user == null) return null;
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static Reply chinoOk(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.addProperty("result_code", 200);
        answer.add("message", JsonNull.INSTANCE);
        answer.add("data", data);
        return Reply.json(200, answer);
    }

    private static Reply chinoError(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "error");
        answer.addProperty("result_code", code);
        answer.addProperty("message", message);
        answer.add("data", JsonNull.INSTANCE);
        return Reply.json(code, answer);
    }

    private static void touch(JsonObject document) {
        document.addProperty("last_update", DATE.format(Instant.now()));
    }

    private static void merge(JsonObject target, JsonObject values) {
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) target.add(entry.getKey(), entry.getValue().deepCopy());
    }

    private static JsonObject contentOf(JsonObject body) {
        return body.has("content") && body.get("content").isJsonObject() ? body.getAsJsonObject("content") : new JsonObject();
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject object(String key, String value) {
        return object(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static String text(JsonObject object, String key) {
        String value = string(object, key);
        return value == null ? "" : value;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static JsonObject json(byte[] body) {
        JsonElement json = body.length == 0 ? null : JsonParser.parseString(text(body));
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
}
