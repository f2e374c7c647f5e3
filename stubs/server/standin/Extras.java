/*
 * Stand-in for the hosts outside the app's own servers: the update description and package
 * (controls/update, preference update_url), the speed test host (SpeedTestActivity, speedtest_url)
 * and the device licence check of HttpPostFreeLogin (license_url), which refuses every device.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Extras {
    static final class Update {
        String version, force, usediff, description;
        int newota;
        Map<String, String> log;
    }

    static void routes(StandInServer server) throws IOException {
        Update update = server.read("update.json", Update.class);
        byte[] apk = pack(update);
        String md5;
        try {
            md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(apk));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        String apkPath = "/update/app-" + update.newota + ".apk";
        // the description that GetServerUrl parses, the package that HttpPostUpdate fetches (resumable)
        server.route("/update/", c -> {
            if (c.path.equals("/update/update.xml")) {
                String apkUrl = server.url() + apkPath;
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n");
                xml.append(tag("version", update.version)).append(tag("newota", String.valueOf(update.newota)))
                        .append(tag("force", update.force)).append(tag("url", apkUrl)).append(tag("md5", md5))
                        .append(tag("description", update.description)).append(tag("usediff", update.usediff))
                        .append(tag("qrurl", apkUrl));
                for (Map.Entry<String, String> log : update.log.entrySet()) {
                    xml.append("<log version=\"").append(escape(log.getKey())).append("\">").append(escape(log.getValue())).append("</log>\n");
                }
                c.send(200, "text/xml; charset=utf-8", xml.append("</update>\n").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!c.path.equals(apkPath)) {
                throw new Call.Refusal(404);
            }
            String range = c.header("Range");
            int from = range != null && range.startsWith("bytes=") ? Integer.parseInt(range.substring(6, range.indexOf('-'))) : 0;
            if (from >= apk.length && from > 0) {
                c.exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
                throw new Call.Refusal(416);
            }
            if (from > 0) {
                c.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
            }
            byte[] part = java.util.Arrays.copyOfRange(apk, from, apk.length);
            c.send(from > 0 ? 206 : 200, "application/vnd.android.package-archive", part);
        });
        // "<n>M.iso" downloads n MiB; a POST to the folder is read through (upload) and answered with its size; both at the rates of SpeedLine
        server.route("/speedtest/", c -> {
            if (c.exchange.getRequestMethod().equals("POST")) {
                long size = 0, start = System.currentTimeMillis();
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = c.exchange.getRequestBody()) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        size += n;
                        SpeedLine.carry(false, n, size, start);
                    }
                }
                c.send(200, "text/plain", String.valueOf(size).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = c.rest("/speedtest/");
            if (!name.matches("[0-9]+M\\.iso")) {
                throw new Call.Refusal(404);
            }
            long size = Long.parseLong(name.substring(0, name.indexOf('M'))) << 20;
            StandInServer.log("GET " + c.path + " -> 200 (" + size + " bytes)");
            c.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            c.exchange.sendResponseHeaders(200, size);
            byte[] block = new byte[64 * 1024];
            long start = System.currentTimeMillis();
            try (OutputStream out = c.exchange.getResponseBody()) {
                for (long done = 0; done < size; ) {
                    int n = (int) Math.min(block.length, size - done);
                    out.write(block, 0, n);
                    SpeedLine.carry(true, n, done += n, start);
                }
            }
        });
        // HttpPostFreeLogin counts a device as licensed when the reply holds "code:1001"; none is
        server.route("/cck/check.php", c -> {
            if (c.param("para") == null) {
                throw new Call.Refusal(400);
            }
            StandInServer.log("licence check of device " + c.param("para") + ": refused");
            c.send(200, "text/plain", "{code:1002}".getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">\n";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The update package: a zip holding the version and its description. */
    private static byte[] pack(Update update) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The package is a zip holding only version.txt, unlike a real Android APK, which must
            // hold an AndroidManifest.xml and be signed. Its bytes and MD5 still serve the
            // download, resume and checksum steps, but Android's package installer cannot install
            // it.
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(1600000000000L);
            zip.putNextEntry(entry);
            zip.write((update.version + " (" + update.newota + ")\n" + update.description + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

}
