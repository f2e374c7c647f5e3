/*
 * Stand-in for the app's servers, which can't be had here: the account (AAA) server, the live, VOD
 * and picture servers, the update description host, the speed test host, the free live list host
 * and the device licence check. Plain HTTP on 127.0.0.1 only; every answer is worked out from the
 * request and the JSON files of the data folder (stubs/server/data). Test code only, not the app.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    /** The protocol keys: the app's resource strings app_key1 and app_key2. */
    static final String KEY1 = "stand-in-server-protocol-key-one";
    static final String KEY2 = "stand-in-server-protocol-key-two";

    /**
     * Which purchase codes (register/sn, register/email, renew) count as paid. Every code is refused:
     * nothing in the server or the app sets this, only a test may replace it.
     */
    public static volatile Predicate<String> paidCodes = code -> false;

    static final Gson GSON = new Gson();

    /** One handler of a path. */
    public interface Route {
        void serve(Call call) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final File dataDir;
    final Accounts accounts;
    final Catalog catalog;
    final Matches matches;

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        catalog = new Catalog(this);
        accounts = new Accounts(this);
        Extras.routes(this);
        Shop.routes(this);
        matches = new Matches(this);
        Weather.routes(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        StandInServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("stand-in server listening on " + server.url());
    }

    /** Starts a server on the port (0: any free port) with the data of the folder. */
    public static StandInServer start(int port, File dataDir) throws IOException {
        StandInServer server = new StandInServer(port, dataDir);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The mail code last sent to an address (what the user reads in the mail), null when none is waiting. */
    public String mailCode(String email) {
        return accounts.mailCode(email);
    }

    /** The channels of a live category changed (its version goes up); only a test does this. */
    public void changeLiveCategory(int cid) {
        catalog.changeCategory(cid);
    }

    /** Moves the match feed's clock this far ahead of the real one (0: back in step); only a test does this. */
    public void matchClockAhead(java.time.Duration ahead) {
        matches.ahead = ahead.getSeconds();
    }

    /** Adds a handler: a path that ends in '/' takes everything below it, any other path only itself. */
    public void route(String path, Route route) {
        http.createContext(path, exchange -> {
            Call call = new Call(exchange);
            try {
                if (!path.endsWith("/") && !call.path.equals(path)) {
                    throw new Call.Refusal(404);
                }
                route.serve(call);
            } catch (Call.Refusal e) {
                call.send(e.code, e.body);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException e) {
                // unreadable JSON or values of the wrong kind in the request
                call.send(400, null);
            } catch (Exception e) {
                e.printStackTrace();
                call.send(500, null);
            } finally {
                exchange.close();
            }
        });
    }

    <T> T read(String name, Type type) throws IOException {
        try (Reader in = new FileReader(new File(dataDir, name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        }
    }

    /** A JSON object of name/value pairs; null values are left out. */
    static JsonObject json(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                object.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
            }
        }
        return object;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    /** AES-256-CBC, PKCS5 padding, IV = the key's first 16 chars, Base64 URL-safe without '=' (utils/Contant). */
    static String encrypt(String key, String text) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of encrypt; text that does not decrypt is refused with 400. */
    static String decrypt(String key, String secret) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getUrlDecoder().decode(secret)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Call.Refusal(400);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
