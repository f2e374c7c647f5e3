/*
 * Stand-in for the live, VOD and picture servers and the free live list host: channel lists,
 * programme guides laid out around the current time from data/schedule.json, movies and series
 * with episodes (data/vod.json), recommendations (data/recommend.json), HLS playlists for live,
 * replay and VOD play whose segments are empty MPEG-TS, and a solid-colour JPEG per picture id.
 */
package standin;

import static standin.StandInServer.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Reads channels, VOD items, schedules and recommendations from the data files and registers their
 * routes. The list, guide, detail and recommend routes first check the caller's token through
 * Accounts.caller, media and play check it through viewer, and the free and picture routes take no
 * token. A programme guide repeats a channel's slot list from each local midnight and cuts the
 * last slot at the end of the day. A live playlist numbers its segments by epoch second divided by
 * SEGMENT and lists the last three. Replay and VOD playlists list a fixed range and end with
 * ENDLIST. Every segment is the same empty MPEG-TS.
 */
final class Catalog {
    /** Seconds per media segment. */
    private static final int SEGMENT = 10;
    /** How far back a replay may start. */
    private static final long REPLAY_WINDOW = 2 * 24 * 3600;
    private static final String M3U8 = "application/vnd.apple.mpegurl";

    /** A category, as the app's Category reads it. */
    static final class Cat {
        int id, level, type, version, pid;
        String title, alias;
        boolean parent;
    }

    /** A channel, movie or series as the app's Live reads it; cid, schedule, free, minutes, episodes are the server's. */
    static final class Item {
        String id, title, alias, release, score, genre, country, language, subtitle, director, actor, des, schedule;
        Integer cid, minutes, episodes;
        Boolean back, epg, free;
    }

    static final class Slot {
        String title, desc;
        int min;
    }

    static final class Ref {
        int type;
        String id;
    }

    static final class Live {
        List<Cat> categories;
        List<Item> channels;
    }

    static final class Vod {
        List<Cat> movieCategories, seriesCategories;
        List<Item> movies, series;
    }

    private final StandInServer server;
    private final Live live;
    private final Vod vod;
    private final Map<String, List<Slot>> schedules;
    private final Map<String, List<Ref>> recommends;

    Catalog(StandInServer server) throws IOException {
        this.server = server;
        live = server.read("channels.json", Live.class);
        vod = server.read("vod.json", Vod.class);
        schedules = server.read("schedule.json", new TypeToken<Map<String, List<Slot>>>() { }.getType());
        recommends = server.read("recommend.json", new TypeToken<Map<String, List<Ref>>>() { }.getType());
        String p = "/api/v1/";
        server.route(p + "live/all", c -> {
            caller(c);
            JsonArray list = new JsonArray();
            for (Cat cat : live.categories) {
                list.add(group(cat, live.channels));
            }
            c.json(json("category", live.categories, "list", list));
        });
        server.route(p + "live/channel", c -> {
            caller(c);
            JsonArray reply = new JsonArray();
            reply.add(group(category(live.categories, c.param("cid")), live.channels));
            c.json(reply);
        });
        server.route(p + "live/epg", c -> {
            caller(c);
            Item channel = find(live.channels, c.param("id"));
            ZonedDateTime today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZoneId.systemDefault());
            c.json(json("liveId", channel.id,
                    "data", guide(channel, today.minusDays(1).toEpochSecond(), today.plusDays(2).toEpochSecond(), 0)));
        });
        server.route(p + "live/epg/title", c -> {
            caller(c);
            long now = StandInServer.now();
            c.json(guide(find(live.channels, c.param("id")), now, now + 24 * 3600, 2));
        });
        server.route(p + "movie/simple/all", c -> c.json(vodAll(c, vod.movieCategories, vod.movies)));
        server.route(p + "movie/list", c -> c.json(vodAll(c, vod.movieCategories, vod.movies)));
        server.route(p + "series/simple/all", c -> c.json(vodAll(c, vod.seriesCategories, vod.series)));
        server.route(p + "movie/category", c -> {
            caller(c);
            c.json(json("category", vod.movieCategories));
        });
        server.route(p + "movie/detail", c -> c.json(detail(c, vod.movies)));
        server.route(p + "series/detail", c -> c.json(detail(c, vod.series)));
        server.route(p + "common/recommend", this::recommend);
        for (String kind : new String[]{"media", "replay"}) {
            server.route(p + "live/" + kind + "/", c -> {
                server.accounts.viewer(c);
                media(c, c.rest(p + "live/" + kind + "/"), kind.equals("replay"), c.param("token"));
            });
        }
        for (String kind : new String[]{"movie", "series", "premiumVod"}) {
            server.route(p + kind + "/play/", c -> play(c, c.rest(p + kind + "/play/"), kind.equals("series")));
        }
        for (String folder : new String[]{"/ch/", "/sr/", "/mv/"}) {
            server.route(folder, c -> picture(c, folder));
        }
        server.route("/free/", this::free);
    }

    private void caller(Call c) {
        server.accounts.caller(c);
    }

    /** The version of a live category, 0 for none (keep-alive). */
    int liveVersion(int cid) {
        for (Cat cat : live.categories) {
            if (cat.id == cid) {
                return cat.version;
            }
        }
        return 0;
    }

    /** A live category whose channels changed gets the next version, as on the live server. */
    void changeCategory(int cid) {
        category(live.categories, String.valueOf(cid)).version++;
    }

    private static Cat category(List<Cat> cats, String id) {
        for (Cat cat : cats) {
            if (String.valueOf(cat.id).equals(id)) {
                return cat;
            }
        }
        throw new Call.Refusal(404);
    }

    private static Item find(List<Item> items, String id) {
        for (Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        throw new Call.Refusal(404);
    }

    /** A Categorys: the items of one category. */
    private static JsonObject group(Cat cat, List<Item> items) {
        JsonArray list = new JsonArray();
        for (Item item : items) {
            if (item.cid == cat.id) {
                list.add(StandInServer.GSON.toJsonTree(item));
            }
        }
        return json("id", cat.id, "total", list.size(), "version", cat.version, "list", list);
    }

    /** JsonMovieAll: the categories and, by category id, their items. */
    private JsonObject vodAll(Call c, List<Cat> cats, List<Item> items) {
        caller(c);
        JsonObject list = new JsonObject();
        for (Cat cat : cats) {
            list.add(String.valueOf(cat.id), group(cat, items));
        }
        return json("category", cats, "list", list);
    }

    /** A movie (one episode) or series (its episodes) with the episode list. */
    private JsonObject detail(Call c, List<Item> items) {
        caller(c);
        Item item = find(items, c.param("id"));
        int count = item.episodes == null ? 1 : item.episodes;
        JsonArray eps = new JsonArray();
        for (int n = 1; n <= count; n++) {
            eps.add(json("id", item.id + "-" + n, "num", n, "format", "m3u8", "resolution", "1280x720"));
        }
        JsonObject reply = StandInServer.GSON.toJsonTree(item).getAsJsonObject();
        reply.addProperty("totalEp", count);
        reply.add("epMap", eps);
        return reply;
    }

    /** The programmes of a channel between two times, each day laid out from midnight by its schedule; limit 0 = all. */
    private JsonArray guide(Item channel, long from, long to, int limit) {
        JsonArray list = new JsonArray();
        List<Slot> slots = channel.schedule == null ? null : schedules.get(channel.schedule);
        if (!Boolean.TRUE.equals(channel.epg) || slots == null) {
            return list;
        }
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime day = Instant.ofEpochSecond(from).atZone(zone).toLocalDate().atStartOfDay(zone);
        for (; day.toEpochSecond() < to; day = day.plusDays(1)) {
            long start = day.toEpochSecond(), end = day.plusDays(1).toEpochSecond();
            for (int i = 0; start < end; i = (i + 1) % slots.size()) {
                Slot slot = slots.get(i);
                long stop = Math.min(start + slot.min * 60L, end);
                if (stop > from && start < to && (limit == 0 || list.size() < limit)) {
                    list.add(json("liveId", channel.id, "start", start, "stop", stop, "title", slot.title, "desc", slot.desc));
                }
                start = stop;
            }
        }
        return list;
    }

    /** JsonRecAll of a recommendation set; names come from the items and categories they point at. */
    private void recommend(Call c) throws IOException {
        caller(c);
        String type = c.param("type");
        List<Ref> refs = recommends.get(type);
        if (refs == null) {
            throw new Call.Refusal(404);
        }
        JsonArray content = new JsonArray();
        for (Ref ref : refs) {
            if (ref.type <= 3) {
                Item item = find(ref.type == 1 ? live.channels : ref.type == 2 ? vod.movies : vod.series, ref.id);
                content.add(json("type", ref.type, "id", ref.id, "name", item.title, "alias", item.alias));
            } else {
                Cat cat = category(ref.type == 4 ? live.categories : ref.type == 5 ? vod.movieCategories : vod.seriesCategories, ref.id);
                content.add(json("type", ref.type, "id", ref.id, "name", cat.title, "alias", cat.alias));
            }
        }
        c.json(json("type", Integer.parseInt(type), "id", type, "content", content));
    }

    /**
     * Live: "<id>.m3u8" is a sliding window of the last three segments; replay: "<id>.m3u8?start=&offset="
     * lists the segments of a past programme of a channel that allows it. "<id>/<seq>.ts" is a segment
     * (seq = its start time / SEGMENT), never one from the future.
     */
    private void media(Call c, String rest, boolean replay, String token) throws IOException {
        String[] part = rest.replace(".m3u8", "").replace(".ts", "").split("/");
        Item channel = find(live.channels, part[0]);
        long now = StandInServer.now();
        if (rest.endsWith(".ts")) {
            if (part.length != 2 || Long.parseLong(part[1]) * SEGMENT > now) {
                throw new Call.Refusal(404);
            }
            c.send(200, "video/mp2t", segment());
        } else if (!replay) {
            c.send(200, M3U8, playlist(channel.id, now / SEGMENT - 2, now / SEGMENT, token, false));
        } else {
            long start = Long.parseLong(c.param("start")), offset = Long.parseLong(c.param("offset"));
            if (!Boolean.TRUE.equals(channel.back) || start >= now || start < now - REPLAY_WINDOW || offset <= 0) {
                throw new Call.Refusal(400);
            }
            c.send(200, M3U8, playlist(channel.id, start / SEGMENT, Math.min(start + offset, now) / SEGMENT - 1, token, true));
        }
    }

    /** VOD play of an episode: "<id>-<n>.m3u8" lists the episode's segments, "<id>-<n>/<i>.ts" is one. */
    private void play(Call c, String rest, boolean series) throws IOException {
        server.accounts.viewer(c);
        String[] part = rest.replace(".m3u8", "").replace(".ts", "").split("/");
        int dash = part[0].lastIndexOf('-');
        Item item = find(series ? vod.series : vod.movies, dash < 0 ? "" : part[0].substring(0, dash));
        int n = Integer.parseInt(part[0].substring(dash + 1)), segments = item.minutes * 60 / SEGMENT;
        if (n < 1 || n > (item.episodes == null ? 1 : item.episodes)) {
            throw new Call.Refusal(404);
        }
        if (!rest.endsWith(".ts")) {
            c.send(200, M3U8, playlist(part[0], 0, segments - 1, c.param("token"), true));
        } else if (part.length == 2 && Integer.parseInt(part[1]) < segments) {
            c.send(200, "video/mp2t", segment());
        } else {
            throw new Call.Refusal(404);
        }
    }

    private static byte[] playlist(String id, long first, long last, String token, boolean ended) {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long seq = first; seq <= last; seq++) {
            m3u8.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(id).append('/').append(seq).append(".ts")
                    .append(token == null ? "" : "?token=" + token).append('\n');
        }
        return m3u8.append(ended ? "#EXT-X-ENDLIST\n" : "").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** An MPEG-TS segment of null packets (PID 0x1FFF): well-formed, no picture. */
    private static byte[] segment() {
        byte[] ts = new byte[188 * 16];
        Arrays.fill(ts, (byte) 0xFF);
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1F;
            ts[i + 3] = 0x10;
        }
        return ts;
    }

    /** A 160x90 JPEG of one colour per folder and id, for the ids of the data. */
    private void picture(Call c, String folder) throws IOException {
        String id = c.rest(folder).replace(".jpg", "");
        boolean known = false;
        for (List<Item> items : List.of(live.channels, vod.movies, vod.series)) {
            for (Item item : items) {
                known |= item.id.equals(id);
            }
        }
        if (!known) {
            throw new Call.Refusal(404);
        }
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[160 * 90];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB(((folder + id).hashCode() & 0xFFFF) / 65536f, 0.6f, 0.8f));
        image.setRGB(0, 0, 160, 90, pixels, 0, 160);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpg);
        c.send(200, "image/jpeg", jpg.toByteArray());
    }

    /** The free live list (M3U of the channels marked free) and their live playlists, without a token. */
    private void free(Call c) throws IOException {
        String rest = c.rest("/free/");
        if (!rest.equals("list.m3u")) {
            if (!Boolean.TRUE.equals(find(live.channels, rest.replaceAll("[./].*", "")).free)) {
                throw new Call.Refusal(404);
            }
            media(c, rest, false, null);
            return;
        }
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (Item channel : live.channels) {
            if (Boolean.TRUE.equals(channel.free)) {
                m3u.append("#EXTINF:-1,").append(channel.title).append('\n')
                        .append(server.url()).append("/free/").append(channel.id).append(".m3u8\n");
            }
        }
        c.send(200, "audio/x-mpegurl", m3u.toString().getBytes(StandardCharsets.UTF_8));
    }
}
