/*
 * Stand-in for the account (AAA) server: sign-in by e-mail/password, device sn or shared login,
 * tokens, keep-alive, mail codes, e-mail register/bind/reset and purchases (register/sn, renew),
 * over the accounts of data/accounts.json (kept in memory; the file is not written back). A mail
 * code can't be mailed here, so it is written to the log. Purchase codes are refused unless
 * StandInServer.paidCodes accepts them.
 */
package standin;

import static standin.StandInServer.json;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads the accounts from the data file, turns their day offsets into times counted from server
 * start, and registers the account routes on the server. Sign-in by e-mail, sn or a shared token
 * makes a random 16-byte hex session token, held in memory with an expiry of tokenDuration.
 * session, caller and viewer turn tokens on other routes (Catalog uses caller and viewer) into
 * accounts, or refuse with the codes the app reads. A mail code is stored per lower-cased address
 * and is taken once, for a matching action, within mailCodeLife. A purchase code must pass
 * paidCodes and is then added to a used set so it works only once. addPaidTime then adds codeDays
 * to the later of now and the current expiry, and an expiry of -1 means the account never expires.
 */
final class Accounts {
    private static final long DAY = 24 * 3600;

    /** Reply codes, as the app's fail handlers read them. */
    static final int BAD_REQUEST = 400, NO_SN = 431, CODE_REFUSED = 432, SHARE_GONE = 434, WRONG_PASSWORD = 436,
            RENEW_REFUSED = 441, CODE_USED = 442, WRONG_MAIL_CODE = 451, EMAIL_TAKEN = 452, MAIL_CODE_WAIT = 453,
            NO_EMAIL = 455, EXPIRED = 433, BAD_TOKEN = 501;

    static final class Account {
        String email, password, sn, productName;
        int productID, type;
        long regDays, expDays;
        transient long regTime, expTime, renewTime;
    }

    static final class Data {
        int tokenDuration, keepDur, mailCodeWait, mailCodeLife, codeDays;
        List<Account> accounts;
    }

    static final class Session {
        final Account account;
        volatile long expires;

        Session(Account account, long expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    private record MailCode(String code, String action, long sent) {
    }

    private final StandInServer server;
    private final Data data;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, MailCode> mailCodes = new ConcurrentHashMap<>();
    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    Accounts(StandInServer server) throws IOException {
        this.server = server;
        data = server.read("accounts.json", Data.class);
        long now = StandInServer.now();
        for (Account a : data.accounts) {
            a.regTime = now + a.regDays * DAY;
            a.renewTime = a.regTime;
            a.expTime = now + a.expDays * DAY;
        }
        String p = "/api/v1/account/";
        server.route(p + "login", this::login);
        server.route(p + "loginshare", this::loginShare);
        server.route(p + "exchange/token", this::exchangeToken);
        server.route(p + "keepalive", this::keepAlive);
        server.route("/api/v1/common/mailcode", this::mailCode);
        server.route(p + "register/email", this::registerEmail);
        server.route(p + "bind/email", this::bindEmail);
        server.route(p + "reset/password", this::resetPassword);
        server.route(p + "register/sn", this::registerSn);
        server.route(p + "renew", this::renew);
    }

    private synchronized Account byEmail(String email) {
        return data.accounts.stream().filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private synchronized Account bySn(String sn) {
        return data.accounts.stream().filter(a -> sn.equals(a.sn)).findFirst().orElse(null);
    }

    /** The session of a token; an unknown or expired token is refused. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expires < StandInServer.now()) {
            throw new Call.Refusal(BAD_TOKEN);
        }
        return s;
    }

    /** The account of a content call (x-hid and x-token headers). */
    Account caller(Call call) {
        call.hid();
        return session(call.header("x-token")).account;
    }

    /** The account of a media request (token in the query); an account past its expiry may not play. */
    Account viewer(Call call) {
        Account a = session(call.param("token")).account;
        if (expired(a)) {
            throw new Call.Refusal(EXPIRED);
        }
        return a;
    }

    private static boolean expired(Account a) {
        return a.expTime != -1 && a.expTime <= StandInServer.now();
    }

    private String newToken(Account a) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions.put(token, new Session(a, StandInServer.now() + data.tokenDuration));
        return token;
    }

    private JsonObject user(Account a) {
        return json("email", a.email, "expTime", a.expTime, "expired", expired(a), "limited", false,
                "productID", a.productID, "productName", a.productName, "regTime", a.regTime,
                "renewTime", a.renewTime, "sn", a.sn, "type", a.type);
    }

    /** The reply of register/bind/renew: the account fields at the top level, with the server time. */
    private JsonObject flat(Account a) {
        JsonObject reply = user(a);
        reply.addProperty("time", StandInServer.now());
        return reply;
    }

    /** The login reply: own address as every server, a new token, the account. */
    private JsonObject signIn(Account a) {
        String token = newToken(a);
        String[] own = {server.url()};
        JsonObject reply = json("server", json("account", own, "live", own, "vod", own, "picture", own),
                "token", json("duration", data.tokenDuration, "token", StandInServer.encrypt(StandInServer.KEY1, token)),
                "user", user(a));
        // what another device scans to share this login (LoginTVV5Activity reads "lid=")
        StandInServer.log("share link of " + (a.email != null ? a.email : a.sn) + ": lid="
                + StandInServer.encrypt(StandInServer.KEY2, token + ";" + StandInServer.now()));
        return reply;
    }

    private void login(Call call) throws IOException {
        call.hid();
        String email = call.field("email"), sn = call.field("sn");
        Account a;
        if (email != null) {
            a = byEmail(email);
            if (a == null) {
                throw new Call.Refusal(NO_EMAIL);
            }
            String password = call.field("password");
            if (password == null || !StandInServer.decrypt(StandInServer.KEY1, password).equals(a.password)) {
                throw new Call.Refusal(WRONG_PASSWORD);
            }
        } else if (sn != null) {
            a = bySn(sn);
            if (a == null) {
                throw new Call.Refusal(NO_SN);
            }
        } else {
            throw new Call.Refusal(BAD_REQUEST);
        }
        call.json(signIn(a));
    }

    /** Login with the token of a signed-in device, as shared by its QR link. */
    private void loginShare(Call call) throws IOException {
        call.hid();
        String key = call.field("key");
        if (key == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        Session s = sessions.get(StandInServer.decrypt(StandInServer.KEY1, key));
        if (s == null || s.expires < StandInServer.now()) {
            throw new Call.Refusal(SHARE_GONE);
        }
        call.json(signIn(s.account));
    }

    private void exchangeToken(Call call) throws IOException {
        call.hid();
        String old = call.header("x-token");
        Account a = session(old).account;
        sessions.remove(old);
        call.json(json("token", StandInServer.encrypt(StandInServer.KEY1, newToken(a))));
    }

    /** Extends the token and tells the version of the category the app shows (cid). */
    private void keepAlive(Call call) throws IOException {
        call.hid();
        String token = call.field("token");
        session(token).expires = StandInServer.now() + data.tokenDuration;
        int cid = call.body().has("cid") ? call.body().get("cid").getAsInt() : 0;
        call.json(json("duration", data.tokenDuration, "keepDur", data.keepDur,
                "token", StandInServer.encrypt(StandInServer.KEY1, token), "version", server.catalog.liveVersion(cid)));
    }

    private void mailCode(Call call) throws IOException {
        call.hid();
        String email = call.field("email"), action = call.field("action");
        if (email == null || !email.contains("@") || action == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        long now = StandInServer.now();
        MailCode last = mailCodes.get(email.toLowerCase());
        if (last != null && now - last.sent() < data.mailCodeWait) {
            throw new Call.Refusal(MAIL_CODE_WAIT, json("time", data.mailCodeWait - (now - last.sent())));
        }
        MailCode code = new MailCode(String.format("%06d", random.nextInt(1000000)), action, now);
        mailCodes.put(email.toLowerCase(), code);
        StandInServer.log("mail code for " + email + " (" + action + "): " + code.code());
        call.json(json("time", data.mailCodeWait));
    }

    /** The code last mailed to an address and not yet used (null when none). */
    String mailCode(String email) {
        MailCode code = mailCodes.get(email.toLowerCase());
        return code == null ? null : code.code();
    }

    /** A mail code is good once, for the action it was asked for, within its life. */
    private void useMailCode(String email, String action, String vercode) {
        MailCode code = mailCodes.get(email.toLowerCase());
        if (code == null || !code.code().equals(vercode) || !code.action().equals(action)
                || StandInServer.now() - code.sent() > data.mailCodeLife) {
            throw new Call.Refusal(WRONG_MAIL_CODE);
        }
        mailCodes.remove(email.toLowerCase());
    }

    /** A purchase code: refused unless paid, and good once. */
    private void checkCode(String code, int refused) {
        if (!StandInServer.paidCodes.test(code)) {
            throw new Call.Refusal(refused);
        }
        if (!usedCodes.add(code)) {
            throw new Call.Refusal(CODE_USED);
        }
    }

    private synchronized void addPaidTime(Account a) {
        long now = StandInServer.now();
        if (a.expTime != -1) {
            a.expTime = Math.max(now, a.expTime) + data.codeDays * DAY;
        }
        a.renewTime = now;
    }

    /** A new account has no paid time until a code is bought. */
    private synchronized Account newAccount(String email, String password, String sn) {
        Account a = new Account();
        a.email = email;
        a.password = password;
        a.sn = sn != null && bySn(sn) == null ? sn : "SN" + (2000000000L + random.nextInt(1000000000));
        a.productID = 1;
        a.productName = "Premium";
        a.type = 1;
        a.regTime = a.renewTime = a.expTime = StandInServer.now();
        data.accounts.add(a);
        return a;
    }

    private void registerEmail(Call call) throws IOException {
        call.hid();
        String email = call.field("email"), password = call.field("password"), code = call.field("activeCode");
        if (email == null || password == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        if (byEmail(email) != null) {
            throw new Call.Refusal(EMAIL_TAKEN);
        }
        if (code != null) {
            checkCode(code, CODE_REFUSED);
        }
        useMailCode(email, "register", call.field("vercode"));
        Account a = newAccount(email, StandInServer.decrypt(StandInServer.KEY1, password), call.field("sn"));
        if (code != null) {
            addPaidTime(a);
        }
        call.json(flat(a));
    }

    /** Gives an e-mail and password to the account of a device sn. */
    private void bindEmail(Call call) throws IOException {
        call.hid();
        String email = call.field("email"), password = call.field("password"), sn = call.field("sn");
        String code = call.field("activeCode");
        if (email == null || password == null || sn == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        Account a = bySn(sn);
        if (a == null) {
            throw new Call.Refusal(NO_SN);
        }
        if (a.email != null || byEmail(email) != null) {
            throw new Call.Refusal(EMAIL_TAKEN);
        }
        if (code != null) {
            checkCode(code, CODE_REFUSED);
        }
        useMailCode(email, "register", call.field("vercode"));
        a.email = email;
        a.password = StandInServer.decrypt(StandInServer.KEY1, password);
        if (code != null) {
            addPaidTime(a);
        }
        call.json(flat(a));
    }

    private void resetPassword(Call call) throws IOException {
        call.hid();
        String email = call.field("email"), password = call.field("password");
        if (email == null || password == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        Account a = byEmail(email);
        if (a == null) {
            throw new Call.Refusal(NO_SN);
        }
        useMailCode(email, "reset", call.field("vercode"));
        a.password = StandInServer.decrypt(StandInServer.KEY1, password);
        call.json(new JsonObject());
    }

    /** Code activation of a device: the sn's account, or a new one, gets the code's time. */
    private void registerSn(Call call) throws IOException {
        call.hid();
        String code = call.field("activeCode"), sn = call.field("sn");
        if (code == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        checkCode(code, CODE_REFUSED);
        Account a = sn == null ? null : bySn(sn);
        if (a == null) {
            a = newAccount(null, null, sn);
        }
        addPaidTime(a);
        call.json(flat(a));
    }

    private void renew(Call call) throws IOException {
        call.hid();
        String code = call.field("activeCode"), email = call.field("email"), sn = call.field("sn");
        if (code == null) {
            throw new Call.Refusal(BAD_REQUEST);
        }
        Account a = email != null ? byEmail(email) : sn != null ? bySn(sn) : null;
        if (a == null) {
            throw new Call.Refusal(NO_SN);
        }
        checkCode(code, RENEW_REFUSED);
        addPaidTime(a);
        call.json(flat(a));
    }
}
