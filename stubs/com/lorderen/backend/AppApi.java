// Part of the backend stand-in: the app's update package. The version data names it by a path on this server
// ("androidUrl" without a host); that path answers the package itself, not an envelope: a zip archive (as an
// APK is) built from the version's data, whose manifest names the version and its notes.
package com.lorderen.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AppApi {

    static void register(Backend b) {
        Store s = b.store;
        String url = s.version.get("androidUrl");
        if (url != null && !url.startsWith("http")) {
            b.routes.put(url.replaceFirst("^/+", ""), req -> appPackage(s.version));
        }
    }

    static byte[] appPackage(Map<String, String> version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Name: " + version.get("version") + "\nVersion-Desc: "
                    + version.get("versionDesc") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Sends an answer that is a file's bytes as it is; false for the answers that go in the envelope. */
    static boolean sendFile(HttpExchange ex, Object data) throws IOException {
        if (!(data instanceof byte[])) return false;
        byte[] out = (byte[]) data;
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
}
