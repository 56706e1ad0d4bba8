// Stands in for the app's backend (not reachable): a JDK HttpServer on a loopback port that answers the
// app's paths with its envelope {code,msg,subCode,subMsg,data}, computed from the request and the
// in-memory Store seeded from one data file. Run standalone: java com.lorderen.backend.Backend [port] [seed.json]
package com.lorderen.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {
    public static final String SUCCESS = "0";
    public static final Path DEFAULT_SEED = Paths.get("stubs/com/lorderen/backend/seed.json");
    static final Gson GSON = new Gson();

    public interface Route {
        Object handle(Req req);
    }

    /** A business error: answered as the envelope's code/msg/subCode. */
    public static final class ApiError extends RuntimeException {
        final String code, subCode;

        public ApiError(String code, String subCode, String msg) {
            super(msg);
            this.code = code;
            this.subCode = subCode;
        }

        public ApiError(String msg) {
            this("40000", "", msg);
        }
    }

    /** One request: headers, query and body fields (JSON or form) by name. */
    public static final class Req {
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final JsonObject body = new JsonObject();
        /** The body as sent (a multipart form's file bytes are read from it). */
        final byte[] raw;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            String query = ex.getRequestURI().getRawQuery();
            if (text.trim().startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> body.add(e.getKey(), e.getValue()));
            } else if (!String.valueOf(headers.get("content-type")).startsWith("multipart/")) {
                // a multipart form's parts are read from the raw body by the route that takes them
                parseForm(text);
            }
            if (query != null) parseForm(query);
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) body.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v;
        }
    }

    public final Store store;
    final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private HttpServer server;

    public Backend(Store store) {
        this.store = store;
        AccountApi.register(this);
        ChargeApi.register(this);
        TrackApi.register(this);
        AppApi.register(this);
        NearApi.register(this);
        UserCenterApi.register(this);
        TravelApi.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from the given data file. */
    public static Backend start(int port, Path seed) throws IOException {
        Backend backend = new Backend(Store.load(seed));
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        FileApi.register(backend.server, seed.toAbsolutePath().getParent().resolve("files"), backend.store.uploads);
        CashierApi.register(backend.server, seed);
        HomeApi.register(backend, seed);
        MiscApi.register(backend, seed);
        RideApi.register(backend, seed);
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many requests a path has answered. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Req req = new Req(ex);
            hits.merge(req.path, 1, Integer::sum);
            Route route = routes.get(req.path);
            if (route == null) {
                status = 404;
                throw new ApiError("404", "", "no such path: " + req.path);
            }
            Object data;
            synchronized (store) {
                data = route.handle(req);
            }
            if (AppApi.sendFile(ex, data)) return;
            envelope.put("code", SUCCESS);
            envelope.put("msg", "success");
            envelope.put("subCode", "");
            envelope.put("subMsg", "");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("subCode", e.subCode);
            envelope.put("subMsg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            envelope.put("code", "500");
            envelope.put("msg", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
    }
}
