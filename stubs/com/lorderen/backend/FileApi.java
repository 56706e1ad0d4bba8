// Part of the backend stand-in: the pictures its data names. A putting's imgUrl given as a path ("files/dialog.png")
// is answered against the stand-in's own base URL, and the path is served from the folder "files" beside the seed file;
// pictures uploaded to the stand-in are served under files/upload/.
package com.lorderen.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class FileApi {

    static void register(HttpServer server, Path dir, Map<String, byte[]> uploads) {
        server.createContext("/files/", ex -> {
            Path file = dir.resolve(ex.getRequestURI().getPath().substring("/files/".length()));
            byte[] out = uploads.get(dir.resolve("upload").relativize(file).toString());
            if (out == null && !Files.isRegularFile(file)) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            if (out == null) out = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.toString()));
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    /** A picture named by a relative path in the data is fetched from this stand-in. */
    static void resolve(Backend b, JsonObject putting) {
        String img = putting.has("imgUrl") ? putting.get("imgUrl").getAsString() : "";
        if (!img.isEmpty() && !img.contains("://")) putting.addProperty("imgUrl", b.baseUrl() + img);
    }
}
