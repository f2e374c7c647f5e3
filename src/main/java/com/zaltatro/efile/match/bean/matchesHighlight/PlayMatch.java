package com.zaltatro.efile.match.bean.matchesHighlight;

/**
 * One highlight video of a league. league_id is not in the reply; ViewModel sets it from the
 * request. kickoff must be a date text that new Date(String) reads, e.g. "2024/01/15 20:00:00".
 */
public class PlayMatch {
    private String league_id;
    private String match_id;
    private String kickoff;
    private String overview;
    private String thumb;

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public String getOverview() {
        return overview;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String toString() {
        return "PlayMatch{" +
                "league_id='" + league_id + '\'' +
                ", match_id='" + match_id + '\'' +
                ", kickoff='" + kickoff + '\'' +
                ", overview='" + overview + '\'' +
                ", thumb='" + thumb + '\'' +
                '}';
    }
}
