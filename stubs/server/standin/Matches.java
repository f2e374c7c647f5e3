/*
 * Stand-in for the match feed (match/model/GetDataFromHttp, preference match_url): sports, the
 * matches of a day grouped by league, the live state of one match, and highlights with their play
 * links (data/matches.json). Kickoffs are minutes from the server's start; scores and minutes are
 * worked out from the goal minutes and the feed's clock, which a test may move ahead.
 */
package standin;

import static standin.StandInServer.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Matches {
    static final class Sport {
        int sport_id;
        String sport_name;
    }

    static final class League {
        String league_id, league_title, league_country;
    }

    static final class Match {
        String match_id, league, team1, team2;
        int sport, start, minutes, status;
        List<Integer> goals1 = List.of(), goals2 = List.of();
    }

    static final class Video {
        String match_id, overview;
        int days;
        List<String> resolutions;
    }

    static final class Game {
        String game_id, game_name;
        List<Video> videos;
    }

    static final class Data {
        int pageSize;
        List<Sport> sports;
        List<League> leagues;
        List<Match> matches;
        List<Game> highlights;
    }

    private static final DateTimeFormatter KICKOFF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HIGHLIGHT = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private final StandInServer server;
    private final Data data;
    /** The feed's time 0 (the minute the server started), and how far its clock runs ahead of the real one. */
    private final long anchor = StandInServer.now() / 60 * 60;
    volatile long ahead;

    Matches(StandInServer server) throws IOException {
        this.server = server;
        data = server.read("matches.json", Data.class);
        server.route("/match/sports", c -> c.json(ok(json("sports_list", data.sports))));
        server.route("/match/list", this::list);
        server.route("/match/info", this::info);
        server.route("/match/playing", c -> {
            JsonArray playing = new JsonArray();
            for (Match m : data.matches) {
                if (m.status == 0 && minute(m) > 0) {
                    playing.add(match(m, ZoneOffset.UTC));
                }
            }
            c.json(ok(playing));
        });
        server.route("/match/highlight/", this::highlight);
    }

    private long clock() {
        return StandInServer.now() + ahead;
    }

    private long kickoff(Match m) {
        return anchor + m.start * 60L;
    }

    /** The minute of play (from 1), 0 before the kickoff and after the end. */
    private int minute(Match m) {
        long played = clock() - kickoff(m);
        return played < 0 || played >= m.minutes * 60L ? 0 : (int) (played / 60) + 1;
    }

    /** A team's score now, -1 before the kickoff (or when the match is not played). */
    private int score(Match m, List<Integer> goals) {
        long played = clock() - kickoff(m);
        if (m.status != 0 && m.status != 1 || played < 0) {
            return -1;
        }
        return (int) goals.stream().filter(g -> g * 60L <= played).count();
    }

    private JsonObject match(Match m, ZoneId zone) {
        return json("match_id", m.match_id,
                "kickoff", KICKOFF.format(Instant.ofEpochSecond(kickoff(m)).atZone(zone)),
                "status", m.status, "current_minute", minute(m),
                "score1", score(m, m.goals1), "score2", score(m, m.goals2),
                "team1", json("name", m.team1), "team2", json("name", m.team2));
    }

    /** The matches of one sport (0: all) whose kickoff falls on the date in the caller's zone, by league; a page if asked. */
    private void list(Call c) throws IOException {
        int sport = Integer.parseInt(c.param("sport_id"));
        ZoneOffset zone = ZoneOffset.of(c.param("timezone"));
        LocalDate date = LocalDate.parse(c.param("date"), DateTimeFormatter.BASIC_ISO_DATE);
        List<Match> day = new ArrayList<>();
        for (Match m : data.matches) {
            if ((sport == 0 || m.sport == sport) && Instant.ofEpochSecond(kickoff(m)).atZone(zone).toLocalDate().equals(date)) {
                day.add(m);
            }
        }
        int pages = Math.max(1, (day.size() + data.pageSize - 1) / data.pageSize);
        if (c.param("page") != null) {
            int page = Integer.parseInt(c.param("page"));
            day = page < 1 || page > pages ? List.of() : day.subList((page - 1) * data.pageSize, Math.min(day.size(), page * data.pageSize));
        }
        Map<String, JsonArray> byLeague = new LinkedHashMap<>();
        for (Match m : day) {
            byLeague.computeIfAbsent(m.league, k -> new JsonArray()).add(match(m, zone));
        }
        JsonArray groups = new JsonArray();
        for (League league : data.leagues) {
            if (byLeague.containsKey(league.league_id)) {
                groups.add(json("league", league, "matches", byLeague.get(league.league_id)));
            }
        }
        c.json(ok(json("total_page", pages, "query_res", groups)));
    }

    /** The state now of one match of the sport (0: any sport). */
    private void info(Call c) throws IOException {
        int sport = Integer.parseInt(c.param("sport_id"));
        for (Match m : data.matches) {
            if (m.match_id.equals(c.param("match_id")) && (sport == 0 || m.sport == sport)) {
                c.json(ok(match(m, ZoneOffset.UTC)));
                return;
            }
        }
        c.json(json("code", 40004, "msg", "no such match"));
    }

    /** leagues, list?league_id=, links?match_id=, and play/<match_id>-<resolution>.m3u8 (a short ended HLS). */
    private void highlight(Call c) throws IOException {
        String what = c.rest("/match/highlight/");
        JsonArray items = new JsonArray();
        for (Game game : data.highlights) {
            if (what.equals("leagues")) {
                items.add(json("game_id", game.game_id, "game_name", game.game_name));
            }
            for (Video v : game.videos) {
                if (what.equals("list") && game.game_id.equals(c.param("league_id"))) {
                    items.add(json("match_id", v.match_id, "overview", v.overview,
                            "kickoff", HIGHLIGHT.format(Instant.ofEpochSecond(anchor + v.days * 86400L).atZone(ZoneId.systemDefault()))));
                }
                for (String res : v.resolutions) {
                    String play = "play/" + v.match_id + "-" + res + ".m3u8";
                    if (what.equals("links") && v.match_id.equals(c.param("match_id"))) {
                        items.add(json("resolution", res, "link", server.url() + "/match/highlight/" + play));
                    } else if (what.equals(play)) {
                        c.send(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            }
        }
        String key = Map.of("leagues", "competitionMap", "list", "list", "links", "links").get(what);
        if (key == null) {
            throw new Call.Refusal(404);
        }
        c.json(json("body", json(key, items)));
    }

    private static JsonObject ok(Object data) {
        return json("code", 0, "data", data);
    }
}
